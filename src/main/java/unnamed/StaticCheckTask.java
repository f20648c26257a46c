package unnamed;

import java.util.TimerTask;

final class StaticCheckTask extends TimerTask {
	 private final GameCanvas host;
	 StaticCheckTask(GameCanvas host) { this.host = host; }

    @Override
    public final void run() {
    	try {
    		 // Sets the shared game's stage from modeIndex: 0, 1, 2 give 1, 2, 3; other modes keep
    		 // it.
    		 if (GameCanvas.modeIndex == 0) {
    			 GameCanvas.examRushGame.stage = 1;
    	    	} else if (GameCanvas.modeIndex == 1) {
    	    		GameCanvas.examRushGame.stage = 2;
    	    	}
    	    	 if (GameCanvas.modeIndex == 2) {
    	    		 GameCanvas.examRushGame.stage = 3;
    	    	}
    		 byte ok;
    		// A verify result of 1 closes the application.
    		if ((ok = GameLogic.logic.verify(GameCanvas.examRushGame.levelPoints, GameCanvas.examRushGame.totalPoints,  GameCanvas.examRushGame.stage)) == 1) { 
    			 host.midlet.destroyApp(true);
    			 host.midlet.notifyDestroyed();
    		 }
    	} catch (Throwable t) {}
    }
}
