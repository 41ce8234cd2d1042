package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Catch-up: the groups with archived channels, a group's channels, then a channel's archive by date. */
public class CatchUpActivityTest extends AppTest {
    @Test
    public void anArchivedChannelListsItsProgrammesByDate() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        CatchUpActivity groups = Robolectric.buildActivity(CatchUpActivity.class).setup().get();
        LiveTvActivityTest.idleUntil(() -> !groups.categories.isEmpty());
        assertEquals(2, groups.categories.size()); // News and Sports have an archived channel, Music none
        LiveTvActivityTest.row(groups.recyclerView, 0).performClick();
        CatchUpLiveActivity channels = Robolectric.buildActivity(CatchUpLiveActivity.class, nextScreen()).setup().get();
        LiveTvActivityTest.idleUntil(() -> !channels.items.isEmpty());
        assertEquals(1, channels.items.size());
        LiveTvActivityTest.row(channels.recyclerView, 0).performClick();
        Intent archive = nextScreen();
        assertEquals("101", archive.getStringExtra("stream_id"));
        CatchUpEpgActivity programmes = Robolectric.buildActivity(CatchUpEpgActivity.class, archive).setup().get();
        LiveTvActivityTest.idleUntil(() -> programmes.programs != null && !programmes.programs.isEmpty());
        assertFalse(programmes.programs.isEmpty());
        // a tab a day with archived programmes: three or four, as the three days' window falls on the hour
        java.util.Set<String> days = new java.util.HashSet<>();
        for (Object entry : programmes.entries) {
            days.add(((app.models.CatchUpEntry) entry).start.substring(0, 10));
        }
        assertEquals(days.size(), programmes.dateTabs.size());
        assertFalse(programmes.dateTabs.size() < 3);
        // the date tabs show side by side, the last day's marked; a touch on the first day marks it
        RecyclerView tabs = programmes.findViewById(R.id.rv_tab);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(programmes.dateTabs.size(), tabs.getChildCount());
        int marked = programmes.getColor(R.color.color_select);
        assertEquals(marked, ((TextView) tabs.getChildAt(tabs.getChildCount() - 1).findViewById(R.id.tv_epg_title)).getCurrentTextColor());
        tap(tabs.getChildAt(0));
        assertEquals(marked, ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_epg_title)).getCurrentTextColor());
        // the second day's last programme runs to midnight or past it: it plays for its whole length
        tap(tabs.getChildAt(1));
        String day = ((app.models.DateTab) programmes.dateTabs.get(1)).seasonId;
        LiveTvActivityTest.idleUntil(() -> ((app.models.CatchUpEntry) programmes.programs.get(0)).start.startsWith(day));
        int last = programmes.programs.size() - 1;
        app.models.CatchUpEntry lateShow = (app.models.CatchUpEntry) programmes.programs.get(last);
        assertFalse(lateShow.endTime.startsWith(day));
        programmes.recyclerView.scrollToPosition(last);
        LiveTvActivityTest.row(programmes.recyclerView, last).performClick();
        long minutes = (Long.parseLong(lateShow.stopTimestamp) - Long.parseLong(lateShow.startTimestamp)) / 60;
        assertTrue(nextScreen().getStringExtra("video_url").endsWith("&duration=" + minutes));
    }
}
