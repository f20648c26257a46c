import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Exam Rush: drive, brake, change lane, crash, the scenery and traffic wrap, pick up each friend, reach the college; run out of time. */
public class ExamRushTest
{
	@Test
	public void drivesToTheCollegeToWinAndLosesWhenTimeRunsOut()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_EXAM_RUSH, 0);
		final carRace race = gameCanvas.raceGame;
		for (int i = 0; i < 12; i++)
			Emulator.press(Emulator.RIGHT);
		assertTrue("accelerates", race.vehicleSpeed > 3);
		int speed = race.vehicleSpeed;
		Emulator.press('0');
		assertEquals("brakes", speed - 1, race.vehicleSpeed);
		int lane = race.car_Lane;
		Emulator.press(lane < 3 ? Emulator.DOWN : Emulator.UP);
		Emulator.waitFor("a lane change", 3000, () -> race.car_Lane != lane);
		int second = race.mySecond;
		Emulator.waitFor("a tick of the clock", 3000, () -> race.mySecond != second);
		long tick = System.currentTimeMillis();
		int next = race.mySecond;
		Emulator.waitFor("the next tick", 3000, () -> race.mySecond != next);
		assertTrue("the clock ticks once a second", System.currentTimeMillis() - tick < 1500);

		// a car in the same lane, just ahead: the crash stops the car
		carRace.arrayCurrentElement[0][carRace.ELEMENT_LANE] = race.car_Lane;
		carRace.arrayCurrentElement[0][carRace.ELEMENT_X] = race.car_X + 10;
		Emulator.waitFor("the crash", 3000, () -> race.vehicleSpeed == 0);

		// standing still, the first pair of huts wraps to follow the last pair, two tiles on
		int w = race.huts.getWidth();
		race.hut_2_X = 2 * w - 1;
		race.hut_1_X = -1;
		race.hut_0_X = -2 * w - 1;
		Emulator.waitFor("the huts to wrap", 3000, () -> race.hut_0_X > 0);
		assertEquals(4 * w - 1, race.hut_0_X);

		// two cars wait off the left edge while the last one passes the gap: a waiting one comes back first
		carRace.arrayCurrentElement[2][carRace.ELEMENT_X] = -250;
		carRace.arrayCurrentElement[0][carRace.ELEMENT_X] = -300;
		carRace.arrayCurrentElement[1][carRace.ELEMENT_X] = -300;
		Emulator.press(Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT);
		Emulator.waitFor("a car to come back", 3000, () -> carRace.arrayCurrentElement[0][carRace.ELEMENT_X] > 200
				|| carRace.arrayCurrentElement[2][carRace.ELEMENT_X] > 200);
		assertTrue(carRace.arrayCurrentElement[0][carRace.ELEMENT_X] > 200);

		for (int stop = 0; stop < 4; stop++) {
			race.distanceCovered = carRace.TOTAL_DISTANCE[race.stopNumber] + 1;
			Emulator.waitFor("the stop", 3000, () -> race.canStopPoint_1);
			race.stopPoint1_X = race.car_X + 25;
			if (stop < 3) {
				Emulator.waitFor("the friend", 3000, () -> race.pickUpPoint);
				Emulator.waitFor("the friend's line", 3000, () -> Emulator.count(Emulator.screen(), 0, 66, 81, 143, 30) > 30);
				Emulator.press(Emulator.DOWN);
				assertEquals("the friend's line scrolls", 1, rakshitautotext.scrollCounter);
				Emulator.press(Emulator.SELECT);
				assertEquals(stop + 1, race.stopNumber);
				assertEquals(0, rakshitautotext.scrollCounter);
			}
		}
		Emulator.waitFor("the win page", 5000, () -> gameCanvas.page == gameCanvas.WIN_PAGE);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.MODE_SELECTION_PAGE, gameCanvas.page);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.RACE_GAME, gameCanvas.page);
		gameCanvas.raceGame.mySecond = carRace.TOTAL_TIME[0] + 1;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);

		// the distance reached only as the time runs out: the time is up
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.RACE_GAME, gameCanvas.page);
		gameCanvas.raceGame.mySecond = carRace.TOTAL_TIME[0];
		gameCanvas.raceGame.distanceCovered = carRace.TOTAL_DISTANCE[0] + 1;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
	}
}
