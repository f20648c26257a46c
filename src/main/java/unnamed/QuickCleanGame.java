package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One scrolling room in which the player finds a set number of items before the time limit. The
 * itemTable rows are drawn in order, so the scenery rows (types 13 to 20) come first and lie under
 * the items. Scroll, cursor and table state are static and shared by every instance.
 */
public final class QuickCleanGame 
{
	private static int screenWidth;
	private static int screenHeight;
	private static int scrollX ;
	private static int minScrollX;
	private static int maxScrollX;


	
	private  Image bgImage = null;
	private  Image bathroomBgImage = null;
	private  Image bedImage = null;
	private  Image cageImage = null;
	private  Image chairImage = null;
	private  Image chair1Image = null;
	private  Image commodeImage = null;
	private  Image curtainImage = null;
	private  Image doorImage = null;
	private  Image drawerImage = null;
	private  Image frameImage = null;
	private  Image fridgeImage = null;
	private  Image potImage = null;
	private  Image swingImage = null;
	private  Image tvImage = null;
	private  Image gameCdImage = null;
	private  Image bucketImage = null;
	private  Image dustbinImage = null;
	private  Image wallFurnitureImage = null;
	private  Image dTableImage = null;
	private  Image wallPaperImage = null;
	private  Image matImage = null;
	private  Image tableImage = null;
	private  Image windowImage = null;
	private  Image drawerBigImage = null;
	private  Image handCursorImage = null;


	//type,xLoc,yLoc,width,height,frameDelay,curFrame,isItemFound
	private static int[][] itemTable = {
		{13,46,85,0,0,9,0,1 },
		{14,37,170,0,0,9,0,1 }, 
		{ 15,250,54,0,0,0,0,1},
		{ 16,241,206,0,0,0,0,1 },
		{ 17,263,219,0,0,0,0,1 },
		{ 18,509,70,0,9,0,0,1 }, 
		{ 19,746,147,0,0,9,0,1},
		{ 20,722,245,0,0,9,0,1},

		{0,523,200,171,60,0,0,0  },
		{1,619,264,60,46,1,0,0  },
		{2,655,147,64,71,2,0,0  },
		{3,44,218,89,50,3,0,0  },
		{4,989,141,80,95,4,0,0  },
		{5,542,69,125,109,5,0,0  },
		{6,169,85,66,112,6,0,0  },
		{7,241,153,37,68,7,0,0  },
		{8,874,82,40,70,8,0,0  },
		{9,0,158,50,75,9,0,0  },
		{10,281,256,56,10,9,0,0  },
		{11,408,54,59,142,9,0,0  },
		{12,751,92,82,46,9,0,0  },
{21,1090,129,20,20,0,0,0  },
{22,1098,261,97,60,0,0,0  },
{23,809,266,104,45,0,0,0  },
	};




	//flag
	private static boolean unusedFlag = false;
	private TextRenderer textRenderer;
	private static int unusedCounter = 0;
	private long currentTime = 0; 
	private long lastTime = 0;
	private int elapsedSeconds = 0; 

	private int[] itemsLeftDigits = {0,0};
	private int[] itemsCollectedDigits = {0,0};


	private boolean cursorBlocked = false;
	private boolean cursorHit = false;
	private boolean movingDown = false;
	private boolean movingUp = false;
	private int moveSteps = 0;


	private static int cursorX ;
	private static int cursorY;
	
	//fall speed
	private int moveSpeed = 5;
	private int baseMoveSpeed = 3;
	private int itemsCollected = 0;
	private int itemsTarget = 0;
	private int timeLimit = 0;

