/*
 * Runs one pizza-throwing duel on a room 495 px wide seen through a 240x320 screen. The player
 * holds fire to swing a power meter and releases to throw, then the opponent throws back; each
 * throw's power picks a landing on the floor, in the mouth or on the wall. all_run advances the
 * game logic one tick per call through the screen, player_state and apo_state state machines,
 * while paint draws the frame and also steps the pizza flight indices and ends each throw once its
 * path and the camera scroll are both done. Almost all state is static, shared by every instance
 * and reset by init_all_variable; a mouth hit adds 5 to a life counter, and MAX_LIFE or a
 * ten-second timeout sends the canvas to the win or lose page.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Pizza_Throw
{
    /**
     * Receives changeGameState calls when the game is won, lost or paused, and drawDigitalTime
     * calls for the countdown on the watch.
     */
    gameCanvas canvas;
    rakshitautotext ra;
    /**
     * Loads the images, resets the shared static state and enables run. createAllImages catches
     * its own exceptions, so a missing image does not keep threadRunning from being set here.
     */
    public Pizza_Throw(gameCanvas cv)
    {
        random_krishna=new Random();
        canvas = cv;
        try
        {
            createAllImages();
            init_all_variable();
            threadRunning=true;
        }
        catch (Exception e)
        {
        }
    }
    public void hideNotify(){}
    public void showNotify(){}
    /**
     * Draws one frame. Drawing also moves the game on, because the flight helpers called from here
     * step pizza_index and appo_pizza_index and end each throw.
     */
    public void paint(Graphics g)
    {
        all_paint_images(g);
    }

    /**
     * Threade Run
     */
    public static boolean threadRunning;
    public static Thread t;
    /**
     * levle is zero-based: level becomes levle+1 and is later used as APPO_THROW[level-1] and in
     * the level 1 to 3 power thresholds of player_throw, so levle must be 0, 1 or 2. Each call is
     * one logic tick.
     */
    public void run(int levle)
    {
        level=levle+1;
        if (threadRunning)
        {
            all_run();
        }
    }
    static Random random_krishna;
    /**
     * Signed random value: the remainder of nextInt() keeps the sign, so for nmax 3 the result is
     * one of -2 to 2. nmax 0 returns 0 instead of dividing by zero.
     */
    static public int rnd(int nmax)
    {
        if (nmax==0)
        {
            return 0;
        }
        int val= random_krishna.nextInt()%nmax;
        return val;
    }
    /**
     * Same as rnd but folded to non-negative with Math.abs, so nmax 3 gives 0, 1 or 2. Used for
     * opponent choice and taunt choice.
     */
    static public int rndPositive(int nmax)
    {
        if (nmax==0)
        {
            return 0;
        }
        int val= Math.abs(random_krishna.nextInt()%nmax);
        return val;
    }
    /**
     * Inclusive range: rndBetween(2,4) is rndPositive(3)+2, which is 2, 3 or 4.
     */
    static public int rndBetween(int min,int max)
    {
        return rndPositive((max-min)+1)+min;
    }

    /**
     * Instance counter stepped only by dealy. It is a different field from the static
     * dely_counter, which the state machines and draw code count with.
     */
    int delay_counter;
    /**
     * Values of screen. The two end screens are negative; the playing screens run 0 to 4, and
     * SCROOL (0) is used interchangeably with SCROOL_SCREEN in switches on screen.
     */
    public static final int CONG_SCREEN=-3;
    public static final int RETRY_SCREEN=-2;
    static final String lose_text = "  Time over !";
public static final int SCROOL_SCREEN=0;
public static final int PLAYER_THROW_SCREEN=1;
public static final int APPO_LAGA_SCREEN=2;
public static final int APPO_THROW_SCREEN=3;
public static final int PLAYER_LAGA_SCREEN=4;

/**
 * Four numbers per taunt, handed to ra.autoText with LAGA_STRING[row]. string_index comes from
 * rndPositive(3), so TOP_POST reads only rows 0 to 2.
 */
static final int[][] taunt_box=
{
     {55,55,57,4},
    { 64,27,57,4},
    { 55,55,57,4},
    { },
};
/**
 * Mirrored-bubble counterpart of taunt_box; row 0 is also used for the miss text in throw_text's
 * TOP_PRE case.
 */
