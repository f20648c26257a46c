/*
 * Runs a full-screen game shell: one canvas holds a byte state machine that covers the splash,
 * loading bar, sound prompt, title, menus, six mini-games, pause and result screens. The
 * constructor starts a background thread that sleeps, repaints and services repaints in a loop, so
 * paint() runs once per frame and, by state, either calls a draw method here or hands the frame to
 * the active game object. keyPressed() switches on the same state, and every normal transition
 * goes through setState(), which stores the new state and then calls loadStateResources() to stop
 * the music and lazily load the images or game object that state needs. Most fields are static, so
 * the game classes and the drawing helpers all share the current state, screen size, sound flag
 * and selected game and mode.
 */
package unnamed;

import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extends FullCanvas so the whole screen is painted here, including the soft-key labels drawn by
 * drawSoftKeys, and implements Runnable for the frame loop in run(). The constructor stores itself
 * in the static instance, so the last host built is the one the statics and the pizza war game
 * refer to.
 */
public final class GameHost extends FullCanvas implements Runnable {

    /**
     * Owning MIDlet, used for app properties in the constructor, for platformRequest on the
     * support and full-version links, and for the shutdown task on exit.
     */
    MainMidlet midlet;
    /**
     * Canvas size captured once in the constructor. Layouts, clip resets and game constructors
     * read these two fields, while paint's width check calls getWidth() directly.
     */
    private static int screenWidth;
    private static int screenHeight;
    private boolean paused = false;
    public static GameHost instance;
    private static Random random;
    /**
     * Chosen at the sound prompt and toggled by pause row 1. The pause label and showNotify's
     * title music both read it.
     */
    public static boolean soundOn = true;
    /**
     * keyPressed accepts this state and ignores every key, and paint has no case for it, so
     * nothing new is drawn while it is set.
     */
    private static final byte STATE_IDLE = 2;
    /**
     * Current screen. -1 is the splash sequence, whose images the constructor loads. Change it
     * through setState so the matching resources load. hideNotify and paint's wide-screen path are
     * the exceptions: hideNotify assigns STATE_PAUSE directly, so pauseIndex keeps its previous
     * row there.
     */
    public static byte state = -1;
    /**
     * Screen that the right soft key (-7) on the get-full-version prompt returns to. It is set to
     * STATE_MENU, STATE_GAME_SELECTION or STATE_MODE_SELECTION just before entering
     * STATE_GET_FULL, and reset to 0 on the way back.
     */
    private int returnState = 0;
    private String fullGameUrl = "";
    private String supportUrl = "";
    /**
     * Holds the name of another app property. The support link is read indirectly, by looking up
     * the property that this value names.
     */
    private String supportUrlKey = "";
    /**
     * Extra milliseconds each frame sleeps. Only five of the six game states set it (quick cleanup
     * sets 0), and the value stays after a game is left, so other screens run with whatever the
     * last game chose. It starts at 0.
     */
    private int sleepTime = 0;
    /**
     * Runs 0..5 and indexes gameNames.
     */
    private static int gameIndex = 0;
    /**
     * Difficulty row 0..2, indexing modeNames. It resets to 0 each time mode selection opens, and
     * paint passes it to pizzaWarGame.update every frame.
     */
    public static int modeIndex = 0;
    /**
     * Game objects are built lazily by loadStateResources the first time their state is entered.
     * They survive pause and the retry path, which resets them in place. They are set to null on
     * quit, on win, or on backing out of mode selection, so the next entry builds a fresh one.
     */
    private static PizzaThrowGame officeChaosGame;
    private static QuickCleanGame quickCleanupGame;
    static CarRaceScreen examRushGame;
    private static OmletteScreen chefGame;
    private static PizzaWarScreen pizzaWarGame;
    private static PhotoClickGame clickGame;
    /**
     * Shared music player. loadStateResources stops it on every state change, so any code that
     * wants music calls playMusic after setState.
     */
    static MidiPlayer musicPlayer;
    private static TextRenderer textRenderer;
    /**
     * Background tiled by the loading, menu and interface screens. releaseImages drops the other
     * splash and loading images but keeps this one.
     */
    static Image wallImage;
    private static Image loadingSide;
    private static Image loadingColor;
    private static Image titleStar;
    private static Image titleBackground;
    private static Image titleSprite;
    /**
     * Strip of 5x7 glyphs used by drawTimer, with glyph n starting at x = 5n. The title key
     * handler frees the other title images but keeps this one, because drawTimer draws from it
     * during games.
     */
    public static Image digitFont;
    /**
     * Fifteen images from /Menu/0..14.png, loaded on entering STATE_MENU. They are set to null
     * when the player picks the story entry, so the memory is free during play.
     */
    private static Image[] menuImages;
    /**
     * Four images from /Interface/0..3.png. drawInterfaceBg tiles slot 3 over the wall and places
     * slot 2 as a decoration.
     */
    public static Image[] interfaceImages;
    private static Image splashTile;
    private static Image splashDeveloperLogo;
    private static Image splashPublisherLogo;
    /**
     * Main-menu row 0..7, wrapping at both ends. The same value picks the action in keyPressed and
     * the label image in drawMainMenu: 0 story, 1 help, 2 full version, 3 support link, 4 sound, 5
     * about, 6 credits, 7 exit.
     */
    private int menuIndex;
    /**
     * Pixel nudges for the down and up arrow images while a key is held. keyPressed sets 1 or -1,
     * and keyReleased puts both back to 0.
     */
    private int cursorOffsetDown;
    private int cursorOffsetUp;
    /**
     * Rerolled to 0..6 on every state change by loadStateResources. On the about screen, the
     * select keys step it through 0..5.
     */
    private static int randomIndex;
    /**
     * State 0 only forwards keys to the text scroller, and paint has no case for it. The value 0
     * also serves as "no return screen" in returnState.
     */
    private static final byte STATE_SCROLL_TEXT = 0;
    private static final byte STATE_MENU = 1;
    private static final byte STATE_HELP = 3;
    private static final byte STATE_SOUND_PROMPT = 4;
    private static final byte STATE_ABOUT = 5;
    private static final byte STATE_CREDITS = 6;
    private static final byte STATE_EXIT = 7;
    /**
     * The game state codes are not contiguous (10..13, 51 and 52). hideNotify, run and paint each
     * test them one by one, so a new game state must be added to every such check.
     */
    private static final byte STATE_GAME_OFFICE_CHAOS = 10;
    private static final byte STATE_GAME_QUICK_CLEANUP = 11;
    private static final byte STATE_GAME_EXAM_RUSH = 12;
    static final byte STATE_GAME_CHEF = 13;
    private static final byte STATE_GAME_PIZZA_WAR = 51;
    private static final byte STATE_GAME_CLICK = 52;
    static final byte STATE_PAUSE = 53;
    private static final byte STATE_GET_FULL = 54;
    /**
     * Entering this state only loads the interface images. Neither paint nor keyPressed has a case
     * for it.
     */
    private static final byte STATE_INTERFACE_ONLY = 55;
    private static final byte STATE_LOADING = 14;
    private static final byte STATE_TITLE = 15;
    private static final byte STATE_GAME_STORY = 16;
    private static final byte STATE_GAME_SELECTION = 17;
    static final byte STATE_MODE_SELECTION = 18;
    private static final byte STATE_CUTSCENE_TEXT = 19;
    private static final byte STATE_LEVEL_INTRO = 20;
    private static final byte STATE_QUIT_CONFIRM = 21;
    /**
     * Within this class, setState reaches STATE_DRAW_WIN and STATE_DRAW_LOSE only from the
     * STATE_CHEF_RESULT key handler.
     */
    static final byte STATE_DRAW_WIN = 22;
    static final byte STATE_DRAW_LOSE = 23;
    static final byte STATE_CHEF_RESULT = 24;
    /**
     * Pause-menu labels. Row 1 gets soundOptions[0] or [1] appended to show the current sound
     * setting, for example "Sound On".
     */
    private String[] menuItems;
    /**
     * Digits drawTimer shows: a leading 0, minutes, tens of seconds, units of seconds. drawTimer
     * draws the values left by its previous call and only then recomputes them, so the display
     * runs one call behind the time passed in.
     */
    private static int[] timerDigits = {0, 0, 0, 0};
    /**
     * Extra x shift per digit. The two seconds digits move 1 px right to leave room for the
     * separator glyph drawn between minutes and seconds.
     */
    private static int[] digitOffsets = {0, 0, 1, 1};
    /**
     * Counter for the last-five-seconds flash. After each draw it has run 1..16 and then wraps to
     * 0.
     */
    private static int blinkCounter = 0;
    /**
     * -1 until the player first answers the sound prompt, then 0. Later visits to the prompt from
     * the menu therefore return to the menu instead of replaying the title.
     */
    private static byte startFlag = -1;
    private String[] soundOptions;
    /**
     * Pause-menu row 0..2: 0 continue, 1 sound, 2 main menu. It wraps at both ends and resets to 0
     * whenever setState enters STATE_PAUSE.
     */
    private static int pauseIndex = 0;
    /**
     * Splash frame counter. Frames 0..59 show the tile, 60..119 the first logo, 120..179 the
     * second, and at 180 the loading screen starts.
     */
    private int introFrame;
    /**
     * loadingTick paces the bar. loadingProgress is the width in pixels of loadingColor revealed
     * so far.
     */
    private int loadingTick;
    private int loadingProgress;
    /**
     * titleTick counts frames, and titleFrame is the star's animation step 0..11, advanced every
     * second frame.
     */
    private int titleTick;
    private int titleFrame;
    /**
     * Three (x, y) anchors for the twinkling star. drawTitle moves to a different one after each
     * twinkle.
     */
    private int[][] starPositions;
    /**
     * Seven (x, y) positions where title sprite frames appear. Sprite i is drawn from columns
     * 35i..35i+34 of titleSprite.
     */
    private int[][] spritePositions;
    /**
     * starIndex is the current anchor row and lastStarIndex the previous one. spriteTick paces the
     * sprite. spriteCount is how many sprites are shown while they appear. spriteIndex is the
     * first sprite still shown while they disappear.
     */
    private int starIndex;
    private int spriteTick;
    private int spriteCount;
    private int spriteIndex;
    private int lastStarIndex;
    /**
     * This order must match every switch on gameIndex: 0 exam rush, 1 pizza war, 2 office chaos, 3
     * quick cleanup, 4 chef, 5 click.
     */
    private String[] gameNames;
    private String[] modeNames;

