package host;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs one MIDlet of the suite in MicroEmulator's headless host on a 240x320 device (or the
 * width given), and presses its keys through the emulator's event queue, as the window does.
 */
public class Emulator
{
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, LSK = -6, RSK = -7;

	public static MIDlet midlet;

	/** What the MIDlets asked the device to open with platformRequest, as the host reports it. */
	public static final java.util.List<String> requests = new java.util.Vector<String>();

	public static MIDlet start(String midletClass)
	{
		return start(midletClass, 240);
	}

	public static MIDlet start(String midletClass, int width)
	{
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "" + width, "320",
				"--propertiesjad", "game-collection.jad", midletClass });
		org.microemu.app.ui.Message.addListener((level, title, text, error) -> requests.add(text));
		midlet = MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	/**
	 * Starts the demo, whose licence gate refuses and closes it at once. The tests go on behind
	 * the gate: the host builds the demo MIDlet again, as it does before startApp, and shows the
	 * GameHost that its constructor built.
	 */
	public static void behindTheGate()
	{
		start("unnamed.MainMidlet");
		waitFor("the gate to close the demo", 5000, Emulator::closed);
		midlet = new unnamed.MainMidlet();
		MIDletBridge.setCurrentMIDlet(midlet);
		Display.getDisplay(midlet).setCurrent(unnamed.GameHost.instance);
	}

	/** Presses and releases key, and returns once the MIDlet has handled both. */
	public static void press(int key)
	{
		hold(key);
		release(key);
		settle();
	}

	/** Presses key and keeps it down, as a player holds it. */
	public static void hold(int key)
	{
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
	}

	public static void release(int key)
	{
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(key);
	}

	public static void press(int... keys)
	{
		for (int key : keys)
			press(key);
	}

	/** Waits until the events queued so far have run. */
	public static void settle()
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

	public interface Condition { boolean holds(); }

	public static void waitFor(String what, long millis, Condition condition)
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	/** True once the MIDlet has called notifyDestroyed: the host has dropped its context. */
	public static boolean closed()
	{
		return midlet == null || MIDletBridge.getMIDletContext(midlet) == null;
	}

	/** The screen as the MIDlet paints it now. */
	public static Image screen()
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
	public static int count(Image image, int rgb, int x, int y, int w, int h)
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
