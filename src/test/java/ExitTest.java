import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** Exit: NO goes back to the menu, YES closes the MIDlet through the ad stand-in. */
public class ExitTest
{
	@Test
	public void noReturnsToTheMenuAndYesClosesTheMidlet()
	{
		Menus.toMainMenu(false);
		Emulator.press(Emulator.UP, Emulator.SELECT);
		assertEquals(gameCanvas.EXIT_PAGE, gameCanvas.page);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		assertFalse(Emulator.closed());
		Emulator.press(Emulator.SELECT);
		assertEquals(gameCanvas.EXIT_PAGE, gameCanvas.page);
		Emulator.press(Emulator.LSK);
		Emulator.waitFor("the MIDlet to close", 5000, Emulator::closed);
	}
}
