/*
 * Runs a turn-based pizza-throwing duel on a 240x320 canvas. The player charges and throws a pizza
 * at an opponent, the opponent throws back, and this repeats until one life gauge fills or the
 * player's ten-second throw timer runs out. A host calls update once per tick with a level index
 * and calls paint to draw, while handleKey and clearFire feed in the fire key. Almost all game
 * state lives in static fields that update and the paint helpers both read and write, so paint
 * also advances flight paths, ends turns and adds damage. The byte state selects the phase, and
 * scrollX shifts the whole scene so the camera can follow a pizza across a room about 495 pixels
 * wide.
 */
package unnamed;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PizzaWarScreen
{
    private GameHost game;

    /**
     * Set once a screen has been constructed. update does nothing before that, because the random
     * generator that state 0 needs is created by the constructor.
     */
    private static boolean initialized;

    /**
     * Shared generator, replaced on each constructor call and read by randomInt.
     */
    private static Random random;

    /**
     * Set when the player's ten seconds run out before a throw; reset leaves it unchanged.
     */
    static boolean timedOut;

    /**
     * Per-instance counter moved only by isFrameTick. Every call advances it, so several callers
     * in one frame share the same tick sequence.
     */
    private int frameCounter;

    /**
     * Four-value layout rows, one per message index, handed to TextRenderer.drawParagraph when the
     * bubble is drawn unmirrored.
     */
    private static int[][] textBoxes = {
            { 55, 55, 57, 4 }, { 64, 27, 57, 4 }, { 55, 55, 57, 4 }, new int[0] };

    /**
     * Layout rows for the mirrored bubble, shifted right compared with textBoxes (row 0 starts at
     * 64 instead of 55).
     */
    private static int[][] textBoxesFlipped = {
            { 64, 55, 57, 4 }, { 79, 25, 57, 4 }, { 70, 55, 57, 4 }, new int[0] };

    private Image hudImage;

    private Image hutImage;

    private Image watchImage;

    private Image speechBubbleImage;

    private Image tableImage;

    private Image pizza1Image;

    private Image pizza2Image;

    private Image pizzaTableImage;

    private Image pizzaGuyImage;

    /**
     * Sheet of player throw frames; callers draw 95-pixel-wide, 155-pixel-high frames, and
     * throwFrame 0 to 5 picks one.
     */
    private Image playerShootImage;

    /**
     * Sheet of seven equal frames: the drawn frame width is its width divided by 7, and subFrame 0
     * to 6 picks one.
     */
    private Image appoShootImage;

    /**
     * Sheet of 115-pixel frames, shown with subFrame 0 or 1 while the player's hit pizza rests at
     * the opponent.
     */
    private Image appoHurtImage;

    /**
     * Sheet of 60-pixel frames, shown in state 4 with phase as the frame index.
     */
    private Image playerHurtImage;

    private Image earthPizzaImage;

    private Image windowImage;

    private Image backgroundImage;

    private Image wallFurnitureImage;

    private Image drawerImage;

    private Image matImage;

    /**
     * Player life icon; paint hides part of it according to lifeGauge.
     */
    private Image lifePizzaImage;

    /**
     * Player power bar; paint widens its clip according to chargeLevel.
     */
    private Image pizzaPowerImage;

    private Image leftHudImage;

    /**
     * Opponent life icon, clipped by appoGauge the same way the player's icon is clipped by
     * lifeGauge.
     */
    private Image appoLifePizzaImage;

    /**
     * Opponent power bar, revealed leftward according to powerCharge.
     */
    private Image appoPizzaPowerImage;

    /**
     * Set only when the player's throw is committed. While it is false, the wind-up frames may
     * still advance on frame ticks.
     */
    private static boolean throwing;

    /**
     * Keeps the speech bubble on screen. Paint counts frameTimer while this is set and clears it
     * when the bubble's time runs out.
     */
    private static boolean showingText;

    /**
     * Set by the fire key during the player's turn and cleared by clearFire. While it is true,
     * update swings chargeLevel up and down.
     */
    private static boolean fireHeld;

    /**
     * True while the player's ten-second throw timer runs. In state 1 it drops as soon as the
     * camera leaves scrollX 0, which stops the count and hides the watch.
     */
    private static boolean roundActive;

    /**
     * Set when the opponent's throw ends. It stops flight drawing in states 1 and 3 and lets state
     * 4 show the landed pizza.
     */
    private static boolean pizzaVisible;

    /**
     * True while a pizza is in flight; paintState and paintEffects advance the flight paths only
     * while it is set.
     */
    private static boolean animating;

    /**
     * Set by update once the camera reaches the target of the player's throw. The flight in
     * paintState ends only after this is set, and paintState then clears it.
     */
    private static boolean pizzaHit = false;

    /**
     * Plays the same role for the opponent's throw: update sets it when the camera has panned back
     * to 0, and paintEffects checks and clears it at the end of the flight.
     */
    private static boolean pizzaLocked = false;

    /**
     * Scene x of the opponent's three tables, filled in by the static block.
     */
    private static int[] tableX;

    /**
     * Whole seconds of the player's current throw timer, 0 to 10; paint shows 10 minus this value.
     */
    private static int secondsElapsed;

    /**
     * 1-based level, rewritten from update's argument on every call. It selects the pizzaSequences
     * row and the charge bands of the player's throw.
     */
    private static int level = 1;

    /**
     * Camera offset added to every scene x. 0 shows the player's end, and negative values pan
     * toward the opponent, as far as -255.
     */
    private static int scrollX;

    /**
     * Player's charge, always a multiple of 5 from 0 to maxPower. It picks the throw type and
     * widens the left power bar.
     */
    private static int chargeLevel;

    /**
     * Opponent's charge, counted up by 5 toward maxShotPower. It picks the opponent's throw type
     * and widens the right power bar.
     */
    private static int powerCharge;

    /**
     * Damage taken by the player, 5 per opponent hit; at 25 or more the match is lost.
     */
    private static int lifeGauge = 0;

    /**
     * Damage dealt to the opponent, 5 per player hit; at 25 or more the match is won, unless
     * lifeGauge also reached 25 on the same tick.
     */
    private static int appoGauge;

    /**
     * Top of chargeLevel's swing, set to 50 at the start of each player turn.
     */
    private static int maxPower = 0;

    /**
     * Target of the opponent's charge, taken from pizzaSequences.
     */
    private static int maxShotPower = 0;

    /**
     * Position in the current level's pizzaSequences row; cycles 0 to 9 and wraps.
     */
    private static int shotIndex = 0;

    /**
     * One row per level of ten opponent shot codes: 0 sets maxShotPower 30, 1 sets 40 and 2 sets
     * 49. Counting up by 5, these stop at 30, 40 and 50, which map to throw types 10, 13 and 14.
     * The level 3 row therefore makes every opponent shot a type 13, the one that damages the
     * player.
     */
    private static int[][] pizzaSequences = { { 0, 2, 1, 0, 2, 0, 1, 0, 1,
            2 }, { 0, 2, 1, 0, 1, 2, 1, 1, 0, 1 }, { 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1 } };

    /**
     * Point index along the player's current flight path, advanced once per paint.
     */
    private static int animIndex = 0;

    /**
     * Point index along the opponent's current flight path; where it starts depends on difficulty.
     */
    private static int pizzaIndex = 0;

    /**
     * The first update in state 4 only moves this from 0 to 1. The value also serves as the frame
     * index of the player-hurt sprite.
     */
    private static byte phase = 0;

    /**
     * General counter shared by update and the paint helpers for waits, throw timing and bubble
     * lifetime. Many transitions reset it to 0 before a new wait begins.
     */
    private static int frameTimer;

    /**
     * Opponent sprite frame: 0 to 4 during the wind-up and up to 6 during the charge. The hurt
     * sheet uses 0 or 1.
     */
    private static byte subFrame = 0;

    /**
     * Player throw frame, 0 to 5. Frames 4 and 5 are drawn 18 pixels further right and show the
     * pizza in hand.
     */
    private static byte throwFrame;

    /**
     * Message index 0 to 2 from randomInt, chosen when a bubble is raised.
     */
    private static byte textChoice;

    /**
     * Main phase selector read by update, paint and handleKey.
     */
    public static byte state = 0;

    /**
     * Step of the opponent's turn: 0 picks the power, 1 is the wind-up, 2 the charge, 3 the
     * flight, and 4 hands over to state 4.
     */
    private static byte shotState;

    /**
     * Step of the player's turn: 0 waits for fire, 1 charges and winds up, 2 is the flight, 3 is a
     * short wait, and 4 hands over to the opponent.
     */
    private static byte subState = 0;

    /**
     * 0 while chargeLevel rises, 1 while it falls.
     */
    private static byte direction;

    /**
     * Throw outcome code, -1 before one is picked. Type 10 ends on earthPizzaImage, 13 is the hit
     * that adds 5 to a gauge, and 14 ends on pizzaGuyImage.
     */
    private static byte pizzaType = -1;

    /**
     * Value 1 to 3, drawn at the start of each round. It selects the opponent's position, the
     * player's hit path, the charge bands and the opponent's starting path index.
     */
    private static byte difficulty = 1;

    /**
     * Step of the state-0 intro: 0 sets up, 1 pans toward the opponent, and 2 pans back.
     */
    private static byte roundState;

    /**
     * Bubble texts. Indices 0 to 2 come from textChoice, and index 3 is used by paintText's
     * message 1.
     */
    private static String[] messages = { "SMACK!", "Show yer face!", "Gotcha!",
            "MISSED IT!" };

    /**
     * Scene x of the opponent for difficulty 1, 2 and 3.
     */
    private static int[] appoX = { 270, 329, 380 };

    private static int[] rangeLimits = { 71, 83, 115 };

    /**
     * Time read on the latest timed update, measured against lastSecondTime.
     */
    private static long startTime;

    /**
     * Time at which the last whole second was counted. Each new second needs 1000 ms from here, so
     * a counted second lasts 1000 ms plus up to one update interval.
     */
    private static long lastSecondTime;

    /**
     * Player flight paths for throw type 13, one row per difficulty. Each row ends by repeating
     * its last point. The final point itself is never drawn, because the opponent's hurt frame
     * shows there instead.
     */
    private static int[][] pizzaXs = {
            { 56, 84, 113, 143, 165, 196, 218, 252, 274, 294, 311, 328, 328 },
            { 56, 84, 113, 143, 165, 186, 206, 229, 252, 279, 301, 320, 341, 361,
                    381, 381 },
            { 56, 84, 113, 143, 165, 186, 206, 229, 260, 282, 304, 327, 349,
                    375, 392, 410, 425, 439, 439 } };

    /**
     * Y values matching pizzaXs point for point; each row must match its pizzaXs row in length.
     */
    private static int[][] pizzaYs = {
            { 112, 105, 95, 87, 105, 108, 111, 118, 126, 131, 136, 138, 138 },
            { 112, 105, 95, 87, 84, 81, 79, 80, 101, 107, 111, 118, 126, 134,
                    138, 138 },
            { 112, 105, 95, 87, 84, 81, 79, 80, 84, 89, 94, 102, 104, 112, 119,
                    130, 136, 138, 138 } };

    /**
     * Player path for throw type 10, read together with pizzaY: 17 points ending at 269,246, where
     * earthPizzaImage is drawn.
     */
    private static int[] pizzaX = { 56, 69, 87, 111, 127, 142, 157, 171, 188,
            202, 215, 228, 239, 249, 258, 267, 269 };

    private static int[] pizzaY = { 112, 110, 108, 104, 111, 117, 124, 127, 133,
            138, 144, 161, 171, 184, 198, 213, 246 };

    /**
     * Player path for throw type 14, read together with flyYs: 17 points ending at 460,101, where
     * pizzaGuyImage is drawn.
     */
    private static int[] flyXs = { 56, 84, 113, 143, 165, 186, 206, 229, 262,
            283, 306, 330, 356, 381, 409, 433, 460 };

    private static int[] flyYs = { 112, 105, 95, 87, 84, 81, 79, 80, 75, 79,
            80, 84, 85, 91, 98, 105, 101 };

    /**
     * Opponent path for throw type 13, running right to left: 21 points ending at 39,141 on the
     * player's side.
     */
    private static int[] shotXs = { 435, 410, 381, 354, 339, 324, 305, 286, 265,
            244, 228, 209, 188, 165, 145, 127, 108, 90, 71, 55, 39 };

    private static int[] shotYs = { 113, 105, 93, 92, 92, 91, 91, 90, 91, 90,
            92, 94, 95, 98, 102, 106, 111, 118, 127, 134, 141 };

    /**
     * Opponent path for type 10: 18 points ending at 43,267 with earthPizzaImage. It is also where
     * the pizza sits in hand during the opponent's sheet frames 5 and 6.
     */
    private static int[] throwXs = { 435, 410, 387, 358, 329, 308, 288, 263,
            240, 217, 193, 175, 153, 127, 109, 86, 71, 43 };

    private static int[] throwYs = { 113, 109, 110, 111, 114, 116, 118, 121,
            128, 135, 143, 153, 167, 183, 198, 223, 242, 267 };

    /**
     * Opponent path for type 14: 23 points ending at -1,82 with pizzaGuyImage.
     */
    private static int[] throwXsAlt = { 435, 410, 381, 369, 347, 330, 315, 298,
            278, 258, 237, 220, 199, 181, 159, 138, 116, 93, 75, 55, 37, 13,
            -1 };

    private static int[] throwYsAlt = { 113, 105, 93, 83, 79, 77, 72, 73, 71,
            69, 64, 66, 65, 66, 66, 68, 68, 72, 75, 76, 81, 85, 82 };

    /**
     * Camera targets for the player's throw, written as 155 plus an offset: 145, 188 and 255.
     * scrollX is driven to the negative of the chosen entry.
     */
    private static int[] powerThresholds = { 155 - 10, 155 + 33,
            155 + 100 };

    /**
     * Loads every image resource, then calls reset and opens update by setting initialized. One
     * try block covers all the loads, so if one throws, every load after it is skipped and those
     * fields stay null; the exception is only printed.
     */
    public PizzaWarScreen(GameHost game)
    {
        // random is static, so each new screen replaces the generator that all instances share.
        random = new Random();
        this.game = game;
        try
        {
            if (speechBubbleImage == null)
            {
                speechBubbleImage = Image.createImage("/pizza_war/speak_place.png");
            }
            if (tableImage == null)
            {
                tableImage = Image.createImage("/pizza_war/table.png");
            }
            if (hudImage == null)
            {
                hudImage = Image.createImage("/pizza_war/konkarna_hud.png");
            }
            if (hutImage == null)
            {
                hutImage = Image.createImage("/pizza_war/ranbir_hut.png");
            }
            if (pizzaTableImage == null)
            {
                pizzaTableImage = Image.createImage("/pizza_war/pizza_table_image.png");
            }

            if (playerShootImage == null)
            {
                playerShootImage = Image.createImage("/pizza_war/shoot_player.png");
            }
            if (appoShootImage == null)
            {
                appoShootImage = Image.createImage("/pizza_war/shoot_konkarna_appo.png");
            }
            if (pizza2Image == null)
            {
                pizza2Image = Image.createImage("/pizza_war/pizza_2.png");
            }
            if (pizza1Image == null)
            {
                pizza1Image = Image.createImage("/pizza_war/pizza_1.png");
            }
            if (appoHurtImage == null)
            {
                appoHurtImage = Image.createImage("/pizza_war/hurt_konkarna_appo.png");
            }
            if (playerHurtImage == null)
            {
                playerHurtImage = Image.createImage("/pizza_war/hurt_sid_player.png");
            }
            if (earthPizzaImage == null)
            {
                earthPizzaImage = Image.createImage("/pizza_war/pizza_earth.png");
            }
            if (pizzaGuyImage == null)
            {
                pizzaGuyImage = Image.createImage("/pizza_war/pizza_wale.png");
            }
            if (windowImage == null)
            {
                windowImage = Image.createImage("/quickClean/window.png");
            }
            if (backgroundImage == null)
            {
                backgroundImage = Image.createImage("/quickClean/bg.png");
            }
            if (wallFurnitureImage == null)
            {
                wallFurnitureImage = Image.createImage("/quickClean/wall_furniture.png");
            }
            if (drawerImage == null)
            {
                drawerImage = Image.createImage("/quickClean/drawer_big.png");
            }
            if (matImage == null)
            {
                matImage = Image.createImage("/quickClean/mat.png");
            }
            if (lifePizzaImage == null)
            {
                lifePizzaImage = Image.createImage("/pizza_war/Life_Pizza.png");
            }
            if (pizzaPowerImage == null)
            {
                pizzaPowerImage = Image.createImage("/pizza_war/Pizza_Power.png");
            }
            if (leftHudImage == null)
            {
                leftHudImage = Image.createImage("/pizza_war/left_hud.png");
            }
            if (appoLifePizzaImage == null)
            {
                appoLifePizzaImage = Image.createImage("/pizza_war/appo_life_pizza.png");
            }
            if (appoPizzaPowerImage == null)
            {
                appoPizzaPowerImage = Image.createImage("/pizza_war/appo_pizza_power.png");
            }
            if (watchImage == null)
            {
                watchImage = Image.createImage("/pizza_war/watch.png");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(" erro in createAllImages ");
        }
        // reset runs after the loads whether or not one failed, so a new screen starts from a
        // fresh match.
        reset();
        // Being static, this stays true for any later screen as well.
        initialized = true;
    }

    /**
     * Draws back to front: the tiled background and scenery shifted by scrollX, both HUDs at fixed
     * screen positions, paintEffects for the opponent side, then the player side for the current
     * state. The HUD drawing has its own try, so a failure there still lets the rest draw.
     */
    public final void paint(Graphics g)
    {
        try
        {
            try
            {
                if (backgroundImage != null)
                {
                    int i = 0;
                    // Tiles enough copies to cover the 495-pixel room. With a 100-pixel image, 495
                    // / 100 + 1 = 5 copies span x 0 to 499 before scrollX shifts them.
                    for (; i < 495 / backgroundImage.getWidth() + 1; i++)
                    {
                        g.drawImage(backgroundImage, i * backgroundImage.getWidth()
                                + scrollX, 0, 0);
                    }
                }
                g.drawImage(wallFurnitureImage, 46 + scrollX, 85, 0);
                g.drawImage(drawerImage, 27 + scrollX, 147, 0);
                g.drawImage(matImage, 241 + scrollX, 206, 0);
                g.drawImage(windowImage, 250 + scrollX, 70, 0);
                // The icon is drawn lowered by lifeGauge pixels, while the clip keeps its bottom
                // edge at 7 plus the icon's height. The icon therefore sinks and loses its lowest
                // rows as damage grows: at lifeGauge 10, its bottom 10 rows fall outside the clip.
                g.setClip(24, 7 + lifeGauge, lifePizzaImage.getWidth(),
                        lifePizzaImage.getHeight() - lifeGauge);
                g.drawImage(lifePizzaImage, 24, 7 + lifeGauge, 0);
                // Each clipped draw is followed by a full-screen clip; otherwise later drawImage
                // calls would be cut to the previous window.
                g.setClip(0, 0, 240, 320);
                // The clip width is the bar width minus 25 plus chargeLevel / 2. Charge 0 hides
                // the last 25 pixels, and charge 50 shows the whole bar.
                g.setClip(33, 7, pizzaPowerImage.getWidth() - 25
                        + (chargeLevel / 2), pizzaPowerImage.getHeight());
                g.drawImage(pizzaPowerImage, 33, 7, 0);
                g.setClip(0, 0, 240, 320);
                g.drawImage(leftHudImage, 4, 3, 0);
                g.drawImage(hutImage, 6, 5, 0);

                // Mirrors the life icon on the right edge for appoGauge, using the same sinking
                // clip.
                g.setClip(240 - leftHudImage.getWidth() + 28, 7 + appoGauge,
                        appoLifePizzaImage.getWidth(), appoLifePizzaImage.getHeight()
                                - appoGauge);
                g.drawImage(appoLifePizzaImage, 240 - leftHudImage.getWidth() + 28, 7
                        + appoGauge, 0);
                g.setClip(0, 0, 240, 320);
                // The opponent bar grows leftward. The clip's left edge starts 25 pixels in and
                // moves left by powerCharge / 2, reaching the bar's own x at powerCharge 50.
                g.setClip(240 - leftHudImage.getWidth() + 2 + 25 - (powerCharge / 2),
                        7, appoPizzaPowerImage.getWidth() + 25 - (powerCharge / 2),
                        appoPizzaPowerImage.getHeight());
                g.drawImage(appoPizzaPowerImage, 240 - leftHudImage.getWidth() + 2, 7, 0);
                g.setClip(0, 0, 240, 320);
                // Draws the HUD frame mirrored at the right edge through drawClipped's flip,
                // treating the whole image as one frame.
                drawClipped(g, leftHudImage, leftHudImage.getWidth(),
                        leftHudImage.getHeight(),
                        240 - leftHudImage.getWidth(), 3, 0, true);
                g.drawImage(hudImage, 240 - leftHudImage.getWidth() + 32, 5, 0);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Runs before the state switch, so the player side and the bubbles are drawn over the
            // opponent and the tables.
            paintEffects(g);

            // Negative states only forward to another GameHost state; the switch in update does
            // nothing for them.
            switch (state)
            {
            case -3:
                GameHost.setState(GameHost.STATE_DRAW_WIN);
                break;

            case -2:
                GameHost.setState(GameHost.STATE_DRAW_LOSE);
                break;

            case 0:
                try
                {
                    paintState(g);
                } catch (Exception e)
                {
                    System.out.println(" erro in screen 0 " + e);
                }
                break;

            case 1:
                try
                {
                    // The watch and countdown show only while the throw timer is running.
                    if (roundActive)
                    {
                        g.setColor(0, 0, 0);
                        g.drawImage(watchImage, 95, 10, 0);
                        // Remaining time: counts down from 10 as secondsElapsed rises.
                        GameHost.drawTimer(g, 10 - secondsElapsed, 100, 15, 7);
                    }
                    paintState(g);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.println(" erro in  case 1 screen bg_04(g);");
                }
                break;
            case 3:
                paintIdle(g);
                break;

            case 4:
                paintState(g);
                break;

            default:
                break;
            }

        } catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(" error in here  paint");
        }

    }

    /**
     * Advances one tick in this order: sets level, ends the match if a gauge is full, runs the
     * throw timer, then steps the phase that state selects. Does nothing until a screen has been
     * constructed. levelIndex must be 0 to 2, since level - 1 indexes pizzaSequences.
     */
    public final void update(int levelIndex)
    {
        level = levelIndex + 1;
        if (initialized)
            try
            {
                // The player's gauge is checked first, so if both gauges reach 25 on the same
                // tick, the match is lost.
                if (lifeGauge >= 25)
                {
                    state = -2;
                } else if (appoGauge >= 25)
                {
                    state = -3;
                }
                if (roundActive)
                {
                    startTime = System.currentTimeMillis();
                    long deltaTime = startTime - lastSecondTime;
                    // A second is counted once at least 1000 ms have passed since
                    // lastSecondTime.
                    long elapsedSeconds = deltaTime / 1000L;
                    if (elapsedSeconds >= 1L)
                    {
                        secondsElapsed++;
                        // Restarting from the current time, rather than adding 1000, lets each
                        // counted second stretch by up to one tick.
                        lastSecondTime = System.currentTimeMillis();
                    }
                    // Ten whole seconds without a throw end the match as a loss and set timedOut.
                    if (secondsElapsed >= 10)
                    {
                        secondsElapsed = 0;
                        timedOut = true;
                        state = -2;
                    }
                }
                switch (state)
                {
                case 0:
                    switch (roundState)
                    {
                    case 0:
                        // randomInt gives 0 to 2 and 0 is mapped to 3, so difficulty is always 1
                        // to 3, as the difficulty - 1 indexing elsewhere needs.
                        difficulty = (byte) randomInt(3);
                        if (difficulty == 0)
                        {
                            difficulty = 3;
                        }
                        // Per-round values are cleared here as well as in reset, because a new
                        // round starts from state 4 without calling reset.
                        lastSecondTime = 0L;
                        secondsElapsed = 0;
                        chargeLevel = 0;
                        powerCharge = 0;
                        throwFrame = 0;
                        roundState = 1;
                        scrollX = 0;
                        pizzaLocked = false;
                        pizzaHit = false;
                        break;

                    case 1:
                        // Pans 15 pixels per tick to -255, 17 moving ticks, to show the opponent;
                        // roundState 2 then pans back at the same speed.
                        if (scrollX > -255)
                        {
                            scrollX -= 15;
                        } else
                        {
                            roundState = 2;
                            scrollX = -255;
                        }
                        break;

                    case 2:
                        if (scrollX < 0)
                        {
                            scrollX += 15;
                        } else
                        {
                            // Back at 0, the player's turn begins with the flight index and turn
                            // step cleared.
                            scrollX = 0;
                            roundState = 0;
                            state = 1;
                            animIndex = 0;
                            subState = 0;
                        }
                        break;

                    default:
                        break;
                    }
                    break;

                case 1:
                    // The timer runs only while the camera rests at the player's end. Once a throw
                    // pans the camera away, roundActive drops and the watch disappears.
                    if (scrollX < 0)
                    {
                        roundActive = false;
                    }
                    int power;
                    switch (subState)
                    {
                    // Waits here until handleKey moves on; the timer starts on the first tick of
                    // the turn.
                    case 0:
                        maxPower = 50;
                        chargeLevel = 0;
                        powerCharge = 0;
                        if (!roundActive)
                        {
                            roundActive = true;
                            lastSecondTime = System.currentTimeMillis();
                        }
                        break;

                    case 1:
                        // While fire is held, chargeLevel moves 5 per tick: 0, 5, ..., 50, one
                        // tick to turn, 45, ..., 0, one tick to turn. Whenever fire is released,
                        // the value is therefore a multiple of 5 between 0 and 50.
                        if (fireHeld)
                        {
                            switch (direction)
                            {
                            case 0:
                                if (chargeLevel < maxPower)
                                {
                                    chargeLevel += 5;
                                } else
                                {
                                    direction = 1;
                                }
                                break;

                            case 1:
                                if (chargeLevel > 0)
                                {
                                    chargeLevel -= 5;
                                } else
                                {
                                    direction = 0;
                                }
                                break;
                            }
                            // Holding resets the release counter, so counting starts from 0 once
                            // fire is released.
                            throwing = false;
                            frameTimer = 0;
                        } else
                        {
                            // After release, throwFrame steps once every three ticks, when
                            // frameTimer passes 2. From frame 3 it takes about six ticks to reach
                            // frame 5 and commit the throw.
                            if (frameTimer < 20)
                            {
                                frameTimer++;
                            } else
                            {
                                frameTimer = 0;
                            }
                            if (frameTimer > 2)
                            {
                                frameTimer = 0;
                                if (throwFrame <= 5)
                                {
                                    throwFrame++;
                                }
                            }
                            // At frame 5 the throw is committed: animating starts the flight in
                            // paintState, and subState 2 starts moving the camera.
                            if (throwFrame >= 5)
                            {
                                throwing = true;
                                animating = true;
                                subState = 2;
                                throwFrame = 0;
                            }
                        }
                        // During charging, the wind-up plays frames 0 to 3, one step per
                        // isFrameTick hit.
                        if (!throwing)
                        {
                            if (isFrameTick(50, 5) && throwFrame < 3)
                            {
                                throwFrame++;
                            }
                        }
                        break;

                    // Picks the throw type from charge, difficulty and level, then pans the camera
                    // left toward that type's target each tick. When the pan reaches or passes the
                    // target, it snaps there and sets pizzaHit, which paintState needs before
                    // ending the flight. At step 15 toward -145, for example, the camera goes 0,
                    // -15, ..., -135, -150, then snaps to -145.
                    case 2:
                        byte throwDifficulty = difficulty;
                        power = chargeLevel;
                        switch (throwDifficulty)
                        {
                        // Difficulty 1, level 1: charge 0 to 5 gives type 10, 10 to 35 the hit
                        // type 13, and 40 to 50 type 14. Levels 2 and 3 raise the lower edge of
                        // the hit band to 20 and 30.
                        case 1:
                            if ((power < 10 && level == 1)
                                    || (power < 20 && level == 2)
                                    || (power < 30 && level == 3))
                            {
                                pizzaType = 10;
                                if (scrollX > -powerThresholds[0]
                                        && !pizzaHit)
                                {
                                    scrollX -= 8;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[0];
                                }
                            } else if (((power >= 10 && power < 40)
                                    && level == 1)
                                    || ((power >= 20 && power < 40)
                                            && level == 2)
                                    || ((power >= 30 && power < 40)
                                            && level == 3))
                            {
                                // subFrame is zeroed only on the first tick of a hit, so the
                                // opponent's hurt frames start at 0.
                                if (pizzaType != 13)
                                {
                                    subFrame = 0;
                                }
                                pizzaType = 13;
                                if (scrollX > -powerThresholds[0]
                                        && !pizzaHit)
                                {
                                    scrollX -= 15;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[0];
                                }
                            } else if (power >= 40)
                            {
                                pizzaType = 14;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 15;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            }
                            break;

                        // Difficulty 2: the short band reaches 15, 20 or 30 by level. At level 3
                        // the hit band includes 40, because this branch is tested before power >=
                        // 40.
                        case 2:
                            if ((power < 20 && level == 1)
                                    || (power < 25 && level == 2)
                                    || (power < 35 && level == 3))
                            {
                                pizzaType = 10;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 8;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            } else if (((power >= 20 && power < 40)
                                    && level == 1)
                                    || ((power >= 25 && power < 40)
                                            && level == 2)
                                    || ((power >= 35 && power < 45)
                                            && level == 3))
                            {
                                pizzaType = 13;
                                // The hit target stops 11 pixels short, at -244 instead of -255.
                                int pixel = powerThresholds[2] - 11;
                                if (scrollX > -pixel
                                        && !pizzaHit)
                                {
                                    scrollX -= 18;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2] + 11;
                                }
                            } else if (power >= 40)
                            {
                                pizzaType = 14;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 15;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            }
                            break;

                        // Difficulty 3 pans fastest, 22 pixels per tick for types 10 and 14. At
                        // level 1 the hit band is 25 to 35.
                        case 3:
                            if ((power < 25 && level == 1)
                                    || (power < 30 && level == 2)
                                    || (power < 35 && level == 3))
                            {
                                pizzaType = 10;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 22;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            } else if (((power >= 25 && power < 40)
                                    && level == 1)
                                    || ((power >= 30 && power < 40)
                                            && level == 2)
                                    || ((power >= 35 && power < 40)
                                            && level == 3))
                            {
                                pizzaType = 13;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 15;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            } else if (power >= 40)
                            {
                                pizzaType = 14;
                                if (scrollX > -powerThresholds[2]
                                        && !pizzaHit)
                                {
                                    scrollX -= 22;
                                } else
                                {
                                    pizzaHit = true;
                                    scrollX = -powerThresholds[2];
                                }
                            }
                            break;
                        }
                        break;

                    // Pauses three ticks after the flight before handing over.
                    case 3:
                        if (frameTimer < 2)
                        {
                            frameTimer++;
                        } else
                        {
                            frameTimer = 0;
                            subState = 4;
                        }
                        break;

                    // Hands the turn to the opponent (state 3) and clears the player's turn
                    // values. shotState 0 makes the opponent pick a new shot.
                    case 4:
                        pizzaVisible = false;
                        state = 3;
                        pizzaType = -1;
                        subFrame = 0;
                        shotState = 0;
                        subState = 0;
                        roundActive = false;
                        lastSecondTime = 0L;
                        throwFrame = 0;
                        break;

                    default:
                        break;
                    }
                    break;

                case 3:
                    switch (shotState)
                    {
                    case 0:
                        chargeLevel = 0;
                        powerCharge = 0;
                        subFrame = 0;
                        // The shot code for this level and position sets the charge target. For
                        // example, code 2 gives 49, and counting by 5 from 0 stops at 50, which
                        // makes a type 14 shot.
                        switch (pizzaSequences[(level - 1)][shotIndex])
                        {
                        case 0:
                            maxShotPower = 30;
                            break;

                        case 1:
                            maxShotPower = 40;
                            break;

                        case 2:
                            maxShotPower = 49;
                            break;
                        }

                        // Runs 0 to 9 and wraps, matching the ten entries in each row.
                        if (shotIndex < 9)
                        {
                            shotIndex += 1;
                        } else
                        {
                            shotIndex = 0;
                        }
                        shotState = 1;
                        frameTimer = 0;
                        pizzaType = -1;
                        break;

                    case 1:
                        // Wind-up: subFrame climbs from 0 to 4, one step per isFrameTick hit,
                        // before the charge starts.
                        if (isFrameTick(50, 5))
                        {
                            if (subFrame < 4)
                            {
                                subFrame += 1;
                            } else
                            {
                                frameTimer = 0;
                                shotState = 2;
                                // The flight starts partway along the path at the nearer opponent
                                // positions: index 4 for difficulty 1 (appoX 270), 2 for
                                // difficulty 2, and 0 for difficulty 3.
                                switch (difficulty)
                                {
                                case 1:
                                    pizzaIndex = 4;
                                    break;
                                case 2:
                                    pizzaIndex = 2;
                                    break;
                                case 3:
                                    pizzaIndex = 0;
                                    break;
                                }
                            }
                        }
                        break;

                    case 2:
                        // Charges by 5 per tick, then plays sheet frames 5 and 6, where
                        // paintEffects shows the pizza in hand, before the flight begins.
                        if (powerCharge < maxShotPower)
                        {
                            powerCharge += 5;
                        } else
                        {
                            if (subFrame < 6)
                            {
                                subFrame += 1;
                            } else
                            {
                                subFrame = 0;
                                animating = true;
                                shotState = 3;
                            }
                        }
                        break;

                    case 3:
                        // Maps powerCharge to a type: 30 or less gives 10, 40 or less gives 13,
                        // and otherwise 14. It then pans the camera right toward 0. Only type 14
                        // uses a difficulty-based step; the others move 20 per tick.
                        power = powerCharge;
                        int steps = 20;
                        if (power <= 30)
                        {
                            pizzaType = 10;
                        } else if (power <= 40)
                        {
                            if (pizzaType != 13)
                            {
                                pizzaType = 13;
                            }
                        } else if (power <= 50)
                        {
                            switch (difficulty)
                            {
                            case 1:
                                steps = 10;
                                break;
                            case 2:
                                steps = 15;
                                break;
                            case 3:
                                steps = 20;
                                break;
                            }
                            pizzaType = 14;
                        }
                        // Snaps to 0 and sets pizzaLocked once another step would pass 0. From
                        // -255 at 20 per tick, that happens after 12 steps, at -15.
                        if (scrollX < -steps && !pizzaLocked)
                        {
                            scrollX += steps;
                        } else
                        {
                            pizzaLocked = true;
                            scrollX = 0;
                        }
                        break;

                    // Ends the opponent's turn; pizzaVisible keeps the landed pizza on screen
                    // during state 4.
                    case 4:
                        frameTimer = 0;
                        state = 4;
                        animating = false;
                        pizzaVisible = true;
                        break;

                    default:
                        break;
                    }
                    break;

                case 4:
                    // The first tick here only advances phase, which paint uses as the hurt frame,
                    // so frame 0 shows for one tick and frame 1 after that.
                    if (phase <= 0)
                    {
                        phase += 1;
                        return;
                    }
                    // Once frameTimer passes 10, the next round begins with a new intro pan. While
                    // a bubble shows, paint also advances and resets frameTimer here, so the pause
                    // length depends on both.
                    if (frameTimer < 100)
                    {
                        frameTimer += 1;
                    }
                    if (frameTimer > 10)
                    {
                        state = 0;
                        phase = 0;
                        throwFrame = 0;
                        pizzaVisible = false;
                        animating = false;
                        subFrame = 0;
                    }
                    break;

                default:
                    break;
                }
                return;
            } catch (Exception e)
            {
                e.printStackTrace();
                System.out.println(" erro in  bg_04 run wala ;");
            }
    }

    /**
     * Yields 0, 1 or 2: the absolute value of a random int's remainder mod 3. It needs random, so
     * a screen must have been constructed first.
     */
    private static int randomInt(int maxExclusive)
    {
        return Math.abs(random.nextInt() % 3);
    }

    /**
     * Acts on raw key codes. -7 and -6 act on the end states or pause the game, and -5 or the 5
     * key starts a charge.
     */
    public final void handleKey(int key)
    {
        switch (key)
        {
        // In state -2 this key resets and switches GameHost to state 18. In the play states it
        // switches to state 53 without resetting.
        case -7:
            switch (state)
            {
            case -3:
                break;
            case -2:
                state = 0;
                roundActive = false;
                reset();
                GameHost.setState(GameHost.STATE_MODE_SELECTION);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                GameHost.setState(GameHost.STATE_PAUSE);
                break;
            }
            break;

        // On the win state, resets and moves GameHost to mode selection. On the lose state, resets
        // the match to state 0 without calling GameHost.setState.
        case -6:
            switch (state)
            {
            case -3:
                roundActive = false;
                state = 0;
                reset();
                roundActive = false;
                GameHost.setState(GameHost.STATE_MODE_SELECTION);
                break;
            case -2:
                state = 0;
                reset();
                roundActive = false;
                break;
            }
            break;

        case -5:
        case Canvas.KEY_NUM5:
            // Fire counts only in the player's waiting step after the timer has started, so each
            // turn takes one press; clearFire ends the charge.
            if (state == 1 && subState == 0 && roundActive)
            {
                fireHeld = true;
                subState = 1;
                frameTimer = 0;
            }
            break;
        }
    }

    /**
     * Ends charging; update then sees the release and finishes the throw. Being static, it can be
     * called without the instance.
     */
    public static void clearFire()
    {
        if (fireHeld)
        {
            fireHeld = false;
        }
    }

    /**
     * Draws the player side for the current state. In state 1 it also advances the player's flight
     * by one point per call and ends the flight, so flight speed follows the paint rate rather
     * than the update rate.
     */
    private void paintState(Graphics g)
    {
        int i;
        switch (state)
        {
        case 0:
            paintIdle(g);
            break;

        case 1:
            paintIdle(g);
            // Frames 4 and 5 show the pizza in the player's hand at the path's first point.
            if (throwFrame >= 4)
            {
                g
                        .drawImage(pizza1Image, pizzaX[0] + scrollX, pizzaY[0], 0);
            }
            if (!pizzaVisible)
            {
                if (animating)
                {
                    try
                    {
                        // Between the commit and the first subState 2 tick, pizzaType is still -1,
                        // so the pizza stays in hand.
                        if (pizzaType == -1)
                        {
                            g.drawImage(pizza1Image, pizzaX[0] + scrollX,
                                    pizzaY[0], 0);
                        }
                        switch (pizzaType)
                        {
                        // Type 10 flies the 17 points of pizzaX, one per paint, taking 16 paints
                        // to reach the end, where earthPizzaImage replaces the flying pizza. The
                        // turn ends on a later tick once update has set pizzaHit, meaning the
                        // camera has reached its target.
                        case 10:
                            if (animIndex != pizzaX.length - 1)
                            {
                                g.drawImage(pizza2Image,
                                        pizzaX[animIndex]
                                                + scrollX,
                                        pizzaY[animIndex], 0);
                            }
                            if (animIndex < pizzaX.length - 1)
                            {
                                animIndex += 1;
                            }
                            if (animIndex == pizzaX.length - 1)
                            {
                                g.drawImage(earthPizzaImage,
                                        pizzaX[animIndex]
                                                + scrollX,
                                        pizzaY[animIndex], 0);
                                if (isFrameTick(50, 5))
                                {
                                    if (pizzaHit)
                                    {
                                        pizzaHit = false;
                                        animating = false;
                                        subState = 3;
                                        frameTimer = 0;
                                        animIndex = 0;
                                    }
                                }
                            }
                            break;

                        // Type 13 follows the difficulty's pizzaXs row. At the end of the row the
                        // pizza is not drawn and paintEffects shows the opponent's hurt frame.
                        // After a wait the bubble rises and subFrame moves to hurt frame 1, and a
                        // second wait with pizzaHit set ends the turn and adds 5 to appoGauge.
                        case 13:
                            if (animIndex != pizzaXs[(difficulty - 1)].length - 1)
                            {
                                g.drawImage(
                                        pizza2Image,
                                        pizzaXs[(difficulty - 1)][animIndex]
                                                + scrollX,
                                        pizzaYs[(difficulty - 1)][animIndex], 0);
                            }
                            if (animIndex < pizzaXs[(difficulty - 1)].length - 1)
                            {
                                animIndex += 1;
                            }
                            if (animIndex == pizzaXs[(difficulty - 1)].length - 1)
                            {
                                // The bubble block at the end of this case also advances
                                // frameTimer, and resets it after 20, while showingText is set, so
                                // both waits share one counter.
                                if (frameTimer < 100)
                                {
                                    frameTimer += 1;
                                } else
                                {
                                    frameTimer = 0;
                                }
                                if (frameTimer > 10)
                                {
                                    if (!showingText)
                                    {
                                        showingText = true;
                                        textChoice = (byte) randomInt(3);
                                    }
                                    // The first pass only moves to hurt frame 1 and restarts the
                                    // wait; the second pass completes the hit once pizzaHit is
                                    // set.
                                    if (subFrame <= 0)
                                    {
                                        subFrame += 1;
                                        frameTimer = 0;
                                    } else
                                    {
                                        if (pizzaHit)
                                        {
                                            frameTimer = 0;
                                            pizzaHit = false;
                                            animating = false;
                                            subState = 3;
                                            frameTimer = 0;
                                            subFrame = 0;
                                            animIndex = 0;
                                            appoGauge += 5;
                                        }
                                    }
                                }
                            }
                            break;

                        // Type 14 follows flyXs and ends on pizzaGuyImage at 460,101; it finishes
                        // the same way type 10 does.
                        case 14:
                            if (animIndex != flyXs.length - 1)
                            {
                                g.drawImage(pizza2Image,
                                        flyXs[animIndex]
                                                + scrollX,
                                        flyYs[animIndex], 0);
                            }
                            if (animIndex < flyXs.length - 1)
                            {
                                animIndex += 1;
                            }
                            if (animIndex == flyXs.length - 1)
                            {
                                g.drawImage(pizzaGuyImage,
                                        flyXs[animIndex]
                                                + scrollX,
                                        flyYs[animIndex], 0);
                                if (isFrameTick(50, 5))
                                {
                                    if (pizzaHit)
                                    {
                                        pizzaHit = false;
                                        animating = false;
                                        subState = 3;
                                        frameTimer = 0;
                                        animIndex = 0;
                                    }
                                }
                            }
                            break;
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        System.out.println(" error in pizza_index  index "
                                + animIndex);
                    }
                }
            } else
            {
                // With pizzaVisible set, the flight does not advance; a landed 10 or 14 is drawn
                // at its final point without scrollX.
                i = 0;
                Graphics pizzaGraphics = g;
                PizzaWarScreen screen = this;
                try
                {
                    switch (pizzaType)
                    {
                    case 10:
                        pizzaGraphics.drawImage(screen.earthPizzaImage, 269, 246, i);
                        break;

                    case 14:
                        pizzaGraphics.drawImage(screen.pizzaGuyImage, 460, 101, i);
                        break;
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    System.out.println(" erro in pizza anim ");
                }
            }
            // The bubble stays for 20 counts of frameTimer, then clears itself and zeroes the
            // shared counter.
            if (showingText)
            {
                frameTimer += 1;
                if (frameTimer <= 20)
                {
                    // (240 - bubble width - 50) / 2 places the bubble 25 pixels left of centre;
                    // for a 120-pixel bubble that is x 35.
                    paintText(g, 0, (240 - speechBubbleImage.getWidth() - 50) / 2, 20,
                            textChoice, false);
                } else
                {
                    showingText = false;
                    frameTimer = 0;
                }
            }
            break;

        case 2:
        case 3:
            paintIdle(g);
            break;

        // Shows the result of the opponent's throw: the player's hurt frame after a hit, otherwise
        // throw frame 0, plus the landed pizza for types 10 and 14.
        case 4:
            switch (pizzaType)
            {
            case 13:
                // The x works out to scrollX, 20 pixels right of the usual throwing position;
                // phase selects hurt frame 0 or 1.
                drawClipped(g, playerHurtImage, 60, 120, -20 + scrollX + 20,
                        160, phase, false);
                if (showingText)
                {
                    frameTimer += 1;
                    // Here the bubble lasts 10 counts instead of 20.
                    if (frameTimer >= 10)
                    {
                        frameTimer = 0;
                        showingText = false;
                    }
                    paintText(g, 0, (240 - speechBubbleImage.getWidth() - 50) / 2, 20,
                            textChoice, true);
                }
                break;

            default:
                drawClipped(g, playerShootImage, 95, 155, -20 + scrollX, 120, 0,
                        false);
            }
            g.drawImage(tableImage, 2 + scrollX, 245, 0);
            for (int j = 0; j < 3; j++)
            {
                g.drawImage(pizzaTableImage, 24 + scrollX,
                        242 - j * (pizzaTableImage.getHeight() - 11), 0);
            }
            if (pizzaVisible)
            {
                switch (pizzaType)
                {
                case 10:
                    g.drawImage(earthPizzaImage,
                            throwXs[throwXs.length - 1] + scrollX,
                            throwYs[throwYs.length - 1], 0);
                    if (showingText)
                    {
                        frameTimer += 1;
                        if (frameTimer >= 10)
                        {
                            frameTimer = 0;
                            showingText = false;
                        }
                        paintText(g, 1, (240 - speechBubbleImage.getWidth() - 50) / 2,
                                20, textChoice, true);
                    }
                    break;

                case 14:
                    g.drawImage(pizzaGuyImage,
                            throwXsAlt[throwXsAlt.length - 1] + scrollX,
                            throwYsAlt[throwYsAlt.length - 1], 0);
                    if (showingText)
                    {
                        frameTimer += 1;
                        if (frameTimer >= 10)
                        {
                            frameTimer = 0;
                            showingText = false;
                        }
                        paintText(g, 1, (240 - speechBubbleImage.getWidth() - 50) / 2,
                                20, textChoice, true);
                    }
                    break;
                }
            }
            break;
        }

        g.setColor(255, 255, 0);
    }

    /**
     * Moves frameCounter from 1 up to 50, then back to 0, and reports a tick when the new value is
     * a multiple of 5. Ticks fall at 5, 10, ..., 50 and 0, so they come every 5 calls, except that
     * 50 and 0 fire back to back.
     */
    private boolean isFrameTick(int maxCount, int ticksPerFrame)
    {
        if (frameCounter < 50)
        {
            frameCounter += 1;
        } else
        {
            frameCounter = 0;
        }
        if (frameCounter % 5 == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Draws the opponent and the tables. In state 3 it also advances the opponent's flight by one
     * point per call and finishes the turn at the end of the path.
     */
    private void paintEffects(Graphics g)
    {
        switch (state)
        {
        case 0:
            drawClipped(g, appoShootImage,
                    appoShootImage.getWidth() / 7, appoShootImage.getHeight(),
                    appoX[difficulty - 1] + scrollX, 137, 0, false);
            paintTable(g);
            break;

        case 2:
        case 3:
            drawClipped(g, appoShootImage,
                    appoShootImage.getWidth() / 7, appoShootImage.getHeight(),
                    appoX[difficulty - 1] + scrollX, 137, subFrame, false);
            paintTable(g);
            // Sheet frames 5 and 6 hold the pizza at the path point where the flight will start.
            if (subFrame >= 5)
            {
                g.drawImage(pizza1Image, throwXs[pizzaIndex]
                        + scrollX, throwYs[pizzaIndex], 0);
            } else if (!pizzaVisible)
            {
                if (animating)
                {
                    try
                    {
                        if (pizzaType == -1)
                        {
                            g.drawImage(pizza1Image,
                                    throwXs[pizzaIndex] + scrollX,
                                    throwYs[pizzaIndex], 0);
                        }
                        switch (pizzaType)
                        {
                        // Type 10 ends with earthPizzaImage at 43,267. Once frameTimer passes 10
                        // there and update has set pizzaLocked, the turn ends through shotState 4.
                        case 10:
                            if (pizzaIndex != throwXs.length - 1)
                            {
                                g.drawImage(pizza2Image, throwXs[pizzaIndex]
                                        + scrollX, throwYs[pizzaIndex], 0);
                            }
                            if (pizzaIndex < throwXs.length - 1)
                            {
                                pizzaIndex += 1;
                            }
                            if (pizzaIndex == throwXs.length - 1)
                            {
                                g.drawImage(earthPizzaImage,
                                        throwXs[pizzaIndex]
                                                + scrollX, throwYs[pizzaIndex], 0);
                                if (frameTimer < 20)
                                {
                                    frameTimer += 1;
                                }
                                if (frameTimer > 10)
                                {
                                    if (pizzaLocked)
                                    {
                                        pizzaLocked = false;
                                        shotState = 4;
                                        animating = false;
                                        subState = 3;
                                        pizzaIndex = 0;
                                        animIndex = 0;
                                        frameTimer = 0;
                                    }
                                }
                            }
                            break;

                        // Type 13 is the opponent's hit. Once frameTimer passes 2 at the path end
                        // and pizzaLocked is set, it adds 5 to lifeGauge and raises a bubble with
                        // a random message.
                        case 13:
                            if (pizzaIndex != shotXs.length - 1)
                            {
                                g.drawImage(pizza2Image, shotXs[pizzaIndex]
                                        + scrollX, shotYs[pizzaIndex], 0);
                            }
                            if (pizzaIndex < shotXs.length - 1)
                            {
                                pizzaIndex += 1;
                            }
                            if (pizzaIndex == shotXs.length - 1)
                            {
                                g.drawImage(pizza2Image, shotXs[pizzaIndex]
                                        + scrollX, shotYs[pizzaIndex], 0);
                                if (frameTimer < 30)
                                {
                                    frameTimer += 1;
                                }
                                if (frameTimer > 2)
                                {
                                    if (pizzaLocked)
                                    {
                                        pizzaLocked = false;
                                        shotState = 4;
                                        animating = false;
                                        subState = 3;
                                        frameTimer = 0;
                                        pizzaIndex = 0;
                                        animIndex = 0;
                                        lifeGauge += 5;
                                        showingText = true;
                                        textChoice = (byte) randomInt(3);
                                    }
                                }
                            }
                            break;

                        // Type 14 ends on pizzaGuyImage at -1,82 and finishes the same way type 10
                        // does.
                        case 14:
                            if (pizzaIndex != throwXsAlt.length - 1)
                            {
                                g
                                        .drawImage(pizza2Image,
                                                throwXsAlt[pizzaIndex]
                                                        + scrollX,
                                                throwYsAlt[pizzaIndex], 0);
                            }
                            if (pizzaIndex < throwXsAlt.length - 1)
                            {
                                pizzaIndex += 1;
                            }
                            if (pizzaIndex == throwXsAlt.length - 1)
                            {
                                g.drawImage(pizzaGuyImage,
                                        throwXsAlt[pizzaIndex]
                                                + scrollX,
                                        throwYsAlt[pizzaIndex], 0);
                                if (frameTimer < 20)
                                {
                                    frameTimer += 1;
                                }
                                if (frameTimer > 10)
                                {
                                    if (pizzaLocked)
                                    {
                                        pizzaLocked = false;
                                        shotState = 4;
                                        animating = false;
                                        subState = 3;
                                        frameTimer = 0;
                                        animIndex = 0;
                                        pizzaIndex = 0;
                                    }
                                }
                            }
                            break;
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        System.out.println(" error in  index pizza_indexzzzzz  "
                                + animIndex);
                    }
                }
            }
            break;

        // While the player's type 13 pizza sits at the end of its path, the opponent shows its
        // hurt sheet at frame subFrame; otherwise it shows frame 0 of the throw sheet.
        case 1:
            if (pizzaType == 13 && animIndex == pizzaXs[(difficulty - 1)].length - 1)
            {
                drawClipped(g, appoHurtImage, 115, 139,
                        appoX[difficulty - 1] + scrollX, 137, subFrame, false);
            } else
            {
                drawClipped(g, appoShootImage,
                        appoShootImage.getWidth() / 7, appoShootImage.getHeight(),
                        appoX[difficulty - 1] + scrollX, 137, 0, false);
            }
            paintTable(g);
            break;
        }
    }

    /**
     * Message 0 shows messages[textIndex] in a box from textBoxes, or from textBoxesFlipped when
     * flipped is set. Message 1 always shows messages[3] in the first flipped box. textIndex
     * must be 0 to 2, since the fourth rows of the box tables are empty.
     */
    private void paintText(Graphics g, int message, int textX, int textY,
            int textIndex, boolean flipped)
    {
        try
        {
            // The bubble is drawn at textX and y 20, mirrored when flipped, and the text uses the
            // box table that matches.
            drawClipped(g, speechBubbleImage, speechBubbleImage.getWidth(),
                    speechBubbleImage.getHeight(), textX, 20, 0, flipped);
            g.setColor(0);
            switch (message)
            {
            case 0:
                if (!flipped)
                {
                    TextRenderer.drawParagraph(g,
                            messages[textIndex], textBoxes[textIndex][0], textBoxes[textIndex][1],
                            textBoxes[textIndex][2], textBoxes[textIndex][3], 0, 1, 80);
                } else
                {
                    TextRenderer.drawParagraph(g, messages[textIndex], textBoxesFlipped[textIndex][0],
                            textBoxesFlipped[textIndex][1], textBoxesFlipped[textIndex][2],
                            textBoxesFlipped[textIndex][3], 0, 1, 80);
                }
                break;

            case 1:
                TextRenderer.drawParagraph(g, messages[3],
                        textBoxesFlipped[0][0], textBoxesFlipped[0][1],
                        textBoxesFlipped[0][2], textBoxesFlipped[0][3], 0, 1, 80);
                break;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(" error in here throw_text ");
        }
    }

    /**
     * Draws the opponent's three tables at tableX shifted by scrollX, each with three copies of
     * pizzaTableImage overlapping by 11 pixels. For a 30-pixel-high image, the copies sit at y
     * 239, 220 and 201.
     */
    private void paintTable(Graphics g)
    {
        int tableIndex = 0;
        for (; tableIndex < 3; tableIndex++)
        {
            g.drawImage(tableImage, tableX[tableIndex]
                    + scrollX, 242, 0);
            int layer = 0;
            for (; layer < 3; layer++)
            {
                g.drawImage(pizzaTableImage,
                        tableX[tableIndex] + 22 + scrollX,
                        239 - layer * (pizzaTableImage.getHeight() - 11), 0);
            }
        }
    }

    /**
     * Draws one frame of a horizontal sprite sheet. The clip is a window frameWidth wide and
     * frameHeight + 2 high at x,y, and the sheet is shifted left by frameIndex * frameWidth so
     * that only the chosen frame falls inside. For frameWidth 95 and frameIndex 2, the sheet is
     * drawn at x - 190, showing its columns 190 to 284. The full 240x320 clip is restored on
     * return.
     */
    private static void drawClipped(Graphics g, Image img, int frameWidth,
            int frameHeight, int x, int y, int frameIndex, boolean flipped)
    {
        g.setClip(x, y, frameWidth, frameHeight + 2);
        if (!flipped)
        {
            g.drawImage(img, x - frameIndex * frameWidth, y, 0);
        } else
        {
            // Mirroring goes through the Nokia DirectGraphics extension. Both mirrored callers
            // pass frameIndex 0 with the whole image as the frame, so the entire image is flipped.
            DirectGraphics direct = DirectUtils.getDirectGraphics(g);
            direct.drawImage(img, x - frameIndex * frameWidth, y, 0, DirectGraphics.FLIP_HORIZONTAL);
        }
        g.setClip(0, 0, 240, 320);
    }

    /**
     * Returns every turn, round and gauge value to its start, so the next update begins a fresh
     * match at the intro pan. level is not touched because update rewrites it, and timedOut keeps
     * its value.
     */
    public static void reset()
    {
        fireHeld = false;
        roundActive = false;
        pizzaVisible = false;
        showingText = false;
        scrollX = 0;
        chargeLevel = 0;
        powerCharge = 0;
        maxPower = 0;
        frameTimer = 0;
        throwFrame = 0;
        state = 0;
        shotState = 0;
        subState = 0;
        direction = 0;
        pizzaType = -1;
        difficulty = 1;
        roundState = 0;
        lifeGauge = 0;
        appoGauge = 0;
        shotIndex = 0;
        pizzaHit = false;
        animIndex = 0;
        pizzaIndex = 0;
        pizzaLocked = false;
        phase = 0;
        secondsElapsed = 0;
        animating = false;
    }

    /**
     * Draws the player's throw sheet at throwFrame, with frames 4 and 5 shifted 18 pixels right.
     * It then draws the player's table with three stacked copies at 242, 3 pixels lower than the
     * opponent's.
     */
    private void paintIdle(Graphics g)
    {
        if ((throwFrame != 4) && (throwFrame != 5))
        {
            drawClipped(g, playerShootImage, 95, 155, -20 + scrollX,
                    120, throwFrame, false);
        }
        if (throwFrame == 4)
        {
            drawClipped(g, playerShootImage, 95, 155, -20 + scrollX + 18, 120,
                    throwFrame, false);
        }
        if (throwFrame == 5)
        {
            drawClipped(g, playerShootImage, 95, 155, -20 + scrollX + 18, 120,
                    throwFrame, false);
        }
        g.drawImage(tableImage, 2 + scrollX, 245, 0);
        for (int i = 0; i < 3; i++)
        {
            g.drawImage(pizzaTableImage, 24 + scrollX, 242 - i
                    * (pizzaTableImage.getHeight() - 11), 0);
        }
    }

    /**
     * Fills tableX with the scene x of the opponent's three tables and records a start time. The
     * other arrays built here are locals of this block.
     */
    static
    {
        int[] powerSteps = { 10, 20, 30, 40, 50 };
        tableX = new int[] {
                316, 370, 426 };
        int[] rangeScales = { 255 / rangeLimits[0], 255 / rangeLimits[1],
                255 / rangeLimits[2] };
        startTime = System.currentTimeMillis();
        String[] difficultyNames = { "Easy", "Medium", "HARD" };
        int[] targetEnds = { 155 + 114, 155 + 173,
                155 + 226, 155 + 284, 155 + 315 };
    }
}
