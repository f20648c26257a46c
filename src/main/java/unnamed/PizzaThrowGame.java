/*
 * Runs one round of a paper-throwing mini-game on a MIDP canvas: the host calls keyPressed for
 * input and paint once per frame, and paint both advances every animation counter and draws the
 * scene. The player aims at one of three seats and throws a paper that flies along a 20-point path
 * built by planTrajectory. It scores a hit when the paper lands on a colleague who is winding up
 * to throw back. Colleagues take turns throwing papers back along their own path, and a rare
 * secretary and boss event crosses the top of the scene; throwing while the boss crosses ends the
 * round. Most state sits in static fields that reset restores, taking targets from
 * GameHost.modeIndex, and paint ends the round through GameHost.setState on hits, time, throwCount
 * or the boss.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PizzaThrowGame {

	private Image bgImage, paperImage, throwImage, firedImage, boss2Image, secretaryImage,
			bossTextImage, colleague1Image, colleague2Image, colleague3Image, bossImage,
			comp1Image, comp2Image, glassImage, glass1Image, glass2Image, loadingWallImage,
			hudImage, hutImage, hudHitImage;

	/**
	 * One row per seat. Column 0 picks the sprite set and position table (1, 2 or 3). Columns 1
	 * and 2 are the seat point, used as the player's throw target, the cursor position and the
	 * start of that colleague's throw path. Column 3 is the animation frame (0 waiting, 1 winding
	 * up, 2 releasing, 3 hit), column 4 counts frames between steps, and column 5 is the state (0
	 * idle, 1 throwing, 2 hit).
	 */
	private int[][] colleagueSlots = { { 1, 104, 110, 0, 0, 0 }, { 2, 147, 156, 0, 0, 0 },
			{ 3, 12, 143, 0, 0, 0 } };
	/**
	 * True while the player's paper flies along paperPath; it is set at throw stage 2 and cleared
	 * after point 19, and while it is set keyPressed refuses new throws and cursor moves.
	 */
	private static boolean paperActive = false;
	/**
	 * hitCount counts colleagues hit, throwCount rises when a colleague's paper reaches the player
	 * mid-throw, and reset fills targetHits, targetThrows and timeLimit from the mode.
	 */
	private static int hitCount = 0, throwCount = 0, targetHits = 0, targetThrows = 0,
			timeLimit = 0;

	/**
	 * Millisecond stamps for the seconds counter; lastSecondTime marks when secondsElapsed last
	 * moved on.
	 */
	private long lastTickTime = 0L, lastSecondTime = 0L;
	private int secondsElapsed = 0;

	private static boolean bossDefeated = false;

	private int idleTicks = 0;

	private static int bossFrame = 0, scaleFactor = 1, stepFactor = 1;
	private static int bossTopY = 107;
	private static boolean bossEntering = false;

	private static int bossX = 0, bossY = 78, secretaryX = 240, secretaryY = 250, secretaryFrame = 0;
	private static boolean bossActive = false, secretaryVisible = false;

	/**
	 * Full width of the green HUD bar before any throwCount is taken off it.
	 */
	private int barWidth = 28;
	/**
	 * Tens and ones of the hits still needed, refilled every frame by drawHud.
	 */
	private int[] hudDigits = { 0, 0 };
	/**
	 * cursorIndex is the aimed seat, 0 to 2. colleagueTick cycles 0 to 10 to pace new colleague
	 * throws. animCounter is shared by the wind-up wait and the hit animation. hitRate sets how
	 * many extra 11-frame periods a wind-up lasts. stepX and stepY are the per-point steps from
	 * planTrajectory.
	 */
	private int cursorIndex = 0, colleagueTick = 0, animCounter, hitRate, stepX = 1, stepY = 1;

	/**
	 * Canvas size, set by the constructor; drawRegion and the boss clip restore the clip to it.
	 */
	private static int screenWidth, screenHeight;

	/**
	 * True while a colleague's paper travels along colleaguePath.
	 */
	private boolean colleagueFlying = false;
	/**
	 * flyIndex is the colleaguePath point being drawn and flyFrame counts the two frames spent on
	 * each point; paint treats flyIndex of 15 or more as the paper reaching the player.
	 */
	private static int flyFrame = 0, flyIndex = 0;

	/**
	 * paperFrame (0 to 19) and paperTick step the player's flight at two frames per point.
	 * paperDrift is the sideways pixels per frame and driftMax is its size. paperStartX and
	 * paperStartY place the thrower sprite, paperStage and stageTick step the throw pose, and
	 * gameOverTick times the fired screen.
	 */
	private static int paperFrame = 0, paperTick = 0, paperDrift = 0, driftMax = 3,
			paperStartX = 29, paperStartY = 264, paperStage = 0, stageTick = 0, gameOverTick = 0;
	/**
	 * paperThrowing is true while the throw pose plays; paperHit is true while the struck pose
	 * plays after a colleague's paper lands.
	 */
	private static boolean paperThrowing = false, paperHit = false;
	/**
	 * Set when the player throws while the boss crosses; it stops the clock, boss events and
	 * colleague throw progress, and shows the fired screen.
	 */
	static boolean gameOver = false;
	/**
	 * Thrower position for each of the five throw stages, built once from paperStartX and
	 * paperStartY when the class loads. Stage 2 sits 6 pixels right and at y 244, and stages 3 and
	 * 4 sit 12 pixels right.
	 */
	private static int[][] paperStages = { { paperStartX, paperStartY },
			{ paperStartX, paperStartY }, { paperStartX + 6, 244 },
			{ paperStartX + 12, paperStartY }, { paperStartX + 12, paperStartY } };

	/**
	 * Where each row's colleague sprite is drawn for animation frames 0 to 3, indexed by column 3
	 * of colleagueSlots, so the figure shifts a little as it animates.
	 */
	private static int[][] colleagueRow1 = { { 100, 110 }, { 95, 106 }, { 100, 101 },
			{ 96, 105 } }, //row 1 positions
			colleagueRow2 = { { 145, 156 }, { 149, 150 }, { 139, 156 }, { 139, 153 } }, //row 2 positions
			colleagueRow3 = {
					{ 14, 150 },
					{ 11, 146 },
					{ 24, 142 },
					{ 13, 144 } }; //row 3 position

	/**
	 * Each holds 20 x,y points from planTrajectory. keyPressed builds paperPath before it sets
	 * paperThrowing, so the path exists before a throw can set paperActive, and colleaguePath is
	 * built when a thrower is picked, before colleagueFlying can be set.
	 */
	private int[][] paperPath, colleaguePath; //the path to follow in a straight line

	/**
	 * Stores the screen size, loads every sprite, then resets the round. All loads share one try,
	 * so a failing image logs a message and leaves the images after it null; the drawing sections
	 * that use them then fail into their own catch blocks.
	 */
	public PizzaThrowGame(int width, int height) {

		screenWidth = width;
		screenHeight = height;

		new TextRenderer(width, height);

		try {
			if (bgImage == null) {
				bgImage = Image.createImage("/paperwar/bg.png");
			}

			if (paperImage == null) {
				paperImage = Image.createImage("/paperwar/paper.png");
			}

			if (throwImage == null) {
				throwImage = Image.createImage("/paperwar/sid.png");
			}
			if (firedImage == null) {
				firedImage = Image.createImage("/paperwar/firedImage.png");
			}
			if (boss2Image == null) {
				boss2Image = Image.createImage("/paperwar/Boss2.png");
			}
			if (colleague1Image == null) {
				colleague1Image = Image.createImage("/paperwar/c1.png");
			}
			if (colleague2Image == null) {
				colleague2Image = Image.createImage("/paperwar/c2.png");
			}
			if (colleague3Image == null) {
				colleague3Image = Image.createImage("/paperwar/c3.png");
			}
			if (secretaryImage == null) {
				secretaryImage = Image.createImage("/paperwar/secretary.png");
			}
			if (bossTextImage == null) {
				bossTextImage = Image.createImage("/paperwar/bosstext.png");
			}
			if (bossImage == null) {
				bossImage = Image.createImage("/paperwar/bossImage.png");
			}
			if (comp1Image == null) {
				comp1Image = Image.createImage("/paperwar/comp1.png");
			}
			if (comp2Image == null) {
				comp2Image = Image.createImage("/paperwar/comp2.png");
			}
			if (glassImage == null) {
				glassImage = Image.createImage("/paperwar/glass.png");
			}
			if (glass1Image == null) {
				glass1Image = Image.createImage("/paperwar/glass1.png");
			}
			if (glass2Image == null) {
				glass2Image = Image.createImage("/paperwar/glass2.png");
			}
			if (loadingWallImage == null) {
				loadingWallImage = Image.createImage("/loading/loading_wall.png");
			}
			if (hudImage == null) {
				hudImage = Image.createImage("/paperwar/hud.png");
			}
			if (hutImage == null) {
				hutImage = Image.createImage("/pizza_war/ranbir_hut.png");
			}
			if (hudHitImage == null) {
				hudHitImage = Image.createImage("/paperwar/hudhit.png");
			}

		}
		catch (Exception e) {
			System.out.println("ERROR AT LOAD PIZZA THROW IMAGES" + e.toString());
		}

		//reset all variables 
		reset();
	}

	//draw all components over screen
	public final void paint(Graphics graphic) {

		// Called once per frame, it advances every timer by one step as it draws, so game speed
		// follows the frame rate. Each section has its own try, so a failing part logs and the
		// rest still draw. drawColleagues runs before the paper section, so it sees paperFrame 19
		// before the flight resets.
		try {
			//draw ground background 
			try {
				graphic.drawImage(bgImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			}
			catch (Exception e) {
				System.out.println(" ERROR AT drawBackGround " + e.toString());
			}

			//draw waiting colleagues around the hut
			drawColleagues(graphic);

			//draw paper if it is active
			if (paperActive) {
				try {
					/* show animation of falling paper */
					if (paperFrame < 8) {
						// Frames 0 to 7 use the first sprite cell and drift sideways by paperDrift
						// pixels per frame; with paperDrift -2 the paper is 14 pixels left of the
						// path at frame 7.
						drawRegion(graphic, paperPath[paperFrame][0] + paperDrift * paperFrame,
								paperPath[paperFrame][1], paperImage, 0, 0, 22, 20);
					}
					else if (paperFrame < 12) {
						// Frames 8 to 11 hold the widest drift, eight times driftMax in the
						// drift's direction; with driftMax 2 that is 16 pixels, just past frame
						// 7's 14.
						int driftX =
								(paperDrift == 0) ? 0 : driftMax << 3,
								directionFactor = (paperDrift < 0) ? -1 : 1;

						drawRegion(graphic, paperPath[paperFrame][0] + driftX * directionFactor,
								paperPath[paperFrame][1], paperImage, 22, 0, 22, 20);
					}
					else {
						// Frames 12 to 19 shrink the drift to paperDrift times (20 minus the
						// frame), so with paperDrift 2 the offset falls from 16 at frame 12 to 2
						// at frame 19.
						drawRegion(graphic, paperPath[paperFrame][0] + paperDrift
								* (20 - paperFrame), paperPath[paperFrame][1], paperImage, 44, 0,
								22, 20);
					}

					//move to next frame of paper 
					if (++paperTick > 1) {
						// Each path point shows for two frames, so a full flight takes 40 frames.
						paperFrame++;
						paperTick = 0;
					}

					//end of paper flight
					if (paperFrame > 19) {
						// Past the last of the 20 points the flight ends and the throw state
						// clears, which lets the player throw and move the cursor again.
						paperFrame = 0;
						paperThrowing = false;
						paperStage = stageTick = 0;
						paperActive = false;
					}
				}
				catch (Exception e) {
					System.out.println(" ERROR AT drawPaper " + e.toString());
				}
			}

			//draw paper being thrown
			try {
				if (paperThrowing) {
					/* handle stage of throw paper */
					switch (paperStage) {
					// Each stage lasts four frames. Stage 0 covers the first four frames after the
					// key press and stage 1 the next four, so the paper leaves the hand on the
					// ninth frame, at stage 2.
					case 0:
						drawRegion(graphic, paperStages[paperStage][0], paperStages[paperStage][1],
								throwImage, 0, 0, 67, 76);
						break;

					case 1:
						drawRegion(graphic, paperStages[paperStage][0], paperStages[paperStage][1],
								throwImage, 67, 0, 67, 76);
						break;

					case 2:
						drawRegion(graphic, paperStages[paperStage][0], paperStages[paperStage][1],
								throwImage, 134, 0, 67, 76);
						// From here keyPressed ignores the throw key until the flight lands.
						paperActive = true;
						break;

					case 3:
						drawRegion(graphic, paperStages[paperStage][0], paperStages[paperStage][1],
								throwImage, 201, 0, 67, 76);
						break;

					case 4:
						drawRegion(graphic, paperStages[paperStage][0], paperStages[paperStage][1],
								throwImage, 201, 0, 67, 76);
						paperThrowing = false;
						break;
					}

					//check if paper hit
					if (flyIndex >= 15 && paperStage > 0) {
						// A colleague's paper on its last five points catches the player once the
						// throw is past stage 0. The throw is cancelled, the struck pose starts
						// and throwCount moves toward the losing limit.
						paperThrowing = false;
						paperHit = true;
						stageTick = 0;
						throwCount++;
					}

					//move to next throw stage
					if (++stageTick > 3) {
						paperStage++;
						stageTick = 0;
					}

				}
				//if paper hits
				else if (paperHit) {
					//finished paper hit?
					if (++stageTick > 5) {
						// The struck pose holds for six frames before the idle pose returns.
						paperHit = false;
						stageTick = 0;
					}
					drawRegion(graphic, paperStartX, paperStartY, throwImage, 268, 0, 67, 76);
				}
				else {
					drawRegion(graphic, paperStartX, paperStartY, throwImage, 0, 0, 67, 76);
				}

				//if paper hit boss
				if (bossActive && (bossX > 3 && bossX < 140) && paperThrowing && paperStage > 2) {

					// The stage was already advanced this frame, so this applies from stage 3,
					// after the flight has started. A throw then while the boss's x is between 4
					// and 139 ends the round.
					gameOver = true;
					paperThrowing = false;
					paperFrame = 0;
				}

			}
			catch (Exception e) {
				System.out.println(" ERROR AT drawPaper " + e.toString());
			}

			//check if boss appearance comes 
			if (!gameOver) {
				try {
					// A fresh draw is taken only while the secretary is off screen, and the event
					// starts only when it returns exactly 222.
					int randVal = 0;
					//check random condition to get in entire events
					if (!secretaryVisible) {
						randVal = GameHost.randomInRange(0, 1000, 10000);
					}
					if (randVal == 222 && !secretaryVisible) {
						secretaryVisible = true;
						// The secretary starts at the right edge and slides in one pixel per frame
						// until the whole image is on screen.
						secretaryX = screenWidth;
						secretaryFrame = 0;
					}

					if (secretaryVisible) {
						//show secretary
						graphic.drawImage(secretaryImage, secretaryX, secretaryY,
								Graphics.LEFT | Graphics.TOP);

						//slide secretary in
						if (secretaryX > (screenWidth - secretaryImage.getWidth())
								&& !bossActive) {
							secretaryX--;
						}
						else {
							//show text of boss entry
							graphic.drawImage(
									bossTextImage,
									secretaryX - 50 - 19,
									secretaryY - 26,
									Graphics.LEFT | Graphics.TOP);

							// Counts frames with the speech image shown; on the 21st the boss is
							// switched on.
							++secretaryFrame;

							//active the boss
							if (secretaryFrame > 20) {
								bossActive = true;

								//boss activated don't show colleagues
								colleagueSlots[0][5] = 0;
								colleagueSlots[1][5] = 0;
								colleagueSlots[2][5] = 0;

								colleagueSlots[0][3] = 0;
								colleagueSlots[1][3] = 0;
								colleagueSlots[2][3] = 0;

							}
						}
					}

					//show boss in canvas
					if (bossActive) {

						//show only at the paper 
						graphic.setClip(
								0,
								49,
								142,
								51);
						graphic.drawImage(bossImage, bossX, bossY, Graphics.LEFT | Graphics.TOP);
						graphic.setClip(0, 0, screenWidth, screenHeight);

						//active secretary also
						secretaryX++;

						//out of canvas
						if (secretaryX > screenWidth) {
							secretaryVisible = false;
						}

						//active boss
						if (bossX < screenWidth - 70) {
							// The boss walks one pixel per frame; on a 240-wide screen it goes
							// from -40 to 170 in 210 frames, then stops and jumps back to -40.
							bossX++; //boss move
						}
						else {
							bossActive = false; //boss quits
							bossX = -40;
						}
					}
				}
				catch (Exception e) {
					System.out.println(" ERROR AT checkBossEntry " + e.toString());
				}
			}

			//draw cursor on colleague
			try {
				// Marks the aimed seat with the fourth cell of the paper image; seats 1 and 2
				// nudge it from the seat point.
				switch (cursorIndex) {
				case 0:
					drawRegion(graphic, colleagueSlots[cursorIndex][1],
							colleagueSlots[cursorIndex][2], paperImage, 66, 0, 22, 20);
					break;
				case 1:
					drawRegion(graphic, colleagueSlots[cursorIndex][1] + 10,
							colleagueSlots[cursorIndex][2], paperImage, 66, 0, 22, 20);
					break;

				case 2:
					drawRegion(graphic, colleagueSlots[cursorIndex][1] + 9,
							colleagueSlots[cursorIndex][2] + 7, paperImage, 66, 0, 22, 20);
					break;
				}

			}
			catch (Exception e) {
				System.out.println(" ERROR AT drawCursorOnCollouge " + e.toString());
			}

			//draw HUD
			drawHud(graphic);

			//update time passed
			if (!gameOver) {
				lastTickTime = System.currentTimeMillis();
				// secondsElapsed moves on once a whole second has passed since the last count, or
				// since the reset.
				if ((lastTickTime - lastSecondTime) / 1000L >= 1L) {
					secondsElapsed++;
					lastSecondTime = System.currentTimeMillis();
				}
			}

			//if throw count reached its limit
			if (throwCount >= targetThrows) {
				// Loses once throwCount reaches targetThrows. This check and the ones below run on
				// every frame, so the state call repeats for as long as paint keeps being called.
				GameHost.setState(GameHost.STATE_DRAW_LOSE);
				MidiPlayer.stopMusic();
			}

			//IF hit target within time
			if (hitCount >= targetHits && secondsElapsed < timeLimit) {
				//wait for some time
				idleTicks++;
				// idleTicks must pass 20 before the win state is set, while the music stops at
				// once.
				if (idleTicks > 20) {
					GameHost.setState(GameHost.STATE_DRAW_WIN);
				}
				MidiPlayer.stopMusic();
			}

			//if time completed quit
			if (secondsElapsed >= timeLimit && hitCount < targetHits) {
				// Time running out short of the target holds this paint call for half a second,
				// blocking its thread, before the lose state.
				Thread.sleep(500);
				GameHost.setState(GameHost.STATE_DRAW_LOSE);
				MidiPlayer.stopMusic();
			}

			//if game over 
			if (gameOver) {
				// Once the boss catches a throw, the boss and the centred fired image are drawn,
				// and gameOverTick counts 101 frames before the lose state.
				graphic.drawImage(
						boss2Image,
						bossX - 5,
						bossY,
						Graphics.LEFT | Graphics.TOP);
				graphic.drawImage(firedImage, screenWidth / 2 - firedImage.getWidth() / 2,
						screenHeight / 2 - firedImage.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
				gameOverTick += 1;
				//stop paper throw
				paperThrowing = false;
				paperFrame = 0;
				//if over
				if (gameOverTick > 100) {
					GameHost.setState(GameHost.STATE_DRAW_LOSE);
					MidiPlayer.stopMusic();
				}
			}

		}
		catch (Exception e) {

			System.out.println(" error at drawPizzaThrowGame " + e.toString());
		}

	}

	/* draw HUD on screen */
	private void drawHud(Graphics g) {
		// Draws the throw bar, the hit and hut images, the countdown from GameHost.drawTimer and
		// the two-digit count of hits still needed.
		try {

			//draw mission progress
			g.setColor(0xffffff);
			g.fillRect(30, 12, 27, 25);
			g.setColor(73, 164, 0);
			// Each throwCount takes 30 / targetThrows whole pixels off 28. With 10 allowed that is
			// 3 pixels each, so 4 gives 16. With 5 allowed it is 6 each, and by the fifth the
			// width is below zero, which MIDP fillRect draws as nothing.
			g.fillRect(30, 12, barWidth - (30 / targetThrows) * throwCount, 25);
			g.drawImage(hudImage, 5, 12, Graphics.TOP | Graphics.LEFT);

			//draw hit progress
			g.drawImage(hudHitImage, screenWidth - hudHitImage.getWidth() - 40, 27,
					Graphics.TOP | Graphics.LEFT);

			//draw hut over progress bar
			g.drawImage(hutImage, 5, 12, Graphics.TOP | Graphics.LEFT);

			GameHost.drawTimer(g, timeLimit - secondsElapsed, 41, 28, 8);

			//hit string
			int hitsLeft = targetHits - hitCount;

			//seperating digits
			this.hudDigits[0] = hitsLeft / 10;
			this.hudDigits[1] = hitsLeft % 10;

			//drawing target digits
			for (int k = 0; k < this.hudDigits.length; k++) {
				// Digit d is the 5 by 7 cell at x = d times 5 in GameHost.digitFont; 23 hits left
				// draws 2 then 3, six pixels apart.
				drawRegion(g, screenWidth - 35 + k * 6, 27, GameHost.digitFont,
						this.hudDigits[k] * 5, 0, 5,
						7);
			}
		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawHud " + e.toString());
		}
	}

	/* handle animation and state of colleagues */
	private void drawColleagues(Graphics g) {
		// Picks the next colleague to throw, advances and draws each seat with its desk props, and
		// moves a released paper toward the player. It also scores the player's hits, reading
		// paperFrame 19 as the landing frame.
		try {
			if (!gameOver) {
				//tick for check condition
				if (++colleagueTick > 10) {
					colleagueTick = 0;
				}

				//get one random colleague to throw
				if (colleagueSlots[0][5] == 0 && colleagueSlots[1][5] == 0
						&& colleagueSlots[2][5] == 0 && colleagueTick == 9 && flyIndex == 0
						&& !bossActive) {
					// The seat draw picks a row of colleagueSlots, and hitRate sets how long that
					// seat's wind-up lasts.
					int seatIndex = GameHost.randomInRange(0, 2, 10); //rand index colleague to throw
					colleagueSlots[seatIndex][5] = 1; //is throwing
					colleagueTick = 0; //reset count again
					hitRate = GameHost.randomInRange(2, 15, 100); //rand index of hit probability 

					// The path aims 26 right and 55 below the thrower sprite's corner, inside its
					// 67 by 76 cell, and mode 1 runs it downward.
					planTrajectory(colleagueSlots[seatIndex][1], colleagueSlots[seatIndex][2],
							paperStartX + 26, paperStartY + 55, 1); //path for that colleague to throw

				}
			}

			//modify positions and animation colleagues
			for (int k = 0; k < colleagueSlots.length; k++) {

				//this slot contains colleague row 1
				if (colleagueSlots[k][0] == 1) {
					//select which animation to show
					switch (colleagueSlots[k][3]) {
					case 0:
						// Each frame cell is a quarter of the sprite width; frame 0 is the first
						// quarter.
						drawRegion(g, colleagueRow1[colleagueSlots[k][3]][0],
								colleagueRow1[colleagueSlots[k][3]][1], colleague1Image, 0, 0,
								colleague1Image.getWidth() / 4, colleague1Image.getHeight());
						break;

					case 1:
						// Frame 1 is the only frame in which a hit counts. The player's paper on
						// point 19 with the cursor on seat 0 moves this seat to the hit frame and
						// scores. Because the frame is now 3, the second frame on point 19 scores
						// nothing more.
						drawRegion(g, colleagueRow1[colleagueSlots[k][3]][0],
								colleagueRow1[colleagueSlots[k][3]][1], colleague1Image,
								colleague1Image.getWidth() / 4, 0,
								colleague1Image.getWidth() / 4, colleague1Image.getHeight());
						//check if you cursor is at the index of he is attacking
						if (paperFrame == 19 && cursorIndex == 0) {
							//he got hit
							colleagueSlots[k][5] = 2;
							colleagueSlots[k][3] = 3;
							animCounter = 0;
							hitCount++;
						}
						break;

					case 2:
						drawRegion(g, colleagueRow1[colleagueSlots[k][3]][0],
								colleagueRow1[colleagueSlots[k][3]][1], colleague1Image,
								(colleague1Image.getWidth() / 4) << 1, 0,
								colleague1Image.getWidth() / 4, colleague1Image.getHeight());
						// Frame 2 releases the paper: colleagueFlying starts the flight along
						// colleaguePath, and the seat returns to idle.
						colleagueFlying = true;
						colleagueSlots[k][5] = 0;
						colleagueSlots[k][4] = colleagueSlots[k][3] = 0;
						break;

					case 3:
						drawRegion(g, colleagueRow1[colleagueSlots[k][3]][0],
								colleagueRow1[colleagueSlots[k][3]][1], colleague1Image,
								colleague1Image.getWidth() / 4 * 3, 0,
								colleague1Image.getWidth() / 4, colleague1Image.getHeight());

						// The hit frame holds for six frames, then the seat is idle. animCounter
						// is shared, so this also clears the count the next wind-up uses.
						if (++animCounter > 5) {
							colleagueSlots[k][5] = colleagueSlots[k][3] = 0;
							animCounter = 0;
						}
						break;

					}

					//this slot is at throwing percentage
					if (colleagueSlots[k][5] == 1 && colleagueSlots[k][5] != 2 && !gameOver) {
						// A throwing seat steps its frame every 11 frames, but frame 1 holds until
						// animCounter passes hitRate. With hitRate 5 the wind-up lasts 6 periods,
						// 66 frames, which is the window in which it can be hit.
						colleagueSlots[k][4]++;
						if (colleagueSlots[k][4] > 10) {
							colleagueSlots[k][4] = 0;
							if (colleagueSlots[k][3] == 1) {
								animCounter++;
								if (animCounter > hitRate) {
									colleagueSlots[k][3]++;
									animCounter = 0;
								}
							}
							else
								colleagueSlots[k][3]++;
						}
					}
					// The desk props are drawn after the colleague, so they sit on top of the
					// figure.
					g.drawImage(comp1Image, 105, 128, Graphics.LEFT | Graphics.TOP);

					g.drawImage(glass2Image, 103, 142, Graphics.LEFT | Graphics.TOP);
				}

				//this slot contains colleague row 2
				if (colleagueSlots[k][0] == 2) {
					//select which animation to show
					switch (colleagueSlots[k][3]) {
					// Row 2 follows the same frame rules as row 1 with its own sprite, positions
					// and props, and counts a hit when cursorIndex is 1.
					case 0:
						drawRegion(g, colleagueRow2[colleagueSlots[k][3]][0],
								colleagueRow2[colleagueSlots[k][3]][1], colleague2Image, 0, 0,
								colleague2Image.getWidth() / 4, colleague2Image.getHeight());
						break;

					case 1:
						drawRegion(g, colleagueRow2[colleagueSlots[k][3]][0],
								colleagueRow2[colleagueSlots[k][3]][1], colleague2Image,
								colleague2Image.getWidth() / 4, 0,
								colleague2Image.getWidth() / 4, colleague2Image.getHeight());

						//check if colleague is hit
						if (paperFrame == 19 && cursorIndex == 1) {
							//he got hit
							colleagueSlots[k][5] = 2;
							colleagueSlots[k][3] = 3;
							animCounter = 0;
							hitCount++;
						}
						break;

					case 2:
						drawRegion(g, colleagueRow2[colleagueSlots[k][3]][0],
								colleagueRow2[colleagueSlots[k][3]][1], colleague2Image,
								(colleague2Image.getWidth() / 4) << 1, 0,
								colleague2Image.getWidth() / 4, colleague2Image.getHeight());

						colleagueSlots[k][5] = 0;
						colleagueSlots[k][4] = colleagueSlots[k][3] = 0;
						colleagueFlying = true;
						break;

					case 3:
						drawRegion(g, colleagueRow2[colleagueSlots[k][3]][0],
								colleagueRow2[colleagueSlots[k][3]][1], colleague2Image,
								colleague2Image.getWidth() / 4 * 3, 0,
								colleague2Image.getWidth() / 4, colleague2Image.getHeight());

						if (++animCounter > 5) {
							colleagueSlots[k][5] = colleagueSlots[k][3] = 0;
							animCounter = 0;
						}
						break;

					}

					//this slot is at throwing percentage
					if (colleagueSlots[k][5] == 1 && !gameOver) {
						colleagueSlots[k][4]++;
						if (colleagueSlots[k][4] > 10) {
							colleagueSlots[k][4] = 0;
							if (colleagueSlots[k][3] == 1) {
								animCounter++;
								if (animCounter > hitRate) {
									colleagueSlots[k][3]++;
									animCounter = 0;
								}
							}
							else
								colleagueSlots[k][3]++;
						}
					}
					g.drawImage(comp2Image, 143, 185, Graphics.LEFT | Graphics.TOP);

					g.drawImage(glassImage, 141, 203, Graphics.LEFT | Graphics.TOP);
				}

				//this slot contains colleague row 3
				if (colleagueSlots[k][0] == 3) {

					//select which animation to show
					switch (colleagueSlots[k][3]) {
					// Row 3 follows the same rules again and counts a hit when cursorIndex is 2.
					case 0:
						drawRegion(g, colleagueRow3[colleagueSlots[k][3]][0],
								colleagueRow3[colleagueSlots[k][3]][1], colleague3Image, 0, 0,
								colleague3Image.getWidth() / 4, colleague3Image.getHeight());
						break;

					case 1:
						drawRegion(g, colleagueRow3[colleagueSlots[k][3]][0],
								colleagueRow3[colleagueSlots[k][3]][1], colleague3Image,
								colleague3Image.getWidth() / 4, 0,
								colleague3Image.getWidth() / 4, colleague3Image.getHeight());
						//if you are right behind him
						if (paperFrame == 19 && cursorIndex == 2) {
							//he got hit
							colleagueSlots[k][5] = 2;
							colleagueSlots[k][3] = 3;
							animCounter = 0;
							hitCount++;
						}
						break;

					case 2:
						drawRegion(g, colleagueRow3[colleagueSlots[k][3]][0],
								colleagueRow3[colleagueSlots[k][3]][1], colleague3Image,
								(colleague3Image.getWidth() / 4) << 1, 0,
								colleague3Image.getWidth() / 4, colleague3Image.getHeight());

						colleagueSlots[k][5] = 0;
						colleagueSlots[k][4] = colleagueSlots[k][3] = 0;
						colleagueFlying = true;
						break;

					case 3:
						drawRegion(g, colleagueRow3[colleagueSlots[k][3]][0],
								colleagueRow3[colleagueSlots[k][3]][1], colleague3Image,
								colleague3Image.getWidth() / 4 * 3, 0,
								colleague3Image.getWidth() / 4, colleague3Image.getHeight());

						if (++animCounter > 5) {
							colleagueSlots[k][5] = colleagueSlots[k][3] = 0;
							animCounter = 0;
						}
						break;

					}

					//this slot is at throwing percentage
					if (colleagueSlots[k][5] == 1 && !gameOver) {
						colleagueSlots[k][4]++;

						if (colleagueSlots[k][4] > 10) {
							colleagueSlots[k][4] = 0;
							if (colleagueSlots[k][3] == 1) {
								animCounter++;
								if (animCounter > hitRate) {
									colleagueSlots[k][3]++;
									animCounter = 0;
								}
							}
							else
								colleagueSlots[k][3]++;
						}
					}

					g.drawImage(comp2Image, 5, 168, Graphics.LEFT | Graphics.TOP);

					g.drawImage(glass1Image, 0, 186, Graphics.LEFT | Graphics.TOP);
				}
			}

			/* HANDLING OF PAPER THROWN BY COLLEAGUES */

			if (colleagueFlying) {

				// The colleague's paper uses the third paper cell and moves one path point every
				// two frames.
				drawRegion(g, colleaguePath[flyIndex][0], colleaguePath[flyIndex][1], paperImage,
						44, 0, 22, 20);

				//reached to next step in fly
				if (++flyFrame > 1) {
					flyIndex++;
					flyFrame = 0;
				}
				//end of animation
				if (flyIndex > 19) {
					// After point 19 the flight ends, and flyIndex back at 0 lets the picker
					// choose the next thrower.
					flyIndex = 0;
					colleagueFlying = false;
					flyIndex = 0;
				}
			}

		}
		catch (Exception e) {
			System.out.println(" ERROR AT drawAllCollegues " + e.toString());
		}

	}

	//for key press
	public final void keyPressed(int keyCode) {
		// Handles the throw, aim and pause keys; each negative code is paired with a number key.
		try {
			if ((keyCode == -5 || keyCode == Canvas.KEY_NUM5) && !paperActive && !gameOver) {
				// addX moves the target right of the seat point: 8 for seat 0, 18 for seat 1 and
				// none for seat 2. The throw starts 40 right of and 25 above the thrower's corner,
				// so for seat 0 planTrajectory gets (69, 239) to (112, 110), giving steps of 2
				// across and 6 up.
				int addX = 0;
				if (cursorIndex == 0) {
					addX = 8;
				}
				if (cursorIndex == 1) {
					addX = 18;
				}

				//make path to follow
				planTrajectory(paperStartX + 40, paperStartY - 25, colleagueSlots[cursorIndex][1]
						+ addX, colleagueSlots[cursorIndex][2], 0);

				//show paper throw
				paperThrowing = true;
				// paperTick restarts so the first point of the coming flight shows for the full
				// two frames; paperFrame is already 0 when no flight is active.
				paperTick = 0;

				//rand drift on paper
				driftMax = GameHost.randomInRange(1, 2, 100);

				//random direction and drift of paper
				int directionIndex = GameHost.randomInRange(1, 3, 100);
				// Direction 1 drifts right, 2 drifts left, and any other value keeps the paper on
				// its path; paint's frames 8 to 11 then use driftMax times 8.
				if (directionIndex == 1) {
					paperDrift = driftMax;
				}
				else if (directionIndex == 2) {
					paperDrift = -driftMax;
				}
				else {
					paperDrift = 0;
				}

			}

			//move cursor to next colleague
			if (keyCode == -4 || keyCode == Canvas.KEY_NUM6) {

				//move only permitted at load state
				if (!paperActive && !paperThrowing)
					cursorIndex++;

				// The wrap runs even when the move is refused, which keeps cursorIndex within 0 to
				// 2.
				if (cursorIndex > 2)
					cursorIndex = 0;
			}

			//move cursor to previous colleague
			if (keyCode == -3 || keyCode == Canvas.KEY_NUM4) {
				//move only permitted on loading
				if (!paperActive && !paperThrowing)
					cursorIndex--;

				//rounding
				if (cursorIndex < 0)
					cursorIndex = 2;
			}

			//soft key right 
			if (keyCode == -7) {
				GameHost.setState(GameHost.STATE_PAUSE);
				MidiPlayer.stopMusic();
			}

		}
		catch (Exception e) {

			System.out.println(" ERROR AT paperKeyPressed " + e.toString());
		}

	}

	/**
	 * Fills a 20-point path from (startX, startY) with equal steps. stepX keeps the sign of dx: it
	 * is dx / 20, 1 when dx is 1 to 19, and 0 for dx from -19 to 0. stepY is the size of dy over
	 * 20, at least 1. Mode 1 writes colleaguePath moving down; other modes write paperPath moving
	 * up. There are 19 truncated steps, so from (104, 110) to (55, 319) the steps are -2 and 10
	 * and the last point is (66, 300).
	 */
	private void planTrajectory(int startX, int startY, int endX, int endY, int mode) {

		int dx = endX - startX, dy = endY - startY;

		if (dy < 0)
			dy = -dy;

		if (dx < 20 && dx > 0) {
			stepX = 1;
		}
		else {
			stepX = dx / 20;
		}
		if (dy < 20) {
			stepY = 1;
		}
		else {
			stepY = dy / 20;
		}

		//for colleagues path
		if (mode == 1) {
			colleaguePath = new int[20][2];
			//loop to follow coordinates on screen
			for (int k = 0; k < colleaguePath.length; k++) {
				//first index
				if (k == 0) {
					colleaguePath[k][0] = startX;
					colleaguePath[k][1] = startY;
				}
				else {
					colleaguePath[k][0] = colleaguePath[k - 1][0] + stepX;
					colleaguePath[k][1] = colleaguePath[k - 1][1] + stepY;

				}

			}
		}
		else {
			//for paper path
			paperPath = new int[20][2];
			//loop to follow coordinates on screen
			for (int k = 0; k < paperPath.length; k++) {
				//first index
				if (k == 0) {
					paperPath[k][0] = startX;
					paperPath[k][1] = startY;
				}
				else {
					paperPath[k][0] = paperPath[k - 1][0] + stepX;
					paperPath[k][1] = paperPath[k - 1][1] - stepY;

				}

			}

		}

	}

	/**
	 * Restores every per-round field, places the boss at x -40 and the secretary off screen, and
	 * restarts the clock from now. Targets come from GameHost.modeIndex: mode 0 is 10 hits with 10
	 * throws, mode 1 is 20 with 7 and mode 2 is 30 with 5, each within 120 seconds. Any other mode
	 * keeps the targets already held.
	 */
	public final void reset() {
		try {

			stepX = stepY = 1;
			paperStage = stageTick = 0;
			paperThrowing = paperHit = false;

			paperFrame = paperTick = paperDrift = cursorIndex = colleagueTick = 0;
			colleagueFlying = false;
			flyFrame = flyIndex = animCounter = hitRate = 0;

			bossX = -40;
			bossY = 78;
			secretaryX = 240;
			secretaryY = 250;
			secretaryFrame = 0;

			bossActive = secretaryVisible = false;
			bossFrame = 0;
			paperActive = false;

			hitCount = throwCount = 0;
			// Both stamps start at now, so the first second is counted from the reset.
			lastTickTime = lastSecondTime = System.currentTimeMillis();
			secondsElapsed = 0;
			bossDefeated = false;
			gameOverTick = 0;
			gameOver = false;

			switch (GameHost.modeIndex) {

			case 0:
				targetHits = 10;
				targetThrows = 10;
				timeLimit = 120;
				break;

			case 1:
				targetHits = 20;
				targetThrows = 7;
				timeLimit = 120;
				break;

			case 2:
				targetHits = 30;
				targetThrows = 5;
				timeLimit = 120;
				break;

			}

		}
		catch (Exception e) {
			System.out.println(" ERROR AT resetAllPaperVar " + e.toString());
		}

	}

	/**
	 * Draws one cell of a sprite strip. The clip is set to the w by h box at (x, y) and the whole
	 * image is drawn shifted left by sx with its top at y, so only columns sx to sx + w - 1 show.
	 * The clip then returns to the full screen, and any exception is dropped.
	 */
	private static void drawRegion(Graphics g, int x, int y, Image img, int sx, int sy, int w, int h) {

		try {
			g.setClip(x, y, w, h);
			g.drawImage(img, x - sx, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, screenWidth, screenHeight);
		}
		catch (Exception e) {
		}

	}

}
