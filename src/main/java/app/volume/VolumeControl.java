package app.volume;

import android.app.Activity;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;

import selnetor.binge4k.utils.player.CustomPlayerView;

/**
 * The players' volume keys: the music stream's level, one step up or down, and past the maximum a
 * louder output through the player's LoudnessEnhancer.
 */
public final class VolumeControl {
    // Each press past the maximum adds this gain (millibels), up to BOOST_MAX.
    public static final int BOOST_STEP = 200;
    public static final int BOOST_MAX = 1000;

    private VolumeControl() {
    }

    public static int getVolume(Activity activity, boolean max, AudioManager audioManager) {
        return max ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void changeVolume(Activity activity, AudioManager audioManager, CustomPlayerView playerView, boolean raise, int current) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                raise ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
    }

    public static void boostLoudness(CustomPlayerView playerView, LoudnessEnhancer loudnessEnhancer, boolean raise, boolean highlight, int max) {
        if (loudnessEnhancer == null || !raise) {
            return;
        }
        int gain = Math.min((int) loudnessEnhancer.getTargetGain() + BOOST_STEP, BOOST_MAX);
        loudnessEnhancer.setTargetGain(gain);
        loudnessEnhancer.setEnabled(true);
        playerView.setHighlight(highlight);
    }
}
