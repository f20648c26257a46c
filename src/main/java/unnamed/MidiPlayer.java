/*
 * Plays one MIDI track at a time from bundled resources, looping it until stopMusic releases it;
 * the player is static, so every instance shares it.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MidiPlayer {
    private static Player    player;
    /**
     * trackIndex picks the path: 0 is the title track, 1 the background track.
     */
    private static String[] midiPaths = {"/title.mid", "/BGMusic.mid"};

    public final void playMusic(int trackIndex, int loop) {
        try {
            if (!GameHost.soundOn) return;
            // A started player is kept, and a request for another track is ignored.
            if (player == null || player.getState() != Player.STARTED) {
                stopMusic();
                player = Manager.createPlayer(getClass().getResourceAsStream(midiPaths[trackIndex]), "audio/midi");
                player.realize();
                player.prefetch();
                // A count of -1 repeats the track forever.
                player.setLoopCount(-1);
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopMusic() {
        if (player != null) {
            try {
                // If any step throws, the field keeps the old player, so the next playMusic call
                // still sees it.
                player.stop();
                player.deallocate();
                player.close();
                player = null;
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }
}
