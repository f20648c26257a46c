/*
 * Walks from the main menu through each New Game step, checking the page after every key. It also
 * checks that the story, cutscene and level intro pages draw text.
 */
import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** New Game: story, game choice, mode choice, cutscene, level intro, then the chosen game's page. */
public class NewGameTest
{
	@Test
	public void leadsThroughStoryAndChoicesToTheChosenGame()
	{
		Menus.toMainMenu(false);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.GAME_STORY_PAGE, gameCanvas.page);
		assertTrue("story text", Emulator.count(Emulator.screen(), 0, 0, 100, 220, 100) > 100);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.GAME_SELECTION_PAGE, gameCanvas.page);
		// With six games, UP from game 0 wraps to 5, and DOWN wraps back to 0.
		Emulator.press(Emulator.UP);
		assertEquals(5, gameCanvas.gameSelected);
		Emulator.press(Emulator.DOWN);
		assertEquals(0, gameCanvas.gameSelected);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);

		// Two SELECTs pass the menu and the story, and two DOWNs move to game 2 before opening its
		// mode choice.
		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals(gameCanvas.MODE_SELECTION_PAGE, gameCanvas.page);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.GAME_SELECTION_PAGE, gameCanvas.page);
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals(gameCanvas.GAME_OFFICE_CHAOS, gameCanvas.gameSelected);
		// UP from mode 0 wraps to mode 2, whose target of 30 hits is checked at the end.
		// OfficeChaosTest sees 10 in mode 0.
		Emulator.press(Emulator.UP);
		assertEquals(2, gameCanvas.modeSelected);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.CUTSCENE_PAGE, gameCanvas.page);
		assertTrue("cutscene text", Emulator.count(Emulator.screen(), 0, 0, 100, 220, 100) > 100);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.LEVEL_INTRO_PAGE, gameCanvas.page);
		assertTrue("level intro text", Emulator.count(Emulator.screen(), 0, 0, 100, 220, 100) > 100);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.PAPER_THROW, gameCanvas.page);
		assertNotNull(gameCanvas.paperThrow);
		assertEquals("the expert target", 30, gameCanvas.paperThrow.TOTAL_HITS_ENEMY);
	}
}
