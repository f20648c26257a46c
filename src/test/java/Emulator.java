import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs one MIDlet of the suite in MicroEmulator's headless host on a 240x320 device (or the
 * width given), and presses its keys through the emulator's event queue, as the window does.
 */
public class Emulator
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LSK = -6, RSK = -7;

	static MIDlet midlet;

	static MIDlet start(String midletClass)
	{
		return start(midletClass, 240);
	}

	static MIDlet start(String midletClass, int width)
	{
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "" + width, "320",
				"--propertiesjad", "game-collection.jad", midletClass });
		midlet = MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	/** Starts MainMidlet and answers the sound question (YES turns sound on), up to the main menu. */
	static void toMainMenu(boolean sound)
	{
		start("MainMidlet");
		waitFor("the splash", 5000, () -> gameCanvas.canvas != null);
		gameCanvas.canvas.logo_cnt = 180;
		waitFor("the sound question", 15000, () -> gameCanvas.page == gameCanvas.SOUND_PAGE);
		press(sound ? LSK : RSK, SELECT);
	}

	/** From the main menu through New Game, the story, the game and mode choice and both intros. */
	static void toGame(int game, int mode)
	{
		press(SELECT, SELECT);
		for (int i = 0; i < game; i++)
			press(DOWN);
		press(SELECT);
		for (int i = 0; i < mode; i++)
			press(DOWN);
		press(SELECT, SELECT, SELECT);
	}

	/** Presses and releases key, and returns once the MIDlet has handled both. */
	static void press(int key)
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
		settle();
	}

	static void press(int... keys)
	{
		for (int key : keys)
			press(key);
	}

	/** Waits until the events queued so far have run. */
	static void settle()
	{
		final CountDownLatch done = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() { done.countDown(); }
		});
		try {
			done.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	interface Condition { boolean holds(); }

	static void waitFor(String what, long millis, Condition condition)
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** True once the MIDlet has called notifyDestroyed: the emulator's launcher has taken over. */
	static boolean closed()
	{
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}

	/** The screen as the MIDlet paints it now. */
	static Image screen()
	{
		final Image image = Image.createImage(240, 320);
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().paint(image.getGraphics());
			}
		});
		settle();
		return image;
	}

	/** Counts the pixels of colour rgb in the rectangle. */
	static int count(Image image, int rgb, int x, int y, int w, int h)
	{
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, x, y, w, h);
		int n = 0;
		for (int i = 0; i < pixels.length; i++)
			if ((pixels[i] & 0xffffff) == rgb)
				n++;
		return n;
	}
}
