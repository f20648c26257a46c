/*
 * Runs a paper-throwing mini game on a MIDP canvas. The player's sprite, sid, throws paper at one
 * of three selectable colleagues while the colleagues throw back, and now and then a secretary and
 * boss walk past. drawPaperThrowGame is the per-frame entry: it draws and advances every piece in
 * a fixed order. paperKeyPressed changes the target, fires, and handles the message screen and
 * pause. Most state lives in static fields shared by these methods, and animations advance by
 * frame counters; only the countdown reads the system clock. The static canvas must be set before
 * the constructor runs, because the reset reads its difficulty mode and the draw methods call it
 * for random numbers, fonts and state changes.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PaperThrow {

    /**
     * Screen size taken from the constructor; because it is static, clipImage restores its clip to
     * whichever size was set last.
     */
    public static int width, height;
    public Image background = null;
    public Image paper = null;
    public Image sid = null;
    public Image firedImage = null;
    public Image boss2 = null;
    public Image secretaryImage = null;
    public Image bosstext = null;
    public Image collouge_girl_1 = null;
    public Image collouge_girl_2 = null;
    public Image collouge_boy_1 = null;
    public Image bossImage = null;

    public Image comp1 = null;
    public Image comp2 = null;
    public Image glass = null;
    public Image glass1 = null;
    public Image glass2 = null;
    public Image loading_wall = null;
    public Image hud = null;
    public Image hudicon = null;
    public Image hudhit = null;

    /**
     * Shared canvas used for random numbers, text, fonts, sound and state changes; it has to be
     * assigned before the constructor, which reads canvas.modeSelected through resetAllPaperVar.
     */
    public static gameCanvas canvas;

    /**
     * Read only by drawMssgScreen, to place the message text.
     */
    public static int WIDTH, HEIGHT;
    /**
     * One row per colleague. Column 0 is the id that picks the sprite branch in drawAllCollegues,
     * and columns 1 and 2 are the x and y used as path endpoints and cursor position. Column 3 is
     * the animation state (0 idle, 1 wind-up, 2 release, 3 hit pose), column 4 a tick counter and
     * column 5 the throw flag (0 idle, 1 throwing, 2 hit). Row order must match collougeIndex,
     * since the key handler and cursor index rows by it.
     */
    int[][] colleguePosArray = {
        {1, 98 + 6, 104 + 6, 0, 0, 0}, //X,Y
        {2, 141 + 6, 150 + 6, 0, 0, 0}, //X,Y
        {3, 6 + 6, 137 + 6, 0, 0, 0},}; //X,Y
    /**
     * True while sid's paper is in flight: drawSid sets it at throw frame 2 and drawPaper clears
     * it when the path ends. While it is true, fire and target changes are refused.
     */
    static boolean paperThrown = false;
    /**
     * HITS_ENEMY and SID_HIT count hits this round; the TOTAL_ values are the targets set per
     * difficulty in resetAllPaperVar and compared each frame in drawPaperThrowGame.
     */
    static int HITS_ENEMY = 0, SID_HIT = 0, TOTAL_HITS_ENEMY = 0, TOTAL_SID_HIT = 0, TOTAL_TIME = 0,
            paperThrow_Level = 0;
    /**
     * startTime marks the last whole-second tick; mySecond counts elapsed seconds and is compared
     * against TOTAL_TIME.
     */
    long endTime = 0, startTime = 0;
    int mySecond = 0;
    /**
     * When true, drawPaperThrowGame draws only the message screen, and the game state stops
     * advancing.
     */
    static boolean drawMssgScreen = false;
    int[] total_time = {100, 120, 180}, HITS = {5, 8, 10};
    int pageChanegeCounter = 0;
    static rakshitautotext ra;
    /**
     * Picks which text drawMssgScreen shows; 0, the value after resetAllPaperVar, matches no case,
     * so only the animated background is drawn.
     */
    static int MESSAGE_ID = 0;
    static final int MESSAGE_TIME_OVER = 1;
    static final int MESSAGE_LEVEL_UP = 2;
    static final int MESSAGE_FIRED = 3;
    static final int MESSAGE_SID_GOT_HIT = 5;
    /**
     * startx and starty scale the dot grid in drawMssgScreen; blue is the pulsing blue channel of
     * its colour.
     */
    static int startx = 1, starty = 1, blue = 107;

    /**
     * Direction of the blue pulse: true counts down, false counts up.
     */
    static boolean reducedb = false;
    /**
     * Boss position; the boss walks right from boss_X and is visible only inside the clip set in
     * checkBossEntry.
     */
    static int boss_X = 0, boss_Y = 78;
    /**
     * Secretary position, plus the count of frames spent showing bosstext before the boss starts.
     */
    static int secretary_X = 240, secretary_Y = 250, secretaryCounter = 0;
    /**
     * secretaryEntry blocks new random rolls while the secretary is on screen; bossEntry stops new
     * colleague throws and, in drawSid, lets a throw get sid fired.
     */
    static boolean bossEntry = false, secretaryEntry = false;
    /**
     * Full width in pixels of the green health bar in drawHud.
     */
    int SID_TOTAL_HEALTH = 28;
    /**
     * hitArray holds the tens and units digits of the hits still needed.
     */
    int[] timeArray = {0, 0, 0, 0}, hitArray = {0, 0};
    /**
     * collougeIndex is the targeted row of colleguePosArray, kept in 0 to 2 by the left and right
     * keys. collougeThrowDelayCounter cycles through 0 to 10, and a new colleague throw may start
     * only when it reads 9.
     */
    int collougeIndex = 0, collougeThrowDelayCounter = 0;
    /**
     * True while a colleague's paper is flying along collougepaperPath.
     */
    boolean drawCollougePaper = false;
    /**
     * Colleague paper progress: the index into collougepaperPath advances every second frame, and
     * drawSid treats an index of 15 or more as the paper reaching sid.
     */
    static int collougepaperPathCounter = 0, collougepaperPathIndex = 0;
    /**
     * waitToThrowCounter is one counter shared by all three colleagues, used for both the wind-up
     * wait and the hit pose; waitDelay is the random wind-up length rolled when a throw starts.
     */
    int waitToThrowCounter = 0, waitDelay = 0;

    /**
     * State of sid's throw. paperPathIndex and paperPathCounter step along paperPathArray,
     * curvePath is the signed sideways bend of the current throw and TOTAL_CURVE its size.
     * sidFrame and sidFrameCounter drive the throw animation, and firedImageCounter times the
     * fired overlay.
     */
    static int paperPathIndex = 0, paperPathCounter = 0, curvePath = 0, TOTAL_CURVE = 3,
            sid_X = 29, sid_Y = 264, sidFrame = 0, sidFrameCounter = 0,
            firedImageCounter = 0;
    /**
     * sidThrowPaper runs the throw animation, sidGothit shows the hit pose for a few frames, and
     * canDrawFire ends play with the fired overlay.
     */
    static boolean sidThrowPaper = false, sidGothit = false, canDrawFire = false;
    /**
     * Draw positions of sid for each throw frame, indexed by sidFrame 0 to 4.
     */
    static int[][] sidCor = {{29, 264 + 0}, {29, 264 + 0}, {35, 244}, {41, 264 + 0}, {41, 264 + 0}};
    /**
     * Draw positions of each colleague for animation states 0 to 3, indexed by column 3 of that
     * colleague's colleguePosArray row.
     */
    static int[][] c1Cor = {{100, 104 + 6}, {95, 100 + 6}, {100, 95 + 6}, {96, 99 + 6}};
    static int[][] c2Cor = {{145, 150 + 6}, {149, 144 + 6}, {139, 150 + 6}, {139, 147 + 6}};
    static int[][] c3Cor = {{14, 144 + 6}, {11, 140 + 6}, {24, 136 + 6}, {13, 138 + 6}};
    /**
     * Twenty-point paths built by makeThePath: paperPathArray for sid's throw, collougepaperPath
     * for a colleague's throw.
     */
    int[][] paperPathArray, collougepaperPath;
    /**
     * Per-step x and y deltas from the latest makeThePath call.
     */
    int xincrementer = 1, yincrementer = 1;

    /**
     * Stores the screen size, loads the images, then resets the round state; canvas must already
     * be set, because the reset reads canvas.modeSelected.
     */
    public PaperThrow(int w, int h) {
        width = w;
        height = h;
        ra = new rakshitautotext(width, height);
        loadPaperThrowImages();
        resetAllPaperVar();
    }

    /**
     * Each image loads only if it is still null, so a second call reuses what is already loaded.
     * All loads share one try, so the first failure skips every image after it and leaves them
     * null.
     */
    public void loadPaperThrowImages() {
        try {
            if (background == null) {
                background = Image.createImage("/paperwar/bg.png");
            }
            if (paper == null) {
                paper = Image.createImage("/paperwar/paper.png");
            }
            if (sid == null) {
                sid = Image.createImage("/paperwar/sid.png");
            }
            if (firedImage == null) {
                firedImage = Image.createImage("/paperwar/firedImage.png");
            }
            if (boss2 == null) {
                boss2 = Image.createImage("/paperwar/Boss2.png");
            }
            if (collouge_girl_1 == null) {
                collouge_girl_1 = Image.createImage("/paperwar/c1.png");
            }
            if (collouge_girl_2 == null) {
                collouge_girl_2 = Image.createImage("/paperwar/c2.png");
            }
            if (collouge_boy_1 == null) {
                collouge_boy_1 = Image.createImage("/paperwar/c3.png");
            }
            if (secretaryImage == null) {
                secretaryImage = Image.createImage("/paperwar/secretary.png");
            }
            if (bosstext == null) {
                bosstext = Image.createImage("/paperwar/bosstext.png");
            }
            if (bossImage == null) {
                bossImage = Image.createImage("/paperwar/bossImage.png");
            }
            if (comp1 == null) {
                comp1 = Image.createImage("/paperwar/comp1.png");
            }
            if (comp2 == null) {
                comp2 = Image.createImage("/paperwar/comp2.png");
            }
            if (glass == null) {
                glass = Image.createImage("/paperwar/glass.png");
            }
            if (glass1 == null) {
                glass1 = Image.createImage("/paperwar/glass1.png");
            }
            if (glass2 == null) {
                glass2 = Image.createImage("/paperwar/glass2.png");
            }
            if (loading_wall == null) {
                loading_wall = Image.createImage("/loading/loading_wall.png");
            }
            if (hud == null) {
                hud = Image.createImage("/paperwar/hud.png");
            }
            if (hudicon == null) {
                hudicon = Image.createImage("/pizza_war/ranbir_hut.png");
            }
            if (hudhit == null) {
                hudhit = Image.createImage("/paperwar/hudhit.png");
            }
        } catch (Exception e) {
            System.out.println("ERROR AT LOAD PIZZA THROW IMAGES" + e.toString());
        }
    }

    /**
     * Per-frame draw and update. The draw order gives the layering: background, colleagues with
     * their desks and the colleague paper, sid's paper, sid, secretary and boss, cursor, then the
     * HUD on top. The loss, win and time-out checks that follow are not exclusive, so more than
     * one changeGameState call can happen in a single frame.
     */
    public void drawPaperThrowGame(Graphics g) {
        try {
            if (!drawMssgScreen) {
                drawBackGround(g);
                drawAllCollegues(g);
                if (paperThrown) {
                    drawPaper(g);
                } //SID PAPER THROW
                drawSid(g);
                // While the fired overlay runs, the secretary and boss stop moving; the boss is
                // redrawn in place further down instead.
                if (!canDrawFire) {
                    checkBossEntry(g);
                }
                drawCursorOnCollouge(g);
                drawHud(g);
                // The countdown freezes once sid is fired.
                if (!canDrawFire) {
                    endTime = System.currentTimeMillis();
                    // mySecond ticks once a whole second has passed since the last tick, or since
                    // the reset.
                    if ((endTime - startTime) / 1000 >= 1) {
                        mySecond++;
                        startTime = System.currentTimeMillis();
                    }
                }
                // Lose once sid has taken TOTAL_SID_HIT hits, for example 10 on mode 0.
                if (SID_HIT >= TOTAL_SID_HIT) {//GAME OVER
                    canvas.changeGameState(gameCanvas.LOSE_PAGE);
                    canvas.soundObject.stopSounds();
                }
                // Winning needs the hit target before time runs out. The switch waits until
                // pageChanegeCounter passes 20, so the board keeps drawing for 21 more frames, and
                // stopSounds is called on each of them.
                if (HITS_ENEMY >= TOTAL_HITS_ENEMY && mySecond < TOTAL_TIME) {//LEVEL UP
                    pageChanegeCounter++;
                    if (pageChanegeCounter > 20) {
                        canvas.changeGameState(gameCanvas.WIN_PAGE);
                    }
                    canvas.soundObject.stopSounds();
                }
                // Time-out pauses the calling thread for half a second before switching to the
                // lose page.
                if (mySecond >= TOTAL_TIME && HITS_ENEMY < TOTAL_HITS_ENEMY) {//TIME OVER
                    Thread.sleep(500);
                    canvas.changeGameState(gameCanvas.LOSE_PAGE);
                    canvas.soundObject.stopSounds();
                }
                // Fired state draws boss2 at the boss's last x and the fired image centred on
                // screen, keeping sid's throw cleared; on the 101st frame the game switches to the
                // lose page.
                if (canDrawFire) {
                    g.drawImage(boss2, boss_X - 5, boss_Y, 20);
                    g.drawImage(firedImage, (width / 2) - (firedImage.getWidth() / 2),
                            (height / 2) - (firedImage.getHeight() / 2), 0 | 20);
                    firedImageCounter++;
                    sidThrowPaper = false;
                    paperPathIndex = 0;
                    if (firedImageCounter > 100) {
                        canvas.changeGameState(gameCanvas.LOSE_PAGE);
                        canvas.soundObject.stopSounds();
                    }
                }
            } else {//MESSAGE
                drawMssgScreen(g);
            }
        } catch (Exception e) {
            System.out.println(" error at drawPizzaThrowGame " + e.toString());
        }
    }

    /**
     * Draws the message screen: a tiled wall, then a pulsing dot pattern, then the text and
     * soft-key labels for MESSAGE_ID.
     */
    public void drawMssgScreen(Graphics g) {
        try {
            g.setColor(0x00000000);
            g.fillRect(0, 0, width, height);
            // Tiles the wall down the screen; the +1 covers a partial last tile, so height 320
            // with a 100-pixel tile draws 4 tiles.
            for (int i = 0; i < height / loading_wall.getHeight() + 1; i++) {
                g.drawImage(loading_wall, 0, i * loading_wall.getHeight(), 0 | 20);
            }
            // Blue rises by 1 per frame up to 255, then falls until it drops below 107, then rises
            // again. Traced, it swings between 106 and 255.
            if (blue >= 255) {
                reducedb = true;
            }
            if (blue < 107) {
                reducedb = false;
            }
            if (!reducedb) {
                blue++;
            } else {
                blue--;
            }
            int i = 1;
            g.setColor(74, 157, blue);
            // Fills one pixel at ((startx + i) * x, starty * y) on every even row. With startx,
            // starty and i all 1, that is every second column of every second row; for example x =
            // 3, y = 4 fills (6, 4).
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (y % 2 == 0) {
                        g.fillRect((startx + i) * x, starty * y, 1, 1);
                    }
                }
            }
                switch (MESSAGE_ID) {
                    case MESSAGE_TIME_OVER:
                        canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "TIME OVER");
                        canvas.soft(g, "RETRY", "MENU", 0);
                        break;
                    case MESSAGE_LEVEL_UP:
                        canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "LEVEL UP");

                        canvas.soft(g, "OK", "", 0);
                        break;
                    case MESSAGE_FIRED:
                        canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "YOU ARE FIRED");
                        canvas.soft(g, "RETRY", "MENU", 0);
                        break;
                    case MESSAGE_SID_GOT_HIT:
                        canvas.center_align(g, WIDTH - 180, HEIGHT - 300, "MESSAGE_SID_GOT_HIT");
                        canvas.soft(g, "OK", "BACK", 0);
                        break;
                }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawMssgScreen " + e.toString());
        }
    }

    public void drawBackGround(Graphics g) {
        try {
            g.drawImage(background, 0, 0, 0 | 20);
        } catch (Exception e) {
            System.out.println(" ERROR AT drawBackGround " + e.toString());
        }
    }

    /**
     * Runs the secretary-then-boss event. While no secretary is on screen, each frame rolls a
     * number, and a roll of 222 starts the event. The secretary walks in from the right edge one
     * pixel per frame until fully visible, then shows bosstext for 21 frames. bossEntry then
     * starts, and the boss crosses the strip while the secretary walks back out.
     */
    public void checkBossEntry(Graphics g) {
        try {
            int randomRoll = 0;
            if (!secretaryEntry) {
                randomRoll = canvas.getRandomNum(0, 1000, 10000);
            }
            if (randomRoll == 222 && !secretaryEntry) {
                secretaryEntry = true;
                secretary_X = width;
                secretaryCounter = 0;
            }
            if (secretaryEntry) {
                g.drawImage(secretaryImage, secretary_X, secretary_Y, 0 | 20);
                // The walk-in stops at width minus the image width; once bossEntry is true, the
                // bosstext branch runs instead.
                if (secretary_X > width - secretaryImage.getWidth() && !bossEntry) {
                    secretary_X--;
                } else {
                    g.drawImage(bosstext, secretary_X - 50 - 19, secretary_Y - 26, 0 | 20);
                    secretaryCounter++;
                    // Every frame past 20 re-asserts bossEntry and puts every colleague back to
                    // idle with no throw flag, cancelling any wind-up in progress.
                    if (secretaryCounter > 20) {
                        bossEntry = true;
                        colleguePosArray[0][5] = 0;
                        colleguePosArray[1][5] = 0;
                        colleguePosArray[2][5] = 0;
                        colleguePosArray[0][3] = 0;
                        colleguePosArray[1][3] = 0;
                        colleguePosArray[2][3] = 0;
                    }
                }
            }
            if (bossEntry) {
                // The clip keeps the boss inside its strip and is restored to full screen straight
                // after; otherwise all later drawing this frame would be clipped too.
                g.setClip(0, 49, 142, 51);
                g.drawImage(bossImage, boss_X, boss_Y, 0 | 20);
                g.setClip(0, 0, width, height);
                // The secretary leaves one pixel per frame to the right; secretaryEntry clears
                // only once she is past the right edge, which allows a new roll.
                secretary_X++;
                if (secretary_X > width) {
                    secretaryEntry = false;
                }
                // The boss advances one pixel per frame until width - 70, then resets to x = -40
                // for the next event; with width 240, a pass from -40 takes 210 frames.
                if (boss_X < width - 70) {
                    boss_X++;
                } else {
                    bossEntry = false;
                    boss_X = -40;
                }
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT checkBossEntry " + e.toString());
        }
    }

    /**
     * Marks the targeted colleague with the fourth 22 by 20 frame of the paper sheet (source x
     * 66), nudged per colleague: +10 x for the second, and +9 x and +7 y for the third.
     */
    public void drawCursorOnCollouge(Graphics g) {
        try {
            switch (collougeIndex) {
                case 0:
                    clipImage(g, colleguePosArray[collougeIndex][1],
                            colleguePosArray[collougeIndex][2],
                            paper, 66, 0, 22, 20);
                    break;
                case 1:
                    clipImage(g, colleguePosArray[collougeIndex][1] + 10,
                            colleguePosArray[collougeIndex][2],
                            paper, 66, 0, 22, 20);
                    break;
                case 2:
                    clipImage(g, colleguePosArray[collougeIndex][1] + 9,
                            colleguePosArray[collougeIndex][2] + 7,
                            paper, 66, 0, 22, 20);
                    break;
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawCursorOnCollouge " + e.toString());
        }
    }

    /**
     * The HUD shows the health bar, the remaining seconds and the remaining hits. The bar is a
     * white 27-pixel backing with a green fill of SID_TOTAL_HEALTH minus (30 / TOTAL_SID_HIT) per
     * hit. On mode 0 that is 30 / 10 = 3 pixels per hit, so 2 hits leave 28 - 6 = 22 pixels. The
     * division is integer, so 30 / 7 gives 4.
     */
    public void drawHud(Graphics g) {
        try {
            int x = 5, y = 12;
            g.setColor(0xffffffff);
            g.fillRect(x + 25, y, 27, 25);
            g.setColor(73, 164, 0);
            g.fillRect(x + 25, y, SID_TOTAL_HEALTH - (30 / TOTAL_SID_HIT) * SID_HIT, 25);// GREEN ENERGY BAR
            g.drawImage(hud, x, y, 0 | 20);
            g.drawImage(hudhit, width - hudhit.getWidth() - 40, 27, 0 | 20);
            g.drawImage(hudicon, x, y, 0 | 20);
            // Remaining seconds; with TOTAL_TIME 120 and mySecond 45, this shows 75.
            int seconds = TOTAL_TIME - mySecond;
            canvas.drawDigitalTime(g, seconds, x + 36, y + 16, 8);
            int total_Hits = TOTAL_HITS_ENEMY - HITS_ENEMY;
            // Splits the remaining hits into two digits, so 27 gives 2 and 7. Each digit is cut
            // from canvas.digifont as a 5 by 7 glyph at source x digit * 5, and the glyphs are
            // placed 6 pixels apart.
            hitArray[0] = total_Hits / 10;
            hitArray[1] = total_Hits % 10;
            for (int h = 0; h < hitArray.length; h++) {
                clipImage(g, width - 35 + 6 * h, 27, canvas.digifont,
                        hitArray[h] * 5, 0, 5, 7);
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawHud " + e.toString());
        }
    }

    /**
     * Per-frame colleague logic and drawing. It may start a throw by one random colleague, then
     * advances each colleague's state in column 3 of colleguePosArray. It draws each colleague's
     * desk and glass, and finally moves the colleague paper. The three branches follow the same
     * rules, each with its own sprite and positions.
     */
    public void drawAllCollegues(Graphics g) {
        try {
            if (!canDrawFire) {
                // The delay counter stops while sid is fired, so no new throws start then.
                collougeThrowDelayCounter++;
                if (collougeThrowDelayCounter > 10) {
                    collougeThrowDelayCounter = 0;
                }
                // A throw starts only when no colleague is mid-throw, the delay counter reads 9,
                // no colleague paper has moved past point 0 and the boss is not passing.
                if (colleguePosArray[0][5] == 0
                        && colleguePosArray[1][5] == 0
                        && colleguePosArray[2][5] == 0
                        && collougeThrowDelayCounter == 9
                        && collougepaperPathIndex == 0 && !bossEntry) {
                    // The roll picks the colleague's row; then the wind-up length is rolled and
                    // the colleague path is built toward sid, aimed at sid_X + 26, sid_Y + 55.
                    int randomNum = canvas.getRandomNum(0, 2, 10);
                    colleguePosArray[randomNum][5] = 1;
                    collougeThrowDelayCounter = 0;
                    waitDelay = canvas.getRandomNum(2, 15, 100);
                    makeThePath(colleguePosArray[randomNum][1], colleguePosArray[randomNum][2],
                            sid_X + 26, sid_Y + 55, 1);
                }
            }
            for (int i = 0; i < colleguePosArray.length; i++) {
                // Each state draws one quarter of the colleague's four-frame strip, with frame n
                // at source x equal to n times a quarter of the width.
                switch (colleguePosArray[i][0]) {
                    case 1:
                        //Middle front
                        switch (colleguePosArray[i][3]) {
                            //IDLE -- STILL //THROW PAPER//GOT HIT
                            case 0:
                                clipImage(g, c1Cor[colleguePosArray[i][3]][0], c1Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_1, 0, 0, collouge_girl_1.getWidth() / 4, collouge_girl_1.getHeight());
                                break;
                            case 1:
                                clipImage(g, c1Cor[colleguePosArray[i][3]][0], c1Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_1, collouge_girl_1.getWidth() / 4, 0, collouge_girl_1.getWidth() / 4, collouge_girl_1.getHeight());
                                // Hit check. Only a colleague in wind-up state 1 can be hit, and
                                // only while sid's paper is at its last path point (index 19, held
                                // for two frames) with the cursor on this colleague. Switching to
                                // state 3 stops the second of those frames from counting again.
                                if (paperPathIndex == 19 && collougeIndex == 0) {
                                    colleguePosArray[i][5] = 2;
                                    colleguePosArray[i][3] = 3;
                                    waitToThrowCounter = 0;
                                    HITS_ENEMY++;
                                }
                                break;
                            case 2:
                                clipImage(g, c1Cor[colleguePosArray[i][3]][0], c1Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_1, (collouge_girl_1.getWidth() / 4) * 2, 0, collouge_girl_1.getWidth() / 4, collouge_girl_1.getHeight());
                                // The release launches the colleague paper and returns this
                                // colleague to idle at once, so the release frame shows for a
                                // single frame.
                                drawCollougePaper = true;
                                colleguePosArray[i][5] = 0;
                                colleguePosArray[i][4] = 0;
                                colleguePosArray[i][3] = 0;
                                break;
                            case 3:
                                clipImage(g, c1Cor[colleguePosArray[i][3]][0], c1Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_1, (collouge_girl_1.getWidth() / 4) * 3, 0, collouge_girl_1.getWidth() / 4, collouge_girl_1.getHeight());
                                // The hit pose holds for 6 frames of the shared counter; then the
                                // colleague goes idle and can throw again.
                                waitToThrowCounter++;
                                if (waitToThrowCounter > 5) {
                                    colleguePosArray[i][5] = 0;
                                    colleguePosArray[i][3] = 0;
                                    waitToThrowCounter = 0;
                                }
                                break;
                        }
                        // A throwing colleague ticks column 4 and advances its state on every 11th
                        // frame. State 0 goes to 1 straight away, but state 1 goes to 2 only after
                        // waitToThrowCounter passes waitDelay. With waitDelay 3, the wind-up lasts
                        // 4 such steps, 44 frames.
                        if (colleguePosArray[i][5] == 1 && colleguePosArray[i][5] != 2 && !canDrawFire) {
                            colleguePosArray[i][4]++;
                            if (colleguePosArray[i][4] > 10) {
                                colleguePosArray[i][4] = 0;
                                if (colleguePosArray[i][3] == 1) {
                                    waitToThrowCounter++;
                                    if (waitToThrowCounter > waitDelay) {
                                        colleguePosArray[i][3]++;
                                        waitToThrowCounter = 0;
                                    }
                                } else {
                                    colleguePosArray[i][3]++;

                                }
                            }
                        }
                        // The desk and glass are drawn after the colleague, so they sit in front
                        // of the sprite.
                        g.drawImage(comp1, 98 + 7, 122 + 6, 0 | 20);
                        g.drawImage(glass2, 98 - 2 + 7, 136 + 6, 0 | 20);
                        break;
                    case 2:
                        switch (colleguePosArray[i][3]) {
                            case 0:
                                clipImage(g, c2Cor[colleguePosArray[i][3]][0], c2Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_2, 0, 0, collouge_girl_2.getWidth() / 4, collouge_girl_2.getHeight());
                                break;
                            case 1:
                                clipImage(g, c2Cor[colleguePosArray[i][3]][0], c2Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_2, collouge_girl_2.getWidth() / 4, 0, collouge_girl_2.getWidth() / 4, collouge_girl_2.getHeight());
                                if (paperPathIndex == 19 && collougeIndex == 1) {
                                    colleguePosArray[i][5] = 2;
                                    colleguePosArray[i][3] = 3;
                                    waitToThrowCounter = 0;
                                    HITS_ENEMY++;
                                }
                                break;
                            case 2:
                                clipImage(g, c2Cor[colleguePosArray[i][3]][0], c2Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_2, (collouge_girl_2.getWidth() / 4) * 2, 0, collouge_girl_2.getWidth() / 4, collouge_girl_2.getHeight());
                                colleguePosArray[i][5] = 0;
                                colleguePosArray[i][4] = 0;
                                colleguePosArray[i][3] = 0;
                                drawCollougePaper = true;
                                break;
                            case 3:
                                clipImage(g, c2Cor[colleguePosArray[i][3]][0], c2Cor[colleguePosArray[i][3]][1],
                                        collouge_girl_2, (collouge_girl_2.getWidth() / 4) * 3, 0, collouge_girl_2.getWidth() / 4, collouge_girl_2.getHeight());
                                waitToThrowCounter++;
                                if (waitToThrowCounter > 5) {
                                    colleguePosArray[i][5] = 0;
                                    colleguePosArray[i][3] = 0;
                                    waitToThrowCounter = 0;
                                }
                                break;
                        }
                        if (colleguePosArray[i][5] == 1 && !canDrawFire) {
                            colleguePosArray[i][4]++;
                            if (colleguePosArray[i][4] > 10) {
                                colleguePosArray[i][4] = 0;
                                if (colleguePosArray[i][3] == 1) {
                                    waitToThrowCounter++;
                                    if (waitToThrowCounter > waitDelay) {
                                        colleguePosArray[i][3]++;
                                        waitToThrowCounter = 0;
                                    }
                                } else {
                                    colleguePosArray[i][3]++;

                                }
                            }
                        }
                        g.drawImage(comp2, 137 + 6, 179 + 6, 0 | 20);
                        g.drawImage(glass, 135 + 6, 197 + 6, 0 | 20);
                        break;
                    case 3:
                        switch (colleguePosArray[i][3]) {
                            case 0:
                                clipImage(g, c3Cor[colleguePosArray[i][3]][0], c3Cor[colleguePosArray[i][3]][1],
                                        collouge_boy_1, 0, 0, collouge_boy_1.getWidth() / 4, collouge_boy_1.getHeight());
                                break;
                            case 1:
                                clipImage(g, c3Cor[colleguePosArray[i][3]][0], c3Cor[colleguePosArray[i][3]][1],
                                        collouge_boy_1, collouge_boy_1.getWidth() / 4, 0, collouge_boy_1.getWidth() / 4, collouge_boy_1.getHeight());
                                if (paperPathIndex == 19 && collougeIndex == 2) {
                                    colleguePosArray[i][5] = 2;
                                    colleguePosArray[i][3] = 3;
                                    waitToThrowCounter = 0;
                                    HITS_ENEMY++;
                                }
                                break;
                            case 2:
                                clipImage(g, c3Cor[colleguePosArray[i][3]][0], c3Cor[colleguePosArray[i][3]][1],
                                        collouge_boy_1, (collouge_boy_1.getWidth() / 4) * 2, 0, collouge_boy_1.getWidth() / 4, collouge_boy_1.getHeight());
                                colleguePosArray[i][5] = 0;
                                colleguePosArray[i][4] = 0;
                                colleguePosArray[i][3] = 0;
                                drawCollougePaper = true;
                                break;
                            case 3:
                                clipImage(g, c3Cor[colleguePosArray[i][3]][0], c3Cor[colleguePosArray[i][3]][1],
                                        collouge_boy_1, (collouge_boy_1.getWidth() / 4) * 3, 0, collouge_boy_1.getWidth() / 4, collouge_boy_1.getHeight());
                                waitToThrowCounter++;
                                if (waitToThrowCounter > 5) {
                                    colleguePosArray[i][5] = 0;
                                    colleguePosArray[i][3] = 0;
                                    waitToThrowCounter = 0;
                                }
                                break;
                        }
                        if (colleguePosArray[i][5] == 1 && !canDrawFire) {
                            colleguePosArray[i][4]++;
                            if (colleguePosArray[i][4] > 10) {
                                colleguePosArray[i][4] = 0;
                                if (colleguePosArray[i][3] == 1) {
                                    waitToThrowCounter++;
                                    if (waitToThrowCounter > waitDelay) {
                                        colleguePosArray[i][3]++;
                                        waitToThrowCounter = 0;
                                    }
                                } else {
                                    colleguePosArray[i][3]++;

                                }
                            }
                        }
                        g.drawImage(comp2, 5, 162 + 6, 0 | 20);
                        g.drawImage(glass1, 0, 180 + 6, 0 | 20);
                        break;
                }
            }
            // The colleague paper uses the third paper frame (source x 44) and, like sid's paper,
            // moves one path point every second frame: 40 frames for the 20 points.
            if (drawCollougePaper) {
                clipImage(g, collougepaperPath[collougepaperPathIndex][0],
                        collougepaperPath[collougepaperPathIndex][1],
                        paper, 44, 0, 22, 20);
                collougepaperPathCounter++;
                if (collougepaperPathCounter > 1) {
                    collougepaperPathIndex++;
                    collougepaperPathCounter = 0;
                }
                // Past the last point, the path index returns to 0; this ends the flight and lets
                // drawAllCollegues start another throw.
                if (collougepaperPathIndex > 19) {
                    collougepaperPathIndex = 0;
                    drawCollougePaper = false;
                    collougepaperPathIndex = 0;
                }
            }

        } catch (Exception e) {
            System.out.println(" ERROR AT drawAllCollegues " + e.toString());
        }
    }

    /**
     * Draws sid's paper at its path point plus a sideways bend, advancing one point every second
     * frame. Points 0 to 7 shift by curvePath times the index and use paper frame 0. Points 8 to
     * 11 hold a shift of TOTAL_CURVE times 8 and use frame 1. Points 12 to 19 shift by curvePath
     * times (20 - index) and use frame 2. With curvePath 2, the shift runs 0, 2, ... 14, then 16
     * for points 8 to 12, then falls from 14 to 2 at point 19.
     */
    public void drawPaper(Graphics g) {
        try {
            if (paperPathIndex < 8) {
                clipImage(g, paperPathArray[paperPathIndex][0] + (curvePath * paperPathIndex),
                        paperPathArray[paperPathIndex][1], paper, 0, 0, 22, 20);
            } else if (paperPathIndex < 12) {
                // A straight throw (curvePath 0) keeps the middle points unshifted; otherwise the
                // shift takes the sign of curvePath.
                int curve = TOTAL_CURVE;
                if (curvePath == 0) {
                    curve = 0;
                }
                clipImage(g, paperPathArray[paperPathIndex][0] + (((curve * 8) * (curvePath < 0 ? -1 : 1))),
                        paperPathArray[paperPathIndex][1], paper, 22, 0, 22, 20);
            } else {
                clipImage(g, paperPathArray[paperPathIndex][0] + (curvePath * (20 - paperPathIndex)),
                        paperPathArray[paperPathIndex][1], paper, 44, 0, 22, 20);
            }
            paperPathCounter++;
            if (paperPathCounter > 1) {
                paperPathIndex++;
                paperPathCounter = 0;
            }
            // The end of the flight resets sid's throw and clears paperThrown, which re-enables
            // firing and target changes.
            if (paperPathIndex > 19) {
                paperPathIndex = 0;
                sidThrowPaper = false;
                sidFrame = 0;
                sidFrameCounter = 0;
                paperThrown = false;
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawPaper " + e.toString());
        }
    }

    /**
     * Key input. Fire builds sid's path to the targeted colleague and rolls the curve. Left and
     * right cycle the target through 0 to 2 with wrap-around, but are blocked during a throw. The
     * left soft key acts on the message screen, and the right soft key always opens the pause
     * menu.
     */
    public void paperKeyPressed(int keyCode) {
        try {
            if (keyCode == gameCanvas.key_SELECT || keyCode == gameCanvas.KEY_NUM5) {//fire
                // Fire is ignored while a paper is in flight or after sid is fired. It is still
                // accepted during the wind-up before frame 2, where a repeat press rebuilds the
                // path and re-rolls the curve without restarting the animation.
                if (!paperThrown && !canDrawFire) {
                    // The x offset added to the colleague's position: 8 for the first colleague,
                    // 18 for the second and 0 for the third.
                    int offset = 0;
                    if (collougeIndex == 0) {
                        offset = 8;
                    }
                    if (collougeIndex == 1) {
                        offset = 18;
                    }
                    // The path starts at sid_X + 40, sid_Y - 25. Toward the first colleague it
                    // runs from (69, 239) to (112, 110), which gives steps of 2 and 6 and an end
                    // point of (107, 125).
                    makeThePath(sid_X + 40, sid_Y - 25,
                            colleguePosArray[collougeIndex][1] + offset, colleguePosArray[collougeIndex][2], 0);
                    sidThrowPaper = true;
                    paperPathCounter = 0;
                    // TOTAL_CURVE sets the size of the bend and the second roll sets its
                    // direction: 1 bends positive, 2 negative, and any other value throws
                    // straight.
                    TOTAL_CURVE = canvas.getRandomNum(1, 2, 100);
                    int randomNum = canvas.getRandomNum(1, 3, 100);
                    if (randomNum == 1) {
                        curvePath = TOTAL_CURVE;
                    } else if (randomNum == 2) {
                        curvePath = -TOTAL_CURVE;
                    } else {
                        curvePath = 0;
                    }
                }
            }
            if (keyCode == gameCanvas.key_RIGHT || keyCode == gameCanvas.KEY_NUM6) {//right
                if (!paperThrown && !sidThrowPaper) {
                    collougeIndex++;

                }
                // Wraps the target, so stepping right from 2 gives 0 and, below, stepping left
                // from 0 gives 2.
                if (collougeIndex > 2) {
                    collougeIndex = 0;
                }
            }

            if (keyCode == gameCanvas.key_LEFT || keyCode == gameCanvas.KEY_NUM4) {//left
                if (!paperThrown && !sidThrowPaper) {
                    collougeIndex--;

                }
                if (collougeIndex < 0) {
                    collougeIndex = 2;
                }
            }

            // On the message screen, the left soft key resets the round and leaves the screen for
            // the retry messages, while level up goes to mode selection.
            if (keyCode == gameCanvas.key_LSK && drawMssgScreen) {
                switch (MESSAGE_ID) {
                    case MESSAGE_TIME_OVER:
                        resetAllPaperVar();
                        drawMssgScreen = false;
                        break;
                    case MESSAGE_LEVEL_UP:
                        canvas.changeGameState(gameCanvas.MODE_SELECTION_PAGE);
                        break;
                    case MESSAGE_FIRED:
                        resetAllPaperVar();
                        drawMssgScreen = false;
                        break;
                    case MESSAGE_SID_GOT_HIT:
                        resetAllPaperVar();
                        drawMssgScreen = false;
                        break;
                }
            }
            // Opens the pause menu whether or not a message is showing, and stops the sound.
            if (keyCode == gameCanvas.key_RSK) {
                if (drawMssgScreen) {
                }
                canvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
                canvas.soundObject.stopSounds();
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT paperKeyPressed " + e.toString());
        }
    }

    /**
     * Draws sid and runs the throw animation. Each of frames 0 to 4 lasts 4 draws; the paper is
     * released on frame 2 and frame 4 ends the animation. Outside a throw, sid shows the hit pose
     * for 6 draws after a hit, and is idle otherwise. Frames are 67 by 76 cells of the sid sheet
     * at source x 0, 67, 134, 201 and 268, with frames 3 and 4 sharing 201.
     */
    public void drawSid(Graphics g) {
        try {
            if (sidThrowPaper) {
                switch (sidFrame) {
                    case 0:
                        clipImage(g, sidCor[sidFrame][0],
                                sidCor[sidFrame][1],
                                sid, 0, 0, 67, 76);
                        break;
                    case 1:
                        clipImage(g, sidCor[sidFrame][0],
                                sidCor[sidFrame][1],
                                sid, 67, 0, 67, 76);
                        break;
                    case 2:
                        clipImage(g, sidCor[sidFrame][0],
                                sidCor[sidFrame][1],
                                sid, 134, 0, 67, 76);
                        // Setting paperThrown here starts drawPaper on later frames and blocks
                        // further fire presses.
                        paperThrown = true;
                        break;
                    case 3:
                        clipImage(g, sidCor[sidFrame][0],
                                sidCor[sidFrame][1],
                                sid, 201, 0, 67, 76);
                        break;
                    case 4:
                        clipImage(g, sidCor[sidFrame][0],
                                sidCor[sidFrame][1],
                                sid, 201, 0, 67, 76);
                        sidThrowPaper = false;
                        break;
                }
                // Sid can be hit only during his own throw, after frame 0, once the colleague
                // paper is at point 15 or later. Stopping the animation here keeps this check from
                // running again during the same throw.
                if (collougepaperPathIndex >= 15 && sidFrame > 0) {//SID GOT HIT
                    sidGothit = true;
                    sidThrowPaper = false;
                    sidFrameCounter = 0;
                    SID_HIT++;
                }
                sidFrameCounter++;
                if (sidFrameCounter > 3) {
                    sidFrame++;
                    sidFrameCounter = 0;
                }
            } else {
                if (sidGothit) {
                    sidFrameCounter++;
                    if (sidFrameCounter > 5) {
                        sidGothit = false;
                        sidFrameCounter = 0;
                    }
                    clipImage(g, sid_X,
                            sid_Y,
                            sid, 268, 0, 67, 76);
                } else {
                    clipImage(g, sid_X,
                            sid_Y,
                            sid, 0, 0, 67, 76);
                }
            }
            // Throwing past frame 2 while the boss is between x 4 and 139 gets sid fired, which
            // freezes play and starts the fired overlay.
            if (bossEntry) {
                if (boss_X > 3 && boss_X < 140) {
                    if (sidThrowPaper) {
                        if (sidFrame > 2) {
                            canDrawFire = true;
                            sidThrowPaper = false;
                            paperPathIndex = 0;
                        }
                    }
                }
            }
            if (canDrawFire) {
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT drawPaper " + e.toString());
        }
    }

    /**
     * Fills a 20-point path from the start in equal integer steps. The x step is (stopX - startX)
     * / 20, or 1 when the difference is 1 to 19. The y step uses the absolute difference the same
     * way, and Type sets its direction: 0 (sid's throw) moves up, 1 (a colleague's) moves down.
     * The path ends at the start plus 19 steps, so a 43-pixel x difference steps by 2 and ends 38
     * pixels along.
     */
    public void makeThePath(int startX, int startY, int stopX, int stopY, int Type) {
        int x = 0, y = 0;
        x = (stopX - startX);
        y = (stopY - startY);
        if (y < 0) {
            y *= -1;
        }
        // Integer division truncates toward zero, so a difference from -19 to 0 gives a step of 0
        // and a vertical path; a difference of -57 gives -2.
        if (x < 20 && x > 0) {
            xincrementer = 1;
        } else {
            xincrementer = x / (20);
        }
        // A y difference under 20, including 0, still steps 1 per point, so even a level path
        // moves 19 pixels vertically.
        if (y < 20) {
            yincrementer = 1;
        } else {
            yincrementer = y / (20);
        }
        // Each call allocates a fresh array, which replaces the path currently being drawn.
        if (Type == 1) {//collougePaper
            collougepaperPath = new int[20][2];
            for (int i = 0; i < collougepaperPath.length; i++) {
                if (i == 0) {
                    collougepaperPath[i][0] = startX;
                    collougepaperPath[i][1] = startY;
                } else {
                    collougepaperPath[i][0] = collougepaperPath[i - 1][0] + xincrementer;
                    collougepaperPath[i][1] = collougepaperPath[i - 1][1] + yincrementer;
                }
            }
        } else {
            paperPathArray = new int[20][2];
            for (int i = 0; i < paperPathArray.length; i++) {
                if (i == 0) {
                    paperPathArray[i][0] = startX;
                    paperPathArray[i][1] = startY;
                } else {
                    paperPathArray[i][0] = paperPathArray[i - 1][0] + xincrementer;
                    paperPathArray[i][1] = paperPathArray[i - 1][1] - yincrementer;
                }
            }
        }
    }

    /**
     * Resets all round state, restarts the countdown from now and loads the targets for
     * canvas.modeSelected. Mode 0 needs 10 hits and allows 10, mode 1 needs 20 and allows 7, and
     * mode 2 needs 30 and allows 5, each with 120 seconds. Any other mode keeps the previous
     * targets.
     */
    public void resetAllPaperVar() {
        try {
            xincrementer = 1;
            yincrementer = 1;
            sidFrame = 0;
            sidFrameCounter = 0;
            sidThrowPaper = false;
            sidGothit = false;
            paperPathIndex = 0;
            paperPathCounter = 0;
            curvePath = 0;
            collougeIndex = 0;
            collougeThrowDelayCounter = 0;
            drawCollougePaper = false;
            collougepaperPathCounter = 0;
            collougepaperPathIndex = 0;
            waitToThrowCounter = 0;
            waitDelay = 0;
            boss_X = -40;
            boss_Y = 78;
            secretary_X = 240;
            secretary_Y = 250;
            secretaryCounter = 0;
            bossEntry = false;
            secretaryEntry = false;
            MESSAGE_ID = 0;
            paperThrown = false;
            HITS_ENEMY = 0;
            SID_HIT = 0;
            endTime = 0;
            // Setting startTime to now makes the first second count from the reset.
            startTime = System.currentTimeMillis();
            mySecond = 0;
            drawMssgScreen = false;
            firedImageCounter = 0;
            canDrawFire = false;
            //targets per difficulty
            switch (canvas.modeSelected) {
                case 0:
                    TOTAL_HITS_ENEMY = 10;
                    TOTAL_SID_HIT = 10;
                    TOTAL_TIME = 120;
                    break;
                case 1:
                    TOTAL_HITS_ENEMY = 20;
                    TOTAL_SID_HIT = 7;
                    TOTAL_TIME = 120;
                    break;
                case 2:
                    TOTAL_HITS_ENEMY = 30;
                    TOTAL_SID_HIT = 5;
                    TOTAL_TIME = 120;
                    break;
            }
        } catch (Exception e) {
            System.out.println(" ERROR AT resetAllPaperVar " + e.toString());
        }
    }

    /**
     * Draws a width by height region of a sprite sheet, starting at (src_x, src_y), at (x, y): the
     * clip limits drawing to the destination rectangle, and the image is shifted so the chosen
     * region lands inside it. The clip is then reset from the static screen-size fields, which the
     * parameters shadow; any exception is swallowed.
     */
    public static void clipImage(Graphics g, int x, int y, Image ImageToDisplay, int src_x, int src_y, int width, int height) {
        try {
            g.setClip(x, y, width, height);
            g.drawImage(ImageToDisplay, x - src_x, y - src_y, 0 | 20);
            g.setClip(0, 0, PaperThrow.width, PaperThrow.height);
        } catch (Exception e) {
        }
    }
    /*
     * Flip the image
     */

    static void flipX(Graphics g, Image s, int x, int y, int frame, int width, int height) {
        // Mirrors one frame of a horizontal strip column by column, so destination column d shows
        // source column width * (frame + 1) - 1 - d. With width 10 and frame 0, column 3 takes
        // source column 6. Two columns are drawn per pass, so (width + 1) / 2 passes cover the width.
        int halfWidth = width >> 1;
        int pixels = (width + 1) >> 1;
        int flip = width * (frame + 1) - 1;

        for (int i = 0; i < pixels; i++) {
            g.setClip(x + i, y, 1, height);
            g.drawImage(s, x + 0 + (2 * i) - flip, y, 0 | 20);
            // The second clip is halfWidth columns further right. With an odd width such as 9,
            // halfWidth is 4 and 5 passes run, so column 4 is drawn by both clips (i = 4 first, i
            // = 0 second), each time from the same source column.
            g.setClip(x + i + halfWidth, y, 1, height);
            g.drawImage(s, x + 0 + (2 * (i + halfWidth)) - flip, y, 0 | 20);
        }

        g.setClip(0, 0, 128, 128);
    }
}
