import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Exam Rush: drive, brake, change lane, crash, pick up each friend, reach the college; run out of time. */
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

		// a car in the same lane, just ahead: the crash stops the car
		carRace.arrayCurrentElement[0][carRace.ELEMENT_LANE] = race.car_Lane;
		carRace.arrayCurrentElement[0][carRace.ELEMENT_X] = race.car_X + 10;
		Emulator.waitFor("the crash", 3000, () -> race.vehicleSpeed == 0);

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
	}
}
