/*
 * Dispatches one dialog click by kind, casting a and b to the objects that kind was built with, so
 * a caller must pair each kind with the matching types or the casts throw. Kind 1 starts a
 * foreground download and moves on to the progress screen. Kind 2 builds an episode's stream URL
 * and either opens it in another app or queues a download. Any other kind forces the picked audio
 * track on the player and closes the dialog.
 */
package com.onesignal.notifications.internal.registration.impl;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.victortech.utils.PlayerAPI;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ExoPlayerStateHandler;
import app.models.DownloadItem;
import app.models.EpisodeItem;
import app.ui.adapters.EpisodesAdapter;
import app.util.Constants;

import selnetor.binge4k.activity.update.DownloadService;
import selnetor.binge4k.activity.update.UpdateDialogActivity;
import selnetor.binge4k.activity.update.UpdateProgressActivity;

/**
 * The app's own dialog click handlers (parked in this package by the build); kind picks a and b.
 * 1: the update dialog's Download (the dialog screen, the APK URL). 2: an episode's long-press
 * menu, 0 open in an external player, 1 download (the episodes adapter, the episode). 3: the live
 * player's audio track list (the (group, track) of each row, the player's state handler).
 */
public final class b_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public b_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                UpdateDialogActivity activity = (UpdateDialogActivity) a;
                Intent service = new Intent(activity, DownloadService.class);
                service.putExtra("extra_apk_url", (String) b);
                service.putExtra("extra_filename", "app-update.apk");
                // Started as a foreground service so the download can go on after this screen
                // finishes two lines below.
                ContextCompat.startForegroundService(activity, service);
                activity.startActivity(new Intent(activity, UpdateProgressActivity.class));
                // Finishing the dialog screen leaves the progress screen on top.
                activity.finish();
                return;
            }
            case 2: {
                EpisodesAdapter adapter = (EpisodesAdapter) a;
                EpisodeItem episode = (EpisodeItem) b;
                // The stream URL comes from the account kept in the adapter's image cache, plus
                // the episode's id and container extension.
                String url = PlayerAPI.getEpisodeURL(adapter.imageCache.getServerUrl(""), adapter.imageCache.getUsername(),
                        adapter.imageCache.getPassword(), episode.id, episode.containerExtension);
                // Row 0 opens the URL; every other row index falls through to the download branch.
                if (which == 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    try {
                        adapter.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(adapter.activity, "No external player found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    adapter.progressStore.startDownload(new DownloadItem(episode.title, episode.id, episode.image, url,
                            Constants.formatExtension(episode.containerExtension)), "download_movie");
                }
                return;
            }
            default: {
                List<Pair<Integer, Integer>> rows = (List<Pair<Integer, Integer>>) a;
                ExoPlayer player = ((ExoPlayerStateHandler) b).activity.player;
                // which indexes the rows list, and row.first counts audio groups only: with groups
                // [video, audio, text, audio], a row (1, 2) picks track 2 of the second audio
                // group, the fourth group overall.
                Pair<Integer, Integer> row = rows.get(which);
                List<Tracks.Group> audioGroups = new ArrayList<>();
                for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                    if (group.getType() == C.TRACK_TYPE_AUDIO) {
                        audioGroups.add(group);
                    }
                }
                TrackSelectionOverride override = new TrackSelectionOverride(
                        audioGroups.get(row.first).getMediaTrackGroup(), row.second);
                // setOverrideForType first drops any earlier audio override, so only the chosen
                // track stays forced.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(override).build());
                dialog.dismiss();
            }
        }
    }
}
