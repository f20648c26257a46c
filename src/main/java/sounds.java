import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class sounds  {
	//sounds player class related variables.
	Player player[];
	Player bgSound;
	int lastPlayedSound = -1;
	Player tempPlayer;
	gameCanvas canvas;
	static String[] fileNames=
	{
		"/slide.mid",
		"/whirlpool.mid",
		"/door_open.mid",
		"/key_collect.mid",
		"/oppose.mid",
		"/go_teleport.mid",
		"/powerup.mid",
		"/blast.mid",
		"/win.mid",
		"/title.mid",
		"/die.mid",};

	int playingBG = -1;
	public sounds() {
		initializesound();
	}
	/**
	 *  Method that creates a player for the sound file 'filename'. If that fails,
	 *  the exception is printed and null is returned.
	 */
	Player loadSound(String filename){
		Player player = null;
	try
	{
		player = Manager.createPlayer(getClass().getResourceAsStream(filename),"audio/midi");
	}
	catch(Exception ex)
	{
		System.out.println("Exception creating player"+ex);
	}
	return player;
	}

	/*
	*	Method that initializes the sound settings of the game.
	*	'player' holds the single player in use.
	*/
	public void initializesound()
	{
		// There is only one slot, so each playSound overwrites player[0].
		player = new Player[1];
	}
	/*
	*	Method to play particular sound specified by the 'index.'
	*	'stopSounds' methods ensures only one sound is played at a time.
	*/

	/**
	 *  Below method plays a particular sound with specified index
	 */
	void playSound(int index){
		if (gameCanvas.SOUND_STATE)
			stopSounds();
		player[0] = loadSound(fileNames[index]);
		try
		{
			player[0].setMediaTime(0);
		}
		catch(Exception ex) {}
		try
		{
			player[0].realize();
		}
		catch(Exception ex)	{}

		try
		{
			player[0].prefetch();
		}
		catch(Exception ex) {	}
		try
		{
			player[0].start();
		}
		catch(Exception ex)	{}
		try
		{
			Thread.sleep(50);
		}
		catch(Exception ex){}
	}

	/**
	 *  This method stops all sounds; the index is ignored
	 */

	void stopSound(int index){
		stopSounds();
	}

	/**
	 *  This method stops all sounds
	 */
	void stopSounds(){
		// This is cleared before the null check, so it resets even when nothing is playing.
		playingBG = -1;
		if(player[0] == null)
			return;
		try
		{
			player[0].stop();
		}
		catch(Exception ex) {}
		try
		{
			player[0].deallocate();
		}
		catch(Exception ex) {}
		try
		{
			Thread.sleep(20);
		}
		catch(Exception ex){}
		try
		{
			player[0].close();
		}
		catch(Exception ex) 	{}
		// This is cleared even if close failed, so the next stopSounds returns early.
		player[0] = null;
	}

	/**
	 *  This method loads the BackGround sounds
	 */
	private Player loadBgSound(int i){
		Player tp = null;
		try
		{
			// i is zero-based, so i = 0 loads /bg1.mid.
			tp = Manager.createPlayer(getClass().getResourceAsStream("/bg"+(i+1)+".mid"),"audio/midi");
		}
		catch(Exception ex)
		{
			System.out.println("Exception creating player"+ex);
		}
		return tp;
	}

	/**
	 *  This method stops the BackGround sounds
	 */

	public void stopBgSounds(){
		stopSounds();
	}

	/**
	 *  Background sounds are not played; this method does nothing
	 */
	public void playBgSound(int i){
	}
}
