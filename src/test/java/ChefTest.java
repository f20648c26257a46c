import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** The Chef: flip twice while cooking; both cooks ready lead to the serve page, and OK decides. */
public class ChefTest
{
	/** Waits for the player's cook to be cooking, lets the omelette cook to timer, and flips with 5. */
	private static void flipAt(int timer)
	{
		Emulator.waitFor("cooking", 20000, () -> OmletteMaking.R_STATE == OmletteMaking.R_STATE_COOKING && OmletteMaking.one_timerR > 1);
		if (OmletteMaking.one_timerR < timer)
			OmletteMaking.one_timerR = timer;
		Emulator.press('5');
	}

	@Test
	public void aLateFlipWinsAndAnEarlyFlipLoses()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_CHEF_OMLETTE, 0);
		assertEquals(gameCanvas.OMLETTE_GAME, gameCanvas.page);
		Emulator.press('4');
		assertEquals("dodges", OmletteMaking.R_STATE_DODGE, OmletteMaking.R_STATE);
		flipAt(95);
		flipAt(95);
		Emulator.waitFor("the serve page", 30000, () -> gameCanvas.page == gameCanvas.OMLETTE_GAME_SERVE);
		Emulator.waitFor("both scores", 3000, () -> Emulator.count(Emulator.screen(), 0, 0, 10, 240, 50) > 20);
		assertTrue(gameCanvas.omletteMake.ResultR > gameCanvas.omletteMake.ResultK);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.WIN_PAGE, gameCanvas.page);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.OMLETTE_GAME, gameCanvas.page);
		flipAt(2);
		flipAt(2);
		Emulator.waitFor("the serve page", 30000, () -> gameCanvas.page == gameCanvas.OMLETTE_GAME_SERVE);
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.LOSE_PAGE, gameCanvas.page);
	}
}
