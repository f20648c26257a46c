/*
 * Runs a side-scrolling room-cleaning mini-game drawn with MIDP Graphics: a hand cursor moves over
 * a scene several screens wide, and pressing select over an item marks it cleaned. Each frame goes
 * through drawQuickCleanGame, which paints the tiled background and every row of elementArray
 * shifted by main_X, advances a one-second counter, draws the time and items-left readouts and
 * then the cursor. Key presses arrive in cleanKeyPressed, which moves the cursor sideways in
 * 10-pixel steps or scrolls the scene, starts vertical glides that drawElements carries out frame
 * by frame, and calls checkElementCollision on select. Win, loss, pause and menu changes are
 * passed to canvas through changeGameState.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen size, scroll offset, cursor position, elementArray and canvas are static, so they are
 * shared by every instance; constructing a new instance overwrites them for all. canvas is read
 * but never assigned in this class.
 */
public class QuickClean {

    /**
     * Set by the constructor and used by clipImage to restore a full-screen clip after each
     * clipped draw.
     */
    public static int width;
    public static int height;
    /**
     * Horizontal scroll offset added to every element's X and to the background tiles; more
     * negative values show scenery further right.
     */
    public static int main_X;
    public static int main_Y;
    /**
     * Scroll limits checked by cleanKeyPressed. With width 240 in mode 0 (MIN -240, MAX -480),
     * right presses scroll from -240 until main_X first drops below -480, i.e. to -490, and left
     * presses scroll back until main_X reaches at least -240.
     */
    public static int MIN_BOUNDRY;
    public static int MAX_BOUNDRY;
    /**
     * Read only by drawMssgScreen to place the message text.
     */
    public static int WIDTH;
    public static int HEIGHT;
    public static gameCanvas canvas;
    /**
     * Each image is loaded once by loadQuickCleanImages; each load is guarded by a null check, so
     * repeat calls only load what is still missing.
     */
    Image ball = null;
    Image allBG = null;
    Image bathroomBg = null;
    Image bed = null;
    Image cage = null;
    Image chair = null;
    Image chair_1 = null;
    Image commode = null;
    Image curtain = null;
    Image door = null;
    Image drawer = null;
    Image frame = null;
    Image fridge = null;
    Image pot = null;
    Image swing = null;
    Image tv = null;
    Image gamecd = null;
    Image bucket = null;
    Image dustbin = null;
    
    Image wall_furniture = null;
    Image d_table = null;
    Image wall_paper = null;
    Image mat = null;
    Image table = null;
    Image window = null;
    Image drawer_big = null;

