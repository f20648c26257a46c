/*
 * Runs one leg of a three-lane side-scrolling driving game on a MIDP Graphics surface. Each frame,
 * drawRaceGame paints the scenery and the player car, then paints, moves and collision-tests each
 * traffic row before drawing the HUD, while raceKeyPressed changes speed, lanes and menu state.
 * distanceCovered grows by vehicleSpeed every frame. Once it passes TOTAL_DISTANCE[stopNumber]
 * within TOTAL_TIME[stopNumber], a stop point scrolls in and halts the car, and OK resets the leg
 * and advances stopNumber. Running out of time switches to the lose page. The static fields
 * (canvas, width, height, vehicleSpeed, gearCounter, arrayCurrentElement) are shared by all
 * instances, and canvas must be set before construction.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class carRace{
/**
 * Assigned by the constructor through this, so they are really class-wide. Static clipImage reads
 * them to restore the full-screen clip.
 */
public static int width,height;
public static int WIDTH, HEIGHT;
/**
 * The constructor reads canvas.modeSelected without a guard, so this must be assigned before any
 * instance is built.
 */
public static gameCanvas canvas;
/**
 * While true, drawRaceGame shows the message screen instead of the race, and the soft keys act on
 * MESSAGE_ID.
 */
static boolean drawMssgScreen = false;
rakshitautotext ra;
/**
 * Only MESSAGE_TIME_OVER and MESSAGE_LEVEL_UP draw content. Any other value leaves just the black
 * fill.
 */
static int MESSAGE_ID=0;
static final int MESSAGE_TIME_OVER=1;
static final int MESSAGE_LEVEL_UP=2;

/**
 * One row per traffic element, with columns picked by the ELEMENT_* indices: type code, x, lane 1
 * to 3, and a 0/1 collided flag. Being static, it is shared by every instance, and resetCarVar
 * restores only the x column.
 */
