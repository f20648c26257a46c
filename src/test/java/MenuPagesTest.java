/*
 * Opens each page from the main menu, checks it by counting black pixels in screen rectangles, and
 * leaves with RSK. Because start reaches the menu only once for the whole class, every test must
 * end back on the main menu for the next one.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import host.Emulator;

/** Help, About and Credits from the main menu: heading, text wrapped inside the screen, scrolling, BACK. */
public class MenuPagesTest
{
	@BeforeClass
	public static void start()
	{
		Menus.toMainMenu(false);
	}

	private static void open(int item)
	{
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		// Walks the highlight down until it reaches the wanted item.
		while (gameCanvas.canvas.menuSel != item)
			Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.SELECT);
	}

	/** The heading board and the text window both hold black text, and nothing is drawn right of the window. */
	private static void assertHeadingAndText(int textWidth)
	{
		Image screen = Emulator.screen();
		assertTrue("heading", Emulator.count(screen, 0, 60, 20, 120, 52) > 0);
		assertTrue("text", Emulator.count(screen, 0, 0, 100, textWidth, 110) > 100);
		// This rectangle is the strip from the window's right edge to the 240-pixel screen edge.
		assertEquals("text wrapped inside its window", 0, Emulator.count(screen, 0, textWidth, 100, 240 - textWidth, 120));
	}

	@Test
	public void helpScrollsItsLongTextAndStopsAtBothEnds()
	{
		open(1);
		assertEquals(gameCanvas.HELP_PAGE, gameCanvas.page);
		assertHeadingAndText(220);
		int[] top = pixels(Emulator.screen());
		// The sixty presses are meant to reach the end, and the extra DOWN at 448 checks that the
		// counter no longer moves.
		for (int i = 0; i < 60; i++)
			Emulator.press(Emulator.DOWN);
		int end = rakshitautotext.scrollCounter;
		assertTrue("the help text is longer than its 8 lines", end > 0);
		assertFalse("scrolled text is drawn", java.util.Arrays.equals(top, pixels(Emulator.screen())));
		Emulator.press(Emulator.DOWN);
		assertEquals("stops at the last line", end, rakshitautotext.scrollCounter);
		// '2' is the numeric up key that TextRenderer accepts beside the UP key, just as '8'
		// stands beside DOWN.
		Emulator.press('2');
		assertEquals(end - 1, rakshitautotext.scrollCounter);
		for (int i = 0; i < 60; i++)
			Emulator.press(Emulator.UP);
		assertEquals("stops at the first line", 0, rakshitautotext.scrollCounter);
		// Back at offset 0, the screen must match the first shot pixel for pixel.
		assertArrayEquals(top, pixels(Emulator.screen()));
		// One line of scroll first, so that the reset to 0 after BACK is a real change.
		Emulator.press('8');
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
		assertEquals("BACK resets the scroll", 0, rakshitautotext.scrollCounter);
	}

	@Test
	public void aboutShowsItsTextAndGoesBack()
	{
		open(3);
		assertEquals(gameCanvas.ABOUT_PAGE, gameCanvas.page);
		assertHeadingAndText(220);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
	}

	@Test
	public void creditsShowsItsTextAndGoesBack()
	{
		open(4);
		assertEquals(gameCanvas.CREDITS_PAGE, gameCanvas.page);
		assertHeadingAndText(220);
		Emulator.press(Emulator.RSK);
		assertEquals(gameCanvas.MAIN_MENU_PAGE, gameCanvas.page);
	}

	private static int[] pixels(Image image)
	{
		// A scan length of 240 puts the 320 rows one after another into a single array.
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}
}
