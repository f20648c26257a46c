import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Pizza War: charged throws hit the rival's face to win; the throw timer loses with "Time over !". */
public class PizzaWarTest
{
	@Test
	public void faceHitsWinAndTheThrowTimerLoses()
	{
		Menus.toMainMenu(false);
		Menus.toGame(gameCanvas.GAME_PIZZA_WAR, 0);
		assertEquals(gameCanvas.PIZZA_THROW_GAME, gameCanvas.page);
		Pizza_Throw.appo_life = Pizza_Throw.MAX_LIFE - 5;
		boolean taunted = false;
		long end = System.currentTimeMillis() + 60000;
		while (gameCanvas.page == gameCanvas.PIZZA_THROW_GAME && System.currentTimeMillis() < end) {
			if (Pizza_Throw.screen == Pizza_Throw.PLAYER_THROW_SCREEN && Pizza_Throw.player_state == Pizza_Throw.SCROOL && Pizza_Throw.show_timer) {
				// hold 5 while the power swings, and let go in the face band
				Pizza_Throw.mySecond = 0;
				Emulator.hold('5');
				Emulator.waitFor("the power", 5000, () -> Pizza_Throw.player_pizza_speed == 30);
				Emulator.release('5');
			}
			// a taunt comes through rakshitautotext, whose field ra is never assigned
			if (Pizza_Throw.show_text && !taunted)
				taunted = Emulator.count(Emulator.screen(), 0, 0, 0, 240, 320) > 20;
			Emulator.settle();
		}
		assertEquals(gameCanvas.WIN_PAGE, gameCanvas.page);
		assertTrue("a taunt in the speech bubble", taunted);

		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.PIZZA_THROW_GAME, gameCanvas.page);
		Emulator.waitFor("the throw timer", 20000, () -> Pizza_Throw.show_timer);
		Pizza_Throw.mySecond = 9;
		Emulator.waitFor("the lose page", 10000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		assertTrue("Time over !", Pizza_Throw.lose_time_flag);

		// the next lose page, of another game, says YOU LOSE again
		Emulator.press(Emulator.RSK, Emulator.RSK, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertEquals(gameCanvas.QUICK_CLEAN, gameCanvas.page);
		gameCanvas.quickClean.mySecond = gameCanvas.quickClean.TOTAL_TIME;
		Emulator.waitFor("the lose page", 3000, () -> gameCanvas.page == gameCanvas.LOSE_PAGE);
		assertTrue("YOU LOSE", Emulator.count(Emulator.screen(), 0, 60, 20, 120, 52) > 0);
	}
}
