package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Exam Rush in Beginner, behind the gate: traffic wraps, a win, a loss, then quitting from pause asks the trial check, which refuses. */
public class DemoExamRushTest
{
	@Test
	public void winLoseAndQuitThroughTheTrialCheck()
	{
		DemoSteps.toMenu();
		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals("Exam Rush", 12, GameHost.state);
		CarRaceScreen race = GameHost.examRushGame;
		// two cars wait off the left edge while the last one passes the gap: a waiting one comes back first
		int[][] cars = (int[][]) DemoSteps.field(race, "obstacles");
		// a frame that was painting the last car when they were set writes its old place back: set them again
		do {
			cars[2][1] = -250;
			cars[0][1] = -300;
			cars[1][1] = -300;
			Emulator.settle();
			try { Thread.sleep(150); } catch (InterruptedException e) { throw new RuntimeException(e); }
		} while (cars[2][1] > 0);
		Emulator.waitFor("a car to come back", 3000, () -> cars[0][1] > 200 || cars[2][1] > 200);
		assertTrue(cars[0][1] > 200);
		for (int leg = 0; leg < 4; leg++) {
			DemoSteps.set(race, "distance", 10001);
			Emulator.waitFor("the stop", 3000, () -> !(Boolean) DemoSteps.field(race, "canArrive"));
			DemoSteps.set(race, "friendX", (Integer) DemoSteps.field(race, "carX") + 25);
			if (leg < 3) {
				Emulator.waitFor("the friend", 3000, () -> (Boolean) DemoSteps.field(race, "arrived"));
				Emulator.press(Emulator.SELECT);
				assertEquals(leg + 1, DemoSteps.field(race, "level"));
			}
		}
		Emulator.waitFor("the win page", 3000, () -> GameHost.state == 22);
		Emulator.press(Emulator.SELECT);
		assertEquals("mode choice", 18, GameHost.state);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(12, GameHost.state);
		DemoSteps.set(GameHost.examRushGame, "elapsedSeconds", 66);
		Emulator.waitFor("the lose page", 3000, () -> GameHost.state == 23);
		Emulator.press(Emulator.LSK);
		assertEquals("retry", 12, GameHost.state);
		// the distance reached only as the time runs out: the time is up
		DemoSteps.set(GameHost.examRushGame, "elapsedSeconds", 65);
		DemoSteps.set(GameHost.examRushGame, "distance", 10001);
		Emulator.waitFor("the lose page", 3000, () -> GameHost.state == 23);
		Emulator.press(Emulator.LSK);
		assertEquals("retry", 12, GameHost.state);

		Emulator.press(Emulator.RSK);
		assertEquals("pause", 53, GameHost.state);
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.SELECT, Emulator.LSK);
		assertEquals(1, GameHost.state);
		Emulator.waitFor("the trial check to close the demo", 3000, Emulator::closed);
	}
}