	public QuickCleanGame(int width, int height) 
	{
		screenWidth = width;
		screenHeight = height;
		textRenderer = new TextRenderer(width, height);

		// A single try covers every load, so one failure leaves that image and all later ones
		// null. Draws that use them then throw and are caught in paint.
		try {
			if (bgImage == null)
				bgImage = Image.createImage("/quickClean/bg.png");
			if (bathroomBgImage == null)
				bathroomBgImage = Image.createImage("/quickClean/bathroomBg.png");
			if (bedImage == null)
				bedImage = Image.createImage("/quickClean/bed.png");
			if (cageImage == null)
				cageImage = Image.createImage("/quickClean/cage.png");
			if (chairImage == null)
				chairImage = Image.createImage("/quickClean/chair.png");
			if (chair1Image == null)
				chair1Image = Image.createImage("/quickClean/chair_1.png");
			if (commodeImage == null)
				commodeImage = Image.createImage("/quickClean/commode.png");
			if (curtainImage == null)
				curtainImage = Image.createImage("/quickClean/curtain.png");
			if (doorImage == null)
				doorImage = Image.createImage("/quickClean/door.png");
			if (drawerImage == null)
				drawerImage = Image.createImage("/quickClean/drawer.png");
			if (frameImage == null)
				frameImage = Image.createImage("/quickClean/frame.png");
			if (fridgeImage == null)
				fridgeImage = Image.createImage("/quickClean/fridge.png");
			if (potImage == null)
				potImage = Image.createImage("/quickClean/pot.png");
			if (swingImage == null)
				swingImage = Image.createImage("/quickClean/swing.png");
			if (tvImage == null)
				tvImage = Image.createImage("/quickClean/tv.png");
			if (bucketImage == null)
				bucketImage = Image.createImage("/quickClean/bucket.png");
			if (dustbinImage == null)
				dustbinImage = Image.createImage("/quickClean/dustbin.png");
			if (gameCdImage == null)
				gameCdImage = Image.createImage("/quickClean/gamecd.png");
			if (wallFurnitureImage == null)
				wallFurnitureImage = Image.createImage("/quickClean/wall_furniture.png");
			if (dTableImage == null)
				dTableImage = Image.createImage("/quickClean/d_table.png");
			if (wallPaperImage == null)
				wallPaperImage = Image.createImage("/quickClean/wall_paper.png");
			if (matImage == null)
				matImage = Image.createImage("/quickClean/mat.png");
			if (tableImage == null)
				tableImage = Image.createImage("/quickClean/table.png");
			if (windowImage == null)
				windowImage = Image.createImage("/quickClean/window.png");
			if (drawerBigImage == null)
				drawerBigImage = Image.createImage("/quickClean/drawer_big.png");
			if (handCursorImage == null)
				handCursorImage = Image.createImage("/quickClean/handCursor.png");

		} catch (Exception e) {
			System.out.println("ERROR AT LOAD loadQuickCleanImages IMAGES"+e.toString());
			
		}
		// reset runs before the mode switch, so the mode's starting scrollX replaces the one reset
		// sets.
		reset();

		// maxScrollX is more negative than minScrollX because scrolling right lowers scrollX. With
		// a width of 240 in mode 1, the view scrolls from -240 in steps of 10 and stops at -730. A
		// modeIndex other than 0 to 2 leaves the bounds, target and limit at 0.
		switch (GameHost.modeIndex) {
		case 0:
				minScrollX =  -screenWidth;
				maxScrollX =  -screenWidth*2;
				itemsTarget = 6;
				timeLimit = 25;
				scrollX =  -screenWidth;
				break;
		case 1:
				minScrollX =  -screenWidth;
				maxScrollX =  -screenWidth*3;
				itemsTarget = 10;
				timeLimit = 30;
				scrollX =  -screenWidth;
				break;
		case 2:
				minScrollX =  0;
				maxScrollX =  -screenWidth*4;
				itemsTarget = 16;
				timeLimit = 40;
				scrollX =  -screenWidth;
				break;
		}

	}

