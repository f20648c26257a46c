import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Click!: three good shots win in Beginner; two bad shots, or the time, lose. */
public class ClickTest
{
	static final int[][] SUBJECTS = { { PhotoClick.E_CAT, 170, 270 }, { PhotoClick.E_SOCKS, 235, 300 }, { PhotoClick.E_OLD_LADY, 385, 227 } };

	/** Points the camera at the subject's spot, waits for the right moment (or not), shoots and closes the photo. */
	private static void shoot(int[] subject, boolean wellTimed)
	{
		PhotoClick.cursor_X = PhotoClick.main_X + subject[1];
		PhotoClick.cursor_Y = PhotoClick.main_Y + subject[2] + PhotoClick.shift_BGY;
		Emulator.waitFor("the subject in the frame", 3000, () -> PhotoClick.ELEMENT == subject[0]);
		if (wellTimed)
			Emulator.waitFor("the moment", 5000, () -> gameCanvas.photo_clik.EArray[subject[0]][PhotoClick.E_FR_COUNTER] >= 25);
		Emulator.press('5');
		Emulator.waitFor("the photo", 3000, () -> PhotoClick.Click_Pic);
		if (subject[0] == PhotoClick.E_SOCKS) {
			// the photo left up: the socks' counter stops like the others', so the shot takes one slot
			int slot = PhotoClick.arrow_x;
			gameCanvas.photo_clik.EArray[subject[0]][PhotoClick.E_FR_COUNTER] = 255;
			try { Thread.sleep(500); } catch (InterruptedException e) { throw new RuntimeException(e); }
			assertEquals(slot, PhotoClick.arrow_x);
		}
		Emulator.press('5');
	}

	@Test
	public void goodShotsWinAndBadShotsOrTheClockLose()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_PHOTO_CLICK, 0);
		assertEquals(gameCanvas.PHOTA_CLIK_GAME, gameCanvas.page);
		int x = PhotoClick.cursor_X;
		Emulator.hold(Emulator.RIGHT);
		Emulator.waitFor("the camera to move", 3000, () -> PhotoClick.cursor_X != x || PhotoClick.main_X != 0);
		Emulator.release(Emulator.RIGHT);
		for (int[] subject : SUBJECTS)
			shoot(subject, true);
		Emulator.waitFor("the win page", 5000, () -> gameCanvas.page == gameCanvas.WIN_PAGE);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.PHOTA_CLIK_GAME, gameCanvas.page);
		shoot(SUBJECTS[0], false);
		shoot(SUBJECTS[2], false);
		Emulator.waitFor("the lose page", 5000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		assertEquals(2, PhotoClick.wrong_click);

		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.PHOTA_CLIK_GAME, gameCanvas.page);
		gameCanvas.photo_clik.mySecond = gameCanvas.photo_clik.TOTAL_TIME;
		Emulator.waitFor("the lose page", 5000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		assertEquals(0, PhotoClick.wrong_click);
	}
}
