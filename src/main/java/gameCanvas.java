/*
 * A full-screen MIDP canvas that runs the whole game as a page state machine. The static byte page
 * decides what paint draws and how gameKeyPress handles each key. A background thread repaints
 * once per loop pass, so draw methods also advance their own frame counters. All page changes go
 * through changeGameState, which stops sound, frees logo images and loads what the new page needs,
 * including creating the mini-game objects. The flow runs from logos to the loading bar, the sound
 * prompt, the title and the main menu. From there it goes through story, game choice, difficulty,
 * cutscene and level intro into one of six mini-games, which end on win, lose or pause pages.
 * Static fields such as gameSelected, modeSelected, SOUND_STATE and the canvas handle are shared
 * with the mini-game classes.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class gameCanvas extends FullCanvas implements Runnable
{
	/**
	 * Read only on the exit page, where choosing YES calls midlet.midpStop().
	 */
	MainMidlet midlet;

	/**
	 * Both sizes are set once in the constructor from getWidth()/getHeight(). They are static so
	 * the static helpers and the mini-game constructors can size themselves from them.
	 */
	public static int WIDTH;
	public static int HEIGHT;
	/**
	 * run() keeps looping while this is false. showNotify clears it each time the canvas becomes
	 * visible.
	 */
	boolean gameExit = false;
	
	int change = 0;
	
	/**
	 * Set in the constructor before anything else runs. loadPageObjects passes it to the
	 * Pizza_Throw constructor, and the game pages call sounds through it.
	 */
	public static gameCanvas canvas; //handle
	
	/**
	 * Shared generator. It is created lazily either by the constructor or by getRandomNum,
	 * whichever runs first.
	 */
	public static Random random;
	/**
	 * Set to true or false on the sound prompt and flipped by the pause menu's Sound row.
	 * showNotify restarts the title music only when it is true.
	 */
	public static boolean SOUND_STATE = true;
	// Page control
	
	public static byte page = -1;

	/**
	 * Values stored in the byte field page. Each must stay unique and fit in a byte, because
	 * paint, gameKeyPress and loadPageObjects all switch on them. Values 25..50 are not used.
	 */
	public static final byte LOGO_SCREEN = -1;
	public static final byte INGAME_PAGE = 0;
	public static final byte MAIN_MENU_PAGE = 1;
	public static final byte CONTINUE_MENU_PAGE = 2;
	public static final byte HELP_PAGE = 3;
	public static final byte SOUND_PAGE = 4;
	public static final byte ABOUT_PAGE = 5;
	public static final byte CREDITS_PAGE = 6;
	public static final byte EXIT_PAGE = 7;
	public static final byte GAME_WIN_PAGE = 8;
	public static final byte GAME_OVER_PAGE = 9;
	public static final byte PAPER_THROW = 10;
	public static final byte QUICK_CLEAN = 11;
	public static final byte RACE_GAME = 12;
	public static final byte OMLETTE_GAME = 13;
	public static final byte LOADING_SCREEN = 14;
	public static final byte TITLE_SCREEN = 15;
	public static final byte GAME_STORY_PAGE = 16;
	public static final byte GAME_SELECTION_PAGE = 17;
	public static final byte MODE_SELECTION_PAGE = 18;
	public static final byte CUTSCENE_PAGE = 19;
	public static final byte LEVEL_INTRO_PAGE = 20;
	public static final byte PAUSE_PAGE = 21;
	public static final byte WIN_PAGE = 22;
	public static final byte LOSE_PAGE = 23;
	public static final byte OMLETTE_GAME_SERVE = 24;
	public static final byte PIZZA_THROW_GAME = 51;
	public static final byte PHOTA_CLIK_GAME = 52;
	public static final byte PAUSE_MENU_PAGE = 53;
	
	// game text variable start
	public static final int HELP_TEXT = 0;
	/**
	 * The ints from here to CAR_FRIEND3 are text ids handed to ra.drawViaAutotextRak. LOSE_CLICK1
	 * is 41 because 38..40 already belong to CAR_FRIEND1..3, so any new id must avoid every value
	 * already taken.
	 */
	public static final int SOUND_TEXT = 1;
	public static final int SOUND_ON = 2;
	public static final int SOUND_OFF = 3;
	public static final int ABOUT_TEXT = 4;
	public static final int CREDITS_TEXT = 5;
	public static final int EXIT_TEXT = 6;
	public static final int GAME_STORY_TEXT = 7;
	
	public static final int CUTSCENE_EXAMRUSH = 8;
	public static final int CUTSCENE_PIZZAWAR = 9;
	public static final int CUTSCENE_OFFICECHAOS = 10;
	public static final int CUTSCENE_QUICKCLEANUP = 11;
	public static final int CUTSCENE_THECHEF = 12;
	public static final int CUTSCENE_CLICK = 13;
	
	public static final int LEVELINTRO_01_EXAMRUSH = 14;
	public static final int LEVELINTRO_01_PIZZAWAR = 15;
	public static final int LEVELINTRO_01_OFFICECHAOS = 16;
	public static final int LEVELINTRO_02_OFFICECHAOS = 17;
	public static final int LEVELINTRO_03_OFFICECHAOS = 18;
	public static final int LEVELINTRO_01_QUICKCLEANUP = 19;
	public static final int LEVELINTRO_02_QUICKCLEANUP = 20;
	public static final int LEVELINTRO_03_QUICKCLEANUP = 21;
	public static final int LEVELINTRO_01_THECHEF = 22;
	public static final int LEVELINTRO_01_CLICK = 23;
	public static final int LEVELINTRO_02_CLICK = 24;
	public static final int LEVELINTRO_03_CLICK = 25;
	
	public static final int WIN_EXAMRUSH = 26;
	public static final int WIN_PIZZAWAR = 27;
	public static final int WIN_OFFICECHAOS = 28;
	public static final int WIN_QUICKCLEANUP = 29;
	public static final int WIN_THECHEF = 30;
	public static final int WIN_CLICK = 31;
	
	public static final int LOSE_EXAMRUSH = 32;
	public static final int LOSE_PIZZAWAR = 33;
	public static final int LOSE_OFFICECHAOS = 34;
	public static final int LOSE_QUICKCLEANUP = 35;
	public static final int LOSE_THECHEF = 36;
	public static final int LOSE_CLICK = 37;
    public static final int LOSE_CLICK1 = 41;
	
	public static final int CAR_FRIEND1 = 38;
	public static final int CAR_FRIEND2 = 39;
	public static final int CAR_FRIEND3 = 40;
	
	// game text variable over
	
	// Key Code Handlers
	static final int key_UP = -1;
	/**
	 * Raw key codes compared directly against keyPressed input. Negative values are the device
	 * codes for arrows, the centre key and the soft keys. 48..56 are the character codes of
	 * '0'..'8', which MIDP reports for number keys.
	 */
	static final int key_DOWN = -2;
	static final int key_RIGHT = -4;
	static final int key_LEFT = -3;
	static final int key_SELECT = -5;
	static final int key_LSK = -6;
	static final int key_RSK = -7;
	static final int key_0 = 48;
	static final int key_2 = 50;
	static final int key_4 = 52;
	static final int key_5 = 53;
	static final int key_6 = 54;
	static final int key_8 = 56;
	
	public boolean gameOver = false;
	
	/**
	 * Milliseconds run() sleeps per frame. Only five game pages assign it, and every other page
	 * keeps the last value set. After Exam Rush (80) the menus repaint every 80 ms, while before
	 * any game they run at 0 plus the 30 ms logo wait.
	 */
	public int delay = 0;
			
	// Game Modes
	public static final int GAME_EXAM_RUSH = 0;
	/**
	 * The ids follow the order of gameStrings, so the highlighted row index on the game selection
	 * page is the game id that later switches use.
	 */
	public static final int GAME_PIZZA_WAR = 1;
	public static final int GAME_OFFICE_CHAOS = 2;
	public static final int GAME_QUICK_CLEAN = 3;
	public static final int GAME_CHEF_OMLETTE = 4;
	public static final int GAME_PHOTO_CLICK = 5;
	
	/**
	 * Reset to 0 each time the game selection page is entered. The cutscene, level intro, pause,
	 * win and lose pages read it to decide which mini-game to draw, resume or reset.
	 */
	public static int gameSelected = 0;
	/**
	 * Ranges over 0..2 (beginner, intermediate, expert) and wraps at both ends. It is reset to 0
	 * on entering mode selection and handed to pizza.run every Pizza War frame.
	 */
	public static int modeSelected = 0;
	
	/**
	 * loadPageObjects creates each game object only when it is null. Pausing and resuming
	 * therefore keeps its state. makeNullALLObjects, or confirming quit on PAUSE_PAGE, drops it so
	 * the next entry builds a fresh one.
	 */
	static PaperThrow paperThrow;
	static QuickClean quickClean;
	static carRace raceGame;
	static OmletteMaking omletteMake;
	static Pizza_Throw pizza;							  
	static PhotoClick photo_clik;
	  
	/**
	 * Created in the constructor after the first loadPageObjects call, which is why
	 * loadPageObjects checks it for null before stopping sounds.
	 */
	static SoundPlayer soundObject;
	static rakshitautotext ra;
	//start loading image
	static Image loading_wall = null;
	/**
	 * unLoadLogoImages clears loading_sid and loading_color but never loading_wall. The main menu
	 * and drawInterfaceBg keep tiling loading_wall for the rest of the game.
	 */
	static Image loading_sid = null;
	static Image loading_color = null;
	
	static Image titleStar = null;
	static Image titleBg = null;
	static Image titleZ = null;
	
	/**
	 * Glyph strip read by drawDigitalTime. Each glyph is 5 px wide and 7 px high, digit n starts
	 * at x = n*5, and the colon sits at x = 50.
	 */
	public static Image digifont = null;
	
	public static final byte NewGame = 0;
	/**
	 * Indices into MenuImages. NewGame..Exit (0..5) line up with menuSel, so the selected label is
	 * MenuImages[menuSel]. MAX_IMAGE is 13, loading files 0..12. Slots 11 and 12 have no name but
	 * drawMainMenu draws them.
	 */
	public static final byte Help = NewGame + 1;
	public static final byte Sound = Help + 1;
	public static final byte About = Sound + 1;
	public static final byte Credit = About + 1;
	public static final byte Exit = Credit + 1;
	public static final byte UpArrow = Exit + 1;
	public static final byte DownArrow = UpArrow + 1;
	public static final byte On = DownArrow + 1;
	public static final byte Off = On + 1;
	public static final byte MenuBg = Off + 1;
	public static final byte MAX_IMAGE = 13;
	
	public static Image MenuImages[];
	
	public static final byte InterfaceUpArrow = 0;
	/**
	 * Indices into InterfaceImages. MAX_IMAGE_INTERFACE works out to 4, so files
	 * /Interface/0.png..3.png are loaded.
	 */
	public static final byte InterfaceDownArrow = InterfaceUpArrow + 1;
	public static final byte InterfaceSlate = InterfaceDownArrow + 1;
	public static final byte InterfacePattern = InterfaceSlate + 1;
	public static final byte MAX_IMAGE_INTERFACE = InterfacePattern + 1;
	public static Image InterfaceImages[];
	
	static Image logoImg;
	static Image indiagames;
	static Image UTV;
	
	/**
	 * Main menu row, 0..5, wrapping in both directions.
	 */
	int menuSel = 0;
	/**
	 * One-pixel nudges for the menu arrows. DOWN sets arrowanimation1 to 1 and UP sets
	 * arrowanimation2 to -1. keyReleased sets both back to 0, so an arrow only moves while its key
	 * is held.
	 */
	int arrowanimation1 = 0, arrowanimation2 = 0;
	/**
	 * Drops the logo images plus two of the three loading images, then asks the collector to
	 * reclaim them. Called when leaving the sound prompt with YES.
	 */
	public static void unLoadLogoImages()
	{
		UTV = null;
		indiagames = null;
		logoImg = null;
		loading_color = null;
		loading_sid = null;
		System.gc();
	}
	
	/**
	 * Called when SELECT leaves the title screen. digifont, which loadTitleImage also loads, is
	 * left in place for the game timers.
	 */
	public static void unloadTitleImages()
	{
		titleBg = null;
		titleStar = null;
		titleZ = null;
		System.gc();
	}
	/**
	 * Called after New Game is chosen. Before the main menu can be drawn again, MenuImages must be
	 * reloaded, which the GAME_SELECTION RSK path and MAIN_MENU entry both do.
	 */
	public static void unloadMenu()
	{
		MenuImages = null;
		System.gc();
	}
	
	//color library
										//	red			green			blue	
	static final int ACTUAL_RED  	= 	0, ACTUAL_GREEN  	= 1, ACTUAL_BLUE  = 2;
	static final int MIN_RED    	=	3, MIN_GREEN    	= 4, MIN_BLUE     = 5;
	static final int MAX_RED    	= 	6, MAX_GREEN    	= 7, MAX_BLUE     = 8;
	static final int CAN_REDUCE_RED = 	9, CAN_REDUCE_GREEN	= 10,CAN_REDUCE_BLUE = 11;
	
										    //  red		green		blue
	
	
	int [][] allColorArray = 	new int[][] { { 74, 157, 107,  74, 157, 107,  74, 157, 255,  0,0,0},//bluish green
											{190, 219,  69, 122, 151,   1, 190, 219,  69,  0,0,0},//green 
											{250, 100, 160, 250, 100, 160, 243, 194, 216,  0,0,0},//pink
											{181,  97,  43, 181,  97,  43, 242, 179, 138,  0,0,0},//orange
											{229, 182,  48, 229, 182,  48, 250, 140, 188,  0,0,0},//magenta
											{  3, 141, 122,   3, 141, 122, 124, 233, 218,  0,0,0},//dark green
											{ 14, 104, 179,  14, 104, 179, 129, 188, 228,  0,0,0}//blue
											};
	
	/**
	 * Row of allColorArray used by drawAllColors. In each row, indices 0-2 are the current RGB,
	 * 3-5 the lower bounds, 6-8 the upper bounds and 9-11 the direction flags (1 means increase).
	 * loadPageObjects re-rolls the row to 0..6 on every page change, and the About page steps it
	 * through 0..5.
	 */
	static int currentColorcom=0;
	
	static int startx = 1, starty = 1, b = 107;
	static boolean reducedb = false;
	
	int MaxWidth = 340;
	int GetX=90;
	
	/**
	 * Row labels for the pause menu. Row 1 also shows "On" or "Off" from soundStrings, chosen by
	 * SOUND_STATE.
	 */
	String pauseStrings[] = {"Continue", "Sound", "MainMenu"}, soundStrings[] = {"On", "Off"};
	/**
	 * Pause menu row, 0..2. Entering PAUSE_MENU_PAGE through changeGameState resets it to 0, but
	 * hideNotify sets page directly and keeps the old row.
	 */
	static int pauseSelect =0;
	
	/**
	 * Frames shown on the logo screen. Each logo gets 60 frames, and at 180 the loading screen
	 * starts.
	 */
	int logo_cnt = 0;
	/**
	 * clipCounter is the revealed width, in pixels, of the loading bar image.
	 */
	int clipNumber = 0, clipCounter = 0;
	/**
	 * starPos holds the three places where the title star can twinkle. zzzPos holds the seven
	 * positions of the Z letters, shown one by one in order.
	 */
	int starCounter = 0, starIndex = 0, starPos[][] = {{16, 5}, {8, 36}, {4, 88}}, zzzPos[][] = {{151, 171}, {160, 171}, {171, 164}, {180, 152}, {184, 130}, {191, 117}, {216, 114}};
	int starPosIndex = 0, zzzCounter = 0, zzzIndex = 0, zzzFirstShown = 0, previous = 0;
	
	//end loading image
	//game selection	
	String gameStrings[] = {"EXAM RUSH", "PIZZA WAR", "OFFICE CHAOS", "QUICK CLEANUP", "THE CHEF", "CLICK!"};
	/**
	 * Width of the heading slot that center_align centres text within.
	 */
	public static final int BOXWIDTH = 120;
	public static final int BOXHEIGHT = 52;
	//mode selection
	String modeStrings[] = {"BEGINNER", "INTERMEDIATE ", "EXPERT"};
	
    /**
     * Receives the page being entered, so it always equals page after changeGameState.
     */
    static int previous_Page = 0;
	/**
	 * timeArray holds the four glyph indices of the timer (a leading 0, minutes, tens of seconds,
	 * seconds). Array adds a 1 px shift to the last two digits to leave room for the colon.
	 * timeBlinkCounter drives the under-5-seconds blink.
	 */
	static int timeArray[] = {0, 0, 0,0},Array[]={0,0,1,1}, timeBlinkCounter = 0;
	
	/**
	 * -1 until the sound prompt is answered for the first time. That first answer leads to the
	 * title screen, and later visits return to the main menu.
	 */
	public static byte sound_first_time = -1;
	/**
	 * Each image is loaded only while its field is still null, so entering the loading page again
	 * costs nothing. A failed load is printed, and any images after it in the try block stay null.
	 */
	public static void loadLoadingImages()
	{
		try {
			// common loading images
			if(loading_wall == null)
				loading_wall = Image.createImage("/loading/loading_wall.png");
	
			if(loading_sid == null)
				loading_sid = Image.createImage("/loading/loading_sid.png");
			
			if(loading_color == null)
				loading_color = Image.createImage("/loading/loading_color.png");
		}
		catch (Exception e) {
			System.out.println(" ERROR AT loadLoadingImages " + e.toString());
		}
	}
	/**
	 * Loads the title art and the timer digit strip with the same load-if-null rule. digifont
	 * survives unloadTitleImages because the game pages still need it.
	 */
	public static void loadTitleImage()
	{
		try {
			// title images
			if(titleStar == null)
				titleStar = Image.createImage("/title/titleStar.png");
	
			if(titleBg == null)
				titleBg = Image.createImage("/title/Title_Bg.png");
			
			if(titleZ == null)
				titleZ = Image.createImage("/title/z.png");
			if(digifont == null)
				digifont = Image.createImage("/digifont.png");
		}
		catch (Exception e) {
			System.out.println(" ERROR AT loadTitleImage " + e.toString());
		}
	}
	
	/**
	 * The whole array is built only when MenuImages is null. If one createImage throws, the array
	 * already exists and later slots stay null, and later calls do not retry them because the
	 * outer check sees a non-null array.
	 */
	public static void loadMenuImages()
	{
		try{
			if(MenuImages == null) {
				int i = 0;
				MenuImages = new Image[MAX_IMAGE];
				while(i < MAX_IMAGE) {
					if(MenuImages[i] == null)
						MenuImages[i] = Image.createImage("/Menu/" + i + ".png");
					i++;
				}
			}
		}
		catch (Exception e) {
			System.out.println(" ERROR AT loadMenuImages " + e.toString());
		}
	}
    /**
     * Same scheme as loadMenuImages. The array is loaded once and kept for the rest of the run,
     * since nothing in this class clears it.
     */
    public static void loadInterfaceImages()
	{
		try{
			if(InterfaceImages == null) {
				int i = 0;
				InterfaceImages = new Image[MAX_IMAGE_INTERFACE];
				while(i < MAX_IMAGE_INTERFACE) {
					if(InterfaceImages[i] == null)
						InterfaceImages[i] = Image.createImage("/Interface/" + i + ".png");
					i++;
				}
			}
		}
		catch (Exception e) {
			System.out.println(" ERROR AT loadInterfaceImages " + e.toString());
		}
	}
	
	
	/**
	 * Drops all six mini-game objects and clears the Pizza War time-out flag that drawLose reads.
	 * The next entry to any game then builds a new object with fresh state.
	 */
	public static void makeNullALLObjects()
	{
		try
		{
			raceGame=null;
			pizza=null;
			paperThrow=null;
			quickClean=null;
			omletteMake=null;
			photo_clik=null;
			Pizza_Throw.lose_time_flag = false;
			System.gc();
		}
		catch (Exception e) {
			System.out.println(" ERROR AT makeNullALLObjects " + e.toString() );
		}
	}
	/**
	 * Runs on every page change after page has been set. It stops any playing sound first, so
	 * callers that want music must start it after changeGameState. It then loads whatever the new
	 * page draws with and re-rolls the colour row.
	 */
	public static void loadPageObjects()
	{
		try
		{
			if(soundObject != null)
			{
				soundObject.stopSounds();			
			}
			switch (page) {
				case LOGO_SCREEN: 
				     {
			          try {
			        	  logoImg = Image.createImage("/tile.png");
						 UTV = Image.createImage("/UTV.png");
						indiagames = Image.createImage("/indiagames.png");
		        } catch (Exception e) {
			       System.out.println(" error here " + e.toString());
		          }
			      break;
			}
				 case EXIT_PAGE: loadInterfaceImages(); break;
				 case HELP_PAGE: loadInterfaceImages(); break;
				 case MAIN_MENU_PAGE : loadMenuImages();loadInterfaceImages(); break;
				 case SOUND_PAGE: loadInterfaceImages(); break;
				 case ABOUT_PAGE: loadInterfaceImages(); break;
				 case CREDITS_PAGE: loadInterfaceImages(); break;
				 // Game objects are built only when missing. Resuming from the pause menu
				 // therefore finds the old object and continues where it stopped.
				 case PAPER_THROW: if(paperThrow==null)paperThrow= new PaperThrow(WIDTH, HEIGHT); break;      
			     case QUICK_CLEAN: if(quickClean==null)quickClean=new QuickClean(WIDTH, HEIGHT); break;
			     case RACE_GAME: if(raceGame==null)raceGame = new carRace(WIDTH, HEIGHT); break;
			     case OMLETTE_GAME:
				   if (omletteMake==null)
				   {
					   System.out.println(" omletteMake is nul ");
					   omletteMake=new OmletteMaking(WIDTH,HEIGHT);
				   }
				   break;
			     case LOADING_SCREEN: loadLoadingImages(); break;
			     case TITLE_SCREEN: loadTitleImage(); break;
			     case GAME_STORY_PAGE: loadInterfaceImages(); break;
			     // Entering selection pages puts the highlight back on the first row.
			     case GAME_SELECTION_PAGE: gameSelected = 0; loadInterfaceImages(); break;
			     case MODE_SELECTION_PAGE: modeSelected = 0; loadInterfaceImages(); break;
			     case CUTSCENE_PAGE: loadInterfaceImages(); break;
			     case LEVEL_INTRO_PAGE: loadInterfaceImages(); break;
			     case PAUSE_PAGE: loadInterfaceImages(); break;
			     case WIN_PAGE: loadInterfaceImages(); break;
			     case LOSE_PAGE: loadInterfaceImages(); break;
			     // Pizza_Throw receives the canvas handle, while the other games receive the
			     // screen size.
			     case PIZZA_THROW_GAME:if(pizza==null)pizza = new Pizza_Throw(canvas); break;
			     case PHOTA_CLIK_GAME:if(photo_clik==null)photo_clik=new PhotoClick(WIDTH, HEIGHT); break;
			     case PAUSE_MENU_PAGE:pauseSelect = 0; break;
			    }
			// getRandomNum(0, 6, 10) yields a row from 0 to 6, which covers all seven rows of
			// allColorArray.
			currentColorcom = getRandomNum(0, 6, 10);	
		}
		catch (Exception e) 
		{
			System.out.println("Images not loaded : " + e);
		}
	}
	
	/**
	 * Called once by the midlet. page starts at LOGO_SCREEN, so the first loadPageObjects call
	 * loads the logo images.
	 */
	public gameCanvas(MainMidlet midlet) 
	{
		
		this.midlet = midlet; 
		// Set before loadPageObjects so that static helpers and game constructors can reach this
		// instance.
		canvas = this;
		WIDTH = getWidth();
		HEIGHT = getHeight();
		loadPageObjects();
		if(random == null )
		{
			 random = new Random();
		}
		ra=new rakshitautotext(WIDTH,HEIGHT);

		// Created after the first loadPageObjects, whose null check skips stopSounds on this first
		// call.
		soundObject = new SoundPlayer(this);
		// Starts run(), which drives every repaint from here on.
		new Thread(this).start();

	}

	/**
	 * Runs when the canvas becomes visible again. On the title page it restarts the looping title
	 * track (index 0, loop -1), which hideNotify had stopped.
	 */
	protected void showNotify() 
	{
		if(omletteMake != null)
		omletteMake.hidenotifyflag = true;
		if(page == TITLE_SCREEN && SOUND_STATE)
	     soundObject.playSound(0, -1);
		gameExit = false;
	}

	/**
	 * Runs when the canvas is hidden, for example by an incoming call. While a mini-game is on
	 * screen, page is set directly to the pause menu. This skips changeGameState, so sounds are
	 * stopped here and pauseSelect keeps its old row.
	 */
	protected void hideNotify() 
	{
	    
		if(omletteMake != null)
		omletteMake.hidenotifyflag = false;
		soundObject.stopSounds();
		if(page == RACE_GAME || page == PIZZA_THROW_GAME || page == PAPER_THROW || page == QUICK_CLEAN || page == OMLETTE_GAME || page == PHOTA_CLIK_GAME)
		page = PAUSE_MENU_PAGE;
	}

	/**
	 * Game loop: sleep, request a full repaint, then serviceRepaints blocks until paint returns.
	 * Each pass is therefore one frame, and the frame counters in the draw methods count passes.
	 * The catch sits outside the loop, so any exception ends the thread.
	 */
	public void run()
	{
		try { 
			while (!gameExit)  {
				// The logo, loading and title pages get an extra 30 ms on top of delay.
				if(page == LOGO_SCREEN || page == LOADING_SCREEN || page == TITLE_SCREEN)
				Thread.sleep(30);
				if(page == PIZZA_THROW_GAME )
					delay=80;
				if(page == PAPER_THROW )
				delay=20;
				if(page == QUICK_CLEAN )
				delay=0;
				if(page == RACE_GAME)
				delay=80;
				if(page == PHOTA_CLIK_GAME )
    			{
    			   	delay=20;
    			}
				// Example: on QUICK_CLEAN delay is 0, so frames follow each other as fast as paint
				// allows.
				Thread.sleep(delay);
				repaint(0, 0, WIDTH, HEIGHT);
				serviceRepaints();
			}
		}
		catch (Exception e) {
			System.out.println(" error at run  " + e.toString());
		}
		
	}
	
	/**
	 * Clears the arrow nudges and forwards releases to the two games that track held keys. The
	 * PhotoClick cursor field is reset whenever that game object exists, whatever page is showing.
	 */
	public void keyReleased(int keyCode) {
		arrowanimation1 = 0;
		arrowanimation2 = 0;
	 if (page == PIZZA_THROW_GAME)
	 {
		pizza.keyReleased(keyCode);
	 }
	 if(page==OMLETTE_GAME)
	 {
	    
		omletteMake.keyReleased(keyCode);
	 }
	 if(gameCanvas.photo_clik!=null)
	 {
		 PhotoClick.photo_cursor_up = 5 ;  
	 }
	}

	/**
	 * A held key repeats as a normal press, so menus scroll and games keep reacting while the key
	 * is down.
	 */
	public void keyRepeated(int keyCode) {
		keyPressed(keyCode);
	}	
	
	/**
	 * Keys are ignored on the logo and loading pages, so those play through on their frame
	 * counters.
	 */
	public void keyPressed(int keyCode) {
		
		if(page != LOGO_SCREEN && page != LOADING_SCREEN)
			gameKeyPress(keyCode);
	}

	
	
	/**
	 * Dispatches a key by page. Text pages pass keys on to ra.autotextKeyPressed and clear
	 * ra.scrollCounter when they leave. Menu pages change the selection or the page through
	 * changeGameState. Game pages hand the key to their game object.
	 */
	public void gameKeyPress(int keyCode) 
	{
		switch(page)
		{
			case INGAME_PAGE: 
			{ 
				ra.autotextKeyPressed(keyCode);
				if (keyCode == key_LSK || keyCode == key_SELECT)
				{
					ra.scrollCounter=0;
				}
				break;
			}
			case HELP_PAGE:
			{
				if (keyCode == key_RSK)
				{
					ra.scrollCounter=0;
					changeGameState(MAIN_MENU_PAGE);
				}
				ra.autotextKeyPressed(keyCode);
				break;
			}
			case ABOUT_PAGE:
			{
				if (keyCode == key_RSK)
				{
					ra.scrollCounter=0;
					changeGameState(MAIN_MENU_PAGE);
				}
				// cycle the background colour set
				if (keyCode == key_LSK || keyCode == key_SELECT)
				{
					// Steps the colour row and wraps after 5 back to 0.
					currentColorcom++;
					if(currentColorcom > 5)
						currentColorcom = 0;
				}
				ra.autotextKeyPressed(keyCode);
				break;
			}
			case SOUND_PAGE :
			{
				if(keyCode == key_LSK)
				{
				    SOUND_STATE = true;
				    // The first answer to the sound prompt leads to the title and starts its
				    // looping track (index 0, loop -1). playSound comes after changeGameState
				    // because the state change stops all sounds.
				    if(sound_first_time == -1)
				    {
				    	changeGameState(TITLE_SCREEN);
						soundObject.playSound(0,-1);
						sound_first_time = 0;
						// Only the YES branch frees the logo and loading images.
						unLoadLogoImages();
				    }
				    else
				    {
				    unLoadLogoImages();
					changeGameState(MAIN_MENU_PAGE);
				    }
				}
				if(keyCode == key_RSK)
				{
					SOUND_STATE = false;
				    if(sound_first_time == -1)
				    {
				    	changeGameState(TITLE_SCREEN);
						soundObject.playSound(0,-1);
						sound_first_time = 0;
				    }
				    else
				      changeGameState(MAIN_MENU_PAGE);
				}
				break;
			}
			
			case EXIT_PAGE:
			{
				if (keyCode == key_LSK || keyCode == key_SELECT)
				{
				    midlet.midpStop();
				}
				if(keyCode == key_RSK)
				{
					changeGameState(MAIN_MENU_PAGE);
				}
				break;
			}
			case MAIN_MENU_PAGE:
			{	
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					// menuSel order matches the menu image indices: 0 New Game, 1 Help, 2 Sound, 3
					// About, 4 Credits, 5 Exit.
					switch (menuSel) {
						case 0:
						  changeGameState(GAME_STORY_PAGE); 
						  // MenuImages is freed after leaving the menu. Any path back to
						  // MAIN_MENU_PAGE reloads it through loadPageObjects.
						  unloadMenu();
						  break;
						case 1:
							changeGameState(HELP_PAGE);
							break;
						case 2:
							changeGameState(SOUND_PAGE);
							break;
						case 3:
							changeGameState(ABOUT_PAGE);
							break;
						case 4:
							changeGameState(CREDITS_PAGE);
							break;
						case 5:
							changeGameState(EXIT_PAGE);
							break;

						default:
							break;
					}
				}
				else if(keyCode == key_RSK)
				{
					
				}
				else if (keyCode == key_DOWN) {
					// Wraps in both directions. From row 5, DOWN gives 0, and from row 0, UP gives
					// 5.
					menuSel = menuSel + 1 > 5  ? 0  : menuSel + 1;
                arrowanimation1 = 1;
				} else if (keyCode == key_UP) {
					menuSel = menuSel - 1 < 0 ? 5 : menuSel - 1;
					arrowanimation2 = -1;
				}
				break;
			}
			case CREDITS_PAGE:
			{ 
				if (keyCode == key_RSK)
				{
					ra.scrollCounter=0;
					changeGameState(MAIN_MENU_PAGE);
				}
				ra.autotextKeyPressed(keyCode);
				break;
			}
			case PAPER_THROW:
				paperThrow.paperKeyPressed(keyCode);
				break;      
			case QUICK_CLEAN:
				quickClean.cleanKeyPressed(keyCode);
				break;
			case RACE_GAME:
				raceGame.raceKeyPressed(keyCode);
				break;
			case OMLETTE_GAME:
				omletteMake.OmeletteMakingkeyPressed(keyCode);
				break;
			case TITLE_SCREEN:
				if(keyCode == key_SELECT)
				{
					// Images are freed and music is stopped before the menu page loads its own
					// images.
					unloadTitleImages();
					soundObject.stopSounds();
					changeGameState(MAIN_MENU_PAGE);
				}

				break;
			case GAME_STORY_PAGE:
			{
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
				ra.scrollCounter=0;	
				changeGameState(GAME_SELECTION_PAGE);
				}
				ra.autotextKeyPressed(keyCode);
				break;
			}
			case GAME_SELECTION_PAGE:
				if(keyCode == key_LSK || keyCode == key_SELECT) 
				{
					changeGameState(MODE_SELECTION_PAGE);
				}
				if(keyCode == key_RSK)
				{
					loadMenuImages();
					changeGameState(MAIN_MENU_PAGE);
				}
				// going down the option
				if (keyCode == key_DOWN) 
				{
					gameSelected = gameSelected + 1 > 5  ? 0  : gameSelected + 1;
				} 
				// going up the option
				else if (keyCode == key_UP) 
				{
					gameSelected = gameSelected - 1 < 0 ? 5 : gameSelected - 1;
				}
				break;
			case MODE_SELECTION_PAGE:
				if(keyCode == key_LSK || keyCode == key_SELECT) 
				{
					changeGameState(CUTSCENE_PAGE);
				}
				if(keyCode == key_RSK)
				{
					// Going back from mode selection drops every game object, so the next game
					// chosen starts new.
					makeNullALLObjects();
					changeGameState(GAME_SELECTION_PAGE);
				}
				// going down the option
				if (keyCode == key_DOWN) 
				{
					modeSelected = modeSelected + 1 > 2  ? 0  : modeSelected + 1;
				} 
				// going up the option
				else if (keyCode == key_UP) 
				{
					modeSelected = modeSelected - 1 < 0 ? 2 : modeSelected - 1;
				}
				break;
			case CUTSCENE_PAGE:
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					ra.scrollCounter=0;
					changeGameState(LEVEL_INTRO_PAGE);
				}
				ra.autotextKeyPressed(keyCode);
				
				break;
			case LEVEL_INTRO_PAGE:
			{
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
				ra.scrollCounter=0;
				// Starts the chosen game and then its looping in-game track (index 1). The track
				// must start after changeGameState, since the page change stops sound.
				switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
					changeGameState(RACE_GAME);
					canvas.soundObject.playSound(1,-1);
					break;
					case GAME_PIZZA_WAR:
					changeGameState(PIZZA_THROW_GAME);
					canvas.soundObject.playSound(1,-1);
					break;  		      
					case GAME_OFFICE_CHAOS:
					changeGameState(PAPER_THROW);
					canvas.soundObject.playSound(1,-1);
					break;
					case GAME_QUICK_CLEAN:
					changeGameState(QUICK_CLEAN);
					canvas.soundObject.playSound(1,-1);
					break;
				    case GAME_CHEF_OMLETTE:
				     changeGameState(OMLETTE_GAME);
				     canvas.soundObject.playSound(1,-1);
					break;
					case GAME_PHOTO_CLICK:
					changeGameState(PHOTA_CLIK_GAME);
					canvas.soundObject.playSound(1,-1);
					break;
					}
				if(keyCode == key_DOWN) 
				{
					modeSelected = modeSelected + 1 > 2  ? 0  : modeSelected + 1;
				} 
				else if (keyCode == key_UP) 
				{
					modeSelected = modeSelected - 1 < 0 ? 2 : modeSelected - 1;
				}
				}
				ra.autotextKeyPressed(keyCode);
				break;
			}
			case PAUSE_PAGE:
				// PAUSE_PAGE asks whether to quit to the main menu. NO (RSK) returns to the pause
				// menu for every game.
				if(keyCode == key_RSK)
				{
					switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
						changeGameState(PAUSE_MENU_PAGE);
						break;
					case GAME_PIZZA_WAR:
						changeGameState(PAUSE_MENU_PAGE);
						break;  		      
					case GAME_OFFICE_CHAOS:
						changeGameState(PAUSE_MENU_PAGE);
						break;
					case GAME_QUICK_CLEAN:
						changeGameState(PAUSE_MENU_PAGE);
						break;
					case GAME_CHEF_OMLETTE:
						changeGameState(PAUSE_MENU_PAGE);
						break;
					case GAME_PHOTO_CLICK:
						changeGameState(PAUSE_MENU_PAGE);
						break;
					}
				}
				// YES drops only the current game's object, asks for collection, reloads the menu
				// images and returns to the main menu.
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
						raceGame=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;
					case GAME_PIZZA_WAR:
						pizza=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;  		      
					case GAME_OFFICE_CHAOS:
						paperThrow=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;
					case GAME_QUICK_CLEAN:
						quickClean=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;
					case GAME_CHEF_OMLETTE:
						omletteMake=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;
					case GAME_PHOTO_CLICK:
						photo_clik=null;
						System.gc();
						loadMenuImages();
						changeGameState(MAIN_MENU_PAGE);
						break;
					}
				}
				break;
			case WIN_PAGE:
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					// Winning drops all game objects and returns to mode selection, so a replay
					// builds a fresh game.
					switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_PIZZA_WAR:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;  		      
					case GAME_OFFICE_CHAOS:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_QUICK_CLEAN:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_CHEF_OMLETTE:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_PHOTO_CLICK:
						makeNullALLObjects();
						changeGameState(MODE_SELECTION_PAGE);
						break;
					}
				}
				break;
			case OMLETTE_GAME_SERVE:
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					// The player wins only with a strictly higher ResultR. A tie, for example 3
					// against 3, goes to the lose page.
					if(omletteMake.ResultR > omletteMake.ResultK)
					{
						changeGameState(WIN_PAGE);
						soundObject.stopSounds();
					}
					else
					{
						changeGameState(LOSE_PAGE);
						soundObject.stopSounds();
					}
				}
				break;				
			case LOSE_PAGE:
				
				// MENU on the lose screen drops all game objects and returns to mode selection.
				if(keyCode == key_RSK)
				{
					makeNullALLObjects();
					switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_PIZZA_WAR:
						changeGameState(MODE_SELECTION_PAGE);
						break;  		      
					case GAME_OFFICE_CHAOS:
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_QUICK_CLEAN:
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_CHEF_OMLETTE:
						changeGameState(MODE_SELECTION_PAGE);
						break;
					case GAME_PHOTO_CLICK:
						changeGameState(MODE_SELECTION_PAGE);
						break;
					}
				}
				// RETRY keeps the existing game object and calls its reset method before
				// re-entering the game. The object is still alive because losing does not free it.
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					switch(gameSelected)
					{
					case GAME_EXAM_RUSH:
						raceGame.resetCarVar();
						changeGameState(RACE_GAME);
						canvas.soundObject.playSound(1,-1);
						break;
					case GAME_PIZZA_WAR:
						Pizza_Throw.lose_time_flag = false;
						Pizza_Throw.screen = 0;
						Pizza_Throw.init_all_variable();
						changeGameState(PIZZA_THROW_GAME);
						canvas.soundObject.playSound(1,-1);
						break;  		      
					case GAME_OFFICE_CHAOS:
						paperThrow.resetAllPaperVar();
						changeGameState(PAPER_THROW);
						canvas.soundObject.playSound(1,-1);
						break;
					case GAME_QUICK_CLEAN:
						quickClean.resetcleanGame();
						changeGameState(QUICK_CLEAN);
						canvas.soundObject.playSound(1,-1);
						break;
					case GAME_CHEF_OMLETTE:
						omletteMake.drawResetAll();
						changeGameState(OMLETTE_GAME);
						canvas.soundObject.playSound(1,-1);
						break;
					case GAME_PHOTO_CLICK:
						photo_clik.initvariables_photoclick();
						changeGameState(PHOTA_CLIK_GAME);
						break;
					}
				}
				
				break;
				
			case PHOTA_CLIK_GAME:
				photo_clik.PhotoClickKeyPressed(keyCode);
				break;
				
			case PIZZA_THROW_GAME:
				pizza.KeyPressed(keyCode);
				break;
			case PAUSE_MENU_PAGE :
				if(keyCode == key_LSK || keyCode == key_SELECT)
				{
					// Row 0 resumes the game in gameSelected. The object still exists, so
					// loadPageObjects does not rebuild it. Row 1 flips sound, and row 2 goes to
					// the quit confirmation.
					switch(pauseSelect)
					{
					case 0:
						switch(gameSelected)
						{
						case GAME_EXAM_RUSH:
							changeGameState(RACE_GAME);
							canvas.soundObject.playSound(1,-1);
							break;
						case GAME_PIZZA_WAR:
							changeGameState(PIZZA_THROW_GAME);
							canvas.soundObject.playSound(1,-1);
							break;  		      
						case GAME_OFFICE_CHAOS:
							changeGameState(PAPER_THROW);
							canvas.soundObject.playSound(1,-1);
							break;
						case GAME_QUICK_CLEAN:
							changeGameState(QUICK_CLEAN);
							canvas.soundObject.playSound(1,-1);
							break;
						case GAME_CHEF_OMLETTE:
							if(omletteMake!= null)
								omletteMake.hidenotifyflag = true;
							changeGameState(OMLETTE_GAME);
							canvas.soundObject.playSound(1,-1);
							break;
						case GAME_PHOTO_CLICK:
							changeGameState(PHOTA_CLIK_GAME);
							canvas.soundObject.playSound(1,-1);
							break;
						}break;
					case 1:
						SOUND_STATE = !SOUND_STATE;
						break;
					case 2:
						changeGameState(PAUSE_PAGE);
						break;
					}
				}
				if(keyCode == key_DOWN) 
				{
					// Both arrows wrap over 0..2. From row 2, DOWN gives 0.
					pauseSelect = pauseSelect + 1 > 2  ? 0  : pauseSelect + 1;
				} 
				if (keyCode == key_UP) 
				{
					pauseSelect = pauseSelect - 1 < 0 ?  2: pauseSelect - 1;
				}
		
			break;
		}
	
	}
		
	/**
	 * Draws the current page and, for Pizza War, also advances its game logic. Screens wider than
	 * 240 px get only a notice, and any running mini-game is moved to the pause menu.
	 */
	public void paint(Graphics g) {
		
		if (getWidth() > 240)
		{
			soundObject.stopSounds();
			if(page == RACE_GAME || page == PIZZA_THROW_GAME || page == PAPER_THROW || page == QUICK_CLEAN || page == OMLETTE_GAME || page == PHOTA_CLIK_GAME)
		    changeGameState(PAUSE_MENU_PAGE);
			g.setColor(0xffffff);
			g.fillRect(0, 0, getWidth(), getHeight());
			ra.autoText(g,"Game Not Available for this Mode.",0, (getHeight()/2) -10, getWidth(), 3,0,0,80);
		}
		else
		{
			switch (page) {
				case LOGO_SCREEN: {
					drawLogos(g);
					break;
				}
				case MAIN_MENU_PAGE:
				  { drawMainMenu(g); break; }
				case HELP_PAGE:   
				  { drawHelp(g); break; }
				case SOUND_PAGE:
				  { drawSound(g); break; }
				case ABOUT_PAGE:
				  { drawAbout(g); break; }
				case CREDITS_PAGE:
				  { drawCredits(g); break; }
				case EXIT_PAGE:
				  { drawExit(g); break; }
				case PAPER_THROW:   
				  { paperThrow.drawPaperThrowGame(g); break;}      
			    case QUICK_CLEAN:    
			       { quickClean.drawQuickCleanGame(g); break;    }
			    case RACE_GAME :      
			       { raceGame.drawRaceGame(g); break;   }
			    case OMLETTE_GAME:    
			       { omletteMake.drawOmletteMakingGame(g); break;}
			    case LOADING_SCREEN:   
			      { drawLoading(g); break; }
			    case TITLE_SCREEN:     
			      { drawTitle(g); break; }
			    case GAME_STORY_PAGE:   
			     { drawGameStory(g); break; }
			    case GAME_SELECTION_PAGE:   
			       { drawGameSelection(g); break; }
			    case MODE_SELECTION_PAGE:   
			        { drawModeSelection(g); break; }
			    case CUTSCENE_PAGE:   
			       { drawCutscene(g); break; }
			    case LEVEL_INTRO_PAGE:   
			        { drawLevelIntro(g); break; }
			    case PAUSE_PAGE:   
			        { drawPause(g); break; }
			    case WIN_PAGE:   
			      { drawWin(g); break; }
			    case LOSE_PAGE:   
			     { drawLose(g); break; }
			    case OMLETTE_GAME_SERVE:
			       { omletteMake.drawServeOmlette(g); break; }
			    case PIZZA_THROW_GAME:   
			      { pizza.run(modeSelected);
			        pizza.paint(g); break; }
			    case PHOTA_CLIK_GAME:   
			       { photo_clik.drawPhotoClickGame(g); break; }
			    case PAUSE_MENU_PAGE:
			       { drawPauseMenu(g); break; }
			}
		}
	}

	/**
	 * Draws the menu background, the frame images 11 and 12, the two arrows with their key-press
	 * nudge, the label of the selected row and the SELECT soft key.
	 */
	public void drawMainMenu(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);

			for(int i = 0; i < HEIGHT; i++)
				g.drawImage(loading_wall, 0, i * loading_wall.getHeight(),20);
		
			int fonty;
			// Rows 3..5 sit two pixels higher. The label's y is fonty + menuSel + 2, so row 1
			// lands at 144 and row 4 at 145.
			if(menuSel > 2)
			 fonty = 139;
		    else
			 fonty = 141;
			
	        g.drawImage(MenuImages[MenuBg], 0, 0, 20);
			g.drawImage(MenuImages[12], 117, 129, 20);
			g.drawImage(MenuImages[11], 117, 167, 20);
			
			g.drawImage(MenuImages[6], 117 , 131 + arrowanimation2, 20);
			g.drawImage(MenuImages[7], 117 , 166 + arrowanimation1, 20);
			
			// Row 0 sits at a fixed x of 84. Other labels are centred by width, so a 60 px label
			// lands at 163 - (90 + 60)/2 = 88.
			if(menuSel == 0)
				g.drawImage(MenuImages[menuSel], 84, fonty + menuSel + 2, 20);
			else
				g.drawImage(MenuImages[menuSel], 163 - (90 + MenuImages[menuSel].getWidth()) / 2, fonty + menuSel + 2, 20);
			soft(g,"SELECT","",0);
		} 
		catch (Exception e) {
			System.out.println(" ERROR at  drawMainMenu " + e.toString());
		}
	}
	/**
	 * Moves each channel of the current colour row by one step, bouncing between its bounds, then
	 * sets it as the drawing colour.
	 */
	public void drawAllColors(Graphics g)
	{	
		// A channel moves up while its flag is 1 and down otherwise. The flag drops to 0 at or
		// above the max and rises to 1 below the min. Row 0 blue starts at 107 with bounds
		// 107..255, so it goes 106, 107, 108 up to 255, then back down to 106. A channel with
		// equal bounds, such as red at 74, alternates between 73 and 74.
		try {
			// changing blue color 
			  if(allColorArray[currentColorcom][ACTUAL_BLUE] >= allColorArray[currentColorcom][MAX_BLUE]) 	allColorArray[currentColorcom][CAN_REDUCE_BLUE]= 0;
		      if(allColorArray[currentColorcom][ACTUAL_BLUE] < allColorArray[currentColorcom][MIN_BLUE])	allColorArray[currentColorcom][CAN_REDUCE_BLUE]= 1;
		      if(allColorArray[currentColorcom][CAN_REDUCE_BLUE] == 1)	allColorArray[currentColorcom][ACTUAL_BLUE]++;
              else  allColorArray[currentColorcom][ACTUAL_BLUE]--;
              
            //changing red color  
              if(allColorArray[currentColorcom][ACTUAL_RED] >= allColorArray[currentColorcom][MAX_RED]) allColorArray[currentColorcom][CAN_REDUCE_RED]= 0;
  		      if(allColorArray[currentColorcom][ACTUAL_RED] < allColorArray[currentColorcom][MIN_RED])	allColorArray[currentColorcom][CAN_REDUCE_RED]= 1;
  		      if(allColorArray[currentColorcom][CAN_REDUCE_RED] == 1) allColorArray[currentColorcom][ACTUAL_RED]++;
              else allColorArray[currentColorcom][ACTUAL_RED]--;
              
            //changing greencolor  
              if(allColorArray[currentColorcom][ACTUAL_GREEN] >= allColorArray[currentColorcom][MAX_GREEN]) allColorArray[currentColorcom][CAN_REDUCE_GREEN]= 0;
  		      if(allColorArray[currentColorcom][ACTUAL_GREEN] < allColorArray[currentColorcom][MIN_GREEN])	allColorArray[currentColorcom][CAN_REDUCE_GREEN]= 1;
  		      if(allColorArray[currentColorcom][CAN_REDUCE_GREEN] == 1)	allColorArray[currentColorcom][ACTUAL_GREEN]++;
              else allColorArray[currentColorcom][ACTUAL_GREEN]--;
            		
			      g.setColor(allColorArray[currentColorcom][ACTUAL_RED], allColorArray[currentColorcom][ACTUAL_GREEN], allColorArray[currentColorcom][ACTUAL_BLUE]);
		}
		
	      catch(Exception e) {
	    	  System.out.println(" ERROR at  drawAllColors "+e.toString());
	      }
	}

	//Showing background and partition.

	public void drawInterfaceBg(Graphics g)
	{
		// Draws the wall and the pattern tiles top to bottom, then the slate image that the page
		// headings sit on. The slate is left out on the exit, sound and pause-confirm pages.
		try{
			for(int i = 0; i < HEIGHT; i++)
			g.drawImage(loading_wall, 0, i * loading_wall.getHeight(),20);
			
			for(int i = 0; i < HEIGHT; i++)
			g.drawImage(InterfaceImages[InterfacePattern], 0, i * InterfaceImages[InterfacePattern].getHeight(),20);
			if(page != EXIT_PAGE && page != SOUND_PAGE && page != PAUSE_PAGE)
			    g.drawImage(InterfaceImages[InterfaceSlate], WIDTH - 180, HEIGHT - 300,20);
			
          if(page != EXIT_PAGE && page !=	GAME_SELECTION_PAGE && page != MODE_SELECTION_PAGE && page != SOUND_PAGE && page != PAUSE_PAGE && page != WIN_PAGE && page != LOSE_PAGE)
			{
			}
		}
		catch(Exception e)
		{
			System.out.println(" ERROR at  drawInterfaceBg " +e.toString());
		}
	}

	// help menu
	public void drawHelp(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			// The heading goes over the slate drawn by drawInterfaceBg, at x WIDTH - 185 and y
			// HEIGHT - 300.
			center_align(g, WIDTH - 185, HEIGHT - 300, "HELP");
			ra.drawViaAutotextRak(HELP_TEXT, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
			soft(g,"","BACK",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawHelp " + e.toString());
		}
	}
	public void drawPauseMenu(Graphics g)
	{
		try {
			// Cleared on every frame of the pause menu. Resuming The Chef sets it true again
			// before re-entering the game.
			if(omletteMake != null)
				omletteMake.hidenotifyflag = false;
			drawInterfaceBg(g);
			center_align(g, WIDTH - 180, HEIGHT - 300, "PAUSE");
			int y  = 100;
			g.setColor(197, 193, 116);
			// The highlight follows the row, with y = 100 + pauseSelect*30 - 6. Row 2 gets a bar
			// at y 154 behind text drawn at y 160.
			g.fillRoundRect(62, y + pauseSelect * 30 - 6, 112, 25, 10, 10);
			for(int i = 0; i < pauseStrings.length; i++) {
				if(i == 1)
				{
					
					int soundIndex = 1;
					
					    // soundIndex picks from soundStrings: 0 ("On") when sound is enabled, 1 ("Off")
					    // otherwise.
					    if(SOUND_STATE) 
					    	soundIndex = 0;
					
					ra.autoText(g, "" + pauseStrings[i] + " " + soundStrings[soundIndex], 80, y + i * 30, WIDTH, 2, 0,1,80);
				}
				else
					ra.autoText(g, "" + pauseStrings[i], 80, y + i * 30, WIDTH, 2,0,1,80);	
			}
			soft(g,"SELECT","",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawHelp " + e.toString());
		}
	}
	//about game
	public void drawAbout(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			center_align(g, WIDTH - 185, HEIGHT - 300, "ABOUT");
			
			ra.drawViaAutotextRak(ABOUT_TEXT, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
			soft(g,"","BACK",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawAbout " + e.toString());
		}
	}
	//game sound menu
	public void drawSound(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			ra.drawViaAutotextRak(SOUND_TEXT, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
			soft(g,"YES","NO",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawAbout " + e.toString());
		}
	}
	//exit menu
	public void drawExit(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			ra.drawViaAutotextRak(EXIT_TEXT, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
			soft(g,"YES","NO",0);
			}  
		catch (Exception e) {
			System.out.println(" ERROR at  drawExit " + e.toString());
		}
	}
	
	public void drawCredits(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);		
			int termWidth = 340;
			drawInterfaceBg(g);
			center_align(g, WIDTH - 185, HEIGHT - 300, "CREDITS");
			ra.drawViaAutotextRak(CREDITS_TEXT, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
			soft(g,"","BACK",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawHelp " + e.toString());
		}
	}

	/**
	 * Shows each of the three logos centred for 60 frames, using anchor 3 (HCENTER|VCENTER), then
	 * moves on to the loading screen.
	 */
	public void drawLogos(Graphics g) {
		try {
			if (logo_cnt < 60) {
				g.setColor(0xffffff);
				g.fillRect(0,0,WIDTH,HEIGHT);
				g.drawImage(logoImg, WIDTH/2, HEIGHT/2, 3);
				logo_cnt++;
			}
			else if (logo_cnt < 120) {
				g.setColor(0xffffff);
				g.fillRect(0,0,WIDTH,HEIGHT);
				g.drawImage(UTV, WIDTH/2, HEIGHT/2, 3);
				logo_cnt++;
			}
			else if (logo_cnt < 180) {
				g.setColor(0xffffff);
				g.fillRect(0,0,WIDTH,HEIGHT);
				g.drawImage(indiagames, WIDTH/2, HEIGHT/2, 3);
				logo_cnt++;
			}
			else
				changeGameState(LOADING_SCREEN);
		} catch (Exception e) {
			System.out.println("draw lossss=="+e);
		}
	}

	/**
	 * Rejection sampling. nextInt() % ran lies in -(ran-1)..ran-1, and any draw outside min..max
	 * is thrown away and drawn again. min..max must overlap that span or the loop never ends. With
	 * (0, 6, 10), 0 comes up about twice as often as each of 1..6, because both signs give it. If
	 * ran is 0 the modulo throws, the catch swallows it and -8 is returned.
	 */
	public static int getRandomNum(int min, int max, int ran) {
		int randomNum = -8;
		try {
			do {
				if (random == null) {
					random = new Random();
				}
				randomNum = random.nextInt() % ran;
			} while (randomNum < min || randomNum > max);
		} catch (Exception e) {
			System.out.println(" ERROR AT getRandomNum(2) " + e.toString());
		}

		return randomNum;
	}
	/**
	 * Draws the loading bar. The coloured image is revealed from the left, one more pixel per
	 * frame, and the sound prompt opens once the whole width is shown.
	 */
	public void drawLoading(Graphics g)
	{
		try {
			
			// The wall is tiled down the screen, with enough tiles to cover HEIGHT plus one extra.
			for(int i = 0; i < HEIGHT / loading_wall.getHeight() + 1; i++)
				g.drawImage(loading_wall, 0, i * loading_wall.getHeight(),20);
		    g.drawImage(loading_sid, 73, 116, 20);
			
			clipImage(g, 83, 166, loading_color, 0, 0, clipCounter,loading_color.getHeight());
			clipNumber++;
			// clipNumber is always above 0 right after its increment, so clipCounter grows by one
			// each frame. For a bar image 80 px wide, the page changes on frame 81.
			if(clipNumber > 0)
			{
			    clipCounter++;
			    clipNumber = 0;
			}
			if(clipCounter > loading_color.getWidth())
				changeGameState(SOUND_PAGE);
		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawLoading " + e.toString());
			}
	}
	/**
	 * Draws the title art with a twinkling star and a trail of Z letters, both driven by per-frame
	 * counters.
	 */
	public void drawTitle(Graphics g) 
	{
		try {		// drawing background
		 g.drawImage(titleBg, WIDTH - titleBg.getWidth(), HEIGHT - titleBg.getHeight(), 20);
		// drawing star
		starCounter++;
		// The star advances one animation step every second frame.
		if(starCounter > 1)
		{
			starIndex++;
			starCounter = 0;
		}
		// Steps 0..5 play star frames 0..5 while drifting 2 px right per step. Steps 6..10 play
		// them backwards using 10 - starIndex, so step 7 shows frame 3 at a 6 px offset.
		if(starIndex < 6)
			clipImage(g, starPos[starPosIndex][0] + (starIndex * 2), starPos[starPosIndex][1], titleStar, starIndex *  17, 0, 17, 17);
		else
			clipImage(g, starPos[starPosIndex][0] + ((10 - starIndex) * 2), starPos[starPosIndex][1], titleStar, (10 - starIndex) * 17, 0, 17, 17);
			
		// After the cycle the star jumps to one of the three positions. The loop draws again until
		// the position differs from the previous one.
		if(starIndex > 10) {
			starIndex = 0;
			while(previous == starPosIndex)
			starPosIndex = getRandomNum(0, 2,10);
		    previous = starPosIndex;
		}
		zzzCounter++;
			
			// While zzzIndex is 0..6, a new Z appears every sixth frame. Once all seven are shown,
			// the oldest is hidden every third frame, and when zzzFirstShown passes 6 the sequence
			// starts over.
			if(zzzIndex > 6)
			{
				if(zzzCounter > 2)
				{
					zzzFirstShown++;
					zzzCounter = 0;
				}
				if(zzzFirstShown > 6)
				{
					zzzIndex = 0;
				}
				for(int i = zzzFirstShown; i < 7; i++)
						clipImage(g, zzzPos[i][0], zzzPos[i][1], titleZ, i * 35, 0, 35, 30);
			}
			else
			{
				if(zzzCounter > 5)
				{
					zzzIndex++;
					zzzFirstShown = 0;
					zzzCounter = 0;
				}
				for(int i = 0; i < zzzIndex; i++)
					clipImage(g, zzzPos[i][0], zzzPos[i][1], titleZ, i * 35, 0, 35, 30);
			}}
		
		catch (Exception e) {
			System.out.println(" error here at drawTitle " + e.toString());
		}
	}
	
	
	// for game story
	public void drawGameStory(Graphics g)
	{
		try
		{
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			center_align(g, WIDTH - 180, HEIGHT - 314, "Game");
			center_align(g, WIDTH - 180, HEIGHT - 294, "Story");
			
			ra.drawViaAutotextRak(GAME_STORY_TEXT, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
			soft(g,"OK","",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawGameStory " + e.toString());
		}
	}

	/**
	 * Lists the six games with a highlight bar behind the selected row. Row 3 gets a bar at y 100
	 * + 90 - 6 = 184.
	 */
	public void drawGameSelection(Graphics g)
	{
		try
		{
			drawInterfaceBg(g);
			center_align(g, WIDTH - 180, HEIGHT - 310, "Game");
			center_align(g, WIDTH - 180, HEIGHT - 290, "  Selection");
			
			int y  = 100;
			g.setColor(197, 193, 116);
			g.fillRoundRect(42, y + gameSelected * 30 - 6, 180, 25, 10, 10);
			
			for(int i = 0; i < gameStrings.length; i++) 
			{
				ra.autoText(g, "" + gameStrings[i], 60, y + i * 30, WIDTH, 2, 0,1,80);	
			}
			soft(g,"OK","MENU",0);
		}
	
		catch (Exception e) {
			System.out.println(" ERROR AT drawLevelSelection " + e.toString());
		}
	}
	
	/**
	 * Centres text in a BOXWIDTH-wide slot, treating every character as 9 px. "HELP" gets an
	 * offset of (120 - 36)/2 = 42. The 12-letter "Intermediate" gets (120 - 108)/2 = 6, and longer
	 * strings get a negative offset.
	 */
	public void center_align(Graphics g, int startX, int startY, String txt)
	{
		int off = (BOXWIDTH - (txt.length() * 9))/2;
		ra.drawFontString_new(g, txt, startX + off, startY + 21, 21, 1);
	}
	
	
	public void drawModeSelection(Graphics g)
	{
		try
		{
			drawInterfaceBg(g);
			center_align(g, WIDTH - 180, HEIGHT - 310, "Mode");
			center_align(g, WIDTH - 180, HEIGHT - 290, "  Selection");
			
			int y  = 100;
			g.setColor(197, 193, 116);
			g.fillRoundRect(47, y + modeSelected * 30 - 6, 150, 25, 10, 10);
			
			for(int i = 0; i < modeStrings.length; i++) 
			{
				ra.autoText(g, "" + modeStrings[i], 10, y + i * 30, WIDTH, 2, 0,0,80);	
			}
			soft(g,"OK","BACK",0);
		}
	
		catch (Exception e) {
			System.out.println(" ERROR AT drawModeSelection " + e.toString());
		}
	}
	

	/**
	 * Shows the chosen game's name over two heading lines and its story text. "Click" takes a
	 * single line at the usual heading height.
	 */
	public void drawCutscene(Graphics g)
	{
		try
		{
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
		
			
			switch(gameSelected)
			{
			case GAME_EXAM_RUSH:
				center_align(g, WIDTH - 180, HEIGHT - 310, "Exam");
				center_align(g, WIDTH - 180, HEIGHT - 290, "Rush");
				ra.drawViaAutotextRak(CUTSCENE_EXAMRUSH, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;
			case GAME_PIZZA_WAR:
				center_align(g, WIDTH - 180, HEIGHT - 310, "Pizza");
				center_align(g, WIDTH - 180, HEIGHT - 290, "War");
				ra.drawViaAutotextRak(CUTSCENE_PIZZAWAR, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;  		      
			case GAME_OFFICE_CHAOS:
				center_align(g, WIDTH - 180, HEIGHT - 310, "Office");
				center_align(g, WIDTH - 180, HEIGHT - 290, "Chaos");
				ra.drawViaAutotextRak(CUTSCENE_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;
			case GAME_QUICK_CLEAN:
				center_align(g, WIDTH - 180, HEIGHT - 310, "Quick");
				center_align(g, WIDTH - 180, HEIGHT - 290, "Cleanup");
				ra.drawViaAutotextRak(CUTSCENE_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;
			case GAME_CHEF_OMLETTE:
				center_align(g, WIDTH - 180, HEIGHT - 310, "The");
				center_align(g, WIDTH - 180, HEIGHT - 290, "Chef");
				ra.drawViaAutotextRak(CUTSCENE_THECHEF, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;
			case GAME_PHOTO_CLICK:
				center_align(g, WIDTH - 180, HEIGHT - 300, "Click");
				ra.drawViaAutotextRak(CUTSCENE_CLICK, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
				break;
			}
			soft(g,"OK","",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawCutscene " + e.toString());
		}
	}
	
	/**
	 * The confirmation shown before quitting a paused game. It reuses the exit question text and
	 * YES/NO labels, which the PAUSE_PAGE key handler reads.
	 */
	public void drawPause(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			ra.drawViaAutotextRak(EXIT_TEXT, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
			soft(g,"YES","NO",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawPause " + e.toString());
		}
	}
	
	/**
	 * Shows the lose text for the chosen game, with RETRY on the left soft key and MENU on the
	 * right.
	 */
	public void drawLose(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			// When Pizza War ended on time, the "YOU LOSE" heading is replaced by "Time over !"
			// below. The flag is static, so it is cleared on retry and by makeNullALLObjects.
			if(Pizza_Throw.lose_time_flag != true)
			center_align(g, WIDTH - 190, HEIGHT - 300, "YOU LOSE");
			switch(gameSelected)
			{
			case GAME_EXAM_RUSH:
				ra.drawViaAutotextRak(LOSE_EXAMRUSH, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_PIZZA_WAR:
				ra.drawViaAutotextRak(LOSE_PIZZAWAR, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				if(Pizza_Throw.lose_time_flag == true)
				{
					center_align(g, WIDTH - 185, HEIGHT - 300, "  Time over !");
				}
				break;  		      
			case GAME_OFFICE_CHAOS:
				// Office Chaos picks between two loss messages from PaperThrow's static
				// canDrawFire flag.
				if(PaperThrow.canDrawFire==true)
					ra.autoText(g,"You lose your dream car.",0, WIDTH/2, WIDTH, 2,0,0,40);
					else ra.drawViaAutotextRak(LOSE_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_QUICK_CLEAN:
				ra.drawViaAutotextRak(LOSE_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_CHEF_OMLETTE:
				ra.drawViaAutotextRak(LOSE_THECHEF, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_PHOTO_CLICK:
				// PhotoClick's wrong_click count of 2 selects the other loss text.
				if(PhotoClick.wrong_click==2)
				ra.drawViaAutotextRak(LOSE_CLICK1, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80); 
				else
				    ra.drawViaAutotextRak(LOSE_CLICK, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			}
			soft(g,"RETRY","MENU",0);
		}
		catch (Exception e)
		{
			System.out.println(" ERROR at  drawLose " + e.toString());
		}
	}
	
	/**
	 * Shows the win heading and the chosen game's win text. OK leads back to mode selection
	 * through the WIN_PAGE handler.
	 */
	public void drawWin(Graphics g)
	{
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			center_align(g, WIDTH - 190, HEIGHT - 300, "YOU WIN");
			switch(gameSelected)
			{
			case GAME_EXAM_RUSH:
				ra.drawViaAutotextRak(WIN_EXAMRUSH, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_PIZZA_WAR:
				ra.drawViaAutotextRak(WIN_PIZZAWAR, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;  		      
			case GAME_OFFICE_CHAOS:
				ra.drawViaAutotextRak(WIN_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_QUICK_CLEAN:
				ra.drawViaAutotextRak(WIN_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_CHEF_OMLETTE:
				ra.drawViaAutotextRak(WIN_THECHEF, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			case GAME_PHOTO_CLICK:
				ra.drawViaAutotextRak(WIN_CLICK, 1, g, 0, HEIGHT/2 - 50, WIDTH,8,0,0,80);
				break;
			}
			soft(g,"OK","",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR at  drawWin " + e.toString());
		}
	}
	
	/**
	 * The heading names the difficulty. Office Chaos, Quick Cleanup and Click show a separate
	 * intro text for each mode, and the other three games show the same text for all modes.
	 */
	public void drawLevelIntro(Graphics g)
	{			
		try {
			g.setColor(0xffffff);
			g.fillRect(0,0,WIDTH,HEIGHT);
			drawInterfaceBg(g);
			switch(gameSelected)
			{
			case GAME_EXAM_RUSH:
				switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_EXAMRUSH, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_01_EXAMRUSH, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_01_EXAMRUSH, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;
			case GAME_PIZZA_WAR:
			switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_PIZZAWAR, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_01_PIZZAWAR, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_01_PIZZAWAR, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;  		      
			case GAME_OFFICE_CHAOS:
			switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_02_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_03_OFFICECHAOS, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;
			case GAME_QUICK_CLEAN:
					switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_02_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_03_QUICKCLEANUP, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;
				case GAME_CHEF_OMLETTE:
					switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_THECHEF, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_01_THECHEF, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_01_THECHEF, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;
				case GAME_PHOTO_CLICK:
					switch(modeSelected)
				{
					case 0:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Beginner");
					ra.drawViaAutotextRak(LEVELINTRO_01_CLICK, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 1:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Intermediate");
					ra.drawViaAutotextRak(LEVELINTRO_02_CLICK, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
					case 2:
					center_align(g, WIDTH - 180, HEIGHT - 300, "Expert");
					ra.drawViaAutotextRak(LEVELINTRO_03_CLICK, 1, g, 0, HEIGHT/2 - 60, WIDTH - 20,8,0,0,80);
					break;
				}
				break;
			}
			soft(g,"OK","",0);
		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawLevelIntro " + e.toString());
		}
	}


	/**
	 * Draws the soft-key labels on the bottom row. The left label starts at x 5, and the right
	 * label ends 2 px from the right edge using ra.GetLineWidth. A null label is skipped, while an
	 * empty string is still passed on.
	 */
	public static void soft(Graphics g, String leftString, String rightString, int type) {
		if (leftString != null) {
			ra.drawFontString_new(g, leftString, 5, HEIGHT - 15, 20, Graphics.BASELINE - Graphics.BASELINE);
			
		}
		if(rightString != null) {
			ra.drawFontString_new(g, rightString, WIDTH - ra.GetLineWidth(rightString,0) - 2, HEIGHT - 15, 20, Graphics.BASELINE - Graphics.BASELINE);
		}
	}
	
	/**
	 * Draws the width x height region of img that starts at (srcX, srcY) onto the screen at (x,
	 * y). It does this by clipping to the target rectangle and shifting the whole image. The clip
	 * is put back to the full screen afterwards, so callers always get a full-screen clip back.
	 * Any exception is ignored, and the frame simply lacks that piece.
	 */
	public static void clipImage(Graphics g, int x, int y, Image img, int srcX, int srcY, int width, int height)
	{
		try 
		{
			g.setClip(x, y, width, height);
			g.drawImage(img, x - srcX, y- srcY, 20);
			g.setClip(0, 0, WIDTH, HEIGHT);
		} 
		catch(Exception e)
		{
		}
	}
   /**
    * The single page-change path. It frees the logo image, records the page, sets page, then runs
    * loadPageObjects. Work that must outlive the change, such as starting music, has to come after
    * this call.
    */
   public static void changeGameState(byte pageIndex) {
		gameCanvas.removeImages();
		gameCanvas.previous_Page = pageIndex;
		page = pageIndex;
		loadPageObjects();
	}
	/**
	 * Draws a MM:SS-style timer from digifont at posX with a digit spacing of x. The digits drawn
	 * are the ones stored on the previous call, since timeArray is refilled at the end.
	 */
	public static void drawDigitalTime(Graphics g,int prevTime, int posX, int posY, int x)
	{
		
		// At 5 seconds or less the timer blinks. The counter runs 1..16 and resets after 16, and
		// digits are drawn only at 5, 10 and 15, so on 3 of every 16 frames.
		if(prevTime <= 5)
		{
			timeBlinkCounter++;
			g.setColor(255, 0, 0);
			if(timeBlinkCounter % 5 == 0)
			{
				for(int i=0; i<timeArray.length; i++)
				{
					clipImage(g, posX + (x * i)+ Array[i], posY, digifont, timeArray[i] * 5, 0, 5, 7);
				}
	
				// The colon glyph at x = 50 in the strip sits 3 px left of the third digit. With
				// posX 100 and x 6, the digits land at 100, 106, 113 and 119 and the colon at 109.
				clipImage(g, posX + (x * 2) - 3, posY, digifont, 50, 0, 5, 7);
			}
			if(timeBlinkCounter > 15)
			{
		 		timeBlinkCounter = 0;
			}
		}
		else
		{
			for(int i=0; i<timeArray.length; i++)
			{
				clipImage(g, posX + (x * i)+ Array[i], posY, digifont, timeArray[i] * 5, 0, 5, 7);
			}
	
			clipImage(g, posX + (x * 2) - 3, posY, digifont, 50, 0, 5, 7);
		}
	
		// Splits seconds into glyph indices. For 125 seconds this gives {0, 2, 0, 5}, which draws
		// as 02:05.
		timeArray[0] = 0;
		timeArray[1] = prevTime/60;
		timeArray[2] = ((prevTime % 60) / 10);
		timeArray[3] = ((prevTime % 60) % 10);
	}
	/**
	 * Called on every page change. Only the first logo image is freed, and it is reloaded only if
	 * the logo page is entered again.
	 */
	public static void removeImages()
	{
		try {
			logoImg = null;
			System.gc();
		} catch (Exception e) {
			System.out.println("error22 " + e.getMessage());
		}
	}
	}