    /**
     * Frees the splash and loading images once the loading bar has finished. wallImage is kept
     * because the menu and interface screens keep tiling it. System.gc() asks the VM to reclaim
     * them now.
     */
    private static void releaseImages() {
        splashPublisherLogo = null;
        splashDeveloperLogo = null;
        splashTile = null;
        loadingColor = null;
        loadingSide = null;
        System.gc();
    }

    /**
     * Draws the soft-key labels on the bottom row, 15 px above the bottom edge. The left label
     * sits at x 5. The right label is right-aligned 2 px from the edge using its measured width,
     * so a label of width 40 on a 240 px screen starts at x 198. A null label is skipped.
     */
    public static void drawSoftKeys(Graphics g,
            String leftLabel,
            String rightLabel) {

        if (null != leftLabel) {
            TextRenderer.drawString(g, leftLabel, 5, screenHeight - 15, 0);
        }
        if (null != rightLabel) {
            TextRenderer.drawString(g, rightLabel,
                    (screenWidth - TextRenderer.stringWidth(rightLabel, 0)) - 2,
                    screenHeight - 15, 0);
        }
    }

    /**
     * Builds the shell on the splash state. Screen size must be read before loadStateResources and
     * the TextRenderer, since both depend on it, and the frame thread is started last so paint
     * never sees half-set fields.
     */
    public GameHost(MainMidlet midlet1) {

        menuItems = new String[]{"Continue", "Sound", "MainMenu"};
        soundOptions = new String[]{"On", "Off"};
        introFrame = 0;
        loadingTick = 0;
        loadingProgress = 0;
        titleTick = 0;
        titleFrame = 0;
        starPositions = new int[][]{{16, 5}, {8, 36}, {4, 88}};
        spritePositions = new int[][]{{151, 171}, {160, 171}, {171, 164}, {180, 152}, {184, 130}, {191, 117}, {216, 114}};
        starIndex = 0;
        spriteTick = 0;
        spriteCount = 0;
        spriteIndex = 0;
        lastStarIndex = 0;
        gameNames = new String[]{"EXAM RUSH", "PIZZA WAR", "OFFICE CHAOS", "QUICK CLEANUP", "THE CHEF", "CLICK!"};
        modeNames = new String[]{"BEGINNER", "INTERMEDIATE ", "EXPERT"};
        
        midlet = midlet1;
        instance = this;

        screenWidth = getWidth();
        screenHeight = getHeight();
        // state is still -1 here, so this loads only the three splash images the first frames
        // need.
        loadStateResources();

        if (random == null) {
            random = new Random();
        }

        textRenderer = new TextRenderer(screenWidth, screenHeight);

        musicPlayer = new MidiPlayer();

        // Both properties come from the application descriptor or manifest. getAppProperty returns
        // null for a missing key, and that null would then be passed on to platformRequest.
        this.fullGameUrl = midlet1.getAppProperty("FullGame_URL");
        this.supportUrlKey = midlet1.getAppProperty("URL_SUPPORT");

        // The support URL is found indirectly: URL_SUPPORT gives a property name, and that
        // property holds the link.
        this.supportUrl = midlet1.getAppProperty(this.supportUrlKey);
        new Thread(this).start();
    }

    /**
     * Called when the canvas becomes visible again. It restarts the chef animation flag and, on
     * the title screen with sound on, restarts the title music that hideNotify stopped.
     */
    protected final void showNotify() {

        if (chefGame != null) {
            chefGame.animating = true;
        }

        if (GameHost.state == STATE_TITLE) {

            if (soundOn) {
                musicPlayer.playMusic(0, -1);
            }
        }
        paused = false;
    }

    /**
     * Called when the canvas is hidden, for example by an incoming call. It stops the music,
     * freezes the chef animation, and parks a running game in STATE_PAUSE, so the player comes
     * back to the pause menu rather than straight into play.
     */
    protected final void hideNotify() {

        if (chefGame != null) {
            chefGame.animating = false;
        }
        MidiPlayer.stopMusic();

        // The state is assigned directly instead of through setState, so loadStateResources does
        // not run and pauseIndex keeps its last value.
        if (GameHost.state == STATE_GAME_EXAM_RUSH
                || GameHost.state == STATE_GAME_PIZZA_WAR
                || GameHost.state == STATE_GAME_OFFICE_CHAOS
                || GameHost.state == STATE_GAME_QUICK_CLEANUP
                || (GameHost.state == STATE_GAME_CHEF || GameHost.state == STATE_GAME_CLICK)) {

            GameHost.state = STATE_PAUSE;
        }
    }

    /**
     * Frame loop. Each pass sleeps, requests a full-screen repaint, then waits in serviceRepaints
     * until paint has finished, so drawing and the game updates inside paint run one frame at a
     * time at this thread's pace. An exception ends the loop, the message is printed, and frames
     * stop.
     */
    public final void run() {

        try {

            while (true) {

                // Splash, loading and title wait an extra 30 ms on top of sleepTime. That gives
                // the 180-frame splash roughly 30 ms per frame while sleepTime is still 0.
                if (state == -1 || state == STATE_LOADING || state == STATE_TITLE) {
                    Thread.sleep(30);
                }
                if (GameHost.state == STATE_GAME_PIZZA_WAR) {
                    sleepTime = 80;
                }
                if (GameHost.state == STATE_GAME_OFFICE_CHAOS) {
                    sleepTime = 20;
                }
                if (GameHost.state == STATE_GAME_QUICK_CLEANUP) {
                    sleepTime = 0;
                }

                if (GameHost.state == STATE_GAME_EXAM_RUSH) {
                    sleepTime = 80;
                }
                if (GameHost.state == STATE_GAME_CLICK) {
                    sleepTime = 20;
                }
                // Applies in every state. For example, each office chaos frame waits 20 ms and
                // each pizza war frame 80 ms, plus the time paint takes.
                Thread.sleep(sleepTime);

                this.repaint(0, 0, screenWidth, screenHeight);

                this.serviceRepaints();
            }

        } catch (Exception e) {
            System.out.println(" error at run  " + e.toString());
        }
    }

    /**
     * Loads the fifteen menu images only when the array is null. If one load throws, the loop
     * stops: the later slots stay null and the array stays non-null, so later calls do not retry.
     */
    private static void loadMenuImages() {

        if (menuImages == null) {
            menuImages = new Image[15];
            try {

                for (int i = 0; i < 15; i++) {
                    if (menuImages[i] == null) {
                        menuImages[i] = Image.createImage("/Menu/" + i + ".png");
                    }
                }


            } catch (Exception e) {
                System.out.println(" ERROR AT loadMenuImages " + e.toString());
            }
        }
    }

    /**
     * Same lazy pattern as loadMenuImages, for the four interface images. After a failed load,
     * later slots remain null for good.
     */
    private static void loadInterfaceImages() {
        if (interfaceImages == null) {

            interfaceImages = new Image[4];

            try {

                for (int i = 0; i < 4;  i++) {

                    if (interfaceImages[i] == null) {
                        interfaceImages[i] = Image.createImage("/Interface/" + i + ".png");
                    }
                }

            } catch (Exception e) {

                System.out.println(" ERROR AT loadInterfaceImages " + e.toString());
            }
        }
    }

