package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

    /** screen containing display objects */
    private GameHost screen;

    public MainMidlet() {
        //content Name
        getAppProperty("IA-X-contentName");

        Display.getDisplay(this);

        //start the game
        screen = new GameHost(this);

    }

    protected void startApp() {
        try {

            //a result of 1 means the midlet has to exit
            byte toExit = launch.gate.check(this);
            if (toExit == 1) {
                destroyApp(true);
                notifyDestroyed();
                return;
            } else
            {
                // Any result other than 1 shows the game screen. A Throwable from the check or
                // from setCurrent is caught and ignored, so the displayed screen stays as it was.
                Display.getDisplay(this).setCurrent(screen);
                return;
            }

        } catch (Throwable t) {
        }
    }

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseApp() {
    }

    final void quit() {
        destroyApp(true);
    }
}