public static int [][] arrayCurrentElement = {
        {	1 , 186 , 1 , 0},
        {	2 , 796 , 2 , 0},
        {	3 , 1176 , 3 , 0}
    	};
    /**
     * Grows by vehicleSpeed once per drawMainCar call and is compared with
     * TOTAL_DISTANCE[stopNumber] to bring in the stop point.
     */
    int distanceCovered = 1;
    int gameLife = 5;
    int car_X = 5; int car_Y = 20; int car_Lane = 1;
    public static long startCarTime = 0;
    public static long endCarTime = 0;
    //CONSTANTS
    final static int GAP_BETWEEN = 500;
    final static int TOTAL_LANES =3;
    final static int TOTAL_ELEMENTS =4;
    final static int MAX_VEHICLE_SPEED =15;
    final static int SPEED_INCREMENT =1;
    final static int CAR_WIDTH =61;
	final static int CAR_HEIGHT =34;
	final static int MIN_CAR_SPEED =3;
	
	final static int ELEMENT_TYPE =0;
	final static int ELEMENT_X =1;
	final static int ELEMENT_LANE =2;
	final static int ELEMENT_COLLIDED =3;
	
    Image bg1 = null;
    Image sky = null;
    Image huts = null;
    Image abhi_car = null;
    Image tyre = null;
    Image ambulance = null;
    Image rickshaw = null;
    Image swift = null;
    Image truck = null;
    Image road = null;
    Image footpath = null;
    int bg_0_X =0; int bg_0_Y = 5;
    int bg_1_X =0; int bg_1_Y = 5;
    int bg_2_X =0; int bg_2_Y = 5;
    int hut_0_X =0;int hut_0_Y = 30;
    int hut_1_X =0;int hut_1_Y = 30;
    int hut_2_X =0;int hut_2_Y = 30;
    
    int road_0_X = 0; int road_0_Y = 0;
    int road_1_X = 0; int road_1_Y = 0;
    int road_2_X = 0; int road_2_Y = 0;
    int collision_width = 0; int collision_height = 0;
    int col_Y = 0;
    /**
     * Values of the ELEMENT_TYPE column. Each switch on type handles exactly these four codes.
     */
    public static final int AMBULANCE = 1;
    public static final int RICKSHAW = 2;
    public static final int SWIFT = 3;
    public static final int TRUCK = 4;
    
    Image friend1 = null; Image friend2 = null; Image friend3 = null;
    Image college = null;
    Image hud_dis = null; Image hud_time = null;
    Image fdialog = null;
    /**
     * stopPoint1_X is placed at 2 * width when the stop point appears and then moves left by
     * vehicleSpeed each frame.
     */
    int stopPoint1_X = 0; int stopPoint1_Y = 0;
    int carhit_Counter = 0;
    
    /**
     * Indexes TOTAL_DISTANCE and TOTAL_TIME, so it must stay within 0 to 11. Each mode plays four
     * consecutive values, starting at 0, 4 or 8.
     */
    int stopNumber = 0;
    int carFrameCounter = 0; int carFrame = 0;
    /**
     * True from the frame the stop point appears until resetCarVar. While set, traffic is neither
     * recycled nor collision-tested, mySecond stops counting, and acceleration and lane keys are
     * limited.
     */
    boolean canStopPoint_1 = false;
    /**
     * Distance target per stop, indexed by stopNumber. The twelve entries form three groups of
     * four, one group per mode.
     */
    static final int[] TOTAL_DISTANCE = new int[]{ 10000,10000,10000,10000,
    											 10000,10000,10000,10000,
    											 10000,10000,10000,10000};
    /**
     * Seconds allowed per stop, compared with mySecond: 65 for the first group, 55 for the second,
     * 50 for the third.
     */
    static final int[] TOTAL_TIME = new int []{65,65,65,65,
    										   55,55,55,55,
    										   50,50,50,50};
    boolean carTurningUp = false;
    boolean carTurningDown = false;
    /**
     * Stays true until this leg's stop point appears. It gates both the one-time stop-point setup
     * and the time-out check.
     */
    boolean resetStopPoint = true;
    int turningCounter = 0;
    long endTime = 0;
    long startTime = 0;
    /**
     * Whole seconds counted by drawMainCar for the current leg. The HUD shows TOTAL_TIME minus
     * this.
     */
    int mySecond = 0;
    int hudCarX = 0; int hudCarY = 2;
    Image hudcar = null;
    /**
     * Pixel span the HUD car marker travels as distanceCovered goes from 0 to the leg's target
     * distance.
     */
    int hud_width = 100;
    /**
     * Set when the car reaches the stop point. It enables the friend's dialog, the Press OK prompt
     * and forwarding of keys to the text box.
     */
    public boolean pickUpPoint = false;
    /**
     * The order matters: images are loaded before resetCarVar, because resetCarVar reads road,
     * bg1, sky and huts sizes and has no exception guard.
     */
    public carRace(int w, int h) {
        this.width= w;
        this.height= h;
        ra = new rakshitautotext( w, h );
        loadcarRaceImages();
        resetCarVar();
        // Selects the first leg of the chosen mode. Case 1 starts at stop 4, so that mode plays
        // stops 4, 5, 6 and 7, with 7 being the college.
        switch(canvas.modeSelected)
        {
        case 0:
        	stopNumber = 0;
        	break;
        case 1:
        	stopNumber = 4;
        	break;
        case 2:
        	stopNumber = 8;
        	break;
        }
    }

    /**
     * Each image is created only while its field is null, so repeated calls reload nothing. All
     * loads share one try, so a failed load skips every later image, leaves it null, and only
     * prints the error.
     */
    public void loadcarRaceImages() {
        try {

            if (bg1 == null) {
                bg1 = Image.createImage("/car/bg.png");
            }
            if (sky == null){
            	sky = Image.createImage("/car/sky.png");
            }
            if (huts == null){
            	huts = Image.createImage("/car/huts.png");
            }
            if(abhi_car == null){
            	abhi_car = Image.createImage("/car/abhi_car.png");
            }
            if(tyre == null){
            	tyre = Image.createImage("/car/tyre.png");
            }
            if(ambulance == null){
            	ambulance = Image.createImage("/car/ambulance.png");
            }
            if(rickshaw == null){
            	rickshaw = Image.createImage("/car/rickshaw.png");
            }
            if(swift == null){
            	swift = Image.createImage("/car/swift.png");
            }
            if(truck == null){
            	truck = Image.createImage("/car/truck.png");
            }
            if(road == null){
            	road = Image.createImage("/car/road.png");
            }
            if(footpath == null){
            	footpath = Image.createImage("/car/footpath.png");
            }
            if(friend1 == null){
            	friend1 = Image.createImage("/car/f1.png");
            }
            if(friend2 == null){
            	friend2 = Image.createImage("/car/f2.png");
            }
            if(friend3 == null){
            	friend3 = Image.createImage("/car/f3.png");
            }
            if(college == null){
            	college = Image.createImage("/car/college.png");
            }
            if(hud_dis == null){
            	hud_dis = Image.createImage("/car/hud_dis.png");
            }
            if(hud_time == null){
            	hud_time = Image.createImage("/car/hud_time.png");
            }
            if(hudcar == null){
            	hudcar = Image.createImage("/car/hudcar.png");
            }
            if(fdialog == null){
            	fdialog = Image.createImage("/car/fdialog.png");
            }
        }catch(Exception e){
        	System.out.println("ERROR AT LOAD carRace IMAGES"+e.toString());
        }
    }
    
    /**
     * Paints a black screen, then the background and caption for MESSAGE_ID. Only the time-over
     * screen shows RETRY/MENU soft labels, matching the keys raceKeyPressed handles for it.
     */
    public void drawMssgScreen(Graphics g)
    {
    	try{
    		g.setColor(0);
    		g.fillRect(0, 0, width, height);
    		switch(MESSAGE_ID)
    		{
    			case MESSAGE_TIME_OVER:
    				// Stacks copies of loading_wall downward, each offset by the image height. The
    				// anchor 0x14 is Graphics.TOP | Graphics.LEFT.
    				for (int i = 0; i < height; i++) {
    					g.drawImage (canvas.loading_wall, 0, i * canvas.loading_wall.getHeight(), 0x14);
    				}
    				canvas.center_align(g, (WIDTH-180), HEIGHT-300, "TIME OVER");
    				canvas.soft(g, "RETRY", "MENU", 0);
    			break;
    			case MESSAGE_LEVEL_UP:
    				for (int i = 0; i < height; i++) {
    					g.drawImage (canvas.loading_wall, 0, i * canvas.loading_wall.getHeight(), 0x14);
    				}
    				canvas.center_align(g, (WIDTH-180), HEIGHT-300, "LEVEL UP");
    			break;
    		}
        	
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT drawMssgScreen "+e.toString());
    	}
    }
    
    
    
    /**
     * Returns true only if every element's x is below width - GAP_BETWEEN, and false for an empty
     * table. For example, on a 240-pixel screen all three elements must be left of -260 before any
     * of them can be recycled.
     */
    public boolean canAddElement()
    {
    	boolean can = false;
    	try{
    		for(int i = 0; i<arrayCurrentElement.length; i++)
    		{
    			if(arrayCurrentElement[i][ELEMENT_X] >= width - GAP_BETWEEN)
    			{
    				can =false;
    				break;
    			}
    			else
    			{
    				can = true;
    			}
    		}
    		
    	}catch(Exception e)
    	{
    		System.out.println(" canAddElement "+e.toString());
    	}
    	return can;
    }
    
    /**
     * Gives row elementNumber a new type and lane from canvas.getRandomNum and places it off the
     * right edge. The collided column is left unchanged.
     */
    public void generateRandomElement(int elementNumber)
    {
    	try{
    		int tempCollided=0;
    		 int elementType = canvas.getRandomNum(1, TOTAL_ELEMENTS, 10);
    		 // 50 pixels past the right edge, so the element slides in rather than appearing on
    		 // screen.
    		 int startX  = width + 50;
    		 int lane = canvas.getRandomNum(1, TOTAL_LANES, 10); 
    		 try{
        		// Checked here as well as in updateAllElements, so no row is rewritten while a
        		// stop point is active.
        		if(!canStopPoint_1){
        			arrayCurrentElement[elementNumber][ELEMENT_TYPE] = elementType;
        			arrayCurrentElement[elementNumber][ELEMENT_X] = startX;
        			arrayCurrentElement[elementNumber][ELEMENT_LANE] = lane;
        		}
        	}catch(Exception e){
        		System.out.println(" ERROR AT.11111111111. generateRandomElement() "+e.toString());
        	}
    		 
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT generateRandomElement() "+e.toString());
    	}
    }
    
    
    /**
     * currentX is the x the caller read before this call. The row is moved left by vehicleSpeed,
     * so nothing moves while the car is stopped.
     */
    public void updateAllElements(int currentX,int elementNumber)
    {
    	try{
    		{
    			int newX = (currentX-vehicleSpeed);
    			// The gap is checked before this element moves, so elements already waiting are
    			// recycled before the one that has only now passed the gap.
    			boolean canAdd = canAddElement();
    			arrayCurrentElement[elementNumber][ELEMENT_X] = newX;
    			// Recycling waits until the element is half a screen past the left edge. With
    			// width 240, newX must drop below -120, and canAddElement must also agree, so a
    			// row can keep drifting further left while it waits.
    			if(newX < -width/2 )
    			{
    				if(canAdd && !canStopPoint_1)
    				generateRandomElement(elementNumber);
    				
    			}
    		}
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT updateAllElements() "+e.toString());
    	}
    }
    
    /**
     * Paints the layers back to front (flat fills, sky, bg1, road, huts, footpath), then wraps and
     * scrolls their x positions for the next frame.
     */
    public void drawCarBg(Graphics g){
    	try{
    		g.setColor(157, 185, 239);
    		g.fillRect(0, 0, width, width/2);
    		g.setColor(104, 102, 107);
    		g.fillRect(0, bg1.getHeight(), width,40 + (height - bg1.getHeight()));
    		g.setColor(123, 164, 212);
    		g.fillRect(0, 0, width,150);
    		// Three strips, each two images wide, share the bg_*_X positions. The sky is tiled by
    		// its own width but moves with bg1.
    		g.drawImage(sky, bg_0_X, 0, 20);
    		g.drawImage(sky, bg_0_X + sky.getWidth(), 0, 20);
    		g.drawImage(sky, bg_1_X, 0, 20);
    		g.drawImage(sky, bg_1_X + sky.getWidth(), 0, 20);
    		g.drawImage(sky, bg_2_X, 0, 20);
    		g.drawImage(sky, bg_2_X + sky.getWidth(), 0, 20);
    		
    		
    		
    		g.drawImage(bg1, bg_0_X, bg_0_Y, 20);
    		g.drawImage(bg1, bg_0_X + bg1.getWidth(), bg_0_Y, 20);
    		g.drawImage(bg1, bg_1_X, bg_1_Y, 20);
    		g.drawImage(bg1, bg_1_X + bg1.getWidth(), bg_1_Y, 20);
    		g.drawImage(bg1, bg_2_X, bg_2_Y, 20);
    		g.drawImage(bg1, bg_2_X + bg1.getWidth(), bg_2_Y, 20);
    		// The strips leapfrog: one that passes -2 widths jumps to two widths right of the
    		// strip before it. With bg1 100 wide: after reset the strips are -200, 0 and 200; one
    		// frame later they are -201, -1 and 199; then bg_0_X becomes 199 + 200 = 399, keeping
    		// the chain unbroken.
    		if(bg_0_X < -bg1.getWidth()*2)
    			bg_0_X = bg_2_X + bg1.getWidth()*2;
    		if(bg_1_X < -bg1.getWidth()*2)
    			bg_1_X = bg_0_X + bg1.getWidth()*2;
    		if(bg_2_X < -bg1.getWidth()*2)
    			bg_2_X = bg_1_X + bg1.getWidth()*2;
    		// The far scenery moves only 1 pixel per frame, and only above speed 2, while the huts
    		// below move by the full vehicleSpeed, which gives the depth effect.
    		if (vehicleSpeed > 2) {
				bg_0_X--; bg_1_X--; bg_2_X--;
			}
    		
    		// The road is drawn after the sky layers and before the huts and footpath, so those
    		// are painted over it.
    		drawRoad(g);
    		g.drawImage(huts, hut_0_X, hut_0_Y, 20);
    		g.drawImage(huts, hut_0_X + huts.getWidth(), hut_0_Y, 20);
    		g.drawImage(huts, hut_1_X, hut_1_Y, 20);
    		g.drawImage(huts, hut_1_X + huts.getWidth(), hut_1_Y, 20);
    		g.drawImage(huts, hut_2_X, hut_2_Y, 20);
    		g.drawImage(huts, hut_2_X + huts.getWidth(), hut_2_Y, 20);
    		// The footpath reuses the hut x positions, so it scrolls and wraps with the huts. Its
    		// bottom sits 15 pixels above the road's top edge.
    		g.drawImage(footpath, hut_0_X, road_0_Y - footpath.getHeight()-15, 20);
    		g.drawImage(footpath, hut_0_X + footpath.getWidth(), road_0_Y - footpath.getHeight()-15, 20);
    		g.drawImage(footpath, hut_1_X, road_0_Y - footpath.getHeight()-15, 20);
    		g.drawImage(footpath, hut_1_X + footpath.getWidth(), road_0_Y - footpath.getHeight()-15, 20);
    		g.drawImage(footpath, hut_2_X, road_0_Y - footpath.getHeight()-15, 20);
    		g.drawImage(footpath, hut_2_X + footpath.getWidth(), road_0_Y - footpath.getHeight()-15, 20);
    		
    		if(hut_0_X < -huts.getWidth()*2)
    			hut_0_X = hut_2_X + huts.getWidth()*2;
    		if(hut_1_X < -huts.getWidth()*2)
    			hut_1_X = hut_0_X + huts.getWidth()*2;
    		if(hut_2_X < -huts.getWidth()*2)
    			hut_2_X = hut_1_X + huts.getWidth()*2;
    		if(vehicleSpeed > 0){
    			hut_0_X -= vehicleSpeed;
    			hut_1_X -= vehicleSpeed;
    			hut_2_X -= vehicleSpeed;
    		}
    		
    	}catch(Exception e){
    		System.out.println(" ERROR AT drawCarBg "+e.toString());
    	}
    }
    
   
    /**
     * Puts the leg back to its start state: scenery positions, traffic x values, timers, flags,
     * speed 3 and lane 1. It leaves stopNumber, gearCounter, startTime and the traffic type/lane
     * columns unchanged.
     */
    public void resetCarVar()
    {
    	// road_0_Y becomes the reference line for every lane position used by the car, the traffic
    	// and the collision boxes.
    	road_0_X =-width; road_0_Y = height - road.getHeight()-20;
        road_1_X =0; road_1_Y = height - road.getHeight()-20;
        road_2_X =width; road_2_Y = height - road.getHeight()-20;
    	// Restores only the x column, with the same values as the static initializer.
    	arrayCurrentElement[0][1] = 186; arrayCurrentElement[1][1] = 796; arrayCurrentElement[2][1] = 1176;
    	bg_0_X = -bg1.getWidth()*2; bg_0_Y = sky.getHeight();
    	bg_1_X =0; bg_1_Y = sky.getHeight();
    	bg_2_X = bg1.getWidth()*2; bg_2_Y = sky.getHeight();
    	resetStopPoint = true;
    	hut_0_X = -huts.getWidth()*2; hut_0_Y = 60;
    	hut_1_X = 0; hut_1_Y = 60;
    	hut_2_X = huts.getWidth()*2; hut_2_Y = 60;
    	pickUpPoint = false;
    	rakshitautotext.scrollCounter = 0;
    	distanceCovered = 0;
        mySecond = 0;
    	canStopPoint_1 = false;
    	
    	// vehicleSpeed is static, so this also resets speed for any other instance.
    	vehicleSpeed =3;
    	distanceCovered = 0;
        gameLife = 5;
        car_X = 5; car_Y = 20; car_Lane = 1;
        startCarTime = 0;
        endCarTime = 0;
        collisionCounter = 0;
    	stopPoint1_X = 0; stopPoint1_Y = 140;
    	carhit_Counter = 0;
        carFrameCounter =0; carFrame = 1;
        carTurningUp = false;
        carTurningDown = false;
        turningCounter = 0;
        carRace.drawMssgScreen =false;
    }

    /**
     * Draws width / road width tiles per strip. Integer division means a road image wider than the
     * screen draws no tiles. Strips are wrapped and then moved by vehicleSpeed.
     */
    public void drawRoad(Graphics g){
    	try{
    		for (int i = 0; i < (width / road.getWidth()); i++) {
					g.drawImage(road, road_0_X + (i * road.getWidth()), road_0_Y, 20);
					g.drawImage(road, road_1_X + (i * road.getWidth()), road_1_Y, 20);
					g.drawImage(road, road_2_X + (i * road.getWidth()), road_2_Y, 20);
			}
			// Same leapfrog as the scenery, but with a span of ten road tiles. A strip that passes
			// -10 tiles is placed ten tiles right of the strip before it.
			if(road_0_X<-road.getWidth()*10)
				road_0_X = road_2_X + road.getWidth() * 10;
			if(road_1_X<-road.getWidth()*10)
				road_1_X = road_0_X + road.getWidth() * 10;
			if(road_2_X<-road.getWidth()*10)
				road_2_X = road_1_X + road.getWidth() * 10;
			road_0_X -= vehicleSpeed;
			road_1_X -= vehicleSpeed;
			road_2_X -= vehicleSpeed;
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT DRAWING ROAD "+e.toString());
    	}
    }

    /**
     * Clears the frame to white with a red border, then draws either the race or the message
     * screen.
     */
    public void drawRaceGame(Graphics g) {
    	g.setColor(255,255,255);
    	g.fillRect(0, 0, width, height);
    	g.setColor(255, 0, 0);
    	g.drawRect(1, 1, width-1, height-1);
    	if(!drawMssgScreen)
    	{
	        drawCarBg(g);
	        drawMainCar(g);
	        
	        // For each element the order is draw, move, then collision test. The test uses curX
	        // from before the move, and collision_width as left by the most recent drawMyElement
	        // call.
	        for (int i = 0; i < arrayCurrentElement.length; i++) {
	        	int curX = arrayCurrentElement[i][ELEMENT_X];
	        	int curLane = arrayCurrentElement[i][ELEMENT_LANE];
	        	int curType = arrayCurrentElement[i][ELEMENT_TYPE];
	        	
				
	        	// collisionCounter is a single field shared by all collided elements, so each
	        	// collided element advances the same blink count.
	        	if(arrayCurrentElement[i][ELEMENT_COLLIDED] == 1)
	        	{
	        		// blink the element after a hit
	        		collisionCounter++;
	        		if(collisionCounter % 2 == 0)
	        		drawMyElement(g, curType, curX, curLane);
	        		if(collisionCounter > 10) { 
	        			collisionCounter = 0;
	        			}
	        	}
	        	else
	        	{
	        		drawMyElement(g, curType, curX,curLane);
	        		
	        	}
	        	updateAllElements(curX,i);
	        	if(!canStopPoint_1){
	        		checkForCollision(curX, curLane, curType,i);
	        	}
	        	// Called inside the loop, once per element, so the HUD is repainted on top of the
	        	// traffic drawn so far.
	        	drawHud(g);
	        }
    	}else
    	{
    		drawMssgScreen(g);
    	}
    }
    
    /**
     * Builds the element's hit box from its lane and type, then tests it against the car's box. On
     * a hit in the same lane, it stops the car and shifts it to a neighbouring lane.
     */
    public void checkForCollision(int curX, int curLane, int curType,int currentElement)
    {
    	try{
    		int ambulanceY = 0;
    		int rickshawY = 0;
    		int swiftY = 0;
    		int truckY = 0;
    		int road_Y = height - road.getHeight();
    		switch(curLane)
    		{
    			case 1:		
    				switch(curType){
	    				case AMBULANCE:
	    					ambulanceY = (road_0_Y - ambulance.getHeight()+10);
	    					collision_height = ambulance.getHeight();
	    					break;
	    				case RICKSHAW:
	    					rickshawY = road_0_Y - rickshaw.getHeight()+10;
	    					collision_height = rickshaw.getHeight();
	    					break;
	    				case SWIFT:
	    					swiftY = road_0_Y - swift.getHeight()+10;
	    					collision_height = swift.getHeight();
	    					break;
	    				case TRUCK:
	    					truckY = road_0_Y - truck.getHeight()+10;
	    					collision_height = truck.getHeight();
	    					break;
    				}
    				// Only the case matching curType assigns its variable, and the other three
    				// stay 0, so the sum is that one value. An unknown type gives col_Y 0. In lane
    				// 1 the box is 10 pixels below the sprite drawMyElement draws.
    				col_Y = ambulanceY +rickshawY+swiftY+truckY ;;
    				break;
    			case 2:
    				switch(curType){
	    				case AMBULANCE:
	    					// 10 + 26 = 36, the same offset drawMyElement uses for lane 2, so in
	    					// this lane the hit box lines up with the sprite.
	    					ambulanceY = road_0_Y - ambulance.getHeight()+10 +26;
	    					col_Y = ambulanceY;
	    					collision_height = ambulance.getHeight();
	    					break;
	    				case RICKSHAW:
	    					rickshawY = road_0_Y - rickshaw.getHeight()+10 +26;
	    					col_Y = rickshawY;
	    					collision_height = rickshaw.getHeight();
	    					break;
	    				case SWIFT:
	    					swiftY = road_0_Y - swift.getHeight()+10 +26;
	    					col_Y = swiftY;
	    					collision_height = swift.getHeight();
	    					break;
	    				case TRUCK:
	    					truckY = road_0_Y - truck.getHeight()+10+26;
	    					col_Y = truckY;
	    					collision_height = truck.getHeight();
	    					break;
    				}
    			    				break;
    			case 3:
    				switch(curType){
	    				case AMBULANCE:
	    					// 10 + 58 = 68, matching drawMyElement's lane 3 offset.
	    					ambulanceY = road_0_Y - ambulance.getHeight()+10+58;
	    					col_Y = ambulanceY;
	    					collision_height = ambulance.getHeight();
	    					break;
	    				case RICKSHAW:
	    					rickshawY = road_0_Y - rickshaw.getHeight()+10+58;
	    					col_Y = rickshawY;
	    					collision_height = rickshaw.getHeight();
	    					break;
	    				case SWIFT:
	    					swiftY = road_0_Y - swift.getHeight()+10+58;
	    					col_Y = swiftY;
	    					collision_height = swift.getHeight();
	    					break;
	    				case TRUCK:
	    					truckY = road_0_Y - truck.getHeight()+10+58;;
	    					col_Y = truckY;
	    					collision_height = truck.getHeight();
	    					break;
    				}
    			    				break;
    		}
    		// The car box is one third of the abhi_car sheet wide (one of the three body frames)
    		// minus 20 pixels. collision_width is not set here and comes from the preceding
    		// drawMyElement call.
    		if(this.rectToRectCollision(car_X,car_Y, (abhi_car.getWidth()/3) - 20, abhi_car.getHeight(), curX, col_Y, collision_width,collision_height) && car_Lane == curLane)
    		{
    			// hit: stop the car and push it to a neighbouring lane
    			arrayCurrentElement[currentElement][ELEMENT_COLLIDED] = 1;
    			// Zeroing gearCounter as well makes acceleration restart slowly, as traced in
    			// raceKeyPressed.
    			vehicleSpeed =0;
    			gearCounter = 0;
    			carTurningUp = false;
    			carTurningDown = false;
    			// Lanes 1 and 3 push the car to lane 2, and lane 2 pushes it to lane 1. The car is
    			// drawn at the new lane's position on the next frame.
    			switch(car_Lane)
    			{
    				case 1:
    					car_Lane=2;
    					break;
    				case 2:
    					car_Lane=1;
    					break;	
    				case 3:
    					car_Lane=2;
    					break;
    			}
    		}
    		else
    		{
    			// The flag is cleared whenever the boxes do not overlap in the same lane,
    			// including the frame after the lane shift, which ends the blink.
    			arrayCurrentElement[currentElement][ELEMENT_COLLIDED] = 0;
    		}
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT checkForCollision() "+e.toString());
    	}
    	
    }

    /**
     * Computes the sprite's top from road_0_Y and the lane, draws it at x_pos, and records its
     * size in collision_width and collision_height for the collision test that follows.
     */
    public void drawMyElement(Graphics g,int element_type, int x_pos,int lane) {
        try{
        	int y_pos = 0;
        	// The sprite's bottom sits on road_0_Y in lane 1, 36 pixels lower in lane 2 and 68
        	// lower in lane 3. An unknown lane leaves y_pos at 0.
        	switch(lane)
        	{
        		case 1:		
        			switch(element_type){
	        			case AMBULANCE:
	        				y_pos = (road_0_Y - ambulance.getHeight());
	        				break;
	        			case RICKSHAW:
	        				y_pos = road_0_Y - rickshaw.getHeight();
	        				break;
	        			case SWIFT:
	        				y_pos = road_0_Y - swift.getHeight();
	        				break;
	        			case TRUCK:
	        				y_pos = road_0_Y - truck.getHeight();
	        				break;
        			}
        			break;
        		case 2:
        			switch(element_type){
	        			case AMBULANCE:
	        				y_pos = road_0_Y - ambulance.getHeight()+36;
							break;
						case RICKSHAW:
							y_pos = road_0_Y - rickshaw.getHeight()+36;
							break;
						case SWIFT:
							y_pos = road_0_Y - swift.getHeight()+36;
							break;
						case TRUCK:
							y_pos = road_0_Y - truck.getHeight()+36;
							break;
        			}
        			break;
        		case 3:
        			switch(element_type){
	        			case AMBULANCE:
	        				y_pos = road_0_Y - ambulance.getHeight()+68;
							break;
						case RICKSHAW:
							y_pos = road_0_Y - rickshaw.getHeight()+68;
							break;
						case SWIFT:
							y_pos = road_0_Y - swift.getHeight()+68;
							break;
						case TRUCK:
							y_pos = road_0_Y - truck.getHeight()+68;
							break;
        			}
        			break;
        	}
        	
	        // These writes are the side effect that checkForCollision depends on. The setColor
	        // calls do not affect drawImage.
	        switch (element_type) {
				case AMBULANCE:
					collision_width = ambulance.getWidth();
					collision_height = ambulance.getHeight();
					g.setColor(0, 255, 0);
					g.drawImage(ambulance, x_pos, y_pos, 20);
					break;
				case RICKSHAW:
					collision_width = rickshaw.getWidth();
					collision_height = rickshaw.getHeight();
					g.setColor(255, 0, 0);
					g.drawImage(rickshaw, x_pos, y_pos, 20);
					break;
				case SWIFT:
					collision_width = swift.getWidth();
					collision_height = swift.getHeight();
					g.setColor(0, 0, 255);
					g.drawImage(swift, x_pos, y_pos, 20);
					break;
				case TRUCK:
					collision_width = truck.getWidth();
					collision_height = truck.getHeight();
					g.setColor(150, 150, 150);
					g.drawImage(truck, x_pos, y_pos, 20);
					break;	
			}
	        
        }catch(Exception e)
        {
        	System.out.println("ERROR AT DRAWMYELEMENT "+e.toString());
        }
    }
    int collisionCounter = 0;
    /**
     * Advances the second counter, places or animates the player car, runs the stop-point and
     * time-out rules, and adds this frame's speed to distanceCovered.
     */
    public void drawMainCar(Graphics g){
    	
    	endTime = System.currentTimeMillis();
        // mySecond advances once a whole second has passed. Because startTime starts at 0, the
        // first frame counts one at once. The count pauses while a stop point is active.
        if(((endTime - startTime)/1000) >= 1)
           {
        	if(!canStopPoint_1)
        		mySecond++;
            startTime = System.currentTimeMillis();
           }
    	// When a stop point is active and within one car frame plus 20 pixels of the car, the car
    	// is steered up toward lane 1, where the stop point is drawn.
    	if(canStopPoint_1 && car_Lane>1 && stopPoint1_X < car_X + (abhi_car.getWidth()/3) + 20)
    		carTurningUp = true;
    	
    	// Snaps car_Y to the current lane unless a turn animation is moving it. The lane offsets
    	// (-1, 36, 68) match those used for traffic.
    	if(!carTurningUp && !carTurningDown)
    	switch(car_Lane)
    	{
    		case 1:
    			car_Y = road_0_Y - 1 - abhi_car.getHeight();
    			break;
    		case 2:
    			car_Y = road_0_Y + 36 - abhi_car.getHeight();
    			break;
    		case 3:
    			car_Y = road_0_Y + 68-abhi_car.getHeight() ;
    			break;
    	}
    	
    	// Size of one frame of the abhi_car sheet. Frames sit at source x 0 (straight), carW
    	// (turning down) and 2 * carW (turning up).
    	int carW = 79;
    	int carH = 36;
    	
    	try{
    		// Fires once per leg, when the distance target is passed while time remains. It parks
    		// the stop point two screens to the right and sets speed 3.
    		if(distanceCovered > TOTAL_DISTANCE[stopNumber] && resetStopPoint && mySecond < TOTAL_TIME[stopNumber])
	    	{
	    		canStopPoint_1 = true;
	    		if(resetStopPoint)
	    			stopPoint1_X = 2 * width;
	    		
	    		stopPoint1_Y = 140;
	    		vehicleSpeed = 3;
	    		resetStopPoint = false;
	    	}
    		
    		// Time is up for a leg whose stop point has not been reached.
    		if(resetStopPoint && mySecond > TOTAL_TIME[stopNumber])
	    	{
	    		
	    		canvas.changeGameState(gameCanvas.LOSE_PAGE);
	    		this.canvas.soundObject.stopSounds();
	    	}
	    	
	    	if(canStopPoint_1)
	    	{	
	    		stopPoint1_X = stopPoint1_X - vehicleSpeed;
	    		// Arrival is when the stop point is within 20 pixels of car_X. Speed 0 then also
	    		// freezes the stop point and the traffic. carhit_Counter increases every frame
	    		// after arrival.
	    		if(stopPoint1_X < car_X+20)
	    		{	
	    			carhit_Counter++;
	    			pickUpPoint = true;
	    			vehicleSpeed = 0;
	    			// Stops 3, 7 and 11 are the last of each mode's four legs, so reaching them
	    			// shows the win page.
	    			if((stopNumber == 3) || (stopNumber == 7) || (stopNumber == 11))
	    			{
	    				canvas.changeGameState(gameCanvas.WIN_PAGE);
	    				this.canvas.soundObject.stopSounds();
	    			}
	    		}
	    		
	    		// Stops repeat in groups of four: the first three show a friend, with a speech
	    		// bubble and scrolling text once arrived, and the fourth shows the college.
	    		switch(stopNumber)
	        	{
	        		case 0:
	        		case 4:
	        		case 8:
	        			if(pickUpPoint){
	        				g.drawImage(fdialog, stopPoint1_X + 20, stopPoint1_Y - 80, 20);
		        			ra.autoText(g, "Thank you so much Sid for being on time", 0x42,0x51,0x8f, 1,0,0,30);
		    			}
	        			g.drawImage(friend1, stopPoint1_X + 20, stopPoint1_Y + 10, 20);
	        			break;
	        		case 1:
	        		case 5:
	        		case 9:
	        			if(pickUpPoint){
	        				g.drawImage(fdialog, stopPoint1_X + 20, stopPoint1_Y - 80, 20);
		        			ra.autoText(g, "Hurry up dude! We are quite a few moments away from the college", 0x42,0x51,0x8f, 1,0,0,10);
		    			}
	        			g.drawImage(friend2, stopPoint1_X + 20, stopPoint1_Y + 10, 20);
	        			break;
	        		case 2:
	        		case 6:
	        		case 10:
	        			if(pickUpPoint){
	        				g.drawImage(fdialog, stopPoint1_X + 20, stopPoint1_Y - 80, 20);
		        			ra.autoText(g, "That was a quick drive!Now let's rush again!", 0x42,0x51,0x8f, 1,0,0,10);
		    			}
	        			g.drawImage(friend3, stopPoint1_X + 20, stopPoint1_Y + 10, 20);
	        			break;
	        		case 3:
	    			case 7:
	    			case 11:
	        			// The college's bottom edge lines up with the bottom of the hut row.
	        			g.drawImage(college, stopPoint1_X+20, hut_0_Y + huts.getHeight() - college.getHeight(), 20);
	        			break;
	        	}
	    		
	    		
	    		if(carhit_Counter > 50)
	    		{
	    		}
	        	
	        	
	    	}
	        g.setColor(0, 0, 0);
	        
	        // While driving straight, the animated tyre frame is drawn at offsets +7 and +55 from
	        // car_X, before the body, so the body overlaps it.
	        if(!carTurningDown && !carTurningUp && vehicleSpeed != 0)
	        {
	        switch(carFrame)
	        {
	        	case 1:
	        		// Tyre frames are 14 by 14 and sit side by side at source x 0, 14 and 28.
	        		clipImage(g, car_X+2+5, car_Y + 22, tyre, 0, 0, 14, 14);
	        		clipImage(g, car_X+45+10, car_Y + 22, tyre, 0, 0, 14, 14);
	        		break;
	        	case 2:
	        		clipImage(g, car_X+2+5, car_Y + 22, tyre, 14, 0, 14, 14);
	            	clipImage(g, car_X+45+10, car_Y + 22, tyre, 14, 0, 14, 14);
	            	break;
	        	case 3:
	        		clipImage(g, car_X+2+5, car_Y + 22, tyre, 28, 0, 14, 14);
	            	clipImage(g, car_X+45+10, car_Y + 22, tyre, 28, 0, 14, 14);
	            	break;
	        }
	        }
	        
            if(carTurningUp){
            	// The up turn lasts 6 frames at 2 pixels each, 12 pixels in all. On the sixth
            	// frame the lane decreases and the next frame snaps to that lane's y.
            	turningCounter++;
            	if(turningCounter > 5)
            	{
            		carTurningUp = false;
            		turningCounter = 0;
            		car_Lane--;
            	}
            	
            	clipImage(g, car_X, car_Y, abhi_car, carW*2, 0, carW, carH);
            	car_Y-=2;
	        }else if(carTurningDown){
	        	// The down turn lasts 11 frames, 22 pixels in all, before the lane increases and
	        	// the position snaps.
	        	turningCounter++;
            	if(turningCounter > 10)
            	{
            		carTurningDown = false;
            		turningCounter = 0;
            		car_Lane++;
            	}
            	clipImage(g, car_X, car_Y, abhi_car, carW, 0, carW, carH);
            	car_Y+=2;
	        }
            else
            	clipImage(g, car_X, car_Y, abhi_car, 0, 0, carW, carH);
            
            // When stopped, the fixed third tyre frame is drawn over the body instead.
            if(vehicleSpeed == 0 && !carTurningDown && !carTurningUp)
  	        {
            		clipImage(g, car_X+2+5, car_Y + 22, tyre, 28, 0, 14, 14);
            		clipImage(g, car_X+45+10, car_Y + 22, tyre, 28, 0, 14, 14);
  	        }
	        
	        carFrameCounter++;
	        int speedStep = 0;
	        if(vehicleSpeed > 20)
	        	speedStep = 2;
	        else if(vehicleSpeed > 10)
	        	speedStep = 8;
	        else
	        	speedStep = 10;
            // carFrame advances every third frame and cycles 1, 2, 3.
            if(carFrameCounter > 2)
	        {
	        	carFrame++;
	        	carFrameCounter = 0;
	        }
	        
	        if(carFrame > 3)
	        {
	        	carFrame = 1;
	        }
	        
	        distanceCovered += vehicleSpeed;
            g.setColor(0xffffffff);
	        
    	}catch(Exception e)
    	{
    		System.out.println("ERROR AT drawMainCar "+e.toString());
    	}
    }
    static int vehicleSpeed = 3; static int gearCounter = 25;
    /**
     * Draws the distance bar with a car marker, the remaining-time box, and the Press OK prompt at
     * friend stops.
     */
    public void drawHud(Graphics g)
    {
    	try{
    		// Maps distance to the marker x. For example, 5000 * 100 / 10000 = 50 pixels. The
    		// marker keeps moving past 100 while the car drives on to the stop point.
    		int dis = (distanceCovered * hud_width)/TOTAL_DISTANCE[stopNumber];
    		g.drawImage(hud_dis, 0, 0, 20);
    		g.drawImage(hudcar, dis, hudCarY, 20);
    		g.drawImage(hud_time, 0, height-hud_time.getHeight(), 20);
    		// The remaining time is shown as TOTAL_TIME minus mySecond. It holds still while a
    		// stop point is active, because mySecond is paused.
    		canvas.drawDigitalTime( g, TOTAL_TIME[stopNumber]-mySecond, 32, height-hud_time.getHeight()+16, 8 );
    		if(pickUpPoint)
    		{
    			if(stopNumber != 3 && stopNumber != 7 && stopNumber != 11)
    			ra.drawFontString_new(g, "Press OK", 85, height - 60+18, 21, 1);
    		}
    	}catch(Exception e)
    	{
    		System.out.println(" drawHud "+e.toString());
    	}
    }
    
    /**
     * Maps keys to throttle, brake, lane changes, OK at a stop, and soft-key menu actions. Key
     * constants come from gameCanvas.
     */
    public void raceKeyPressed(int key_code){
    	try{
    		// accelerate
    		if(key_code == gameCanvas.key_RIGHT || key_code == gameCanvas.KEY_NUM6){
    			// gearCounter is capped at 50. After a crash it is 0: presses 1 to 4 set speed 1,
    			// presses 5 to 8 leave it there, and press 9 onward adds 1 per press up to 15. Its
    			// starting value of 25 makes the first presses accelerate at once.
    			if(gearCounter < 50)
    			gearCounter++;
    			if(gearCounter <5)
    			vehicleSpeed = 1;
    			if(vehicleSpeed < 15 && !canStopPoint_1 && gearCounter > 8){
			    	vehicleSpeed++;
			    }
    		}
    		// brake
    		if(key_code == gameCanvas.KEY_NUM0)
    		{
    			// Braking never takes speed below 3, so only a crash or a stop point brings the
    			// car to 0.
    			if(vehicleSpeed > 3)
    			vehicleSpeed--;
    		}
    		// lane down
    		if(key_code == gameCanvas.key_DOWN || key_code == gameCanvas.KEY_NUM8)
    		{
    			// Only starts the turn. drawMainCar animates it and changes car_Lane when it ends.
    			if(car_Lane < 3 && !canStopPoint_1 && vehicleSpeed>0)
			    	carTurningDown = true;
    		}
    		// lane up
    		if(key_code == gameCanvas.key_UP || key_code == gameCanvas.KEY_NUM2)
    		{
    			if(car_Lane>1 && !canStopPoint_1 && vehicleSpeed>0)
    		    	carTurningUp = true;
    		}
    		
    		if(key_code == gameCanvas.key_SELECT)
    		{
    			// The 30-pixel reach is wider than the 20-pixel arrival test. With car_X 5, OK
    			// works once stopPoint1_X is at most 35, while arrival needs it below 25.
    			// resetCarVar clears canStopPoint_1 before stopNumber moves to the next leg.
    			if(canStopPoint_1 && stopPoint1_X<=car_X+30)
    			{
	    			resetCarVar();
	    			stopNumber++;
    			}
    		}
    		if(key_code == gameCanvas.key_LSK)
    		{
    			if(drawMssgScreen)
    			{
	    			switch(MESSAGE_ID)
	    			{
	    				case MESSAGE_TIME_OVER:
	    					// Retry restarts the same leg, because stopNumber is not changed.
	    					resetCarVar();
	    					drawMssgScreen = false;
	    					arrayCurrentElement[0][1] = 186; arrayCurrentElement[1][1] = 796; arrayCurrentElement[2][1] = 1176;
	    				break;
	    				case MESSAGE_LEVEL_UP:
	    					canvas.changeGameState(gameCanvas.MODE_SELECTION_PAGE);
	    				break;
	    			}
    			}
    		}
    		// Outside the message screen this opens the pause menu. On the level-up screen it does
    		// nothing.
    		if(key_code == gameCanvas.key_RSK)
    		{
    			if(drawMssgScreen)
    			{
	    			switch(MESSAGE_ID)
	    			{
	    				case MESSAGE_TIME_OVER:
	    					canvas.changeGameState(gameCanvas.MAIN_MENU_PAGE);
	    				break;
	    			}
    			}else
    			{
    				canvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
    				this.canvas.soundObject.stopSounds();
    			}
    		}
    		// Every key also reaches the dialog text box while the car is at a stop point.
    		if(pickUpPoint)
    		{
    			ra.autotextKeyPressed(key_code);
    		}
    	}catch(Exception e)
    	{
    		System.out.println(" ERROR AT paperKeyPressed "+e.toString());
    	}
    }

    public void checkElementCollision(){
    }
  //CHECK COLLISION
    public boolean checkCollision(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		// Strict overlap test of two boxes, so edges that only touch do not count. For example, x1
		// 0, w1 10 against x2 10 gives false, because 0 + 10 > 10 fails.
		if (x1 + w1 > x2 && x1 < x2 + w2 && y1 + h1 > y2 && y1 < y2 + h2) {
			return true;
		} else {
			return false;
		}
	}
    
    /**
     * Shows only the source rectangle (xSrc, ySrc, width, height) of image at (x, y). It clips to
     * the destination, then draws the whole image shifted back by the source offset. For example,
     * xSrc 14 puts image columns 14 to 27 inside the clip. The parameters hide the static fields,
     * hence carRace.width and carRace.height when the clip is restored.
     */
    public static void clipImage(Graphics g, int x, int y, Image image,int xSrc, int ySrc, int width, int height) {						
        try{  
            g.setClip(x, y, width, height);
            g.drawImage(image, (x-xSrc), (y-ySrc), 20);
            g.setClip(0, 0, carRace.width, carRace.height);
        }catch(Exception e){ }
	}
    
    /**
     * True when any corner of the first box lies inside the second, edges included. For example, x
     * 5, w 59 gives a right edge of 64, which falls within an element spanning 60 to 140. A second
     * box lying wholly within the first, with no first-box corner inside it, returns false.
     */
    public boolean rectToRectCollision(int x, int y, int w, int h, int xPos, int yPos, int wd, int ht) 
    { 
    	if((((x+w) >= xPos) && ((x+w) <= (xPos+wd))) && ((y >= yPos) && ( y<= (yPos + ht)))) 
    		return true; 
    	else if((((x) >= xPos) && ((x) <= (xPos+wd))) && ((y >= yPos) && ( y<= (yPos + ht)))) 
    		return true; 
    	else if((((x+w) >= xPos) && ((x+w) <= (xPos+wd))) && ((y+h >= yPos) && ( y+h<= (yPos + ht)))) 
    		return true;
    	else if ((((x ) >= xPos) && ((x ) <= (xPos+wd))) && ((y+h >= yPos) && ( y+h <= (yPos + ht)))) 
    		return true;
    	else
    	return false;
    }
}