    /**
     * Drops all six game objects at once so the next entry into any game builds a new one, then
     * requests garbage collection.
     */
    private static void clearGameObjects() {
        try {
            examRushGame = null;
            clickGame = null;
            officeChaosGame = null;
            quickCleanupGame = null;
            chefGame = null;
            pizzaWarGame = null;
            System.gc();
        } catch (Exception e) {
            System.out.println(" ERROR AT makeNullALLObjects " + e.toString());
        }
    }

    /**
     * Per-state resource step, run by setState after state has changed. It stops the music, then
     * loads or creates whatever the new state draws, skipping anything already present. Exceptions
     * are caught and printed, so a missing resource leaves the field null and the state still
     * changes.
     */
    private static void loadStateResources() {

        try {

            // Every state change silences the music first. Code that starts music (title, level
            // start, resume, retry) therefore calls playMusic after setState.
            if (musicPlayer != null) {
                musicPlayer.stopMusic();
            }

            switch (state) {

                case -1:
                    try {
                        splashTile = Image.createImage("/tile.png");
                        splashPublisherLogo = Image.createImage("/UTV.png");
                        splashDeveloperLogo = Image.createImage("/indiagames.png");
                    } catch (Exception e) {
                        System.out.println(" error here " + e.toString());
                    }
                    break;

                case STATE_LOADING:
                    try {

                        if (wallImage == null) {

                            wallImage = Image.createImage("/loading/loading_wall.png");
                        }
                        if (loadingSide == null) {

                            loadingSide = Image.createImage("/loading/loading_sid.png");
                        }
                        if (loadingColor == null) {
                            loadingColor = Image.createImage("/loading/loading_color.png");
                        }

                    } catch (Exception e) {

                        System.out.println(" ERROR AT loadLoadingImages " + e.toString());
                    }
                    break;

                case STATE_TITLE:
                    try {

                        // loading title

                        if (titleStar == null) {
                            titleStar = Image.createImage("/title/titleStar.png");
                        }
                        if (titleBackground == null) {
                            titleBackground = Image.createImage("/title/Title_Bg.png");
                        }
                        if (titleSprite == null) {
                            titleSprite = Image.createImage("/title/z.png");

                        }

                        if (digitFont == null) {
                            digitFont = Image.createImage("/digifont.png");
                        }

                    } catch (Exception e) {

                        System.out.println(" ERROR AT loadTitleImage " + e.toString());
                    }
                    break;

                // No break here: entering the menu falls through and also loads the interface
                // images, then stops at the help case's break.
                case STATE_MENU:

                    loadMenuImages();

                case STATE_HELP:
                    loadInterfaceImages();
                    break;

                case STATE_SOUND_PROMPT:
                    loadInterfaceImages();
                    break;

                case STATE_ABOUT:
                    loadInterfaceImages();
                    break;

                case STATE_CREDITS:
                    loadInterfaceImages();
                    break;

                case STATE_EXIT:
                    loadInterfaceImages();
                    break;

                case STATE_GAME_STORY:
                    loadInterfaceImages();
                    break;

                case STATE_GAME_SELECTION:
                    // Entering game selection always resets the highlight to the first game.
                    gameIndex = 0;
                    loadInterfaceImages();
                    break;

                case STATE_MODE_SELECTION:
                    // Entering mode selection always resets the highlight to beginner.
                    modeIndex = 0;
                    loadInterfaceImages();
                    break;

                case STATE_CUTSCENE_TEXT:
                    loadInterfaceImages();
                    break;

                case STATE_LEVEL_INTRO:
                    loadInterfaceImages();
                    break;

                case STATE_QUIT_CONFIRM:
                    loadInterfaceImages();
                    break;

                case STATE_DRAW_WIN:
                    loadInterfaceImages();
                    break;

                case STATE_DRAW_LOSE:
                    loadInterfaceImages();
                    break;

                case STATE_GAME_OFFICE_CHAOS:
                    if (officeChaosGame == null) {
                        officeChaosGame = new PizzaThrowGame(screenWidth, screenHeight);
                    }
                    break;

                case STATE_GAME_QUICK_CLEANUP:
                    if (quickCleanupGame == null) {
                        quickCleanupGame = new QuickCleanGame(screenWidth, screenHeight);
                    }
                    break;


                case STATE_GAME_CHEF:
                    if (chefGame == null) {
                        System.out.println(" omletteMake is nul ");
                        chefGame = new OmletteScreen(screenWidth, screenHeight);
                    }
                    break;

                case STATE_GAME_EXAM_RUSH:
                    if (examRushGame == null) {
                        examRushGame = new CarRaceScreen(screenWidth, screenHeight);
                    }
                    break;

                // Pizza war is built from the host instance rather than from the screen size like
                // the other games.
                case STATE_GAME_PIZZA_WAR:
                    if (pizzaWarGame == null) {

                        pizzaWarGame = new PizzaWarScreen(GameHost.instance);
                    }
                    break;

                case STATE_GAME_CLICK:
                    if (clickGame == null) {
                        clickGame = new PhotoClickGame(screenWidth, screenHeight);

                    }
                    break;
                // Entering pause through setState puts the highlight back on Continue.
                case STATE_PAUSE:
                    pauseIndex = 0;
                    break;
                case STATE_GET_FULL:
                    loadInterfaceImages();
                    break;
                case STATE_INTERFACE_ONLY:
                    loadInterfaceImages();
                    break;
                default:
                    break;
            }

            // Runs on every state change. randomInRange(0, 6, 10) draws until nextInt() % 10 falls
            // in 0..6.
            randomIndex = randomInRange(0, 6, 10);

        } catch (Exception ex) {
            System.out.println("Images not loaded : " + ex);
        }
    }

    /**
     * On any key release, the menu arrows return to rest and each game that needs it clears its
     * held-key state. Pizza war stops firing and the chef drops its key lock. The click game's
     * moveDirection is set to 5 whenever that game object exists, whatever the current state.
     */
    public final void keyReleased(int keyCode) {
        cursorOffsetDown = 0;
        cursorOffsetUp = 0;

        if (GameHost.state == GameHost.STATE_GAME_PIZZA_WAR) {
            PizzaWarScreen.clearFire();
        }

        if (GameHost.state == GameHost.STATE_GAME_CHEF) {
            chefGame.clearKeyLock();
        }

        if (clickGame != null) {
            PhotoClickGame.moveDirection = 5;
        }
    }

