/*
 * Runs a side-scrolling, three-lane car race on an MIDP Graphics surface. The constructor loads
 * the images and calls reset. Each paint call then scrolls the sky, background, road and huts,
 * advances the clock and distance, moves the car between lanes, moves, draws and collision-tests
 * each obstacle, and draws the HUD. keyPressed changes speed, throttle and lane flags, which the
 * next paint reads. Reaching the level's distance inside its time limit brings in a passenger or
 * the college, and running out of time switches GameHost to the lose state. Screen size, speed,
 * throttle and the obstacle table are static, so every instance shares them and they outlast reset
 * unless reset sets them.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CarRaceScreen {
  /**
   * Static screen size, written by each constructor call, so the last instance built sets it for
   * all.
   */
  private static int screenWidth;
  private static int screenHeight;
  /**
   * Raised by the OK key after an arrival: levelPoints by 25 and totalPoints by 100.
   */
  public int levelPoints = 10;
  public int totalPoints = 0;
  public int stage = 1;
  private static boolean gameOver;
  private TextRenderer dialogBox;
  private static int spawnCount;
  // Each obstacle: {type, x, lane, hit flag}
  private static int[][] obstacles;
  /**
   * Scroll step in pixels per paint for the road, huts, obstacles and distance. A crash or an
   * arrival sets it to 0, and keyPressed caps it at 15.
   */
  private static int speed;
  /**
   * Count of accelerate presses, capped at 50. Speed only rises above 1 once it passes 8, and a
   * crash sets it back to 0.
   */
  private static int throttle;
  /**
   * Pixels travelled, summed from speed on every paint and compared with targetDistances[level].
   */
  private int distance = 1;
  private int carX = 5;
  private int carY = 20;
  /**
   * Current lane, 1 to 3 from top to bottom. It changes only when a lane move completes or a crash
   * bumps the car.
   */
  private int lane = 1;
  /**
   * One counter shared by all hit obstacles, used to make them blink.
   */
  private int blinkCounter = 0;
  private int bgX1 = 0;
  private int bgY1 = 5;
  private int bgX2 = 0;
  private int bgY2 = 5;
  private int bgX3 = 0;
  private int bgY3 = 5;
  private int hutsX1 = 0;
  private int hutsY1 = 30;
  private int hutsX2 = 0;
  private int hutsY2 = 30;
  private int hutsX3 = 0;
  private int hutsY3 = 30;
  private Image bgImage = null;
  private Image skyImage = null;
  private Image hutsImage = null;
  private Image carImage = null;
  private Image tyreImage = null;
  private Image ambulanceImage = null;
  private Image rickshawImage = null;
  private Image swiftImage = null;
  private Image truckImage = null;
  private Image roadImage = null;
  private Image footpathImage = null;
  private Image happyPassengerImage = null;
  private Image hurryPassengerImage = null;
  private Image quickPassengerImage = null;
  private Image collegeImage = null;
  private Image hudDisImage = null;
  private Image hudTimeImage = null;
  private Image dialogImage = null;
  private Image hudCarImage = null;
  private int roadX1 = 0;
  private int roadY1 = 0;
  private int roadX2 = 0;
  private int roadY2 = 0;
  private int roadX3 = 0;
  private int roadY3 = 0;
  /**
   * Size and top of the obstacle last drawn or tested. drawObstacle and checkForCollision pass
   * these through fields rather than arguments.
   */
  private int elementWidth = 0;
  private int elementHeight = 0;
  private int elementY = 0;
  /**
   * x of the arriving passenger or college. The finish sets it to two screen widths.
   */
  private int friendX = 0;
  private int friendY = 0;
  private int arrivedFrames = 0;
  /**
   * Index 0 to 11 into targetDistances and timeLimits. Levels 3, 7 and 11 end at the college and
   * lead to the win state.
   */
  private int level = 0;
  private int tyreTick = 0;
  private int tyreFrame = 0;
  private boolean raceFinished = false;
  /**
   * Pixel target and time limit in seconds, per level. Both arrays need an entry for every level
   * index used.
   */
  private static int[] targetDistances = new int[]{10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000};
  private static int[] timeLimits = new int[]{65, 65, 65, 65, 55, 55, 55, 55, 50, 50, 50, 50};
  private boolean movingUp = false;
  private boolean movingDown = false;
  /**
   * True until the finish. It makes the finish run once and stops the lose check after it.
   */
  private boolean canArrive = true;
  /**
   * Paints spent in the current lane move.
   */
  private int laneChangeTicks = 0;
  private long currentTime = 0L;
  private long lastTickTime = 0L;
  private int elapsedSeconds = 0;
  private int hudCarY = 2;
  /**
   * The HUD car x runs from 0 to this many pixels as distance goes from 0 to the target.
   */
  private int hudBarLength = 100;
  private boolean arrived = false;

  public CarRaceScreen(int width, int height) {
    screenWidth = width;
    screenHeight = height;
    this.dialogBox = new TextRenderer(width, height);
    // Images load from resource paths. An exception stops the remaining loads and is only printed,
    // so every image after the failing one stays null.
    try {
      if (this.bgImage == null) {
      this.bgImage = Image.createImage("/car/bg.png");
      }

      if (this.skyImage == null) {
      this.skyImage = Image.createImage("/car/sky.png");
      }

      if (this.hutsImage == null) {
      this.hutsImage = Image.createImage("/car/huts.png");
      }

      if (this.carImage == null) {
      this.carImage = Image.createImage("/car/abhi_car.png");
      }

      if (this.tyreImage == null) {
      this.tyreImage = Image.createImage("/car/tyre.png");
      }

      if (this.ambulanceImage == null) {
      this.ambulanceImage = Image.createImage("/car/ambulance.png");
      }

      if (this.rickshawImage == null) {
      this.rickshawImage = Image.createImage("/car/rickshaw.png");
      }

      if (this.swiftImage == null) {
      this.swiftImage = Image.createImage("/car/swift.png");
      }

      if (this.truckImage == null) {
      this.truckImage = Image.createImage("/car/truck.png");
      }

      if (this.roadImage == null) {
      this.roadImage = Image.createImage("/car/road.png");
      }

      if (this.footpathImage == null) {
      this.footpathImage = Image.createImage("/car/footpath.png");
      }

      if (this.happyPassengerImage == null) {
      this.happyPassengerImage = Image.createImage("/car/f1.png");
      }

      if (this.hurryPassengerImage == null) {
      this.hurryPassengerImage = Image.createImage("/car/f2.png");
      }

      if (this.quickPassengerImage == null) {
      this.quickPassengerImage = Image.createImage("/car/f3.png");
      }

      if (this.collegeImage == null) {
      this.collegeImage = Image.createImage("/car/college.png");
      }

      if (this.hudDisImage == null) {
      this.hudDisImage = Image.createImage("/car/hud_dis.png");
      }

      if (this.hudTimeImage == null) {
      this.hudTimeImage = Image.createImage("/car/hud_time.png");
      }

      if (this.hudCarImage == null) {
      this.hudCarImage = Image.createImage("/car/hudcar.png");
      }

      if (this.dialogImage == null) {
      this.dialogImage = Image.createImage("/car/fdialog.png");
      }
    } catch (Exception e) {
      System.out.println("ERROR AT LOAD carRace IMAGES" + e.toString());
    }

    // reset reads the sizes of roadImage, bgImage, skyImage and hutsImage with no null check, so
    // those four must have loaded.
    this.reset();
    // Mode 0, 1 or 2 starts at level 0, 4 or 8, the first of a four-level group. Any other value
    // keeps level 0.
    switch(GameHost.modeIndex) {
      case 0:
      this.level = 0;
      break;
      case 1:
      this.level = 4;
      break;
      case 2:
      this.level = 8;
    }
  }

  /**
   * Returns true only when every obstacle's x is below screenWidth - 500, and false for an empty
   * table. With a 640-pixel screen the limit is 140, so an obstacle respawned at 690 blocks other
   * respawns until it has scrolled 551 pixels.
   */
  private static boolean canAddElement() {
    boolean canAdd = false;

    try {
      for(int index = 0; index < obstacles.length; ++index) {
        if (obstacles[index][1] >= screenWidth - 500) {
          canAdd = false;
          return canAdd;
        }

        canAdd = true;
      }
    } catch (Exception e) {
      System.out.println(" canAddElement " + e.toString());
    }

    return canAdd;
  }

  /**
   * Returns the layers, clock, car and speed to a level start. It keeps level, points, throttle
   * and lastTickTime, and for each obstacle its type, lane and hit flag; only obstacle x is reset.
   */
  public final void reset() {
    // The three road copies start one screen width apart, with their top at the road height plus
    // 20 pixels above the bottom edge.
    this.roadX1 = -screenWidth;
    this.roadY1 = screenHeight - this.roadImage.getHeight() - 20;
    this.roadX2 = 0;
    this.roadY2 = screenHeight - this.roadImage.getHeight() - 20;
    this.roadX3 = screenWidth;
    this.roadY3 = screenHeight - this.roadImage.getHeight() - 20;
    // Obstacles restart at fixed, staggered x positions.
    obstacles[0][1] = 186;
    obstacles[1][1] = 796;
    obstacles[2][1] = 1176;
    // (-w) << 1 is -2w. Each background copy is drawn as two tiles, so copies at -2w, 0 and 2w
    // cover 6w with no gap. The huts below use the same layout.
    this.bgX1 = -this.bgImage.getWidth() << 1;
    this.bgY1 = this.skyImage.getHeight();
    this.bgX2 = 0;
    this.bgY2 = this.skyImage.getHeight();
    this.bgX3 = this.bgImage.getWidth() << 1;
    this.bgY3 = this.skyImage.getHeight();
    this.canArrive = true;
    this.hutsX1 = -this.hutsImage.getWidth() << 1;
    this.hutsY1 = 60;
    this.hutsX2 = 0;
    this.hutsY2 = 60;
    this.hutsX3 = this.hutsImage.getWidth() << 1;
    this.hutsY3 = 60;
    this.arrived = false;
    // Puts the dialog text back at its start for the next arrival.
    TextRenderer.scrollOffset = 0;
    this.distance = 0;
    this.elapsedSeconds = 0;
    this.raceFinished = false;
    speed = 3;
    this.distance = 0;
    this.carX = 5;
    this.carY = 20;
    this.lane = 1;
    this.blinkCounter = 0;
    this.friendX = 0;
    this.friendY = 140;
    this.arrivedFrames = 0;
    this.tyreTick = 0;
    this.tyreFrame = 1;
    this.movingUp = false;
    this.movingDown = false;
    this.laneChangeTicks = 0;
    gameOver = false;
  }

  /**
   * Draws one frame and also advances the game by one step, so each call moves the layers, clock,
   * car and obstacles.
   */
  public final void paint(Graphics graphics) {
    graphics.setColor(255, 255, 255);
    graphics.fillRect(0, 0, screenWidth, screenHeight);
    graphics.setColor(255, 0, 0);
    graphics.drawRect(1, 1, screenWidth - 1, screenHeight - 1);

    try {
      // Solid fills go under the images: sky colours at the top and grey from the background
      // image's height down.
      graphics.setColor(157, 185, 239);
      graphics.fillRect(0, 0, screenWidth, screenWidth / 2);
      graphics.setColor(104, 102, 107);
      graphics.fillRect(0, this.bgImage.getHeight(), screenWidth, screenHeight - this.bgImage.getHeight() + 40);
      graphics.setColor(123, 164, 212);
      graphics.fillRect(0, 0, screenWidth, 150);
      // Sky tiles use the background's x positions, so the two layers scroll together.
      graphics.drawImage(this.skyImage, this.bgX1, 0, 20);
      graphics.drawImage(this.skyImage, this.bgX1 + this.skyImage.getWidth(), 0, 20);
      graphics.drawImage(this.skyImage, this.bgX2, 0, 20);
      graphics.drawImage(this.skyImage, this.bgX2 + this.skyImage.getWidth(), 0, 20);
      graphics.drawImage(this.skyImage, this.bgX3, 0, 20);
      graphics.drawImage(this.skyImage, this.bgX3 + this.skyImage.getWidth(), 0, 20);
      graphics.drawImage(this.bgImage, this.bgX1, this.bgY1, 20);
      graphics.drawImage(this.bgImage, this.bgX1 + this.bgImage.getWidth(), this.bgY1, 20);
      graphics.drawImage(this.bgImage, this.bgX2, this.bgY2, 20);
      graphics.drawImage(this.bgImage, this.bgX2 + this.bgImage.getWidth(), this.bgY2, 20);
      graphics.drawImage(this.bgImage, this.bgX3, this.bgY3, 20);
      graphics.drawImage(this.bgImage, this.bgX3 + this.bgImage.getWidth(), this.bgY3, 20);

      // A copy more than 2w off the left edge is placed 2w right of the previous copy in the
      // cycle, keeping the three in a loop. The check runs before the move, so a copy is drawn
      // once past the limit before it jumps.
      if (this.bgX1 < -this.bgImage.getWidth() << 1) {
        this.bgX1 = this.bgX3 + (this.bgImage.getWidth() << 1);
      }

      if (this.bgX2 < -this.bgImage.getWidth() << 1) {
        this.bgX2 = this.bgX1 + (this.bgImage.getWidth() << 1);
      }

      if (this.bgX3 < -this.bgImage.getWidth() << 1) {
        this.bgX3 = this.bgX2 + (this.bgImage.getWidth() << 1);
      }

      // The background moves 1 pixel per paint, and only above speed 2. The road and huts move by
      // speed, which gives parallax; the background stands still when the car is slow or stopped.
      if (speed > 2) {
        --this.bgX1;
        --this.bgX2;
        --this.bgX3;
      }

      try {
        // Each copy draws screenWidth / roadWidth tiles by integer division, so a road image wider
        // than the screen draws no tiles.
        for(int tile = 0; tile < screenWidth / this.roadImage.getWidth(); ++tile) {
          graphics.drawImage(this.roadImage, this.roadX1 + tile * this.roadImage.getWidth(), this.roadY1, 20);
          graphics.drawImage(this.roadImage, this.roadX2 + tile * this.roadImage.getWidth(), this.roadY2, 20);
          graphics.drawImage(this.roadImage, this.roadX3 + tile * this.roadImage.getWidth(), this.roadY3, 20);
        }

        // Road copies wrap once they are 10 road widths past the left edge. Each then jumps to 10
        // road widths right of the previous copy in the cycle.
        if (this.roadX1 < -(this.roadImage.getWidth() * 10)) {
          this.roadX1 = this.roadX3 + this.roadImage.getWidth() * 10;
        }

        if (this.roadX2 < -(this.roadImage.getWidth() * 10)) {
          this.roadX2 = this.roadX1 + this.roadImage.getWidth() * 10;
        }

        if (this.roadX3 < -(this.roadImage.getWidth() * 10)) {
          this.roadX3 = this.roadX2 + this.roadImage.getWidth() * 10;
        }

        this.roadX1 -= speed;
        this.roadX2 -= speed;
        this.roadX3 -= speed;
      } catch (Exception e) {
        System.out.println(" ERROR AT DRAWING ROAD " + e.toString());
      }

      graphics.drawImage(this.hutsImage, this.hutsX1, this.hutsY1, 20);
      graphics.drawImage(this.hutsImage, this.hutsX1 + this.hutsImage.getWidth(), this.hutsY1, 20);
      graphics.drawImage(this.hutsImage, this.hutsX2, this.hutsY2, 20);
      graphics.drawImage(this.hutsImage, this.hutsX2 + this.hutsImage.getWidth(), this.hutsY2, 20);
      graphics.drawImage(this.hutsImage, this.hutsX3, this.hutsY3, 20);
      graphics.drawImage(this.hutsImage, this.hutsX3 + this.hutsImage.getWidth(), this.hutsY3, 20);
      // The footpath reuses the huts' x positions with its own width and sits 15 pixels above the
      // road top.
      graphics.drawImage(this.footpathImage, this.hutsX1, this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      graphics.drawImage(this.footpathImage, this.hutsX1 + this.footpathImage.getWidth(), this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      graphics.drawImage(this.footpathImage, this.hutsX2, this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      graphics.drawImage(this.footpathImage, this.hutsX2 + this.footpathImage.getWidth(), this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      graphics.drawImage(this.footpathImage, this.hutsX3, this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      graphics.drawImage(this.footpathImage, this.hutsX3 + this.footpathImage.getWidth(), this.roadY1 - this.footpathImage.getHeight() - 15, 20);
      if (this.hutsX1 < -this.hutsImage.getWidth() << 1) {
        this.hutsX1 = this.hutsX3 + (this.hutsImage.getWidth() << 1);
      }

      if (this.hutsX2 < -this.hutsImage.getWidth() << 1) {
        this.hutsX2 = this.hutsX1 + (this.hutsImage.getWidth() << 1);
      }

      if (this.hutsX3 < -this.hutsImage.getWidth() << 1) {
        this.hutsX3 = this.hutsX2 + (this.hutsImage.getWidth() << 1);
      }

      if (speed > 0) {
        this.hutsX1 -= speed;
        this.hutsX2 -= speed;
        this.hutsX3 -= speed;
      }
    } catch (Exception e) {
      System.out.println(" ERROR AT drawCarBg " + e.toString());
    }

    // Count elapsed seconds while the destination has not been reached
    this.currentTime = System.currentTimeMillis();
    // elapsedSeconds rises once a whole second has passed. lastTickTime starts at 0, so the first
    // paint adds one at once.
    if ((this.currentTime - this.lastTickTime) / 1000L >= 1L) {
      if (!this.raceFinished) {
        ++this.elapsedSeconds;
      }

      // lastTickTime is set to the current time rather than advanced by 1000. A 2.5-second gap
      // between paints therefore still adds only one second.
      this.lastTickTime = System.currentTimeMillis();
    }

    // After the finish, once the passenger is within a third of the car strip width plus 20 pixels
    // of carX, a car below lane 1 is steered up. Each finished move lowers lane by one, so this
    // repeats until lane 1.
    if (this.raceFinished && this.lane > 1 && this.friendX < this.carX + this.carImage.getWidth() / 3 + 20) {
      this.movingUp = true;
    }

    // Outside a lane move the car snaps to its lane. Its bottom sits 1 pixel above roadY1 in lane
    // 1, and 36 and 68 pixels below roadY1 in lanes 2 and 3.
    if (!this.movingUp && !this.movingDown) {
      switch(this.lane) {
        case 1:
        this.carY = this.roadY1 - 1 - this.carImage.getHeight();
        break;
        case 2:
        this.carY = this.roadY1 + 36 - this.carImage.getHeight();
        break;
        case 3:
        this.carY = this.roadY1 + 68 - this.carImage.getHeight();
      }
    }

    try {
      // The finish fires when distance passes the target while elapsedSeconds is under the limit.
      // At exactly the limit neither this nor the lose check fires, and the next second makes it a
      // loss. The passenger starts two screen widths to the right, and speed drops back to 3.
      if (this.distance > targetDistances[this.level] && this.canArrive && this.elapsedSeconds < timeLimits[this.level]) {
        this.raceFinished = true;
        if (this.canArrive) {
          this.friendX = 2 * screenWidth;
        }

        this.friendY = 140;
        speed = 3;
        this.canArrive = false;
      }

      // Time is up before the destination was reached. Every painted frame that still meets this
      // condition schedules another Timer.
      if (this.canArrive && this.elapsedSeconds > timeLimits[this.level]) {
        GameHost.setState(GameHost.STATE_DRAW_LOSE);
        MidiPlayer.stopMusic();
        (new Timer()).schedule(new SecondCheckTask(this), 10L);
      }

      // The passenger moves left by speed on each paint. Once it is within 20 pixels of carX,
      // speed becomes 0, which also stops the passenger. On levels 3, 7 and 11, every paint after
      // that sets the win state and schedules another Timer.
      if (this.raceFinished) {
        this.friendX -= speed;
        if (this.friendX < this.carX + 20) {
          ++this.arrivedFrames;
          this.arrived = true;
          speed = 0;
          if (this.level == 3 || this.level == 7 || this.level == 11) {
            GameHost.setState(GameHost.STATE_DRAW_WIN);
            MidiPlayer.stopMusic();
            (new Timer()).schedule(new InitCheckTask(this), 10L);
          }
        }

        // Levels pick their text and image by position in a four-level group, and the speech box
        // appears only after arrival. The last level of each group shows the college, with its
        // bottom aligned to the bottom of the huts row.
        switch(this.level) {
          case 0:
          case 4:
          case 8:
          if (this.arrived) {
            graphics.drawImage(this.dialogImage, this.friendX + 20, this.friendY - 80, 20);
            TextRenderer.drawParagraph(graphics, "Thank you so much Sid for being on time", 66, 81, 143, 1, 0, 0, 30);
          }

          graphics.drawImage(this.happyPassengerImage, this.friendX + 20, this.friendY + 10, 20);
          break;
          case 1:
          case 5:
          case 9:
          if (this.arrived) {
            graphics.drawImage(this.dialogImage, this.friendX + 20, this.friendY - 80, 20);
            TextRenderer.drawParagraph(graphics, "Hurry up dude! We are quite a few moments away from the college", 66, 81, 143, 1, 0, 0, 10);
          }

          graphics.drawImage(this.hurryPassengerImage, this.friendX + 20, this.friendY + 10, 20);
          break;
          case 2:
          case 6:
          case 10:
          if (this.arrived) {
            graphics.drawImage(this.dialogImage, this.friendX + 20, this.friendY - 80, 20);
            TextRenderer.drawParagraph(graphics, "That was a quick drive!Now let's rush again!", 66, 81, 143, 1, 0, 0, 10);
          }

          graphics.drawImage(this.quickPassengerImage, this.friendX + 20, this.friendY + 10, 20);
          break;
          case 3:
          case 7:
          case 11:
          graphics.drawImage(this.collegeImage, this.friendX + 20, this.hutsY1 + this.hutsImage.getHeight() - this.collegeImage.getHeight(), 20);
        }
      }

      graphics.setColor(0, 0, 0);
      // Tyres spin only while the car holds a lane and is moving. tyreFrame 1, 2 or 3 picks the
      // 14-pixel frame at x 0, 14 or 28 of the tyre strip. They are drawn before the body, which
      // covers them where the two overlap.
      if (!this.movingDown && !this.movingUp && speed != 0) {
        switch(this.tyreFrame) {
          case 1:
          drawFrame(graphics, this.carX + 2 + 5, this.carY + 22, this.tyreImage, 0, 0, 14, 14);
          drawFrame(graphics, this.carX + 45 + 10, this.carY + 22, this.tyreImage, 0, 0, 14, 14);
          break;
          case 2:
          drawFrame(graphics, this.carX + 2 + 5, this.carY + 22, this.tyreImage, 14, 0, 14, 14);
          drawFrame(graphics, this.carX + 45 + 10, this.carY + 22, this.tyreImage, 14, 0, 14, 14);
          break;
          case 3:
          drawFrame(graphics, this.carX + 2 + 5, this.carY + 22, this.tyreImage, 28, 0, 14, 14);
          drawFrame(graphics, this.carX + 45 + 10, this.carY + 22, this.tyreImage, 28, 0, 14, 14);
        }
      }

      // A move up lasts six paints: the sixth ends the move and lowers lane. Each of the six
      // raises carY by 2, so the car has risen 12 pixels when the next paint snaps it to the new
      // lane. A move down lasts eleven paints, or 22 pixels. Car strip frames are 79 by 36: level
      // at x 0, tilted down at 79, tilted up at 158.
      if (this.movingUp) {
        ++this.laneChangeTicks;
        if (this.laneChangeTicks > 5) {
          this.movingUp = false;
          this.laneChangeTicks = 0;
          --this.lane;
        }

        drawFrame(graphics, this.carX, this.carY, this.carImage, 158, 0, 79, 36);
        this.carY -= 2;
      } else if (this.movingDown) {
        ++this.laneChangeTicks;
        if (this.laneChangeTicks > 10) {
          this.movingDown = false;
          this.laneChangeTicks = 0;
          ++this.lane;
        }

        drawFrame(graphics, this.carX, this.carY, this.carImage, 79, 0, 79, 36);
        this.carY += 2;
      } else {
        drawFrame(graphics, this.carX, this.carY, this.carImage, 0, 0, 79, 36);
      }

      // When stopped, both tyres are drawn over the body using the third frame.
      if (speed == 0 && !this.movingDown && !this.movingUp) {
        drawFrame(graphics, this.carX + 2 + 5, this.carY + 22, this.tyreImage, 28, 0, 14, 14);
        drawFrame(graphics, this.carX + 45 + 10, this.carY + 22, this.tyreImage, 28, 0, 14, 14);
      }

      // tyreFrame advances every third paint and cycles through 1, 2, 3.
      ++this.tyreTick;
      if (this.tyreTick > 2) {
        ++this.tyreFrame;
        this.tyreTick = 0;
      }

      if (this.tyreFrame > 3) {
        this.tyreFrame = 1;
      }

      // distance grows by speed on every paint, including during lane moves, and stops only at
      // speed 0.
      this.distance += speed;
      // -1 gives white, since setColor(int) uses only the low 24 bits.
      graphics.setColor(-1);
    } catch (Exception e) {
      System.out.println("ERROR AT drawMainCar " + e.toString());
    }

    // Each obstacle is drawn before it is collision-tested, because drawObstacle sets elementWidth
    // and checkForCollision reads it. On a blink frame where the draw is skipped, elementWidth
    // still holds the last drawn obstacle's width.
    for(int index = 0; index < obstacles.length; ++index) {
      int type = obstacles[index][0];
      int x = obstacles[index][1];
      int obstacleLane = obstacles[index][2];
      // With two obstacles hit in one frame, the shared counter advances twice per paint.
      if (obstacles[index][3] == 1) {
        // A hit obstacle blinks
        ++this.blinkCounter;
        if (this.blinkCounter % 2 == 0) {
          this.drawObstacle(graphics, type, x, obstacleLane);
        }

        if (this.blinkCounter > 10) {
          this.blinkCounter = 0;
        }
      } else {
        this.drawObstacle(graphics, type, x, obstacleLane);
      }

      // Obstacles keep scrolling after the finish, but collision tests stop.
      this.updateElement(index, x);
      if (!this.raceFinished) {
        this.checkForCollision(index, type, obstacleLane, x);
      }

      try {
        // The HUD car x is distance * hudBarLength / target, so 5000 of 10000 gives 50. The HUD is
        // drawn inside the obstacle loop, once per obstacle, each time over what came before.
        int hudCarX = this.distance * this.hudBarLength / targetDistances[this.level];
        graphics.drawImage(this.hudDisImage, 0, 0, 20);
        graphics.drawImage(this.hudCarImage, hudCarX, this.hudCarY, 20);
        graphics.drawImage(this.hudTimeImage, 0, screenHeight - this.hudTimeImage.getHeight(), 20);
        // Remaining time is the level's limit minus elapsedSeconds.
        GameHost.drawTimer(graphics, timeLimits[this.level] - this.elapsedSeconds, 32, screenHeight - this.hudTimeImage.getHeight() + 16, 8);
        // The hint matches the -5 key that starts the next level in keyPressed. The last level of
        // a group goes to the win state instead.
        if (this.arrived && this.level != 3 && this.level != 7 && this.level != 11) {
          TextRenderer.drawString(graphics, "Press OK", 85, screenHeight - 60 + 18, 1);
        }
      } catch (Exception e) {
        System.out.println(" drawHud " + e.toString());
      }
    }
  }

  /**
   * Puts an obstacle's bottom on its lane line at roadY1, roadY1 + 36 or roadY1 + 68, then draws
   * it and records its size. A lane outside 1 to 3 leaves y at 0. A type outside 1 to 4 draws
   * nothing and leaves elementWidth and elementHeight unchanged.
   */
  private void drawObstacle(Graphics graphics, int type, int x, int obstacleLane) {
    try {
      int y = 0;
      switch(obstacleLane) {
        case 1:
        switch(type) {
          case 1:
          y = this.roadY1 - this.ambulanceImage.getHeight();
          break;
          case 2:
          y = this.roadY1 - this.rickshawImage.getHeight();
          break;
          case 3:
          y = this.roadY1 - this.swiftImage.getHeight();
          break;
          case 4:
          y = this.roadY1 - this.truckImage.getHeight();
        }
        break;
        case 2:
        switch(type) {
          case 1:
          y = this.roadY1 - this.ambulanceImage.getHeight() + 36;
          break;
          case 2:
          y = this.roadY1 - this.rickshawImage.getHeight() + 36;
          break;
          case 3:
          y = this.roadY1 - this.swiftImage.getHeight() + 36;
          break;
          case 4:
          y = this.roadY1 - this.truckImage.getHeight() + 36;
        }
        break;
        case 3:
        switch(type) {
          case 1:
          y = this.roadY1 - this.ambulanceImage.getHeight() + 68;
          break;
          case 2:
          y = this.roadY1 - this.rickshawImage.getHeight() + 68;
          break;
          case 3:
          y = this.roadY1 - this.swiftImage.getHeight() + 68;
          break;
          case 4:
          y = this.roadY1 - this.truckImage.getHeight() + 68;
        }
      }

      switch(type) {
        case 1:
        this.elementWidth = this.ambulanceImage.getWidth();
        this.elementHeight = this.ambulanceImage.getHeight();
        graphics.setColor(0, 255, 0);
        graphics.drawImage(this.ambulanceImage, x, y, 20);
        break;
        case 2:
        this.elementWidth = this.rickshawImage.getWidth();
        this.elementHeight = this.rickshawImage.getHeight();
        graphics.setColor(255, 0, 0);
        graphics.drawImage(this.rickshawImage, x, y, 20);
        break;
        case 3:
        this.elementWidth = this.swiftImage.getWidth();
        this.elementHeight = this.swiftImage.getHeight();
        graphics.setColor(0, 0, 255);
        graphics.drawImage(this.swiftImage, x, y, 20);
        break;
        case 4:
        this.elementWidth = this.truckImage.getWidth();
        this.elementHeight = this.truckImage.getHeight();
        graphics.setColor(150, 150, 150);
        graphics.drawImage(this.truckImage, x, y, 20);
      }
    } catch (Exception e) {
      System.out.println("ERROR AT DRAWMYELEMENT " + e.toString());
    }

  }

  /**
   * Moves one obstacle left by speed. Once it is more than half a screen past the left edge, it
   * respawns 50 pixels past the right edge with a random type from 1 to 4 and a random lane from 1
   * to 3. The respawn waits for canAddElement and stops after the finish. The hit flag is left for
   * checkForCollision to update.
   */
  private void updateElement(int index, int x) {
    try {
      int newX = x - speed;
      // The gap is checked before this obstacle moves, so obstacles already waiting respawn
      // before the one that has only now passed the gap.
      boolean canAdd = canAddElement();
      obstacles[index][1] = newX;
      // Respawn an obstacle past the right edge once it has left the screen
      if (newX < -screenWidth / 2 && canAdd && !this.raceFinished) {
        try {
          int type = GameHost.randomInRange(1, 4, 10);
          int spawnX = screenWidth + 50;
          int newLane = GameHost.randomInRange(1, 3, 10);

          try {
            if (!this.raceFinished) {
              obstacles[index][0] = type;
              obstacles[index][1] = spawnX;
              obstacles[index][2] = newLane;
            }
          } catch (Exception e) {
            System.out.println(" ERROR AT.11111111111. generateRandomElement() " + e.toString());
          }
        } catch (Exception e) {
          System.out.println(" ERROR AT generateRandomElement() " + e.toString());
        }
      }
    } catch (Exception e) {
      System.out.println(" ERROR AT updateAllElements() " + e.toString());
    }
  }

  /**
   * Recomputes the obstacle's top and height from its lane and type, using drawObstacle's lane
   * offsets, except that the lane 1 box starts 10 pixels lower.
   */
  private void checkForCollision(int index, int type, int obstacleLane, int x) {
    try {
      int top = 0;
      this.roadImage.getHeight();
      switch(obstacleLane) {
        case 1:
        switch(type) {
          case 1:
          top = this.roadY1 - this.ambulanceImage.getHeight() + 10;
          this.elementHeight = this.ambulanceImage.getHeight();
          break;
          case 2:
          top = this.roadY1 - this.rickshawImage.getHeight() + 10;
          this.elementHeight = this.rickshawImage.getHeight();
          break;
          case 3:
          top = this.roadY1 - this.swiftImage.getHeight() + 10;
          this.elementHeight = this.swiftImage.getHeight();
          break;
          case 4:
          top = this.roadY1 - this.truckImage.getHeight() + 10;
          this.elementHeight = this.truckImage.getHeight();
        }

        this.elementY = top;
        break;
        case 2:
        switch(type) {
          case 1:
          this.elementY = this.roadY1 - this.ambulanceImage.getHeight() + 36;
          this.elementHeight = this.ambulanceImage.getHeight();
          break;
          case 2:
          this.elementY = this.roadY1 - this.rickshawImage.getHeight() + 36;
          this.elementHeight = this.rickshawImage.getHeight();
          break;
          case 3:
          this.elementY = this.roadY1 - this.swiftImage.getHeight() + 36;
          this.elementHeight = this.swiftImage.getHeight();
          break;
          case 4:
          this.elementY = this.roadY1 - this.truckImage.getHeight() + 36;
          this.elementHeight = this.truckImage.getHeight();
        }
        break;
        case 3:
        switch(type) {
          case 1:
          this.elementY = this.roadY1 - this.ambulanceImage.getHeight() + 68;
          this.elementHeight = this.ambulanceImage.getHeight();
          break;
          case 2:
          this.elementY = this.roadY1 - this.rickshawImage.getHeight() + 68;
          this.elementHeight = this.rickshawImage.getHeight();
          break;
          case 3:
          this.elementY = this.roadY1 - this.swiftImage.getHeight() + 68;
          this.elementHeight = this.swiftImage.getHeight();
          break;
          case 4:
          this.elementY = this.roadY1 - this.truckImage.getHeight() + 68;
          this.elementHeight = this.truckImage.getHeight();
        }
      }

      // The car box is one frame of the three-frame strip, less 20 pixels wide. A 237-pixel strip
      // gives 79 - 20 = 59.
      int carWidth = this.carImage.getWidth() / 3 - 20;
      int carHeight = this.carImage.getHeight();
      // A car corner inside the obstacle's box counts as a hit
      boolean overlaps = this.carX + carWidth >= x && this.carX + carWidth <= x + this.elementWidth && this.carY >= this.elementY && this.carY <= this.elementY + this.elementHeight
          || this.carX >= x && this.carX <= x + this.elementWidth && this.carY >= this.elementY && this.carY <= this.elementY + this.elementHeight
          || this.carX + carWidth >= x && this.carX + carWidth <= x + this.elementWidth && this.carY + carHeight >= this.elementY && this.carY + carHeight <= this.elementY + this.elementHeight
          || this.carX >= x && this.carX <= x + this.elementWidth && this.carY + carHeight >= this.elementY && this.carY + carHeight <= this.elementY + this.elementHeight;
      // Overlap alone is not a hit; the lanes must match too. lane changes only when a move
      // completes, so a car mid-move still collides in its old lane.
      if (overlaps && this.lane == obstacleLane) {
        // A hit stops the car, zeroes throttle, cancels any lane move and puts the car in the
        // neighbouring lane: 1 and 3 go to 2, and 2 goes to 1. With the lane changed, the next
        // test on this obstacle no longer matches and clears the flag.
        obstacles[index][3] = 1;
        speed = 0;
        throttle = 0;
        this.movingUp = false;
        this.movingDown = false;
        if (this.lane == 1) {
          this.lane = 2;
        } else if (this.lane == 2) {
          this.lane = 1;
        } else if (this.lane == 3) {
          this.lane = 2;
        }
      } else {
        obstacles[index][3] = 0;
      }

    } catch (Exception e) {
      System.out.println(" ERROR AT checkForCollision() " + e.toString());
    }
  }

  /**
   * Negative values are compared as raw key codes, and digit keys use the Canvas constants.
   */
  public final void keyPressed(int keyCode) {
    try {
      // After a crash, with throttle at 0, presses 1 to 4 set speed 1, presses 5 to 8 leave it at
      // 1, and press 9 lifts it to 2. Each later press adds 1, up to 15. With the initial throttle
      // of 25, a press lifts speed from 3 to 4 at once.
      if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {
        if (throttle < 50) {
          ++throttle;
        }

        if (throttle < 5) {
          speed = 1;
        }

        if (speed < 15 && !this.raceFinished && throttle > 8) {
          ++speed;
        }
      }

      // NUM0 lowers speed by 1 but never below 3, and does nothing at speed 3 or less.
      if (keyCode == Canvas.KEY_NUM0 && speed > 3) {
        --speed;
      }

      // Lane moves need speed above 0, so after a crash the car must accelerate before it can
      // steer. Moves are also blocked past the outer lanes and after the finish.
      if ((keyCode == -2 || keyCode == Canvas.KEY_NUM8) && this.lane < 3 && !this.raceFinished && speed > 0) {
        this.movingDown = true;
      }

      if ((keyCode == -1 || keyCode == Canvas.KEY_NUM2) && this.lane > 1 && !this.raceFinished && speed > 0) {
        this.movingUp = true;
      }

      // OK starts the next level only once the passenger is within 30 pixels of carX. reset runs
      // first, then level is raised and points are added.
      if (keyCode == -5 && this.raceFinished && this.friendX <= this.carX + 30) {
        this.reset();
        ++this.level;
        this.levelPoints += 25;
        this.totalPoints += 100;
        (new Timer()).schedule(new TickTask(this), 10L);
      }

      // Pause schedules a task, switches GameHost to the pause state and stops the music.
      if (keyCode == -7) {
        (new Timer()).schedule(new FirstCheckTask(this), 10L);
        GameHost.setState(GameHost.STATE_PAUSE);
        MidiPlayer.stopMusic();
      }

      // After arrival, keys also go to the dialog text scroller.
      if (this.arrived) {
        TextRenderer.handleScrollKey(keyCode);
      }

    } catch (Exception e) {
      System.out.println(" ERROR AT paperKeyPressed " + e.toString());
    }
  }

  // Draws the frame at srcX of a horizontal strip, clipped to width x height
  private static void drawFrame(Graphics graphics, int x, int y, Image image, int srcX, int srcY, int width, int height) {
    try {
      graphics.setClip(x, y, width, height);
      graphics.drawImage(image, x - srcX, y, 20);
      // The clip is then set to the full screen rather than restored to any earlier clip, and any
      // drawing error is ignored.
      graphics.setClip(0, 0, screenWidth, screenHeight);
    } catch (Exception e) {
    }

  }

  static {
    // Initial shared state: obstacles of types 1, 2 and 3 in lanes 1, 2 and 3, speed 3 and
    // throttle 25. This runs once when the class loads, not per instance.
    gameOver = false;
    spawnCount = 0;
    obstacles = new int[][]{{1, 186, 1, 0}, {2, 796, 2, 0}, {3, 1176, 3, 0}};
    speed = 3;
    throttle = 25;
  }
}