	public final void reset() 
	{
		itemsCollected = 0;
		elapsedSeconds= 0; 

		cursorX = 10;
		cursorY = 10;

		scrollX =  -screenWidth;
		// itemTable is static, so found flags survive into a new instance until they are cleared
		// here. Scenery rows start with the flag at 1 and are set to 0 as well. They draw the same
		// either way, and their zero width never hits.
		for (int index = 0; index < itemTable.length; index++) {
			if (itemTable[index][7] == 1) {
				itemTable[index][7] = 0;
			}
		}
	}

	public final void paint(Graphics g) 
	{
		try {

			g.setColor(0xFFFFFF);

			drawBackGround(g);

			drawElements(g);

			currentTime = System.currentTimeMillis(); // in milliseconds

			// Calculate the time difference in seconds
			if ((currentTime - lastTime) / 1000 >= 1) {
				elapsedSeconds++;
				lastTime = System.currentTimeMillis();
			}

			g.setColor(0, 0, 255);
			// This is checked on every paint, so the state change is requested again on each frame
			// until another state stops paint from running.
			if (elapsedSeconds >= timeLimit && itemsCollected < itemsTarget) {
				GameHost.setState(GameHost.STATE_DRAW_LOSE);
				MidiPlayer.stopMusic();
			}

			TextRenderer.drawParagraph(g, " Time: ",2 , 2, screenWidth,2,
					0, 1, 80);
			GameHost.drawTimer(g, timeLimit - elapsedSeconds, 54, 8, 7);

			// The remaining count is split into two digit glyphs, each 5 pixels wide in digitFont.
			// For example, 7 gives digits 0 and 7, which read from source x 0 and 35. Only values
			// from 0 to 99 map to glyphs.
			int diff = itemsTarget - itemsCollected;
			itemsLeftDigits[0] = diff / 10;
			itemsLeftDigits[1] = diff % 10;
			for (int digit = 0; digit < itemsLeftDigits.length; digit++) {
				drawClipped(g, 200 + digit * 6, 8, GameHost.digitFont, itemsLeftDigits[digit] * 5, 0, 5, 7);
			}

			TextRenderer.drawParagraph(g, " Items: ",140 ,2 , screenWidth,2,
					0, 1, 80);
			itemsCollectedDigits[0] = itemsCollected / 10;
			itemsCollectedDigits[1] = itemsCollected % 10;


			drawCursor(g);


		} catch (Exception e) {
			System.out.println(" error at drawPizzaThrowGame " +  e.toString());
		}
	}