    /**
     * A held key acts as repeated presses, so menu cursors keep moving and games keep receiving
     * the key.
     */
    public final void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    /**
     * Key codes used here: -1 up, -2 down, -5 centre select, -6 left soft key, -7 right soft key,
     * matching the labels drawSoftKeys places left and right. Input is ignored during the splash
     * and loading bar, which advance on their own.
     */
    public final void keyPressed(int keyCode) {
        if (state == -1 || state == STATE_LOADING) {
            return;
        }
        final int key = keyCode;
        final GameHost host = GameHost.this;
        switch (state) {
            // Select and left soft key also reset the scroll position back to the top.
            case STATE_SCROLL_TEXT:
                TextRenderer.handleScrollKey(key);
                if (key == -6 || key == -5) {
                    TextRenderer.scrollOffset = 0;
                }
                break;
            case STATE_TITLE:

                // Leaving the title frees its three images, but not digitFont, before setState
                // loads the menu images.
                if (key == -5) {
                    titleBackground = null;
                    titleStar = null;
                    titleSprite = null;
                    System.gc();
                    MidiPlayer.stopMusic();
                    setState(STATE_MENU);
                }
                break;
            case STATE_MENU:

                // Either select key runs the highlighted entry. Starting the story also drops the
                // menu images, which are not needed until the player comes back.
                if ((key == -6) || (key == -5)) {
                    switch (menuIndex) {
                        case 0:
                            setState(STATE_GAME_STORY);
                            menuImages = null;
                            System.gc();
                            break;
                        case 1:
                            setState(STATE_HELP);
                            break;
                        case 2:
                            returnState = STATE_MENU;
                            setState(STATE_GET_FULL);
                            break;
                        case 3:
                            try {
                                // Opens the support link through the platform. A failure is
                                // printed and the menu stays.
                                host.midlet.platformRequest(supportUrl);
                            } catch (Exception e) {
                                System.out.println(" Exception in platformrequest " + e);
                            }
                            break;
                        case 4:
                            setState(STATE_SOUND_PROMPT);
                            break;
                        case 5:
                            setState(STATE_ABOUT);
                            break;
                        case 6:
                            setState(STATE_CREDITS);
                            break;
                        case 7:
                            setState(STATE_EXIT);
                            break;
                    }
                } else if ((key == -1)) {
                    // The up key wraps from row 0 to row 7 and the down key wraps from 7 to 0, so
                    // the cursor cycles through all eight entries.
                    menuIndex--;
                    menuIndex = (menuIndex < 0) ? 7 : menuIndex;
                    cursorOffsetUp = -1;
                } else if ((key == -2)) {
                    menuIndex++;
                    menuIndex = (menuIndex > 7) ? 0 : menuIndex;
                    cursorOffsetDown = 1;
                }
                break;
            case STATE_IDLE:
                break;
            case STATE_HELP:
                // Right soft key (BACK) resets the scroll and returns to the menu. Any key is also
                // passed to the scroller.
                if (key == -7) {
                    TextRenderer.scrollOffset = 0;
                    setState(STATE_MENU);
                }
                TextRenderer.handleScrollKey(key);

                break;
            case STATE_SOUND_PROMPT:
                // on the first pass the prompt leads to the title screen, later back to the menu
                if (key == -6) {
                    soundOn = true;
                    if (startFlag == -1) {
                        setState(STATE_TITLE);
                        musicPlayer.playMusic(0, -1);
                        startFlag = 0;
                        releaseImages();
                    } else {
                        releaseImages();
                        setState(STATE_MENU);
                    }
                }
                // Right soft key (NO) turns sound off. On the first pass it still plays the title
                // music call, and MidiPlayer is left to honour soundOn.
                if (key == -7) {
                    soundOn = false;
                    if (startFlag == -1) {
                        setState(STATE_TITLE);
                        musicPlayer.playMusic(0, -1);
                        startFlag = 0;
                    } else {
                        setState(STATE_MENU);
                    }
                }
                break;
            case STATE_ABOUT:
                if (key == -7) {
                    TextRenderer.scrollOffset = 0;
                    setState(STATE_MENU);
                }
                // Either select key steps randomIndex through 0..5, wrapping from 5 back to 0.
                if (key == -6 || key == -5) {

                    randomIndex++;
                    if (randomIndex > 5) {
                        randomIndex = 0;
                    }
                }
                TextRenderer.handleScrollKey(key);
                break;
            case STATE_CREDITS:
                if (key == -7) {
                    TextRenderer.scrollOffset = 0;
                    setState(STATE_MENU);
                }
                TextRenderer.handleScrollKey(key);

                break;
            case STATE_EXIT:
                if (key == -6 || key == -5) {
                    final MainMidlet midlet1 = host.midlet;
                    // Shutdown is handed to a Timer 10 ms later instead of running inside this key
                    // callback.
                    new Timer().schedule(new ShutdownTask(midlet1), 10L);
                }
                if (key == -7) {
                    setState(STATE_MENU);
                }
                break;
            case STATE_GAME_STORY:
                // Leaving the story resets the scroll so the next text screen starts at the top.
                if (key == -6 || key == -5) {
                    TextRenderer.scrollOffset = 0;
                    setState(STATE_GAME_SELECTION);
                }

                TextRenderer.handleScrollKey(key);
                break;
            case STATE_GAME_SELECTION:

                if (key == -6 || key == -5) {

                    // Only level 0 goes on. The others open the get-full screen, with returnState
                    // set so its back key comes back here. gameIndex is reset to 0 each time
                    // level selection opens.
                    if (gameIndex == 0) {
                        setState(STATE_MODE_SELECTION);
                    } else {
                        returnState = STATE_GAME_SELECTION;
                        setState(STATE_GET_FULL);
                    }
                }
                if (key == -7) {
                    // Back returns to the main menu, reloading the menu images that were dropped
                    // when the story began.
                    loadMenuImages();
                    setState(STATE_MENU);
                }

                // Down wraps from 5 to 0 and up from 0 to 5, over the six gameNames rows.
                if (key == -2) {

                    gameIndex++;
                    gameIndex = (gameIndex > 5) ? 0 : gameIndex;
                } else if (key == -1) {

                    gameIndex--;
                    gameIndex = (gameIndex < 0) ? 5 : gameIndex;
                }

                break;

            case STATE_MODE_SELECTION:
                if (key == -6 || key == -5) {
                    // Only beginner (modeIndex 0) continues to the cutscene. The other modes open
                    // the get-full screen, whose back key returns here.
                    if (modeIndex == 0) {
                        setState(STATE_CUTSCENE_TEXT);
                    } else {
                        returnState = STATE_MODE_SELECTION;
                        setState(STATE_GET_FULL);

                    }
                }
                if (key == -7) {
                    // Backing out drops every game object, so a different game chosen next starts
                    // fresh.
                    clearGameObjects();
                    setState(STATE_GAME_SELECTION);
                }
                if (key == -2) {
                    modeIndex++;
                    modeIndex = (modeIndex > 2) ? 0 : modeIndex;
                } else if (key == -1) {
                    modeIndex--;
                    modeIndex = (modeIndex < 0) ? 2 : modeIndex;
                }
                break;

            case STATE_CUTSCENE_TEXT:
                // Either select key moves on to the level intro, resetting the scroll first.
                if (key == -6 || key == -5) {
                    TextRenderer.scrollOffset = 0;
                    setState(STATE_LEVEL_INTRO);
                }
                TextRenderer.handleScrollKey(key);
                break;

            case STATE_LEVEL_INTRO:
                // setState must come before playMusic, because the state change stops the music
                // and a playMusic call before it would be silenced at once.
                if (key == -6 || key == -5) {
                    TextRenderer.scrollOffset = 0;

                    switch (gameIndex) {
                        case 0:
                            setState(STATE_GAME_EXAM_RUSH);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 1:
                            setState(STATE_GAME_PIZZA_WAR);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 2:
                            setState(STATE_GAME_OFFICE_CHAOS);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 3:
                            setState(STATE_GAME_QUICK_CLEANUP);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 4:
                            setState(STATE_GAME_CHEF);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 5:
                            setState(STATE_GAME_CLICK);
                            musicPlayer.playMusic(1, -1);
                            break;
                    }
                    if (key == -2) {

                        modeIndex++;
                        modeIndex = (modeIndex > 2) ? 0 : modeIndex;
                    } else if (key == -1) {

                        modeIndex--;
                        modeIndex = (modeIndex < 0) ? 2 : modeIndex;
                    }
                }
                TextRenderer.handleScrollKey(key);

                break;

            case STATE_QUIT_CONFIRM:
                // Right soft key (NO) always returns to the pause menu. Each gameIndex branch does
                // the same thing.
                if (key == -7) {

                    switch (gameIndex) {
                        case 0:
                            System.out.println(" 111111111 ");
                            setState(STATE_PAUSE);
                            break;
                        case 1:
                            setState(STATE_PAUSE);
                            break;
                        case 2:
                            setState(STATE_PAUSE);
                            break;
                        case 3:
                            setState(STATE_PAUSE);
                            break;
                        case 4:
                            setState(STATE_PAUSE);
                            break;
                        case 5:

                            setState(STATE_PAUSE);
                            break;
                    }



                }

                if (key == -6 || key == -5) {

                    // Either select key confirms the quit. StaticCheckTask is given the host and
                    // runs 10 ms later on a Timer thread.
                    new Timer().schedule(new StaticCheckTask(host), 10L);

                    // Only the current game's object is dropped. Case 0 does not clear
                    // examRushGame here, but paint clears it on every menu frame.
                    switch (gameIndex) {
                        case 0:
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                        case 1:
                            pizzaWarGame = null;
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                        case 2:
                            officeChaosGame = null;
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                        case 3:
                            quickCleanupGame = null;
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                        case 4:
                            chefGame = null;
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                        case 5:
                            clickGame = null;
                            System.gc();
                            loadMenuImages();
                            setState(STATE_MENU);
                            break;
                    }
                }
                break;
            case STATE_DRAW_WIN:
                // Either select key drops all game objects and returns to mode selection,
                // whichever game was won.
                if (key == -6 || key == -5) {
                    clearGameObjects();
                    switch (gameIndex) {
                        case 0:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 1:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 2:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 3:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 4:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 5:
                            setState(STATE_MODE_SELECTION);
                            break;
                    }
                }

                break;
            case STATE_DRAW_LOSE:
                // Right soft key drops all game objects and returns to mode selection for every
                // gameIndex.
                if (key == -7) {
                    clearGameObjects();
                    switch (gameIndex) {
                        case 0:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 1:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 2:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 3:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 4:
                            setState(STATE_MODE_SELECTION);
                            break;
                        case 5:
                            setState(STATE_MODE_SELECTION);
                            break;
                    }
                }

                // Retry reuses the existing game object. setState only creates one when the field
                // is null, so reset() is what brings it back to its start. The object for
                // gameIndex must still be set when this runs.
                if (key == -6 || key == -5) {
                    switch (gameIndex) {
                        case 0:
                            examRushGame.reset();
                            setState(STATE_GAME_EXAM_RUSH);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 1:
                            // Pizza war keeps its state in statics, so they are cleared here.
                            // Clearing timedOut also lets drawLose show the normal title next
                            // time.
                            PizzaWarScreen.timedOut = false;
                            PizzaWarScreen.state = 0;
                            PizzaWarScreen.reset();
                            setState(STATE_GAME_PIZZA_WAR);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 2:
                            officeChaosGame.reset();
                            setState(STATE_GAME_OFFICE_CHAOS);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 3:
                            quickCleanupGame.reset();
                            setState(STATE_GAME_QUICK_CLEANUP);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 4:
                            chefGame.reset();
                            setState(STATE_GAME_CHEF);
                            musicPlayer.playMusic(1, -1);
                            break;
                        case 5:
                            clickGame.resetGame();
                            setState(STATE_GAME_CLICK);
                            break;
                    }
                }
                break;

            case STATE_CHEF_RESULT:
                if (key == -6 || key == -5) {
                    // Only a strictly higher totalPoint than totalPointB wins, so a tie goes to
                    // the lose screen. Music stops after the switch so the result screens stay
                    // silent.
                    if (chefGame.totalPoint > chefGame.totalPointB) {
                        setState(STATE_DRAW_WIN);
                        MidiPlayer.stopMusic();
                    } else {
                        setState(STATE_DRAW_LOSE);
                        MidiPlayer.stopMusic();
                    }
                }
                break;

            // Running games get the raw key code and handle it themselves.
            case STATE_GAME_OFFICE_CHAOS:
                officeChaosGame.keyPressed(key);
                break;
            case STATE_GAME_QUICK_CLEANUP:
                quickCleanupGame.keyPressed(key);
                break;
            case STATE_GAME_CHEF:
                chefGame.handleKey(key);
                break;

            case STATE_GAME_PIZZA_WAR:
                pizzaWarGame.handleKey(key);
                break;
            case STATE_GAME_CLICK:
                clickGame.keyPressed(key);
                break;
            case STATE_GAME_EXAM_RUSH:
                examRushGame.keyPressed(key);
                break;

            case STATE_PAUSE:

                // Either select key acts on the highlighted pause row.
                if (key == -6 || key == -5) {

                    // Pause rows: 0 resumes the game for gameIndex, 1 toggles soundOn, 2 opens
                    // the quit prompt.
                    switch (pauseIndex) {
                        case 0: {

                            switch (gameIndex) {
                                case 0:
                                    setState(STATE_GAME_EXAM_RUSH);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                                case 1:
                                    setState(STATE_GAME_PIZZA_WAR);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                                case 2:
                                    setState(STATE_GAME_OFFICE_CHAOS);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                                case 3:
                                    setState(STATE_GAME_QUICK_CLEANUP);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                                case 4:
                                    // Resuming the chef turns its animation back on, after
                                    // drawPauseMenu switched it off each pause frame.
                                    if (chefGame != null) {
                                        chefGame.animating = true;
                                    }
                                    setState(STATE_GAME_CHEF);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                                case 5:
                                    setState(STATE_GAME_CLICK);
                                    musicPlayer.playMusic(1, -1);
                                    break;
                            }

                        }
                        break;
                        case 1: {
                            // Only the flag flips here, and the pause label shows the new value on
                            // the next frame.
                            soundOn = !(soundOn);
                        }
                        break;
                        case 2: {
                            setState(STATE_QUIT_CONFIRM);
                        }
                        break;
                    }
                }
                // Down wraps from 2 to 0 and up from 0 to 2 over the three pause rows.
                if (key == -2) {

                    pauseIndex++;
                    pauseIndex = (pauseIndex > 2) ? 0 : pauseIndex;
                }

                if (key == -1) {
                    pauseIndex--;
                    pauseIndex = (pauseIndex < 0) ? 2 : pauseIndex;
                }

                break;
            case STATE_GET_FULL:
                // On success the menu is shown. If platformRequest throws, the message is printed
                // and the prompt stays.
                if (key == -6 || key == -5) {
                    try {
                        host.midlet.platformRequest(fullGameUrl);
                        setState(GameHost.STATE_MENU);
                    } catch (Exception e) {
                        System.out.println(" Exception in platformrequest " + e);
                    }
                }
                if (key == -7) {
                    // If returnState is none of these three screens, for example 0, the right soft
                    // key does nothing.
                    if (returnState == STATE_MENU) {
                        returnState = 0;
                        setState(GameHost.STATE_MENU);
                    } else if (returnState == STATE_GAME_SELECTION) {
                        returnState = 0;
                        setState(GameHost.STATE_GAME_SELECTION);
                    } else if (returnState == STATE_MODE_SELECTION) {
                        returnState = 0;
                        setState(GameHost.STATE_MODE_SELECTION);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Draws one frame according to state. Some states also advance logic here: the splash and
     * loading counters, the title animation, and pizza war's update call.
     */
    public final void paint(final Graphics g) {
        // Screens wider than 240 px get only a notice. Music is stopped every frame, a running
        // game is moved to pause, and the screen is cleared white behind the message.
        if (getWidth() > 240) {

            MidiPlayer.stopMusic();

            if (GameHost.state == STATE_GAME_EXAM_RUSH
                    || GameHost.state == STATE_GAME_PIZZA_WAR
                    || GameHost.state == STATE_GAME_OFFICE_CHAOS
                    || GameHost.state == STATE_GAME_QUICK_CLEANUP
                    || GameHost.state == STATE_GAME_CHEF
                    || GameHost.state == STATE_GAME_CLICK) {

                System.out.println(" 222222222 ");
                setState(STATE_PAUSE);
            }

            g.setColor(0xffffff);
            g.fillRect(0, 0, getWidth(), getHeight());
            TextRenderer.drawParagraph(g, "Game Not Available for this Mode.", 0, (getHeight() / 2) - 10, getWidth(), 3, 0, 0, 80);

        } else {
            switch (state) {
                case -1:
                    drawSplash(g);
                    break;
                case STATE_LOADING:
                    drawLoading(g);
                    break;
                case STATE_TITLE:
                    drawTitle(g);
                    break;

                case STATE_MENU:
                    // Every menu frame drops the exam rush game, so the next run of game 0 builds
                    // a new CarRaceScreen.
                    examRushGame = null;
                    drawMainMenu(g);
                    break;
                case STATE_HELP:
                    drawHelp(g);
                    break;
                case STATE_SOUND_PROMPT:
                    drawSoundPrompt(g);
                    break;
                case STATE_ABOUT:
                    drawAbout(g);
                    break;
                case STATE_CREDITS:
                    drawCredits(g);
                    break;

                case STATE_EXIT:
                    drawExit(g);
                    break;

                case STATE_GAME_STORY:
                    drawGameStory(g);
                    break;

                case STATE_GAME_SELECTION:
                    drawGameSelection(g);
                    break;

                case STATE_MODE_SELECTION:
                    drawModeSelection(g);
                    break;

                case STATE_CUTSCENE_TEXT:
                    drawCutscene(g);
                    break;

                case STATE_LEVEL_INTRO:
                    drawLevelIntro(g);
                    break;

                // The quit prompt is drawn by drawPause.
                case STATE_QUIT_CONFIRM:
                    drawPause(g);
                    break;

                case STATE_DRAW_WIN:
                    drawWin(g);
                    break;

                case STATE_DRAW_LOSE:
                    drawLose(g);
                    break;

                case STATE_CHEF_RESULT:
                    // The chef result screen is drawn by the chef object, so chefGame must be set
                    // while this state is active.
                    chefGame.drawScoreScreen(g);
                    break;

                case STATE_GAME_OFFICE_CHAOS:
                    officeChaosGame.paint(g);
                    break;
                case STATE_GAME_CHEF:
                    chefGame.drawGame(g);
                    break;

                case STATE_GAME_QUICK_CLEANUP:
                    quickCleanupGame.paint(g);
                    break;
                case STATE_GAME_EXAM_RUSH:
                    examRushGame.paint(g);
                    break;
                case STATE_GAME_PIZZA_WAR:
                    // Pizza war advances its logic from paint, once per frame, with the current
                    // difficulty, before drawing.
                    pizzaWarGame.update(modeIndex);
                    pizzaWarGame.paint(g);
                    break;

                case STATE_GAME_CLICK:
                    clickGame.paintGame(g);
                    break;
                case STATE_PAUSE:
                    drawPauseMenu(g);
                    break;
                case STATE_GET_FULL:
                    drawGetFullVersion(g);
                    break;
            }
        }
    }

    /**
     * Splash timeline driven by introFrame. Each branch clears to white and draws one centered
     * image, with 60 frames per image.
     */
    private void drawSplash(Graphics g) {

        try {
            if (introFrame < 60) {
                g.setColor(0xffffff);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(splashTile, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                introFrame++;
            } else if (introFrame < 120) {
                g.setColor(0xffffff);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(splashPublisherLogo, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                introFrame++;
            } else if (introFrame >= 180) {
                setState(STATE_LOADING);
            } else {
                g.setColor(0xffffff);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(splashDeveloperLogo, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                introFrame++;
            }
        } catch (Exception e) {
            System.out.println("draw lossss==" + e);
        }
    }

    /**
     * Draws the main menu: wall, a fixed frame image, arrow images nudged while a key is held, and
     * one label image for the highlighted entry.
     */
    private void drawMainMenu(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // Draws the wall once per pixel row of the screen, at y = row * image height. Only the
            // first ceil(screenHeight / imageHeight) copies land on screen.
            for (int y = 0; y < screenHeight; y++) {
                g.drawImage(wallImage, 0, y * wallImage.getHeight(), Graphics.LEFT | Graphics.TOP);
            }

            int labelY = 141;

            // Entries 3..7 sit 2 px higher, for example labelY 139 instead of 141.
            if (this.menuIndex > 2) {
                labelY -= 2;
            }

            g.drawImage(menuImages[10], 0, 0, Graphics.LEFT | Graphics.TOP);
            g.drawImage(menuImages[12], 117, 127, Graphics.LEFT | Graphics.TOP);
            g.drawImage(menuImages[11], 117, 170, Graphics.LEFT | Graphics.TOP);
            g.drawImage(menuImages[6], 117, 129 + this.cursorOffsetUp, Graphics.LEFT | Graphics.TOP);
            g.drawImage(menuImages[7], 117, 169 + this.cursorOffsetDown, Graphics.LEFT | Graphics.TOP);

            // Label images by entry: 0 uses image 0 at x 84, 1 uses image 1, 2 and 3 use images 13
            // and 14, and 4..7 use images 2..5.
            if (menuIndex == 0) {

                g.drawImage(menuImages[menuIndex], 84, labelY + menuIndex + 2, Graphics.LEFT | Graphics.TOP);

            } else {
                if (menuIndex == 2) {
                    // Labels are centred about a fixed point: x = 163 - (90 + w) / 2. For an image
                    // 60 px wide that is 163 - 75 = 88.
                    g.drawImage(menuImages[13], 163 - (90 + menuImages[13].getWidth()) / 2, labelY - 1, Graphics.LEFT | Graphics.TOP);

                } else if (menuIndex == 3) {
                    g.drawImage(menuImages[14], 163 - (90 + menuImages[14].getWidth()) / 2, labelY - 1, Graphics.LEFT | Graphics.TOP);
                } else if (menuIndex == 4) {
                    g.drawImage(menuImages[2], 163 - (90 + menuImages[2].getWidth()) / 2, labelY + 2 + 2, Graphics.LEFT | Graphics.TOP);
                } else if (menuIndex == 5) {
                    g.drawImage(menuImages[3], 163 - (90 + menuImages[3].getWidth()) / 2, labelY + 3 + 2, Graphics.LEFT | Graphics.TOP);
                } else if (menuIndex == 6) {
                    g.drawImage(menuImages[4], 163 - (90 + menuImages[4].getWidth()) / 2, labelY + 4 + 2, Graphics.LEFT | Graphics.TOP);
                } else if (menuIndex == 7) {
                    g.drawImage(menuImages[5], 163 - (90 + menuImages[5].getWidth()) / 2, labelY + 5 + 2, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawImage(menuImages[menuIndex], 163 - (90 + menuImages[menuIndex].getWidth()) / 2, labelY + menuIndex + 2, Graphics.LEFT | Graphics.TOP);
                }
            }
            // Only the left label is drawn. The right one is an empty string.
            drawSoftKeys(g, "SELECT", "");
        } catch (Exception e) {
            System.out.println(" ERROR at  drawMainMenu " + e.toString());
        }

    }

    /**
     * Shared background for the text screens: the wall and then interface image 3, both tiled down
     * the screen. Interface image 2 is added except on the exit, sound and quit prompts.
     */
    private static void drawInterfaceBg(Graphics g) {
        try {
            // wall paper

            for (int y = 0; y < screenHeight; y++) {
                g.drawImage(wallImage, 0, y * wallImage.getHeight(), Graphics.LEFT | Graphics.TOP);
            }

            for (int y = 0; y < screenHeight; y++) {
                g.drawImage(interfaceImages[3], 0, y * interfaceImages[3].getHeight(), Graphics.LEFT | Graphics.TOP);
            }

            if (GameHost.state != STATE_EXIT && GameHost.state != STATE_SOUND_PROMPT && GameHost.state != STATE_QUIT_CONFIRM) {
                // Anchored from the bottom-right: 180 px from the right edge and 300 px above the
                // bottom.
                g.drawImage(interfaceImages[2], screenWidth - 180, screenHeight - 300, Graphics.LEFT | Graphics.TOP);
            }

        } catch (Exception e) {
            System.out.println(" ERROR at  drawInterfaceBg " + e.toString());
        }
    }

    /**
     * Pause menu. It freezes the chef animation every frame, then draws a highlight box under the
     * current row and the three labels.
     */
    private void drawPauseMenu(Graphics g) {

        try {

            if (chefGame != null) {
                chefGame.animating = false;
            }

            drawInterfaceBg(g);

            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "PAUSE");

            g.setColor(197, 193, 116);
            // The box sits 6 px above its text row: box y = 94 + 30*pauseIndex, text y = 100 +
            // 30*i. For row 2 the box is at y 154 and the text at y 160.
            g.fillRoundRect(62, 94 + pauseIndex * 30, 112, 25, 10, 10);

            for (int i = 0; i < menuItems.length; i++) {

                if (i == 1) {

                    int soundStateIndex = (soundOn) ? 0 : 1;

                    TextRenderer.drawParagraph(g, "" + menuItems[i] + " " + soundOptions[soundStateIndex], 80, 100 + i * 30, screenWidth, 2, 0, 1, 80);

                } else {
                    TextRenderer.drawParagraph(g, "" + menuItems[i], 80, 100 + i * 30, screenWidth, 2, 0, 1, 80);
                }
            }
            drawSoftKeys(g, "SELECT", "");
        } catch (Exception e) {
            System.out.println(" ERROR at  drawHelp " + e.toString());
        }
    }

    /**
     * Picks a random int in rangeMin..rangeMax by rejection. random.nextInt() % baseno gives a
     * value from -(baseno-1) to baseno-1, and any draw outside the range is thrown away. With (0,
     * 6, 10): -23 gives -3 (retry), 47 gives 7 (retry), 54 gives 4 (returned). The loop only ends
     * once a draw lands in range, so the range must overlap -(baseno-1)..baseno-1.
     */
    public static int randomInRange(int rangeMin, int rangeMax, int baseno) {

        int myRandomNo = -8;

        try {

            do {

                if (random == null) {
                    random = new Random();
                }

                // Java's % keeps the sign of the dividend, so half of all draws come out negative
                // and are rejected when rangeMin is 0.
                myRandomNo = random.nextInt() % baseno;

            } while (myRandomNo < rangeMin || myRandomNo > rangeMax);
        } catch (Exception e) {

            System.out.println(" ERROR AT getRandomNum(2) " + e.toString());
        }
        // -8 is returned only if the random call itself throws.
        return myRandomNo;
    }

    /**
     * Loading bar. It tiles the wall, draws the bar frame, and then reveals loadingColor from the
     * left by loadingProgress pixels. Once the reveal passes the image width, it moves to the
     * sound prompt.
     */
    private void drawLoading(Graphics g) {
        try {

            // drawing bg wallpaper
            for (int y = 0; y < (screenHeight / wallImage.getHeight()) + 1; y++) {
                // Draws h / imgH + 1 copies, just enough to cover the screen. For example, with a
                // 320 px screen and a 100 px image, 4 copies reach y 400.
                g.drawImage(wallImage, 0, y * wallImage.getHeight(), Graphics.LEFT | Graphics.TOP);
            }

            // side image
            g.drawImage(loadingSide, 73, 116, Graphics.LEFT | Graphics.TOP);
            // color fill image            
            drawClippedImage(g, 83, 166, loadingColor, 0, 0, loadingProgress, loadingColor.getHeight());

            // controlling the loading progress
            loadingTick++;
            // loadingTick is always 1 at this test, so loadingProgress grows by one pixel every
            // frame. A 100 px bar therefore fills in about 100 frames.
            if (loadingTick > 0) {
                loadingProgress++;
                loadingTick = 0;
            }
            // check the loader animation done or not
            if (loadingProgress > loadingColor.getWidth()) {

                setState(STATE_SOUND_PROMPT);
            }
        } catch (Exception e) {

            System.out.println(" ERROR AT drawLoading " + e.toString());
        }
    }

    /**
     * Title animation in three layers: the background aligned to the bottom-right, a star that
     * twinkles at one of three anchors, and sprites that appear one by one along spritePositions
     * and then vanish from the front.
     */
    private void drawTitle(Graphics g) {

        try {

            // drawing title bg
            g.drawImage(titleBackground, screenWidth - titleBackground.getWidth(), screenHeight - titleBackground.getHeight(), Graphics.LEFT | Graphics.TOP);

            // drawing star
            titleTick++;
            // titleFrame advances every second frame, because titleTick resets after exceeding 1.
            if (titleTick > 1) {
                titleFrame++;
                titleTick = 0;
            }

            // Steps 0..5 draw star frame f shifted 2f px right. Steps 6..10 draw frame 10 - f, so
            // the sequence runs 0,1,2,3,4,5,4,3,2,1,0 and the star drifts out and back. Each frame
            // is 17x17 px.
            if (titleFrame < 6) {
                drawClippedImage(g, starPositions[starIndex][0] + (titleFrame << 1), starPositions[starIndex][1], titleStar, titleFrame * 17, 0, 17, 17);
            } else {
                drawClippedImage(g, starPositions[starIndex][0] + ((10 - titleFrame) << 1), starPositions[starIndex][1], titleStar, (10 - titleFrame) * 17, 0, 17, 17);
            }
            // After a full twinkle the step resets and a new anchor is drawn from 0..2.
            if (titleFrame > 10) {
                titleFrame = 0;

                // pick a star position different from the last one
                while (lastStarIndex == starIndex) {

                    // Loops until it differs from the last anchor. Since lastStarIndex equals
                    // starIndex on entry, at least one new draw always happens.
                    starIndex = randomInRange(0, 2, 10);

                }
                lastStarIndex = starIndex;
            }

            // drawing sprite
            spriteTick++;
            // Disappearing phase, once all seven sprites are shown. Every third frame spriteIndex
            // advances and sprites from spriteIndex to 6 are drawn, so they vanish from the first
            // position on. Past index 6, spriteCount resets and the appearing phase starts again.
            if (spriteCount > 6) {
                if (spriteTick > 2) {
                    spriteIndex++;
                    spriteTick = 0;
                }

                if (spriteIndex > 6) {
                    spriteCount = 0;
                }

                for (int si = spriteIndex; si < 7; si++) {

                    drawClippedImage(g, spritePositions[si][0], spritePositions[si][1], titleSprite, si * 35, 0, 35, 30);
                }
            } else {

                // Appearing phase: every sixth frame one more sprite is added, and spriteIndex is
                // zeroed ready for the next disappearing phase.
                if (spriteTick > 5) {
                    spriteCount++;
                    spriteIndex = 0;
                    spriteTick = 0;
                }

                for (int si = 0; si < spriteCount; si++) {
                    drawClippedImage(g, spritePositions[si][0], spritePositions[si][1], titleSprite, si * 35, 0, 35, 30);
                }
            }


        } catch (Exception e) {

            System.out.println(" error here at drawTitle " + e.toString());
        }
    }

    /**
     * Level list: two-line heading, a highlight box under gameIndex, and the six game names, 30 px
     * apart starting at y 100. The last row is at y 250.
     */
    private void drawGameSelection(Graphics g) {

        try {

            drawInterfaceBg(g);

            drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Game");
            drawCenteredText(g, screenWidth - 180, screenHeight - 290, "  Selection");

            g.setColor(197, 193, 116);
            // Same row spacing as the pause menu, over the 6 gameNames.
            g.fillRoundRect(42, 94 + gameIndex * 30, 180, 25, 10, 10);

            for (int i = 0; i < gameNames.length; i++) {
                TextRenderer.drawParagraph(g, "" + gameNames[i], 60, 100 + i * 30, screenWidth, 2, 0, 1, 80);
            }

            drawSoftKeys(g, "OK", "MENU");

        } catch (Exception ex) {

            System.out.println(" ERROR AT drawGameSelection " + ex.toString());

        }
    }

    /**
     * Centres text in a 120 px box starting at x, assuming each character is 9 px wide, and draws
     * it 21 px below y. For "PAUSE" that gives x + (120 - 45) / 2 = x + 37.
     */
    public static void drawCenteredText(Graphics g, int x, int y, String text) {

        int centeredX = x + (120 - text.length() * 9) / 2;

        TextRenderer.drawString(g, text, centeredX, y + 21, 1);
    }

    /**
     * Same layout as game selection, with a narrower highlight (150 px at x 47) over the three
     * mode names.
     */
    private void drawModeSelection(Graphics g) {
        try {
            drawInterfaceBg(g);
            drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Mode");
            drawCenteredText(g, screenWidth - 180, screenHeight - 290, "  Selection");

            g.setColor(197, 193, 116);
            g.fillRoundRect(47, 94 + modeIndex * 30, 150, 25, 10, 10);

            for (int i = 0; i < modeNames.length; i++) {
                TextRenderer.drawParagraph(g, "" + modeNames[i], 10, 100 + i * 30, screenWidth, 2, 0, 0, 80);
            }
            drawSoftKeys(g, "OK", "BACK");
        } catch (Exception ex) {

            System.out.println(" ERROR AT drawModeSelection " + ex.toString());

        }
    }

    // ***** HELP *****

    private void drawHelp(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            drawCenteredText(g, (screenWidth - 185), (screenHeight - 300), "HELP");

            // Help text is text block 0, drawn 60 px above mid-screen in a box 20 px narrower than
            // the screen, and scrolled by the keys passed to handleScrollKey.
            TextRenderer.drawTextBlock(0, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);

            drawSoftKeys(g, "", "BACK");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawHelp " + ex.toString());

        }
    }

    /**
     * Asks whether to enable sound using text block 1. YES is the left soft key (-6) and NO the
     * right (-7).
     */
    private void drawSoundPrompt(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            TextRenderer.drawTextBlock(1, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);

            drawSoftKeys(g, "YES", "NO");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawAbout " + ex.toString());

        }
    }

    /**
     * About screen, text block 4. The BACK label is on the right soft key (-7), which keyPressed
     * handles.
     */
    private void drawAbout(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            drawCenteredText(g, (screenWidth - 185), (screenHeight - 300), "ABOUT");

            TextRenderer.drawTextBlock(4, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);

            drawSoftKeys(g, "", "BACK");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawAbout " + ex.toString());

        }
    }

    /**
     * Credits screen, text block 5, with the same layout and BACK key as about.
     */
    private void drawCredits(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            drawCenteredText(g, (screenWidth - 185), (screenHeight - 300), "CREDITS");

            TextRenderer.drawTextBlock(5, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);

            drawSoftKeys(g, "", "BACK");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawHelp " + ex.toString());

        }
    }

    /**
     * Exit confirmation, text block 6. The same block and labels are reused by drawPause for the
     * quit prompt.
     */
    private void drawExit(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            TextRenderer.drawTextBlock(6, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);

            drawSoftKeys(g, "YES", "NO");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawExit " + ex.toString());
        }
    }

    /**
     * Story text, block 7. OK on the left soft key moves to game selection.
     */
    private void drawGameStory(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            drawCenteredText(g, screenWidth - 180, screenHeight - 314, "Game");
            drawCenteredText(g, screenWidth - 180, screenHeight - 294, "Story");

            TextRenderer.drawTextBlock(7, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
            drawSoftKeys(g, "OK", "");

        } catch (Exception ex) {

            System.out.println(" ERROR AT drawGameStory " + ex.toString());

        }
    }

    private void drawCutscene(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            // Cutscene blocks are numbered 8 + gameIndex.
            switch (gameIndex) {

                case 0:

                    drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Exam");
                    drawCenteredText(g, screenWidth - 180, screenHeight - 290, "Rush");

                    TextRenderer.drawTextBlock(8, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

                case 1:

                    drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Pizza");
                    drawCenteredText(g, screenWidth - 180, screenHeight - 290, "War");

                    TextRenderer.drawTextBlock(9, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

                case 2:

                    drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Office");
                    drawCenteredText(g, screenWidth - 180, screenHeight - 290, "Chaos");

                    TextRenderer.drawTextBlock(10, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

                case 3:

                    drawCenteredText(g, screenWidth - 180, screenHeight - 310, "Quick");
                    drawCenteredText(g, screenWidth - 180, screenHeight - 290, "Cleanup");

                    TextRenderer.drawTextBlock(11, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

                case 4:

                    drawCenteredText(g, screenWidth - 180, screenHeight - 310, "The");
                    drawCenteredText(g, screenWidth - 180, screenHeight - 290, "Chef");

                    TextRenderer.drawTextBlock(12, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

                case 5:

                    // The click game gets a one-line heading at the middle height (300) instead of
                    // two lines at 310 and 290.
                    drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Click");

                    TextRenderer.drawTextBlock(13, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                    break;

            }
            drawSoftKeys(g, "OK", "");

        } catch (Exception ex) {

            System.out.println(" ERROR AT drawCutscene " + ex.toString());

        }
    }

    /**
     * Level intro for the chosen game and mode. The heading names the mode. Games 0, 1 and 4 use
     * one text block for all modes (14, 15 and 22). Games 2, 3 and 5 use one block per mode:
     * 16..18, 19..21 and 23..25.
     */
    private void drawLevelIntro(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            switch (gameIndex) {
                case 0:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(14, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(14, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(14, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;

                case 1:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(15, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(15, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(15, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;

                case 2:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(16, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(17, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(18, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;

                case 3:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(19, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(20, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(21, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;

                case 4:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(22, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(22, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(22, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;

                case 5:

                    switch (modeIndex) {
                        case 0:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Beginner");
                            TextRenderer.drawTextBlock(23, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                        case 1:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Intermediate");
                            TextRenderer.drawTextBlock(24, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;

                        case 2:
                            drawCenteredText(g, screenWidth - 180, screenHeight - 300, "Expert");
                            TextRenderer.drawTextBlock(25, 1, g, 0, (screenHeight / 2) - 60, screenWidth - 20, 8, 0, 0, 80);
                            break;
                    }
                    break;
            }
            drawSoftKeys(g, "OK", "");
        } catch (Exception ex) {

            System.out.println(" ERROR AT drawLevelIntro " + ex.toString());
        }
    }

    /**
     * Quit prompt drawn without a heading. drawInterfaceBg also skips its decoration in this
     * state.
     */
    private void drawPause(Graphics g) {

        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            // Uses the same text block 6 and YES/NO labels as the exit prompt. Key presses here go
            // to the QUIT_CONFIRM handler.
            TextRenderer.drawTextBlock(6, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);

            drawSoftKeys(g, "YES", "NO");

        } catch (Exception ex) {

            System.out.println(" ERROR at  drawPause " + ex.toString());
        }
    }

    /**
     * Win screen: a fixed heading, then the game's text block.
     */
    private void drawWin(Graphics g) {
        try {
            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            drawCenteredText(g, screenWidth - 190, screenHeight - 300, "YOU WIN");

            // Win blocks are numbered 26 + gameIndex.
            switch (gameIndex) {
                case 0:
                    TextRenderer.drawTextBlock(26, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;
                case 1:
                    TextRenderer.drawTextBlock(27, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;
                case 2:
                    TextRenderer.drawTextBlock(28, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;

                case 3:
                    TextRenderer.drawTextBlock(29, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;

                case 4:
                    TextRenderer.drawTextBlock(30, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;

                case 5:
                    TextRenderer.drawTextBlock(31, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;
            }

            drawSoftKeys(g, "OK", "");
        } catch (Exception ex) {
            System.out.println(" ERROR at  drawWin " + ex.toString());

        }
    }

    /**
     * Lose screen. The heading and text depend on the game and on flags each game leaves in its
     * statics. RETRY on the left soft key replays the game, and the right key returns to mode
     * selection.
     */
    private void drawLose(Graphics g) {
        try {

            g.setColor(0xffffff);
            g.fillRect(0, 0, screenWidth, screenHeight);

            drawInterfaceBg(g);

            // PizzaWarScreen.timedOut is a static read for every game, so while it is true the
            // "YOU LOSE" heading is hidden on any game's lose screen.
            if (!PizzaWarScreen.timedOut) {

                drawCenteredText(g, screenWidth - 190, screenHeight - 300, "YOU LOSE");
            }

            switch (gameIndex) {
                case 0:
                    TextRenderer.drawTextBlock(32, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;
                case 1:
                    TextRenderer.drawTextBlock(33, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);

                    if (PizzaWarScreen.timedOut) {
                        drawCenteredText(g, screenWidth - 185, screenHeight - 300, "  Time over !");
                    }
                    break;
                case 2:
                    // Office chaos shows a one-line paragraph when PizzaThrowGame.gameOver is set,
                    // and text block 34 otherwise.
                    if (PizzaThrowGame.gameOver) {

                        TextRenderer.drawParagraph(g, "You lose your dream car.", 0, (screenWidth / 2), screenWidth, 2, 0, 0, 40);

                    } else {
                        TextRenderer.drawTextBlock(34, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    }
                    break;

                case 3:
                    TextRenderer.drawTextBlock(35, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;

                case 4:
                    TextRenderer.drawTextBlock(36, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    break;
                case 5:

                    // The click game shows block 41 when missCount is exactly 2, and block 37 for
                    // any other count.
                    if (PhotoClickGame.missCount == 2) {
                        TextRenderer.drawTextBlock(41, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    } else {
                        TextRenderer.drawTextBlock(37, 1, g, 0, (screenHeight / 2) - 50, screenWidth, 8, 0, 0, 80);
                    }
                    break;
            }
            drawSoftKeys(g, "RETRY", "MENU");
        } catch (Exception ex) {
            System.out.println(" ERROR at  drawLose " + ex.toString());

        }
    }

    /**
     * Full-version offer. YES on the left soft key opens fullGameUrl, and NO returns to
     * returnState. Unlike the other screens, this one has no try block.
     */
    private void drawGetFullVersion(Graphics g) {

        g.setColor(0xffffff);
        g.fillRect(0, 0, screenWidth, screenHeight);


        drawInterfaceBg(g);


        drawCenteredText(g, screenWidth - 185, screenHeight - 315, "GET FULL");
        drawCenteredText(g, screenWidth - 185, screenHeight - 296, "VERSION");


        TextRenderer.drawParagraph(g, "Would you like to Buy Full Version?", 30, (screenHeight / 2) - 20, screenWidth - 20, 2, 0, 1, 80);

        drawSoftKeys(g, "YES", "NO");
    }

    /**
     * Draws a view_width x view_height window of img at (x, y), starting at column view_x. It
     * clips to the window and shifts the image left by view_x, then resets the clip to the full
     * screen. view_y is not applied, so the window always starts at the image's top row.
     * Exceptions are swallowed.
     */
    private static void drawClippedImage(Graphics g, int x, int y, Image img, int view_x, int view_y, int view_width, int view_height) {
        try {
            g.setClip(x, y, view_width, view_height);
            g.drawImage(img, x - view_x, y, Graphics.LEFT | Graphics.TOP);
            g.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception ex) {
        }
    }

    /**
     * The one normal way to change screens. It frees the splash tile, stores the new state, then
     * loads that state's resources. The order matters, because loadStateResources switches on the
     * state field.
     */
    public static void setState(byte nextState) {

        try {

            splashTile = null;
            System.gc();

        } catch (Exception e) {
            System.out.println("error22 " + e.getMessage());
        }

        state = nextState;

        loadStateResources();
    }

    /**
     * Draws a countdown as 0, minutes, tens of seconds and units of seconds, followed by the
     * separator glyph, from the 5 px digitFont strip, with padding px between digits. The digits
     * drawn are those stored by the previous call. New ones are stored at the end, for example 125
     * s gives 0, 2, 0, 5.
     */
    public static void drawTimer(Graphics g, int timeInSeconds, int x, int y, int padding) {

        // flash only on last 5 sec
        if (timeInSeconds <= 5) {
            // At five seconds or less the timer flashes. The counter runs 1..16 and the digits are
            // drawn only at 5, 10 and 15, so they appear on 3 of every 16 frames.
            blinkCounter++;

            g.setColor(0xff0000);
            if (blinkCounter % 5 == 0) {
                for (int i = 0; i < timerDigits.length; i++) {
                    drawClippedImage(g, x + (padding * i) + digitOffsets[i], y, digitFont, ((timerDigits[i] * 5)), 0, 5, 7);
                }

                // The separator is glyph 10 of the strip (x 50), placed 3 px left of the third
                // digit slot, between minutes and seconds.
                drawClippedImage(g, x + (padding << 1) - 3, y, digitFont, (10 * 5), 0, 5, 7);
            }
            if (blinkCounter > 15) {
                blinkCounter = 0;
            }


        } else {

            for (int i = 0; i < timerDigits.length; i++) {
                drawClippedImage(g, x + (padding * i) + digitOffsets[i], y, digitFont, ((timerDigits[i] * 5)), 0, 5, 7);
            }

            drawClippedImage(g, x + (padding << 1) - 3, y, digitFont, (10 * 5), 0, 5, 7);
        }
        timerDigits[0] = 0;
        // Minutes are not capped. 600 s or more would give a minutes value of 10 or above, which
        // maps to columns past the ten digit glyphs.
        timerDigits[1] = timeInSeconds / 60; // minutes
        timerDigits[2] = (timeInSeconds % 60) / 10; // tens of seconds
        timerDigits[3] = (timeInSeconds % 60) % 10; // units of seconds
    }
}
