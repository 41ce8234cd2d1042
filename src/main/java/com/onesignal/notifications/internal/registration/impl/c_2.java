package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import app.listeners.ExoPlayerStateHandler;

import selnetor.binge4k.activity.update.UpdateDialogActivity;

/**
 * The app's own dialog click handlers (parked in this package by the build); kind picks a.
 * 1: the update dialog's Later closes it. 2: the live player's video quality list, "Auto" first,
 * then each video track in the order the player lists them.
 */
public final class c_2 implements DialogInterface.OnClickListener {
    public final Object a;
    public final int kind;

    public c_2(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((UpdateDialogActivity) a).finish();
                return;
            default: {
                ExoPlayer player = ((ExoPlayerStateHandler) a).activity.player;
                androidx.media3.common.TrackSelectionParameters.Builder parameters =
                        player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO);
                int row = 0;
                for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                    if (group.getType() != C.TRACK_TYPE_VIDEO) {
                        continue;
                    }
                    for (int track = 0; track < group.length; track++) {
                        row++;
                        if (row == which) {
                            parameters.setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), track));
                        }
                    }
                }
                player.setTrackSelectionParameters(parameters.build());
                dialog.dismiss();
            }
        }
    }
}
