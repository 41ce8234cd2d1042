package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.media.tv.TvContract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationServices;
import app.notification.b_2;
import selnetor.binge4k.R;

/** The process start: push is initialised with the app's id, and the six TV home preview channels are written. */
public class MyApplicationTest extends AppTest {
    /** What the app wrote to the TV provider's table at uri, waiting up to waitMs for count rows. */
    static List<ContentValues> tvRows(android.net.Uri uri, int count, long waitMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<ContentValues> rows = new ArrayList<>();
        for (long end = System.currentTimeMillis() + waitMs; rows.size() < count && System.currentTimeMillis() < end; Thread.sleep(50)) {
            rows.clear();
            for (InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements().toArray(new InsertStatement[0])) {
                if (insert.getUri().equals(uri)) {
                    rows.add(insert.getContentValues());
                }
            }
        }
        return rows;
    }

    @Test
    public void theStartInitialisesPushAndWritesThePreviewChannels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.onesignal_app_id), ((b_2) NotificationServices.serviceLocator.getValue()).appId);

        // no tv_input service here: the browsable request is skipped and the channels are still written
        List<ContentValues> channels = tvRows(TvContract.Channels.CONTENT_URI, 6, 10000);
        assertEquals(6, channels.size());
        assertEquals("trending_movies_this_week", channels.get(0).getAsString("internal_provider_id"));
        assertEquals("Recently Added Series", channels.get(5).getAsString("display_name"));
        for (ContentValues channel : channels) {
            assertEquals("TYPE_PREVIEW", channel.getAsString("type"));
        }
    }
}
