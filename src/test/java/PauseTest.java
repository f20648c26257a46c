/*
 * Opens Quick Cleanup in mode 0 and drives the pause menu reached with RSK. Continue must resume
 * the same QuickClean object with its cursor kept, Sound must flip gameCanvas.SOUND_STATE, and
 * MainMenu must pass a confirm page before the game is dropped.
 */
import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** The pause menu: Continue resumes the same game, Sound toggles, MainMenu asks first. */
public class PauseTest
{
	@Test
	public void pauseContinueSoundAndQuitToMenu()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_QUICK_CLEAN, 0);
		assertEquals(gameCanvas.QUICK_CLEAN, gameCanvas.page);
		QuickClean game = gameCanvas.quickClean;
		// One move gives the cursor a value to compare after resuming.
		Emulator.press(Emulator.RIGHT);
		int cursor = QuickClean.cursor_X;

		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.PAUSE_MENU_PAGE, gameCanvas.page);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.QUICK_CLEAN, gameCanvas.page);
		assertSame("the same game goes on", game, gameCanvas.quickClean);
		assertEquals(cursor, QuickClean.cursor_X);

		// Sound is off from toMainMenu(false), so this first SELECT turns it on.
		Emulator.press(Emulator.RSK, Emulator.DOWN, Emulator.SELECT);
		assertTrue(gameCanvas.SOUND_STATE);
		Emulator.press(Emulator.SELECT);
		assertFalse(gameCanvas.SOUND_STATE);
		assertEquals(gameCanvas.PAUSE_MENU_PAGE, gameCanvas.page);

		Emulator.press(Emulator.DOWN, Emulator.SELECT);
		assertEquals(gameCanvas.PAUSE_PAGE, gameCanvas.page);
		assertTrue("exit text", Emulator.count(Emulator.screen(), 0, 0, 110, 240, 60) > 50);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.PAUSE_MENU_PAGE, gameCanvas.page);
		Emulator.press(Emulator.UP, Emulator.SELECT);
		assertEquals(gameCanvas.PAUSE_PAGE, gameCanvas.page);
		// LSK confirms on the confirm page, whereas RSK at 646 returned to the pause menu.
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		assertNull("the game is dropped", gameCanvas.quickClean);
	}
}
