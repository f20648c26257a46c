import host.Emulator;

/** The steps of MainMidlet that most tests begin with. */
public class Menus
{
	/** Starts MainMidlet and answers the sound question (YES turns sound on), up to the main menu. */
	static void toMainMenu(boolean sound)
	{
		Emulator.start("MainMidlet");
		Emulator.waitFor("the splash", 5000, () -> gameCanvas.canvas != null);
		gameCanvas.canvas.logo_cnt = 180;
		Emulator.waitFor("the sound question", 15000, () -> gameCanvas.page == gameCanvas.SOUND_PAGE);
		Emulator.press(sound ? Emulator.LSK : Emulator.RSK, Emulator.SELECT);
	}

	/** From the main menu through New Game, the story, the game and mode choice and both intros. */
	static void toGame(int game, int mode)
	{
		Emulator.press(Emulator.SELECT, Emulator.SELECT);
		for (int i = 0; i < game; i++)
			Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.SELECT);
		for (int i = 0; i < mode; i++)
			Emulator.press(Emulator.DOWN);
		Emulator.press(Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
	}
}
