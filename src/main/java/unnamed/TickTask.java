/*
 * Timer task that, on each run, sets the owner's stage from GameHost.modeIndex (0 gives 1, 1 gives
 * 2, 2 gives 3) and passes the owner's level points, total points and stage to
 * GameLogic.logic.evaluate.
 */
package unnamed;

import java.util.TimerTask;

final class TickTask extends TimerTask {
    private final CarRaceScreen owner;

    TickTask(CarRaceScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // Any other modeIndex leaves the owner's stage as it was.
            if (GameHost.modeIndex == 0) {
                this.owner.stage = 1;
            } else if (GameHost.modeIndex == 1) {
                this.owner.stage = 2;
            }

            if (GameHost.modeIndex == 2) {
                this.owner.stage = 3;
            }

            byte result;
            // Only a result of 1 is acted on.
            if ((result = GameLogic.logic.evaluate(this.owner.levelPoints, this.owner.totalPoints, this.owner.stage)) == 1) {
                ((GameHost)null).midlet.destroyApp(true);
                ((GameHost)null).midlet.notifyDestroyed();
            }
        } catch (Throwable e) {
        }

    }
}
