/*
 * Plays one MIDI track at a time from SOUND_FILES through the shared static playerMidi. A request
 * made while a track is running is ignored, and otherwise the old player is closed and replaced.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class SoundPlayer  {
	public static Player playerMidi = null;

	private Player[] player;
	static int nowPlaying;
	static boolean sfxPlaying;

	public static final String[] SOUND_FILES = new String[] {
		"/title.mid",
		"/BGMusic.mid"

	};
	public SoundPlayer(gameCanvas c)  {
	}
	public void playSound( int index, int loopCount ) {
		try{
		if (gameCanvas.SOUND_STATE ){
			if (playerMidi!=null) { 
				// Playing title.mid with playSound(0, -1), then calling playSound(1, -1), keeps
				// the title track playing.
				if(playerMidi.getState() == Player.STARTED) return;
			}
			stopSounds();
			playerMidi = Manager.createPlayer(
					getClass().
						getResourceAsStream(SOUND_FILES[index]), "audio/midi");
			playerMidi.realize();
			playerMidi.prefetch();
			// This is set before start, because MMAPI rejects setLoopCount on a started player. A
			// value of -1 loops forever, and 0 throws, which the catch below prints.
			playerMidi.setLoopCount(loopCount);
			playerMidi.start();
			nowPlaying = index;
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}

	public void stopSounds() {
		if (playerMidi!=null) {
			try {
				playerMidi.stop();
				playerMidi.deallocate();
				playerMidi.close(); 
				playerMidi = null;
				// Zero is also the index of title.mid.
				nowPlaying = 0;
			}
			catch(MediaException e) {
				e.printStackTrace();
			}
		}
	}

}
