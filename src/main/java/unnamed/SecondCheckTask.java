/*
 * Timer job that recomputes the race screen's stage from GameHost's mode and ends the midlet when
 * GameLogic.verify returns 1, checking the screen's current scores rather than seeding them.
 */
package unnamed;

import java.util.TimerTask;

final class SecondCheckTask extends TimerTask {
	 private final CarRaceScreen state;
	 SecondCheckTask(CarRaceScreen state) { this.state = state; }

    @Override
    public final void run() {
    	try {
    		 byte ok_;
        	 if (GameHost.modeIndex == 0) {
    	    		state.stage = 1;
    	    	} else if (GameHost.modeIndex == 1) {
    	    		state.stage = 2;
    	    	}
    	    	 if (GameHost.modeIndex == 2) {
    	    		state.stage = 3;
    	    	}
			 // Only a result of 1 ends the app; other values leave it running.
			 if ((ok_ = GameLogic.logic.verify(state.levelPoints, state.totalPoints,  state.stage)) == 1 ) {
            	((GameHost) null).midlet.destroyApp(true);
                ((GameHost) null).midlet.notifyDestroyed();
			 }
    	} catch (Throwable t) {}
    }
}
