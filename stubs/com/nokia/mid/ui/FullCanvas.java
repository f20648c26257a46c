/*
 * Stand-in for the Nokia UI API's FullCanvas (not served by any registry): a Canvas that
 * covers the whole screen, which MIDP 2.0 gives through setFullScreenMode.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
