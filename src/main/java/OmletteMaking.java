/*
 * Runs one two-sided cooking round as a per-frame state machine. Each frame, drawOmletteMakingGame
 * draws the scene, steps both timers in OmletteMakingRun, then runs DrawKasmira and DrawRanbir,
 * which both draw and change state. R changes state from key presses in OmeletteMakingkeyPressed;
 * K changes state on its own when its timer meets entries of the flip and hit tables. The two
 * sides share static state: both state bytes, the flip counts, waitCntr and resetCntr, so one
 * side's draw method can set the other's state. Once both sides are READY, the page switches to
 * the serve screen, where drawServeOmlette compares the averaged flip times.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class OmletteMaking {
    /**
     * Set by the constructor and static, so the last instance built decides the size for all of
     * them; cropImage and clipImage reset the clip to this full-screen rectangle after each draw.
     */
    public static int WIDTH;
    public static int HEIGHT;

    Random ran;


    /**
     * R's timer climbs to 100 and then falls back to 0 while one_timerFlagR is false; one_redR and
     * one_greenR move by 2 per tick to tint R's HUD box, and the K fields work the same way.
     */
    public static int one_timerR = 0;
    public boolean one_timerFlagR = true;
    int one_redR = 200;
    int one_greenR = 0;
    public static int one_timerK = 0;
    public boolean one_timerFlagK = true;
    int one_redK = 200;
    int one_greenK = 0;

    private static int one_LIVES = 3;


    /**
     * Each side sets its flag on reaching READY, and R's READY branch only moves on to serving
     * once both are true.
     */
    public boolean one_ReadyflagK = false;
    public boolean one_ReadyflagR = false;
    /**
     * OmletteMakingRun changes neither timer while this is false.
     */
    public boolean hidenotifyflag = true;

    /**
     * Geometry of R's HUD colour box; K's box reuses the width, height and y but takes its x from
     * WIDTH.
     */
    int one_colorBoxX = 25;
    int one_colorBoxY = 4;
    int one_colorBoxWidth = 25;
    int one_colorBoxHeight = 15;


    /**
     * Indexes into OmletteImages; loadOmletteMakingImages fills slot n from "/Omlette/n.png", so
     * each value also names its file. MAX_IMAGE is the array length, so the valid indexes are 0 to
     * 35.
     */
    public final byte
            idle_ranbir = 0,
            preparing_ranbir = 1,
            flip_ranbir = 2,
            whack_dodge_ranbir = 3,
            whack_ranbir = 4,
            idle_kasmira = 5,
            preparing_kasmira = 6,
            flip_kasmira = 7,
            whack_dodge_kasmira = 8,
            whack_kasmira = 9,
            ranbir_pan = 10,
            cooking_bg = 11,
            cooking_prep = 12,
            unusedimg = 13,
            kasmira_pan = 14,
            omlette_spr_onpan = 15,
            Gas = 16,
            Fume = 17,
            Hit_animation = 18,
            Ready_kasmira = 19,
            Ready_ranbir = 20,
            icon_kasmira = 21,
            icon_ranbir = 22,
            hud_ranbir = 23,
            omlette_flipside = 24,
            serve_hand = 25,
            serve_bg_window = 26,
            unusedimgg = 27,
            serve_koknaHappy = 28,
            serve_koknaSad = 29,
            hud_kasmira = 30,
            serve_table = 31,
            serve_bg = 32,
            hurt_kasmira = 33,
            hurt_ranbir = 34,
            Result_Slate = 35,
            MAX_IMAGE = 36;
    /**
     * Most sheets are horizontal strips of equal frames, cut out by cropImage using width divided
     * by the frame count (3, 4 or 5 depending on the sheet).
     */
    public Image[] OmletteImages;
    // ranbirstates
    public static final byte R_STATE_IDLE = 1;
    public static final byte R_STATE_PREPARING = 2;
    public static final byte R_STATE_COOKING = 3;
    public static final byte R_STATE_READY = 4;
    public static final byte R_STATE_HIT = 5;
    public static final byte R_STATE_DODGE = 6;
    public static final byte R_STATE_FLIP = 7;
    public static final byte R_STATE_HITTED = 8;
    public static final byte R_STATE_SERVE = 9;
    public static final byte K_STATE_IDLE = 1;
    public static final byte K_STATE_PREPARING = 2;
    public static final byte K_STATE_COOKING = 3;
    public static final byte K_STATE_READY = 4;
    public static final byte K_STATE_HIT = 5;
    public static final byte K_STATE_DODGE = 6;
    public static final byte K_STATE_FLIP = 7;
    public static final byte K_STATE_HITTED = 8;
    public static final byte K_STATE_SERVE = 9;
    /**
     * Both state bytes are static, so every instance shares them, and a draw method for one side
     * writes the other side's state on hits.
     */
    public static byte K_STATE = K_STATE_IDLE;
    public static byte R_STATE = R_STATE_IDLE;
    public static int Ranbir_x = 45;
    public static int Ranbir_y = 140;
    /**
     * flip_count counts R's flips and flip_countK counts K's, each from 0 to 2; at 2 the side's
     * timer stops and it goes READY. canflipnow holds K's flip trigger across frames until the
     * flip can happen.
     */
    public static int flip_count = 0;
    public static int flip_counter = 0;
    public static int flip_countK = 0;
    public static boolean canflipnow = false;
    public static boolean canflipnowRanbir = false;
    /**
     * These are timer values at which K acts. K flips at flip_ArrayK[flip_pointK]. K whacks when
     * its timer equals the current entry of the hit table for modeSelected 0, 1 or 2. Every entry
     * is below 100, so each one is reached while the timer counts up.
     */
    public static int flip_ArrayK[] = {55, 70, 95};
    public static int hit_ArrayBeginnerK[] = {40, 92};
    public static int hit_ArrayIntermediateK[] = {20, 40, 92};
    public static int hit_ArrayExpertK[] = {20, 35, 60, 92};
    /**
     * hit_indexK selects the current entry of the hit table for the selected mode and only moves
     * forward as K's timer passes entries; drawResetAll sets it back to 0.
     */
    public static int Result_indexK = 0;
    public static int hit_indexK = 0;
    public static int flip_indexK = 0;

    /**
     * Used as a wait counter by the READY, DODGE and HITTED branches of both sides; each branch
     * sets it back to 0 when its wait ends.
     */
    public static int waitCntr = 0;
    /**
     * Raised each time a timer falls back to 0. R's timer only rises while this is below 1, and a
     * first flip on either side sets it back to 0.
     */
    public static int resetCntr = 0;


    //Animation
    public int RanbirAni = 0;
    public int RanbirAnicook = 0;
    public int RanbirAniCnt = 0;
    /**
     * Counts R's whacks since the last reset; the whack that makes it exactly 2 makes K dodge
     * instead of being hurt.
     */
    public static int Hitcntr = 0;
    /**
     * Saved just before a side is forced into HITTED, and restored when that state ends.
     */
    public static byte R_prevState;
    public static byte K_prevState;
    public static byte R_prevtimer;
    public static int Kasmira_x = 132;
    public static int Kasmira_y = 138;
    public int KasmiraAni = 0;
    public int KasmiraAnicook = 0;
    public int KasmiraAniCnt = 0;

    public static gameCanvas canvas;
    /**
     * Pan positions for each side's omelette sprites; K's sprites also add small offsets to
     * omlette_onpanX_K.
     */
    int omlette_onpanX_R = 65;
    int omlette_onpanX_K = 148;
    int omlette_onpanY_RK = 235;
    /**
     * Index 0 to 2 into flip_ArrayK. Math.abs of nextInt() % 3 gives 0, 1 or 2, because the
     * remainder of a negative value lies between -2 and 0.
     */
    static int flip_pointK;
    public int hand_x = 8;

    /**
     * ResultR1 and ResultR2 hold R's timer at its first and second flip, and ResultR is their
     * average on the serve screen; the K fields match. All start at 20 after a reset.
     */
    public int ResultR = 0;
    public int ResultR1 = 0;
    public int ResultR2 = 0;

    public int ResultK = 0;
    public int ResultK1 = 0;
    public int ResultK2 = 0;


    /**
     * Horizontal offset for the tiled serve background.
     */
    public static int main_X;
    /**
     * Game key values that getGameCode writes into keycode_rakshit_global.
     */
    public static final byte UP = 2;
    public static final byte DOWN = 3;
    public static final byte LEFT = 4;
    public static final byte RIGHT = 5;
    public static final byte FIRE = 6;
    public static final byte LSK = 7;
    public static final byte RSK = 8;
    public static final byte KEY_HASH = 9;
    public static final byte KEY_STAR = 10;
    public static final byte NUM_0 = 11;
    public static final byte NUM_1 = 12;
    public static final byte NUM_2 = 13;
    public static final byte NUM_3 = 14;
    public static final byte NUM_4 = 15;
    public static final byte NUM_5 = 16;
    public static final byte NUM_6 = 17;
    public static final byte NUM_7 = 18;
    public static final byte NUM_8 = 19;
    public static final byte NUM_9 = 20;


    public static long keyStatus = 0;

    public static boolean key_press_locked = false;
    public static boolean fire_key_locked = false;
    /**
     * Holds the raw key code first, then the mapped game key once getGameCode has run.
     */
    public static int keycode_rakshit_global = 0;
    public int HitCntr = 0;
    /**
     * Set by any accepted action key and cleared only by keyReleased, so holding a key gives one
     * action per press.
     */
    boolean flipflag = false;
    rakshitautotext ra;


    /**
     * The order matters: the size statics must be set before rakshitautotext and the images are
     * set up, and drawResetAll then puts both sides at idle and the page on the game screen.
     */
    public OmletteMaking(int width, int height) {
        ran = new Random();
        WIDTH = width;
        HEIGHT = height;
        ra = new rakshitautotext(width, height);
        loadOmletteMakingImages();
        drawResetAll();

    }




    /**
     * One try block covers the whole loop, so a failing load is printed and the loop stops, and
     * that slot and every later one stay null. A slot that is already filled is kept.
     */
    public void loadOmletteMakingImages() {
        OmletteImages = new Image[MAX_IMAGE];
        int counter = 0;
        try {
            while (counter < MAX_IMAGE) {
                if (OmletteImages[counter] == null) {
                    OmletteImages[counter] = Image.createImage("/Omlette/" + counter + ".png");
                }
                counter++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" problem in Omlette creating images " + e);
        }
    }

    /**
     * Resets one round. Both results start at 20, and K gets a new flip point through flip_pointK.
     */
    public void drawResetAll() {

        // Frame and timer counters go back to 0 for both sides, so the IDLE branches see a timer
        // below 1 and draw the idle sprite.
        flip_count = 0;

        canflipnow = false;
        canflipnowRanbir = false;
        RanbirAni = 0;
        RanbirAniCnt = 0;
        RanbirAnicook = 0;
        one_timerR = 0;
        flip_count = 0;
        flip_countK = 0;
        flip_countK = 0;
        KasmiraAni = 0;
        KasmiraAnicook = 0;
        KasmiraAniCnt = 0;
        one_timerK = 0;
        ResultR = 20;
        ResultR1 = 20;
        ResultR2 = 20;
        ResultK = 20;
        ResultK1 = 20;
        ResultK1 = 20;


        hit_indexK = 0;
        flip_indexK = 0;
        waitCntr = 0;
        resetCntr = 0;
        Hitcntr = 0;

        // The HUD boxes start reddish (red 200, green 0) and turn green as the timers rise.
        one_redR = 200;
        one_greenR = 0;
        one_redK = 200;
        one_greenK = 0;
        K_STATE = K_STATE_IDLE;
        R_STATE = R_STATE_IDLE;
        // Sends the canvas back to the cooking screen if it was on the serve page.
        gameCanvas.page = gameCanvas.OMLETTE_GAME;
        one_timerFlagR = true;
        one_timerFlagK = true;
        one_ReadyflagK = false;
        one_ReadyflagR = false;

        // Same roll as at each K flip, so the first flip point is 55, 70 or 95 at random.
        flip_pointK = Math.abs(ran.nextInt() % 3);
    }


    /**
     * The background goes first so the other layers draw over it. Timers step between the HUD and
     * the characters, so the HUD shows last tick's values. K runs before R, so when K lands a
     * whack or turns READY in this frame, DrawRanbir already sees it.
     */
    public void drawOmletteMakingGame(Graphics g) {
        drawBackGround(g);
        drawHud(g);
        OmletteMakingRun();
        DrawKasmira(g);
        DrawRanbir(g);
    }

    /**
     * Prints both timers and fills each side's colour box behind its HUD art. R's colour
     * components are clamped to 0–255 first, since the MIDP setColor throws on values outside that
     * range.
     */
    private void drawHud(Graphics g) {
        //TimerR
        if (one_timerR < 10 && one_timerR > 0) {
            g.drawString("" + one_timerR, 60, 4, g.TOP | g.LEFT);
        } else {
            g.drawString("" + one_timerR, 60, 4, g.TOP | g.LEFT);
        }
        //TimerK
        if (one_timerK < 10 && one_timerK > 0) {
            g.drawString("" + one_timerK, WIDTH - 80, 4, g.TOP | g.LEFT);
        } else {
            g.drawString("" + one_timerK, WIDTH - 80, 4, g.TOP | g.LEFT);

        }
        if (one_redR <= 0) {
            one_redR = 0;
        }
        if (one_redR > 255) {
            one_redR = 255;
        }
        if (one_greenR > 255) {
            one_greenR = 255;
        }
        if (one_greenR <= 0) {
            one_greenR = 0;
        }

        //R_HUD_TIMER
        g.setColor(one_redR, one_greenR, 0);
        g.fillRect(one_colorBoxX, one_colorBoxY, one_colorBoxWidth, one_colorBoxHeight);
        g.drawImage(OmletteImages[hud_ranbir], 2, 0, 0);
        g.drawImage(OmletteImages[icon_ranbir], 2, 0, 0);

        //K_HUD_TIMER
        g.setColor(one_redK, one_greenK, 0);
        // The x works out to WIDTH - 49; for example, a 240-pixel screen puts K's box at x 191.
        g.fillRect(WIDTH - one_colorBoxWidth + 10 - 34, one_colorBoxY, one_colorBoxWidth, one_colorBoxHeight);
        g.drawImage(OmletteImages[hud_kasmira], WIDTH - 56, 0, 0);
        g.drawImage(OmletteImages[icon_kasmira], WIDTH - 23, 0, 0);

    }


    /**
     * Steps R's state machine one frame and draws the sprite for the resulting state. Several
     * branches can run in one call, since a branch may switch to a state that is checked further
     * down.
     */
    public void DrawRanbir(Graphics g) {
        //IDLE_2
        if (one_timerFlagR) {
            if (R_STATE == R_STATE_IDLE) {
                // While the timer is still 0, R idles; the first tick of OmletteMakingRun moves it
                // to PREPARING with the frame reset.
                if (one_timerR < 1) {
                    cropImage(g, OmletteImages[idle_ranbir], Ranbir_x, Ranbir_y, OmletteImages[idle_ranbir].getWidth(), OmletteImages[idle_ranbir].getHeight(), 0, false);
                } else if (one_timerR >= 1) {
                    R_STATE = R_STATE_PREPARING;
                    RanbirAni = 0;
                }
            }//PREPARING_2
            if (R_STATE == R_STATE_PREPARING) {

                // RanbirAni only advances while the timer is between 2 and 10, and it reaches 5
                // after five ticks; the next tick moves to COOKING, around timer 7. Frames 0 to 2
                // come from the three-frame preparing sheet, and frames 3 to 5 show columns 1 to 3
                // of the five-column cooking_prep sheet.
                if (one_timerR > 1 && one_timerR <= 10) {
                    if (RanbirAni < 5) {
                        RanbirAni++;
                    } else {
                        R_STATE = R_STATE_COOKING;
                    }
                }
                if (RanbirAni <= 2) {
                    cropImage(g, OmletteImages[preparing_ranbir], Ranbir_x, Ranbir_y, OmletteImages[preparing_ranbir].getWidth() / 3, OmletteImages[preparing_ranbir].getHeight(), RanbirAni, false);
                }
                if (RanbirAni > 2) {
                    cropImage(g, OmletteImages[idle_ranbir], Ranbir_x, Ranbir_y, OmletteImages[idle_ranbir].getWidth(), OmletteImages[idle_ranbir].getHeight(), 0, false);
                    cropImage(g, OmletteImages[cooking_prep], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[cooking_prep].getWidth() / 5, OmletteImages[cooking_prep].getHeight(), RanbirAni - 2, false);
                }
            }

        }


        //COOKING_2
        if (R_STATE == R_STATE_COOKING) {
            if (one_timerFlagR) {
                if (one_timerR > 5 && one_timerR < 50) {
                    RanbirAnicook = 0;
                } else if (one_timerR >= 50 && one_timerR < 100) {
                    RanbirAnicook = 1;
                }
            } else {
                if (one_timerR < 100 && one_timerR > 50) {
                    RanbirAnicook = 2;

                } else if (one_timerR <= 50 && one_timerR > 0) {
                    RanbirAnicook = 3;
                }
            }
            cropImage(g, OmletteImages[idle_ranbir], Ranbir_x, Ranbir_y, OmletteImages[idle_ranbir].getWidth(), OmletteImages[idle_ranbir].getHeight(), 0, false);

            // With flip_count at 0 the first side is shown, and at 1 the flipped side; at 2 R is
            // no longer COOKING.
            if (flip_count == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
            }
            if (flip_count == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), RanbirAnicook, false);
            }
            if (RanbirAnicook > 1) {
                cropImage(g, OmletteImages[Fume], omlette_onpanX_R, omlette_onpanY_RK - 30, OmletteImages[Fume].getWidth() / 3, OmletteImages[Fume].getHeight(), RanbirAnicook - 1, false);
            }
        }
        //FLIP
        if (R_STATE == R_STATE_FLIP) {
            if (flip_count == 1) {
                resetCntr = 0;
                one_timerR = 0;
                one_redR = 200;
                one_greenR = 0;
            } else if (flip_count == 2) {
                R_STATE = R_STATE_READY;
            }

            RanbirAniCnt++;
            // RanbirAniCnt goes from 1 to 4, cycling frames 0, 1, 2, 0, and on the fifth frame R
            // returns to COOKING with its box set to red 255, green 0.
            if (RanbirAniCnt >= 0 && RanbirAniCnt < 5) {
                if (RanbirAni < 2) {
                    RanbirAni++;
                } else {
                    RanbirAni = 0;
                }
            } else if (RanbirAniCnt >= 5) {

                R_STATE = R_STATE_COOKING;
                one_redR = 255;
                one_greenR = 0;

                RanbirAniCnt = 0;
                RanbirAni = 0;
            }
            // After the second flip the READY branch below draws R, so the flip sprite is skipped.
            if (flip_count < 2) {
                cropImage(g, OmletteImages[flip_ranbir], Ranbir_x, Ranbir_y, OmletteImages[flip_ranbir].getWidth() / 3, OmletteImages[flip_ranbir].getHeight(), RanbirAni, false);
            }
        }

        //READY
        if (R_STATE == R_STATE_READY) {

            cropImage(g, OmletteImages[Ready_ranbir], Ranbir_x - 38, Ranbir_y, OmletteImages[Ready_ranbir].getWidth(), OmletteImages[Ready_ranbir].getHeight(), 0, false);
            cropImage(g, OmletteImages[omlette_spr_onpan], Ranbir_x - 33, Ranbir_y + 75, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
            one_ReadyflagR = true;
            if (one_ReadyflagK && one_ReadyflagR) {
                if (waitCntr < 10) {
                    waitCntr++;
                } else {
                    R_STATE = R_STATE_SERVE;
                    waitCntr = 0;
                }
            }
        }
        //SERVE
        if (R_STATE == R_STATE_SERVE) {
            // Only switches gameCanvas.page; the serve screen is drawn by drawServeOmlette.
            gameCanvas.page = gameCanvas.OMLETTE_GAME_SERVE;
        }
        // R's whack plays frames 0 to 2, then R goes back to COOKING and K is forced into HITTED,
        // with its state saved in K_prevState. Example: the first whack (Hitcntr 1) hurts K, the
        // second (Hitcntr 2) makes K dodge, and a third hurts K again.
        if (R_STATE == R_STATE_HIT) {
            if (RanbirAni < 2) {
                RanbirAni++;
            } else {
                R_STATE = R_STATE_COOKING;
                K_prevState = K_STATE;
                if (Hitcntr != 2) {
                    K_STATE = K_STATE_HITTED;
                }
                if (Hitcntr == 2) {
                    K_STATE = K_STATE_DODGE;
                }
                RanbirAni = 0;
            }

            cropImage(g, OmletteImages[whack_ranbir], Ranbir_x, Ranbir_y, OmletteImages[whack_ranbir].getWidth() / 3, OmletteImages[whack_ranbir].getHeight(), RanbirAni, false);
            if (flip_count == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
            }
            if (flip_count == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), RanbirAnicook, false);
            }
            if (RanbirAnicook > 1) {
                cropImage(g, OmletteImages[Fume], omlette_onpanX_R, omlette_onpanY_RK - 30, OmletteImages[Fume].getWidth() / 3, OmletteImages[Fume].getHeight(), RanbirAnicook - 1, false);
            }
        }
        //WHACK_&_DODGE_4
        // dodge_ran_dodged
        if (R_STATE == R_STATE_DODGE) {
            RanbirAniCnt++;
            if (RanbirAniCnt < 30) {
                waitCntr++;
                if (waitCntr > 15) {
                    R_STATE = R_STATE_COOKING;
                    waitCntr = 0;
                    RanbirAniCnt = 0;
                }
            }
            g.drawImage(OmletteImages[whack_dodge_ranbir], Ranbir_x - 20, Ranbir_y, 0);
            if (flip_count == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
            }
            if (flip_count == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), RanbirAnicook, false);
            }
        }
        // R_STATE_HITTED_3
        //HURT_4_RANBIR
        if (R_STATE == R_STATE_HITTED) {
            RanbirAniCnt++;
            if (RanbirAniCnt < 30) {
                if (RanbirAni < 4) {
                    RanbirAni++;
                } else {
                    waitCntr++;
                    RanbirAniCnt = 0;
                }
                if (waitCntr > 5) {
                    R_STATE = R_prevState;
                    waitCntr = 0;

                }
                RanbirAniCnt = 0;
            }

            g.drawImage(OmletteImages[hurt_ranbir], Ranbir_x, Ranbir_y, 0);
            cropImage(g, OmletteImages[Hit_animation], Ranbir_x + 18, Ranbir_y - 5, OmletteImages[Hit_animation].getWidth() / 5, OmletteImages[Hit_animation].getHeight(), RanbirAni, false);
            if (flip_count == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
            }
            if (flip_count == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_R, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), RanbirAnicook, false);
            }
            if (RanbirAnicook > 1) {
                cropImage(g, OmletteImages[Fume], omlette_onpanX_R, omlette_onpanY_RK - 30, OmletteImages[Fume].getWidth() / 3, OmletteImages[Fume].getHeight(), RanbirAnicook - 1, false);
            }

        }
        // Draws the soft-key labels with PAUSE on the right key.
        gameCanvas.soft(g, "", "PAUSE", 0);
    }


    /**
     * Steps K's state machine and draws it, then makes K's automatic choices for the frame:
     * flipping when its timer reaches the chosen flip point, and whacking when its timer equals
     * the current hit-table entry for the selected mode.
     */
    public void DrawKasmira(Graphics g) {
        if (one_timerFlagK) {
            if (K_STATE == K_STATE_IDLE) {
                if (one_timerK < 1) {
                    g.drawImage(OmletteImages[idle_kasmira], Kasmira_x, Kasmira_y, 0);
                } else if (one_timerK >= 1) {
                    K_STATE = K_STATE_PREPARING;
                    KasmiraAni = 0;
                }
            }//PREPARING_2
            if (K_STATE == K_STATE_PREPARING) {

                // Unlike R, K's preparing frames only advance for timer values 2 to 9.
                if (one_timerK > 1 && one_timerK < 10) {
                    if (KasmiraAni < 5) {
                        KasmiraAni++;
                    } else {
                        K_STATE = K_STATE_COOKING;
                    }
                }
                if (KasmiraAni <= 2) {
                    cropImage(g, OmletteImages[preparing_kasmira], Kasmira_x, Kasmira_y, OmletteImages[preparing_kasmira].getWidth() / 3, OmletteImages[preparing_kasmira].getHeight(), KasmiraAni, false);
                }
                if (KasmiraAni > 2) {
                    g.drawImage(OmletteImages[idle_kasmira], Kasmira_x, Kasmira_y, 0);
                    cropImage(g, OmletteImages[cooking_prep], omlette_onpanX_K + 7, omlette_onpanY_RK, OmletteImages[cooking_prep].getWidth() / 5, OmletteImages[cooking_prep].getHeight(), KasmiraAni - 2, false);
                }
            }
        }


        // While rising, the column is 0 from 5 to 59, 1 from 60 to 84, and 2 from 85 to 99. While
        // falling, any positive timer gives column 3. Fume shows for columns 2 and 3.
        if (K_STATE == K_STATE_COOKING) {
            if (one_timerFlagK) {
                if (one_timerK >= 5 && one_timerK < 60) {
                    KasmiraAnicook = 0;
                } else if (one_timerK >= 60 && one_timerK < 85) {
                    KasmiraAnicook = 1;
                } else if (one_timerK >= 85 && one_timerK < 100) {
                    KasmiraAnicook = 2;
                }
            } else {
                if (one_timerK <= 100 && one_timerK > 0) {
                    KasmiraAnicook = 3;
                }
            }

            g.drawImage(OmletteImages[idle_kasmira], Kasmira_x, Kasmira_y, 0);
            if (flip_countK == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), KasmiraAnicook, false);
            }
            if (flip_countK == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), KasmiraAnicook, false);
            }
            if (KasmiraAnicook > 1) {
                cropImage(g, OmletteImages[Fume], omlette_onpanX_K + 7, omlette_onpanY_RK - 30, OmletteImages[Fume].getWidth() / 3, OmletteImages[Fume].getHeight(), KasmiraAnicook - 1, false);
            }
        }
        //FLIP
        if (K_STATE == K_STATE_FLIP) {
            if (flip_countK == 1) {
                resetCntr = 0;
                one_timerK = 0;
                one_redK = 200;
                one_greenK = 0;
            } else if (flip_countK == 2) {
                K_STATE = K_STATE_READY;
            }

            KasmiraAniCnt++;
            if (KasmiraAniCnt >= 0 && KasmiraAniCnt < 5) {
                if (KasmiraAni < 2) {
                    KasmiraAni++;
                } else {
                    KasmiraAni = 0;
                }
            } else if (KasmiraAniCnt >= 5) {

                K_STATE = K_STATE_COOKING;
                KasmiraAniCnt = 0;
                KasmiraAni = 0;
            }
            if (flip_countK < 2) {
                cropImage(g, OmletteImages[flip_kasmira], Kasmira_x, Kasmira_y, OmletteImages[flip_kasmira].getWidth() / 3, OmletteImages[flip_kasmira].getHeight(), KasmiraAni, false);
            } else {
                K_STATE = K_STATE_READY;
            }
        }

        //READY
        if (K_STATE == K_STATE_READY) {
            g.drawImage(OmletteImages[Ready_kasmira], Kasmira_x + 60, Kasmira_y, g.TOP | g.HCENTER);
            cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_K + 45, omlette_onpanY_RK - 19, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), KasmiraAnicook, false);
            one_ReadyflagK = true;
        }
        //P_ATTACK_3
        if (K_STATE == K_STATE_HIT) {
            KasmiraAniCnt++;
            if (KasmiraAniCnt < 20) {
                if (KasmiraAni < 2) {
                    KasmiraAni++;
                } else {
                    K_STATE = K_STATE_COOKING;
                    R_prevState = R_STATE;
                    R_STATE = R_STATE_HITTED;
                    RanbirAni = 0;
                    KasmiraAniCnt = 0;
                    KasmiraAni = 0;
                }
            }
            cropImage(g, OmletteImages[whack_kasmira], Kasmira_x - 60, Kasmira_y, OmletteImages[whack_kasmira].getWidth() / 3, OmletteImages[whack_kasmira].getHeight(), KasmiraAni, false);
        }
        // F_DODGE_2
        if (K_STATE == K_STATE_DODGE) {
            KasmiraAniCnt++;
            if (KasmiraAniCnt < 30) {
                waitCntr++;
                if (waitCntr > 15) {
                    K_STATE = K_STATE_COOKING;
                    waitCntr = 0;
                    KasmiraAniCnt = 0;
                }
            }
            g.drawImage(OmletteImages[whack_dodge_kasmira], Kasmira_x + 30, Kasmira_y, 0);
            if (flip_countK == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), KasmiraAnicook, false);
            }
            if (flip_countK == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), KasmiraAnicook, false);
            }
        }
        // KasmiraAniCnt is set back to 0 at the end of each frame. KasmiraAni runs frames 0 to 4
        // and then wraps, adding 1 to waitCntr on each wrap, so one count takes five frames.
        if (K_STATE == K_STATE_HITTED) {  //hurt_kasmira,Hit_animation

            KasmiraAniCnt++;
            if (KasmiraAniCnt < 30) {
                if (KasmiraAni < 4) {
                    KasmiraAni++;
                } else {
                    waitCntr++;
                    K_STATE = K_STATE_HITTED;
                    KasmiraAni = 0;
                }
            }
            // Example: with only K waiting, waitCntr passes 15 after sixteen wraps, about 80
            // frames, and K then returns to K_prevState.
            if (waitCntr > 15) {
                K_STATE = K_prevState;
                waitCntr = 0;
                RanbirAni = 0;
                KasmiraAni = 0;
                KasmiraAniCnt = 0;

            }

            g.drawImage(OmletteImages[hurt_kasmira], Kasmira_x, Kasmira_y + 2, 0);
            cropImage(g, OmletteImages[Hit_animation], Kasmira_x + 18, Kasmira_y - 5, OmletteImages[Hit_animation].getWidth() / 5, OmletteImages[Hit_animation].getHeight(), KasmiraAni, false);
            if (flip_countK == 0) {
                cropImage(g, OmletteImages[omlette_spr_onpan], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), KasmiraAnicook, false);
            }
            if (flip_countK == 1) {
                cropImage(g, OmletteImages[omlette_flipside], omlette_onpanX_K, omlette_onpanY_RK, OmletteImages[omlette_flipside].getWidth() / 4, OmletteImages[omlette_flipside].getHeight(), KasmiraAnicook, false);
            }
            KasmiraAniCnt = 0;
        }


        // canflipnow latches the trigger. A flip that is blocked while K is hurt still happens
        // once it recovers. Only two flips happen per round. The timer at each flip becomes
        // ResultK1 or ResultK2, and flip_pointK is re-rolled for the next flip point.
        if (one_timerK >= flip_ArrayK[flip_pointK] || canflipnow) {
            canflipnow = true;
            if (flip_countK < 2 && K_STATE != K_STATE_HITTED) {
                flip_countK++;
                K_STATE = K_STATE_FLIP;
                canflipnow = false;
                flip_pointK = Math.abs(ran.nextInt() % 3);
                if (flip_countK == 1) {
                    ResultK1 = one_timerK;
                }
                if (flip_countK == 2) {
                    ResultK2 = one_timerK;
                }

            }

        }

        // Records which flip_ArrayK entry the timer has passed: 1 above 70 and 2 above 95. The
        // trigger above uses flip_pointK instead.
        if (one_timerK > flip_ArrayK[1]) {
            flip_indexK = 1;
        }
        if (one_timerK > flip_ArrayK[2]) {
            flip_indexK = 2;
        }
        // A whack starts only on the exact tick the timer equals the current entry, and only while
        // R is neither dodging nor READY. Example, mode 0: at 40 K whacks, at 41 the index moves
        // to 1, and the next whack is at 92. On the way back down the timer meets 92 again.
        if (gameCanvas.modeSelected == 0) {
            if (one_timerK == hit_ArrayBeginnerK[hit_indexK] && R_STATE != R_STATE_DODGE && R_STATE != R_STATE_READY) {
                K_STATE = K_STATE_HIT;
            }
            if (one_timerK > hit_ArrayBeginnerK[hit_indexK]) {
                hit_indexK = 1;
            }

        } else if (gameCanvas.modeSelected == 1) {
            if (one_timerK == hit_ArrayIntermediateK[hit_indexK] && R_STATE != R_STATE_DODGE && R_STATE != R_STATE_READY) {
                K_STATE = K_STATE_HIT;
            }
            if (one_timerK > 20) {
                hit_indexK = 1;
            }
            if (one_timerK > 40) {
                hit_indexK = 2;
            }

        } else if (gameCanvas.modeSelected == 2) {
            if (one_timerK == hit_ArrayExpertK[hit_indexK] && R_STATE != R_STATE_DODGE && R_STATE != R_STATE_READY) {
                K_STATE = K_STATE_HIT;
            }
            if (one_timerK > 20) {
                hit_indexK = 1;
            }
            if (one_timerK > 35) {
                hit_indexK = 2;
            }
            if (one_timerK > 60) {
                hit_indexK = 3;
            }

        }


        gameCanvas.soft(g, "", "PAUSE", 0);
    }


    /**
     * Tiles 43-pixel serve_bg strips from main_X; the count is 2 + WIDTH*5/43, for example 2 +
     * 1200/43 = 29 tiles at width 240. It then compares the integer averages of each side's two
     * flip times, and the higher one picks the happy or sad sprite.
     */
    public void drawServeOmlette(Graphics g) {
        for (int i = 0; i < 2 + WIDTH * 5 / 43; i++) {
            g.drawImage(OmletteImages[serve_bg], main_X + i * 43, 0, g.TOP | g.LEFT);
        }


        cropImage(g, OmletteImages[serve_bg_window], 25, HEIGHT - 102 - 150, OmletteImages[serve_bg_window].getWidth(), OmletteImages[serve_bg_window].getHeight(), 0, false);
        cropImage(g, OmletteImages[serve_table], 0, HEIGHT - 52, OmletteImages[serve_table].getWidth(), OmletteImages[serve_table].getHeight(), 0, false);
        ResultR = (ResultR1 + ResultR2) / 2;
        ResultK = (ResultK1 + ResultK2) / 2;
        // A tie counts for R. Example: R1 60 and R2 40 average to 50; if K also averages 50,
        // ResultR becomes 51 and the happy sprite shows. The average is computed again each frame,
        // so the bump never builds up.
        if (ResultR == ResultK) {
            ResultR = ResultR + 1;
        }
        if (ResultR > ResultK) {
            cropImage(g, OmletteImages[serve_koknaHappy], WIDTH / 2 - 70, HEIGHT - 71 - 67, OmletteImages[serve_koknaHappy].getWidth(), OmletteImages[serve_koknaHappy].getHeight(), 0, false);
        } else {
            cropImage(g, OmletteImages[serve_koknaSad], WIDTH / 2 - 70, HEIGHT - 71 - 67, OmletteImages[serve_koknaSad].getWidth(), OmletteImages[serve_koknaSad].getHeight(), 0, false);

        }
        // The hand slides in 23 pixels per frame: 8, 31, 54, 77, 100, then stays at 100.
        if (hand_x <= 95) {
            hand_x = hand_x + 23;
        }
        cropImage(g, OmletteImages[serve_hand], hand_x - OmletteImages[serve_hand].getWidth(), HEIGHT - 52 - 6, OmletteImages[serve_hand].getWidth(), OmletteImages[serve_hand].getHeight(), 0, false);
        // The plated omelette reuses R's last cooking column.
        cropImage(g, OmletteImages[omlette_spr_onpan], hand_x - OmletteImages[serve_hand].getWidth() + 57, HEIGHT - 25 - 3, OmletteImages[omlette_spr_onpan].getWidth() / 4, OmletteImages[omlette_spr_onpan].getHeight(), RanbirAnicook, false);
        cropImage(g, OmletteImages[Result_Slate], 15, 10, OmletteImages[Result_Slate].getWidth(), OmletteImages[Result_Slate].getHeight(), 0, false);
        cropImage(g, OmletteImages[Result_Slate], 125, 10, OmletteImages[Result_Slate].getWidth(), OmletteImages[Result_Slate].getHeight(), 0, false);

        ra.autoText(g, " Ranbir  ", WIDTH - 210, 20, WIDTH, 1, 0, 1, 80);
        ra.autoText(g, "" + ResultR, WIDTH - 185, 40, WIDTH, 1, 0, 1, 80);

        ra.autoText(g, "kashmira  ", WIDTH - 95, 20, WIDTH, 1, 0, 1, 80);
        ra.autoText(g, "" + ResultK, WIDTH - 75, 40, WIDTH, 1, 0, 1, 80);


        gameCanvas.soft(g, "OK", "", 0);
    }


    /**
     * Reads and rewrites keycode_rakshit_global rather than its argument, so the caller must store
     * the raw code there first; a code that matches no branch stays raw.
     */
    public static void getGameCode(int keyCode) {
        // maps the raw key code to the game key constants
        if (keycode_rakshit_global == gameCanvas.key_UP) {
            keycode_rakshit_global = UP;
        } else if (keycode_rakshit_global == gameCanvas.key_DOWN) {
            keycode_rakshit_global = DOWN;
        } else if (keycode_rakshit_global == gameCanvas.key_LEFT) {
            keycode_rakshit_global = LEFT;
        } else if (keycode_rakshit_global == gameCanvas.key_RIGHT) {
            keycode_rakshit_global = RIGHT;
        } else if (keycode_rakshit_global == gameCanvas.key_RSK) {
            keycode_rakshit_global = RSK;
        } else if (keycode_rakshit_global == gameCanvas.key_SELECT) {
            keycode_rakshit_global = LSK;
        } else if (keycode_rakshit_global == gameCanvas.key_LSK) {
            keycode_rakshit_global = LSK;
        } else if (keycode_rakshit_global == gameCanvas.KEY_POUND) {
            keycode_rakshit_global = KEY_HASH;
        } else if (keycode_rakshit_global == gameCanvas.KEY_STAR) {
            keycode_rakshit_global = KEY_STAR;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM0) {
            keycode_rakshit_global = NUM_0;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM1) {
            keycode_rakshit_global = NUM_1;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM2) {
            keycode_rakshit_global = NUM_2;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM3) {
            keycode_rakshit_global = NUM_3;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM4) {
            keycode_rakshit_global = NUM_4;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM5) {
            keycode_rakshit_global = NUM_5;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM6) {
            keycode_rakshit_global = NUM_6;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM7) {
            keycode_rakshit_global = NUM_7;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM8) {
            keycode_rakshit_global = NUM_8;
        } else if (keycode_rakshit_global == gameCanvas.KEY_NUM9) {
            keycode_rakshit_global = NUM_9;
        }
    }


    /**
     * Checks the raw keycode against the canvas key codes: 4 dodges, 6 whacks and 5 flips. Each
     * action is blocked while flipflag is set, and the pause key is never blocked.
     */
    protected void OmeletteMakingkeyPressed(int keycode) {

        keycode_rakshit_global = keycode;
        getGameCode(keycode);

        //R_DODGE
        if ((keycode == gameCanvas.KEY_NUM4) && !flipflag) {
            // Dodging is refused once R is READY or while K is flipping.
            if (R_STATE != R_STATE_READY && K_STATE != K_STATE_FLIP) {
                R_STATE = R_STATE_DODGE;
                flipflag = true;
            }
        }
        //R_WHACK
        if ((keycode == gameCanvas.KEY_NUM6) && !flipflag) {
            // A whack needs K to be COOKING and R to be neither READY, PREPARING, HIT nor HITTED.
            // K's frame counters are cleared so its HITTED or DODGE animation starts fresh.
            if (R_STATE != R_STATE_READY && R_STATE != R_STATE_PREPARING && R_STATE != R_STATE_HIT && K_STATE == K_STATE_COOKING && R_STATE != R_STATE_HITTED) {
                RanbirAni = 0;
                KasmiraAni = 0;
                KasmiraAniCnt = 0;
                Hitcntr++;
                R_STATE = R_STATE_HIT;
                flipflag = true;
            }
        }
        // R_COOK
        if ((keycode == gameCanvas.KEY_NUM5) && !flipflag) {
            // R can flip only from COOKING, only while K is not mid-whack, and at most twice. The
            // timer at each flip is stored as that flip's result.
            if (R_STATE == R_STATE_COOKING) {
                if (K_STATE != K_STATE_HIT) {

                    if (flip_count < 2) {
                        if (R_STATE != R_STATE_HITTED) {
                            flip_count++;
                            if (flip_count == 1) {
                                ResultR1 = one_timerR;
                            }
                            if (flip_count == 2) {
                                ResultR2 = one_timerR;
                            }


                            R_STATE = R_STATE_FLIP;
                            flipflag = true;
                        }
                    }
                }
            }
        }
        if (keycode == gameCanvas.key_RSK) {
            gameCanvas.changeGameState(gameCanvas.PAUSE_MENU_PAGE);
        }

    }

    /**
     * Clearing flipflag lets the next key press act again.
     */
    public void keyReleased(int keyCode) {

        flipflag = false;

    }


    /**
     * Clears to black, then centres the kitchen, puts the Gas strip on the bottom edge, and places
     * the two pans 47 pixels left and 53 pixels right of centre at the top of that strip.
     */
    public void drawBackGround(Graphics g) {

        g.setColor(0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        try {
            g.drawImage(OmletteImages[cooking_bg], WIDTH / 2, 0, g.TOP | g.HCENTER);
            g.drawImage(OmletteImages[Gas], WIDTH / 2, HEIGHT - OmletteImages[Gas].getHeight(), g.TOP | g.HCENTER);
            g.drawImage(OmletteImages[ranbir_pan], WIDTH / 2 - 47, HEIGHT - OmletteImages[Gas].getHeight(), g.TOP | g.HCENTER);
            g.drawImage(OmletteImages[kasmira_pan], WIDTH / 2 + 53, HEIGHT - OmletteImages[Gas].getHeight(), g.TOP | g.HCENTER);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception in drawInterfaceBG " + e);
        }
    }

    /**
     * Draws the sw by sh region at (sx, sy) of src at (x, y) by clipping to the target and
     * shifting the image back by the source offset; 20 is TOP | LEFT.
     */
    public static void clipImage(Graphics g, int x, int y, Image src, int sx, int sy, int sw, int sh) {
        try {
            g.setClip(x, y, sw, sh);
            g.drawImage(src, x - sx, y - sy, 20);
            g.setClip(0, 0, WIDTH, HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors frame sprit_no of a horizontal strip one pixel column at a time. Destination column
     * x+i shows source column width*(sprit_no+1)-i, so the frame's right edge lands on the left.
     * Each pass draws one column from each half.
     */
    static void flipX(Graphics g, Image src, int x, int y, int sprit_no, int width, int height) {
        int half_width = width >> 1;
        for (int i = 0; i < half_width + 1; i++) {
            g.setClip(x + i, y, 1, height);
            g.drawImage(src, x + 0 + i * 2 - width * (sprit_no + 1), y, 20);
            g.setClip(x + i + half_width, y, 1, height);
            g.drawImage(src, x + 0 + (i + half_width) * 2 - width * (sprit_no + 1), y, 20);
        }
        g.setClip(0, 0, 128, 128);

    }

    /**
     * Shows frame frameNumber of a horizontal strip by clipping to w by h+2 at the target and
     * shifting the strip left by w*frameNumber. Example: w 40 and frame 2 draw at dst_x - 80. A
     * null src draws nothing.
     */
    public void cropImage(Graphics g, Image src, int dst_x, int dst_y, int w, int h, int frameNumber, boolean flipX) {
        try {
            if (src != null) {
                g.setClip(dst_x, dst_y, w, h + 2);
                if (!flipX) {
                    g.drawImage(src, dst_x - w * frameNumber, dst_y, 0);
                }
                g.setClip(0, 0, WIDTH, HEIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in cropImage " + e);

        }

    }

    /**
     * Sleeps 100 ms per call, so each timer moves at most one step per 100 ms. Each timer runs
     * from 0 up to 100 and back, turning its direction flag when it reaches either end.
     */
    public void OmletteMakingRun() {
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" xxxx " + e);
        }
        try {
            //Ranbir Timer
            if (one_timerR >= 100 && one_timerFlagR) {

                one_timerFlagR = false;
            } else if (one_timerR <= 0 && !one_timerFlagR) {

                one_timerFlagR = true;
                resetCntr++;
            }

            // R's timer only rises before any timer has come back to 0 since the last reset or
            // first flip, and it stops once R has flipped twice. Example: red 200 and green 0
            // reach 0 and 200 after 100 rising ticks.
            if (one_timerFlagR) {
                if (flip_count != 2) {
                    if (resetCntr < 1 && hidenotifyflag) {
                        one_timerR++;
                        one_redR -= 2;
                        one_greenR += 2;

                    }
                }
                if (one_redR <= 0) {
                    one_redR = 0;
                }
                if (one_greenR > 255) {
                    one_greenR = 255;
                }
            } else {

                // During the fall R's colour keeps shifting back to red even while the timer is
                // frozen.
                if (flip_count != 2) {
                    if (hidenotifyflag) {
                        one_timerR--;
                    }
                }

                one_redR += 2;

                one_greenR -= 2;

                if (one_redR <= 0) {
                    one_redR = 0;
                }
                if (one_greenR > 255) {
                    one_greenR = 255;
                }
            }

//KASMIRA

            if (one_timerK >= 100 && one_timerFlagK) {

                one_timerFlagK = false;
            } else if (one_timerK <= 0 && !one_timerFlagK) {

                resetCntr++;
                one_timerFlagK = true;
            }

            if (one_timerFlagK) {
                if (flip_countK < 2) {
                    if (hidenotifyflag) {
                        one_timerK++;
                        one_redK -= 2;
                        one_greenK += 2;

                    }
                }
                if (one_redK <= 0) {
                    one_redK = 0;
                }
                if (one_greenK > 255) {
                    one_greenK = 255;
                }
            } else {

                if (flip_countK < 2) {
                    if (hidenotifyflag) {
                        one_timerK--;

                    }
                }


                one_redK += 2;
                one_greenK -= 2;

            }


        } catch (Exception e) {
            e.printStackTrace();

            System.out.println("" + e);

        }


    }

}
