import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Quick Cleanup: the hand moves and the room scrolls; cleaning the mode's count wins, the time loses. */
public class QuickCleanupTest
{
	@Test
	public void cleansSixThingsToWinAndLosesWhenTimeRunsOut()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_QUICK_CLEAN, 0);
		QuickClean room = gameCanvas.quickClean;
		Emulator.press(Emulator.RIGHT);
		assertEquals("the hand moves", 20, QuickClean.cursor_X);
		for (int i = 0; i < 15; i++)
			Emulator.press(Emulator.RIGHT);
		assertTrue("the room scrolls", room.main_X < -240);

		// the objects in view are cleaned one by one, the hand put over each
		for (int i = 0; i < QuickClean.elementArray.length && gameCanvas.page == gameCanvas.QUICK_CLEAN; i++) {
			int[] thing = QuickClean.elementArray[i];
			if (thing[QuickClean.ELEMENT_STATE] != 0 || thing[QuickClean.ELEMENT_WIDTH] < 12)
				continue;
			room.main_X = -thing[QuickClean.ELEMENT_X];
			QuickClean.cursor_X = 0;
			QuickClean.cursor_Y = thing[QuickClean.ELEMENT_Y] + (thing[QuickClean.ELEMENT_TYPE] == 10 ? 8 : 0);
			int cleaned = room.TOTAL_ELEMENT_CLEANED;
			Emulator.press(Emulator.SELECT);
			assertTrue("cleans the thing under the hand", room.TOTAL_ELEMENT_CLEANED > cleaned);
		}
		assertEquals(gameCanvas.WIN_PAGE, gameCanvas.page);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.QUICK_CLEAN, gameCanvas.page);
		gameCanvas.quickClean.mySecond = gameCanvas.quickClean.TOTAL_TIME;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
	}
}
