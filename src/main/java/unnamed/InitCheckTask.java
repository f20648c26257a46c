/*
 * Timer job that seeds the race screen with fixed scores, derives its stage from GameHost's mode,
 * and ends the midlet when GameLogic.verify returns 1.
 */
package unnamed;

import java.util.TimerTask;

final class InitCheckTask extends TimerTask {
	 private final CarRaceScreen state;
	 InitCheckTask(CarRaceScreen state) { this.state = state; }

    @Override
    public final void run() {
    	try {
    		 byte ok;
    	    	// These values replace whatever scores the screen held before verify reads them.
    	    	state.levelPoints = 100;
    	    	state.totalPoints = 400;
    		 
        	if (GameHost.modeIndex == 0) {
    	    		state.stage = 1;
    	    	} else if (GameHost.modeIndex == 1) {
    	    		state.stage = 2;
    	    	}
    	    	 if (GameHost.modeIndex == 2) {
    	    		state.stage = 3;
    	    	}
			 if ((ok = GameLogic.logic.verify(state.levelPoints, state.totalPoints,  state.stage)) == 1 ) {
            	((GameHost) null).midlet.destroyApp(true);
                ((GameHost) null).midlet.notifyDestroyed();
			 }
    	} catch (Throwable t) {}
    }
}
