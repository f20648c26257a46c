import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** On a device wider than 240 px every page shows only "Game Not Available for this Mode.". */
public class WidthGuardTest
{
	@Test
	public void aWiderScreenShowsOnlyTheNotice() throws Exception
	{
		Emulator.start("MainMidlet", 320);
		Emulator.waitFor("the canvas", 5000, () -> gameCanvas.canvas != null);
		Thread.sleep(1000);
		assertEquals(gameCanvas.LOGO_SCREEN, gameCanvas.page);
		assertEquals("the splash does not run", 0, gameCanvas.canvas.logo_cnt);
		javax.microedition.lcdui.Image screen = Emulator.screen();
		assertTrue("the notice", Emulator.count(screen, 0, 0, 140, 240, 40) > 50);
		assertEquals("nothing else", 240 * 140, Emulator.count(screen, 0xffffff, 0, 0, 240, 140));
	}
}
