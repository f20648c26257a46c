package unnamed;

import org.junit.Test;

import host.Emulator;

/** Exit YES, behind the gate: ShutdownTask quits, shuts the trial check down and closes the demo. */
public class DemoExitTest
{
	@Test
	public void exitClosesTheDemo()
	{
		DemoSteps.toMenu();
		Emulator.press(Emulator.UP, Emulator.SELECT);
		org.junit.Assert.assertEquals(7, GameHost.state);
		Emulator.press(Emulator.LSK);
		Emulator.waitFor("the demo to close", 3000, Emulator::closed);
	}
}
