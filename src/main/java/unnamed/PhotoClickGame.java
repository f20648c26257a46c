/*
 * A side-scrolling photo mini-game for MIDP phones. A 480 by 390 world, whose top 30 pixels sit
 * under a HUD band, scrolls behind a camera-view cursor. paintGame runs once per frame. It moves
 * the cursor or the world according to moveDirection, draws the background, and runs the element
 * handlers that GameHost.modeIndex selects. Each handler hit-tests the cursor, advances its
 * object's animation, and can open a blacked-out viewfinder that judges a shot. After the handlers
 * come the idle sprites, the HUD, the cursor and the win or lose check. keyPressed feeds
 * moveDirection and uses key 5 to take or dismiss a shot, so the two methods share the static
 * cursor, element table and result slots. GameHost.modeIndex must be set before construction.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PhotoClickGame {

    /**
     * Set by the constructor and used for the cursor's movement limits and for resetting the clip
     * after each clipped draw; being static, the values are shared by every instance.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * World offset added to every world coordinate before drawing; movement only changes it in
     * steps of 5 and stops at 0, so it stays at or below 0.
     */
    private static int scrollX;
    private static int scrollY;

    /**
     * Sprites obj_0 to obj_11; indexes 0 to 9 follow the element rows, 11 is the landscape camera
     * overlay and 10 the portrait one, both drawn around the cursor.
     */
    private Image[] objectImages = null;
    /**
     * Indexed by the bg constants below, as are layerX and layerY.
     */
    private Image[] backgroundImages = null;
    private Image cursorImage = null;
    private Image strip = null;
    private Image cameraImg = null;
    /**
     * HUD strip marks made of 8 by 7 cells: the right mark at x 0 and the wrong mark at x 8.
     */
    private Image rightWrong_Img = null;

    /**
     * Slot numbers into backgroundImages, layerX and layerY, from 0 to 13, which matches the
     * 14-slot arrays made in the constructor.
     */
    private static byte bgGrass = 0;
    private static byte bgFootpath = 1;
    private static byte bgWall = 2;
    private static byte bgSea = 3;
    private static byte bgSky = 4;
    private static byte bgDoorWall = 5;
    private static byte bgDoor = 6;
    private static byte bgSeaLand = 7;
    private static byte bgWindow = 8;
    private static byte bgBuildingWall = 9;
    private static byte bgSun = 10;
    private static byte bgWire = 11;
    private static byte bgBench = 12;
    private static byte bgShutterWindow = 13;
    /**
     * World y values add this so that the scene starts below the HUD band drawn at the top of the
     * screen.
     */
    private static int hudHeight = 30;
    private static int gameWidth = 480;
    /**
     * 360 plus 30 gives 390, the world's full height used for scroll limits and background layout.
     */
    private static int gameHeight = 360 + hudHeight;
    /**
     * World positions of each background layer, filled in by loadImages from the loaded image
     * sizes.
     */
    private static int[] layerY;
    private static int[] layerX;
    /**
     * Viewfinder rectangle in screen coordinates, set from the cursor by each handler before
     * drawFocusFrame reads it: 159 by 95 for landscape elements and 95 by 159 for portrait ones.
     */
    private static int clipX;
    private static int clipY;
    private static int clipWidth;
    private static int clipHeight;
    /**
     * Row of elements under the cursor, or -1; keyPressed needs it both to start a shot and to
     * retire that row when the viewfinder closes.
     */
    private static int activeElement = -1;
    private TextRenderer textPainter = null;
    // Per element: id, x, y, width, height, frame counter, counter limit, current frame,
    // target frame, state, hovered, active, finished.
    private static int[][] elements = {
        {0, 90, 100 + hudHeight, 27, 25, 0, 1, 1, 0, 0, 0, 0, 0},
        {1, 145, gameHeight, 58, 93, 0, 90, 0, 1, -1, 0, 1, 0},
        {2, 50, 168 + hudHeight + 20, 135, 59, 0, 50, 0, 0, 1, 0, 1, 0},
        {3, 160, 260 + hudHeight, 46, 53, 0, 200, 2, 0, 1, 0, 1, 0},
        {4, -21, 137 + hudHeight, 43, 25, 0, 100, 0, 2, 1, 0, 1, 0},
        {5, 60, 34 + hudHeight, 32, 39, 0, 500, 0, 0, 1, 0, 1, 0},
        {6, 340, 187 + hudHeight, 110, 142, 0, 100, 0, 1, -1, 0, 1, 0},
        {7, 45, 256 + hudHeight + 20, 55, 83, 0, 101, 2, 0, 1, 0, 0, 0},
        {8, 188, 310 + hudHeight, 64, 80, 0, 250, 0, 2, 1, 0, 1, 0},
        {9, 309, 67 + hudHeight - 20, 51, 59, 0, 150, 0, 0, -1, 0, 0, 0}};
    /**
     * True while a target element is under the cursor, which stops cursor movement in paintGame
     * and direction changes in keyPressed.
     */
    private boolean paused = false;
    private Image oldLadyImage;
    private Image carWheelImage;
    private Image zebraImage;
    private Image shoesImage;
    private Image watchImage;

    /**
     * Sets up the screen size and arrays, rebuilds the round state, loads images, then picks the
     * mode's goal and targets. Column 9 of each row marks a target: 1 for one shown with the
     * landscape overlay, -1 for the portrait overlay and 0 for none.
     */
    public PhotoClickGame(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        // 39 puts the cursor just below the 30-pixel HUD band.
        cursorX = 2;
        cursorY = 39;
        textPainter = new TextRenderer(width, height);
        backgroundImages = new Image[14];
        layerY = new int[14];
        layerX = new int[14];
        objectImages = new Image[12];
        // resetGame replaces the elements table, so it has to run before the mode branches below
        // or their column 9 edits would be discarded; a later resetGame restores the declared
        // defaults again.
        resetGame();
        loadImages();
        // Any modeIndex other than 0, 1 or 2 leaves goalCount at 10 and the table's default
        // states.
        if (GameHost.modeIndex == 0) {
            goalCount = 4;
            timeLimit = 50;
            elements[3][9] = 1;
            elements[8][9] = 1;
            elements[4][9] = 1;
            elements[6][9] = -1;
            elements[7][9] = 0;
            elements[2][9] = 0;
            elements[1][9] = 0;
            elements[9][9] = 0;
            elements[5][9] = 0;
        } else if (GameHost.modeIndex == 1) {
            goalCount = 6;
            timeLimit = 50;
            elements[7][9] = 1;
            elements[5][9] = 1;
            elements[9][9] = -1;
            elements[2][9] = 1;
            elements[1][9] = -1;
            elements[8][9] = 1;
            elements[4][9] = 0;
            elements[6][9] = 0;
        } else if (GameHost.modeIndex == 2) {
            goalCount = 8;
            timeLimit = 50;
            elements[3][9] = 1;
            elements[8][9] = 1;
            elements[4][9] = 1;
            elements[6][9] = -1;
            elements[2][9] = 1;
            elements[1][9] = -1;
            elements[9][9] = -1;
            elements[5][9] = 1;
            elements[7][9] = 1;
        }
    }

    /**
     * Only null slots are loaded, so repeated calls reuse images already held. Everything runs in
     * one try, so the first failed load skips every later image and the layer layout, and it is
     * only logged.
     */
    private void loadImages() {
        try {
            for (int i = 0; i < backgroundImages.length; i++) {
                if (backgroundImages[i] == null) {
                    backgroundImages[i] = Image.createImage("/photoclick/bg_" + i + (".png"));
                }
            }
            if (oldLadyImage == null) {
                oldLadyImage = Image.createImage("/photoclick/old_lady.png");
            }
            if (carWheelImage == null) {
                carWheelImage = Image.createImage("/photoclick/car_wheel.png");
            }
            if (zebraImage == null) {
                zebraImage = Image.createImage("/photoclick/Zebra_crossing.png");
            }
            if (shoesImage == null) {
                shoesImage = Image.createImage("/photoclick/shoes_stand.png");
            }
            if (watchImage == null) {
                watchImage = Image.createImage("/pizza_war/watch.png");
            }
            // Layout is computed here because it needs the heights and widths of the backgrounds
            // just loaded; for example the grass's top is 390 minus the grass image's height.
            layerX[bgGrass] = 0;
            // Grass, footpath, wall, sea and sky stack upward from the bottom of the world. The
            // footpath sits 42 pixels above the grass, and each later one sits directly on the one
            // below.
            layerY[bgGrass] = gameHeight - backgroundImages[bgGrass].getHeight();
            layerX[bgFootpath] = 0;
            layerY[bgFootpath] = layerY[bgGrass] - 42 - backgroundImages[bgFootpath].getHeight();
            layerX[bgWall] = 0;
            layerY[bgWall] = layerY[bgFootpath] - backgroundImages[bgWall].getHeight();
            layerX[bgSea] = 0;
            layerY[bgSea] = layerY[bgWall] - backgroundImages[bgSea].getHeight();
            layerX[bgSky] = 0;
            layerY[bgSky] = layerY[bgSea] - backgroundImages[bgSky].getHeight();
            // The door wall sits immediately left of the door, and the door is flush with the right
            // edge: 480 minus both widths.
            layerX[bgDoorWall] = gameWidth - backgroundImages[bgDoorWall].getWidth() - backgroundImages[bgDoor].getWidth();
            layerY[bgDoorWall] = layerY[bgFootpath] - backgroundImages[bgDoorWall].getHeight();
            layerX[bgDoor] = gameWidth - backgroundImages[bgDoor].getWidth();
            // The door wall's height is used so that the door wall and the door share a top edge.
            layerY[bgDoor] = layerY[bgFootpath] - backgroundImages[bgDoorWall].getHeight();
            layerX[bgSeaLand] = 0;
            layerY[bgSeaLand] = layerY[bgSea] - backgroundImages[bgSeaLand].getHeight();
            // The window starts 50 pixels right of the sea land's right edge and 55 pixels above
            // its top.
            layerX[bgWindow] = backgroundImages[bgSeaLand].getWidth() + 50;
            layerY[bgWindow] = layerY[bgSeaLand] - 55;
            // The building wall is pinned to the world's right edge, with its top at the HUD's
            // bottom edge.
            layerX[bgBuildingWall] = gameWidth - backgroundImages[bgBuildingWall].getWidth();
            layerY[bgBuildingWall] = hudHeight;
            // The sun, wire, bench and shutter window use fixed world positions, and all but the
            // sun include the HUD offset.
            layerX[bgSun] = 90;
            layerY[bgSun] = layerY[bgSeaLand] - 50;
            layerX[bgWire] = 0;
            layerY[bgWire] = 0 + hudHeight;
            layerX[bgBench] = 310;
            layerY[bgBench] = 242 + hudHeight;
            layerX[bgShutterWindow] = 308;
            layerY[bgShutterWindow] = 78 + hudHeight;
            // The object sprites load only after the layout, so a failed background stops them
            // too.
            for (int i = 0; i < objectImages.length; i++) {
                if (objectImages[i] == null) {
                    objectImages[i] = Image.createImage("/photoclick/obj_" + i + (".png"));
                }
            }
            if (cursorImage == null) {
                cursorImage = Image.createImage("/photoclick/VIEW.png");
            }
            if (cameraImg == null) {
                cameraImg = Image.createImage("/photoclick/hud_camera.png");
            }
            if (rightWrong_Img == null) {
                rightWrong_Img = Image.createImage("/photoclick/hud_rw.png");
            }
            if (this.strip == null) {
                this.strip = Image.createImage("/photoclick/hud_strip.png");
            }
        } catch (Exception e) {
            System.out.println("ERROR AT LOAD loadPhotoClickImages IMAGES" + e.toString());
        }
    }

    /**
     * Restores the per-round state: scroll, cursor, counters, result slots and a fresh elements
     * table with every row's counters at their start values. goalCount, timeLimit, lastSecondTime
     * and moveDirection are left as they are.
     */
    public final void resetGame() {
        scrollX = 0;
        scrollY = 0;
        activeElement = -1;
        showHint = false;
        missCount = 0;
        elementDone = false;
        paused = false;
        actionPressed = false;
        holdCounter = 0;
        solvedCount = 0;
        zoomActive = false;
        carFrame = 0;
        elapsedSeconds = 0;
        cursorX = 2;
        cursorY = 39;
        // Twelve result slots, all counted as misses until a shot writes true; resultIndex -1
        // means none is used yet.
        resultFlags = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false};
        resultIndex = -1;
        elements = new int[][]{
            {0, 90, 100 + hudHeight, 27, 25, 0, 1, 1, 0, 0, 0, 0, 0},
            {1, 145, gameHeight, 58, 93, 0, 90, 0, 1, -1, 0, 1, 0},
            {2, 50, 168 + hudHeight + 20, 135, 59, 0, 50, 0, 0, 1, 0, 1, 0},
            {3, 160, 260 + hudHeight, 46, 53, 0, 200, 2, 0, 1, 0, 1, 0},
            {4, -21, 137 + hudHeight, 43, 25, 0, 100, 0, 2, 1, 0, 1, 0},
            {5, 60, 34 + hudHeight, 32, 39, 0, 500, 0, 0, 1, 0, 1, 0},
            {6, 340, 187 + hudHeight, 110, 142, 0, 100, 0, 1, -1, 0, 1, 0},
            {7, 45, 256 + hudHeight + 20, 55, 83, 0, 101, 2, 0, 1, 0, 0, 0},
            {8, 188, 310 + hudHeight, 64, 80, 0, 250, 0, 2, 1, 0, 1, 0},
            {9, 309, 67 + hudHeight - 20, 51, 59, 0, 150, 0, 0, -1, 0, 0, 0}
        };
    }

    /**
     * Everything runs inside one try, so an exception in one stage logs and ends the frame. The
     * element handlers draw and also mutate game state, so they must run before the idle sprites,
     * which skip any row a handler marked as hovered this frame.
     */
    public final void paintGame(Graphics g) {
        try {

            // While paused, meaning a target is under the cursor, neither the cursor nor the world
            // moves.
            boolean cursorIsPaused = paused;
            if (!cursorIsPaused) {

                // Direction 4 is right. The cursor moves freely in the left half of the screen.
                // Past the centre the world scrolls until its right edge is reached, and then the
                // cursor goes on to 40 pixels short of the edge. With a 240-wide screen scrollX
                // steps 0, -5 and so on to -240, since -235 is not below -235, and then stops.
                // Nothing in this class clears moveDirection, so the movement repeats each frame.
                if (moveDirection == 4) {
                    // scrolling is also set by drawFocusFrame to freeze element counters; a move
                    // right clears it.
                    scrolling = false;
                    if (cursorX < screenWidth / 2) {
                        cursorX += 5;
                    } else if (scrollX < -gameWidth + screenWidth + 5) {
                        if (cursorX < screenWidth - 40) {
                            cursorX += 5;
                        }
                    } else {
                        scrollX -= 5;
                    }
                }
                // Direction 3 is left, the mirror case: the cursor comes back to the centre, the
                // world then scrolls back until scrollX is 0, and then the cursor moves toward the
                // left edge.
                if (moveDirection == 3) {
                    if (cursorX > screenWidth / 2) {
                        cursorX -= 5;
                    } else if (scrollX >= 0) {
                        if (cursorX > 0) {
                            cursorX -= 5;
                        }
                    } else {
                        scrollX += 5;
                    }
                }
                // Direction 2 is down and works like right, using the 390-pixel world height; with
                // a 320-high screen scrollY stops at -70.
                if (moveDirection == 2) {
                    if (cursorY < screenHeight / 2) {
                        cursorY += 5;
                    } else if (scrollY < -gameHeight + screenHeight + 5) {
                        if (cursorY < screenHeight - 40) {
                            cursorY += 5;
                        }
                    } else {
                        scrollY -= 5;
                    }
                }
                // Direction 1 is up. Once scrollY is 0 the cursor climbs in 5-pixel steps while it
                // is below hudHeight; from 39 it stops at 29.
                if (moveDirection == 1) {
                    if (cursorY > screenHeight / 2) {
                        cursorY -= 5;
                    } else if (scrollY >= 0) {
                        if (cursorY > hudHeight) {
                            cursorY -= 5;
                        }
                    } else {
                        scrollY += 5;
                    }
                }
            }

            g.setColor(0xffffff);
            try {
                // setColor with an int uses its low 24 bits, so -1 gives white, which clears the
                // whole world area at the screen's origin.
                g.setColor(-1);

                g.fillRect(0, 0, gameWidth, gameHeight);

                g.setColor(107, 69, 54);
                // Brown band, 200 pixels tall from the HUD edge, filling the gap between the sea
                // land and the building wall and overlapping the sea land by 5 pixels.
                g.fillRect(backgroundImages[bgSeaLand].getWidth() - 5 + scrollX, 0 + scrollY + hudHeight, gameWidth - backgroundImages[bgSeaLand].getWidth() - backgroundImages[bgBuildingWall].getWidth() + 5, 200);

                g.setColor(237, 196, 166);
                // Lighter band inside that gap, starting 154 pixels right of the sea land.
                g.fillRect(backgroundImages[bgSeaLand].getWidth() + 154 + scrollX, 0 + scrollY + hudHeight, gameWidth - backgroundImages[bgSeaLand].getWidth() - backgroundImages[bgBuildingWall].getWidth() - 150, 200);

                g.setColor(70, 61, 54);
                // Dark strip, 51 pixels tall, laid at the footpath row under the footpath tiles.
                g.fillRect(0 + scrollX, layerY[bgFootpath] + scrollY, gameWidth, 51);

                // Anchor 20 is TOP plus LEFT. Sky, sea and wall tiles cover only the left 240
                // pixels of the world, while the footpath and grass below are tiled across the
                // full 480.
                for (int i = 0; i < gameWidth / 2; i += backgroundImages[bgSky].getWidth()) {
                    g.drawImage(backgroundImages[bgSky], i + scrollX, layerY[bgSky] + scrollY, 20);
                }
                for (int i = 0; i < gameWidth / 2; i += backgroundImages[bgSea].getWidth()) {
                    g.drawImage(backgroundImages[bgSea], i + scrollX, layerY[bgSea] + scrollY, 20);
                }
                for (int i = 0; i < gameWidth / 2; i += backgroundImages[bgWall].getWidth()) {
                    g.drawImage(backgroundImages[bgWall], i + scrollX, layerY[bgWall] + scrollY, 20);
                }
                for (int i = 0; i < gameWidth; i += backgroundImages[bgFootpath].getWidth()) {
                    g.drawImage(backgroundImages[bgFootpath], i + scrollX, layerY[bgFootpath] + scrollY, 20);
                }
                for (int i = 0; i < gameWidth; i += backgroundImages[bgGrass].getWidth()) {
                    g.drawImage(backgroundImages[bgGrass], i + scrollX, layerY[bgGrass] + scrollY, 20);
                }

                // Fixed pieces are drawn back to front, so each later image covers the ones before
                // it where they overlap.
                g.drawImage(backgroundImages[bgDoorWall], layerX[bgDoorWall] + scrollX, layerY[bgDoorWall] + scrollY, 20);
                // layerY[bgDoor] holds the same value as the door wall's top, so the door is drawn
                // 3 pixels above it.
                g.drawImage(backgroundImages[bgDoor], layerX[bgDoor] + scrollX, layerY[bgDoorWall] - 3 + scrollY, 20);
                g.drawImage(backgroundImages[bgBuildingWall], layerX[bgBuildingWall] + scrollX, layerY[bgBuildingWall] + scrollY, 20);
                g.drawImage(backgroundImages[bgSeaLand], layerX[bgSeaLand] + scrollX, layerY[bgSeaLand] + scrollY + 7, 20);
                g.drawImage(backgroundImages[bgSun], layerX[bgSun] + scrollX, layerY[bgSun] + scrollY, 20);
                g.drawImage(backgroundImages[bgWindow], layerX[bgWindow] + scrollX, layerY[bgWindow] + scrollY, 20);
                g.drawImage(backgroundImages[bgWire], layerX[bgWire] + scrollX, layerY[bgWire] + scrollY, 20);
                // The zebra crossing sits at world (288, 260), a position given without the HUD
                // offset.
                g.drawImage(zebraImage, scrollX + 288, scrollY + 248 + 12, 20);
                g.drawImage(backgroundImages[bgBench], layerX[bgBench] + scrollX, layerY[bgBench] + scrollY, 20);
                g.drawImage(backgroundImages[bgShutterWindow], layerX[bgShutterWindow] + scrollX, layerY[bgShutterWindow] + scrollY, 20);
            } catch (Exception e) {
                System.out.println(" ERROR AT drawBackGround " + e.toString());
            }

            // The clock only runs while no viewfinder is open, so taking a shot freezes the
            // countdown.
            if (!zoomActive) {
                lastFrameTime = System.currentTimeMillis();
                // One tick a whole second, so timeLimit 50 lasts about 50 seconds. lastSecondTime
                // starts at 0, so the very first frame ticks at once.
                if ((lastFrameTime - lastSecondTime) / 1000 >= 1) {
                    elapsedSeconds++;
                    lastSecondTime = System.currentTimeMillis();
                }
            }
            solvedCount = resultIndex;
            // The mode chooses which handlers run: mode 0 runs cat, socks, bird and old lady; mode
            // 1 runs shoes, kite, car, balloon, shutter and socks; mode 2 runs all of them except
            // the socks.
            if (GameHost.modeIndex == 0) {
                if (GameHost.modeIndex == 0) {
                    // Mode 0 never draws these five sprites, so their references are dropped each
                    // frame; drawClippedImage skips a null image, and loadImages would reload
                    // them.
                    objectImages[0] = null;
                    objectImages[1] = null;
                    objectImages[2] = null;
                    objectImages[5] = null;
                    objectImages[7] = null;
                } else if (GameHost.modeIndex == 1) {
                    objectImages[3] = null;
                    objectImages[2] = null;
                }
                drawCat(g);
                drawSocks(g);

                drawBird(g);
                drawOldLady(g);
            } else if (GameHost.modeIndex == 1) {

                drawShoes(g);
                drawKite(g);

                drawCar(g);
                drawBalloon(g);

                drawShutter(g);
                drawSocks(g);
            } else if (GameHost.modeIndex == 2) {
                drawShoes(g);
                drawKite(g);

                drawCat(g);
                drawSocks(g);
                drawBird(g);
                drawOldLady(g);

                drawCar(g);

                drawBalloon(g);

                drawShutter(g);
            }

            try {

                // Idle poses: a row with column 10 at 0, meaning its handler did not hit the
                // cursor this frame, is drawn at its rest position. These are hidden entirely
                // while the viewfinder is open.
                if (!zoomActive) {

                    switch (GameHost.modeIndex) {
                        case 0: {
                            if (elements[3][10] == 0) {
                                // The cat rests on frame 2, taken from a 92-pixel offset into its
                                // 46-wide sheet.
                                drawClippedImage(g, scrollX + elements[3][1], scrollY + elements[3][2], objectImages[3], 2 * elements[3][3], 0, elements[3][3], elements[3][4]);
                            }
                            if (elements[8][10] == 0) {
                                // The socks rest at world y 360, the same value drawSocks gives
                                // them when they finish.
                                g.drawImage(objectImages[8], scrollX + elements[8][1], scrollY + 330 + hudHeight, 20);
                            }

                            if (elements[6][10] == 0) {
                                // The old lady's current frame number, 0 or 1, is passed as the
                                // pixel offset.
                                drawClippedImage(g, scrollX + elements[6][1], scrollY + elements[6][2], objectImages[6], elements[6][7], 0, elements[6][3], elements[6][4]);
                            }
                            if (elements[9][10] == 0) {
                                // The shutter rests at world y 97, the value drawShutter resets it
                                // to.
                                g.drawImage(objectImages[9], scrollX + elements[9][1], scrollY + 67 + hudHeight, 20);
                            }
                            break;
                        }
                        case 1: {
                            // The shoe stand is drawn first so that the shoes lie on top of it.
                            g.drawImage(shoesImage, 0 + scrollX, 0 + scrollY + 264 + hudHeight, 20);
                            if (elements[7][10] == 0) {
                                drawClippedImage(g, scrollX + elements[7][1], scrollY + elements[7][2], objectImages[7], elements[7][7] * elements[7][3], 0, elements[7][3], elements[7][4]);
                            }
                            if (elements[9][10] == 0) {
                                g.drawImage(objectImages[9], scrollX + elements[9][1], scrollY + 67 + hudHeight, 20);
                            }

                            if (elements[5][10] == 0) {
                                drawClippedImage(g, scrollX + elements[5][1], scrollY + elements[5][2], objectImages[5], elements[5][7] * elements[5][3], 0, elements[5][3], elements[5][4]);
                            }
                            if (elements[8][10] == 0) {
                                g.drawImage(objectImages[8], scrollX + elements[8][1], scrollY + 330 + hudHeight, 20);
                            }
                            break;
                        }
                        case 2: {
                            g.drawImage(shoesImage, 0 + scrollX, 0 + scrollY + 264 + hudHeight, 20);
                            if (elements[3][10] == 0) {
                                drawClippedImage(g, scrollX + elements[3][1], scrollY + elements[3][2], objectImages[3], 2 * elements[3][3], 0, elements[3][3], elements[3][4]);
                            }
                            if (elements[5][10] == 0) {
                                drawClippedImage(g, scrollX + elements[5][1], scrollY + elements[5][2], objectImages[5], elements[5][7] * elements[5][3], 0, elements[5][3], elements[5][4]);
                            }
                            if (elements[8][10] == 0) {
                                g.drawImage(objectImages[8], scrollX + elements[8][1], scrollY + 330 + hudHeight, 20);
                            }

                            if (elements[6][10] == 0) {
                                drawClippedImage(g, scrollX + elements[6][1], scrollY + elements[6][2], objectImages[6], elements[6][7], 0, elements[6][3], elements[6][4]);
                            }
                            if (elements[9][10] == 0) {
                                g.drawImage(objectImages[9], scrollX + elements[9][1], scrollY + 67 + hudHeight, 20);
                            }
                            if (elements[7][10] == 0) {
                                drawClippedImage(g, scrollX + elements[7][1], scrollY + elements[7][2], objectImages[7], elements[7][7] * elements[7][3], 0, elements[7][3], elements[7][4]);
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println(" ERROR AT drawEs " + e.toString());
            }
            // The HUD is drawn after the world so that it covers anything scrolled under the top
            // band; the timer shows the seconds left as timeLimit minus elapsedSeconds.
            try {
                g.setColor(163, 114, 92);
                g.fillRect(0, 0, screenWidth, hudHeight);
                g.drawImage(watchImage, screenWidth - 65, 6, 20);
                g.drawImage(cameraImg, 10, 6, 20);
                g.drawImage(strip, 50, 10, 20);
                GameHost.drawTimer(g, timeLimit - elapsedSeconds, screenWidth - 60, 10, 7);
                drawResultMarks(g);
            } catch (Exception e) {
                System.out.println(" error in drawhud>>> " + e);
            }
            // The cursor is hidden while paused or zoomed; anchor 0 places it by its top-left
            // corner, as TOP plus LEFT would.
            if (!paused) {
                try {
                    g.setColor(0, 255, 0);
                    if (!zoomActive) {
                        g.drawImage(cursorImage, cursorX, cursorY, 0);
                    }
                } catch (Exception e) {
                    System.out.println(" ERROR AT drawCursor " + e.toString());
                }
            }

            // The counts are rebuilt from the result slots each frame, replacing the missCount
            // increments made by the handlers. For example, with resultIndex 2 and flags true,
            // false, true, solvedCount is 2 and missCount is 1.
            solvedCount = 0;
            missCount = 0;
            for (int temp = 0; temp <= resultIndex; temp++) {
                if (resultFlags[temp] == true) {
                    solvedCount++;
                } else if (resultFlags[temp] == false) {
                    missCount++;
                }
            }
            // A win needs goalCount - 1 correct shots; mode 1 with goalCount 6 needs 5.
            // holdCounter holds the scene for 20 frames before state 22 is set. The same counter
            // also paces drawCat and the wheels in drawCar.
            if (solvedCount == (goalCount - 1) && elapsedSeconds <= (timeLimit) && !zoomActive) {
                if (holdCounter < 20) {
                    holdCounter++;
                }
                if (holdCounter < 20) {
                    return;
                }
                // The win path calls resetGame both before and after changing state; a new round
                // therefore starts from the table's defaults, not from the mode's column 9 setup.
                resetGame();
                GameHost.setState(GameHost.STATE_DRAW_WIN);
                MidiPlayer.stopMusic();
                resetGame();
                holdCounter = 0;
            } else if (elapsedSeconds >= (timeLimit) || missCount == 2) {
                if (holdCounter < 20) {
                    holdCounter++;
                }
                if (holdCounter >= 20) {
                    GameHost.setState(GameHost.STATE_DRAW_LOSE);
                    MidiPlayer.stopMusic();
                    holdCounter = 0;
                }
            }
        } catch (Exception e) {
            System.out.println(" error at drawPhotoClickGame " + e.toString());
        }
    }
    /**
     * Wheel animation frame: 1 to 3 while the car moves, -1 while it stands still, in which case
     * no wheels are drawn.
     */
    private int carFrame = -1;
    /**
     * When true, drawFocusFrame places its PRESS 5 prompt 80 pixels above the bottom instead of
     * 15.
     */
    private boolean showHint;
    /**
     * Set when an element finishes its animation; while true, key 5 cannot start a new shot.
     */
    private boolean elementDone;
    /**
     * Top-left of the cursor in screen coordinates; the constructor and resetGame replace these
     * starting values with 2 and 39.
     */
    private static int cursorX = 75;
    private static int cursorY = 100;
    public static int missCount = 0;
    private int keyCooldown = 5;
    /**
     * True from a shot's key 5 press until the next one closes the viewfinder; it makes the active
     * handler call drawFocusFrame.
     */
    private boolean actionPressed = false;
    /**
     * 1 up, 2 down, 3 left, 4 right, as set in keyPressed.
     */
    public static byte moveDirection;
    /**
     * While true, the handlers stop advancing their frame counters; drawFocusFrame sets it.
     */
    private static boolean scrolling = false;
    /**
     * True while the viewfinder is shown: the clock stops, idle sprites and the cursor are hidden,
     * and key 5 closes it.
     */
    private static boolean zoomActive = false;
    private long lastFrameTime = 0;
    private long lastSecondTime = 0;
    private int elapsedSeconds = 0;
    private int timeLimit = 50;
    /**
     * The constructor replaces this with 4, 6 or 8 for modes 0 to 2; the win test needs goalCount
     * minus 1 right shots.
     */
    private int goalCount = 10;
    private int solvedCount = -1;
    /**
     * One slot per shot or timeout: true means a right shot. Slots 0 to resultIndex are tallied
     * and drawn on the HUD.
     */
    private static boolean[] resultFlags = {false, false, false, false, false, false, false, false, false, false, false, false};
    /**
     * Index of the last slot in use; both keyPressed and a handler's timeout advance it.
     */
    private static int resultIndex = -1;
    /**
     * Loaded by drawResultMarks, which runs on each painted frame after the handlers. A shot needs
     * activeElement from an earlier frame, so the image is already loaded before drawFocusFrame
     * uses it. Its left half is the wrong mark and its right half the right mark.
     */
    private Image markImage;

    /**
     * The handlers share one pattern: set the viewfinder geometry, hit-test the cursor against a
     * small spot on the object, and skip rows whose column 12 is set. On a hit a handler marks
     * itself hovered and shows the overlay if its row is a target. It then advances the frame
     * counter unless scrolling, maps the counter to a frame or position, and uses a timeout slot
     * when the counter reaches a threshold. Last it draws, and calls drawFocusFrame with the
     * verdict if a shot is pending. Here the spot is at world (84, 336), tested against half the
     * cursor image's size.
     */
    private void drawShoes(Graphics g) {
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;
        markOffsetX = 40;
        markOffsetY = 10;

        try {

            if (elements[7][12] == 0 && hitTest(cursorX,
                    (cursorY),
                    (cursorImage.getWidth() / 2),
                    (cursorImage.getHeight() / 2),
                    (scrollX + 84),
                    (scrollY + 306 + hudHeight),
                    10,
                    10)) {
                activeElement = 7;
                elements[7][10] = 1;
                if (elements[7][9] == 1) {
                    g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                    paused = true;
                    elementDone = false;
                } else {
                    paused = false;
                }
                if (!scrolling) {
                    // The counter is capped at 102, one past the limit of 101, so the finishing
                    // branch below keeps being reached.
                    if (elements[7][5] < 102) {
                        elements[7][5]++;
                    }
                }
                System.out.println(" EArray[E_SHOES][E_FR_COUNTER]>>>>>>> " + elements[7][5]);
                // A timeout uses the next slot as a miss: from -1 it only moves to 0, whose
                // default false already counts as a miss, and otherwise, for example 1 to 2, it
                // writes false.
                if (elements[7][5] == 100) {
                    if (resultIndex == -1) {
                        resultIndex++;
                    } else {
                        resultIndex++;
                        resultFlags[resultIndex] = false;
                        missCount++;
                    }
                }
                // Frames cycle 1, 0, 2 in 10-tick bands up to tick 89. From 90 to 100 no branch
                // matches, so frame 2 stays; at 101 the shoes settle on frame 1 and stop being a
                // target. For example, tick 25 gives frame 2.
                if (elements[7][5] >= 0 && elements[7][5] < 10) {
                    elements[7][7] = 1;
                } else if (elements[7][5] >= 10 && elements[7][5] < 20) {
                    elements[7][7] = 0;
                } else if (elements[7][5] >= 20 && elements[7][5] < 30) {
                    elements[7][7] = 2;
                } else if (elements[7][5] >= 30 && elements[7][5] < 40) {
                    elements[7][7] = 1;
                } else if (elements[7][5] >= 40 && elements[7][5] < 50) {
                    elements[7][7] = 0;
                } else if (elements[7][5] >= 50 && elements[7][5] < 60) {
                    elements[7][7] = 2;
                } else if (elements[7][5] >= 60 && elements[7][5] < 70) {
                    elements[7][7] = 1;
                } else if (elements[7][5] >= 70 && elements[7][5] < 80) {
                    elements[7][7] = 0;
                } else if (elements[7][5] >= 80 && elements[7][5] < 90) {
                    elements[7][7] = 2;
                } else if (elements[7][5] >= elements[7][6]) {
                    elements[7][7] = 1;
                    elements[7][9] = 0;
                    elementDone = true;

                }

                System.out.println(" EArray[E_SHOES][E_CURR_FR]>>>>> " + elements[7][7]);
                g.drawImage(shoesImage, 0 + scrollX, 0 + scrollY + 264 + hudHeight, 20);
                if (elements[7][9] == 1) {
                    // sprite sheet of three frames, the current one selected by elements[7][7]
                    Image frameImage = objectImages[7];
                    int frameX = scrollX + elements[7][1];
                    int frameY = scrollY + elements[7][2];
                    // The frame width comes from a third of the image rather than the row's width
                    // of 55.
                    int frameWidth = objectImages[7].getWidth() / 3;
                    int frameHeight = objectImages[7].getHeight();
                    int frame = elements[7][7];
                    try {
                        if (frameImage != null) {
                            g.setClip(frameX, frameY, frameWidth, frameHeight + 2);
                            g.drawImage(frameImage, frameX - frame * frameWidth, frameY, 0);
                            g.setClip(0, 0, screenWidth, screenHeight);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    drawClippedImage(g, scrollX + elements[7][1], scrollY + elements[7][2], objectImages[7], elements[7][7] * elements[7][3], 0, elements[7][3], elements[7][4]);
                }
                // Any pending shot at the shoes is judged right.
                if (actionPressed) {
                    showHint = true;
                    drawFocusFrame(g, 7, true);
                }
            } else {
                // Not hit this frame, so paintGame draws the shoes in their idle pose instead.
                elements[7][10] = 0;
            }
        } catch (Exception e) {
            System.out.println(" exception in  drawShoes>>>" + e);
        }
    }
    /**
     * holdCounter is shared by the end-of-round hold, the drawCat overlay and the car
     * wheels.
     */
    private byte holdCounter = 0;
    private static int markOffsetX, markOffsetY;

    /**
     * The cat's spot is at world (170, 300), tested against a 10 by 10 box at the cursor.
     */
    private void drawCat(Graphics g) {
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;
        markOffsetX = 40;
        markOffsetY = 10;
        if (elements[3][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 170),
                (scrollY + 270 + hudHeight),
                10,
                10)) {
            activeElement = 3;
            elements[3][10] = 1;
            if (elements[3][9] == 1) {
                // When nothing else changes holdCounter, it climbs from 1 to 29 with the overlay
                // shown; at 30 the last branch resets it to 0 and the increment makes it 1 again,
                // so the overlay is missing for one frame in every 30.
                if (holdCounter > 0 && holdCounter < 30) {
                    g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                } else if (holdCounter > 30 && holdCounter < 40) {
                } else {
                    holdCounter = 0;
                }

                holdCounter++;
                paused = true;
                activeElement = 3;
                elementDone = false;
            } else {
                paused = false;
            }
            // The timeout is checked before the increment, at 200, one below the cap of 201.
            if (elements[3][5] == 200) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            if (!scrolling) {
                if (elements[3][5] < 201) {
                    elements[3][5]++;
                }
            }

            // Frame 2 for ticks 0 to 9, 1 for 10 to 19, and 0 from 20 until the limit of 200,
            // where the cat goes back to frame 2 and stops being a target.
            if (elements[3][5] >= 0 && elements[3][5] < 10) {
                elements[3][7] = 2;
            } else if (elements[3][5] >= 10 && elements[3][5] < 20) {
                elements[3][7] = 1;
            } else if (elements[3][5] >= 20 && elements[3][5] < elements[3][6]) {
                elements[3][7] = 0;
            } else if (elements[3][5] >= elements[3][6]) {
                elements[3][7] = 2;
                elements[3][9] = 0;
                elementDone = true;
            }
            drawClippedImage(g, scrollX + elements[3][1], scrollY + elements[3][2], objectImages[3], elements[3][7] * elements[3][3], 0, elements[3][3], elements[3][4]);
            if (actionPressed) {
                // Column 8 is 0, so a shot is right only during ticks 20 to 199.
                if (elements[3][7] == elements[3][8]) {
                    drawFocusFrame(g, 3, true);
                } else {
                    drawFocusFrame(g, 3, false);
                }
            }

        } else {
            elements[3][10] = 0;
        }
    }

    /**
     * The socks' spot is at world (235, 330) and is 15 wide; their counter has no cap.
     */
    private void drawSocks(Graphics g) {
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;
        markOffsetX = 40;
        markOffsetY = 10;
        if (elements[8][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 235),
                (scrollY + 300 + hudHeight),
                15,
                10)) {

            activeElement = 8;

            if (!scrolling) {
                elements[8][5]++;
            }
            elements[8][10] = 1;
            if (elements[8][9] == 1) {
                g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                paused = true;
                elementDone = false;
            } else {
                paused = false;
            }
            // Timeout at 260, which comes after the finishing branch at 250 has already run.
            if (elements[8][5] == 260) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            // While counting up to 250 the socks rise 10 per frame while their y is above 330;
            // from the table's 340 that is a single step.
            if (elements[8][5] >= 0 && elements[8][5] < elements[8][6]) {
                if (elements[8][2] > 300 + hudHeight) {
                    elements[8][2] -= 10;
                }
            } else if (elements[8][5] >= elements[8][6] && !actionPressed) {
                elements[8][2] = 330 + hudHeight;
                elements[8][9] = 0;
                elementDone = true;
            }
            g.drawImage(objectImages[8], scrollX + elements[8][1], scrollY + elements[8][2], 20);
            if (actionPressed) {
                // Column 8 is 2 in the table, so a pending shot here is judged right; with any
                // other value drawFocusFrame would not be called.
                if (elements[8][8] == 2) {
                    showHint = true;
                    drawFocusFrame(g, 8, true);
                }
            }
        } else {
            elements[8][10] = 0;
        }
    }
    /**
     * Holds 2 while the bird is in its flying phase and 1 otherwise; drawBird uses it to judge a
     * shot. Being static, it keeps its last value between frames.
     */
    private static int spriteState = 0;

    /**
     * The bird's spot is at world (102, 89), tested against half the cursor image's size; its
     * counter is capped at 400.
     */
    private void drawBird(Graphics g) {
        markOffsetX = 40;
        markOffsetY = 10;
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;

        if (elements[4][12] == 0 && hitTest(cursorX,
                (cursorY),
                (cursorImage.getWidth() / 2),
                (cursorImage.getHeight() / 2),
                (scrollX + 122 - 20),
                (scrollY + 79 + hudHeight - 20),
                10,
                10)) {
            activeElement = 4;
            if (!scrolling) {
                if (elements[4][5] < 400) {
                    elements[4][5]++;
                }
            }
            elements[4][10] = 1;
            if (elements[4][9] == 1) {
                g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                paused = true;
                elementDone = false;
            } else {
                paused = false;
            }
            // Timeout at 80, which is reached after the bird has already finished at 72.
            if (elements[4][5] == 80) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            // Ticks 0 to 19 play frames 0 and 1 in place. Ticks 20 to 71 move the bird through
            // fixed points, starting at (8, 125), with spriteState 2 during ticks 30 to 59. From
            // 72 the bird stops being a target, clears column 11, and is no longer drawn.
            if (elements[4][5] >= 0 && elements[4][5] < 10) {
                elements[4][7] = 0;
                spriteState = 1;
            }
            if (elements[4][5] >= 10 && elements[4][5] < 20) {
                elements[4][7] = 1;
                spriteState = 1;
            }
            if (elements[4][5] >= 20 && elements[4][5] < 30) {
                elements[4][7] = 2;
                elements[4][1] = 8;
                elements[4][2] = 125;
                spriteState = 1;
            }
            if (elements[4][5] >= 30 && elements[4][5] < 40) {
                spriteState = 2;
                elements[4][7] = 0;
                elements[4][1] = 45;
                elements[4][2] = 107;
            } else if (elements[4][5] >= 40 && elements[4][5] < 50) {
                spriteState = 2;
                elements[4][7] = 1;
                elements[4][1] = 83;
                elements[4][2] = 93;
            } else if (elements[4][5] >= 50 && elements[4][5] < 60) {
                elements[4][7] = 2;
                spriteState = 2;
                elements[4][1] = 127;
                elements[4][2] = 73;
            } else if (elements[4][5] >= 60 && elements[4][5] < 70) {
                spriteState = 1;
                elements[4][7] = 0;
                elements[4][1] = 161;
                elements[4][2] = 42;
            } else if (elements[4][5] >= 70 && elements[4][5] < 72) {
                spriteState = 1;
                elements[4][7] = 1;
                elements[4][1] = 180;
                elements[4][2] = 28;
            } else if (elements[4][5] >= 72) {
                elements[4][9] = 0;
                elements[4][11] = 0;
            }
            if (elements[4][5] >= 72) {
                elementDone = true;
            } else {
                drawClippedImage(g, scrollX + elements[4][1], scrollY + elements[4][2], objectImages[4], elements[4][7] * elements[4][3], 0, elements[4][3], elements[4][4]);
            }
            if (actionPressed) {
                // The shot is right only while spriteState is 2, that is during ticks 30 to 59.
                if (spriteState == 2) {
                    drawFocusFrame(g, 4, true);
                } else {
                    drawFocusFrame(g, 4, false);
                }
            }
        } else {
            elements[4][10] = 0;
        }
    }

    /**
     * The viewfinder is portrait here, so its size and the mark offsets swap. The spot is at world
     * (329, 130), and a column 9 of -1 marks the target.
     */
    private void drawShutter(Graphics g) {
        clipX = cursorX - 40;
        clipY = cursorY - 70;
        clipWidth = 95;
        clipHeight = 159;
        markOffsetX = 10;
        markOffsetY = 40;
        if (elements[9][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 329),
                (scrollY + 100 + hudHeight),
                10,
                10)) {
            System.out.println(" In drawShutter >>>>" + elements[9][5]);
            activeElement = 9;
            elements[9][10] = 1;
            if (elements[9][9] == -1) {
                g.drawImage(objectImages[10], cursorX - 40, cursorY - 70, 0);
                paused = true;
                activeElement = 9;
                elementDone = false;
            } else {
                paused = false;
            }
            if (!scrolling) {
                if (elements[9][5] < elements[9][6]) {
                    elements[9][5]++;
                }
            }
            // Timeout at 149, one tick before the limit of 150.
            if (elements[9][5] == 149) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            // Before the limit the shutter shows frame 2 and slides up 5 per frame while y is at
            // least 5, from 77 down to 2. At 150 it snaps back to 97, frame 0, and stops being a
            // target.
            if (elements[9][5] >= 0 && elements[9][5] < elements[9][6]) {
                elements[9][7] = 2;
                if (elements[9][2] >= 5) {
                    elements[9][2] -= 5;
                }
            } else if (elements[9][5] >= elements[9][6]) {
                elements[9][2] = 67 + hudHeight;
                elements[9][9] = 0;
                elements[9][7] = 0;
                elementDone = true;
            }
            // The clip limits the shutter to the shutter window's area, extended 10 pixels upward.
            g.setClip(layerX[bgShutterWindow] + scrollX, layerY[bgShutterWindow] - 10 + scrollY, backgroundImages[bgShutterWindow].getWidth(), backgroundImages[bgShutterWindow].getHeight() + 10);
            g.drawImage(objectImages[9], scrollX + elements[9][1], scrollY + elements[9][2], 20);
            g.setClip(0, 0, screenWidth, screenHeight);
            if (actionPressed) {
                // A shot is right only while the frame is 2, that is before the limit.
                if (elements[9][7] == 2) {
                    drawFocusFrame(g, 9, true);
                } else {
                    drawFocusFrame(g, 9, false);
                }
            }

        } else {
            elements[9][10] = 0;
        }
    }

    /**
     * The balloon's spot is at world (165, 150). Its counter stops while the viewfinder is open,
     * and its timeout at 89 is checked before the increment up to the cap of 90.
     */
    private void drawBalloon(Graphics g) {
        clipX = cursorX - 40;
        clipY = cursorY - 70;
        clipWidth = 95;
        clipHeight = 159;
        markOffsetX = 10;
        markOffsetY = 40;
        if (elements[1][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 165),
                (scrollY + 120 + hudHeight),
                10,
                10)) {
            activeElement = 1;
            elements[1][10] = 1;
            if (elements[1][9] == -1) {
                g.drawImage(objectImages[10], cursorX - 40, cursorY - 70, 0);
                paused = true;
                activeElement = 1;
                elementDone = false;
            } else {
                paused = false;
            }
            System.out.println(" EArray[E_BALLOON][E_FR_COUNTER]>>>> " + elements[1][5]);
            if (elements[1][5] == 89) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            if (!scrolling && !zoomActive) {
                if (elements[1][5] < elements[1][6]) {
                    elements[1][5]++;
                }
            }
            // Frame 2 is set when the balloon's world y span lies inside the viewfinder's
            // screen-space rows; this value only matters for the idle pose, because the sprite
            // below is always drawn from offset 0.
            if (elements[1][2] > clipY && elements[1][2] + elements[1][4] < clipY + clipHeight) {
                elements[1][7] = 2;
            }
            // The first branch covers ticks 0 to 89, so the second branch runs only at 90. There
            // the balloon keeps rising until it is 93 pixels above the world top, and it stops
            // being a target.
            if (elements[1][5] >= 0 && elements[1][5] < elements[1][6]) {
                if (elements[1][2] > -(elements[1][4]) && !zoomActive) {
                    elements[1][2] -= 5;
                }
            } else if (elements[1][5] >= 63) {
                elements[1][7] = 1;
                if (elements[1][2] > -(elements[1][4])) {
                    elements[1][2] -= 5;
                }
                elements[1][9] = 0;
                elements[1][11] = 0;
                elementDone = true;

            }
            drawClippedImage(g, scrollX + elements[1][1], scrollY + elements[1][2], objectImages[1], 0, 0, elements[1][3], elements[1][4]);
            // drawFocusFrame only acts while a shot is pending. The shot is wrong when taken
            // before tick 47 or after tick 61, and right in between; tick 50, for example, gives
            // right.
            if ((actionPressed && elements[1][5] < 47) || elements[1][5] > 61) {
                drawFocusFrame(g, 1, false);
            } else {
                drawFocusFrame(g, 1, true);
            }
        } else {
            elements[1][10] = 0;
        }
    }

    /**
     * The car's spot is at world (225, 235). Its counter is capped at its limit of 50, and at 49
     * it both uses a timeout slot and sets elementDone.
     */
    private void drawCar(Graphics g) {
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;
        markOffsetX = 40;
        markOffsetY = 10;
        if (elements[2][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 290 - 65),
                (scrollY + 185 + hudHeight + 20),
                10,
                10)) {
            activeElement = 2;
            elements[2][10] = 1;
            if (elements[2][9] == 1) {
                g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                paused = true;
                activeElement = 2;
                elementDone = false;
            } else {
                paused = false;
            }
            if (!scrolling) {
                if (elements[2][5] < elements[2][6]) {
                    elements[2][5]++;
                }
            }
            System.out.println(" EArray[E_CAR][E_FR_COUNTER]>>>>> " + elements[2][5]);
            if (elements[2][5] == 49) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
                elementDone = true;
            }
            // Before the limit the car drives right 10 per frame from 50 and parks at 160, the
            // first value not below 155. From the limit it drives on until x reaches 580, off the
            // world, and stops being a target. carFrame cycles 1, 2, 3 while the car moves.
            if (elements[2][5] >= 0 && elements[2][5] < elements[2][6]) {
                if (elements[2][1] < 155) {
                    elements[2][1] += 10;
                    if (carFrame > 2) {
                        carFrame = 0;
                    }
                    carFrame++;
                } else {
                    carFrame = -1;
                }
                elements[2][7] = 1;
            } else if (elements[2][5] >= elements[2][6]) {
                elements[2][7] = 0;
                if (elements[2][1] < gameWidth + 100) {
                    elements[2][1] += 10;
                    if (carFrame > 2) {
                        carFrame = 0;
                    }
                    carFrame++;
                } else {
                    carFrame = -1;
                }
                elements[2][9] = 0;
                elements[2][11] = 0;
                elementDone = true;
            }
            g.drawImage(objectImages[2], scrollX + elements[2][1], scrollY + elements[2][2], 20);
            // holdCounter counts 0 to 5 and the wheels are drawn only on the frame it reaches 5,
            // so they appear on one frame in six. Wheel frames 1 to 3 select thirds 0 to 2 of the
            // wheel image.
            if (carFrame != -1) {
                if (holdCounter < 5) {
                    holdCounter++;
                } else {
                    drawClippedImage(g, scrollX + elements[2][1] + 105, scrollY + elements[2][2] + 33, carWheelImage, (carFrame - 1) * (carWheelImage.getWidth() / 3), 0, (carWheelImage.getWidth() / 3), carWheelImage.getHeight()); //right wheel
                    drawClippedImage(g, scrollX + elements[2][1] + 20, scrollY + elements[2][2] + 33, carWheelImage, (carFrame - 1) * (carWheelImage.getWidth() / 3), 0, (carWheelImage.getWidth() / 3), carWheelImage.getHeight()); //left wheel
                    holdCounter = 0;
                }
            }
            if (actionPressed) {
                // A shot is wrong only in the first 8 ticks while frame 1 is shown, as the car
                // drives in; later it is right.
                if (elements[2][5] < 8 && (elements[2][7] == 1)) {
                    drawFocusFrame(g, 2, false);
                } else {
                    drawFocusFrame(g, 2, true);
                }
            }
        } else {
            elements[2][10] = 0;
        }
    }

    /**
     * The kite's spot is at world (70, 74). The counter is capped at 110, with a timeout at 100,
     * the same tick at which the kite stops being a target.
     */
    private void drawKite(Graphics g) {
        clipX = cursorX - 70;
        clipY = cursorY - 40;
        clipWidth = 159;
        clipHeight = 95;
        markOffsetX = 40;
        markOffsetY = 10;

        if (elements[5][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 58 + 12),
                (scrollY + 44 + hudHeight),
                10,
                10)) {
            activeElement = 5;
            elements[5][10] = 1;
            if (elements[5][9] == 1) {
                g.drawImage(objectImages[11], cursorX - 70, cursorY - 40, 0);
                paused = true;
                activeElement = 5;
                elementDone = false;
            } else {
                paused = false;
            }
            if (!scrolling) {
                if (elements[5][5] < 110) {
                    elements[5][5]++;
                }
            }
            if (elements[5][5] == 100) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            // The frame runs 0, 1, 1, 0, 1, 0 in 10-tick bands, as the full version's kite does.
            // Ticks 60-69 match no branch, so the frame keeps the 0 set for ticks 50-59.
            if (elements[5][5] >= 0 && elements[5][5] < 10) {
                elements[5][7] = 0;
            } else if (elements[5][5] >= 10 && elements[5][5] < 20) {
                elements[5][7] = 1;
            } else if (elements[5][5] >= 20 && elements[5][5] < 30) {
                elements[5][7] = 1;
            } else if (elements[5][5] >= 30 && elements[5][5] < 40) {
                elements[5][7] = 0;
            } else if (elements[5][5] >= 40 && elements[5][5] < 50) {
                elements[5][7] = 1;
            } else if (elements[5][5] >= 50 && elements[5][5] < 60) {
                elements[5][7] = 0;
            } else if (elements[5][5] >= 70 && elements[5][5] < 80) {
                elements[5][7] = 1;
            } else if (elements[5][5] >= 80 && elements[5][5] < 90) {
                elements[5][7] = 0;
            } else if (elements[5][5] >= 90 && elements[5][5] < 100) {
                elements[5][7] = 1;
            } else if (elements[5][5] == 100) {
                elements[5][9] = 0;
                elementDone = true;

            }
            drawClippedImage(g, scrollX + elements[5][1], scrollY + elements[5][2], objectImages[5], elements[5][7] * elements[5][3], 0, elements[5][3], elements[5][4]);
            if (actionPressed) {
                // Any pending shot at the kite is judged right.
                drawFocusFrame(g, 5, true);
            }
        } else {
            elements[5][10] = 0;
        }
    }

    /**
     * The old lady uses the portrait viewfinder. Her spot is at world (385, 257), and her counter
     * runs to the limit of 100, with a timeout at 99.
     */
    private void drawOldLady(Graphics g) {
        clipX = cursorX - 40;
        clipY = cursorY - 70;
        clipWidth = 95;
        clipHeight = 159;
        markOffsetX = 10;
        markOffsetY = 40;
        if (elements[6][12] == 0 && hitTest(cursorX,
                (cursorY),
                (10),
                (10),
                (scrollX + 385),
                (scrollY + 227 + hudHeight),
                10,
                10)) {
            activeElement = 6;
            elements[6][10] = 1;
            if (elements[6][9] == -1) {
                g.drawImage(objectImages[10], cursorX - 40, cursorY - 70, 0);
                paused = true;
                activeElement = 6;
                elementDone = false;
            } else {
                paused = false;
            }
            if (!scrolling) {
                if (elements[6][5] < elements[6][6]) {
                    elements[6][5]++;
                }
            }
            if (elements[6][5] == 99) {
                if (resultIndex == -1) {
                    resultIndex++;
                } else {
                    resultIndex++;
                    resultFlags[resultIndex] = false;
                    missCount++;
                }
            }
            // Frame 0 for ticks 0 to 9, frame 1 for 10 to 49, then frame 0 again until 100, where
            // she stops being a target.
            if (elements[6][5] >= 0 && elements[6][5] < 10) {
                elements[6][7] = 0;
            } else if (elements[6][5] >= 10 && elements[6][5] < 50) {
                elements[6][7] = 1;
            } else if (elements[6][5] >= 50 && elements[6][5] < elements[6][6]) {
                elements[6][7] = 0;
            } else if (elements[6][5] >= elements[6][6]) {
                elements[6][7] = 0;
                elements[6][9] = 0;
                elementDone = true;
            }
            if (elements[6][7] != 1) {
                drawClippedImage(g, scrollX + elements[6][1], scrollY + elements[6][2], objectImages[6], 0, 0, elements[6][3], elements[6][4]);
            }
            // A 36x36 patch is cleared by redrawing the door wall under it, and then oldLadyImage is
            // drawn there.
            if (elements[6][7] == 1) {
                drawClippedImage(g, scrollX + elements[6][1], scrollY + elements[6][2], objectImages[6], 0, 0, elements[6][3], elements[6][4]);
                g.setClip(scrollX + (elements[6][1] + 15) + hudHeight, scrollY + elements[6][2], 36, 36);
                g.drawImage(backgroundImages[bgDoorWall], layerX[bgDoorWall] + scrollX, layerY[bgDoorWall] + scrollY, 20);
                g.drawImage(oldLadyImage, scrollX + (elements[6][1] + 15) + hudHeight, scrollY + elements[6][2], 20);
                g.setClip(0, 0, screenWidth, screenHeight);
            }
            if (actionPressed) {
                // Column 8 is 1, so a shot is right only during ticks 10 to 49.
                if (elements[6][7] == (elements[6][8])) {
                    drawFocusFrame(g, 6, true);
                } else {
                    drawFocusFrame(g, 6, false);
                }
            }
        } else {
            elements[6][10] = 0;
        }
    }

    /**
     * Key 5 alternates roles. With no viewfinder open it starts a shot at the active element. With
     * the viewfinder open it closes it and retires that element: the counter jumps to the limit,
     * the target state clears, and column 12 makes every later hit test skip the row.
     */
    public final void keyPressed(int keyCode) {
        if (keyCooldown > 0) {
            keyCooldown--;
        }
        try {
            if (keyCode == -7) {
                GameHost.setState(GameHost.STATE_PAUSE);
                MidiPlayer.stopMusic();
            }
            // This test comes before the shot test so that one press only closes the viewfinder,
            // since the shot test requires zoomActive to be false.
            if (keyCode == Canvas.KEY_NUM5 && zoomActive) {
                actionPressed = false;
                zoomActive = false;
                showHint = false;
                scrolling = false;
                paused = false;
                if (activeElement != -1) {
                    elements[activeElement][5] = elements[activeElement][6];
                    elements[activeElement][9] = 0;
                    elements[activeElement][12] = 1;
                    activeElement = -1;
                }
            } else if (keyCode == Canvas.KEY_NUM5 && !zoomActive && !elementDone && activeElement != -1) {
                System.out.println(" ELEMENT>>>> " + activeElement);
                actionPressed = true;
                // Claims the next result slot, which drawFocusFrame fills in; for example the
                // first shot moves resultIndex from -1 to 0. The clamp holds it at 10 within the
                // 12 slots.
                resultIndex++;
                if (resultIndex > 9) {
                    resultIndex = 10;
                }
            }
            // Arrow codes -1 to -4 and keypad 2, 4, 6 and 8 set the direction only when no target
            // is under the cursor.
            if (!paused) {

                if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
                    moveDirection = 4;
                }
                if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
                    moveDirection = 3;
                }
                if (keyCode == -2 || keyCode == Canvas.KEY_NUM8) {
                    moveDirection = 2;
                }
                if (keyCode == -1 || keyCode == Canvas.KEY_NUM2) {
                    moveDirection = 1;
                }

            }
        } catch (Exception e) {
            System.out.println(" ERROR AT PhotoClickKeyPressed " + e.toString());
        }
    }

    /**
     * Acts only while a shot is pending on a hovered row. It blacks out the four bands around the
     * viewfinder, above, right, left and below, each under its own clip. It then draws a 3-pixel
     * white border inside the frame. For example, a cursor at (100, 120) gives a landscape frame
     * at (30, 80), sized 159 by 95.
     */
    private void drawFocusFrame(Graphics g, int element, boolean result) {
        if (actionPressed && elements[element][10] == 1) {
            // Setting both flags here freezes element counters and the clock, and makes the next
            // key 5 close the viewfinder.
            scrolling = true;
            g.setColor(0);
            g.setClip(0, 0, screenWidth, clipY);
            g.fillRect(0, 0, screenWidth, clipY);
            g.setClip(clipX + clipWidth, clipY, screenWidth, clipHeight);
            g.fillRect(clipX + clipWidth, clipY, screenWidth, clipHeight);
            g.setClip(0, clipY, clipX, clipHeight);
            g.fillRect(0, clipY, clipX, clipHeight);
            g.setClip(0, clipY + clipHeight, screenWidth, screenHeight);
            g.fillRect(0, clipY + clipHeight, screenWidth, screenHeight);
            g.setClip(clipX - 5, clipY - 5, (clipWidth + 10), (clipHeight + 10));
            g.setColor(0xffffff);
            g.drawRect(clipX + 1, clipY + 1, (clipWidth - 2), (clipHeight - 2));
            g.drawRect(clipX + 2, clipY + 2, (clipWidth - 4), (clipHeight - 4));
            g.drawRect(clipX + 3, clipY + 3, (clipWidth - 6), (clipHeight - 6));

            zoomActive = true;
            // The verdict is written on every frame while the viewfinder is open. The mark sits at
            // the frame's centre plus the handler's offsets: the right half of markImage for true,
            // the left half for false.
            if (result) {
                resultFlags[resultIndex] = true;
                drawClippedImage(g, clipX + (clipWidth / 2) + markOffsetX, clipY + (clipHeight / 2) + markOffsetY, markImage, markImage.getWidth() / 2, 0, markImage.getWidth(), markImage.getHeight());
            } else {
                resultFlags[resultIndex] = false;
                drawClippedImage(g, clipX + (clipWidth / 2) + markOffsetX, clipY + (clipHeight / 2) + markOffsetY, markImage, 0, 0, (markImage.getWidth() / 2), markImage.getHeight());
            }
            // drawClippedImage has already restored the full-screen clip, so the prompt is not
            // limited to the frame.
            if (showHint) {
                TextRenderer.drawString(g, "PRESS 5", screenWidth / 2 - 35, screenHeight - 80, 0);
            } else {
                TextRenderer.drawString(g, "PRESS 5", screenWidth / 2 - 20, screenHeight - 15, 0);
            }
        }
    }

    /**
     * Loads the mark image the first time it is needed and then draws one 8 by 7 HUD mark per used
     * slot, 9 pixels apart from x 56; slot 3, for example, lands at x 83.
     */
    private void drawResultMarks(Graphics g) {
        try {
            if (markImage == null) {
                markImage = Image.createImage("/photoclick/wrong_right_mark_.png");
            }
        } catch (Exception e) {
            System.out.println(" error in creating image " + e);
        }
        try {
            for (int i = 0; i <= resultIndex; i++) {
                if (resultFlags[i] == true) {
                    drawClippedImage(g, i * 9 + 56, 14, rightWrong_Img, 0, 0, 8, 7); // right mark
                } else if (resultFlags[i] == false) {
                    drawClippedImage(g, i * 9 + 56, 14, rightWrong_Img, 8, 0, 8, 7); // wrong mark
                }
            }
        } catch (Exception e) {
            System.out.println(" error in drawrightwrong>>> " + e);
        }

    }

    /**
     * Draws the horizontal band of an image that starts at offSetX, clipped to width and height at
     * the given screen point, then restores the full-screen clip. For example, offset 92 with
     * width 46 shows columns 92 to 137. A null image only resets the clip, and exceptions are
     * ignored.
     */
    private static void drawClippedImage(Graphics graphics, int scrX, int scrY, Image tempImage, int offSetX, int offSetY, int width, int height) {
        try {
            graphics.setClip(scrX, scrY, width, height);
            if (tempImage != null) {
                graphics.drawImage(tempImage, scrX - offSetX, scrY, 20);
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
        }
    }

    /**
     * Overlap test with strict inequalities, so rectangles that only touch do not count. For
     * example, a 10 by 10 box at (100, 120) against a target at (105, 125) gives 110 > 105, 100 <
     * 115, 130 > 125 and 120 < 135, which is a hit.
     */
    private static boolean hitTest(int srcX,
            int srcY,
            int srcW,
            int srcH,
            int dstX,
            int dstY,
            int dstW,
            int dstH) {
        if ((srcX + srcW > dstX)
                && (srcX < (dstX + dstW))
                && (srcY + srcH > dstY)
                && (srcY < (dstY + 10))) {
            return true;
        }

        return false;
    }
}
