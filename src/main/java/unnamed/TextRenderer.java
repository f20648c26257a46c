package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The text engine of both versions (the default package reaches it through rakshitautotext).
 * It word-wraps strings into a window of lines, and draws the game's numbered texts, which
 * /texts.txt holds one to a line, ids 0..41 in order. Up/2 and Down/8 scroll a text that is
 * longer than its window by a line.
 */
public class TextRenderer {
    public static int scrollOffset;
    /** How far the last text drawn that was longer than its window can scroll. */
    private static int maxScroll;
    private static int screenWidth;
    private static int screenHeight;
    private static String[] texts;
    private static Font smallFont;
    private static Font headingFont;

    public TextRenderer(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Draws at most lines lines of s wrapped to width w from the top y, left at x when align is
     * 1, otherwise each line centred in [x, x + w]. b and d change nothing.
     */
    public static void drawParagraph(Graphics g, String s, int x, int y, int w, int lines, int b, int align, int d) {
        Font font = font(0);
        Vector rows = wrap(s, w, font);
        int first = 0;
        if (rows.size() > lines) {
            maxScroll = rows.size() - lines;
            first = Math.min(scrollOffset, maxScroll);
        }
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setFont(font);
        g.setColor(0x000000);
        for (int i = 0; i < lines && first + i < rows.size(); i++) {
            String row = (String) rows.elementAt(first + i);
            int rowX = align == 1 ? x : x + (w - font.stringWidth(row)) / 2;
            g.drawString(row, rowX, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /** Draws text number id as drawParagraph does. */
    public static void drawTextBlock(int id, int kind, Graphics g, int x, int y, int w, int lines, int b, int align, int d) {
        drawParagraph(g, text(id), x, y, w, lines, b, align, d);
    }

    public static void handleScrollKey(int key) {
        if (key == -1 || key == '2') {
            if (scrollOffset > 0)
                scrollOffset--;
        } else if (key == -2 || key == '8') {
            if (scrollOffset < maxScroll)
                scrollOffset++;
        }
    }

    /** Draws one line with its top-left at x, y: font 0 is small and plain, font 1 a bold heading. */
    public static void drawString(Graphics g, String s, int x, int y, int font) {
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setFont(font(font));
        g.setColor(0x000000);
        g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public static int stringWidth(String s, int font) {
        return font(font).stringWidth(s);
    }

    static String text(int id) {
        if (texts == null) {
            Vector lines = new Vector();
            try {
                InputStream in = TextRenderer.class.getResourceAsStream("/texts.txt");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                for (int c = in.read(); c != -1; c = in.read())
                    bytes.write(c);
                in.close();
                String all = new String(bytes.toByteArray(), "UTF-8");
                int start = 0;
                for (int end = all.indexOf('\n'); end != -1; end = all.indexOf('\n', start)) {
                    lines.addElement(all.substring(start, end));
                    start = end + 1;
                }
            } catch (Exception e) {
                System.out.println(" ERROR AT TextRenderer.text " + e.toString());
            }
            texts = new String[lines.size()];
            lines.copyInto(texts);
        }
        return texts[id];
    }

    private static Font font(int font) {
        if (smallFont == null) {
            smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            headingFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        }
        return font == 1 ? headingFont : smallFont;
    }

    /** Splits s at spaces into rows no wider than w; a word wider than w gets a row of its own. */
    private static Vector wrap(String s, int w, Font font) {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start <= s.length()) {
            int end = s.indexOf(' ', start);
            if (end == -1)
                end = s.length();
            String word = s.substring(start, end);
            start = end + 1;
            if (word.length() == 0)
                continue;
            String longer = row.length() == 0 ? word : row + " " + word;
            if (row.length() > 0 && font.stringWidth(longer) > w) {
                rows.addElement(row);
                row = word;
            } else {
                row = longer;
            }
        }
        if (row.length() > 0)
            rows.addElement(row);
        return rows;
    }
}