    Image handCursor = null;
    /**
     * Column indices into each elementArray row.
     */
    final static int ELEMENT_TYPE = 0;
    final static int ELEMENT_X = 1;
    final static int ELEMENT_Y = 2;
    final static int ELEMENT_WIDTH = 3;
    final static int ELEMENT_HEIGHT = 4;
    final static int ELEMENT_FR_COUNTER = 5;
    final static int ELEMENT_FRAME = 6;
    final static int ELEMENT_STATE = 7;
    /**
     * Each row is {type, x, y, width, height, frame counter, frame, state}. Type selects the image
     * in drawElements, x is in scene coordinates before main_X is added, and state 0 means not yet
     * cleaned while 1 means cleaned. Only types 11 and 21 read the counter and frame columns as
     * animation counters. The rows for types 13 to 20 start with state 1 and zero or partial
     * sizes; resetcleanGame sets every state 1 back to 0.
     */
    public static int[][] elementArray = {
        {13, 46, 85, 0, 0, 9, 0, 1},
        {14, 37, 170, 0, 0, 9, 0, 1},
        {15, 250, 54, 0, 0, 0, 0, 1},
        {16, 241, 206, 0, 0, 0, 0, 1},
        {17, 263, 219, 0, 0, 0, 0, 1},
        {18, 509, 70, 0, 9, 0, 0, 1},
        {19, 746, 147, 0, 0, 9, 0, 1},
        {20, 722, 245, 0, 0, 9, 0, 1},


        {0, 523, 200, 171, 60, 0, 0, 0},
        {1, 619, 264, 60, 46, 1, 0, 0},
        {2, 655, 147, 64, 71, 2, 0, 0},
        {3, 44, 218, 89, 50, 3, 0, 0},
        {4, 989, 141, 80, 95, 4, 0, 0},
        {5, 542, 69, 125, 109, 5, 0, 0},
        {6, 169, 85, 66, 112, 6, 0, 0},
        {7, 241, 153, 37, 68, 7, 0, 0},
        {8, 874, 82, 40, 70, 8, 0, 0},
        {9, 0, 158, 50, 75, 9, 0, 0},
        {10, 281, 256, 56, 10, 9, 0, 0},
        {11, 408, 54, 59, 142, 9, 0, 0},
        {12, 751, 92, 82, 46, 9, 0, 0},
        {21, 1090, 129, 20, 20, 0, 0, 0},
        {22, 1098, 261, 97, 60, 0, 0, 0},
        {23, 809, 266, 104, 45, 0, 0, 0},};
    /**
     * When true, drawQuickCleanGame draws only the message chosen by MESSAGE_ID, and the timer and
     * cursor are not updated.
     */
    static boolean drawMssgScreen = false;
    rakshitautotext ra;
    static int MESSAGE_ID = 0;
    final static int MESSAGE_TIME_OVER = 1;
    final static int MESSAGE_LEVEL_UP = 2;
    /**
     * endTime and startTime are millisecond stamps used only to advance mySecond, the count of
     * whole seconds elapsed in this run.
     */
    long endTime = 0;
    long startTime = 0;
    int mySecond = 0;
    /**
     * Two decimal digits of the items-left count, tens first; a count of 16 gives {1, 6}. Only
     * values 0 to 99 split cleanly into two digits.
     */
    int[] itemsLeftDigits = {0, 0};
    int[] itemsCleanedDigits = {0, 0};
    //    ################################################################################
    //    ###############  VARIABLE REQUIRED FOR GAME PLAY      ##########################
    //    ################################################################################
    public boolean moveCursorRight = false;
    public boolean moveCursorLeft = false;
    public boolean moveCursorDown = false;
    public boolean moveCursorUp = false;
    /**
     * Frames elapsed in the current vertical glide; shared by up and down moves.
     */
    public int movementController = 0;
    public static int cursor_X;
    public static int cursor_Y;
    /**
     * Pixels per frame of the current vertical glide. Up and down keys reset it to MOVEMENT, each
     * glide lowers it by 1 when it ends, and every key press lowers it by 1 first.
     */
    int max_movement = 5;
    int MOVEMENT = 3;
    /**
     * Cleaned count, target for the selected mode, and time limit in seconds.
     */
    int TOTAL_ELEMENT_CLEANED = 0;
    int ELEMENTS_TO_CLEAN = 0;
    int TOTAL_TIME = 0;
    //    ################################################################################
    //    ###############    CONSTRUCTOR PASS TWO ARGUMENTS       ##########################
    //    ################################################################################

    public QuickClean(int w, int h) {
        // Images load and resetcleanGame runs before the mode switch, so the mode's values for
        // main_X and the limits are the ones that remain. An unmatched mode leaves the static
        // limits from any earlier instance and the counts at 0.
        width = w;
        height = h;
        ra = new rakshitautotext(width, height);
        loadQuickCleanImages();
        resetcleanGame();

        switch (gameCanvas.modeSelected) {
            case 0:
                // Modes 0 and 1 start and stop left scrolling at one screen in; mode 2 lets the
                // scene scroll back to main_X 0 and right to four screens in.
                MIN_BOUNDRY = -width;
                MAX_BOUNDRY = -2 * width;
                ELEMENTS_TO_CLEAN = 6;
                TOTAL_TIME = 25;
                main_X = -width;
                break;
            case 1:
                MIN_BOUNDRY = -width;
                MAX_BOUNDRY = -3 * width;
                ELEMENTS_TO_CLEAN = 10;
                TOTAL_TIME = 30;
                main_X = -width;
                break;
            case 2:
                MIN_BOUNDRY = 0;
                MAX_BOUNDRY = -4 * width;
                ELEMENTS_TO_CLEAN = 16;
                TOTAL_TIME = 40;
                main_X = -width;
                break;
            default:
                break;
        }
    }
    //    ################################################################################
    //    ############### RESET VALUE BEFORE START THE GAME  ..###########################
    //    ################################################################################

