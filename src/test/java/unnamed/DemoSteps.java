package unnamed;

import static org.junit.Assert.*;

import host.Emulator;

/** The demo's steps, behind its licence gate, that its tests begin with. */
class DemoSteps
{
	/** Behind the gate: splash, loading, the sound question (NO), the title, the menu. */
	static void toMenu()
	{
		Emulator.behindTheGate();
		Emulator.waitFor("the sound question", 20000, () -> GameHost.state == 4);
		Emulator.press(Emulator.RSK);
		assertEquals("the title", 15, GameHost.state);
		Emulator.press(Emulator.SELECT);
		assertEquals("the menu", 1, GameHost.state);
	}

	/** Reads a private field of a game. */
	static Object field(Object game, String name)
	{
		try {
			return declared(game, name).get(game);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Sets a private field of a game, to speed it up. */
	static void set(Object game, String name, int value)
	{
		try {
			declared(game, name).setInt(game, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static java.lang.reflect.Field declared(Object game, String name)
	{
		try {
			java.lang.reflect.Field f = game.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}
}
