/*
 * Tests local video playback against Robolectric's media store. A helper inserts one video row and
 * writes a small file at the path the row reports. The tests reach the video screen through the
 * launcher with login_type "videos", through the system picker's result, or through a granted
 * permission request. Each path ends at ExoPlayerActivity with the "local" player type, checked
 * either by the intent's extras or by the URI the player loads.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.models.PathItem;
import selnetor.binge4k.R;

/** Local videos: a video in the device's media store is listed, and a tap plays it; so does one picked in the system picker. */
public class LocalStorageActivityTest extends AppTest {
    /**
     * Content URI of the row added by the latest addVideo. The picker test returns it as the
     * picked item, so addVideo must run first.
     */
    static Uri video;

    /** Puts a small mp4 in the media store and on disk where its row says; returns its path. */
    static String addVideo() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "holiday.mp4");
        values.put(MediaStore.Video.Media.TITLE, "Holiday");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Only the name, title and type are given; the store assigns the file's DATA path, which
        // is read back here instead of chosen.
        video = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor row = resolver.query(video, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // The URI names a single row, so the first row is the only one.
            row.moveToFirst();
            path = row.getString(0);
        }
        // The store only records a path; the folder and file are made here so the path points at a
        // real file.
        new File(path).getParentFile().mkdirs();
        // The tests check the listing and the played path, not the file's content.
        Files.write(new File(path).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        return path;
    }

    @Test
    public void aVideoOnTheDeviceIsListedAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String path = addVideo();
        // Granting before the screen opens lets the list load without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);

        // the local storage option was picked before: the app starts on it
        settings().edit().putString("login_type", "videos").apply();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent open = nextScreen();
        assertEquals(LocalStorageActivity.class.getName(), open.getComponent().getClassName());
        LocalStorageActivity screen = Robolectric.buildActivity(LocalStorageActivity.class, open).setup().get();
        // videoAdapter is set only once the query has finished, so waiting on it keeps videos from
        // being read mid-load.
        LiveTvActivityTest.idleUntil(() -> screen.videoAdapter != null);
        assertEquals(1, screen.videos.size());
        assertEquals("Holiday", ((PathItem) screen.videos.get(0)).title);
        LiveTvActivityTest.row(screen.videoList, 0).performClick();
        Intent play = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("local", play.getStringExtra("player_type"));
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        LiveTvActivityTest.idleUntil(() -> player.player != null && player.player.getCurrentMediaItem() != null);
        // getPath takes only the path part of the media item's URI, so the check holds whatever
        // scheme the URI carries.
        assertEquals(path, player.player.getCurrentMediaItem().localConfiguration.uri.getPath());
    }

    @Test
    public void aVideoPickedInTheSystemPickerPlays() throws Exception {
        String path = addVideo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        settings().edit().putString("login_type", "videos").apply();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        LocalStorageActivity screen = Robolectric.buildActivity(LocalStorageActivity.class, nextScreen()).setup().get();
        screen.findViewById(R.id.iv_picker_video).performClick();
        // Only the started intent is kept; the result sent back must answer it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result's data is the content URI from addVideo. The screen resolves it to the row's
        // title and DATA path, which show up as the player's extras.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        Intent play = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("local", play.getStringExtra("player_type"));
        assertEquals("Holiday", play.getStringExtra("video_name"));
        assertEquals(path, play.getStringExtra("video_url"));
    }

    @Test
    public void theVideosLoadOnceTheUserGrantsTheAskedPermission() throws Exception {
        addVideo();
        // No permission is granted yet, so setup makes the screen ask for READ_MEDIA_VIDEO.
        LocalStorageActivity screen = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, asked.requestedPermissions[0]);
        // The grant is recorded first so the permission state agrees with the result passed next.
        // The callback is called directly with the request code the screen used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        LiveTvActivityTest.idleUntil(() -> screen.videoAdapter != null);
        assertEquals(1, screen.videos.size());
    }
}
