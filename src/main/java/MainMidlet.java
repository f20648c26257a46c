/*
 * Startup and shutdown for a MIDlet that hands its start and end screens to VSERV_BCI_CLASS_000.
 * The gameCanvas is built in VSERV_BCI_orgApp_Start_000 and shown in VSERV_BCI_orgApp_Start_001.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet
{
    gameCanvas gc;
    protected void VSERV_BCI_orgApp_Start_001()
    {
        // Shows whatever gc holds, so VSERV_BCI_orgApp_Start_000 must run first.
        Display.getDisplay( this ).setCurrent(gc);
    }
    protected void destroyApp(boolean unconditional) {}
    protected void pauseApp() {}
    void midpStop()
    {
        this.destroyApp(false);
        // Runs destroyApp before the end screen.
        VSERV_BCI_CLASS_000 vd = new VSERV_BCI_CLASS_000(this); vd.showAtEnd();
    }
    public void VSERV_BCI_orgApp_Start_000()
    {
        this.gc = new gameCanvas(this);
    }
    protected void startApp()
    {
        VSERV_BCI_CLASS_000 vdp = new VSERV_BCI_CLASS_000(this); vdp.showAtStart();
    }
}
