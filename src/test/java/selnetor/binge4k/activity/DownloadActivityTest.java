/*
 * Drives a movie download end to end. The details page's download button starts DownloadService
 * with a START intent; the test runs the service itself and polls its static queue until it
 * empties. It then checks the result through the downloads screen, the notification, the stored
 * download list and the files on disk. downloadMovie and openDownloads are the shared setup, and
 * the overload with a URL swaps the download source. That lets the failure cases point at a closed
 * port or at a local socket that cuts the transfer short. The service's static queue and instance
 * are read across these steps.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.channels.FavoritesDatabase;
import selnetor.binge4k.R;
import stubserver.StubServer;

/** A movie's download button queues it; the download service fetches it, the downloads screen lists it and a tap plays it. */
public class DownloadActivityTest extends AppTest {
    /** Taps movie 201's download button (its permissions granted) and runs the download service until its queue is empty. */
    static void downloadMovie() throws Exception {
        downloadMovie(null);
    }

    /** As above, with the download fetched from url instead when one is given; gives the service's start. */
    static Intent downloadMovie(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovie();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(View.VISIBLE, page.downloadView.getVisibility());
        page.downloadView.performClick();
        // Robolectric records started services instead of running them, so the START intent is
        // taken from the application and handed to buildService below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.mydownload.action.START", start.getAction());
        assertEquals("http://127.0.0.1:" + StubServer.HTTP_PORT + "/movie/demo/demo123/201.mp4", start.getStringExtra("downloadUrl"));

        // The URL is swapped on the captured intent only after its default was checked, so the
        // failure tests keep the details page's other extras but fetch from elsewhere.
        if (url != null) {
            start.putExtra("downloadUrl", url);
        }
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as for a first
        // start.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Polls for up to 20 seconds, idling the main looper every 50 ms so the service's
        // main-thread callbacks run; the assert below fails if the queue never emptied.
        for (long end = System.currentTimeMillis() + 20000; !DownloadService.queue.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, DownloadService.queue.size());
        return start;
    }

    /**
     * Downloads the movie first, then opens the downloads screen; nextScreen(2000) takes the
     * intent started while it is set up.
     */
    static DownloadActivity openDownloads() throws Exception {
        downloadMovie();
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        nextScreen(2000);
        return screen;
    }

    @Test
    public void aQueuedMovieIsDownloadedAndListed() throws Exception {
        DownloadActivity screen = openDownloads();
        assertEquals(1, screen.downloads.size());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
    }

    @Test
    public void theNotificationShowsTheQueueDone() throws Exception {
        downloadMovie();
        // Boolean.TRUE.equals treats a null isDone as not done.
        LiveTvActivityTest.idleUntil(() -> Boolean.TRUE.equals(DownloadService.instance.isDone));
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // The service's notification is read under id 1002, and its RemoteViews are inflated into
        // a throwaway FrameLayout to read the text and the bar.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1002);
        assertNotNull(shown);
        View view = shown.contentView.apply(app, new FrameLayout(app));
        // With one of one items finished the text reads 1/1 followed by the downloaded string, and
        // the bar is full.
        assertEquals("1/1 " + app.getString(R.string.downloaded), ((TextView) view.findViewById(R.id.nf_percentage)).getText().toString());
        assertEquals(100, ((ProgressBar) view.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void aDownloadThatCannotConnectEndsTheQueue() throws Exception {
        // A refused connection must still end the queue, so the failure path has to set isDone
        // too.
        downloadMovie("http://127.0.0.1:9/movie/demo/demo123/201.mp4"); // nothing listens there
        LiveTvActivityTest.idleUntil(() -> Boolean.TRUE.equals(DownloadService.instance.isDone));
        assertTrue(DownloadService.instance.isDone);
    }

    @Test
    public void aDownloadCutOffMidwayIsReportedAndLeavesNoFile() throws Exception {
        Intent start;
        // Port 0 lets the system choose a free port, and a backlog of 1 is enough for the single
        // request; the try closes the socket after the download has run.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> { // answers with a tenth of the length it promises, then closes
                try (Socket client = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Reads request headers up to the blank line that ends them before answering.
                    while (!request.readLine().isEmpty()) {
                    }
                    // The header block ends with an empty line, and the 4096 body bytes that
                    // follow are all zeros.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 40960\r\n\r\n".getBytes());
                    client.getOutputStream().write(new byte[4096]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            // The download runs inside the try so the server socket is still open when the service
            // connects.
            start = downloadMovie("http://127.0.0.1:" + cut.getLocalPort() + "/201.mp4");
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_failed, "The Long Road"), ShadowToast.getTextOfLatestToast());
        // The folder named by file_path must be left empty, so the partial file is removed, and no
        // download record is stored.
        assertEquals(0, new File(start.getStringExtra("file_path")).list().length);
        assertTrue(new FavoritesDatabase(RuntimeEnvironment.getApplication()).getDownloads().isEmpty());
    }

    @Test
    public void aTapPlaysTheDownloadedFile() throws Exception {
        DownloadActivity screen = openDownloads();
        String path = screen.downloads.get(0).path;
        LiveTvActivityTest.row(screen.recyclerView, 0).findViewById(R.id.fd_movie_card).performClick();
        Intent play = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("download", play.getStringExtra("player_type"));
        assertEquals(path, play.getStringExtra("video_url"));
        // the player reads the file with the key it was saved with: the stand-in's clip, two seconds
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, play).setup().get();
        // The duration is known only once the player has prepared the file, so the test waits for
        // a positive value.
        LiveTvActivityTest.idleUntil(() -> player.player.getDuration() > 0);
        assertEquals(2000, player.player.getDuration());
    }

    @Test
    public void aLongPressDeletesTheDownload() throws Exception {
        DownloadActivity screen = openDownloads();
        File file = new File(screen.downloads.get(0).path);
        assertTrue(file.exists());
        // A long press only asks for confirmation; the dialog's positive button does the deleting.
        LiveTvActivityTest.row(screen.recyclerView, 0).findViewById(R.id.fd_movie_card).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the deletion's main-thread updates reach the list and the empty view before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.downloads.size());
        assertFalse(file.exists());
        assertTrue(new FavoritesDatabase(screen).getDownloads().isEmpty());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }
}
