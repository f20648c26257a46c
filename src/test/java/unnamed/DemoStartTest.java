package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import host.Emulator;

/** The demo starts behind its licence gate, which refuses: the MIDlet closes and shows no screen. */
public class DemoStartTest
{
	@Test
	public void theGateRefusesAndTheDemoCloses() throws Exception
	{
		Emulator.start("unnamed.MainMidlet");
		Emulator.waitFor("the demo to close", 5000, Emulator::closed);
		assertNotNull("the constructor built the screen", GameHost.instance);
		Thread.sleep(500);
		assertEquals("never shown", -1, GameHost.state);
	}
}
