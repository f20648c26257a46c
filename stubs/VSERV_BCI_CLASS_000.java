/*
 * Stand-in for the ad SDK that opens and closes MainMidlet (an ad service, not rebuilt).
 * It shows no ad: at the start it has the MIDlet build its canvas and show it; at the end it
 * closes the MIDlet.
 */
public class VSERV_BCI_CLASS_000 {
    private final MainMidlet midlet;

    public VSERV_BCI_CLASS_000(MainMidlet midlet) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        if (midlet.gc == null)
            midlet.VSERV_BCI_orgApp_Start_000();
        midlet.VSERV_BCI_orgApp_Start_001();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