static final int[][] taunt_box_flipped=
{
     { 64,55,57,4},
    { 79,25,57,4},
    { 70,55,57,4},
    { },
};
    /**
     * True from a fire or select press that started charging until any key release; while true the
     * power meter keeps swinging.
     */
    public static boolean press_key_five;
    /**
     * True while the throw countdown runs; all_run then calls show_timer each tick and paint draws
     * the watch.
     */
    public static boolean show_timer;
    /**
     * Set when the opponent's throw has finished and the hit screen is shown; it makes the landed
     * pizza stay drawn at the end of its path.
     */
    public static boolean pizza_animation;
    /**
     * Camera offset added to every world x position. 0 shows the player's side; negative values
     * pan toward the opponent, down to -(TOTAL_SCREEN_WIDTH-MY_WIDTH) = -255 during the opening
     * pan.
     */
    public static int move_x;
    /**
     * Player sprite frame: 0 to 3 while charging, 4 and 5 for the release, 0 again once the pizza
     * flies.
     */
    public static byte plyer_img_num;
    /**
     * Whole seconds elapsed on the current throw; the watch shows 10 minus this value.
     */
    public static int mySecond;
    public static int distance_fater=0;
    public static int throw_cake_max_x;
    /**
     * Current point on the player's flight table; paint advances it by one per frame until the
     * last entry.
     */
    public static int pizza_index=0;
    /**
     * Current point on the opponent's flight tables. It starts at 4, 2 or 0 depending on oppindex,
     * so the first points of each table are skipped.
     */
    public static int appo_pizza_index=0;
    public static byte appo_img_num=0;

    /**
     * Power meter values, always multiples of 5 within 0 to the current maximum (50 for the
     * player, 30, 40 or 49 for the opponent, so at most 50). They also set how wide the HUD power
     * bars are drawn.
     */
    public static int player_pizza_speed;
    public static int appo_pizza_speed;
    public static int power_max=0;
    public static int appo_power_max=0;

    /**
     * Damage counters, raised by 5 for each mouth hit on that side; reaching MAX_LIFE ends the
     * game. The same values are the number of pixels clipped off the life icons in the HUD.
     */
    public static int player_life=0;
    public static int appo_life;

    /**
     * Column in the APPO_THROW row for the opponent's next throw; it cycles 0 to 9 and wraps.
     */
    public static int appo_come_count=0;
    public static byte current_select;
    public static byte multipal=1;

    /**
     * Set once the release animation hands over to the flight; while false, dealy keeps stepping
     * plyer_img_num up to frame 3.
     */
    public static boolean stop_increment;
    public static boolean my_side;
    public static boolean show_text;
    /**
     * end_back_ground marks the camera reaching its target after a player throw; start_back_ground
     * marks it back at 0 after an opponent throw. A throw only finishes when its flag is set and
     * its flight path has ended.
     */
    public static boolean end_back_ground=false;
    public static boolean start_back_ground=false;
    public static int level=1;
    /**
     * Last time read by show_timer; the countdown itself measures from throw_time.
     */
    public static long old_time=System.currentTimeMillis();
    public static long throw_time;
    /**
     * Set when the countdown, rather than a life counter, sends the game to RETRY_SCREEN.
     */
    static boolean lose_time_flag;

    public Image konkarna_hud;
    public Image ranbir_hut;
    public Image watch;
    public Image speak_place;
    public Image cake_table;

    public Image pizza_1;
    public Image pizza_2;
    public Image pizza;
    public Image pizza_wale;

    public Image player_img;
    public Image appo_img;

    public Image hurt_konkarna_appo;
    public Image hurt_sid_player;

    public Image pizza_earth;
    public Image window;
    public Image bg;//quickClean
    public Image wall_furniture;//quickClean
    public Image drawer_big;//quickClean
    public Image mat;//quickClean
    public Image Life_Pizza;
    public Image Pizza_Power;
    public Image left_hud;
    public Image appo_life_pizza;
    public Image appo_pizza_power;

    /**
     * Outcome codes; nothing in this class branches on them.
     */
    public static final int SUCESS=0;
    public static final int FAIL=1;

    public static boolean apo_side=true;
    /**
     * Direction of the player's power meter: 0 climbs by 5, 1 falls by 5. It flips at power_max
     * and at 0, so the meter swings back and forth while the key is held.
     */
    public static byte inc_dec;
    public static final int apo_power[]={10,20,30,40,50};

    public static byte cake_y_inc_dec;
    public static byte string_index;
    /**
     * Which phase of the duel is running; one of the *_SCREEN constants.
     */
    public static byte screen=0;
    /**
     * Sub-state of APPO_THROW_SCREEN, one of APPO_START_SCREEN 0, APPO_WAIT_ANIM 1,
     * APPO_BACK_SWING_SCREEN 2, IN_MID_SCREEN 3 and APPO_ANIM 4.
     */
    public static byte apo_state;
    /**
     * Sub-state of PLAYER_THROW_SCREEN: SCROOL 0 waits for fire, PIZZA_INCREMENT 1 charges,
     * PIZZA_ANIM_SCREEN 2 flies, PLAYER_THROW 3 pauses, PLAYER_ANIM 4 hands over to the opponent.
     */
    public static byte player_state=0;
    /**
     * -1 while a pizza is still in hand, otherwise one of the CAKE_IN_* values chosen by the
     * thrower's power; the draw code picks the flight table from it.
     */
    public static byte cake_state=-1;

    /**
     * True while a pizza is in flight; the draw code only advances a flight path while this is set
     * and pizza_animation is clear.
     */
    public static boolean throw_pizza=false;

    /**
     * Which of the three opponent spots is used this round, always 1 to 3. It selects
     * apoo_x[oppindex-1], the player's mouth-path row and the case in player_throw.
     */
    public static byte oppindex=1;
    public static final int NO_OF_SCREEN=2;
    /**
     * World width versus screen size: the camera can pan 495-240 = 255 px, which is also
     * distance[2].
     */
    public static final int TOTAL_SCREEN_WIDTH=495;
    public static final int MY_WIDTH=240;
    public static final int MY_HEIGHT=320;

    public static final int start_x=10;
    public static final int start_y=310;


    /**
     * x of the three opponent-side tables; every one is drawn each frame, whichever spot is in
     * use.
     */
    public static final int apoo_table_x[]={316,370,426};

    /**
     * One row per level, ten throws per row. Values 0, 1 and 2 set appo_power_max to 30, 40 or 49,
     * which appo_throw turns into a floor, mouth or wall landing. The level 3 row is all 1, so
     * every opponent throw there lands in the mouth.
     */
    public static final int APPO_THROW[][] ={

        {0,2,1,0,2,0,1,0,1,2},
        {0,2,1,0,1,2,1,1,0,1},
        {1,1,1,1,1,1,1,1,1,1},

        };

    /**
     * Entries 0 to 2 are hit taunts chosen at random; entry 3 is the miss text shown by TOP_PRE.
     */
    public static final String LAGA_STRING[] = {"SMACK!", "Show yer face!", "Gotcha!", "MISSED IT!"};
    /**
     * Size of one frame of the player sprite strip; cropImage shifts the strip by frame*95 px.
     */
    public static final byte PLAYER_WIDTH=95;
    public static final int PLAYER_HEIGHT=155;
    public static final byte PIZZA_WIDTH=26;

    public static final int apoo_table_y=242;
    public static final int player_table_y=240;
    public static final byte TABLE_WIDTH=52;
    public static final int hurt_sid_player_width=60;
    public static final int hurt_sid_player_height=120;

    /**
     * Top of the opponent sprite and its x for each oppindex.
     */
    public static final int apoo_y=137;
    public static final int apoo_x[]={270,329,380};

    /**
     * Values 71, 83 and 115; integer division makes INT_FACTER 255/71 = 3, 255/83 = 3 and 255/115
     * = 2.
     */
    public static final int PIZZA_MAX_X_DISTANCE[]={55+16,67+16,99+16};
    public static final int INT_FACTER[]={255/PIZZA_MAX_X_DISTANCE[0],
                                          255/PIZZA_MAX_X_DISTANCE[1],
                                          255/PIZZA_MAX_X_DISTANCE[2]};

    /**
     * Landing kinds stored in cake_state. The throw code here only assigns EARTH, MOUTH and WALL.
     */
    public static final byte CAKE_IN_EARTH=10;
    public static final byte CAKE_IN_LEGS=11;
    public static final byte CAKE_IN_CENTER=12;
    public static final byte CAKE_IN_MOUTH=13;
    public static final byte CAKE_IN_WALL=14;
    /**
     * Life counter limit; at 5 per mouth hit it takes five hits to end the game.
     */
    public static final int MAX_LIFE=25;

    /**
     * Shared static counter for many waits: the release animation, the PLAYER_THROW pause, the end
     * of each flight, the hit screen and how long taunt text stays. Several of these run in the
     * same tick, so they see each other's increments and resets.
     */
    public static int dely_counter;

    /**
     * Step of the opening pan on SCROOL_SCREEN: 0 picks the opponent and resets the round, 1 pans
     * toward the opponent, 2 pans back and starts the player's turn.
     */
    public static byte pein_index;

    /**
     * Frame of the hurt sprite on PLAYER_LAGA_SCREEN, 0 then 1.
     */
    public static byte hurt_sid_player_img_num=0;

    /**
     * Points of the player's mouth throw, one row per oppindex (13, 16 and 19 points). Each row
     * ends on a repeated point at x 328, 381 or 439, the values also held in
     * MAX_DISTANCE_PLAYER_TO_HURD_X.
     */
    public static final int [][] player_pizza_mouth_throw_x={
                                                 {56,84,113,143,165,196,218,252,274,294,311,328,328},
                                                 {56,84,113,143,165,186,206,229,252,279,301,320,341,361,381,381},
                                                 {56,84,113,143,165,186,206,229,260,282,304,327,349,375,392,410,425,439,439},
                                                };
    /**
     * y values matching player_pizza_mouth_throw_x entry for entry; the lengths must match per
     * row, because both are indexed by pizza_index.
     */
    public static final int [][] player_pizza_mouth_throw_y={
                                                 {112,105,95,87,105,108,111,118,126,131,136,138,138},
                                                 {112,105,95,87,84,81,79,80,101,107,111,118,126,134,138,138},
                                                 {112,105,95,87,84,81,79,80,84,89,94,102,104,112,119,130,136,138,138},
                                                };

    /**
     * Floor throw path, 17 points; the last point (269, 246) is also where draw_pizza_animation
     * places pizza_earth.
     */
    public static final int []  player_pizza_earth_throw_x= {
                                                    56,69,87,111,127,142,157,171,188,202,215,228,239,249,258,267,269 //counter = 17
                                                  };

    public static final int []  player_pizza_earth_throw_y= {
                                                    112,110,108,104,111,117,124,127,133,138,144,161,171,184,198,213,246 //counter = 17
                                                  };

    /**
     * Wall throw path, 17 points, ending at (460, 101), the spot draw_pizza_animation uses for
     * pizza_wale.
     */
    public static final int []  player_pizza_wall_throw_x={
                                                     56,84,113,143,165,186,206,229,262,283,306,330,356,381,409,433,460
                                                  };

    public static final int []  player_pizza_wall_throw_y=    {
                                                     112,105,95,87,84,81,79,80,75,79,80,84,85,91,98,105,101
                                                  };
/*
    appo
*/
/*
    Apo pizza mouth anim
 */
    public static final int []  appo_pizza_mouth_throw_x= {
                                                     435,410,381,354,339,324,305,286,265,244,228,209,188,165,145,127,108,90,71,55,39    ,  //counter = 21
                                                  };
    /**
     * Opponent mouth path, 21 points from x 435 down to 39, indexed together with
     * appo_pizza_mouth_throw_x by appo_pizza_index.
     */
    public static final int []  appo_pizza_mouth_throw_y= {
                                                     113,105,93,92,92,91,91,90,91,90,92,94,95,98,102,106,111,118,127,134,141  //counter = 21
                                                  };
/*
    apo pizzza earth anim
 */

    public static final int []   appo_pizza_earth_throw_x= {
                                                       435,410,387,358,329,308,288,263,240,217,193,175,153,127,109,86,71,43    //counter = 18
                                                   };
    /**
     * Opponent floor path, 18 points; its last point is where PLAYER_LAGA_SCREEN keeps drawing the
     * landed pizza.
     */
    public static final int []   appo_pizza_earth_throw_y= {
                                                       113,109,110,111,114,116,118,121,128,135,143,153,167,183,198,223,242,267    //counter = 18
                                                   };
