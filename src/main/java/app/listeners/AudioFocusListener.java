/*
 * Turns audio focus changes into player actions for one of two targets, chosen by mode. Mode 0
 * pauses a RadioActivity's player on a full or transient loss and ignores other changes. Any other
 * mode drives a FocusController, pairing each change with a player command and a focus state
 * number, and logs change codes it does not know.
 */
package app.listeners;

import android.media.AudioManager;

import java.net.CookieManager;
import java.util.Random;

import audio.FocusController;
import logging.LogUtil;
import media.AudioAttrs;
import app.util.Constants;
import selnetor.binge4k.activity.RadioActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int mode;
    public final Object target;

    public AudioFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {

        switch (this.mode) {
            case 0:
                RadioActivity activity = (RadioActivity) target;
                CookieManager cookieManager = RadioActivity.COOKIE_MANAGER;
                // -1 is AUDIOFOCUS_LOSS and -2 is AUDIOFOCUS_LOSS_TRANSIENT. The player is paused
                // only if it is set to play when ready, and any exception from the check or the
                // pause is swallowed.
                if (focusChange == -1 || focusChange == -2) {
                    try {
                        if (activity.player.getPlayWhenReady()) {
                            activity.pausePlayer();
                        }
                    } catch (Exception e) {
                        Random random = Constants.RANDOM;
                    }
                }
                return;

            default:
                FocusController controller = (FocusController) target;
                // -3 (duck) and -2 go to the last block and -1 goes to full loss. A gain (1) sets
                // state 2 before sending command 1, and any other code is only logged.
                if (focusChange != -3 && focusChange != -2) {
                    if (focusChange != -1) {
                        if (focusChange != 1) {
                            LogUtil.logValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        } else {
                            controller.setFocusState(2);
                            controller.executePlayerCommand(1);
                        }
                    } else {
                        // On a full loss, command -1 is sent first, then focus is abandoned, and
                        // state 1 is recorded last.
                        controller.executePlayerCommand(-1);
                        controller.abandonFocus();
                        controller.setFocusState(1);
                    }
                } else {
                    if (focusChange != -2) {
                        AudioAttrs attributes = controller.audioAttributes;
                        // A duck is handled like a transient loss (command 0, state 3) only when
                        // attributes exist with content type 1. Otherwise it records state 4 and
                        // sends no command.
                        if (attributes == null || attributes.contentType != 1) {
                            controller.setFocusState(4);
                            return;
                        }
                    }
                    controller.executePlayerCommand(0);
                    controller.setFocusState(3);
                }
                break;
        }
    }
}
