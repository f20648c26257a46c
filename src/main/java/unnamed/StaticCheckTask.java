/*
 * Timer job that applies the same mode-to-stage mapping and verify check to GameHost's static
 * examRushGame, and ends the host's midlet when verify returns 1.
 */
package unnamed;

import java.util.TimerTask;

final class StaticCheckTask extends TimerTask {
	 private final GameHost host;
	 StaticCheckTask(GameHost host) { this.host = host; }

    @Override
    public final void run() {
    	try {
    		 if (GameHost.modeIndex == 0) {
    			 GameHost.examRushGame.stage = 1;
    	    	} else if (GameHost.modeIndex == 1) {
    	    		GameHost.examRushGame.stage = 2;
    	    	}
    	    	 if (GameHost.modeIndex == 2) {
    	    		 GameHost.examRushGame.stage = 3;
    	    	}
    		 byte ok;
    		// Scores are read as they stand; this task does not reset them.
    		if ((ok = GameLogic.logic.verify(GameHost.examRushGame.levelPoints, GameHost.examRushGame.totalPoints,  GameHost.examRushGame.stage)) == 1) { 
    			 host.midlet.destroyApp(true);
    			 host.midlet.notifyDestroyed();
    		 }
    	} catch (Throwable t) {}
    }
}
