/*
 * Stand-in for the outside trial check that the demo reports its progress to (a licence
 * service, not rebuilt). It always refuses: 1 tells the demo to close.
 */
package unnamed;

public class GameLogic {
    public static GameLogic logic = new GameLogic();

    public byte verify(int levelPoints, int totalPoints, int stage) {
        return 1;
    }

    public byte evaluate(int levelPoints, int totalPoints, int stage) {
        return 1;
    }

    public void shutdown() {
    }
}
