package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One screen with two sides: a plate on the left and an egg on the right. Each side runs its own
 * state machine, advanced once per drawGame call. Most of the state is static, so it is shared by
 * every instance.
 */
public final class OmletteScreen{

    private static int screenWidth;
    private static int screenHeight;
    private Random random;
    private static int leftScore = 0;
    private boolean leftRising = true;
    private int leftRed = 200;
    private int leftGreen = 0;
    private static int rightScore = 0;
    private boolean rightRising = true;
    private int rightRed = 200;
    private int rightGreen = 0;
    private boolean eggDone = false;
    private boolean potDone = false;
    public boolean animating = true;
    private int barX = 25;
    private int barY = 4;
    private int barWidth = 25;
    private int barHeight = 15;
    private Image[] images;

    // animation state of the right (egg) side
    private static byte dngyStat = 1;
    // animation state of the left (plate) side
    private static byte platefoodStat = 1;
    private static int plateFX = 45;
    private static int strtPlatY = 140;
    // rounds finished on the left side
    private static int statCount = 0;
    // rounds finished on the right side
    private static int zoneId = 0;
    private static boolean cyclAlt = false;
    private static int cookCycle [] = new int [] {55, 70, 95};
    private static int spiceCyl [] = new int [] {40, 92};
    private static int cyclTrick [] = new int [] {20, 40, 92};
    private static int trickLvl [] = new int [] {20, 35, 60, 92};
    private static int upZone = 0;
    private static int timeFrame = 0;
    private static int grade = 0;
    private static int createTimer = 0;
    private int displayTimer = 0;
    private int fireframe = 0;
    private int statTimer = 0;
    private static byte prepreEgg;
    private static byte tempStat;
    private static int eggFX = 132;
    private static int eggFY = 138;
    private int fireY = 0;
    private int codeEntry = 0;
    private int music = 0;
    private int fireFY = 65;
    private int stickFY = 148;
    private int stickFY2 = 235;
    // index into cookCycle, chosen at random
    private static int toggleOn;
    private int posX = 8;
    public int totalPoint = 0;
    private int cntA = 0;
    private int finalStat = 0;
    public int totalPointB = 0;
    private int cntB = 0;
    private int fireYB = 0;
    private static int keyCode;
    private boolean keyPressed_Lock = false;
    private TextRenderer renderer;

    /**
     * Width and height are kept in static fields because the static drawSprite restores the clip
     * from them.
     */
    public OmletteScreen(int width, int height) {
        random = new Random();
        this.screenWidth = width;
        this.screenHeight = height;
        this.renderer = new TextRenderer(width, height);
        loadImages();
        reset();
    }

