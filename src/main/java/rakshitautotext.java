/*
 * Forwards drawing, measuring and scroll keys to TextRenderer while keeping scrollCounter and
 * TextRenderer.scrollOffset in step. Each drawing call copies scrollCounter in first, and a key
 * press copies the clamped result back out.
 */
import javax.microedition.lcdui.Graphics;

import unnamed.TextRenderer;

/**
 * The default package's name for the text engine: every member hands on to
 * unnamed.TextRenderer, with scrollCounter as this side's scroll offset.
 */
public class rakshitautotext
{
	static int scrollCounter;

	rakshitautotext(int width, int height)
	{
		// Only the side effect matters here: it sets TextRenderer's static screen size, which
		// every clip uses, so it has to run before anything is drawn.
		new TextRenderer(width, height);
	}

	static void autoText(Graphics g, String s, int x, int y, int w, int lines, int b, int align, int d)
	{
		TextRenderer.scrollOffset = scrollCounter;
		TextRenderer.drawParagraph(g, s, x, y, w, lines, b, align, d);
	}

	static void drawViaAutotextRak(int id, int kind, Graphics g, int x, int y, int w, int lines, int b, int align, int d)
	{
		TextRenderer.scrollOffset = scrollCounter;
		TextRenderer.drawTextBlock(id, kind, g, x, y, w, lines, b, align, d);
	}

	static void autotextKeyPressed(int key)
	{
		TextRenderer.scrollOffset = scrollCounter;
		TextRenderer.handleScrollKey(key);
		// handleScrollKey keeps the offset within 0..maxScroll, so copying it back stops
		// scrollCounter from passing either end.
		scrollCounter = TextRenderer.scrollOffset;
	}

	static void drawFontString_new(Graphics g, String s, int x, int y, int anchor, int font)
	{
		TextRenderer.drawString(g, s, x, y, font);
	}

	static int GetLineWidth(String s, int font)
	{
		return TextRenderer.stringWidth(s, font);
	}
}
