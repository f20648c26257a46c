/*
 * Follows start-up without shortcuts, waiting for the splash, the loading screen and the sound
 * question in turn. It answers YES, then checks that the title leads to the main menu with its
 * selection starting at 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

public class StartTest
{
	@Test
	public void startsThroughSplashLoadingAndSoundQuestionToTheMainMenu()
	{
		Emulator.start("MainMidlet");
		// logo_cnt is left alone so the real splash timing runs, hence the long waits that follow.
		Emulator.waitFor("the splash", 5000, () -> gameCanvas.canvas != null && gameCanvas.page == gameCanvas.LOGO_SCREEN && gameCanvas.canvas.logo_cnt > 0);
		Emulator.waitFor("the loading bar", 15000, () -> gameCanvas.page == gameCanvas.LOADING_SCREEN);
		Emulator.waitFor("the sound question", 10000, () -> gameCanvas.page == gameCanvas.SOUND_PAGE);
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.TITLE_SCREEN, gameCanvas.page);
		assertTrue(gameCanvas.SOUND_STATE);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		assertEquals(0, gameCanvas.canvas.menuSel);
		Emulator.press(Emulator.DOWN, Emulator.DOWN);
		assertEquals(2, gameCanvas.canvas.menuSel);
		// Three UPs from item 2 go 1, 0, then wrap to 5.
		Emulator.press(Emulator.UP, Emulator.UP, Emulator.UP);
		assertEquals(5, gameCanvas.canvas.menuSel);
	}
}