    /**
     * Images 0..35 are loaded from /Omlette/. One try covers the whole loop, so a failed load
     * leaves that image and every later one null.
     */
    private void loadImages() {
        images = new Image[36];
        try {
            for (int i = 0; i < 36; i++) {
                if (images[i] == null) { // load image only if not already loaded
                    images[i] = Image.createImage("/Omlette/" + i + ".png");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println(" problem in Omlette creating images " + e);
        }
    }

    /**
     * Must be called before a new game. Scores start at 0, the bars at red 200, green 0, and the
     * round results at 20.
     */
    public final void reset() {
        statCount = 0;
        cyclAlt = false;
        displayTimer = 0;
        statTimer = 0;
        fireframe = 0;
        leftScore = 0;
        statCount = 0;
        zoneId = 0;
        zoneId = 0;
        fireY = 0;
        codeEntry = 0;
        music = 0;
        rightScore = 0;
        totalPoint = 20;
        cntA = 20;
        finalStat = 20;
        totalPointB = 20;
        cntB = 20;
        cntB = 20;
        upZone = 0;
        timeFrame = 0;
        grade = 0;
        createTimer = 0;
        leftRed = 200;
        leftGreen = 0;
        rightRed = 200;
        rightGreen = 0;
        dngyStat = 1;
        platefoodStat = 1;
        GameHost.state = 13;
        leftRising = true;
        rightRising = true;
        eggDone = false;
        potDone = false;
        // The remainder of nextInt() % 3 lies in -2..2, so Math.abs gives a valid cookCycle index
        // of 0, 1 or 2.
        toggleOn = Math.abs(random.nextInt() % 3);
    }

    /**
     * Each call is one game tick: it advances both sides and draws them. The 100 ms sleep limits
     * the game to about ten ticks per second.
     */
    public final void drawGame(Graphics g) {
        // Background
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // Interface background images
        try {
            g.drawImage(images[11], screenWidth / 2, 0, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(images[16], (screenWidth/2), screenHeight - images[16].getHeight(), Graphics.HCENTER | Graphics.TOP);
            g.drawImage(images[10], (screenWidth/2) - 47, screenHeight - images[16].getHeight(), Graphics.HCENTER | Graphics.TOP);
            g.drawImage(images[14], (screenWidth/2) + 53, screenHeight - images[16].getHeight(), Graphics.HCENTER | Graphics.TOP);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception in drawInterfaceBG " + e);
        }

        // Scores
        if (leftScore < 10 && leftScore > 0) {
            g.drawString("" + leftScore + "", 60, 4, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("" + leftScore + "", 60, 4, Graphics.TOP | Graphics.LEFT);
        }

        if (rightScore < 10 && rightScore > 0) {
            g.drawString("" + rightScore + "", screenWidth - 80, 4, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString("" + rightScore + "", screenWidth - 80, 4, Graphics.TOP | Graphics.LEFT);
        }

        // Progress bars
        if (leftRed <= 0) {
            leftRed = 0;
        }
        if (leftRed > 255) {
            leftRed = 255;
        }
        if (leftGreen > 255) {
            leftGreen = 255;
        }
        if (leftGreen <= 0) {
            leftGreen = 0;
        }
        g.setColor(leftRed, leftGreen, 0);
        g.fillRect(barX, barY, barWidth, barHeight);
        g.drawImage(images[23], 2, 0, 0);
        g.drawImage(images[22], 2, 0, 0);
        g.setColor(rightRed, rightGreen, 0);
        // This x works out to screenWidth - 49, for example 191 at width 240.
        g.fillRect(screenWidth - barWidth + 10 - 34, barY, barWidth, barHeight);
        g.drawImage(images[30], screenWidth - 56, 0, 0);
        g.drawImage(images[21], screenWidth - 23, 0, 0);

        // Delay for animation
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" xxxx " + e);
        }

        try {
            // Update left bar progress
            if (leftScore >= 100 && leftRising) {
                leftRising = false;
            } else if (leftScore <= 0 && !leftRising) {
                leftRising = true;
                grade++;
            }
            if (leftRising) {
                if (statCount != 2) {
                    if (grade <= 0 && animating) {
                        leftScore++;
                        // Red falls and green rises by 2 per tick. Starting from 200/0, after 100
                        // ticks the colour is 0/200.
                        leftRed = leftRed - 2;
                        leftGreen = leftGreen + 2;
                    }
                }
                if (leftRed <= 0) leftRed = 0;
                if (leftGreen > 255) leftGreen = 255;
            }
            else {
                if (statCount != 2) {
                    if (animating) leftScore--;
                }
                leftRed = leftRed + 2;
                leftGreen = leftGreen - 2;
                if (leftRed <= 0) leftRed = 0;
                if (leftGreen > 255) leftGreen = 255;
            }

            // Update right bar progress
            if (rightScore >= 100 && rightRising) {
                rightRising = false;
            } else if (rightScore <= 0 && !rightRising) {
                grade++;
                rightRising = true;
            }
            if (rightRising) {
                if (zoneId < 2 && animating) {
                    rightScore++;
                    rightRed = rightRed - 2;
                    rightGreen = rightGreen + 2;
                }
                if (rightRed <= 0) rightRed = 0;
                if (rightGreen > 255) rightGreen = 255;
            } else {
                if (zoneId < 2 && animating) rightScore--;
                rightRed = rightRed + 2;
                rightGreen = rightGreen - 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("" + e);
        }

        // Right side: egg
        if (rightRising) {
            // The egg waits in state 1 until the right score leaves 0.
            if (dngyStat == 1) {
                if (rightScore <= 0) {
                    g.drawImage(images[5], eggFX, eggFY, 0);
                } else if (rightScore > 0) {
                    dngyStat = 2;
                    fireY = 0;
                }
            }

            // The intro only advances while the right score is 2..9, so its five steps must fit in
            // those eight ticks. Steps 0–2 use images[6], and later steps show frames 1–3 of
            // images[12].
            if (dngyStat == 2) {
                if (rightScore > 1 && rightScore < 10) {
                    if (fireY < 5) {
                        fireY++;
                    } else {
                        dngyStat = 3;
                    }
                }
                if (fireY <= 2) {
                    drawSprite(g, images[6], eggFX, eggFY, images[6].getWidth() / 3,
                            images[6].getHeight(), fireY, false);
                }
                if (fireY > 2) {
                    g.drawImage(images[5], eggFX, eggFY, 0);
                    drawSprite(g, images[12], stickFY + 7, stickFY2, images[12].getWidth() / 5,
                            images[12].getHeight(), fireY - 2, false);
                }
            }
        }

        // Frame of the 4-frame cooking strip. While rising, scores 5–59 give frame 0, 60–84 give 1
        // and 85–99 give 2. While falling the frame is 3. Frames above 1 also show frame
        // codeEntry-1 of the 3-frame strip images[17].
        if (dngyStat == 3) {
            if (rightRising) {
                if (rightScore >= 5 && rightScore < 60) {
                    codeEntry = 0;
                } else if (rightScore >= 60 && rightScore < 85) {
                    codeEntry = 1;
                } else if (rightScore >= 85 && rightScore < 100) {
                    codeEntry = 2;
                }
            } else if (rightScore <= 100 && rightScore > 0) {
                codeEntry = 3;
            }
            g.drawImage(images[5], eggFX, eggFY, 0);

            if (zoneId == 0) {
                drawSprite(g, images[15], stickFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), codeEntry, false);
            }
            if (zoneId == 1) {
                drawSprite(g, images[24], stickFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), codeEntry, false);
            }
            if (codeEntry > 1) {
                drawSprite(g, images[17], stickFY + 7, stickFY2 - 30, images[17].getWidth() / 3, images[17].getHeight(), codeEntry - 1, false);
            }
        }

        // Round-end animation. fireY cycles 0, 1, 2 for five ticks, then the egg goes back to
        // state 3. After the first round the right score and bar restart. After the second round
        // (zoneId 2) the egg is done.
        if (dngyStat == 7) {
            if (zoneId == 1) {
                grade = 0;
                rightScore = 0;
                rightRed = 200;
                rightGreen = 0;
            }
            else if (zoneId == 2) {
                dngyStat = 4;
            }
            music++;
            if (music >= 0 && music < 5) {
                if (fireY < 2) {
                    fireY++;
                } else {
                    fireY = 0;
                }
            } else if (music >= 5) {
                dngyStat = 3;
                music = 0;
                fireY = 0;
            }
            if (zoneId < 2) {
                drawSprite(g, images[7], eggFX, eggFY, images[7].getWidth() / 3,
                        images[7].getHeight(), fireY, false);
            }
            else {
                dngyStat = 4;
            }
        }

        if (dngyStat == 4) {
            g.drawImage(images[19], eggFX + 60, eggFY, Graphics.HCENTER | Graphics.TOP);
            drawSprite(g, images[15], stickFY + 45, stickFY2 - 19, images[15].getWidth() / 4, images[15].getHeight(), codeEntry, false);
            eggDone = true;
        }

        // Plays three frames, then hands the plate over to state 8. The plate's current state is
        // kept in prepreEgg so state 8 can restore it.
        if (dngyStat == 5) {
            music++;
            if (music < 20) {
                if (fireY < 2) {
                    fireY++;
                } else {
                    dngyStat = 3;
                    prepreEgg = platefoodStat;
                    platefoodStat = 8;
                    displayTimer = 0;
                    music = 0;
                    fireY = 0;
                }
            }
            drawSprite(g, images[9], eggFX - 60, eggFY, images[9].getWidth() / 3, images[9].getHeight(), fireY, false);
        }

        // Returns to state 3 once timeFrame passes 15, which is 16 ticks.
        if (dngyStat == 6) {
            music++;
            if (music < 30 && ++timeFrame > 15) {
                dngyStat = 3;
                timeFrame = 0;
                music = 0;
            }
            g.drawImage(images[8], eggFX + 30, eggFY, 0);
            if (zoneId == 0) {
                drawSprite(g, images[15], stickFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), codeEntry, false);
            }
            if (zoneId == 1) {
                drawSprite(g, images[24], stickFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), codeEntry, false);
            }
        }

        // Cycles the five frames of images[18]. Each wrap of fireY adds one to timeFrame, so the
        // state lasts about 16 × 5 = 80 ticks before it returns to the egg state saved in
        // tempStat.
        if (dngyStat == 8) {
            music++;
            if (music < 30) {
                if (fireY < 4) {
                    fireY++;
                }
                else {
                    timeFrame++;
                    dngyStat = 8;
                    fireY = 0;
                }
            }
            if (timeFrame > 15) {
                dngyStat = tempStat;
                timeFrame = 0;
                displayTimer = 0;
                fireY = 0;
                music = 0;
            }
            g.drawImage(images[33], eggFX, eggFY + 2, 0);
            drawSprite(g, images[18], eggFX + 18, eggFY - 5, images[18].getWidth() / 5, images[18].getHeight(), fireY, false);
            if (zoneId == 0) {
                drawSprite(g, images[15], stickFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), codeEntry, false);
            }
            if (zoneId == 1) {
                drawSprite(g, images[24], stickFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), codeEntry, false);
            }
            // music is zeroed here on every tick, so the music < 30 test above always passes.
            music = 0;
        }

        // Right side finishes a round once its score reaches the chosen threshold
        if (rightScore >= cookCycle[toggleOn] || cyclAlt) {
            cyclAlt = true;
            if (zoneId < 2 && dngyStat != 8) {
                zoneId++;
                dngyStat = 7;
                cyclAlt = false;
                toggleOn = Math.abs(random.nextInt() % 3);
                if (zoneId == 1) {
                    cntB = rightScore;
                }
                if (zoneId == 2) {
                    fireYB = rightScore;
                }
            }
        }

        // A spice event (egg state 5) fires when the right score exactly equals the current mode
        // threshold. Because the score moves by one, equality is hit rather than skipped. upZone
        // only grows and stays within each table: 0..1 for mode 0, 0..2 for mode 1, 0..3 for mode
        // 2.
        if (GameHost.modeIndex == 0) {
            if (rightScore == spiceCyl[upZone] &&
                    platefoodStat != 6 && platefoodStat != 4) {
                dngyStat = 5;
            }
            if (rightScore > spiceCyl[upZone]) {
                upZone = 1;
            }
        }
        else if (GameHost.modeIndex == 1) {
            if (rightScore == cyclTrick[upZone]
                    && platefoodStat != 6 && platefoodStat != 4) {
                dngyStat = 5;
            }
            if (rightScore > 20) {
                upZone = 1;
            }
            if (rightScore > 40) {
                upZone = 2;
            }
        }
        else if (GameHost.modeIndex == 2) {
            if (rightScore == trickLvl[upZone]
                    && platefoodStat != 6 && platefoodStat != 4) {
                dngyStat = 5;
            }
            if (rightScore > 20) {
                upZone = 1;
            }
            if (rightScore > 35) {
                upZone = 2;
            }
            if (rightScore > 60) {
                upZone = 3;
            }
        }

        GameHost.drawSoftKeys(g, "", "PAUSE");

        // Left side: plate
        if (leftRising) {
            if (platefoodStat == 1) {
                if (leftScore <= 0) {
                    drawSprite(g, images[0], plateFX, strtPlatY, images[0].getWidth(), images[0].getHeight(), 0, false);
                } else if (leftScore > 0) {
                    platefoodStat = 2;
                    displayTimer = 0;
                }
            }

            // displayTimer only advances while the left score is 2..10. Frames 0–2 come from
            // images[1], then images[12] is shown.
            if (platefoodStat == 2) {
                if (leftScore > 1 && leftScore <= 10) {
                    if (displayTimer < 5) {
                        displayTimer++;
                    } else {
                        platefoodStat = 3;
                    }
                }
                if (displayTimer <= 2) {
                    drawSprite(g, images[1], plateFX, strtPlatY, images[1].getWidth() / 3,
                            images[1].getHeight(), displayTimer, false);
                }
                if (displayTimer > 2) {
                    drawSprite(g, images[0], plateFX, strtPlatY, images[0].getWidth(),
                            images[0].getHeight(), 0, false);
                    drawSprite(g, images[12], fireFY, stickFY2, images[12].getWidth() / 5,
                            images[12].getHeight(), displayTimer - 2, false);
                }
            }
        }

        // Plate frame. While rising, scores 6–49 give frame 0 and 50–99 give 1. While falling,
        // 51–99 give 2 and 1–50 give 3.
        if (platefoodStat == 3) {
            if (leftRising) {
                if (leftScore > 5 && leftScore < 50) {
                    fireframe = 0;
                } else if (leftScore >= 50 && leftScore < 100) {
                    fireframe = 1;
                }
            } else if (leftScore < 100 && leftScore > 50) {
                fireframe = 2;
            } else if (leftScore <= 50 && leftScore > 0) {
                fireframe = 3;
            }
            drawSprite(g, images[0], plateFX, strtPlatY, images[0].getWidth(),
                    images[0].getHeight(), 0, false);
            if (statCount == 0) {
                drawSprite(g, images[15], fireFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
            }
            if (statCount == 1) {
                drawSprite(g, images[24], fireFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), fireframe, false);
            }
            if (fireframe > 1) {
                drawSprite(g, images[17], fireFY, stickFY2 - 30, images[17].getWidth() / 3, images[17].getHeight(), fireframe - 1, false);
            }
        }

        // Round-end animation for the plate. After the first round the left score and bar restart.
        // After the second round the plate moves to state 4.
        if (platefoodStat == 7) {
            if (statCount == 1) {
                grade = 0;
                leftScore = 0;
                leftRed = 200;
                leftGreen = 0;
            } else if (statCount == 2) {
                platefoodStat = 4;
            }
            statTimer++;
            if (statTimer >= 0 && statTimer < 5) {
                if (displayTimer < 2) {
                    displayTimer++;
                } else {
                    displayTimer = 0;
                }
            } else if (statTimer >= 5) {
                platefoodStat = 3;
                leftRed = 255;
                leftGreen = 0;
                statTimer = 0;
                displayTimer = 0;
            }
            if (statCount < 2) {
                drawSprite(g, images[2], plateFX, strtPlatY, images[2].getWidth() / 3,
                        images[2].getHeight(), displayTimer, false);
            }
        }

        // The plate is finished. timeFrame is shared with states 6 and 8 on both sides. Once both
        // sides are done it counts to 10, and the next tick moves to state 9.
        if (platefoodStat == 4) {
            drawSprite(g, images[20], plateFX - 38, strtPlatY, images[20].getWidth(),
                    images[20].getHeight(), 0, false);
            drawSprite(g, images[15], plateFX - 33, strtPlatY + 75, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
            potDone = true;
            if (eggDone && potDone) {
                if (timeFrame < 10) {
                    timeFrame++;
                }
                else {
                    platefoodStat = 9;
                    timeFrame = 0;
                }
            }
        }

        if (platefoodStat == 9) {
            // Both sides are finished, so the host state is switched.
            GameHost.state = 24;
        }

        // Key 6 effect. After three frames the egg is switched to state 8, or to state 6 on the
        // second press (createTimer == 2). The egg's prior state is saved in tempStat for state 8
        // to restore.
        if (platefoodStat == 5) {
            if (displayTimer < 2) {
                displayTimer++;
            } else {
                platefoodStat = 3;
                tempStat = dngyStat;
                if (createTimer != 2)
                    dngyStat = 8;
                if (createTimer == 2)
                    dngyStat = 6;
                displayTimer = 0;
            }
            drawSprite(g, images[4], plateFX, strtPlatY, images[4].getWidth() / 3,
                    images[4].getHeight(), displayTimer, false);
            if (statCount == 0) {
                drawSprite(g, images[15], fireFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
            }
            if (statCount == 1) {
                drawSprite(g, images[24], fireFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), fireframe, false);
            }
            if (fireframe > 1) {
                drawSprite(g, images[17], fireFY, stickFY2 - 30, images[17].getWidth() / 3, images[17].getHeight(), fireframe - 1, false);
            }
        }

        // Key 4 effect. Returns to state 3 after 16 ticks.
        if (platefoodStat == 6) {
            statTimer++;
            if (statTimer < 30 && ++timeFrame > 15) {
                platefoodStat = 3;
                timeFrame = 0;
                statTimer = 0;
            }
            g.drawImage(images[3], plateFX - 20, strtPlatY, 0);
            if (statCount == 0) {
                drawSprite(g, images[15], fireFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
            }
            if (statCount == 1) {
                drawSprite(g, images[24], fireFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), fireframe, false);
            }
        }

        // statTimer is reset inside the block, so the < 30 test always passes. The plate returns
        // to the state saved in prepreEgg once timeFrame exceeds 5.
        if (platefoodStat == 8) {
            statTimer++;
            if (statTimer < 30) {
                if (displayTimer < 4) {
                    displayTimer++;
                }
                else {
                    timeFrame++;
                    statTimer = 0;
                }
                if (timeFrame > 5) {
                    platefoodStat = prepreEgg;
                    timeFrame = 0;
                }
                statTimer = 0;
            }
            g.drawImage(images[34], plateFX, strtPlatY, 0);
            drawSprite(g, images[18], plateFX + 18, strtPlatY - 5, images[18].getWidth() / 5, images[18].getHeight(), displayTimer, false);
            if (statCount == 0) {
                drawSprite(g, images[15], fireFY, stickFY2, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
            }
            if (statCount == 1) {
                drawSprite(g, images[24], fireFY, stickFY2, images[24].getWidth() / 4, images[24].getHeight(), fireframe, false);
            }
            if (fireframe > 1) {
                drawSprite(g, images[17], fireFY, stickFY2 - 30, images[17].getWidth() / 3, images[17].getHeight(), fireframe - 1, false);
            }
        }

        GameHost.drawSoftKeys(g, "", "PAUSE");
    }

    public final void drawScoreScreen(Graphics g) {
        // Tiled background
        for (int i = 0; i < (screenWidth * 5 / 43) + 2; i++) {
            g.drawImage(images[32], 0 + i * 43, 0, Graphics.TOP | Graphics.LEFT);
        }
        drawSprite(g, images[26], 25, screenHeight - 102 - 150, images[26].getWidth(), images[26].getHeight(), 0, false);
        drawSprite(g, images[31], 0, screenHeight - 52, images[31].getWidth(), images[31].getHeight(), 0, false);
        // Each side's result is the mean of its two round scores. A round never finished keeps the
        // value 20 set in reset().
        totalPoint = (cntA + finalStat) / 2;
        totalPointB = (cntB + fireYB) / 2;
        // A tie goes to the left side.
        if (totalPoint == totalPointB) { // no draw allowed
            totalPoint++;
        }
        // Winner image
        if (totalPoint > totalPointB) {
            drawSprite(g, images[28], screenWidth/2 - 70, screenHeight - 71 - 67, images[28].getWidth(), images[28].getHeight(), 0, false);
        } else {
            drawSprite(g, images[29], screenWidth/2 - 70, screenHeight - 71 - 67, images[29].getWidth(), images[29].getHeight(), 0, false);
        }

        // Slide in from the left
        if (posX <= 95) {
            posX += 23;
        }

        drawSprite(g, images[25], posX - images[25].getWidth(), screenHeight - 52 - 6, images[25].getWidth(), images[25].getHeight(), 0, false);
        drawSprite(g, images[15], posX - images[25].getWidth() + 57, screenHeight - 25 - 3, images[15].getWidth() / 4, images[15].getHeight(), fireframe, false);
        drawSprite(g, images[35], 15, 10, images[35].getWidth(), images[35].getHeight(), 0, false);
        drawSprite(g, images[35], 125, 10, images[35].getWidth(), images[35].getHeight(), 0, false);
        TextRenderer.drawParagraph(g, " Ranbir  ", screenWidth - 210, 20, screenWidth, 1, 0, 1, 80);
        TextRenderer.drawParagraph(g, "" + totalPoint, screenWidth - 185, 40, screenWidth, 1, 0, 1, 80);
        TextRenderer.drawParagraph(g, "kashmira  ", screenWidth - 95, 20, screenWidth, 1, 0, 1, 80);
        TextRenderer.drawParagraph(g, "" + totalPointB, screenWidth - 75, 40, screenWidth, 1, 0, 1, 80);
        GameHost.drawSoftKeys(g, "OK", "");
    }

    /**
     * Raw codes 48–57, 35 and 42 are the MIDP digit, pound and star keys. The actions below test
     * the raw code c, not keyCode.
     */
    protected final void handleKey(int c) {
        keyCode = c;
        if (c == -1) {
            keyCode = 2;
        } else if (keyCode == -2) {
            keyCode = 3;
        } else if (keyCode == -3) {
            keyCode = 4;
        } else if (keyCode == -4) {
            keyCode = 5;
        } else if (keyCode == -5) {
            keyCode = 7;
        } else if (keyCode == -6) {
            keyCode = 7;
        } else if (keyCode == -7) {
            keyCode = 8;
        } else if (keyCode == 35) {
            keyCode = 9;
        } else if (keyCode == 42) {
            keyCode = 10;
        } else if (keyCode == 48) {
            keyCode = 11;
        } else if (keyCode == 49) {
            keyCode = 12;
        } else if (keyCode == 50) {
            keyCode = 13;
        } else if (keyCode == 51) {
            keyCode = 14;
        } else if (keyCode == 52) {
            keyCode = 15;
        } else if (keyCode == 53) {
            keyCode = 16;
        } else if (keyCode == 54) {
            keyCode = 17;
        } else if (keyCode == 55) {
            keyCode = 18;
        } else if (keyCode == 56) {
            keyCode = 19;
        } else if (keyCode == 57) {
            keyCode = 20;
        }

        // keyPressed_Lock lets through one action per press until clearKeyLock() is called.
        if (c == 52 && !keyPressed_Lock && platefoodStat != 4 && dngyStat != 7) {
            platefoodStat = 6;
            keyPressed_Lock = true;
        }

        if (c == 54 && !keyPressed_Lock && platefoodStat != 4 && platefoodStat != 2 && platefoodStat != 5
                && dngyStat == 3 && platefoodStat != 8) {
            displayTimer = 0;
            fireY = 0;
            music = 0;
            createTimer++;
            platefoodStat = 5;
            keyPressed_Lock = true;
        }

        // Key 5 ends a left round. It is allowed only while cooking (state 3) and at most twice,
        // and it stores each round's score.
        if (c == 53 && !keyPressed_Lock && platefoodStat == 3 && dngyStat != 5 && statCount < 2 && platefoodStat != 8) {
            if (++statCount == 1) {
                cntA = leftScore;
            }
            if (statCount == 2) {
                finalStat = leftScore;
            }
            platefoodStat = 7;
            keyPressed_Lock = true;
        }

        if (c == -7) {
            GameHost.setState((byte) 53);
        }
    }

    /**
     * Lets the next key press trigger an action again.
     */
    public final void clearKeyLock() {
        keyPressed_Lock = false;
    }

    /**
     * Draws frame frameIndex from a strip of equal-width frames by clipping to one frame. The clip
     * is 2 px taller than the frame.
     */
    private static void drawSprite(Graphics g, Image image, int x, int y,
            int spriteWidth, int spriteHeight, int frameIndex, boolean isCustomDraw) {
        try {
            if (image != null) {
                // Clip to just the image region we want to draw
                g.setClip(x, y, spriteWidth, spriteHeight + 2);

                // Draw the entire original image at an offset which positions the
                // desired frame at our target location
                g.drawImage(image, x - (frameIndex * spriteWidth), y, 0);

                // Restore the full-screen clip region to avoid affecting other graphics operations
                g.setClip(0, 0, screenWidth, screenHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception in cropImage " + e);
        }
    }
}
