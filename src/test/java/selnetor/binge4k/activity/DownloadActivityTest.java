package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.channels.AdManager;
import app.models.DownloadItem;
import stubserver.StubServer;

/** A movie queued for download is fetched by the download service and listed on the downloads screen. */
public class DownloadActivityTest extends AppTest {
    @Test
    public void aQueuedMovieIsDownloadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + StubServer.HTTP_PORT + "/movie/demo/demo123/201.mp4";
        new AdManager(app).startDownload(new DownloadItem("Movie 201", "201", "", url, ".mp4"), "download_movie");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.mydownload.action.START", start.getAction());

        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 20000; !DownloadService.queue.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, DownloadService.queue.size());

        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        nextScreen(2000);
        assertEquals(1, screen.downloads.size());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
    }
}
