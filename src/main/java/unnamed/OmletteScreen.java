package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One screen with two sides: the player's cook on the left and the rival cook on the right. Each
 * side runs its own state machine, advanced once per drawGame call. Most of the state is static, so
 * it is shared by every instance.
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
    private boolean rightDone = false;
    private boolean leftDone = false;
    public boolean animating = true;
    private int barX = 25;
    private int barY = 4;
    private int barWidth = 25;
    private int barHeight = 15;
    private Image[] images;

    // animation state of the right (rival) cook
    private static byte rightState = 1;
    // animation state of the left (player) cook
    private static byte leftState = 1;
    private static int leftCookX = 45;
    private static int leftCookY = 140;
    // flips made by the left cook
    private static int leftFlips = 0;
    // flips made by the right cook
    private static int rightFlips = 0;
    private static boolean rightCanFlip = false;
    private static int rightFlipPoints [] = new int [] {55, 70, 95};
    private static int beginnerHitPoints [] = new int [] {40, 92};
    private static int intermediateHitPoints [] = new int [] {20, 40, 92};
    private static int expertHitPoints [] = new int [] {20, 35, 60, 92};
    private static int hitIndex = 0;
    private static int waitCounter = 0;
    private static int resetCounter = 0;
    private static int hitCounter = 0;
    private int leftFrame = 0;
    private int leftPanFrame = 0;
    private int leftFrameTicks = 0;
    private static byte leftPrevState;
    private static byte rightPrevState;
    private static int rightCookX = 132;
    private static int rightCookY = 138;
    private int rightFrame = 0;
    private int rightPanFrame = 0;
    private int rightFrameTicks = 0;
    private int leftPanX = 65;
    private int rightPanX = 148;
    private int panY = 235;
    // index into rightFlipPoints, chosen at random
    private static int flipPointIndex;
    private int handX = 8;
    public int totalPoint = 0;
    private int leftFirstResult = 0;
    private int leftSecondResult = 0;
    public int totalPointB = 0;
    private int rightFirstResult = 0;
    private int rightSecondResult = 0;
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
     * flip results at 20.
     */
    public final void reset() {
        leftFlips = 0;
        rightCanFlip = false;
        leftFrame = 0;
        leftFrameTicks = 0;
        leftPanFrame = 0;
        leftScore = 0;
        leftFlips = 0;
        rightFlips = 0;
        rightFlips = 0;
        rightFrame = 0;
        rightPanFrame = 0;
        rightFrameTicks = 0;
        rightScore = 0;
        totalPoint = 20;
        leftFirstResult = 20;
        leftSecondResult = 20;
        totalPointB = 20;
        rightFirstResult = 20;
        rightFirstResult = 20;
        hitIndex = 0;
        waitCounter = 0;
        resetCounter = 0;
        hitCounter = 0;
        leftRed = 200;
        leftGreen = 0;
        rightRed = 200;
        rightGreen = 0;
        rightState = 1;
        leftState = 1;
        GameHost.state = GameHost.STATE_GAME_CHEF;
        leftRising = true;
        rightRising = true;
        rightDone = false;
        leftDone = false;
        // The remainder of nextInt() % 3 lies in -2..2, so Math.abs gives a valid rightFlipPoints
        // index of 0, 1 or 2.
        flipPointIndex = Math.abs(random.nextInt() % 3);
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
                resetCounter++;
            }
            if (leftRising) {
                if (leftFlips != 2) {
                    if (resetCounter <= 0 && animating) {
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
                if (leftFlips != 2) {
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
                resetCounter++;
                rightRising = true;
            }
            if (rightRising) {
                if (rightFlips < 2 && animating) {
                    rightScore++;
                    rightRed = rightRed - 2;
                    rightGreen = rightGreen + 2;
                }
                if (rightRed <= 0) rightRed = 0;
                if (rightGreen > 255) rightGreen = 255;
            } else {
                if (rightFlips < 2 && animating) rightScore--;
                rightRed = rightRed + 2;
                rightGreen = rightGreen - 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("" + e);
        }

        // Right side: rival cook
        if (rightRising) {
            // The right cook waits in state 1 until the right score leaves 0.
            if (rightState == 1) {
                if (rightScore <= 0) {
                    g.drawImage(images[5], rightCookX, rightCookY, 0);
                } else if (rightScore > 0) {
                    rightState = 2;
                    rightFrame = 0;
                }
            }

            // The intro only advances while the right score is 2..9, so its five steps must fit in
            // those eight ticks. Steps 0–2 use images[6], and later steps show frames 1–3 of
            // images[12].
            if (rightState == 2) {
                if (rightScore > 1 && rightScore < 10) {
                    if (rightFrame < 5) {
                        rightFrame++;
                    } else {
                        rightState = 3;
                    }
                }
                if (rightFrame <= 2) {
                    drawSprite(g, images[6], rightCookX, rightCookY, images[6].getWidth() / 3,
                            images[6].getHeight(), rightFrame, false);
                }
                if (rightFrame > 2) {
                    g.drawImage(images[5], rightCookX, rightCookY, 0);
                    drawSprite(g, images[12], rightPanX + 7, panY, images[12].getWidth() / 5,
                            images[12].getHeight(), rightFrame - 2, false);
                }
            }
        }

        // Frame of the 4-frame cooking strip. While rising, scores 5–59 give frame 0, 60–84 give 1
        // and 85–99 give 2. While falling the frame is 3. Frames above 1 also show frame
        // rightPanFrame-1 of the 3-frame strip images[17].
        if (rightState == 3) {
            if (rightRising) {
                if (rightScore >= 5 && rightScore < 60) {
                    rightPanFrame = 0;
                } else if (rightScore >= 60 && rightScore < 85) {
                    rightPanFrame = 1;
                } else if (rightScore >= 85 && rightScore < 100) {
                    rightPanFrame = 2;
                }
            } else if (rightScore <= 100 && rightScore > 0) {
                rightPanFrame = 3;
            }
            g.drawImage(images[5], rightCookX, rightCookY, 0);

            if (rightFlips == 0) {
                drawSprite(g, images[15], rightPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), rightPanFrame, false);
            }
            if (rightFlips == 1) {
                drawSprite(g, images[24], rightPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), rightPanFrame, false);
            }
            if (rightPanFrame > 1) {
                drawSprite(g, images[17], rightPanX + 7, panY - 30, images[17].getWidth() / 3, images[17].getHeight(), rightPanFrame - 1, false);
            }
        }

        // Flip animation. rightFrame cycles 0, 1, 2 for five ticks, then the right cook goes back
        // to state 3. After the first flip the right score and bar restart. After the second flip
        // (rightFlips 2) the right cook is done.
        if (rightState == 7) {
            if (rightFlips == 1) {
                resetCounter = 0;
                rightScore = 0;
                rightRed = 200;
                rightGreen = 0;
            }
            else if (rightFlips == 2) {
                rightState = 4;
            }
            rightFrameTicks++;
            if (rightFrameTicks >= 0 && rightFrameTicks < 5) {
                if (rightFrame < 2) {
                    rightFrame++;
                } else {
                    rightFrame = 0;
                }
            } else if (rightFrameTicks >= 5) {
                rightState = 3;
                rightFrameTicks = 0;
                rightFrame = 0;
            }
            if (rightFlips < 2) {
                drawSprite(g, images[7], rightCookX, rightCookY, images[7].getWidth() / 3,
                        images[7].getHeight(), rightFrame, false);
            }
            else {
                rightState = 4;
            }
        }

        if (rightState == 4) {
            g.drawImage(images[19], rightCookX + 60, rightCookY, Graphics.HCENTER | Graphics.TOP);
            drawSprite(g, images[15], rightPanX + 45, panY - 19, images[15].getWidth() / 4, images[15].getHeight(), rightPanFrame, false);
            rightDone = true;
        }

        // Plays three frames, then hands the left cook over to state 8. The left cook's current
        // state is kept in leftPrevState so state 8 can restore it.
        if (rightState == 5) {
            rightFrameTicks++;
            if (rightFrameTicks < 20) {
                if (rightFrame < 2) {
                    rightFrame++;
                } else {
                    rightState = 3;
                    leftPrevState = leftState;
                    leftState = 8;
                    leftFrame = 0;
                    rightFrameTicks = 0;
                    rightFrame = 0;
                }
            }
            drawSprite(g, images[9], rightCookX - 60, rightCookY, images[9].getWidth() / 3, images[9].getHeight(), rightFrame, false);
        }

        // Returns to state 3 once waitCounter passes 15, which is 16 ticks.
        if (rightState == 6) {
            rightFrameTicks++;
            if (rightFrameTicks < 30 && ++waitCounter > 15) {
                rightState = 3;
                waitCounter = 0;
                rightFrameTicks = 0;
            }
            g.drawImage(images[8], rightCookX + 30, rightCookY, 0);
            if (rightFlips == 0) {
                drawSprite(g, images[15], rightPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), rightPanFrame, false);
            }
            if (rightFlips == 1) {
                drawSprite(g, images[24], rightPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), rightPanFrame, false);
            }
        }

        // Cycles the five frames of images[18]. Each wrap of rightFrame adds one to waitCounter, so
        // the state lasts about 16 × 5 = 80 ticks before it returns to the right cook state saved
        // in rightPrevState.
        if (rightState == 8) {
            rightFrameTicks++;
            if (rightFrameTicks < 30) {
                if (rightFrame < 4) {
                    rightFrame++;
                }
                else {
                    waitCounter++;
                    rightState = 8;
                    rightFrame = 0;
                }
            }
            if (waitCounter > 15) {
                rightState = rightPrevState;
                waitCounter = 0;
                leftFrame = 0;
                rightFrame = 0;
                rightFrameTicks = 0;
            }
            g.drawImage(images[33], rightCookX, rightCookY + 2, 0);
            drawSprite(g, images[18], rightCookX + 18, rightCookY - 5, images[18].getWidth() / 5, images[18].getHeight(), rightFrame, false);
            if (rightFlips == 0) {
                drawSprite(g, images[15], rightPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), rightPanFrame, false);
            }
            if (rightFlips == 1) {
                drawSprite(g, images[24], rightPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), rightPanFrame, false);
            }
            // rightFrameTicks is zeroed here on every tick, so the rightFrameTicks < 30 test above
            // always passes.
            rightFrameTicks = 0;
        }

        // The right cook flips once its score reaches the chosen threshold
        if (rightScore >= rightFlipPoints[flipPointIndex] || rightCanFlip) {
            rightCanFlip = true;
            if (rightFlips < 2 && rightState != 8) {
                rightFlips++;
                rightState = 7;
                rightCanFlip = false;
                flipPointIndex = Math.abs(random.nextInt() % 3);
                if (rightFlips == 1) {
                    rightFirstResult = rightScore;
                }
                if (rightFlips == 2) {
                    rightSecondResult = rightScore;
                }
            }
        }

        // A whack by the right cook (state 5) fires when the right score exactly equals the current
        // mode threshold. Because the score moves by one, equality is hit rather than skipped.
        // hitIndex only grows and stays within each table: 0..1 for mode 0, 0..2 for mode 1, 0..3
        // for mode 2.
        if (GameHost.modeIndex == 0) {
            if (rightScore == beginnerHitPoints[hitIndex] &&
                    leftState != 6 && leftState != 4) {
                rightState = 5;
            }
            if (rightScore > beginnerHitPoints[hitIndex]) {
                hitIndex = 1;
            }
        }
        else if (GameHost.modeIndex == 1) {
            if (rightScore == intermediateHitPoints[hitIndex]
                    && leftState != 6 && leftState != 4) {
                rightState = 5;
            }
            if (rightScore > 20) {
                hitIndex = 1;
            }
            if (rightScore > 40) {
                hitIndex = 2;
            }
        }
        else if (GameHost.modeIndex == 2) {
            if (rightScore == expertHitPoints[hitIndex]
                    && leftState != 6 && leftState != 4) {
                rightState = 5;
            }
            if (rightScore > 20) {
                hitIndex = 1;
            }
            if (rightScore > 35) {
                hitIndex = 2;
            }
            if (rightScore > 60) {
                hitIndex = 3;
            }
        }

        GameHost.drawSoftKeys(g, "", "PAUSE");

        // Left side: player cook
        if (leftRising) {
            if (leftState == 1) {
                if (leftScore <= 0) {
                    drawSprite(g, images[0], leftCookX, leftCookY, images[0].getWidth(), images[0].getHeight(), 0, false);
                } else if (leftScore > 0) {
                    leftState = 2;
                    leftFrame = 0;
                }
            }

            // leftFrame only advances while the left score is 2..10. Frames 0–2 come from
            // images[1], then images[12] is shown.
            if (leftState == 2) {
                if (leftScore > 1 && leftScore <= 10) {
                    if (leftFrame < 5) {
                        leftFrame++;
                    } else {
                        leftState = 3;
                    }
                }
                if (leftFrame <= 2) {
                    drawSprite(g, images[1], leftCookX, leftCookY, images[1].getWidth() / 3,
                            images[1].getHeight(), leftFrame, false);
                }
                if (leftFrame > 2) {
                    drawSprite(g, images[0], leftCookX, leftCookY, images[0].getWidth(),
                            images[0].getHeight(), 0, false);
                    drawSprite(g, images[12], leftPanX, panY, images[12].getWidth() / 5,
                            images[12].getHeight(), leftFrame - 2, false);
                }
            }
        }

        // Left pan frame. While rising, scores 6–49 give frame 0 and 50–99 give 1. While falling,
        // 51–99 give 2 and 1–50 give 3.
        if (leftState == 3) {
            if (leftRising) {
                if (leftScore > 5 && leftScore < 50) {
                    leftPanFrame = 0;
                } else if (leftScore >= 50 && leftScore < 100) {
                    leftPanFrame = 1;
                }
            } else if (leftScore < 100 && leftScore > 50) {
                leftPanFrame = 2;
            } else if (leftScore <= 50 && leftScore > 0) {
                leftPanFrame = 3;
            }
            drawSprite(g, images[0], leftCookX, leftCookY, images[0].getWidth(),
                    images[0].getHeight(), 0, false);
            if (leftFlips == 0) {
                drawSprite(g, images[15], leftPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
            }
            if (leftFlips == 1) {
                drawSprite(g, images[24], leftPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), leftPanFrame, false);
            }
            if (leftPanFrame > 1) {
                drawSprite(g, images[17], leftPanX, panY - 30, images[17].getWidth() / 3, images[17].getHeight(), leftPanFrame - 1, false);
            }
        }

        // Flip animation for the left cook. After the first flip the left score and bar restart.
        // After the second flip the left cook moves to state 4.
        if (leftState == 7) {
            if (leftFlips == 1) {
                resetCounter = 0;
                leftScore = 0;
                leftRed = 200;
                leftGreen = 0;
            } else if (leftFlips == 2) {
                leftState = 4;
            }
            leftFrameTicks++;
            if (leftFrameTicks >= 0 && leftFrameTicks < 5) {
                if (leftFrame < 2) {
                    leftFrame++;
                } else {
                    leftFrame = 0;
                }
            } else if (leftFrameTicks >= 5) {
                leftState = 3;
                leftRed = 255;
                leftGreen = 0;
                leftFrameTicks = 0;
                leftFrame = 0;
            }
            if (leftFlips < 2) {
                drawSprite(g, images[2], leftCookX, leftCookY, images[2].getWidth() / 3,
                        images[2].getHeight(), leftFrame, false);
            }
        }

        // The left cook is finished. waitCounter is shared with states 6 and 8 on both sides. Once
        // both sides are done it counts to 10, and the next tick moves to state 9.
        if (leftState == 4) {
            drawSprite(g, images[20], leftCookX - 38, leftCookY, images[20].getWidth(),
                    images[20].getHeight(), 0, false);
            drawSprite(g, images[15], leftCookX - 33, leftCookY + 75, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
            leftDone = true;
            if (rightDone && leftDone) {
                if (waitCounter < 10) {
                    waitCounter++;
                }
                else {
                    leftState = 9;
                    waitCounter = 0;
                }
            }
        }

        if (leftState == 9) {
            // Both sides are finished, so the host state is switched.
            GameHost.state = GameHost.STATE_CHEF_RESULT;
        }

        // Key 6 effect. After three frames the right cook is switched to state 8, or to state 6 on
        // the second press (hitCounter == 2). The right cook's prior state is saved in
        // rightPrevState for state 8 to restore.
        if (leftState == 5) {
            if (leftFrame < 2) {
                leftFrame++;
            } else {
                leftState = 3;
                rightPrevState = rightState;
                if (hitCounter != 2)
                    rightState = 8;
                if (hitCounter == 2)
                    rightState = 6;
                leftFrame = 0;
            }
            drawSprite(g, images[4], leftCookX, leftCookY, images[4].getWidth() / 3,
                    images[4].getHeight(), leftFrame, false);
            if (leftFlips == 0) {
                drawSprite(g, images[15], leftPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
            }
            if (leftFlips == 1) {
                drawSprite(g, images[24], leftPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), leftPanFrame, false);
            }
            if (leftPanFrame > 1) {
                drawSprite(g, images[17], leftPanX, panY - 30, images[17].getWidth() / 3, images[17].getHeight(), leftPanFrame - 1, false);
            }
        }

        // Key 4 effect. Returns to state 3 after 16 ticks.
        if (leftState == 6) {
            leftFrameTicks++;
            if (leftFrameTicks < 30 && ++waitCounter > 15) {
                leftState = 3;
                waitCounter = 0;
                leftFrameTicks = 0;
            }
            g.drawImage(images[3], leftCookX - 20, leftCookY, 0);
            if (leftFlips == 0) {
                drawSprite(g, images[15], leftPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
            }
            if (leftFlips == 1) {
                drawSprite(g, images[24], leftPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), leftPanFrame, false);
            }
        }

        // leftFrameTicks is reset inside the block, so the < 30 test always passes. The left cook
        // returns to the state saved in leftPrevState once waitCounter exceeds 5.
        if (leftState == 8) {
            leftFrameTicks++;
            if (leftFrameTicks < 30) {
                if (leftFrame < 4) {
                    leftFrame++;
                }
                else {
                    waitCounter++;
                    leftFrameTicks = 0;
                }
                if (waitCounter > 5) {
                    leftState = leftPrevState;
                    waitCounter = 0;
                }
                leftFrameTicks = 0;
            }
            g.drawImage(images[34], leftCookX, leftCookY, 0);
            drawSprite(g, images[18], leftCookX + 18, leftCookY - 5, images[18].getWidth() / 5, images[18].getHeight(), leftFrame, false);
            if (leftFlips == 0) {
                drawSprite(g, images[15], leftPanX, panY, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
            }
            if (leftFlips == 1) {
                drawSprite(g, images[24], leftPanX, panY, images[24].getWidth() / 4, images[24].getHeight(), leftPanFrame, false);
            }
            if (leftPanFrame > 1) {
                drawSprite(g, images[17], leftPanX, panY - 30, images[17].getWidth() / 3, images[17].getHeight(), leftPanFrame - 1, false);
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
        // Each side's result is the mean of its two flip scores. A flip never made keeps the
        // value 20 set in reset().
        totalPoint = (leftFirstResult + leftSecondResult) / 2;
        totalPointB = (rightFirstResult + rightSecondResult) / 2;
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
        if (handX <= 95) {
            handX += 23;
        }

        drawSprite(g, images[25], handX - images[25].getWidth(), screenHeight - 52 - 6, images[25].getWidth(), images[25].getHeight(), 0, false);
        drawSprite(g, images[15], handX - images[25].getWidth() + 57, screenHeight - 25 - 3, images[15].getWidth() / 4, images[15].getHeight(), leftPanFrame, false);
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
        } else if (keyCode == Canvas.KEY_POUND) {
            keyCode = 9;
        } else if (keyCode == Canvas.KEY_STAR) {
            keyCode = 10;
        } else if (keyCode == Canvas.KEY_NUM0) {
            keyCode = 11;
        } else if (keyCode == Canvas.KEY_NUM1) {
            keyCode = 12;
        } else if (keyCode == Canvas.KEY_NUM2) {
            keyCode = 13;
        } else if (keyCode == Canvas.KEY_NUM3) {
            keyCode = 14;
        } else if (keyCode == Canvas.KEY_NUM4) {
            keyCode = 15;
        } else if (keyCode == Canvas.KEY_NUM5) {
            keyCode = 16;
        } else if (keyCode == Canvas.KEY_NUM6) {
            keyCode = 17;
        } else if (keyCode == Canvas.KEY_NUM7) {
            keyCode = 18;
        } else if (keyCode == Canvas.KEY_NUM8) {
            keyCode = 19;
        } else if (keyCode == Canvas.KEY_NUM9) {
            keyCode = 20;
        }

        // keyPressed_Lock lets through one action per press until clearKeyLock() is called.
        if (c == Canvas.KEY_NUM4 && !keyPressed_Lock && leftState != 4 && rightState != 7) {
            leftState = 6;
            keyPressed_Lock = true;
        }

        if (c == Canvas.KEY_NUM6 && !keyPressed_Lock && leftState != 4 && leftState != 2 && leftState != 5
                && rightState == 3 && leftState != 8) {
            leftFrame = 0;
            rightFrame = 0;
            rightFrameTicks = 0;
            hitCounter++;
            leftState = 5;
            keyPressed_Lock = true;
        }

        // Key 5 flips the left omelette. It is allowed only while cooking (state 3) and at most
        // twice, and it stores each flip's score.
        if (c == Canvas.KEY_NUM5 && !keyPressed_Lock && leftState == 3 && rightState != 5 && leftFlips < 2 && leftState != 8) {
            if (++leftFlips == 1) {
                leftFirstResult = leftScore;
            }
            if (leftFlips == 2) {
                leftSecondResult = leftScore;
            }
            leftState = 7;
            keyPressed_Lock = true;
        }

        if (c == -7) {
            GameHost.setState(GameHost.STATE_PAUSE);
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
