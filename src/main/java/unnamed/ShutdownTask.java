/*
 * Timer job that ends the application in order: the midlet's own quit, then GameLogic shutdown,
 * then notifying the platform.
 */
package unnamed;

import java.util.TimerTask;

final class ShutdownTask extends TimerTask {
	   private final MainMidlet midlet;
	   ShutdownTask(MainMidlet midlet) { this.midlet = midlet; }

       @Override
       public final void run() {
           try {
        	    // An exception here skips the remaining steps.
        	    midlet.quit();
                GameLogic.logic.shutdown();
                midlet.notifyDestroyed();
           } catch (Exception e) {
        	 e.printStackTrace();
           }
        }
}
