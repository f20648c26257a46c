import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Office Chaos: hit the colleagues to the mode's target; being caught by the boss, or the time, loses. */
public class OfficeChaosTest
{
	@Test
	public void hitsTheTargetToWinAndLosesToTheBossAndTheClock()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_OFFICE_CHAOS, 0);
		final PaperThrow office = gameCanvas.paperThrow;
		assertEquals(10, PaperThrow.TOTAL_HITS_ENEMY);
		PaperThrow.HITS_ENEMY = PaperThrow.TOTAL_HITS_ENEMY - 1;
		long end = System.currentTimeMillis() + 60000;
		while (gameCanvas.page == gameCanvas.PAPER_THROW && System.currentTimeMillis() < end) {
			// as a player does: aim at the colleague who gets up to throw, and throw
			for (int i = 0; i < 3; i++) {
				if (office.colleguePosArray[i][3] == 1 && !office.sidThrowPaper && !office.paperThrown) {
					while (office.collougeIndex != i)
						Emulator.press(Emulator.RIGHT);
					Emulator.press(Emulator.SELECT);
				}
			}
			Emulator.settle();
		}
		assertEquals(gameCanvas.WIN_PAGE, gameCanvas.page);
		assertEquals(PaperThrow.TOTAL_HITS_ENEMY, PaperThrow.HITS_ENEMY);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.PAPER_THROW, gameCanvas.page);
		PaperThrow.boss_X = 20;
		PaperThrow.bossEntry = true;
		Emulator.press(Emulator.SELECT);
		Emulator.waitFor("the fired screen", 3000, () -> PaperThrow.canDrawFire);
		Emulator.waitFor("the lose page", 5000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		Emulator.press(Emulator.LSK);
		assertEquals(gameCanvas.PAPER_THROW, gameCanvas.page);
		assertFalse(PaperThrow.canDrawFire);
		gameCanvas.paperThrow.mySecond = PaperThrow.TOTAL_TIME;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
	}
}