	private void drawElements(Graphics g) 
	{
		cursorBlocked = false;
		cursorHit = false;

		// A press moves the cursor moveSpeed pixels per frame for 11 frames, then slows it by one
		// and stops. At a base of 3 that is 33 pixels. The lower bound keeps the whole hand image
		// on screen.
		if (movingDown && cursorY < screenHeight - handCursorImage.getHeight()) {

			cursorY += moveSpeed;
			moveSteps++; // Increase step count


			if (moveSteps > 10) {
				moveSpeed--;
				moveSteps = 0;
				movingDown = false;

			}
		}

		// The bound is tested before the move, so cursorY can go below 0 by up to moveSpeed.
		if (movingUp && cursorY > 0) {
			cursorY -= moveSpeed;
			moveSteps++; // Increase step count


			if (moveSteps > 10) {
				moveSpeed--;
				moveSteps = 0;
				movingUp = false;

			}
		}

		try {

			for (int index = 0; index < itemTable.length; index++) {

				switch (itemTable[index][0]) {

				// Sheets for types 0 to 12 and 22 to 23 have two halves: the left half shows the
				// item before it is found and the right half after.
				case 0:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],bedImage,0,0,bedImage.getWidth() / 2,bedImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],bedImage,bedImage.getWidth() / 2,0,bedImage.getWidth() / 2,bedImage.getHeight());

					break;
				case 1:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],cageImage,0,0,cageImage.getWidth() / 2,cageImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1] + 44,itemTable[index][2]-192,cageImage,cageImage.getWidth() / 2,0,cageImage.getWidth() / 2,cageImage.getHeight());
					break;
				case 2:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],chairImage,0,0,chairImage.getWidth() / 2,chairImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],chairImage,chairImage.getWidth() / 2,0,chairImage.getWidth() / 2,chairImage.getHeight());
					break;
				case 3:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],chair1Image,0,0,chair1Image.getWidth() / 2,chair1Image.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],chair1Image,chair1Image.getWidth() / 2,0,chair1Image.getWidth() / 2,chair1Image.getHeight());
					break;
				case 4:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],commodeImage,0,0,commodeImage.getWidth() / 2,commodeImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],commodeImage,commodeImage.getWidth() / 2,0,commodeImage.getWidth() / 2,commodeImage.getHeight());
					break;
				case 5:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],curtainImage,0,0,curtainImage.getWidth() / 2,curtainImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],curtainImage,curtainImage.getWidth() / 2,0,curtainImage.getWidth() / 2,curtainImage.getHeight());
					break;
				case 6:

					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],doorImage,0,0,doorImage.getWidth() / 2,doorImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],doorImage,doorImage.getWidth() / 2,0,doorImage.getWidth() / 2,doorImage.getHeight());
					break;
				case 7:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],drawerImage,0,0,drawerImage.getWidth() / 2,drawerImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],drawerImage,drawerImage.getWidth() / 2,0,drawerImage.getWidth() / 2,drawerImage.getHeight());
					break;
				case 8:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],frameImage,0,0,frameImage.getWidth() / 2,frameImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],frameImage,frameImage.getWidth() / 2,0,frameImage.getWidth() / 2,frameImage.getHeight());
					break;
				case 9:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],fridgeImage,0,0,fridgeImage.getWidth() / 2,fridgeImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],fridgeImage,fridgeImage.getWidth() / 2,0,fridgeImage.getWidth() / 2,fridgeImage.getHeight());
					break;
				case 10:
					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],221,potImage,0,0,potImage.getWidth() / 2,potImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],221,potImage,potImage.getWidth() / 2,0,potImage.getWidth() / 2,potImage.getHeight());
					break;
				case 11:
					// Column 5 counts frames and column 6 holds the frame index. The frame
					// advances after 11 paints and runs 0, 1, 2, 3, with frame 3 drawing frame 1,
					// so the swing moves back and forth across three frames.
					if (itemTable[index][7] == 0) {
						itemTable[index][5]++;
						if (itemTable[index][5] > 10) {
							itemTable[index][6]++;
							itemTable[index][5] = 0;
						}

						if (itemTable[index][6] > 3)
							itemTable[index][6] = 0;
						if (itemTable[index][6] == 3)
							drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],swingImage,(swingImage.getWidth() / 3),0,swingImage.getWidth() / 3,swingImage.getHeight());
						else
							drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],swingImage,(itemTable[index][6]) * swingImage.getWidth() / 3,0,swingImage.getWidth() / 3,swingImage.getHeight());

					} else {
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],swingImage,(swingImage.getWidth() / 3),0,swingImage.getWidth() / 3,swingImage.getHeight());
					}
					break;
				case 12:

					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],tvImage,0,0,tvImage.getWidth() / 2,tvImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],tvImage,tvImage.getWidth() / 2,0,tvImage.getWidth() / 2,tvImage.getHeight());
					break;	
				case 13:

					g.drawImage(wallFurnitureImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;		
				case 14:
					g.drawImage(dTableImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;		
				case 15:
					g.drawImage(wallPaperImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;		
				case 16:
					g.drawImage(matImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;
				case 17:
					g.drawImage(tableImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;		
				case 18:
					g.drawImage(windowImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;
				case 19:
					g.drawImage(drawerBigImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;		
				case 20:
					// Type 20 reuses the mat image.
					g.drawImage(matImage, scrollX + itemTable[index][1], itemTable[index][2], Graphics.LEFT | Graphics.TOP);
					break;
				case 21:

					// The bucket sheet holds 46 by 112 frames. It cycles frames 0 to 2, advancing
					// after 6 paints, and a found bucket shows the fourth frame at x 138.
					if (itemTable[index][7] == 0) {
						itemTable[index][5]++;

						if (itemTable[index][5] > 5) {
							itemTable[index][6]++;
							itemTable[index][5] = 0;
						}

						if (itemTable[index][6] > 2)
							itemTable[index][6] = 0;

						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],bucketImage,(itemTable[index][6])*46,0,46,112);
					} else {
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],bucketImage,(46*3),0,46,112);
					}
					break;
				case 22:

					if (itemTable[index][7] == 0) 
						drawClipped(g,scrollX + itemTable[index][1],itemTable[index][2],dustbinImage,0,0,dustbinImage.getWidth() / 2,dustbinImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1] + 59, itemTable[index][2]-20,dustbinImage,dustbinImage.getWidth() / 2,0,dustbinImage.getWidth() / 2,dustbinImage.getHeight());
					break;	
				case 23: 
					if (itemTable[index][7] == 0)
						drawClipped(g,scrollX + itemTable[index][1] ,itemTable[index][2] ,gameCdImage,0,0,gameCdImage.getWidth() / 2,gameCdImage.getHeight());
					else 
						drawClipped(g,scrollX + itemTable[index][1] -73, itemTable[index][2]-120,gameCdImage,gameCdImage.getWidth() / 2,0,gameCdImage.getWidth() / 2,gameCdImage.getHeight());	
					break;


				default:
					break;
				}
			}

		} catch (Exception e)
		{
			System.out.println(" ERROR AT drawElements "+ e.toString());
		}

	}

	private void drawCursor(Graphics g)
	{
		try {

			boolean onItem = false;

			for (int index = 0; index < itemTable.length; index++) {

				int currentItem = itemTable[index][0];
				int xLoc = itemTable[index][1] + scrollX;
				int yLoc = itemTable[index][2];
				int width = itemTable[index][3];
				int height = itemTable[index][4];
				int yOffset = 0;

				if(currentItem == 10)
					yOffset = 8;

				// Hovering over an unfound item switches the hand to its right half and stops any
				// glide, so the cursor halts on items.
				if (hitTest(cursorX + 5,
						cursorY + 5, 10,
						10, xLoc, yLoc+yOffset,
						width, height) && itemTable[index][7] == 0) {
					onItem = true;
					movingDown = false;
					movingUp = false;
				}
			}

			if(!onItem)
				drawClipped(g,cursorX,cursorY,handCursorImage,0,0,handCursorImage.getWidth() / 2,handCursorImage.getHeight());
			else 
				drawClipped(g,cursorX,cursorY,handCursorImage,handCursorImage.getWidth() / 2,0,handCursorImage.getWidth() / 2,handCursorImage.getHeight());
		}
		catch(Exception e)
		{
			System.out.println(" ERROR AT drawCursor "+e.toString());
		}
	}




	public final void keyPressed(int keyCode) 
	{
		// Every key lowers moveSpeed by one, not below 0. Any key other than up or down therefore
		// slows a glide in progress, while up and down set it back to baseMoveSpeed.
		if(moveSpeed > 0 )
			moveSpeed --;
		try {

			if (keyCode == '5'
					|| keyCode == -5) {   //fire

				cursorBlocked = false;
				cursorHit = false;
				movingDown = false;
				movingUp = false;
				try {
					for (int index = 0; index < itemTable.length; index++) {

						int currentItem = itemTable[index][0];
						int xLoc = itemTable[index][1] + scrollX;
						int yLoc = itemTable[index][2];
						int width = itemTable[index][3];
						int height = itemTable[index][4];
						int yOffset = 0;
						
						if(currentItem == 10)
							yOffset = 8;

						// Every unfound item under the cursor box is counted on one press, so
						// overlapping items are all collected. The win check runs on any hit,
						// including an item already found.
						if (hitTest(cursorX + 5,
								cursorY + 5, 10,
								10, xLoc, yLoc+yOffset,
								width, height)) {
							if (itemTable[index][7] == 0)
								itemsCollected++;
							if (itemsCollected >= itemsTarget)
							{
								GameHost.setState(GameHost.STATE_DRAW_WIN);
								MidiPlayer.stopMusic();
							}
							itemTable[index][7] = 1;
						}
					}
				} catch (Exception e) {
					System.out.println(" ERROR AT checkCollision " +  e.toString());
				}
			}

			// Codes 54, 52, 56 and 50 are the characters '6', '4', '8' and '2'.
			if (keyCode ==-4|| keyCode ==Canvas.KEY_NUM6) { //cursor right

				// The cursor moves right until it reaches the centre. After that the room scrolls
				// until it passes maxScrollX, and then the cursor moves on to 20 pixels from the
				// right edge.
				if (cursorX < screenWidth / 2) {
					cursorX += 10;
				}
				else if (scrollX < maxScrollX) { //cursor is in right half and last screen reached
					if (cursorX < screenWidth - 20)
						cursorX += 10;
				}
				else  
					scrollX -= 10;
			}

			if (keyCode ==-3|| keyCode ==Canvas.KEY_NUM4) { //cursor left

				// Moving left mirrors moving right: the room scrolls back until scrollX reaches
				// minScrollX, and then the cursor moves down to 0.
				if (cursorX > screenWidth / 2) {
					cursorX -= 10;
				} else if (scrollX >= minScrollX) 
				{
					 if (cursorX > 0) 	
						 cursorX -= 10;
				}
				else
					scrollX += 10;

			}

			if (keyCode ==-2|| keyCode ==Canvas.KEY_NUM8) {  //move down
				moveSpeed = baseMoveSpeed;
				movingDown = true;
			}

			if (keyCode ==-1|| keyCode ==Canvas.KEY_NUM2) { //up.move up

				moveSpeed = baseMoveSpeed;
				movingUp = true;
			}

			if (keyCode ==-7) //right soft key
			{
				GameHost.setState(GameHost.STATE_PAUSE);
				MidiPlayer.stopMusic();
			} 

		} catch (Exception e) {
			System.out.println(" ERROR AT paperKeyPressed " + e.toString());
		}
	}





	/**
	 * The first box is 10 by 10 starting at (x1, y1). Boxes that only touch edges do not overlap,
	 * and a second box with zero width or height never hits.
	 */
	private static boolean hitTest(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		return !(x1 + 10 <= x2 || x1 >= x2 + w2 || y1 + 10 <= y2 || y1 >= y2 + h2);
	}

	



	/**
	 * This clips to w by h at (dx, dy) and shifts the image left by sx, so source column sx lands
	 * at dx. Sheets are laid out horizontally and the image top sits at dy. Afterwards the clip is
	 * restored to the full screen.
	 */
	private static void drawClipped(Graphics g, int dx, int dy, Image img, int sx,
			int sy, int w, int h) {
		try {

			g.setClip(dx, dy, w, h);
			g.drawImage(img, dx - sx, dy, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, screenWidth, screenHeight);

		} catch (Exception e) {
		}
	}


	private void drawBackGround(Graphics g)
	{
		try {

			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);


			// The tiles cover five screens plus slack for scrolling. With a width of 240 and
			// 240-pixel tiles, 7 tiles span 1680 pixels. The bathroom image starts at the fifth
			// screen.
			for (int i = 0; i < (screenWidth * 5) / bgImage.getWidth() + 2; i++) {
				g.drawImage(bgImage, scrollX + i * bgImage.getWidth(), 0,
						Graphics.LEFT | Graphics.TOP);
			}
			g.drawImage(bathroomBgImage, scrollX + (screenWidth * 4), 0,Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {
			System.out.println(" ERROR AT drawBackGround " + e.toString());
		}
	}

}