    public void resetcleanGame() {
        // Resets the cleaned count, the seconds counter, the cursor to (10, 10) and the scroll to
        // one screen in. Animation counters, max_movement, the glide flags and startTime keep
        // their values.
        TOTAL_ELEMENT_CLEANED = 0;
        mySecond = 0;
        cursor_X = 10;
        cursor_Y = 10;
        main_X = -width;
        for (int i = 0; i < elementArray.length; i++) {

            // Sets every row that is in state 1 back to 0, scenery rows included.
            if (elementArray[i][7] == 1) {
                elementArray[i][7] = 0;
            }
        }

    }

    //    ################################################################################
    //    ###############    LOADING IMAGES FOR GAME STARTING       ######################
    //    ################################################################################
    public void loadQuickCleanImages() {
        // One try block covers every load, so the first failure skips all images after it and
        // leaves them null; the error is only printed.
        try {
            if (allBG == null) {
                allBG = (Image.createImage("/quickClean/bg.png"));
            }
            if (bathroomBg == null) {
                bathroomBg = (Image.createImage("/quickClean/bathroomBg.png"));
            }
            if (bed == null) {
                bed = (Image.createImage("/quickClean/bed.png"));
            }
            if (cage == null) {
                cage = (Image.createImage("/quickClean/cage.png"));
            }
            if (chair == null) {
                chair = (Image.createImage("/quickClean/chair.png"));
            }
            if (chair_1 == null) {
                chair_1 = (Image.createImage("/quickClean/chair_1.png"));
            }
            if (commode == null) {
                commode = (Image.createImage("/quickClean/commode.png"));
            }
            if (curtain == null) {
                curtain = (Image.createImage("/quickClean/curtain.png"));
            }
            if (door == null) {
                door = (Image.createImage("/quickClean/door.png"));
            }
            if (drawer == null) {
                drawer = (Image.createImage("/quickClean/drawer.png"));
            }
            if (frame == null) {
                frame = (Image.createImage("/quickClean/frame.png"));
            }
            if (fridge == null) {
                fridge = (Image.createImage("/quickClean/fridge.png"));
            }
            if (pot == null) {
                pot = (Image.createImage("/quickClean/pot.png"));
            }
            if (swing == null) {
                swing = (Image.createImage("/quickClean/swing.png"));
            }
            if (tv == null) {
                tv = (Image.createImage("/quickClean/tv.png"));
            }
            if (bucket == null) {
                bucket = (Image.createImage("/quickClean/bucket.png"));
            }
            if (dustbin == null) {
                dustbin = (Image.createImage("/quickClean/dustbin.png"));
            }
            if (gamecd == null) {
                gamecd = (Image.createImage("/quickClean/gamecd.png"));
            }
            if (wall_furniture == null) {
                wall_furniture = (Image.createImage("/quickClean/wall_furniture.png"));
            }
            if (d_table == null) {
                d_table = (Image.createImage("/quickClean/d_table.png"));
            }
            if (wall_paper == null) {
                wall_paper = (Image.createImage("/quickClean/wall_paper.png"));
            }
            if (mat == null) {
                mat = (Image.createImage("/quickClean/mat.png"));
            }
            if (table == null) {
                table = (Image.createImage("/quickClean/table.png"));
            }
            if (window == null) {
                window = (Image.createImage("/quickClean/window.png"));
            }
            if (drawer_big == null) {
                drawer_big = (Image.createImage("/quickClean/drawer_big.png"));
            }
            if (handCursor == null) {
                handCursor = (Image.createImage("/quickClean/handCursor.png"));
            }

        } catch (Exception e) {
            System.out.println("ERROR AT LOAD loadQuickCleanImages IMAGES" + e.toString());
        }
    }
    //################################################################################
    //#################     DRAWING  MESSAGE SCREEN      ##############################
    //#################    DRAWMESSAGE END OF THE LEVEL  ##############################
    //################################################################################

