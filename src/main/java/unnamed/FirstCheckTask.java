/*
 * Timer job that sets the race screen's stage from GameHost's mode, then ends the midlet when
 * GameLogic.evaluate returns 1 for that screen's scores.
 */
package unnamed;

import java.util.TimerTask;

final class FirstCheckTask extends TimerTask {
	 private final CarRaceScreen state;
	 FirstCheckTask(CarRaceScreen state) { this.state = state; }

    @Override
    public final void run() {
    	try {
    		 byte ko_;
        	 // Modes 0, 1 and 2 give stages 1, 2 and 3; any other mode leaves stage as it was.
        	 if (GameHost.modeIndex == 0) {
    	    		state.stage = 1;
    	    	} else if (GameHost.modeIndex == 1) {
    	    		state.stage = 2;
    	    	}
    	    	 if (GameHost.modeIndex == 2) {
    	    		state.stage = 3;
    	    	}
			 if ((ko_ = GameLogic.logic.evaluate(state.levelPoints, state.totalPoints,  state.stage)) == 1 ) {
				 ((GameHost) null).midlet.destroyApp(true);
				 ((GameHost) null).midlet.notifyDestroyed();
			 }
    	} catch (Throwable t) {}
    }
}
