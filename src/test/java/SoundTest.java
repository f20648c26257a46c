/*
 * Starts MainMidlet directly so that it can answer the sound question itself, then checks
 * SoundPlayer.playerMidi at each step. It must be started on the title with sound on and null
 * after leaving it, null in a game with sound off, and started with nowPlaying 1 once sound is
 * back on.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

import host.Emulator;

/** The Sound page sets gameCanvas.SOUND_STATE, and the title and game music play only when it is on. */
public class SoundTest
{
	@Test
	public void musicPlaysOnlyWhileSoundIsOn()
	{
		Emulator.start("MainMidlet");
		Emulator.waitFor("the splash", 5000, () -> gameCanvas.canvas != null);
		// Same splash shortcut as Menus.toMainMenu.
		gameCanvas.canvas.logo_cnt = 180;
		Emulator.waitFor("the sound question", 15000, () -> gameCanvas.page == gameCanvas.SOUND_PAGE);
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.TITLE_SCREEN, gameCanvas.page);
		assertEquals("title music", Player.STARTED, SoundPlayer.playerMidi.getState());
		Emulator.press(Emulator.SELECT);
		assertNull(SoundPlayer.playerMidi);

		// Two DOWNs reach menu item 2, the Sound page.
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals(gameCanvas.SOUND_PAGE, gameCanvas.page);
		Emulator.press(Emulator.RSK);
		assertFalse(gameCanvas.SOUND_STATE);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		// The menu has six items, so four DOWNs from item 2 wrap round to item 0, New Game, which
		// Menus.toGame expects.
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN);
		Menus.toGame(gameCanvas.GAME_EXAM_RUSH, 0);
		assertEquals(gameCanvas.RACE_GAME, gameCanvas.page);
		assertNull("no game music with sound off", SoundPlayer.playerMidi);

		// Pauses the race, moves to the MainMenu item, and confirms leaving.
		Emulator.press(Emulator.RSK, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.SELECT, Emulator.LSK);
		assertTrue(gameCanvas.SOUND_STATE);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		Emulator.press(Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN);
		Menus.toGame(gameCanvas.GAME_EXAM_RUSH, 0);
		assertEquals(gameCanvas.RACE_GAME, gameCanvas.page);
		assertEquals("game music", Player.STARTED, SoundPlayer.playerMidi.getState());
		assertEquals(1, SoundPlayer.nowPlaying);
	}
}