    public void drawMssgScreen(Graphics g) {
        // Clears to black, then for either known message stacks copies of canvas.loading_wall down
        // the screen at multiples of its height before drawing the text; any other MESSAGE_ID
        // leaves a black screen. The LSK branch of cleanKeyPressed dismisses these messages.
        try {
            g.setColor(0x000000);
            g.fillRect(0, 0, width, height);
            switch (MESSAGE_ID) {
                case MESSAGE_TIME_OVER:
                    for (int i = 0; i < height; i++) {
                        g.drawImage(canvas.loading_wall, 0, i * canvas.loading_wall.getHeight(), Graphics.TOP | Graphics.LEFT);
                    }
                    canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "TIME OVER");
                    break;
                case MESSAGE_LEVEL_UP:
                    for (int i = 0; i < height; i++) {
                        g.drawImage(canvas.loading_wall, 0, i * canvas.loading_wall.getHeight(), Graphics.TOP | Graphics.LEFT);
                    }
                    canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "LEVEL UP");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawMssgScreen " + e.toString());
        }
    }
    //################################################################################
    //#################     DRAWING  GAME SCREEN      ################################
    //################################################################################

    public void drawQuickCleanGame(Graphics g) {
        // Background, then elements, then HUD, then cursor, so each later layer is drawn over the
        // earlier ones. Any exception is caught and printed, which skips the rest of that frame.
        try {
            if (!drawMssgScreen) {
                g.setColor(0xffffff);
                drawBackGround(g);
                drawElements(g);

                endTime = System.currentTimeMillis();
                // mySecond advances once a whole second has passed. startTime begins at 0, so the
                // first frame ticks at once.
                if ((endTime - startTime) / (1000) >= 1) {
                    mySecond++;
                    startTime = System.currentTimeMillis();
                }

                g.setColor(0x0000ff);
                // Time runs out only while items remain. This check runs every frame, so
                // changeGameState(LOSE_PAGE) repeats for as long as this screen keeps being drawn.
                if (mySecond >= TOTAL_TIME && TOTAL_ELEMENT_CLEANED < ELEMENTS_TO_CLEAN) {
                    canvas.changeGameState(gameCanvas.LOSE_PAGE);
                    canvas.soundObject.stopSounds();
                }
                ra.autoText(g, " Time: ", 2, 2, width, 2, 0, 1, 80);

                // Passes the remaining seconds, which is TOTAL_TIME minus mySecond.
                canvas.drawDigitalTime(g, (TOTAL_TIME - mySecond), 54, 8, 7);

                // Items left, split into digits below.
                int noOfItems = (ELEMENTS_TO_CLEAN - TOTAL_ELEMENT_CLEANED);

                itemsLeftDigits[0] = noOfItems / 10;
                itemsLeftDigits[1] = noOfItems % 10;
                int gap = 6;
                for (int i = 0; i < itemsLeftDigits.length; i++) {
                    // Each digit is a 5 by 7 cell cut from canvas.digifont at srcX = digit * 5,
                    // placed 6 pixels apart; for 16 the cells come from srcX 5 and 30 and are
                    // drawn at x 200 and 206.
                    clipImage(g, 200 + gap * i, 8, canvas.digifont, itemsLeftDigits[i] * 5, 0, 5, 7);
                }


                ra.autoText(g, " Items: ", 140, 2, width, 2, 0, 1, 80);

                itemsCleanedDigits[0] = TOTAL_ELEMENT_CLEANED / 10;
                itemsCleanedDigits[1] = TOTAL_ELEMENT_CLEANED % 10;
                for (int i = 0; i < itemsCleanedDigits.length; i++) {
                }

                //        cursor collision
                drawCursor(g);
            }
            else {
                drawMssgScreen(g);
            }
        } catch (Exception e) {
            System.out.println(" error at drawPizzaThrowGame " + e.toString());
        }
    }

    /**
     * Clears to black, then tiles bg.png across the scene from main_X.
     */
    public void drawBackGround(Graphics g) {
        try {
            g.setColor(0x000000);
            g.fillRect(0, 0, width, height);
            // Draws width*5/imageWidth + 2 copies of the background; with width 240 and a
            // 240-pixel tile that is 7 copies covering 1680 pixels from main_X. The +2 covers the
            // remainder of the division and the part scrolled left of the screen.
            for (int i = 0; i < width * 5 / allBG.getWidth() + 2; i++) {
                g.drawImage(allBG, main_X + i * allBG.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
            }
            // The bathroom background starts four screen widths into the scene.
            g.drawImage(bathroomBg, main_X + 4*width, 0, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
            System.out.println(" ERROR AT drawBackGround " + e.toString());
        }
    }

    /**
     * Moves the cursor for any vertical glide in progress, then draws every element row.
     */
    public void drawElements(Graphics g) {
        // These two checks only ever clear the horizontal flags; horizontal movement happens
        // directly in cleanKeyPressed.
        if (moveCursorRight == false || max_movement <= 1) {
            moveCursorRight = false;
        }
        if (moveCursorLeft == false || max_movement <= 1) {
            moveCursorLeft = false;
        }
        // A down glide moves max_movement pixels per frame while the cursor top is above height
        // minus the cursor height. After 11 frames (counter above 10) it ends and max_movement
        // drops by 1, so a press at MOVEMENT 3 moves 33 pixels.
        if (moveCursorDown == true && cursor_Y < height - handCursor.getHeight()) {
            cursor_Y += max_movement;
            movementController++;
            if (movementController > 10) {
                max_movement -= 1;
                movementController = 0;
                moveCursorDown = false;
            }
        }

        // Same glide upward, running only while cursor_Y is above 0.
        if (moveCursorUp == true && cursor_Y > 0) {
            cursor_Y -= max_movement;
            movementController++;
            if (movementController > 10) {
                max_movement -= 1;
                movementController = 0;
                moveCursorUp = false;
            }
        }

        try {
            for (int i = 0; i < elementArray.length; i++) {

                // Most item types use a two-cell image: the left half when state is 0, the right
                // half once cleaned. Scenery types 13 to 20 draw the whole image whatever their
                // state.
                switch (elementArray[i][ELEMENT_TYPE]) {
                    case 0:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], bed, 0, 0, bed.getWidth() / 2, bed.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], bed, bed.getWidth() / 2, 0, bed.getWidth() / 2, bed.getHeight());
                        }
                        break;
                    case 1:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], cage, 0, 0, cage.getWidth() / 2, cage.getHeight());
                        } else {
                            // The cleaned cage cell is drawn 44 pixels right and 192 up from the
                            // row position; only drawing is shifted, the hit box stays at the row
                            // position.
                            clipImage(g, main_X + elementArray[i][ELEMENT_X] + 44, elementArray[i][ELEMENT_Y] - 192, cage, cage.getWidth() / 2, 0, cage.getWidth() / 2, cage.getHeight());
                        }
                        break;
                    case 2:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], chair, 0, 0, chair.getWidth() / 2, chair.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], chair, chair.getWidth() / 2, 0, chair.getWidth() / 2, chair.getHeight());
                        }
                        break;
                    case 3:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], chair_1, 0, 0, chair_1.getWidth() / 2, chair_1.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], chair_1, chair_1.getWidth() / 2, 0, chair_1.getWidth() / 2, chair_1.getHeight());
                        }
                        break;
                    case 4:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], commode, 0, 0, commode.getWidth() / 2, commode.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], commode, commode.getWidth() / 2, 0, commode.getWidth() / 2, commode.getHeight());
                        }
                        break;
                    case 5:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], curtain, 0, 0, curtain.getWidth() / 2, curtain.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], curtain, curtain.getWidth() / 2, 0, curtain.getWidth() / 2, curtain.getHeight());
                        }
                        break;
                    case 6:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], door, 0, 0, door.getWidth() / 2, door.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], door, door.getWidth() / 2, 0, door.getWidth() / 2, door.getHeight());
                        }
                        break;
                    case 7:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], drawer, 0, 0, drawer.getWidth() / 2, drawer.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], drawer, drawer.getWidth() / 2, 0, drawer.getWidth() / 2, drawer.getHeight());
                        }
                        break;
                    case 8:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], frame, 0, 0, frame.getWidth() / 2, frame.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], frame, frame.getWidth() / 2, 0, frame.getWidth() / 2, frame.getHeight());
                        }
                        break;
                    case 9:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], fridge, 0, 0, fridge.getWidth() / 2, fridge.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], fridge, fridge.getWidth() / 2, 0, fridge.getWidth() / 2, fridge.getHeight());
                        }
                        break;
                    case 10:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            // The pot is always drawn at y 221 rather than the row's y; its hit
                            // box in drawCursor and checkElementCollision uses the row's y plus 8,
                            // i.e. 264 for the shown row.
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], 221, pot, 0, 0, pot.getWidth() / 2, pot.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], 221, pot, pot.getWidth() / 2, 0, pot.getWidth() / 2, pot.getHeight());
                        }
                        break;
                    case 11:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            // While uncleaned the swing animates: the counter advances each frame
                            // and the frame advances every 11 frames, cycling 0, 1, 2, 3.
                            elementArray[i][ELEMENT_FR_COUNTER]++;
                            if (elementArray[i][ELEMENT_FR_COUNTER] > 10) {
                                elementArray[i][ELEMENT_FRAME]++;
                                elementArray[i][ELEMENT_FR_COUNTER] = 0;
                            }
                            if (elementArray[i][ELEMENT_FRAME] > 3) {
                                elementArray[i][ELEMENT_FRAME] = 0;
                            }

                            // Frame 3 draws cell 1 again, so the three-cell strip plays 0, 1, 2,
                            // 1.
                            if (elementArray[i][ELEMENT_FRAME] == 3) {
                                clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], swing, swing.getWidth() / 3, 0, swing.getWidth() / 3, swing.getHeight());
                            } else {
                                clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], swing, elementArray[i][ELEMENT_FRAME] * swing.getWidth() / 3, 0, swing.getWidth() / 3, swing.getHeight());
                            }

                        } else {
                            // A cleaned swing stays on the middle cell.
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], swing, swing.getWidth() / 3, 0, swing.getWidth() / 3, swing.getHeight());
                        }
                        break;
                    case 12:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], tv, 0, 0, tv.getWidth() / 2, tv.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], tv, tv.getWidth() / 2, 0, tv.getWidth() / 2, tv.getHeight());
                        }
                        break;
                    case 13:
                        g.drawImage(wall_furniture, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 14:
                        g.drawImage(d_table, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 15:
                        g.drawImage(wall_paper, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 16:
                        g.drawImage(mat, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 17:
                        g.drawImage(table, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 18:
                        g.drawImage(window, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 19:
                        g.drawImage(drawer_big, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 20:
                        // Type 20 reuses the mat image, same as type 16.
                        g.drawImage(mat, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], Graphics.TOP | Graphics.LEFT);
                        break;
                    case 21:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            // The bucket animates every 6 frames through cells 0 to 2 of a strip
                            // of 46 by 112 cells; once cleaned it shows the fourth cell at srcX
                            // 138.
                            elementArray[i][ELEMENT_FR_COUNTER]++;
                            if (elementArray[i][ELEMENT_FR_COUNTER] > 5) {
                                elementArray[i][ELEMENT_FRAME]++;
                                elementArray[i][ELEMENT_FR_COUNTER] = 0;
                            }
                            if (elementArray[i][ELEMENT_FRAME] > 2) {
                                elementArray[i][ELEMENT_FRAME] = 0;
                            }
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], bucket, elementArray[i][ELEMENT_FRAME] * 46, 0, 46, 112);
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], bucket, 3 * 46, 0, 46, 112);
                        }
                        break;
                    case 22:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], dustbin, 0, 0, dustbin.getWidth() / 2, dustbin.getHeight());
                        } else {
                            // The cleaned dustbin cell is drawn 59 right and 20 up, the cleaned
                            // game CD cell below 73 left and 120 up; hit boxes keep the row
                            // position.
                            clipImage(g, main_X + elementArray[i][ELEMENT_X] + 59, elementArray[i][ELEMENT_Y] - 20, dustbin, dustbin.getWidth() / 2, 0, dustbin.getWidth() / 2, dustbin.getHeight());
                        }
                        break;
                    case 23:
                        if (elementArray[i][ELEMENT_STATE] == 0) {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X], elementArray[i][ELEMENT_Y], gamecd, 0, 0, gamecd.getWidth() / 2, gamecd.getHeight());
                        } else {
                            clipImage(g, main_X + elementArray[i][ELEMENT_X] - 73, elementArray[i][ELEMENT_Y] - 120, gamecd, gamecd.getWidth() / 2, 0, gamecd.getWidth() / 2, gamecd.getHeight());
                        }
                        break;
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            System.out.println(" ERROR AT drawElements " + e.toString());
        }
    }

    /**
     * Picks the cursor frame: right half when its hit box overlaps any uncleaned element, left
     * half otherwise.
     */
    public void drawCursor(Graphics g) {
        try {
            int iColliding = 0;
            for (int i = 0; i < elementArray.length; i++) {
                int i_element_type = elementArray[i][ELEMENT_TYPE];
                int i_element_x = elementArray[i][ELEMENT_X] + main_X;
                int i_element_y = elementArray[i][ELEMENT_Y];
                int i_element_width = elementArray[i][ELEMENT_WIDTH];
                int i_element_height = elementArray[i][ELEMENT_HEIGHT];
                int y_adjust = 0;
                if (i_element_type == 10) {
                    y_adjust = 8;
                }
                // The cursor hit box is 10 by 10, inset 5 pixels from the cursor's top-left
                // corner, and matches the box used by checkElementCollision, so the highlighted
                // frame shows when a select press would clean something.
                if (checkCollision(cursor_X + 5, cursor_Y + 5, 10, 10, i_element_x, i_element_y + y_adjust, i_element_width, i_element_height)) {
                    if (elementArray[i][ELEMENT_STATE] == 0) {
                        iColliding = 1;
                        // Landing on an uncleaned item stops any vertical glide, so the cursor
                        // halts on it.
                        moveCursorUp = false;
                        moveCursorDown = false;
                    }
                }
            }
            if (iColliding == 0) {
                clipImage(g, cursor_X, cursor_Y, handCursor, 0, 0, handCursor.getWidth() / 2, handCursor.getHeight());
            } else {
                clipImage(g, cursor_X, cursor_Y, handCursor, handCursor.getWidth() / 2, 0, handCursor.getWidth() / 2, handCursor.getHeight());
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawCursor " + e.toString());
        }
    }

    /**
     * Handles one key code: select cleans, left and right step or scroll, up and down start
     * glides, LSK dismisses a message, RSK pauses.
     */
    public void cleanKeyPressed(int iKeyCode) {
        // Runs before the switch for every key, so any press during a glide slows it; pressing
        // right in a glide at 3 leaves it moving 2 pixels per frame.
        if (max_movement > 0) {
            max_movement -= 1;
        }
        try {
            switch (iKeyCode) {
                case gameCanvas.KEY_NUM5:
                case gameCanvas.key_SELECT:
                    // Select stops every glide before testing for hits, so the cursor does not
                    // move after the press.
                    moveCursorRight = false;
                    moveCursorLeft = false;
                    moveCursorDown = false;
                    moveCursorUp = false;
                    checkElementCollision();
                    break;
                case gameCanvas.KEY_NUM6:
                case gameCanvas.key_RIGHT:
                    // The cursor walks right until it reaches mid-screen, then the scene scrolls
                    // instead. Once main_X is past MAX_BOUNDRY the cursor walks again and stops at
                    // width - 20; with width 240 and the start x of 10 it stops at 120 and then at
                    // 220.
                    if (cursor_X < width / 2) {
                        cursor_X += 10;
                    } else {
                        if (main_X < MAX_BOUNDRY) {
                            if (cursor_X < width - 20) {
                                cursor_X += 10;
                            }
                        } else {
                            main_X -= 10;
                        }
                    }
                    break;
                case gameCanvas.KEY_NUM4:
                case gameCanvas.key_LEFT:
                    // Mirror of the right case: the cursor walks left to mid-screen, then the
                    // scene scrolls until main_X reaches MIN_BOUNDRY, after which the cursor walks
                    // down to 0.
                    if (cursor_X > width / 2) {
                        cursor_X -= 10;
                    } else {
                        if (main_X >= MIN_BOUNDRY) {
                            if (cursor_X > 0) {
                                cursor_X -= 10;
                            }
                        } else {
                            main_X += 10;
                        }
                    }
                    break;
                case gameCanvas.KEY_NUM8:
                case gameCanvas.key_DOWN:
                    // Up and down set the glide speed back to MOVEMENT and leave the movement to
                    // drawElements.
                    max_movement = MOVEMENT;
                    moveCursorDown = true;
                    break;
                case gameCanvas.KEY_NUM2:
                case gameCanvas.key_UP:
                    max_movement = MOVEMENT;
                    moveCursorUp = true;
                    break;
                case gameCanvas.key_LSK:
                    // Only acts while a message is shown: a time-over message resumes with a reset
                    // game, a level-up message returns to mode selection.
                    if (drawMssgScreen) {
                        switch (MESSAGE_ID) {
                            case MESSAGE_TIME_OVER:
                                drawMssgScreen = false;
                                resetcleanGame();
                                break;
                            case MESSAGE_LEVEL_UP:
                                canvas.changeGameState(gameCanvas.MODE_SELECTION_PAGE);
                                drawMssgScreen = false;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case gameCanvas.key_RSK:
                    canvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
                    canvas.soundObject.stopSounds();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT paperKeyPressed " + e.toString());
        }

    }

    // Marks every element under the cursor as cleaned and ends the level once enough are cleaned.
    public void checkElementCollision() {
        // Counts an element only on its 0 to 1 state change, so pressing again over a cleaned item
        // adds nothing, while several uncleaned items under the 10 by 10 hit box are all counted
        // in one press.
        try {

            for (int i = 0; i < elementArray.length; i++) {
                int i_element_type = elementArray[i][ELEMENT_TYPE];
                int i_element_x = elementArray[i][ELEMENT_X] + main_X;
                int i_element_y = elementArray[i][ELEMENT_Y];
                int i_element_width = elementArray[i][ELEMENT_WIDTH];
                int i_element_height = elementArray[i][ELEMENT_HEIGHT];
                int yAdjust = 0;
                if (i_element_type == 10) {
                    yAdjust = 8;
                }

                if (checkCollision(cursor_X + 5, cursor_Y + 5, 10, 10, i_element_x, i_element_y + yAdjust, i_element_width, i_element_height)) {
                    if (elementArray[i][ELEMENT_STATE] == 0) {
                        TOTAL_ELEMENT_CLEANED++;
                    }
                    // This test sits inside the hit branch. Once the target is met, any later hit,
                    // even on a cleaned element, calls changeGameState(WIN_PAGE) again.
                    if (TOTAL_ELEMENT_CLEANED >= ELEMENTS_TO_CLEAN) {
                        canvas.changeGameState(gameCanvas.WIN_PAGE);
                        canvas.soundObject.stopSounds();
                    }
                    // Set after the count test, so the state check above sees the pre-press state.
                    elementArray[i][ELEMENT_STATE] = 1;
                }
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT checkCollision " + e.toString());
        }
    }

    /**
     * Axis-aligned rectangle overlap with strict comparisons, so rectangles that only share an
     * edge do not collide: a box spanning x 15 to 25 misses an item starting at x 25. A zero width
     * or height still overlaps when the other box straddles that edge.
     */
    public boolean checkCollision(int iCursorX, int iCursorY, int iCursorWidth, int iCursorHeight, int iX, int iY, int iWidth, int iHeight) {
        if ((iCursorX + iCursorWidth > iX) && (iCursorX < iX + iWidth)) {
            if ((iCursorY + iCursorHeight > iY) && (iCursorY < iY + iHeight)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Draws one cell of a sprite sheet: the clip is set to the destination rectangle and the whole
     * image is drawn shifted by -srcX, -srcY so only the chosen cell shows. For a 200-pixel-wide
     * two-cell image, srcX 100 puts the right half inside the clip. The clip is then reset to the
     * full screen, not to whatever the caller had, and exceptions are ignored.
     */
    public static void clipImage(Graphics graphics, int x, int y, Image image, int srcX, int srcY, int clipWidth, int clipHeight) {
        try {
            graphics.setClip(x, y, clipWidth, clipHeight);

            graphics.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);

            graphics.setClip(0, 0, width, height);
        }
        catch (Exception _ex) {
        }
    }
}
