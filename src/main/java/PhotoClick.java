/*
 * Runs a J2ME photo-taking mini-game over a scrolling 480-by-390 scene. The constructor resets
 * state, loads images and sets each element's viewfinder for the value of gameCanvas.modeSelected.
 * The canvas then calls drawPhotoClickGame once per frame and PhotoClickKeyPressed on each key.
 * Each frame moves the cursor or scrolls the scene, draws the background and runs the mode's draw
 * methods: the element under the cursor animates, and after a press of 5 it freezes behind a black
 * viewfinder mask with a right or wrong mark. Shot results go into the static rw array up to index
 * arrow_x, and the frame loop counts them to switch gameCanvas to the win or lose page.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PhotoClick {

	/**
	 * Indexes 0 to 9 match the E_ constants and EArray rows. Index 10 holds the upright viewfinder
	 * frame and 11 the wide one, drawn around the cursor by the draw methods.
	 */
	Image[] allEs = null;   // frames of the elements
 	/**
 	 * Background layers indexed by the BG_ constants, loaded from bg_0.png to bg_13.png; their
 	 * scene positions sit in allBG_X and allBG_Y.
 	 */
 	Image[] allBG = null;
	Image cursor =null;
	Image hud_strip=null;
	Image hud_camera=null;
	Image hud_rw=null;
	
	/**
	 * Screen size from the constructor; the clip is reset to this box after every clipped draw,
	 * and the viewfinder mask fills up to it.
	 */
	public static int width ;
	public static int height ;
	/**
	 * Scroll offset of the scene, 0 at the top-left and negative once scrolled; every scene
	 * coordinate has it added before drawing.
	 */
	public static int main_X ;
	public static int main_Y ;
	/**
	 * Slot indexes shared by allBG, allBG_X and allBG_Y; loadPhotoClickImages places each layer
	 * relative to the ones below it.
	 */
	public static byte BG_TILE_GRASS = 0;
	public static byte BG_TILE_FOOTPATH = 1;
	public static byte BG_TILE_WALL = 2;
	public static byte BG_TILE_SEA = 3;
	public static byte BG_TILE_SKY = 4;
	public static byte BG_DOOR_WALL = 5;
	public static byte BG_DOOR = 6;
	public static byte BG_SEA_LAND = 7;
	public static byte BG_WINDOW    = 8;
	public static byte BG_BUILDING_WALL = 9;
	public static byte BG_SUN     = 10;
	public static byte BG_WIRE     = 11;
	public static byte BG_BENCH    = 12;
	public static byte BG_KONKANA   = 13;
	

	/**
	 * Height of the HUD bar at the top of the screen. Scene items are pushed down by it, so the
	 * scene is 360 + 30 = 390 high.
	 */
	public static  int shift_BGY = 30;
	public static int BG_WIDTH = 480;
	/**
	 * Computed once at class load, so a later change to shift_BGY does not change BG_HEIGHT.
	 */
	public static int BG_HEIGHT = 360+shift_BGY ;

	/**
	 * Scene-space top-left of each background layer, filled by loadPhotoClickImages from image
	 * sizes; drawBackGround adds main_X and main_Y.
	 */
	public static int[] allBG_Y = null;
	public static int[] allBG_X = null;
	
	//for elements
	public static final int E_SUN = 0;
	/**
	 * Row indexes into EArray, which has ten rows (sun to shutter), and image indexes into allEs;
	 * 10 and 11 exist only in allEs as the viewfinder images.
	 */
	public static final int E_BALLOON = 1;
	public static final int E_CAR = 2;
	public static final int E_CAT = 3;
	public static final int E_BIRD = 4;
	public static final int E_KITE = 5;
	public static final int E_OLD_LADY = 6;
	public static final int E_SHOES = 7;
	public static final int E_SOCKS = 8;
	public static final int E_SHUTTER = 9;
	public static final int E_VIEW_VERT = 10;
	public static final int E_VIEW_HORI = 11;
	
	
	
	
	/**
	 * Viewfinder box on screen, set at the start of every draw method from the cursor: wide views
	 * are 159 by 95 at the cursor minus (70, 40), upright views 95 by 159 at minus (40, 70).
	 * checkPhotoClicked blacks out everything outside it.
	 */
	public static int VIEW_X;
	public static int VIEW_Y;
	public static int VIEW_WIDTH;
	public static int VIEW_HEIGHT;
	
	/*for element specific*/
	public static int ELEMENT = -1;
	
	/**
	 * Column indexes into each EArray row, in the order listed in the comment above EArray.
	 */
	static final int E_TYPE=0;
    static final int E_X=1;
    static final int E_Y=2;
    static final int E_WIDTH=3;
    static final int E_HEIGHT=4;
    static final int E_FR_COUNTER=5;
    static final int E_FR_TIME=6;
    static final int E_CURR_FR=7;
    static final int E_RIGHT_FR=8;
	/**
	 * E_VIEW picks the viewfinder. Elements tested for 1 draw the wide allEs[11], those tested for
	 * -1 draw the upright allEs[10], and 0 shows none; draw methods set it to 0 once the animation
	 * runs out.
	 */
	static final int E_VIEW = 9;
	/**
	 * E_STATE is 1 while the cursor is over the element in this frame and 0 otherwise. drawEs
	 * draws the resting copy only at 0, so an element is not drawn both hovered and idle.
	 */
	static final int E_STATE = 10;
	static final int E_ISVISIBLE = 11;
	/**
	 * E_ISCLICKED becomes 1 when a photo of the element is dismissed with 5. Every draw method
	 * then skips its hover branch, so each element can be shot once per round.
	 */
	static final int E_ISCLICKED = 12;
	
	
	
	 static final int VISIBLE = 1;
	 static final int NOTVISIBLE = 0;
	 static final int YES = 1;
	 static final int NO = 0;
	
	 /**
	  * Draws the PRESS 5 prompt text in checkPhotoClicked.
	  */
	 rakshitautotext ra ;
	
	/* type, x, y, width, height, frame counter, frame time, current frame, right frame, view, state, visible, clicked */
	public static int[][] EArray = {{0 ,  90 , 100+shift_BGY ,    27    ,   25   ,   0 ,        1   ,    1     ,         0  ,    0 ,                  0  ,      0   ,    0},  //E_SUN
									{1 ,  145, BG_HEIGHT ,      58    ,  93    ,   0 ,       90 ,    0       ,         1  , -1 ,                   0  ,      1   ,    0},  //E_BALLOON
									{2 ,  50 , 168+shift_BGY+20 ,      135  ,  59    ,   0 ,       50   ,    0       ,         0  , 1 ,                   0  ,      1   ,    0},  //E_CAR
									{3 , 160 , 260+shift_BGY ,      46    ,  53    ,   0 ,      200  ,    2       ,         0  ,   1 ,                  0  ,      1   ,    0},  //E_CAT
									{4 , -21 , 137+shift_BGY ,      43    ,  25    ,   0 ,      100  ,    0       ,         2  ,    1 ,                  0  ,      1   ,    0},  //E_BIRD
									{5 ,  60 , 34+shift_BGY ,      32    ,  39    ,   0 ,      500 ,    0       ,         0  ,    1 ,                  0  ,      1   ,    0},  //E_KITE
									{6 ,  340, 187 + shift_BGY ,       110    ,  142    ,   0 ,      100  ,    0       ,         1  , -1 ,                   0  ,      1   ,    0 },  //E_OLD_LADY
									{7 ,  45 , 256+shift_BGY+20 ,       55    ,  83    ,   0 ,      101 ,    2       ,         0  ,   1 ,                  0  ,      0   ,    0},  //E_SHOES
									{8 ,  188 , 310 +shift_BGY,       64    ,  80    ,   0 ,      250  ,    0       ,         2  ,   1 ,                  0  ,      1  ,    0},  //E_SOCKS
									{9 ,  309 , 67+shift_BGY-20,       51    ,  59    ,   0 ,      150  ,    0       ,         0  ,   -1 ,                  0  ,      0  ,    0},  //E_SHUTTER
	};
	
	public static gameCanvas canvas;
	
	 /**
	  * old_lady is painted through a small clip box in drawOldLady. car_wheel is a strip of three
	  * frames, and watch_hud is loaded from the pizza_war folder.
	  */
	 public Image old_lady,car_wheel,Zebra_crossing,
	 			  shoes_stand,watch_hud;
	 /**
	  * Recounted from rw every frame by drawPhotoClickGame, so increments made in the draw methods
	  * last only until that recount.
	  */
	 public static int wrong_click =0;
	 public boolean moveCursorRight = false;
	 public boolean moveCursorLeft = false;
	 public boolean moveCursorDown = false;
	 public boolean moveCursorUp = false;
	 public int movementController = 0;
	 
	 /**
	  * One counter with several uses: the 20-frame delay before the win or lose page, the blink of
	  * the cat's viewfinder and the six-frame rhythm of the car wheels. Each use resets it to 0,
	  * so these uses affect one another.
	  */
	 byte waitCntr = 0;
	 
	 public boolean right_wrong_withoutclick;
	 /**
	  * Set once the hovered element's animation has finished; while it is true, pressing 5 does
	  * not start a shot. Draw methods clear it again each frame their viewfinder is shown.
	  */
	 public boolean stop_Firekey;
	 /**
	  * Set when the shoes or socks are shot; checkPhotoClicked then draws the PRESS 5 prompt
	  * higher, at height - 80 instead of height - 15.
	  */
	 public boolean Press_5;
	 /**
	  * Written by drawBird: 2 while its counter is 30 to 59 and 1 in the other drawn bands. Only a
	  * shot taken while it is 2 is marked right.
	  */
	 public static int correct = 0;
	 byte ballonDelayCntr = 0;
	 
	 //for this will be use animate wheel or not
	 public int animate_wheel = -1;
		
	 /**
	  * Screen position of the cursor image's top-left; reset to (2, 39), just below the HUD bar.
	  */
	 public static int cursor_X = 75,cursor_Y = 100;
	 /**
	  * max_movement drops by one on each key press and stops at zero.
	  */
	 int max_movement = 5,MOVEMENT = 3;
	 /**
	  * Set by pressing 5 over an element. The next frame's draw method for that element passes it
	  * into checkPhotoClicked, which freezes the shot. It is cleared only when 5 is pressed again
	  * to dismiss the photo.
	  */
	 boolean FIREPRESSED = false;
	/**
	 * True while a viewfinder is shown over an element. Cursor movement stops in both the frame
	 * loop and the key handler, and the cursor image is not drawn.
	 */
	public boolean lockKeyPress = false;
	
	/**
	 * Values stored in photo_cursor_up. The stored direction is applied again on every frame, so
	 * the cursor keeps moving until the value changes.
	 */
	public static final byte PHOTOCURSORUP = 1;
	public static final byte PHOTOCURSORDOWN = 2;
	public static final byte PHOTOCURSORLEFT = 3;
	public static final byte PHOTOCURSORRIGHT = 4;
	public static final byte PHOTOCURSORDONOTMOVE = 5;
	public static byte photoClicked = 0;
		
		public static byte photo_cursor_up;
		public static boolean pauseForFrame = false;
		/**
		 * True while a photo is on screen; every element counter holds still, so the frozen
		 * picture and its right or wrong result do not change.
		 */
		public static boolean lockCounter = false;
		/**
		 * True while the photo overlay is up. The clock pauses, drawEs and the cursor are skipped,
		 * and the next press of 5 dismisses the photo.
		 */
		public static boolean Click_Pic=false;
		public static int pauseFrameCntr = 0; 
		/**
		 * Offset of the right or wrong mark from the viewfinder centre; each draw method sets (40,
		 * 10) for wide views and (10, 40) for upright ones.
		 */
		public static int rw_x,rw_y;
		 /**
		  * Timestamps in milliseconds for the one-second clock in drawPhotoClickGame.
		  */
		 long endTime = 0,startTime = 0;
	   /**
	    * mySecond counts whole seconds against TOTAL_TIME. ELEMENTS_TO_BE_CLICKED is set per mode
	    * by the constructor and drives the win test.
	    */
	   int mySecond=0,TOTAL_TIME=50,ELEMENTS_TO_BE_CLICKED=10,ELEMENTS_CLICKED=-1;
	   
	   final static boolean   N = false ,Y = true ;
	   /**
	    * One result per shot or timeout in order, Y for right; only indexes 0 to arrow_x are read.
	    * arrow_x is capped at 10 by the key handler, so 12 slots leave room.
	    */
	   static boolean rw[]= {N,N,N,N,N,N,N,N,N,N,N,N};
	  /**
	   * Index of the last used slot in rw, -1 before any. A press of 5 over an element advances
	   * it. So does each timeout, which marks the new slot N, except that at -1 a timeout only
	   * moves to 0 and leaves rw[0] at its reset value N.
	   */
	  static  int arrow_x=-1,wonflag=0;
	  /**
	   * Sprite with two halves: the left half is drawn for a wrong shot and the right half for a
	   * right one. drawrightwrong loads it on first use.
	   */
	  public Image wrong_right; 
	
	    /**
	     * Stores the screen size, resets state, allocates and loads images, then applies the mode.
	     * The mode sets how many right shots win and which viewfinder each element shows. The mode
	     * block must come after initvariables_photoclick, because that method rebuilds EArray and
	     * would wipe these view settings.
	     */
	    public PhotoClick(int w, int h) {
	    	
	    	width = w;
	    	height =h;
	    	
	    	cursor_X = 2;
		    cursor_Y = 39;
		    ra = new rakshitautotext(width, height);
			   // 14 background layers and 12 element images, matching the file names bg_0 to bg_13
			   // and obj_0 to obj_11.
			   allBG = new Image[14];
		   		 allBG_Y = new int[allBG.length];
		   		 allBG_X = new int[allBG.length];
		   		   allEs = new Image[12];  
		   		initvariables_photoclick();
		   		// Needs the arrays made above: it fills empty slots and computes positions from
		   		// the loaded image sizes.
		   		loadPhotoClickImages();    
		   	/*overriden logic to remove the elements required for particular mode*/
		   		if(gameCanvas.modeSelected==0){
		   			
		   				// The win test needs ELEMENTS_TO_BE_CLICKED - 1 right results. That is 3
		   				// here, 5 in mode 1 and 7 in mode 2. Views of elements a mode does not
		   				// draw are set to 0 or left at their defaults.
		   				ELEMENTS_TO_BE_CLICKED = 4;
		   				TOTAL_TIME = 50;
		   				EArray[E_CAT][E_VIEW] = 1;
		   				EArray[E_SOCKS][E_VIEW] = 1;
		   				EArray[E_BIRD][E_VIEW] = 1;
		   				EArray[E_OLD_LADY][E_VIEW] = -1;
		   				EArray[E_SHOES][E_VIEW] = 0;
		   				EArray[E_CAR][E_VIEW] = 0;
		   				EArray[E_BALLOON][E_VIEW] = 0;
		   				EArray[E_SHUTTER][E_VIEW] = 0;
		   				EArray[E_KITE][E_VIEW] = 0;
		   				
		   		}
		   		else if(gameCanvas.modeSelected==1){
		   			
		   				ELEMENTS_TO_BE_CLICKED = 6;
		   				TOTAL_TIME = 50;
		   				EArray[E_SHOES][E_VIEW] = 1;
		   				EArray[E_KITE][E_VIEW] = 1;
		   				EArray[E_SHUTTER][E_VIEW] = -1;
		   				EArray[E_CAR][E_VIEW] = 1;
		   				EArray[E_BALLOON][E_VIEW] = -1;
		   				EArray[E_SOCKS][E_VIEW] = 1;
		   				EArray[E_BIRD][E_VIEW] = 0;
		   				EArray[E_OLD_LADY][E_VIEW] = 0;
		   			
		   		}
		   		else if(gameCanvas.modeSelected==2){
		   			
		   				ELEMENTS_TO_BE_CLICKED = 8;
		   				TOTAL_TIME = 50;
		   				EArray[E_CAT][E_VIEW] = 1;
		   				EArray[E_SOCKS][E_VIEW] = 1;
		   				EArray[E_BIRD][E_VIEW] = 1;
		   				EArray[E_OLD_LADY][E_VIEW] = -1;
		   				EArray[E_CAR][E_VIEW] = 1;
		   				EArray[E_BALLOON][E_VIEW] = -1;
		   				EArray[E_SHUTTER][E_VIEW] = -1;
		   				EArray[E_KITE][E_VIEW] = 1;
		   				EArray[E_SHOES][E_VIEW] = 1;
	   		}
	    }
		
	    /**
	     * Creates each image only if its slot is null, so a call after unLoad_INGAMEImages reloads
	     * only what was freed. It then stacks the background strips from the bottom up. A failed
	     * load is printed and ends the method, so later images stay null and later positions stay
	     * unset.
	     */
	    public void loadPhotoClickImages()
		{
			try
			{
					for (int i = 0; i < allBG.length; i++)
					{
							if(allBG[i] == null)
							allBG[i]=Image.createImage("/photoclick/bg_"+i+".png");
					}
					
					
					
					if(old_lady == null)
						old_lady =Image.createImage("/photoclick/old_lady.png");
					
					if(car_wheel == null)
						car_wheel =Image.createImage("/photoclick/car_wheel.png");
					
					if(Zebra_crossing == null)
							Zebra_crossing =Image.createImage("/photoclick/Zebra_crossing.png");
					if(shoes_stand == null)
							shoes_stand =Image.createImage("/photoclick/shoes_stand.png");
					if(watch_hud == null)
							watch_hud = Image.createImage("/pizza_war/watch.png");
					
					/* BG_TILE_GRASS = 0;*/
					allBG_X[BG_TILE_GRASS] = 0;
					// Grass sits on the scene bottom. Example: with BG_HEIGHT 390 and a grass
					// image 40 high, grass starts at y 350.
					allBG_Y[BG_TILE_GRASS] = BG_HEIGHT - allBG[BG_TILE_GRASS].getHeight();
					
					/* BG_TILE_FOOTPATH = 1;*/
					allBG_X[BG_TILE_FOOTPATH] = 0;
					// The footpath sits 42 pixels above the grass top; drawBackGround paints a
					// dark walkway band 51 high from the footpath's top.
					allBG_Y[BG_TILE_FOOTPATH] = allBG_Y[BG_TILE_GRASS] - 42
												- allBG[BG_TILE_FOOTPATH].getHeight();
					
					/* BG_TILE_WALL = 2;*/
					allBG_X[BG_TILE_WALL] = 0;
					allBG_Y[BG_TILE_WALL] = allBG_Y[BG_TILE_FOOTPATH]
												- allBG[BG_TILE_WALL].getHeight();
					
					/* BG_TILE_SEA = 3;*/
					allBG_X[BG_TILE_SEA] = 0;
					allBG_Y[BG_TILE_SEA] = allBG_Y[BG_TILE_WALL]
												- allBG[BG_TILE_SEA].getHeight();

					/* BG_TILE_SKY = 4;*/
					allBG_X[BG_TILE_SKY] = 0;
					allBG_Y[BG_TILE_SKY] = allBG_Y[BG_TILE_SEA]
												- allBG[BG_TILE_SKY].getHeight();
					
					/*BG_DOOR_WALL = 5;*/
					allBG_X[BG_DOOR_WALL] = BG_WIDTH -	allBG[BG_DOOR_WALL].getWidth()
														- allBG[BG_DOOR].getWidth();
					// The door sits flush with the right edge and the door wall just left of it,
					// both resting on the footpath. The door's y uses the door wall's height, so
					// both tops line up.
					allBG_Y[BG_DOOR_WALL] = allBG_Y[BG_TILE_FOOTPATH]
												- allBG[BG_DOOR_WALL].getHeight();
					
					/*BG_DOOR = 6;*/
					allBG_X[BG_DOOR] = BG_WIDTH -	allBG[BG_DOOR].getWidth();
					allBG_Y[BG_DOOR] = allBG_Y[BG_TILE_FOOTPATH]
												- allBG[BG_DOOR_WALL].getHeight();
					
					
					/*BG_SEA_LAND = 7;*/
					allBG_X[BG_SEA_LAND] = 0;
					allBG_Y[BG_SEA_LAND] = allBG_Y[BG_TILE_SEA]
												- allBG[BG_SEA_LAND].getHeight();
					
					
					/*BG_WINDOW    = 8;*/
					allBG_X[BG_WINDOW] = allBG[BG_SEA_LAND].getWidth() +50;
					// The window and sun are placed from the sea-land strip's top, 55 and 50
					// pixels above it, and the window sits 50 pixels right of that strip.
					allBG_Y[BG_WINDOW] = allBG_Y[BG_SEA_LAND]
												-  55;
					
					/*    BG_BUILDING_WALL = 9;*/
					allBG_X[BG_BUILDING_WALL] = BG_WIDTH
					 								-	allBG[BG_BUILDING_WALL].getWidth();
					// The building wall is right-aligned and starts just below the HUD bar.
					allBG_Y[BG_BUILDING_WALL] = shift_BGY;
					
					/*	BG_SUN     = 10;*/
					allBG_X[BG_SUN] = 90;
					allBG_Y[BG_SUN] = allBG_Y[BG_SEA_LAND]
												-  50;
					
/*					BG_WIRE     = 11;*/
					allBG_X[BG_WIRE] = 0;
					allBG_Y[BG_WIRE] = 0+ shift_BGY;
					
/*					BG_BENCH    = 12;*/
					allBG_X[BG_BENCH] = 310;
					allBG_Y[BG_BENCH] = 242+shift_BGY;
					
					
/*					BG_KONKANA   = 13;*/
					allBG_X[BG_KONKANA] = 308;
					allBG_Y[BG_KONKANA] = 78 + shift_BGY;

					// Element images obj_0 to obj_11, again only where the slot is still null.
					for (int i = 0; i < allEs.length; i++)
					{
						if(allEs[i] == null)
							allEs[i] = Image.createImage("/photoclick/obj_"+i+".png");
					}
					
					if(cursor == null)
						cursor = Image.createImage("/photoclick/VIEW.png");
					if(hud_camera ==null)
						hud_camera = Image.createImage("/photoclick/hud_camera.png");
					if(hud_rw ==null)
						hud_rw = Image.createImage("/photoclick/hud_rw.png");
					
					if(hud_strip ==null){
						hud_strip = Image.createImage("/photoclick/hud_strip.png");
					}
			}
			catch (Exception e)
			{
				System.out.println("ERROR AT LOAD loadPhotoClickImages IMAGES"+e.toString());
			}
		}
		/**
		 * Frees the background, element, cursor and HUD images and the old_lady image.
		 * Zebra_crossing, car_wheel, shoes_stand, watch_hud and wrong_right are kept.
		 * loadPhotoClickImages refills the nulled slots.
		 */
		public void unLoad_INGAMEImages()
		{
				for (int i = 0; i < allBG.length; i++)
				allBG[i] = null;
				
				old_lady = null;
				for(int i = 0; i < allEs.length;i++)
					allEs[i] = null;
		
				cursor = null;
				hud_camera = null;
				hud_rw = null;
				hud_strip = null;
				
				// Only a hint to the VM to reclaim the released images.
				System.gc();
		}
		
		/**
		 * Nulls element image slots by mode: sun, balloon, car, kite and shoes in mode 0; cat and
		 * car in mode 1; nothing in mode 2. drawPhotoClickGame calls it every frame in mode 0,
		 * where later calls find the slots already null.
		 */
		public void unloadModeImages() {
			
			if(gameCanvas.modeSelected==0)
				{
					
					 allEs[E_SUN] 	= null;
					 allEs[E_BALLOON] = null;   
					 allEs[E_CAR] = null;
					 allEs[E_KITE] = null;
					 allEs[E_SHOES] = null;
				}
				else if(gameCanvas.modeSelected==1)
				{
					 allEs[E_CAT] = null;
					 allEs[E_CAR] = null;
				}
			
			
		}
		
		/**
		 * Resets per-round state: no hovered element, no results, clock at 0 and cursor at (2,
		 * 39). It rebuilds EArray from literal rows, so every counter, position and view returns
		 * to its start value and any mode view settings are lost.
		 */
		public void initvariables_photoclick()
		{
		
			main_X = 0;
			 main_Y =0;
			ELEMENT = -1;
			 Press_5 = false;
			  wrong_click = 0;
			 stop_Firekey = false;
			 lockKeyPress = false;
			 FIREPRESSED = false;
			 waitCntr = 0;
			 ELEMENTS_CLICKED = 0;
			 Click_Pic=false;
			 animate_wheel = 0;
			 mySecond=0;
			 
			 cursor_X = 2;
		    cursor_Y = 39;
	
		     // A new array replaces the old one rather than clearing it in place.
		     rw= new boolean[]{N,N,N,N,N,N,N,N,N,N,N,N};
			 arrow_x=-1;
			 wonflag=0;
			
			 EArray = new int[][]{{0 ,  90 , 100+shift_BGY ,    27    ,   25   ,   0 ,        1   ,    1     ,         0  ,    0 ,             0      , 0   ,    0},  //E_SUN
					{1 ,  145, BG_HEIGHT ,      58    ,  93    ,   0 ,       90 ,    0       ,         1  , -1 ,                  0  , 1 ,    0},  //E_BALLOON
					{2 ,  50 , 168+shift_BGY+20 ,      135  ,  59    ,   0 ,       50   ,    0       ,         0  , 1 ,                    0  , 1   ,    0},  //E_CAR
					{3 , 160 , 260+shift_BGY ,      46    ,  53    ,   0 ,      200  ,    2       ,         0  ,   1 ,                  0  , 1   ,    0},  //E_CAT
					{4 , -21 , 137+shift_BGY ,      43    ,  25    ,   0 ,      100  ,    0       ,         2  ,    1 ,                  0  ,1   ,    0},  //E_BIRD
					{5 ,  60 , 34+shift_BGY ,      32    ,  39    ,   0 ,      500 ,    0       ,         0  ,    1 ,                  0  ,  1   ,    0},  //E_KITE
					{6 ,  340, 187 + shift_BGY ,       110    ,  142    ,   0 ,      100  ,    0       ,         1  , -1 ,                   0  , 1   ,    0 },  //E_OLD_LADY
					{7 ,  45 , 256+shift_BGY+20 ,       55    ,  83    ,   0 ,      101 ,    2       ,         0  ,   1 ,                  0  , 0  ,    0},  //E_SHOES
					{8 ,  188 , 310 +shift_BGY,       64    ,  80    ,   0 ,      250  ,    0       ,         2  ,   1 ,                  0  , 1  ,    0},  //E_SOCKS
					{9 ,  309 , 67+shift_BGY-20,       51    ,  59    ,   0 ,      150  ,    0       ,         0  ,   -1 ,               0  ,  0  ,    0},  //E_SHUTTER
					
			};
		}
		/**
		 * One frame of play: moves the cursor or scrolls the scene, advances the clock and draws
		 * the scene, the mode's elements, the HUD and the cursor. It then recounts rw and, after a
		 * 20-frame delay, switches to the win or lose page. An exception is printed and ends the
		 * frame early.
		 */
		public void drawPhotoClickGame(Graphics g)
		{
			
				try
				{
					// Pixels the cursor or the scene moves per frame.
					int STEP = 5;
		
					if(!lockKeyPress){
						// The cursor moves freely up to the screen's middle. Past it, the scene
						// scrolls left until main_X drops below width - BG_WIDTH + 5, and then the
						// cursor moves on, stopping 40 pixels from the right edge. Example: on a
						// 240-wide screen main_X goes 0, -5, ... -240 and then holds.
						if( photo_cursor_up == PHOTOCURSORRIGHT )  //moving cursor_x right
						{
							 
								
								lockCounter = false;
								
								if(cursor_X < width/2 )	// controlling the cursor if it is in between the middle axis
								{
									cursor_X+=STEP;
								}
								else if(main_X < (-BG_WIDTH +width + 5))
								{
									if(cursor_X < width-40)
									cursor_X+=STEP;
								}
								else
									main_X-=STEP;
						}
						// Mirror of the right move: past the middle the scene scrolls back until
						// main_X reaches 0, then the cursor moves on down to x 0.
						if( photo_cursor_up == PHOTOCURSORLEFT )  //moving cursor_x left
						{
								if(cursor_X > width/2 )	
								{
									cursor_X-=STEP;
								}
								else if(main_X >= 0 )
								{
									if(cursor_X > 0)
									cursor_X-=STEP;
								}
								else
									main_X+=STEP;
						}
						//moving down
							if( photo_cursor_up == PHOTOCURSORDOWN ){
								
								
								// Same scheme vertically. Example: with height 320 the scene
								// scrolls while main_Y >= -390 + 320 + 5 = -65, ending at -70,
								// then the cursor may go down to height - 40.
								if(cursor_Y < height/2 )	// controlling the cursor if it is in between the middle axis
								{
									cursor_Y+=STEP;
								}
								else if(main_Y < (-BG_HEIGHT + height+5))
								{
									if(cursor_Y < height-40)
									cursor_Y+=STEP;
								}
								else
									main_Y-=STEP;
						}
						if( photo_cursor_up == PHOTOCURSORUP ){
								// At the top the cursor stops at shift_BGY, so it never goes over
								// the HUD bar.
								if(cursor_Y > height/2 )	// controlling the cursor if it is in between the middle axis
								{
									cursor_Y-=STEP;
								}
								else if(main_Y >= 0 )
								{
									if(cursor_Y > shift_BGY)
									cursor_Y-=STEP;
								}
								else
									main_Y+=STEP;
						}
					}
					
					g.setColor(0xffffff);
					drawBackGround(g);
					//count the elapsed seconds while no picture is shown
				
					if(!Click_Pic) {
						endTime = System.currentTimeMillis();
						// One tick a whole second. startTime starts at 0, so the first frame ticks
						// at once. The clock pauses while a photo overlay is up.
						if((endTime - startTime)/1000l >=1){						
							mySecond++;
							startTime = System.currentTimeMillis();
						}
					}
					
					ELEMENTS_CLICKED = arrow_x;
					
					// Draw order sets layering: later methods paint over earlier ones. When
					// several elements are under the cursor, the last one called leaves its index
					// in ELEMENT.
					if(gameCanvas.modeSelected==0)
					{
						// Runs every frame in mode 0; after the first call the slots are already
						// null.
						unloadModeImages();
						
						drawCat(g);
						drawSocks(g);
						drawBird(g);
						drawOldLady(g);
						
					}
					else if(gameCanvas.modeSelected==1)
					{
						
						drawShoes(g);
						drawKite(g);
						drawCar(g);
						drawBalloon(g);
						drawShutter(g);
						drawSocks(g);
						
					}
					else if(gameCanvas.modeSelected==2)
					{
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
					// drawEs draws nothing while Click_Pic is set, so the black mask from
					// checkPhotoClicked is not painted over. The HUD comes after it and stays
					// visible above the mask.
					drawEs(g);
					drawHud(g);
					
					// The cursor is hidden while any viewfinder is shown.
					if(!lockKeyPress)
						 drawCursor(g);
					
					/*logic to increase or decrease the element by wrong_right arrays or also check conditions to fail
					 * or instant win
					 */
						ELEMENTS_CLICKED = 0;
						wrong_click =0;
			  			// Recounts from scratch every frame. Example: rw starting Y, N, Y with
			  			// arrow_x 2 gives 2 right and 1 wrong. At arrow_x -1 the loop does not run
			  			// and both counts stay 0.
			  			for(int i=0;i <=arrow_x;i++) {
			  				
			  					if(rw[i]==Y) {
			  					
			  						ELEMENTS_CLICKED++;
			  					}
			  					else if(rw[i]==N) {
			  							wrong_click++;
			  					}
			  			}
			  			//FOR RIGHT CELEBRATION condition
					if(ELEMENTS_CLICKED == ((ELEMENTS_TO_BE_CLICKED-1)) && mySecond <= TOTAL_TIME && !Click_Pic){
						
						if(waitCntr < 20)
							waitCntr++;
						
						if(waitCntr >= 20)
						{
							// The reset runs both before and after the page change, and it also
							// drops the constructor's mode view settings by rebuilding EArray.
							initvariables_photoclick();
							gameCanvas.changeGameState(gameCanvas.WIN_PAGE);
							gameCanvas.soundObject.stopSounds();
							initvariables_photoclick();
							waitCntr = 0;
							
						}
					}
					
					else if(mySecond>=TOTAL_TIME || wrong_click==2){
						
						// Lose when mySecond reaches TOTAL_TIME or wrong_click is exactly 2, after
						// the same 20-frame delay through waitCntr.
						if(waitCntr < 20)
							waitCntr++;
							if(waitCntr >= 20)
							{
								gameCanvas.changeGameState(gameCanvas.LOSE_PAGE);
								gameCanvas.soundObject.stopSounds();
								waitCntr = 0;
								}
						}
			
			
				}
				catch (Exception e)
				{
					System.out.println(" error at drawPhotoClickGame "+e.toString());
				}
		}
		
		/**
		 * Paints the scene back to front, with every scene item offset by main_X and main_Y.
		 * Anchor 20 is Graphics.TOP | Graphics.LEFT. Sky, sea and wall tiles start only in the
		 * left half of BG_WIDTH, while footpath and grass tiles span the full width.
		 */
		public void drawBackGround(Graphics g)
	
		{
			try
			{
				/*draw background*/
				g.setColor(0xffffff);
				// This fill has no scroll offset, so it clears the screen area from (0, 0) before
				// anything else is drawn.
				g.fillRect(0,0,BG_WIDTH,BG_HEIGHT);
				g.setColor(0x6b4536);
				// Brown and tan bands, each 200 high from the HUD line, fill part of the gap
				// between the sea-land strip and the building wall.
				g.fillRect(allBG[BG_SEA_LAND].getWidth()-5+main_X,0+ main_Y+shift_BGY,BG_WIDTH-allBG[BG_SEA_LAND].getWidth()-allBG[BG_BUILDING_WALL].getWidth()+5,200);
				g.setColor(0xedc4a6);
				g.fillRect(allBG[BG_SEA_LAND].getWidth()+154+main_X,0+ main_Y+shift_BGY,BG_WIDTH-allBG[BG_SEA_LAND].getWidth()-allBG[BG_BUILDING_WALL].getWidth()-150,200);
				
				/* adding black walkway*/
				g.setColor(0x463d36);
				// Dark walkway band under the footpath tiles, the full scene width and 51 high.
				g.fillRect(0 + main_X, allBG_Y[BG_TILE_FOOTPATH] + main_Y, BG_WIDTH, 51);
				
				for (int i = 0; i < BG_WIDTH/2; i += allBG[BG_TILE_SKY].getWidth())
					g.drawImage(allBG[BG_TILE_SKY], i + main_X, allBG_Y[BG_TILE_SKY] + main_Y, 20);
				
				for (int i = 0; i < BG_WIDTH/2; i += allBG[BG_TILE_SEA].getWidth())
					g.drawImage(allBG[BG_TILE_SEA], i + main_X, allBG_Y[BG_TILE_SEA] + main_Y, 20);
				
				for (int i = 0; i < BG_WIDTH/2; i += allBG[BG_TILE_WALL].getWidth())
					g.drawImage(allBG[BG_TILE_WALL], i + main_X, allBG_Y[BG_TILE_WALL] + main_Y, 20);
				
				for (int i = 0; i < BG_WIDTH; i += allBG[BG_TILE_FOOTPATH].getWidth())
					g.drawImage(allBG[BG_TILE_FOOTPATH], i + main_X, allBG_Y[BG_TILE_FOOTPATH] + main_Y, 20);
				
				for (int i = 0; i < BG_WIDTH; i += allBG[BG_TILE_GRASS].getWidth())
					g.drawImage(allBG[BG_TILE_GRASS], i + main_X, allBG_Y[BG_TILE_GRASS] + main_Y, 20);

					
					g.drawImage(allBG[BG_DOOR_WALL], allBG_X[BG_DOOR_WALL] + main_X, allBG_Y[BG_DOOR_WALL] + main_Y, 20);
					
					// The door is drawn 3 pixels above the door wall's top rather than at its own
					// stored y.
					g.drawImage(allBG[BG_DOOR], allBG_X[BG_DOOR] + main_X, allBG_Y[BG_DOOR_WALL]-3 + main_Y,20);
				
					g.drawImage(allBG[BG_BUILDING_WALL], allBG_X[BG_BUILDING_WALL] + main_X, allBG_Y[BG_BUILDING_WALL] + main_Y, 20);
					
				
					g.drawImage(allBG[BG_SEA_LAND], allBG_X[BG_SEA_LAND] + main_X, allBG_Y[BG_SEA_LAND] + main_Y+7, 20);
				 	
					/*Drawing SUN*/
					g.drawImage(allBG[BG_SUN], allBG_X[BG_SUN] + main_X, allBG_Y[BG_SUN] + main_Y, 20);
					
					/*Drawing Window*/
					g.drawImage(allBG[BG_WINDOW], allBG_X[BG_WINDOW] + main_X, allBG_Y[BG_WINDOW] + main_Y, 20);
					
					g.drawImage(allBG[BG_WIRE], allBG_X[BG_WIRE] + main_X, allBG_Y[BG_WIRE] + main_Y, 20);
					
					// Fixed scene position (288, 260) for the zebra crossing, with no entry in the
					// BG_ arrays.
					g.drawImage(Zebra_crossing,   288 + main_X, 248 +12+  main_Y, 20);
					g.drawImage(allBG[BG_BENCH], allBG_X[BG_BENCH] + main_X, allBG_Y[BG_BENCH] + main_Y, 20);
					g.drawImage(allBG[BG_KONKANA], allBG_X[BG_KONKANA] + main_X, allBG_Y[BG_KONKANA] + main_Y, 20);
			}
				catch (Exception e) {

			    System.out.println(" ERROR AT drawBackGround "+e.toString());
				}
		}
		
		/**
		 * Handles the shoes while the cursor box overlaps a 10-by-10 spot on them. The cursor box
		 * runs from the cursor's top-left and is half the cursor image's size. The method shows
		 * the wide viewfinder, steps a counter capped at 102, cycles three frames and times out at
		 * 100 with a wrong result. Any press of 5 while hovered is a right shot.
		 */
		public void drawShoes(Graphics g){
			
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95; // FOR OBJECT_XY (STAND) (0 + main_X, 264+ main_Y, 20)
			rw_x = 40;	 rw_y = 10;	
			
			try {
				// Must stay hovered each frame: when the cursor leaves, the else branch sets
				// E_STATE to 0 and drawEs takes over drawing.
				if(EArray[E_SHOES][E_ISCLICKED] == 0 && checkCollision(cursor_X, cursor_Y, cursor.getWidth()/2, cursor.getHeight()/2, main_X+84, main_Y+306+shift_BGY, 10,10))
				{
				ELEMENT = E_SHOES;	
				EArray[E_SHOES][E_STATE] = 1;
					
					if(EArray[E_SHOES][E_VIEW] == 1){
						g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
						lockKeyPress = true;
						stop_Firekey = false;
					}
					else
						lockKeyPress = false;
				
				
				 if(!lockCounter)
					if(EArray[E_SHOES][E_FR_COUNTER] < 102)
					EArray[E_SHOES][E_FR_COUNTER]++;
				 
				System.out.println(" EArray[E_SHOES][E_FR_COUNTER]>>>>>>> "+EArray[E_SHOES][E_FR_COUNTER]);	
					
					// Checked after this frame's increment, so the timeout fires on the 100th
					// hovered frame and adds a wrong result as described at arrow_x.
					if(EArray[E_SHOES][E_FR_COUNTER]==100) {
						
						if(arrow_x==-1){
							arrow_x++;
							}
							else
							{
								arrow_x++;
								rw[arrow_x] = N;
								wrong_click++;
									}
							}

					// Frames run 1, 0, 2, repeating every 30 counts. Counts 90 to 100 keep frame
					// 2, and at 101 (E_FR_TIME) the shoes settle on frame 1, the viewfinder closes
					// and 5 is blocked.
					if(EArray[E_SHOES][E_FR_COUNTER] >= 0 && EArray[E_SHOES][E_FR_COUNTER]  < 10)
						EArray[E_SHOES][E_CURR_FR] = 1;		
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 10 && EArray[E_SHOES][E_FR_COUNTER]  < 20)
						EArray[E_SHOES][E_CURR_FR] = 0;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 20 && EArray[E_SHOES][E_FR_COUNTER]  < 30)
						EArray[E_SHOES][E_CURR_FR] = 2;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 30 && EArray[E_SHOES][E_FR_COUNTER]  < 40)
						EArray[E_SHOES][E_CURR_FR] = 1;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 40 && EArray[E_SHOES][E_FR_COUNTER]  < 50)
						EArray[E_SHOES][E_CURR_FR] = 0;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 50 && EArray[E_SHOES][E_FR_COUNTER]  < 60)
						EArray[E_SHOES][E_CURR_FR] = 2;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 60 && EArray[E_SHOES][E_FR_COUNTER]  < 70)
						EArray[E_SHOES][E_CURR_FR] = 1;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 70 && EArray[E_SHOES][E_FR_COUNTER]  < 80)
						EArray[E_SHOES][E_CURR_FR] = 0;
					else
					if(EArray[E_SHOES][E_FR_COUNTER] >= 80 && EArray[E_SHOES][E_FR_COUNTER]  < 90)
						EArray[E_SHOES][E_CURR_FR] = 2;
					else if(EArray[E_SHOES][E_FR_COUNTER] >= EArray[E_SHOES][E_FR_TIME]) {
						EArray[E_SHOES][E_CURR_FR] = 1;
						EArray[E_SHOES][E_VIEW] = 0;
						stop_Firekey = true;
					}
					
					System.out.println(" EArray[E_SHOES][E_CURR_FR]>>>>> "+EArray[E_SHOES][E_CURR_FR]);

					// The stand is drawn here only while hovered; in modes 1 and 2 drawEs draws it
					// every frame as well.
					g.drawImage(shoes_stand, 0 + main_X, 264+ main_Y + shift_BGY, 20);
					
					
					
				// While the viewfinder is up, cropImage picks a third of the strip by frame index.
				// Otherwise clipImage uses the stored frame width of 55.
				if(EArray[E_SHOES][E_VIEW] == 1)
				cropImage(g, allEs[E_SHOES], main_X + EArray[E_SHOES][E_X], main_Y +  EArray[E_SHOES][E_Y],allEs[E_SHOES].getWidth()/3, allEs[E_SHOES].getHeight(), EArray[E_SHOES][E_CURR_FR], false);
				else
				clipImage(g, main_X + EArray[E_SHOES][E_X], main_Y + EArray[E_SHOES][E_Y], allEs[E_SHOES], EArray[E_SHOES][E_CURR_FR]*EArray[E_SHOES][E_WIDTH], 0, EArray[E_SHOES][E_WIDTH], EArray[E_SHOES][E_HEIGHT]);
				  // Press_5 moves the PRESS 5 prompt higher for this element.
				  if(FIREPRESSED){
					  
					  Press_5 = true;
					  checkPhotoClicked(g,E_SHOES,Y);
                  }
				 
				}
				else
					 EArray[E_SHOES][E_STATE] = 0;
			} catch (Exception e) {
				System.out.println(" exception in  drawShoes>>>"+e);
	
			}
		}
		
		/**
		 * Cat hover: collision with a fixed 10-by-10 spot, a blinking wide viewfinder and a
		 * counter capped at 201. Frames run 2, then 1, then 0 until count 200, then back to 2. A
		 * shot is right only while the shown frame equals E_RIGHT_FR, which is 0, so at counts 20
		 * to 199.
		 */
		public void drawCat(Graphics g){
			
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95;
			rw_x = 40;	 rw_y = 10;	
			if(EArray[E_CAT][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,main_X + 170, main_Y + 270+shift_BGY, 10,10))
			{
				right_wrong_withoutclick = true;
				ELEMENT = E_CAT;
				EArray[E_CAT][E_STATE] = 1;
				
				if(EArray[E_CAT][E_VIEW] == 1){
					
					// waitCntr from 1 to 29 draws the viewfinder. At 30 neither branch matches, so
					// it resets to 0 and is then incremented to 1, which leaves the viewfinder out
					// for one frame in every 30.
					if(waitCntr > 0 && waitCntr < 30)
					g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
					else if(waitCntr > 30 && waitCntr < 40)
					{
						
					}
					else
						waitCntr = 0;
					waitCntr++;
					lockKeyPress = true;
					ELEMENT = E_CAT;
					stop_Firekey = false;
				}
				else
					lockKeyPress = false;
				
				
				
				// Checked before this frame's increment, so the timeout fires on the frame after
				// the counter first reaches 200.
				if(EArray[E_CAT][E_FR_COUNTER] == 200) {
								if(arrow_x==-1){

									arrow_x++;
									}
									else
									{
										arrow_x++;
										rw[arrow_x] = N;
										wrong_click++;
											}
					 
				}	
					 
          	 // lockCounter freezes the counter while a photo is shown, keeping the frame and thus
          	 // the result fixed.
          	 if(!lockCounter)
          		 if(EArray[E_CAT][E_FR_COUNTER] < 201)
				 EArray[E_CAT][E_FR_COUNTER]++;
				 
				 if(EArray[E_CAT][E_FR_COUNTER] >= 0 && EArray[E_CAT][E_FR_COUNTER]  < 10)
					EArray[E_CAT][E_CURR_FR] = 2;
					else
					if(EArray[E_CAT][E_FR_COUNTER] >= 10 && EArray[E_CAT][E_FR_COUNTER]  < 20)
					EArray[E_CAT][E_CURR_FR] = 1;
					else
					if(EArray[E_CAT][E_FR_COUNTER] >= 20 && EArray[E_CAT][E_FR_COUNTER]  < EArray[E_CAT][E_FR_TIME])
					EArray[E_CAT][E_CURR_FR] = 0;
					else if(EArray[E_CAT][E_FR_COUNTER] >= EArray[E_CAT][E_FR_TIME]){
						EArray[E_CAT][E_CURR_FR] = 2;
						EArray[E_CAT][E_VIEW] = 0;
						stop_Firekey = true;
					}
				 
					clipImage(g, main_X + EArray[E_CAT][E_X], main_Y +  EArray[E_CAT][E_Y], allEs[E_CAT], EArray[E_CAT][E_CURR_FR]*EArray[E_CAT][E_WIDTH],  0 , EArray[E_CAT][E_WIDTH], EArray[E_CAT][E_HEIGHT]);
					 // checkPhotoClicked does nothing unless 5 was pressed, so calling it with N
					 // on every other frame has no effect.
					 if(FIREPRESSED && EArray[E_CAT][E_CURR_FR] == EArray[E_CAT][E_RIGHT_FR])
					 checkPhotoClicked(g,E_CAT,Y);
	                else 
	               checkPhotoClicked(g,E_CAT,N);
				
				
			}
			else
				 EArray[E_CAT][E_STATE] = 0;
		}
		
		/**
		 * Socks hover: on the first hovered frame the socks rise from y 340 to 330. After 250
		 * frames they drop to 360, the same spot drawEs uses, and the viewfinder closes. The
		 * timeout with a wrong result comes at count 260.
		 */
		public void drawSocks(Graphics g){
			
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95;
			rw_x = 40;	 rw_y = 10;	
			if(EArray[E_SOCKS][E_ISCLICKED] == 0 && checkCollision(cursor_X, cursor_Y, 10, 10, main_X + 235, main_Y + 300+shift_BGY, 15,10))
				{
				ELEMENT = E_SOCKS;
				// This counter advances every frame with no cap, and stops while a photo is shown.
				if(!lockCounter)
				EArray[E_SOCKS][E_FR_COUNTER]++;
				EArray[E_SOCKS][E_STATE] = 1;
				
				if(EArray[E_SOCKS][E_VIEW] == 1){
					g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
					lockKeyPress = true;
					stop_Firekey = false;
				}
				else
					lockKeyPress = false;
	 		 
             // The counter has no cap, so this equality matches only the once the count passes
             // 260.
             if(EArray[E_SOCKS][E_FR_COUNTER] == 260) {
									 							 if(arrow_x==-1){
							
														arrow_x++;
														}
														else
														{
															arrow_x++;
															rw[arrow_x] = N;
															wrong_click++;
																}
	 				 }	
						// 300 + shift_BGY is 330; the socks start at 340 and so move up by one
						// step of 10 only.
						if(EArray[E_SOCKS][E_FR_COUNTER] >= 0 && EArray[E_SOCKS][E_FR_COUNTER]  < EArray[E_SOCKS][E_FR_TIME])
						{
							if(EArray[E_SOCKS][E_Y] > 300+shift_BGY)
							EArray[E_SOCKS][E_Y] -= 10;
						}
						else if(EArray[E_SOCKS][E_FR_COUNTER]>= EArray[E_SOCKS][E_FR_TIME] && !FIREPRESSED)
						{
							// Skipped while a shot is pending, so a pressed photo keeps the raised
							// socks in view.
							EArray[E_SOCKS][E_Y] = 330 + shift_BGY;
							EArray[E_SOCKS][E_VIEW] = 0;
							stop_Firekey = true;
						}
						g.drawImage(allEs[E_SOCKS], (main_X + EArray[E_SOCKS][E_X] ), (main_Y + EArray[E_SOCKS][E_Y]), 20);
						// E_RIGHT_FR for socks is 2 in EArray, so any press while hovered counts
						// as right.
						if(FIREPRESSED && EArray[E_SOCKS][E_RIGHT_FR] == 2){
							Press_5 = true;
							checkPhotoClicked(g,E_SOCKS,Y);
						}

				}
	    	else
			 	 EArray[E_SOCKS][E_STATE] = 0;
		}
		
		/**
		 * Bird hover: collision with a spot above the bird, using a cursor box half the cursor
		 * image's size. The counter is capped at 400 and moves the bird along fixed waypoints.
		 * From count 72 the bird is hidden and 5 is blocked, and count 80 records a wrong result.
		 */
		public void drawBird(Graphics g){
	 		
 			rw_x = 40;	 rw_y = 10;	
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95;
			// The bird's resting spot is not drawn by drawEs, so it shows only while hovered.
			if(EArray[E_BIRD][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,cursor.getWidth()/2,cursor.getHeight()/2,(main_X+122-20),(main_Y+79+shift_BGY-20),10,10))
					{
					ELEMENT = E_BIRD;
					if(!lockCounter)
					if(EArray[E_BIRD][E_FR_COUNTER] < 400)
					EArray[E_BIRD][E_FR_COUNTER]++;

	            	EArray[E_BIRD][E_STATE] = 1;	
	 		 		 
	 		 if(EArray[E_BIRD][E_VIEW] == 1){
						g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
						lockKeyPress = true;
						stop_Firekey = false;
					 
				}
				else
					lockKeyPress = false;
						 
	 		 if(EArray[E_BIRD][E_FR_COUNTER] == 80) {
		                    
													if(arrow_x==-1) {
						
													arrow_x++;
														}
														else
														{
															arrow_x++;
															rw[arrow_x] = N;
															wrong_click++;
																}
		     		}
				
		     	// Counts 0 to 19 animate the bird in place, using the E_X and E_Y it already has.
		     	if(EArray[E_BIRD][E_FR_COUNTER]>= 0 && EArray[E_BIRD][E_FR_COUNTER]  < 10)	{
					EArray[E_BIRD][E_CURR_FR] = 0;
					correct = 1;
		     	}
		     	
				if(EArray[E_BIRD][E_FR_COUNTER]>= 10 && EArray[E_BIRD][E_FR_COUNTER]  < 20) {
					EArray[E_BIRD][E_CURR_FR] = 1;
					correct = 1;
					}
				if(EArray[E_BIRD][E_FR_COUNTER]>= 20 && EArray[E_BIRD][E_FR_COUNTER]  < 30) {
					EArray[E_BIRD][E_CURR_FR] = 2;
					// From count 20 each band sets a fixed position, moving right and up from (8,
					// 125) to (180, 28). These positions do not add shift_BGY.
					EArray[E_BIRD][E_X] = 8;
					EArray[E_BIRD][E_Y] = 125;
					correct = 1;
			 	}
					if(EArray[E_BIRD][E_FR_COUNTER]>= 30 && EArray[E_BIRD][E_FR_COUNTER]  < 40) {
						correct = 2;
					EArray[E_BIRD][E_CURR_FR] = 0;
					EArray[E_BIRD][E_X] = 45;
					EArray[E_BIRD][E_Y] = 107;

					}
					
					if(EArray[E_BIRD][E_FR_COUNTER]>= 40 && EArray[E_BIRD][E_FR_COUNTER]  < 50) {
						correct = 2;
					EArray[E_BIRD][E_CURR_FR] = 1;
					EArray[E_BIRD][E_X] = 83;
					EArray[E_BIRD][E_Y] = 93;
				 	}
		 			
					if(EArray[E_BIRD][E_FR_COUNTER]>= 50 && EArray[E_BIRD][E_FR_COUNTER]  < 60) {
						correct = 2;
						EArray[E_BIRD][E_CURR_FR] = 2;
						EArray[E_BIRD][E_X] = 127;
						EArray[E_BIRD][E_Y] = 73;
					}
						//FLYING from atmiddle sky to corner on right backgroudn
					if(EArray[E_BIRD][E_FR_COUNTER]>= 60 && EArray[E_BIRD][E_FR_COUNTER]  < 70) {
						correct = 1;
						EArray[E_BIRD][E_CURR_FR] = 0;
						EArray[E_BIRD][E_X] = 161;
						EArray[E_BIRD][E_Y] = 42;
					}
					if(EArray[E_BIRD][E_FR_COUNTER]>= 70 && EArray[E_BIRD][E_FR_COUNTER]  < 72) {
						correct = 1;
						EArray[E_BIRD][E_CURR_FR] = 1;
						EArray[E_BIRD][E_X] = 180;
						EArray[E_BIRD][E_Y] = 28;
					}
				else if(EArray[E_BIRD][E_FR_COUNTER]>= 72) {
					// This else belongs only to the 70-to-72 test, so from 72 on the bird closes
					// its view and counts as not visible.
					EArray[E_BIRD][E_VIEW] = 0;
					EArray[E_BIRD][E_ISVISIBLE] = 0;
				}
		     	
				if(EArray[E_BIRD][E_FR_COUNTER]>= 72){
					
					stop_Firekey = true;
					
				}else
					clipImage(g, main_X + EArray[E_BIRD][E_X], main_Y +  EArray[E_BIRD][E_Y], allEs[E_BIRD], EArray[E_BIRD][E_CURR_FR]*EArray[E_BIRD][E_WIDTH],  0 , EArray[E_BIRD][E_WIDTH], EArray[E_BIRD][E_HEIGHT]);
		        
				// Right only at counts 30 to 59, where correct is 2.
				if(FIREPRESSED && correct == 2)
		 			 checkPhotoClicked(g,E_BIRD,Y);
				else
				 checkPhotoClicked(g,E_BIRD,N);
		     }
					else
						 EArray[E_BIRD][E_STATE] = 0;
	 		
		}
		
		/**
		 * Shutter hover with the upright viewfinder. While the counter is below 150 the shutter
		 * rises 5 per frame, shown only inside the konkana layer's box. At 150 it drops back to y
		 * 97 and the view closes. A shot before 150 is right, because the frame stays 2 during
		 * that time.
		 */
		public void drawShutter(Graphics g){
	 		VIEW_X = cursor_X -40; VIEW_Y = cursor_Y - 70; VIEW_WIDTH = 95; VIEW_HEIGHT = 159;
			rw_x = 10;	 rw_y = 40;	
			// Must stay hovered each frame; otherwise drawEs draws the shutter at its resting y.
			if(EArray[E_SHUTTER][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,(main_X+329),(main_Y+100+shift_BGY),10,10))	
			{
				System.out.println( " In drawShutter >>>>" + EArray[E_SHUTTER][E_FR_COUNTER]);
				ELEMENT = E_SHUTTER;
				EArray[E_SHUTTER][E_STATE] = 1;
						
				if(EArray[E_SHUTTER][E_VIEW] == -1){
					g.drawImage(allEs[10], (cursor_X - 40), cursor_Y-70, Graphics.TOP|Graphics.LEFT);
					lockKeyPress = true;
					ELEMENT = E_SHUTTER;
					stop_Firekey = false;
				}
				else
					lockKeyPress = false;
					
				if(!lockCounter)
				if(EArray[E_SHUTTER][E_FR_COUNTER] < EArray[E_SHUTTER][E_FR_TIME])
				EArray[E_SHUTTER][E_FR_COUNTER]++;

				if(EArray[E_SHUTTER][E_FR_COUNTER] == 149) {
											if(arrow_x==-1) {
						
														arrow_x++;
														}
														else
														{
															arrow_x++;
															rw[arrow_x] = N;
															wrong_click++;
																}
					
				}
						// From its start y of 77 the shutter rises in steps of 5 and stops at 2,
						// the first value below 5.
						if(EArray[E_SHUTTER][E_FR_COUNTER] >= 0 && EArray[E_SHUTTER][E_FR_COUNTER]  < EArray[E_SHUTTER][E_FR_TIME])
						{
							EArray[E_SHUTTER][E_CURR_FR] = 2;
							if(EArray[E_SHUTTER][E_Y] >= 5)
							EArray[E_SHUTTER][E_Y] -= 5;
						}
						else if(EArray[E_SHUTTER][E_FR_COUNTER]>= EArray[E_SHUTTER][E_FR_TIME])
						{
							EArray[E_SHUTTER][E_Y] = 67 + shift_BGY;
							EArray[E_SHUTTER][E_VIEW] = 0;
							EArray[E_SHUTTER][E_CURR_FR] = 0;
							stop_Firekey = true;
						}
						// The clip is the konkana box extended 10 pixels up, so as E_Y drops the
						// shutter slides out of sight past the box's top edge; the full-screen
						// clip is restored right after.
						g.setClip(allBG_X[BG_KONKANA] + main_X, allBG_Y[BG_KONKANA] - 10 + main_Y, allBG[BG_KONKANA].getWidth(), allBG[BG_KONKANA].getHeight()+10);
						g.drawImage(allEs[E_SHUTTER], (main_X + EArray[E_SHUTTER][E_X] ), (main_Y + EArray[E_SHUTTER][E_Y]), 20);
						g.setClip(0,0,PhotoClick.width,PhotoClick.height);
						if(FIREPRESSED && EArray[E_SHUTTER][E_CURR_FR] == 2)
							checkPhotoClicked(g,E_SHUTTER,Y);
						else
							checkPhotoClicked(g,E_SHUTTER,N);
				}
				else
					 EArray[E_SHUTTER][E_STATE] = 0;

		}
		
		/**
		 * Balloon hover with the upright viewfinder: the balloon starts at the scene bottom (y
		 * 390) and rises 5 per frame while the counter runs to 90. Example: at count 47 it is near
		 * y 155 and at count 61 near y 85. A shot within counts 47 to 61 counts as right.
		 */
		public void drawBalloon(Graphics g){
			
			VIEW_X = cursor_X -40; VIEW_Y = cursor_Y - 70; VIEW_WIDTH = 95; VIEW_HEIGHT = 159;
			rw_x = 10;	 rw_y = 40;	
			if(EArray[E_BALLOON][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,(main_X+165),(main_Y+120+shift_BGY),10,10))	
			{
				ELEMENT = E_BALLOON;
				EArray[E_BALLOON][E_STATE] = 1;
				
			if(EArray[E_BALLOON][E_VIEW] == -1){
				g.drawImage(allEs[10], (cursor_X - 40), cursor_Y-70, Graphics.TOP|Graphics.LEFT);
				lockKeyPress = true;
				ELEMENT = E_BALLOON;
				stop_Firekey = false;
			}
			else
				lockKeyPress = false;
			
			
			 System.out.println(" EArray[E_BALLOON][E_FR_COUNTER]>>>> " + EArray[E_BALLOON][E_FR_COUNTER]);
				// Checked before this frame's increment, so the timeout fires on the frame after
				// the count reaches 89.
				if(EArray[E_BALLOON][E_FR_COUNTER] == 89) {
											if(arrow_x ==-1) {
						      						
														arrow_x++;
														}
														else
														{
															arrow_x++;
															rw[arrow_x] = N;
															wrong_click++;
																}
									
				}
					// The balloon's counter also stops while Click_Pic is set, keeping it in step
					// with the rise below, which stops on the same flag.
					if(!lockCounter && !Click_Pic)						
					if(EArray[E_BALLOON][E_FR_COUNTER] < EArray[E_BALLOON][E_FR_TIME])
					EArray[E_BALLOON][E_FR_COUNTER]++;

					// Compares the stored scene y with the viewfinder's screen box.
					if(EArray[E_BALLOON][E_Y] > VIEW_Y && EArray[E_BALLOON][E_Y]+EArray[E_BALLOON][E_HEIGHT] < VIEW_Y+VIEW_HEIGHT) {
						
						EArray[E_BALLOON][E_CURR_FR] = 2;						
					}
					
						if(EArray[E_BALLOON][E_FR_COUNTER]>= 0 && EArray[E_BALLOON][E_FR_COUNTER]  < EArray[E_BALLOON][E_FR_TIME])	
						{

							if(EArray[E_BALLOON][E_Y] > -EArray[E_BALLOON][E_HEIGHT] && !Click_Pic)
								EArray[E_BALLOON][E_Y] -= 5; //FLOATING
						}
						else
						if(EArray[E_BALLOON][E_FR_COUNTER]>= 63) {
							// After count 63 the balloon keeps rising until fully above the scene
							// top, closes its view and blocks 5.
							EArray[E_BALLOON][E_CURR_FR] = 1;
							if(EArray[E_BALLOON][E_Y] > -EArray[E_BALLOON][E_HEIGHT])
							EArray[E_BALLOON][E_Y] -= 5;
							EArray[E_BALLOON][E_VIEW] = 0;
							EArray[E_BALLOON][E_ISVISIBLE] = 0;
							stop_Firekey = true;
						}
					
						// The source offset is E_CURR_FR times 0, so the strip's first frame is
						// always drawn.
						clipImage(g, main_X + EArray[E_BALLOON][E_X], main_Y +  EArray[E_BALLOON][E_Y], allEs[E_BALLOON], EArray[E_BALLOON][E_CURR_FR]*0,  0 , EArray[E_BALLOON][E_WIDTH], EArray[E_BALLOON][E_HEIGHT]);
						
						// Binds as (FIREPRESSED and count below 47) or count above 61, giving N. Y
						// is passed otherwise, and checkPhotoClicked acts only after a press of 5,
						// so a shot at counts 47 to 61 is right.
						if(FIREPRESSED && EArray[E_BALLOON][E_FR_COUNTER]<47 || EArray[E_BALLOON][E_FR_COUNTER]>61)
						checkPhotoClicked(g,E_BALLOON,N);
						else
						checkPhotoClicked(g,E_BALLOON,Y);
			}
			else
				 EArray[E_BALLOON][E_STATE] = 0;

		}
		/**
		 * Car hover: while the counter runs to 50 the car drives right 10 per frame from x 50 and
		 * stops at 160. After that it drives off past BG_WIDTH + 100 and the view closes. Count 49
		 * records a wrong result. A shot while the count is below 8 is wrong, and any later one is
		 * right.
		 */
		public void drawCar(Graphics g){
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95;
			rw_x = 40;	 rw_y = 10;	
			if(EArray[E_CAR][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,main_X + (290-65), main_Y +(185+shift_BGY+20),10,10))
			{
				ELEMENT = E_CAR;
				EArray[E_CAR][E_STATE] = 1;
				
				if(EArray[E_CAR][E_VIEW] == 1){
					g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
					lockKeyPress = true;
					ELEMENT = E_CAR;
					stop_Firekey = false;
				}
				else
					lockKeyPress = false;
				
				
				// Counter capped at E_FR_TIME (50) and frozen while a photo is shown.
				if(!lockCounter)
					if(EArray[E_CAR][E_FR_COUNTER] < EArray[E_CAR][E_FR_TIME])
					EArray[E_CAR][E_FR_COUNTER]++;
						System.out.println(" EArray[E_CAR][E_FR_COUNTER]>>>>> "+EArray[E_CAR][E_FR_COUNTER]);		
						
					// Also sets stop_Firekey, so 5 is refused from this frame until the next one
					// clears it again.
					if(EArray[E_CAR][E_FR_COUNTER] == 49) {
												if(arrow_x ==-1) {
													
															arrow_x++;
															}
															else
															{
																arrow_x++;
																rw[arrow_x] = N;
																wrong_click++;
																	}
						stop_Firekey = true;
					}
						if(EArray[E_CAR][E_FR_COUNTER]>= 0 && EArray[E_CAR][E_FR_COUNTER]  < EArray[E_CAR][E_FR_TIME])	
						{
						if(EArray[E_CAR][E_X] < 155){
								EArray[E_CAR][E_X]+=10;
								// animate_wheel cycles 1, 2, 3, 1...: values above 2 wrap to 0
								// before the increment. It becomes -1 whenever the car stops,
								// which hides the wheel overlay.
								if(animate_wheel > 2)
									animate_wheel = 0;
								
								animate_wheel++;	
						}
						else
							animate_wheel = -1;
							EArray[E_CAR][E_CURR_FR] = 1;		
						}
						
						else if(EArray[E_CAR][E_FR_COUNTER] >= EArray[E_CAR][E_FR_TIME]) {
							EArray[E_CAR][E_CURR_FR] = 0;
							if(EArray[E_CAR][E_X] < BG_WIDTH + 100) {
								EArray[E_CAR][E_X]+=10;
								if(animate_wheel > 2)
									animate_wheel = 0;
								
								animate_wheel++;
							}
							else
								animate_wheel = -1;
							EArray[E_CAR][E_VIEW] = 0;
							EArray[E_CAR][E_ISVISIBLE] = 0;
							stop_Firekey = true;
						}
						
						g.drawImage(allEs[E_CAR], (main_X + EArray[E_CAR][E_X] ), (main_Y + EArray[E_CAR][E_Y]), 20);
						
						if(animate_wheel != -1) {
							// Wheels are drawn only when waitCntr reaches 5, so once every six
							// frames. The offsets +20 and +105 place them on the car body.
							if(waitCntr < 5)
								waitCntr++;
							else {
								clipImage(g,  main_X + EArray[E_CAR][E_X]+97 + 8, main_Y +  EArray[E_CAR][E_Y] + 33, car_wheel, (animate_wheel-1)*(car_wheel.getWidth()/3), 0 , car_wheel.getWidth()/3, car_wheel.getHeight());
								clipImage(g, main_X + EArray[E_CAR][E_X] + 12 + 8, main_Y +  EArray[E_CAR][E_Y] + 33, car_wheel, (animate_wheel-1)*(car_wheel.getWidth()/3), 0 , car_wheel.getWidth()/3, car_wheel.getHeight());
								waitCntr= 0;
							}
						}
						
					if(FIREPRESSED && EArray[E_CAR][E_FR_COUNTER]<8 && EArray[E_CAR][E_CURR_FR] == 1)
	                 checkPhotoClicked(g,E_CAR,N);
	                else 
	                 checkPhotoClicked(g,E_CAR,Y);
			}
			else
				 EArray[E_CAR][E_STATE] = 0;
		}
		
		/**
		 * Kite hover: counter capped at 110 and frames alternating 0 and 1 in bands of 10. At
		 * count 100 the view closes and a wrong result is recorded. Any press of 5 while hovered
		 * is a right shot.
		 */
		public void drawKite(Graphics g){
			
			VIEW_X = cursor_X -70; VIEW_Y = cursor_Y - 40; VIEW_WIDTH = 159; VIEW_HEIGHT = 95;
			rw_x = 40;	 rw_y = 10;	
			
	 		
	 		if(EArray[E_KITE][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,main_X +(58+12), main_Y + 44+shift_BGY,10,10))
					{
		            	ELEMENT = E_KITE;
		            	EArray[E_KITE][E_STATE] = 1;	
	 		 		 
	 		 		if(EArray[E_KITE][E_VIEW] == 1){
	 		 			g.drawImage(allEs[11], (cursor_X - 70), cursor_Y-40, Graphics.TOP|Graphics.LEFT);
	 		 			lockKeyPress = true;
	 		 			ELEMENT = E_KITE;
	 		 			stop_Firekey = false;
	 		 		}
	 		 		else
	 		 			lockKeyPress = false;
	 		 		
	 		 		// The counter is frozen while a photo is shown, like the other elements.
	 		 		if(!lockCounter)
	 		 		if(EArray[E_KITE][E_FR_COUNTER] < 110)
	 		 		EArray[E_KITE][E_FR_COUNTER]++;
	 		 		
	 		 		// The same count of 100 also closes the view in the frame chain below.
	 		 		if(EArray[E_KITE][E_FR_COUNTER] == 100) {
                    
									                 if(arrow_x == -1) {
									                
					                							arrow_x++;
					                							}
					                							else
					                							{
					                								arrow_x++;
					                								rw[arrow_x] = N;
					                								wrong_click++;
					                									}
		     		} 	 		         

		        // Counts 60 to 69 have no band, so frame 0 from the band before stays.
		        if(EArray[E_KITE][E_FR_COUNTER] >= 0 && EArray[E_KITE][E_FR_COUNTER]  < 10)		
		     		EArray[E_KITE][E_CURR_FR] = 0;
	     	
		        if(EArray[E_KITE][E_FR_COUNTER] >= 10 && EArray[E_KITE][E_FR_COUNTER]  < 20)		
		     		EArray[E_KITE][E_CURR_FR] = 1;

		        if(EArray[E_KITE][E_FR_COUNTER] >= 20  && EArray[E_KITE][E_FR_COUNTER]  < 30)		
		     		EArray[E_KITE][E_CURR_FR] = 1;

		        if(EArray[E_KITE][E_FR_COUNTER] >= 30  && EArray[E_KITE][E_FR_COUNTER]  < 40)		
		     		EArray[E_KITE][E_CURR_FR] = 0;
		        
		         if(EArray[E_KITE][E_FR_COUNTER] >= 40 && EArray[E_KITE][E_FR_COUNTER]  < 50)		
		     		EArray[E_KITE][E_CURR_FR] = 1;

		         if(EArray[E_KITE][E_FR_COUNTER] >= 50 && EArray[E_KITE][E_FR_COUNTER]  < 60)		
		     		EArray[E_KITE][E_CURR_FR] = 0;

		         if(EArray[E_KITE][E_FR_COUNTER] >= 70 && EArray[E_KITE][E_FR_COUNTER]  < 80)		
		     		EArray[E_KITE][E_CURR_FR] = 1;

		         if(EArray[E_KITE][E_FR_COUNTER] >= 80 && EArray[E_KITE][E_FR_COUNTER]  < 90)		
		     		EArray[E_KITE][E_CURR_FR] = 0;

		         if(EArray[E_KITE][E_FR_COUNTER] >= 90 && EArray[E_KITE][E_FR_COUNTER]  < 100)		
		     		EArray[E_KITE][E_CURR_FR] = 1;
		         
		         else if(EArray[E_KITE][E_FR_COUNTER] == 100) {
		        	 EArray[E_KITE][E_VIEW] = 0;
		        	 stop_Firekey = true;
					}
					
					clipImage(g, main_X + EArray[E_KITE][E_X], main_Y +  EArray[E_KITE][E_Y], allEs[E_KITE], EArray[E_KITE][E_CURR_FR]*EArray[E_KITE][E_WIDTH],  0 , EArray[E_KITE][E_WIDTH], EArray[E_KITE][E_HEIGHT]);
	                
				    if(FIREPRESSED)
	                 checkPhotoClicked(g,E_KITE,Y);
					
					}
					else
						 EArray[E_KITE][E_STATE] = 0;
		}

		/**
		 * Old lady hover with the upright viewfinder: the counter runs to 100. Frames are 0 for 0
		 * to 9, 1 for 10 to 49 and 0 for 50 to 99, and the view closes at 100. Count 99 records a
		 * wrong result. A shot is right while the frame equals E_RIGHT_FR, which is 1, so at
		 * counts 10 to 49.
		 */
		public void drawOldLady(Graphics g){
		
			VIEW_X = cursor_X -40; VIEW_Y = cursor_Y - 70; VIEW_WIDTH = 95; VIEW_HEIGHT = 159;
			rw_x = 10;	 rw_y = 40;	
			if(EArray[E_OLD_LADY][E_ISCLICKED] == 0 && checkCollision(cursor_X,cursor_Y,10,10,(main_X+385),(main_Y+227+shift_BGY),10,10))	
			{
				ELEMENT = E_OLD_LADY;
			
			EArray[E_OLD_LADY][E_STATE] = 1;	
						
			if(EArray[E_OLD_LADY][E_VIEW] == -1){
				g.drawImage(allEs[10], (cursor_X - 40), cursor_Y-70, Graphics.TOP|Graphics.LEFT);
				lockKeyPress = true;
				ELEMENT = E_OLD_LADY;
				stop_Firekey = false;
			}
			else
				lockKeyPress = false;
			
			
			if(!lockCounter && EArray[E_OLD_LADY][E_FR_COUNTER] < EArray[E_OLD_LADY][E_FR_TIME])
			EArray[E_OLD_LADY][E_FR_COUNTER]++;
			// Checked after the increment, so the timeout fires on the 99th hovered frame.
			if(EArray[E_OLD_LADY][E_FR_COUNTER] == 99) {
										
															if(arrow_x == -1) {
											                							
											                							arrow_x++;
											                							}
											                							else
											                							{
											                								arrow_x++;
											                								rw[arrow_x] = N;
											                								wrong_click++;
											                									}
									
			}		
					if(EArray[E_OLD_LADY][E_FR_COUNTER] >= 0 && EArray[E_OLD_LADY][E_FR_COUNTER]  < 10){		
						EArray[E_OLD_LADY][E_CURR_FR] = 0;
					}
					else if(EArray[E_OLD_LADY][E_FR_COUNTER] >= 10 && EArray[E_OLD_LADY][E_FR_COUNTER]  < 50)		
						EArray[E_OLD_LADY][E_CURR_FR] = 1;
					else if(EArray[E_OLD_LADY][E_FR_COUNTER] >= 50 && EArray[E_OLD_LADY][E_FR_COUNTER]  < EArray[E_OLD_LADY][E_FR_TIME])		
						EArray[E_OLD_LADY][E_CURR_FR] = 0;
					else if(EArray[E_OLD_LADY][E_FR_COUNTER] >= EArray[E_OLD_LADY][E_FR_TIME]) {
						EArray[E_OLD_LADY][E_CURR_FR] = 0;
						EArray[E_OLD_LADY][E_VIEW] = 0;
						stop_Firekey = true;
					}
					
				// Both branches draw the strip from offset 0; frame 1 differs only by the overlay
				// below.
				if(EArray[E_OLD_LADY][E_CURR_FR] != 1)	
				    clipImage(g, main_X + EArray[E_OLD_LADY][E_X], main_Y +  EArray[E_OLD_LADY][E_Y], allEs[6], 0,  0 , EArray[6][E_WIDTH], EArray[E_OLD_LADY][E_HEIGHT]);
					
				if(EArray[E_OLD_LADY][E_CURR_FR] == 1) {
					clipImage(g, main_X + EArray[E_OLD_LADY][E_X], main_Y +  EArray[E_OLD_LADY][E_Y], allEs[6], 0,  0 , EArray[6][E_WIDTH], EArray[E_OLD_LADY][E_HEIGHT]);
					// A 36-by-36 clip at x + 45 (shift_BGY + 15) repaints the door wall there and
					// draws old_lady on top. Example: with E_X 340 and main_X 0 the box is at x
					// 385.
					g.setClip(main_X + EArray[E_OLD_LADY][E_X]+shift_BGY+15, main_Y +  EArray[E_OLD_LADY][E_Y], 36, 36);
					g.drawImage(allBG[BG_DOOR_WALL], allBG_X[BG_DOOR_WALL] + main_X, allBG_Y[BG_DOOR_WALL] + main_Y, 20);
					g.drawImage(old_lady, (main_X + EArray[E_OLD_LADY][E_X]+shift_BGY+15), (main_Y + EArray[E_OLD_LADY][E_Y]), 20);
					g.setClip(0,0,PhotoClick.width,PhotoClick.height);
				}
			    // E_CURR_FR and E_RIGHT_FR decide right or wrong; checkPhotoClicked acts only
			    // after 5 is pressed.
			    if(FIREPRESSED && EArray[E_OLD_LADY][E_CURR_FR] == EArray[E_OLD_LADY][E_RIGHT_FR])
	                 checkPhotoClicked(g,E_OLD_LADY,Y);
	                else 
	                 checkPhotoClicked(g,E_OLD_LADY,N);
			
			}
			else
				 EArray[E_OLD_LADY][E_STATE] = 0;
		}	
		
		/**
		 * Draws the resting copy of each element of the mode whose E_STATE is 0, meaning not
		 * hovered this frame. Nothing is drawn while a photo is shown. Socks and shutter use fixed
		 * resting y values, while cat, kite, shoes and old lady use their stored position and
		 * frame.
		 */
		public void drawEs(Graphics g)
		{
			
			try
			{
				if(!Click_Pic)
				{
					// Cases cover modes 0, 1 and 2 only; any other mode draws no idle elements.
					switch(gameCanvas.modeSelected)
					{
					case 0:{
					if(EArray[E_CAT][E_STATE] == 0 )
						clipImage(g, main_X + EArray[E_CAT][E_X], main_Y +  EArray[E_CAT][E_Y], allEs[E_CAT], (2)*EArray[E_CAT][E_WIDTH],  0 , EArray[E_CAT][E_WIDTH], EArray[E_CAT][E_HEIGHT]);
					if(EArray[E_SOCKS][E_STATE] == 0 )
					g.drawImage(allEs[E_SOCKS], (main_X + EArray[E_SOCKS][E_X] ), (main_Y + 330+shift_BGY), 20);
					if(EArray[E_OLD_LADY][E_STATE] == 0 ) {
						clipImage(g, main_X + EArray[E_OLD_LADY][E_X], main_Y +  EArray[E_OLD_LADY][E_Y], allEs[6], EArray[6][E_CURR_FR],  0 , EArray[6][E_WIDTH], EArray[6][E_HEIGHT]);
					}
					if(EArray[E_SHUTTER][E_STATE] == 0 )
						g.drawImage(allEs[9], (main_X + EArray[E_SHUTTER][E_X] ), (main_Y + 67+shift_BGY), 20);
					
					break;
					}
					case 2:{
						// Modes 1 and 2 draw the shoe stand every frame, under the idle shoes.
						g.drawImage(shoes_stand, 0 + main_X, 264+ main_Y+shift_BGY, 20);
					if(EArray[E_CAT][E_STATE] == 0 )
						clipImage(g, main_X + EArray[E_CAT][E_X], main_Y +  EArray[E_CAT][E_Y], allEs[E_CAT], (2)*EArray[E_CAT][E_WIDTH],  0 , EArray[E_CAT][E_WIDTH], EArray[E_CAT][E_HEIGHT]);
					if(EArray[E_KITE][E_STATE] == 0 ) //SKY
						clipImage(g, main_X + EArray[E_KITE][E_X], main_Y +  EArray[E_KITE][E_Y], allEs[E_KITE], EArray[E_KITE][E_CURR_FR]*EArray[E_KITE][E_WIDTH],  0 , EArray[E_KITE][E_WIDTH], EArray[E_KITE][E_HEIGHT]);
					if(EArray[E_SOCKS][E_STATE] == 0 )//CLOTHES
					g.drawImage(allEs[E_SOCKS], (main_X + EArray[E_SOCKS][E_X] ), (main_Y + 330+shift_BGY), 20);
					if(EArray[E_OLD_LADY][E_STATE] == 0 ) {//BG
						clipImage(g, main_X + EArray[E_OLD_LADY][E_X], main_Y +  EArray[E_OLD_LADY][E_Y], allEs[6], EArray[6][E_CURR_FR],  0 , EArray[6][E_WIDTH], EArray[6][E_HEIGHT]);
					}
					if(EArray[E_SHUTTER][E_STATE] == 0 ) // E_SHUTTER
						g.drawImage(allEs[9], (main_X + EArray[E_SHUTTER][E_X] ), (main_Y + 67+shift_BGY), 20);
					if(EArray[E_SHOES][E_STATE] == 0 )
						clipImage(g, main_X + EArray[E_SHOES][E_X], main_Y +  EArray[E_SHOES][E_Y], allEs[E_SHOES], EArray[E_SHOES][E_CURR_FR]*EArray[E_SHOES][E_WIDTH],  0 , EArray[E_SHOES][E_WIDTH], EArray[E_SHOES][E_HEIGHT]);
					
					break;
					}
					case 1:{
						g.drawImage(shoes_stand, 0 + main_X, 264+ main_Y+shift_BGY, 20);
						
						if(EArray[E_SHOES][E_STATE] == 0 )
							clipImage(g, main_X + EArray[E_SHOES][E_X], main_Y +  EArray[E_SHOES][E_Y], allEs[E_SHOES], EArray[E_SHOES][E_CURR_FR]*EArray[E_SHOES][E_WIDTH],  0 , EArray[E_SHOES][E_WIDTH], EArray[E_SHOES][E_HEIGHT]);
						if(EArray[E_SHUTTER][E_STATE] == 0 )
							g.drawImage(allEs[9], (main_X + EArray[E_SHUTTER][E_X] ), (main_Y + 67+shift_BGY), 20);
						if(EArray[E_KITE][E_STATE] == 0 ) //SKY
							clipImage(g, main_X + EArray[E_KITE][E_X], main_Y +  EArray[E_KITE][E_Y], allEs[E_KITE], EArray[E_KITE][E_CURR_FR]*EArray[E_KITE][E_WIDTH],  0 , EArray[E_KITE][E_WIDTH], EArray[E_KITE][E_HEIGHT]);
						if(EArray[E_SOCKS][E_STATE] == 0 )//CLOTHES
						g.drawImage(allEs[E_SOCKS], (main_X + EArray[E_SOCKS][E_X] ), (main_Y + 330+shift_BGY), 20);
						
					
							break;
					}
					}
				}
				
			}
			catch (Exception e)
			{
				System.out.println(" ERROR AT drawEs "+e.toString());
			}
			
		}
		
		/**
		 * The cursor image is drawn at its top-left, skipped while a photo is shown.
		 */
		public void drawCursor(Graphics g)
		{
			
			try
			{
				g.setColor(0,255,0);
				if(!Click_Pic)
				g.drawImage(cursor,  cursor_X , cursor_Y,20);
			}
			catch (Exception e)
			{
				System.out.println(" ERROR AT drawCursor "+e.toString());
			}
		}
		
		/**
		 * Handles one key press. The right soft key pauses the game, and 5 either dismisses a
		 * shown photo or starts a shot over the hovered element. The arrows and 2, 4, 6, 8 set
		 * photo_cursor_up unless a viewfinder locks the keys.
		 */
		public void PhotoClickKeyPressed(int keyCode)
		{

			if(max_movement > 0)
				max_movement--;
			try
			{
					// Pausing does not return early; the remaining checks still run for this key
					// code.
					if(keyCode == gameCanvas.key_RSK)
							{
								gameCanvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
								gameCanvas.soundObject.stopSounds();
							}
					// Dismissing jumps the element's counter to E_FR_TIME so its animation counts
					// as finished. It also closes the viewfinder and sets E_ISCLICKED, so the
					// element's hover branch is skipped from then on.
					if(keyCode == gameCanvas.KEY_NUM5 && Click_Pic)
					{
						FIREPRESSED = false;
						pauseForFrame = false;
						Click_Pic=false;
						Press_5 = false;
						lockCounter = false;
						lockKeyPress = false;
						if(ELEMENT != -1) 	{
							
							EArray[ELEMENT][E_FR_COUNTER] = EArray[ELEMENT][E_FR_TIME];
							EArray[ELEMENT][E_VIEW] = 0;
							EArray[ELEMENT][E_ISCLICKED] = 1;
							ELEMENT = -1;
						}
						
					}						
					else if(keyCode==gameCanvas.KEY_NUM5&&!Click_Pic&&!stop_Firekey){
					
						moveCursorRight = false;
						moveCursorLeft = false;
						moveCursorDown = false;
						moveCursorUp = false;
						
						// A shot needs an element under the cursor. arrow_x moves to a new result
						// slot, capped at 10, which checkPhotoClicked fills on the next frame.
						if(ELEMENT!=-1) {
							
							System.out.println( " ELEMENT>>>> " + ELEMENT);
							FIREPRESSED = true;
							arrow_x++;
							if(arrow_x>9)
								arrow_x=10;
							
						}
						
					}

					// Ignored while lockKeyPress is set, so the cursor stays over an element while
					// its viewfinder is shown.
					if(!lockKeyPress){ 
					if(keyCode == gameCanvas.key_RIGHT ||  keyCode == gameCanvas.KEY_NUM6 )
					     photo_cursor_up = PHOTOCURSORRIGHT;
					/* SETTING PHOTO CURSOR LEFT */

					if(keyCode==gameCanvas.key_LEFT || keyCode == gameCanvas.KEY_NUM4)
					photo_cursor_up = PHOTOCURSORLEFT;
					/* SETTING PHOTO CURSOR DOWN */

					if( keyCode==gameCanvas.key_DOWN || keyCode == gameCanvas.KEY_NUM8)
					photo_cursor_up = PHOTOCURSORDOWN;
					/* SETTING PHOTO CURSOR UP */
	
					if(keyCode== gameCanvas.key_UP || keyCode == gameCanvas.KEY_NUM2)
					photo_cursor_up = PHOTOCURSORUP;
					}
					
			}
			catch (Exception e)
			{
				System.out.println(" ERROR AT PhotoClickKeyPressed "+e.toString());
			}
			
		}
		
		/**
		 * Acts only after 5 was pressed and while NUMBER_E is hovered. It freezes the counters,
		 * blacks out everything outside the viewfinder, draws a triple white border, sets
		 * Click_Pic and writes the result into rw[arrow_x] with a mark and a PRESS 5 prompt. Draw
		 * methods call it every hovered frame, so it keeps repainting the overlay and rewriting
		 * the same slot until 5 dismisses it.
		 */
		public void checkPhotoClicked(Graphics g,int NUMBER_E,boolean trueCall) {
			
			if(FIREPRESSED  && ( EArray[NUMBER_E][E_STATE] == 1 )) {
					
					pauseForFrame = false;
					lockCounter = true;
					
					
					g.setColor(0x000000);
					// Four bands, each clipped first: above the box, right of it, left of it and
					// below it. Example: a wide view at VIEW (30, 80, 159, 95) fills y 0 to 80, x
					// 0 to 30, x from 189 and y from 175.
					g.setClip(0,0,width,VIEW_Y);
					g.fillRect(0,0,width,VIEW_Y);
					g.setClip(VIEW_X+VIEW_WIDTH,VIEW_Y,width,VIEW_HEIGHT);
					g.fillRect(VIEW_X + VIEW_WIDTH, VIEW_Y, width, VIEW_HEIGHT);
					g.setClip(0, VIEW_Y, VIEW_X, VIEW_HEIGHT);
					g.fillRect(0, VIEW_Y, VIEW_X, VIEW_HEIGHT);
					g.setClip(0,VIEW_Y+VIEW_HEIGHT,width,height);
					g.fillRect(0,VIEW_Y+VIEW_HEIGHT,width,height);
					
					// The clip stays on the viewfinder plus a 5-pixel margin while the border and
					// mark are drawn; the border is inset 1 to 3 pixels.
					g.setClip(VIEW_X-5,VIEW_Y-5,VIEW_WIDTH+10,VIEW_HEIGHT+10);
					g.setColor(0xffffff);
					g.drawRect(VIEW_X + 1,  VIEW_Y + 1,  VIEW_WIDTH - 2,  VIEW_HEIGHT - 2);
					g.drawRect(VIEW_X + 2,  VIEW_Y + 2,  VIEW_WIDTH - 4,  VIEW_HEIGHT - 4);
					g.drawRect(VIEW_X + 3,  VIEW_Y + 3,  VIEW_WIDTH - 6,  VIEW_HEIGHT - 6);
					
					Click_Pic=true;

					// A right shot shows the sheet's right half and a wrong one the left half,
					// centred near the viewfinder's middle plus (rw_x, rw_y).
					if(trueCall){
						rw[arrow_x] = Y;									
							clipImage(g, VIEW_X+VIEW_WIDTH/2+rw_x,VIEW_Y+VIEW_HEIGHT/2+rw_y, wrong_right,wrong_right.getWidth()/2,0, wrong_right.getWidth(),wrong_right.getHeight());
					}
					else {
							rw[arrow_x] = N;
							clipImage(g, VIEW_X+VIEW_WIDTH/2+rw_x,VIEW_Y+VIEW_HEIGHT/2+rw_y, wrong_right,0,0, wrong_right.getWidth()/2,wrong_right.getHeight());
					}
							if(Press_5==true) {
						
							ra.drawFontString_new(g,"PRESS 5",width/2-35,height-80,20,0);
						}
					else
						ra.drawFontString_new(g,"PRESS 5",width/2-20,height-15,20,0);
						
				}	
				}
		
		/**
		 * Draws the HUD bar, shift_BGY high, with the camera icon, the strip, the clock and the
		 * result ticks. The clock shows TOTAL_TIME - mySecond, so after 12 seconds it reads 38.
		 */
		public void drawHud(Graphics g){
			try {
				
				g.setColor(0xa3725c);    
				g.fillRect(0, 0, width, shift_BGY);
				g.drawImage(watch_hud, width-65, 6, 20);
				g.drawImage(hud_camera, 10, 6, 20);
				g.drawImage(hud_strip, 50, 10, 20);
				gameCanvas.drawDigitalTime(g, TOTAL_TIME-mySecond, width-60, 10, 7);
				drawrightwrong(g);
					
	
		 		} 
				
				catch (Exception e) {
				System.out.println(" error in drawhud>>> "+e );
			}
		 	}
			
				/**
				 * Loads wrong_right on its first call. checkPhotoClicked uses it, so drawHud must
				 * have run in an earlier frame before the first shot is drawn.
				 */
				public void drawrightwrong(Graphics g) {
						try {
								if(wrong_right ==null){
									wrong_right =Image.createImage("/photoclick/wrong_right_mark_.png");
								}
						  	} 
						 catch (Exception e) {
							 System.out.println(" error in creating image "+e );
						 	}
						
						if(arrow_x==10) {
							
						}
						 	try {
		 		
					   // Each result gets an 8-by-7 tick from hud_rw, the left one for right and
					   // the right one for wrong, spaced 9 pixels from x 56. Example: slot 3 sits
					   // at x 83.
					   for(int i=0;i<=arrow_x;i++) {
							if(rw[i]==Y)
						  	clipImage(g, i*9+56,14, hud_rw,0,0, 8,7);
		 	    					
							if(rw[i]==N) {
							clipImage(g, i*9+56,14, hud_rw,8,0, 8,7);
									}
	  									}
	  						} 
		 					catch (Exception e) {
					   System.out.println(" error in drawrightwrong>>> "+e );
						}
			}
		
		/**
		 * Axis-aligned rectangle overlap with strict tests, so boxes that only touch do not
		 * overlap. Example: (0, 0, 10, 10) against (10, 0, 10, 10) is false, since 0 + 10 > 10
		 * fails.
		 */
		public boolean checkCollision (int x1,int y1,int w1,int h1,int x2,int y2,int w2,int h2)
        {
                if ((x1 + w1 > x2) && (x1 < x2 + w2) && (y1 + h1 > y2) && (y1 < y2 + h2))
                        return true ;
                else
                        return false ;
         }
		
		
		/**
		 * Draws one region of a sprite sheet: it clips to the box at (x, y) and draws the sheet
		 * shifted left by i_left and up by i_top so that region lands in the box. The clip is then
		 * reset to the full screen, and errors are silently ignored.
		 */
		public void clipImage(Graphics g,int x,int y,Image i_layer,int i_left,int i_top,int i_width,int i_height){
			try{
				g.setClip(x,y,i_width,i_height);				
				if(i_layer!=null)				
					g.drawImage(i_layer,x-i_left,y-i_top,20);				
				g.setClip(0,0,PhotoClick.width,PhotoClick.height);
			}
			catch(Exception e){
			}
		}
		
		
		
		/**
		 * Draws frame index of a strip of equal-width frames by clipping one frame box and
		 * shifting the strip left by index times width. Example: width 18 and index 2 draws the
		 * strip at x - 36. Anchor 0 means top-left in MIDP. With doDraw true only the clip is set
		 * and reset.
		 */
		public void cropImage(Graphics g,Image i_layer,int x,int y,int width,int height,int index, boolean doDraw)
		{
			try{
								
				if(i_layer != null){
					// The clip is 2 pixels taller than the frame.
					g.setClip(x, y, width, height+2);
					if(!doDraw)
						g.drawImage(i_layer, x -   (index*width), y, 0);
					else
					{
					
					}
					g.setClip(0, 0,PhotoClick.width,PhotoClick.height);
				}
				else
					return;
				
			}
			catch(Exception e){}
		}

  }