/*
    apo pizza distroy in wall
*/
    public static final int []  appo_pizza_wall_throw_x= {
                                                      435,410,381,369,347,330,315,298,278,258,237,220,199,181,159,138,116,93,75,55,37,13,-1
                                                  };
    /**
     * Opponent wall path, 23 points ending just off the left edge at x -1; its last point is where
     * the splat stays drawn on the hit screen.
     */
    public static final int []  appo_pizza_wall_throw_y= {
                                                      113,105,93,83,79,77,72,73,71,69,64,66,65,66,66,68,68,72,75,76,81,85,82
                                                  };

    /**
     * Called each tick in IN_MID_SCREEN with the opponent's final power. Power 30 lands on the
     * floor, 40 in the mouth, 50 on the wall; for example appo_power_max 49 is reached as 45 then
     * 50, so the wall branch runs. It also pans the camera back toward 0 by steps px per tick and
     * sets start_back_ground when it arrives.
     */
    public void appo_throw(int power)
    {
        byte multiply=0;
        int steps=20;

       if(power<=30)
        {
          cake_state=CAKE_IN_EARTH;//earth
        }
        else if (power<=40)//mouth
         {

             if(cake_state!=CAKE_IN_MOUTH)
              {
            cake_state=CAKE_IN_MOUTH;
              }
          }
          else if(power<=50)
                {
            // Wall throws pan at 10, 15 or 20 px per tick by oppindex; other throws keep the
            // default 20. multiply stays 0 on every path.
            switch(oppindex)
                {
            case 1:
                multiply=0;
                steps=10;
            break;
            case 2:
                multiply=0;
                steps=15;
                break;
            case 3:
                    multiply=0;
                    steps=20;
                    break;
            }
             cake_state=CAKE_IN_WALL;//wall
                }

                    // Stops one step early and snaps to 0 so move_x never passes 0: from -145 at
                    // 20 px the values are -125 ... -25, -5, then -5 is not below -20 and the else
                    // branch sets 0. Once start_back_ground is set, every further call goes to the
                    // else branch.
                    if (move_x<-steps&&!start_back_ground)
                    {
                        move_x+=(steps+multiply);
                    }
                    else
                    {
                        start_back_ground=true;
                        move_x=0;
                     }
    }

    /**
     * Key codes: 53 is the 5 key and -5, -6 and -7 are treated as select and the two soft keys.
     * Each case checks screen, so a key does nothing outside the screens it names.
     */
    public void KeyPressed(int key)
    {
        final int GAME_KEY_SOFT1 = -6;
        final int GAME_KEY_SOFT2 = -7;
        final int GAME_KEY_FIRE  = 53;
        final int GAME_KEY_SELECT = -5;
        switch (key)
        {
            case GAME_KEY_FIRE:
            case GAME_KEY_SELECT:
                // Charging can only start while the countdown runs and the player is waiting to
                // throw, so a second press during the charge or flight is ignored.
                if (screen == PLAYER_THROW_SCREEN && player_state==SCROOL && show_timer)
                {
                    press_key_five = true;
                    player_state = PIZZA_INCREMENT;
                    dely_counter = 0;
                }
                break;
            // On the end screens the left soft key restarts: after a win it goes back to mode
            // selection, after a loss it resets and plays again in place.
            case GAME_KEY_SOFT1:
                switch (screen)
                {
                    case CONG_SCREEN:
                            show_timer=false;
                            screen=SCROOL;
                            init_all_variable();
                            show_timer=false;
                            canvas.changeGameState(gameCanvas.MODE_SELECTION_PAGE);
                            break;
                        case RETRY_SCREEN:
                            screen=SCROOL;
                            init_all_variable();
                            show_timer=false;
                            break;
                    }
            break;
            // During play the right soft key opens the pause menu; after a loss it resets and
            // leaves to mode selection.
            case GAME_KEY_SOFT2:
                switch (screen)
                {
                    case SCROOL_SCREEN:
                    case PLAYER_THROW_SCREEN:
                    case APPO_LAGA_SCREEN:
                    case APPO_THROW_SCREEN:
                    case PLAYER_LAGA_SCREEN:
                             canvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
                        break;
                        case RETRY_SCREEN:
                            screen=SCROOL;
                            init_all_variable();
                            show_timer=false;
                            canvas.changeGameState(gameCanvas.MODE_SELECTION_PAGE);
                            break;
                    }
            break;
            default:
                break;
        }
    }
    /**
     * Any key release ends charging; PIZZA_INCREMENT then stops swinging the meter and plays the
     * release frames, so the power thrown is the value at release.
     */
    public void keyReleased(int key)
    {
        if (press_key_five)
        {
            press_key_five = false;
        }

    }


    /**
     * Called every tick while the player's pizza flies, with oppindex and the power at release.
     * The power, the opponent spot and level choose the landing, then the camera pans left at a
     * speed set per branch until it passes its limit and is clamped there with end_back_ground
     * set. Example, opponent 1, level 1, power 25: mouth, 15 px per tick, so move_x goes 0, -15
     * ... -135, -150, and the next call sees -150 is not above -145 and clamps to -145.
     */
    public void player_throw(int opponent,int power)
    {
        int avrage=0;
        // Local multipal shadows the static field of the same name, so the static value is never
        // changed here.
        int multipal=0;
       switch(opponent)
        {
         
     case 1:
         
        // Below the level threshold (10, 20 or 30 for opponent 1) the pizza lands on the floor;
        // the camera pans 8 px per tick to -distance[0] = -145.
        if((power<10&&level==1)||(power<20&&level==2)||(power<30&&level==3))
        {
        
         cake_state=CAKE_IN_EARTH;
            avrage=8;
            if(move_x>-distance[0]&&!end_back_ground)
                {
            move_x-=(avrage+multipal);
                }
            else
                {
                end_back_ground=true;
                move_x=-distance[0];
                }
            }
          else if((power>=10&&power<40&&level==1)||(power>=20&&power<40&&level==2)||(power>=30&&power<40&&level==3))
           {
             
            int change=15;
           
                    multipal=change;
            // appo_img_num is cleared only on the first tick the throw becomes a mouth hit, so the
            // opponent's hurt frames start from 0.
            if (cake_state!=CAKE_IN_MOUTH)
            {
                appo_img_num=0;
            }
            cake_state=CAKE_IN_MOUTH;
           if(move_x>-distance[0]&&!end_back_ground)
                    {
                 move_x-=(avrage+multipal);
                    }
                else
                   {
                end_back_ground=true;
                move_x=-distance[0];
                }
            }
            else  if(power>=40) //wall
            {
             
            cake_state=CAKE_IN_WALL;
            int steps=15;
           if(move_x>-distance[2]&&!end_back_ground)
                     {
                 move_x-=(steps+multipal);
                    }
                    else
                    {
            end_back_ground=true;
                     move_x=-distance[2];
                    }
                }
        break;
    case 2:
           // Tests run in order, so at level 3 a power of 40 or 45 is taken by the mouth branch
           // (35 to 44) before the wall test; the wall branch gets 45 and above there.
           if((power<20&&level==1)||(power<25&&level==2)||(power<35&&level==3))
            {
                cake_state=CAKE_IN_EARTH;
           multipal=0;
          avrage=8;
          if(move_x>-distance[2]&&!end_back_ground)
                   {
                 move_x-=(avrage+multipal);
                    }
                    else//CAKE_IN_EARTH
                    {
                 end_back_ground=true;
                   move_x=-distance[2];
                    }
                    }
                  else if((power>=20&&power<40&&level==1)||(power>=25&&power<40&&level==2)||(power>=35&&power<45&&level==3))//mouth
                    {
                  int change=18;

                  multipal += change;
             cake_state=CAKE_IN_MOUTH;
                  // Mouth hits on spot 2 stop 11 px short of the full pan, at -255+11 = -244, at
                  // 0+18 = 18 px per tick.
                  if(move_x>-distance[2]+11&&!end_back_ground)
                    {
                move_x-=(avrage+multipal);
                    }
                    else
                    {
               end_back_ground=true;
                       move_x=-distance[2]+11;
               }

              }
              else if(power>=40)//wall
                  {
 
               cake_state=CAKE_IN_WALL;
                       avrage=15;
                if(move_x>-distance[2]&&!end_back_ground)
                   {
                      move_x-=(avrage+multipal);
                }
                else
                   {
                    end_back_ground=true;
                   move_x=-distance[2]   ;

                    }
                  }
       break;

    case 3:
            // Spot 3 pans at 22 px per tick for floor and wall throws and 15 for mouth throws,
            // always to -255.
            avrage=22;
       if((power<25&&level==1)||(power<30&&level==2)||(power<35&&level==3))
       {
          cake_state=CAKE_IN_EARTH;
      if(move_x>-distance[2]&&!end_back_ground)
             {
            move_x-=(avrage+multipal);
                   }
           else
          {
            end_back_ground=true;
            move_x=-distance[2];
      }
              }
     else if((power>=25&&power<40&&level==1)||(power>=30&&power<40&&level==2)||(power>=35&&power<40&&level==3))
      {
       avrage=15;

          cake_state=CAKE_IN_MOUTH;
              if(move_x>-distance[2]&&!end_back_ground)
                  {
                move_x-=(avrage+multipal);
                   }
                    else
                   {
                     end_back_ground=true;
                    move_x=-distance[2];
                        }
                 }
                   else if(power>=40)//wall
             {
                avrage=22;

                   cake_state=CAKE_IN_WALL;
               if(move_x>-distance[2]&&!end_back_ground)
                    {
                move_x-=(avrage+multipal);
             }
             else
             {
               end_back_ground=true;
                      move_x=-distance[2];
               }
            }
       break;
    }
    }

	/**
	 * Draws a landed player pizza at a fixed screen position: the last point of the floor path or
	 * of the wall path, without move_x. Nothing is drawn for a mouth hit.
	 */
	public void draw_pizza_animation(Graphics g,int aa)

	{
        int cake_min_y=0;
        try
        {
            int move_x_throw_cake=0;
            if (aa==MY_SIDE)
            {
                move_x_throw_cake=40;
            }
            else
            {
                move_x_throw_cake=0;
            }
            switch(cake_state)
            {
                case CAKE_IN_EARTH:
                    g.drawImage(pizza_earth,69+200,39+207,Graphics.TOP|Graphics.LEFT);
                break;
                case CAKE_IN_WALL:
                        g.drawImage(pizza_wale,460,101,Graphics.TOP|Graphics.LEFT);
                    break;
                    
                }
            }
            catch(Exception e)
            { e.printStackTrace(); System.out.println(" erro in pizza anim ");}
        }

    /**
     * Each tick on which dealy is true advances the opponent frame up to steps, then sets
     * player_state to PLAYER_THROW with a fresh dely_counter.
     */
    public void appo_image_cal(int steps)
    {
        if(dealy(50,5))
        {
            if(appo_img_num<steps)
            {
                appo_img_num++;
            }
            else
            {player_state=PLAYER_THROW;
                dely_counter=0;
            }
        }
    }

    /**
     * One logic tick. The life checks run first and a player loss wins a tie. The countdown then
     * runs if active, and the switch on screen moves the current phase on; the end screens have no
     * case here, because paint switches the canvas page for them.
     */
    public void all_run()
    {
        try
        {
            if       (player_life >= MAX_LIFE)
            {
                screen=RETRY_SCREEN;
            }
            else if  (appo_life >= MAX_LIFE)
            {
                screen=CONG_SCREEN;
            }
            if (show_timer)
            {
                  show_timer();
            }
            switch (screen)
            {
                case SCROOL:
                    switch (pein_index)
                    {
                        case 0:
                            // rndPositive(3) gives 0 to 2 and 0 becomes 3, so oppindex is always 1
                            // to 3.
                            oppindex= (byte) rndPositive(3);
                            if(oppindex ==0)
                            {
                               oppindex =3;
                            }
                            
                            // Per-round reset: timer, both meters, player frame and both camera
                            // flags, so the next throw starts from the player's side.
                            throw_time = 0;
                            mySecond = 0;
                            player_pizza_speed = 0;
                            appo_pizza_speed = 0;
                            plyer_img_num = PLAYER_WAIT;
                            pein_index = 1;
                            move_x=0;
                            start_back_ground=false;
                            end_back_ground=false;
                            break;
                        case 1:
                            // Pans 15 px per tick toward the opponent: 17 steps reach -255
                            // exactly, and one more tick clamps and moves to the pan-back step.
                            if (move_x>-(TOTAL_SCREEN_WIDTH-MY_WIDTH))
                            {
                                move_x-=(15);
                            }
                            else
                            {
                                pein_index=2;
                                move_x=-(TOTAL_SCREEN_WIDTH-MY_WIDTH);
                            }
                            break;
                        case 2:
                            // Pans back 15 px per tick; at 0 the player's turn begins with the
                            // countdown not yet started.
                            if (move_x<0)
                            {
                                move_x+=(15);
                            }
                            else
                            {
                                move_x=0;
                                pein_index=0;
                                screen=PLAYER_THROW_SCREEN;
                                pizza_index=0;

                                player_state=SCROOL;
                            }
                            break;
                    }
                    break;
                case PLAYER_THROW_SCREEN:
                        // The watch is hidden whenever the camera is away from the player's side.
                        if (move_x<0)
                        {
                            show_timer=false;
                        }
                        switch (player_state)
                            {
                            case SCROOL:
                                    power_max=50;
                                    player_pizza_speed = 0;
                                    appo_pizza_speed = 0;
                                // Starting the timer only once keeps throw_time from being reset
                                // every tick, which would stop the count.
                                if (!show_timer)
                                    {
                                        show_timer=true;
                                        throw_time = System.currentTimeMillis();
                                    }


                                    break;
                                case PIZZA_INCREMENT:
                                    // While the key is held, each tick moves the meter 5 toward
                                    // power_max or toward 0: from 0 it reaches 50 after 10 ticks,
                                    // flips direction on the 11th, and falls back. The counter is
                                    // cleared so the release wait starts from 0.
                                    if (press_key_five)
                                    {
                                        switch (inc_dec)
                                        {
                                            case 0:
                                                if (player_pizza_speed<power_max)
                                                {
                                                    player_pizza_speed+=5;
                                                }
                                                else
                                                {
                                                    inc_dec=1;
                                                }
                                                break;
                                            case 1:
                                                if (player_pizza_speed>0)
                                                {
                                                    player_pizza_speed-=5;
                                                }
                                                else
                                                {
                                                    inc_dec=0;
                                                }
                                                break;
                                            }
                                        stop_increment=false;
                                        dely_counter=0;
                                    }
                                    else
                                    {
                                        // After release a frame is added every third tick
                                        // (dely_counter 1, 2, 3, then reset). When frame 5 is
                                        // reached the pizza is thrown and the frame goes back to
                                        // 0.
                                        if (dely_counter<20)
                                        {
                                            dely_counter++;
                                        }
                                        else
                                        {
                                            dely_counter=0;
                                        }
                                        if (dely_counter>2)
                                        {
                                            dely_counter=0;
                                            if (plyer_img_num<=5)
                                            {
                                                plyer_img_num++;
                                            }
                                        }
                                        if (plyer_img_num>=5)
                                        {
                                            stop_increment=true;
                                            throw_pizza=true;
                                            player_state=PIZZA_ANIM_SCREEN;
                                            plyer_img_num=0;
                                        }
                                    }
                                    // Until the throw, dealy also steps the wind-up frames up to
                                    // 3, both while held and after release.
                                    if (!stop_increment)
                                        {
                                        if(dealy(50,5))
                                            {
                                        if(plyer_img_num<3)
                                                {
                                        plyer_img_num++;
                                                }
                                          }
                                        }
                                    break;
                            // The flight is only ended by draw_player_images, which sets
                            // PLAYER_THROW when the path is done and end_back_ground is true.
                            case PIZZA_ANIM_SCREEN:
                                player_throw(oppindex,player_pizza_speed);
                                break;
                            case PLAYER_THROW:
                                        // Waits three ticks (dely_counter 0, 1, 2) before handing
                                        // over to the opponent.
                                        if(dely_counter<2)
                                          {
                                              dely_counter++;
                                         }
                                        else
                                            {
                                        dely_counter=0;
                                   player_state=PLAYER_ANIM;
                                            }
                              break;
                                // Hands the round to the opponent: clears the landing and the
                                // opponent animation and stops the timer.
                                case PLAYER_ANIM:
                                    pizza_animation = false;
                                    screen = APPO_THROW_SCREEN;
                                    cake_state = -1;
                                    appo_img_num = 0;
                                    apo_state = 0;
                                    player_state = SCROOL;
                                    show_timer=false;
                                    throw_time = 0;
                                    plyer_img_num = 0;
                                    break;
                            }
                        break;
                case APPO_THROW_SCREEN:
                    switch (apo_state)
                        {
                        // Runs once per opponent throw: reads the next APPO_THROW entry for this
                        // level to set the target power, then steps appo_come_count, wrapping
                        // after column 9.
                        case APPO_START_SCREEN:
                        player_pizza_speed=0;
                            appo_pizza_speed = 0;
                            appo_img_num = 0;
                            switch (APPO_THROW[level-1][appo_come_count])
                                {
                                case 0:
                                    appo_power_max = 30;
                                    break;
                                case 1:
                                 appo_power_max = 40;
                                 break;
                                case 2:
                                 appo_power_max = 49;
                                break;
                                }                           
                                if(appo_come_count<9)
                                    {
                            appo_come_count++;
                                    }
                                    else
                                        {
                                    appo_come_count=0;
                                        }

                            apo_state = APPO_WAIT_ANIM;
                            dely_counter = 0;
                           cake_state = -1;
                                break;
                   // Plays opponent frames 0 to 4 on dealy ticks, then picks the starting point on
                   // the flight tables by spot: 4 for spot 1, 2 for spot 2 and 0 for spot 3.
                   case APPO_WAIT_ANIM:
                             if(dealy(50,5))
                             {
                              if(appo_img_num<4)
                              {
                            appo_img_num++;
                              }
                               else
                               {
                        dely_counter = 0;
                        apo_state = APPO_BACK_SWING_SCREEN;
                    switch (oppindex)
                        {
                    case 1:
                        appo_pizza_index=4;
                                         break;
                    case 2:
                        appo_pizza_index=2;
                                         break;
                    case 3:
                        appo_pizza_index=0;
                        break;
                                 }
                                   }
                                }
                                break;
                    case APPO_BACK_SWING_SCREEN:
                                    // Raises the opponent's meter 5 per tick until it reaches the
                                    // target (30, 40 or 50), then plays frames 5 and 6 and
                                    // releases the pizza.
                                    if (appo_pizza_speed<appo_power_max)
                                    {
                                        appo_pizza_speed+=5;
                                    }
                                    else
                                    {
                                        if (appo_img_num<6)
                                        {
                                            appo_img_num++;
                                        }
                                        else
                                        {
                                            appo_img_num=0;
                                            throw_pizza=true;
                                            apo_state = IN_MID_SCREEN;
                                            cake_y_inc_dec=0;
                                        }
                                    }
                                    break;
                             // appo_throw picks the landing and pans back; draw_appo_images sets
                             // APPO_ANIM once the path has ended and start_back_ground is true.
                             case IN_MID_SCREEN:
                                    appo_throw(appo_pizza_speed);

                                    break;
                             // Moves to the hit screen and keeps the landed pizza drawn there.
                             case APPO_ANIM:
                                dely_counter = 0;
                                

                                screen = PLAYER_LAGA_SCREEN;
                                throw_pizza=false;
                                pizza_animation = true;
                                break;
                        }
                    break;
                case PLAYER_LAGA_SCREEN:
                    // Shows hurt frame 1 after one tick, then waits until dely_counter passes 10
                    // before starting a new round on SCROOL_SCREEN.
                    if (hurt_sid_player_img_num<1)
                    {
                        hurt_sid_player_img_num++;
                    }
                    else
                    {
                        if (dely_counter<100)
                        {
                            dely_counter++;
                        }
                        if (dely_counter>10)
                        {
                            screen=SCROOL;
                            hurt_sid_player_img_num=0;
                            plyer_img_num=0;
                            pizza_animation=false;
                            throw_pizza=false;
                            appo_img_num=0;
                            
                        }
                    }
                    break;

                }
            }
        catch(Exception e)
            {
         e.printStackTrace();
         System.out.println(" erro in  bg_04 run wala ;");
            }
        }

        /**
         * A second is counted once (now - throw_time) reaches 1000 ms. So the ten counts before
         * RETRY_SCREEN take 10 s, while the watch shows 10-mySecond.
         */
        public void show_timer()
        {
                old_time = System.currentTimeMillis();
                if(((old_time - throw_time)/1000)>=1)
                {
                    mySecond++;
                    throw_time = System.currentTimeMillis();
                }

                // Ten counted seconds without a throw end the game as a loss.
                if (mySecond>=10)
                {
                    mySecond = 0;
                    lose_time_flag = true;
                    screen=RETRY_SCREEN;
                }
    }

    /**
     * Paints the room and HUD first, then the opponent, then what the current screen adds on top.
     * The first block has its own catch, so a failed HUD draw still lets the figures draw.
     */
    public void all_paint_images(Graphics g)
    {
    try
    {
        try
            {
        if(bg!=null)
            {
               // Draws TOTAL_SCREEN_WIDTH/width + 1 tiles so the panned room is covered; a 240 px
               // wide bg gives 495/240 + 1 = 3 tiles.
               for (int z=0; z<(TOTAL_SCREEN_WIDTH/bg.getWidth() +1); z++)
               {
                  g.drawImage(bg, z*bg.getWidth()+move_x,0,Graphics.TOP|Graphics.LEFT);
               }
            }
            g.drawImage(wall_furniture, 46+move_x,85,Graphics.TOP|Graphics.LEFT);
            g.drawImage(drawer_big, 27+move_x,147,Graphics.TOP|Graphics.LEFT);
            g.drawImage(mat, 241+move_x,206,Graphics.TOP|Graphics.LEFT);
            g.drawImage(window, 250+move_x,70,Graphics.TOP|Graphics.LEFT);
           // The life icon is drawn player_life px lower and clipped to a bottom edge that does
           // not move, so its visible height shrinks by 5 px per hit.
           g.setClip(24,7+player_life,Life_Pizza.getWidth(),Life_Pizza.getHeight()-player_life);
            g.drawImage(Life_Pizza,24,7+player_life,Graphics.TOP|Graphics.LEFT);
           g.setClip(0,0,MY_WIDTH,MY_HEIGHT);
           // The power bar shows its width minus 25 px at power 0 and its full width at 50, since
           // half the power is added.
           g.setClip(33,  7,  Pizza_Power.getWidth()-25+player_pizza_speed/2,Pizza_Power.getHeight());
           g.drawImage(Pizza_Power,33,7,Graphics.TOP | Graphics.LEFT);
           g.setClip(0,0,MY_WIDTH,MY_HEIGHT);
           g.drawImage(left_hud,4,3,Graphics.TOP|Graphics.LEFT);
           g.drawImage(ranbir_hut,6,5,Graphics.TOP|Graphics.LEFT);
           // Same sinking clip for the opponent's life icon on the right side of the HUD.
           g.setClip(240-left_hud.getWidth()+28,7+appo_life,appo_life_pizza.getWidth(),appo_life_pizza.getHeight()-appo_life);
           g.drawImage(appo_life_pizza,240-left_hud.getWidth()+28,7+appo_life,Graphics.TOP|Graphics.LEFT);
           g.setClip(0,0,MY_WIDTH,MY_HEIGHT);
           // Mirror of the player's bar: the clip starts 25 - power/2 px inside the image, so at
           // power 50 it starts at the image's left edge and the bar grows leftward.
           g.setClip(240-left_hud.getWidth()+2+25-appo_pizza_speed/2 ,  7,  appo_pizza_power.getWidth()+25-appo_pizza_speed/2,appo_pizza_power.getHeight());
           g.drawImage(appo_pizza_power,240-left_hud.getWidth()+2,7,Graphics.TOP | Graphics.LEFT);
           g.setClip(0,0,MY_WIDTH,MY_HEIGHT);
           // Draws left_hud mirrored as a whole image against the right edge.
           cropImage(g,left_hud,left_hud.getWidth(),left_hud.getHeight(),240-left_hud.getWidth(),3,0,true);
           g.drawImage(konkarna_hud,240-left_hud.getWidth()+32,5,Graphics.TOP|Graphics.LEFT);
            }
            catch(Exception e)
            {
             e.printStackTrace();
            }
        draw_appo_images(g);
            switch (screen)
            {
                // The end screens switch the canvas page from paint, so the switch repeats on
                // every frame drawn while screen stays there.
                case CONG_SCREEN:
                
                
                     canvas.changeGameState(gameCanvas.WIN_PAGE);
                break;
                 case RETRY_SCREEN:
                
                     canvas.changeGameState(gameCanvas.LOSE_PAGE);
                break;
                case SCROOL:
                        try
                        {
                        draw_player_images(g);
                        }
                        catch(Exception e)
                        {
                      System.out.println(" erro in screen 0 "+e);
                        }
                   break;
                case PLAYER_THROW_SCREEN:
                        try
                        {
                            if (show_timer)
                            {
                            g.setColor(0);
                                g.drawImage(watch, 95, 10, Graphics.TOP | Graphics.LEFT);
                                // The watch counts down from 10 to 1 while mySecond goes from 0 to
                                // 9.
                                canvas.drawDigitalTime(g, ((10-mySecond)), 100, 15, 7);
                    }
                          draw_player_images(g);
                     }
                         catch(Exception e)
                         {
                              e.printStackTrace();
                     System.out.println(" erro in  case 1 screen bg_04(g);");
                     }
                        break;
                case PLAYER_LAGA_SCREEN:
                        draw_player_images(g);
                   break;
                case APPO_THROW_SCREEN:
                    switch (apo_state)
                        {
                 // Every opponent sub-state draws the player idle; IN_MID_SCREEN shares the
                 // default path.
                 case IN_MID_SCREEN:
                 default:
                                draw_player_image(g);
                   }
                        break;

                }
            }
            catch(Exception e)
            {e.printStackTrace();System.out.println(" error in here  paint");}
        }

    /**
     * Sub-state codes for player_state and apo_state. Several share values with each other and
     * with screen codes (SCROOL, PLAYER_WAIT, APPO_START_SCREEN and MY_SIDE are all 0), so each is
     * only meaningful inside its own switch.
     */
    public static final int player_x=-20;
    public static final int player_y=120;
    static final byte PLAYER_THROW=3;
    static final byte APPO_BACK_SWING_SCREEN=2;
    static final byte PIZZA_INCREMENT=1;
    static final byte PLAYER_WAIT=0;
    static final byte APPO_WAIT_ANIM=1;
    static final byte IN_MID_SCREEN=3;
    static final byte APPO_ANIM=4;
    static final byte APPO_START_SCREEN=0;
    static final byte SCROOL=0;
    static final byte PLAYER_ANIM=4;
    static final byte PIZZA_ANIM_SCREEN=2;
    static final byte MY_SIDE =0;
    public static final String [] level_string={"Easy" , "Medium" , "HARD"};
    /**
     * Draws the player side for the current screen and, on PLAYER_THROW_SCREEN, moves the player's
     * pizza one point along its path per call and ends the throw when the path and the camera pan
     * are both finished.
     */
    public void draw_player_images(Graphics g)
        {
    switch (screen)
            {
             case SCROOL:
               draw_player_image(g);
            break;
             case PLAYER_THROW_SCREEN:
                draw_player_image(g);
                // From frame 4 on the pizza is drawn in hand at the first point of the floor path.
                if (plyer_img_num>=4)
                {
                g.drawImage(pizza_1,player_pizza_earth_throw_x[0]+move_x,player_pizza_earth_throw_y[0],Graphics.TOP|Graphics.LEFT);
                }
            	if (!pizza_animation&&throw_pizza)
				{

                  try
                        {
                    
                    if (cake_state==-1)
                    {
                        g.drawImage(pizza_1,player_pizza_earth_throw_x[0]+move_x,player_pizza_earth_throw_y[0],Graphics.TOP|Graphics.LEFT);
                    }
                       
                    switch (cake_state)
                         {
                        case CAKE_IN_EARTH:
                           // The moving pizza is drawn on every point but the last; at the last
                           // point the splat image takes its place.
                           if(pizza_index!=player_pizza_earth_throw_x.length-1) 
                    {
                            g.drawImage(pizza_2,player_pizza_earth_throw_x[pizza_index]+move_x,player_pizza_earth_throw_y[pizza_index],Graphics.TOP|Graphics.LEFT);
                    }
                                if (pizza_index<player_pizza_earth_throw_x.length-1)
                                {
                                    pizza_index++;
                                }
                                if (pizza_index==player_pizza_earth_throw_x.length-1)
                                {
                                
                                    g.drawImage(pizza_earth,player_pizza_earth_throw_x[pizza_index]+move_x,player_pizza_earth_throw_y[pizza_index],Graphics.TOP|Graphics.LEFT);
                                    // The throw ends only when dealy ticks and end_back_ground is
                                    // set, so the splat stays until the camera pan is done.
                                    if (dealy(50,5)&&end_back_ground)
                                    {
                                        end_back_ground=false;
                                        throw_pizza=false;
                                          player_state=PLAYER_THROW;
                                          dely_counter=0;
                                          pizza_index=0;
                                }
                           }
                                break;
                    case CAKE_IN_MOUTH:
                    {
                          // Mouth paths are read from the row for the current opponent spot, so
                          // oppindex must stay 1 to 3 during the flight.
                          if(pizza_index!=player_pizza_mouth_throw_x[oppindex-1].length-1)
                        {
                            g.drawImage(pizza_2,player_pizza_mouth_throw_x[oppindex-1][pizza_index]+move_x,player_pizza_mouth_throw_y[oppindex-1][pizza_index],Graphics.TOP|Graphics.LEFT);
                        }
                                if (pizza_index<player_pizza_mouth_throw_x[oppindex-1].length-1)
                                {
                                    pizza_index++;
                                }
                             if (pizza_index==player_pizza_mouth_throw_x[oppindex-1].length-1)
                        {
                            // At the end of the path, once dely_counter passes 10, a random hit
                            // taunt is chosen once and the opponent's hurt frame goes from 0 to 1,
                            // restarting the wait.
                            if (dely_counter<100)
                                 {
                                  dely_counter++;
                                           }
                                    else
                                         {
                                         dely_counter=0;
                                          }
                            if (dely_counter>10)
                             {
                                 if (!show_text)
                                 {
                                  show_text=true;
                                  string_index=(byte)rndPositive(3);
                                    }
                                     if (appo_img_num<1)
                                         {
                                        appo_img_num++;
                                            dely_counter=0;
                                       }
                                 else
                                  {

                                  // Only after the pan has finished is the hit scored: appo_life
                                  // rises by 5 and the throw ends.
                                  if (end_back_ground)
                                     {
                                       dely_counter=0;
                                     end_back_ground=false;
                                     throw_pizza=false;
                                       player_state=PLAYER_THROW;
                                       dely_counter=0;
                                       appo_img_num=0;
                                       pizza_index=0;
                                       appo_life+=5;
                                    }
                                          }
                            }
                   }
                    }
                    break;
                               case CAKE_IN_WALL:
                                if(pizza_index!=player_pizza_wall_throw_x.length-1)
                                {
                                
                                    g.drawImage(pizza_2,player_pizza_wall_throw_x[pizza_index]+move_x,player_pizza_wall_throw_y[pizza_index],Graphics.TOP|Graphics.LEFT);
                                    
                                }
                                if (pizza_index<player_pizza_wall_throw_x.length-1)
                                {
                                    pizza_index++;
                                }
                                // Wall landings end like floor landings: the splat holds until
                                // dealy ticks with end_back_ground set.
                                if (pizza_index==player_pizza_wall_throw_x.length-1)
				{
                        g.drawImage(pizza_wale,player_pizza_wall_throw_x[pizza_index]+move_x,player_pizza_wall_throw_y[pizza_index],Graphics.TOP|Graphics.LEFT);

                                    if (dealy(50,5)&&end_back_ground)
                                    {
                                       end_back_ground=false;
                                      throw_pizza=false;
                                          player_state=PLAYER_THROW;
                                          dely_counter=0;
                                          pizza_index=0;
				   }
			    	   }
                                break;
                    }
                }
                catch(Exception e)
                {
                e.printStackTrace();
               System.out.println(" error in pizza_index  index "+pizza_index);
                }
                }
            else
                {
             // With no flight running, a landed pizza is drawn at its fixed spot while
             // pizza_animation is set.
             if(pizza_animation)
                  {
         	     draw_pizza_animation(g,MY_SIDE);
                  } 

                }
                    // The taunt stays up for 20 calls of this code. It counts on the shared
                    // dely_counter, which the mouth branch above also changes in the same frame.
                    if (show_text)
                    {

                        dely_counter++;
                        if(dely_counter<=20)
                        {
                        // The bubble is centred in a 240 px screen after leaving 50 px: a 90 px
                        // bubble gives (240-90-50)/2 = 50.
                        throw_text(g,0,(MY_WIDTH-speak_place.getWidth()-50)/2,20,string_index,false);
                        }
                        else
                        {
                         show_text=false;
                         dely_counter=0;
                        }
                      
                    }
                break;
            case APPO_LAGA_SCREEN:
             draw_player_image(g);
             break;
               case APPO_THROW_SCREEN:
                 draw_player_image(g);
                 break;
                case PLAYER_LAGA_SCREEN :
                    // When the opponent's pizza hit the mouth the player is drawn with the hurt
                    // strip at frame 0 or 1, shifted 20 px right and 40 px down, with the hit
                    // taunt in a mirrored bubble for 10 calls.
                    if (cake_state==CAKE_IN_MOUTH)
                    {
                        cropImage(g,hurt_sid_player,hurt_sid_player_width,hurt_sid_player_height,player_x+move_x+20,player_y+20+20,hurt_sid_player_img_num,false);
                        if (show_text)
                        {
                          dely_counter++;
                          if (dely_counter>=10)
                          {
                              dely_counter=0;
                              show_text=false;
                          }
                            throw_text(g,TOP_POST,(MY_WIDTH-speak_place.getWidth()-50)/2,20,string_index,true);
                       }
                    }
                    else
                    {
                    cropImage(g,player_img,PLAYER_WIDTH,PLAYER_HEIGHT,player_x+move_x,player_y,PLAYER_WAIT,false);
                    }
                    g.drawImage(cake_table,player_x+22+move_x,player_table_y+5,Graphics.TOP|Graphics.LEFT);
                    for (int i=0; i<3; i++)
                    {
                        g.drawImage(pizza,24+move_x,apoo_table_y-(i*(pizza.getHeight()-11)),Graphics.TOP|Graphics.LEFT);
                    }
               if (pizza_animation)
                {
                    // Floor and wall misses keep the opponent's pizza drawn at the last point of
                    // its path, with the miss text.
                    switch (cake_state)
                    {
                        case CAKE_IN_EARTH:
                            g.drawImage(pizza_earth,appo_pizza_earth_throw_x[appo_pizza_earth_throw_x.length-1]+move_x,appo_pizza_earth_throw_y[appo_pizza_earth_throw_y.length-1],Graphics.TOP|Graphics.LEFT);
                            if (show_text)
                            {
                             dely_counter++;
                              if (dely_counter>=10)
                              {
                                dely_counter=0;
                                show_text=false;
                              }
                             throw_text(g,TOP_PRE,(MY_WIDTH-speak_place.getWidth()-50)/2,20,string_index,true);
                            }
                            break;
                        case CAKE_IN_WALL:
                                g.drawImage(pizza_wale,appo_pizza_wall_throw_x[appo_pizza_wall_throw_x.length-1]+move_x,appo_pizza_wall_throw_y[appo_pizza_wall_throw_y.length-1],Graphics.TOP|Graphics.LEFT);
                            if (show_text)
                            {
                             dely_counter++;
                              if (dely_counter>=10)
                              {
                                dely_counter=0;
                                show_text=false;
                              }
                             throw_text(g,TOP_PRE,(MY_WIDTH-speak_place.getWidth()-50)/2,20,string_index,true);
                            }

                            break;


                        }
                    }
                    break;
                }
                // 000 is an octal literal equal to 0, so the colour set is (255, 255, 0).
                g.setColor(255,255,000);

            }
    // steps a shared counter that wraps at value; true on every steps-th tick
    public boolean dealy(int value,int steps)
    {
        // Counts 0 to value and then wraps to 0.
        if(delay_counter< value)
        {
            delay_counter++;
        }
        else
        {
            delay_counter=0;

        }
        // With value 50 and steps 5, delay_counter runs 0..50, so 11 of every 51 calls return true.
        // Every caller shares delay_counter, so a call from one animation moves the phase seen by
        // all the others.
        if(delay_counter%steps==0 )
        {
            return(true);
        }
        return (false);
    }
    
     /**
      * Draws the opponent and its tables for the current screen and, on APPO_LAGA_SCREEN and
      * APPO_THROW_SCREEN, steps the opponent's pizza along its path and ends the throw.
      */
     public void draw_appo_images(Graphics g)
        {
            
            switch (screen)
            {
            case SCROOL:
                    // The opponent strip is split into seven equal frames; frame 0 is the idle
                    // pose.
                    cropImage(g,appo_img,appo_img.getWidth()/7,appo_img.getHeight(),apoo_x[oppindex-1]+move_x,apoo_y,APPO_START_SCREEN,false);
                    apoo_pizza_table(g);
            break;
                case PLAYER_THROW_SCREEN:
                // The hurt strip replaces the opponent only once the player's mouth throw has
                // reached its last point; its frame is appo_img_num, set to 1 by
                // draw_player_images.
                if (cake_state==CAKE_IN_MOUTH&&pizza_index==player_pizza_mouth_throw_x[oppindex-1].length-1)
                        {
                        cropImage(g,hurt_konkarna_appo,hurt_kokana_width,hurt_kokana_height,apoo_x[oppindex-1]+move_x,apoo_y,appo_img_num,false);
                        }
                        else
                        {
                        cropImage(g,appo_img,appo_img.getWidth()/7,appo_img.getHeight(),apoo_x[oppindex-1]+move_x,apoo_y,APPO_START_SCREEN,false);
                        }
                    apoo_pizza_table(g);
                break;
                case APPO_LAGA_SCREEN:
                case APPO_THROW_SCREEN:

                    cropImage(g,appo_img,appo_img.getWidth()/7,appo_img.getHeight(),apoo_x[oppindex-1]+move_x,apoo_y,appo_img_num,false);
                    apoo_pizza_table(g);
                    // Frames 5 and 6 hold the pizza at the starting point; the flight is only
                    // stepped after appo_img_num returns to 0.
                    if(appo_img_num>=5)
                    {
                       g.drawImage(pizza_1,appo_pizza_earth_throw_x[appo_pizza_index]+move_x,appo_pizza_earth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                    }
                    else
                    {
                        if (!pizza_animation&&throw_pizza)
                            {
                                try
                                    {
                                if (cake_state==-1)
                    {
                        g.drawImage(pizza_1,appo_pizza_earth_throw_x[appo_pizza_index]+move_x,appo_pizza_earth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                    }
                                    switch (cake_state)
                                        {
                                        case CAKE_IN_EARTH:
                                            if(appo_pizza_index!=appo_pizza_earth_throw_x.length-1)
                                                        {
                                                          g.drawImage(pizza_2,appo_pizza_earth_throw_x[appo_pizza_index]+move_x,appo_pizza_earth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                                                            }
                                            if (appo_pizza_index<appo_pizza_earth_throw_x.length-1)
                                                        {
                                                             appo_pizza_index++;
                                                             }
                                            if (appo_pizza_index==appo_pizza_earth_throw_x.length-1)
                                                {
                            g.drawImage(pizza_earth,appo_pizza_earth_throw_x[appo_pizza_index]+move_x,appo_pizza_earth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                            // At the end of the path the throw finishes once dely_counter passes
                            // 10 and start_back_ground shows the camera is back at 0.
                            if (dely_counter<20)
                            {
                                dely_counter++;
                            }
                                if (dely_counter>10&&start_back_ground)
                                    {
                             dely_counter=0;
                             start_back_ground=false;
                             
                             apo_state = APPO_ANIM;
                                throw_pizza=false;
                                player_state=PLAYER_THROW;
                                appo_pizza_index=0;
                                pizza_index=0;
                                    
                                    }

                            }
                            break;
                            case CAKE_IN_MOUTH:
                            if(appo_pizza_index!=appo_pizza_mouth_throw_x.length-1)
                                    {
                                    g.drawImage(pizza_2,appo_pizza_mouth_throw_x[appo_pizza_index]+move_x,appo_pizza_mouth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                                
                                    }
                                    if (appo_pizza_index<appo_pizza_mouth_throw_x.length-1)
                                        {
                                        appo_pizza_index++;

                                        }
                                    if (appo_pizza_index==appo_pizza_mouth_throw_x.length-1)
                                        {
                                    g.drawImage(pizza_2,appo_pizza_mouth_throw_x[appo_pizza_index]+move_x,appo_pizza_mouth_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);

                                                     if (dely_counter<30)
                                                        {
                                                        dely_counter++;
                                                        }
                            // A mouth hit finishes after only three counts once the pan is back:
                            // player_life rises by 5 and a random taunt is queued for the hit
                            // screen.
                            if (dely_counter>2&&start_back_ground)
                                {
                               start_back_ground=false;
                               apo_state = APPO_ANIM;
                               throw_pizza=false;
                               player_state=PLAYER_THROW;
                               dely_counter=0;
                               appo_pizza_index=0;
                               pizza_index=0;
                               player_life+=5;
                               show_text=true;
                               string_index=(byte)rndPositive(3);
                                    }
                                 }

                                    break;
                                case CAKE_IN_WALL:
                                if(appo_pizza_index!=appo_pizza_wall_throw_x.length-1)
                                    {
                                    g.drawImage(pizza_2,appo_pizza_wall_throw_x[appo_pizza_index]+move_x,appo_pizza_wall_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                                    }
                                    if (appo_pizza_index<appo_pizza_wall_throw_x.length-1)
                                        {
                                        appo_pizza_index++;
                                        }
                                    if (appo_pizza_index==appo_pizza_wall_throw_x.length-1)
                                        {
                                                    g.drawImage(pizza_wale,appo_pizza_wall_throw_x[appo_pizza_index]+move_x,appo_pizza_wall_throw_y[appo_pizza_index],Graphics.TOP|Graphics.LEFT);
                                                         if (dely_counter<20)
                                                            {
                                                             dely_counter++;
                                                            }
                                // Wall landings finish like floor landings.
                                if (dely_counter>10&&start_back_ground)
                                    {
                         start_back_ground=false;
                         apo_state = APPO_ANIM;
                            throw_pizza=false;
                            player_state=PLAYER_THROW;
                            dely_counter=0;
                            pizza_index=0;
                            appo_pizza_index=0;
                               }
                           }
                                    break;
                                }
                        }
                        catch(Exception e)
                                {
                               e.printStackTrace();
                             System.out.println(" error in  index pizza_indexzzzzz  "+pizza_index);
                             }
                          }
                    }
                break;
                }
        }
     
    /**
     * Draws the speech bubble, mirrored when flipped, and then the text. The apo_side parameter is
     * an int choosing TOP_POST or TOP_PRE and hides the static boolean field of the same name.
     */
    public void throw_text(Graphics g,int apo_side,int text_x,int text_y,int taunt_index,boolean flipped)
{
 try
  {
    cropImage(g,speak_place,speak_place.getWidth(),speak_place.getHeight(),text_x,text_y,0,flipped);
    g.setColor(0);

// TOP_POST shows the chosen hit taunt, using taunt_box when unflipped and taunt_box_flipped when
// flipped. TOP_PRE always shows the miss text.
switch (apo_side)
    {
    case TOP_POST:
            if(!flipped)
                {
                ra.autoText(g,LAGA_STRING[taunt_index],taunt_box[taunt_index][0],taunt_box[taunt_index][1],taunt_box[taunt_index][2],taunt_box[taunt_index][3],0,1,80);
                }
                else
                {
                ra.autoText(g,LAGA_STRING[taunt_index],taunt_box_flipped[taunt_index][0],taunt_box_flipped[taunt_index][1],taunt_box_flipped[taunt_index][2],taunt_box_flipped[taunt_index][3],0,1,80);
                }
                break;
            case TOP_PRE:
                
                 ra.autoText(g,LAGA_STRING[3],taunt_box_flipped[0][0],taunt_box_flipped[0][1],taunt_box_flipped[0][2],taunt_box_flipped[0][3],0,1,80);
                
           break;
            }
  }
  catch(Exception e)
   {
       e.printStackTrace();
       System.out.println(" error in here throw_text ");
       }
    }

    /**
     * Three opponent tables, each with three pizzas stacked upward by pizza height minus 11, so
     * each overlaps the one below by 11 px.
     */
    public void apoo_pizza_table(Graphics g)
     {

      for (int i=0; i<3; i++)
        {
            g.drawImage(cake_table,apoo_table_x[i]+move_x,apoo_table_y,Graphics.TOP|Graphics.LEFT);
            for(int j=0; j<3; j++)
            {
                g.drawImage(pizza,apoo_table_x[i]+22+move_x,apoo_table_y-3-j*(pizza.getHeight()-11),Graphics.TOP|Graphics.LEFT);

            }
        }
    }

    // draws one frame of a horizontal sprite strip, optionally mirrored
    public static void cropImage(Graphics g,  Image img, int frame_width,int frame_height,int x, int y, int frameIndex,boolean flip)
    {
        // The clip is one frame wide, and shifting the strip left by frameIndex*frame_width lines
        // that frame up with x. For example, frame 2 of a 95 px strip is drawn at x-190.
        g.setClip(x,y,frame_width,frame_height+2);
        if(!flip)
        {
            g.drawImage(img, x-frameIndex*(frame_width), y,Graphics.TOP|Graphics.LEFT);
        }
        else
        {
            // Mirroring flips the whole strip, so frame numbers would count from the other end;
            // every flipped call in this class passes the full image width and frame 0.
            DirectGraphics direct = DirectUtils.getDirectGraphics(g);

            direct.drawImage(img, x-frameIndex*(frame_width), y, Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
        }
        g.setClip(0,0,MY_WIDTH,MY_HEIGHT); // set the clipping to default
    }
    
    static final byte TOP_POST=0;
    static final byte TOP_PRE=1;
    /**
     * Values 328, 381 and 439 are the last x values of the three player mouth paths.
     */
    public static final int MAX_DISTANCE_PLAYER_TO_HURD_X[]={269,328,381,439,470};
    public static final int hurt_kokana_width=115;
    public static final int hurt_kokana_height=139;
    /**
     * Camera limits for player throws: move_x is clamped to -145, -188 or -255 (or -244 for mouth
     * hits on spot 2), and 255 is the full pan width.
     */
    public static final int distance[]={145,188,255};

    /**
     * Loads each image only while its field is null, so calling again keeps images already loaded.
     * One try covers every load, so the first failure skips all later loads and leaves those
     * fields null.
     */
    public void createAllImages()
    {
        try
        {
           if(speak_place==null)
           speak_place=Image.createImage("/pizza_war/speak_place.png");
           if(cake_table==null)
           cake_table=Image.createImage("/pizza_war/table.png");
           if(konkarna_hud==null)
           konkarna_hud=Image.createImage("/pizza_war/konkarna_hud.png");
           if(ranbir_hut==null)
            ranbir_hut=Image.createImage("/pizza_war/ranbir_hut.png");
           if(pizza==null)
           pizza=Image.createImage("/pizza_war/pizza_table_image.png");
           if(player_img==null)
            player_img=Image.createImage("/pizza_war/shoot_player.png");
           if(appo_img==null)
            appo_img =Image.createImage("/pizza_war/shoot_konkarna_appo.png");
           if(pizza_2==null)
            pizza_2=Image.createImage("/pizza_war/pizza_2.png");
           if(pizza_1==null)
            pizza_1=Image.createImage("/pizza_war/pizza_1.png");
           if(hurt_konkarna_appo==null)
           hurt_konkarna_appo=Image.createImage("/pizza_war/hurt_konkarna_appo.png");
           if(hurt_sid_player==null)
           hurt_sid_player=Image.createImage("/pizza_war/hurt_sid_player.png");
            if(pizza_earth==null)
             pizza_earth=Image.createImage("/pizza_war/pizza_earth.png");
            if(pizza_wale==null)
             pizza_wale=Image.createImage("/pizza_war/pizza_wale.png");
           
            if(window==null)
            window=Image.createImage("/quickClean/window.png");
            if(bg==null)
             bg=Image.createImage("/quickClean/bg.png");
            if(wall_furniture==null)
                wall_furniture=Image.createImage("/quickClean/wall_furniture.png");
            if(drawer_big==null)
             drawer_big=Image.createImage("/quickClean/drawer_big.png");
            if(mat==null)
             mat=Image.createImage("/quickClean/mat.png");


        if(Life_Pizza==null)
        Life_Pizza=Image.createImage("/pizza_war/Life_Pizza.png");
        if(Pizza_Power==null)
        Pizza_Power=Image.createImage("/pizza_war/Pizza_Power.png");
        if(left_hud==null)
        left_hud=Image.createImage("/pizza_war/left_hud.png");
        if(appo_life_pizza==null)
        appo_life_pizza=Image.createImage("/pizza_war/appo_life_pizza.png");
        if(appo_pizza_power==null)
        appo_pizza_power=Image.createImage("/pizza_war/appo_pizza_power.png");
          if(watch==null)
        watch=Image.createImage("/pizza_war/watch.png");

        }
        catch (Exception e)
        {
           e.printStackTrace();System.out.println(" erro in createAllImages ");
        }
    }

    /**
     * Resets the shared static game state to the start of a match: screen 0 with the opening pan,
     * opponent spot 1, lives 0 and no throw in progress. level, appo_img_num, throw_time,
     * lose_time_flag, string_index and stop_increment are left unchanged.
     */
    public static void init_all_variable()
    {
        my_side=false;
        apo_side=true;
        press_key_five=false;
        show_timer=false;
        pizza_animation=false;
        show_text=false;
        move_x=0;

        player_pizza_speed = 0;
        appo_pizza_speed = 0;
        power_max=0;
        throw_cake_max_x=0;
        dely_counter=0;
        plyer_img_num=0;
        screen=0;
        apo_state=0;
        player_state=0;
        inc_dec=0;
        cake_state=-1;
        multipal=1;
        oppindex=1;
        current_select=0;
        cake_y_inc_dec=0;
        pein_index=0;
        player_life = 0;
        appo_life = 0;
        appo_come_count=0;
        end_back_ground=false;
        pizza_index=0;
        appo_pizza_index=0;
        start_back_ground=false;
        hurt_sid_player_img_num=0;
        mySecond = 0;

        throw_pizza = false;
    }


    /**
     * Draws the player at the current frame, with release frames 4 and 5 moved 18 px right, then
     * the player's table and its stack of three pizzas.
     */
    public void draw_player_image(Graphics g)
    {

        if (plyer_img_num!=4&&plyer_img_num!=5)
        {
        cropImage(g,player_img,PLAYER_WIDTH,PLAYER_HEIGHT,player_x+move_x,player_y,plyer_img_num,false);
        }
        
        
        if (plyer_img_num==4)
            {
             cropImage(g,player_img,PLAYER_WIDTH,PLAYER_HEIGHT,player_x+move_x+18,player_y,plyer_img_num,false);
            }
            if (plyer_img_num==5)
            {
             cropImage(g,player_img,PLAYER_WIDTH,PLAYER_HEIGHT,player_x+move_x+18,player_y,plyer_img_num,false);
            }

        g.drawImage(cake_table,player_x+22+move_x,player_table_y+5,Graphics.TOP|Graphics.LEFT);
        for(int j=0; j<3; j++)
        {
         g.drawImage(pizza,24+move_x,player_table_y+2-j*(pizza.getHeight()-11),Graphics.TOP|Graphics.LEFT);
        }
       
    }
}
