/*
 * Runs Quick Cleanup in mode 1 to both endings. Time is forced out and followed by RETRY (LSK) and
 * MENU (RSK), then a win is reached by cleaning the last needed object and followed by OK.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import host.Emulator;

/** The win and lose pages: heading and text; OK and MENU lead to mode choice, RETRY restarts the same game. */
public class ResultPagesTest
{
	private static void assertHeadingAndText()
	{
		Image screen = Emulator.screen();
		assertTrue("heading", Emulator.count(screen, 0, 60, 20, 120, 52) > 0);
		assertTrue("text", Emulator.count(screen, 0, 0, 110, 240, 100) > 50);
	}

	@Test
	public void winAndLosePages()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_QUICK_CLEAN, 1);
		QuickClean room = gameCanvas.quickClean;
		// Setting the clock to the full time makes the game lose on its next tick.
		room.mySecond = room.TOTAL_TIME;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		assertHeadingAndText();
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.QUICK_CLEAN, gameCanvas.page);
		assertSame(room, gameCanvas.quickClean);
		// RETRY keeps the same QuickClean object but resets its clock.
		assertEquals("restarted", 0, room.mySecond);

		room.mySecond = room.TOTAL_TIME;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MODE_SELECTION_PAGE, gameCanvas.page);
		assertNull(gameCanvas.quickClean);

		// These three SELECTs go through mode choice, cutscene and level intro.
		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		room = gameCanvas.quickClean;
		// One clean short of the target, so a single clean wins.
		room.TOTAL_ELEMENT_CLEANED = room.ELEMENTS_TO_CLEAN - 1;
		int[] thing = QuickClean.elementArray[8];
		// Setting main_X to minus the object's x with the cursor at 0 puts the hand over it, as
		// QuickCleanupTest does.
		room.main_X = -thing[QuickClean.ELEMENT_X];
		QuickClean.cursor_X = 0;
		QuickClean.cursor_Y = thing[QuickClean.ELEMENT_Y];
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.WIN_PAGE, gameCanvas.page);
		assertHeadingAndText();
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.MODE_SELECTION_PAGE, gameCanvas.page);
	}
}
