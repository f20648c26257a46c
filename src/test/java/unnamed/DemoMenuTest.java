package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import host.Emulator;

/** Behind the gate: splash to the menu of eight items, its pages, Get full version, Support, game and mode choice. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DemoMenuTest
{
	@BeforeClass
	public static void toTheMenu()
	{
		DemoSteps.toMenu();
	}

	private static int opened;

	/** Opens menu item number item. */
	private static void open(int item)
	{
		assertEquals(1, GameHost.state);
		for (int i = 0; i < item; i++)
			Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.SELECT);
		opened = item;
	}

	/** Goes back to the menu with key, and moves its highlight back to the first item. */
	private static void back(int key)
	{
		Emulator.press(key);
		assertEquals(1, GameHost.state);
		for (int i = opened; i % 8 != 0; i++)
			Emulator.press(Emulator.DOWN);
	}

	@Test
	public void eightItemsWrapAround()
	{
		Emulator.press(Emulator.UP);
		Emulator.press(Emulator.SELECT);
		assertEquals("item 7 is Exit", 7, GameHost.state);
		opened = 7;
		back(Emulator.RSK);
	}

	@Test
	public void helpAboutCreditsAndSound()
	{
		open(1);
		assertEquals(3, GameHost.state);
		assertTrue("help text", Emulator.count(Emulator.screen(), 0, 0, 100, 220, 110) > 100);
		Emulator.press(Emulator.DOWN);
		assertEquals("scrolls", 1, TextRenderer.scrollOffset);
		back(Emulator.RSK);
		assertEquals(0, TextRenderer.scrollOffset);
		open(5);
		assertEquals(5, GameHost.state);
		back(Emulator.RSK);
		open(6);
		assertEquals(6, GameHost.state);
		back(Emulator.RSK);
		open(4);
		assertEquals(4, GameHost.state);
		back(Emulator.LSK);
		assertTrue(GameHost.soundOn);
		open(4);
		back(Emulator.RSK);
		assertFalse(GameHost.soundOn);
	}

	@Test
	public void getFullVersionAndSupportOpenTheirUrls()
	{
		open(2);
		assertEquals("Get full version", 54, GameHost.state);
		back(Emulator.RSK);
		assertTrue(Emulator.requests.isEmpty());
		open(2);
		back(Emulator.LSK);
		Emulator.waitFor("the full version URL", 3000, () -> Emulator.requests.size() == 1);
		assertTrue(Emulator.requests.get(0).endsWith("http://localhost/full-version"));
		open(3);
		back(Emulator.RSK);
		Emulator.waitFor("the support URL", 3000, () -> Emulator.requests.size() == 2);
		assertTrue(Emulator.requests.get(1).endsWith("http://localhost/support"));
	}

	/** Runs last: it ends in a game. */
	@Test
	public void lockedGamesAndModesLeadToGetFullVersion()
	{
		open(0);
		Emulator.press(Emulator.SELECT);
		assertEquals("game choice", 17, GameHost.state);
		Emulator.press(Emulator.DOWN, Emulator.SELECT);
		assertEquals("Pizza War is locked", 54, GameHost.state);
		Emulator.press(Emulator.RSK);
		assertEquals(17, GameHost.state);
		Emulator.press(Emulator.SELECT);
		assertEquals("mode choice", 18, GameHost.state);
		Emulator.press(Emulator.DOWN, Emulator.SELECT);
		assertEquals("Intermediate is locked", 54, GameHost.state);
		Emulator.press(Emulator.RSK);
		assertEquals(18, GameHost.state);
		Emulator.press(Emulator.SELECT);
		assertEquals("the cutscene", 19, GameHost.state);
		Emulator.press(Emulator.SELECT, Emulator.SELECT);
		assertEquals("Exam Rush", 12, GameHost.state);
		Emulator.press(Emulator.RSK, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals(21, GameHost.state);
		Emulator.press(Emulator.RSK);
		assertEquals("NO goes back to pause", 53, GameHost.state);
		Emulator.press(Emulator.SELECT);
		assertEquals("Continue", 12, GameHost.state);
	}
}
