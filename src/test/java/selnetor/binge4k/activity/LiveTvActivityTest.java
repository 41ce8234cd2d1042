package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.models.GroupEntry;
import app.models.StreamItem;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** Live TV after sign-in and the home's live reload: groups, channels, preview with short EPG, full screen. */
public class LiveTvActivityTest extends AppTest {
    /** Signs in as demo, opens the OneUI home and reloads live TV there, as a user does. */
    static OneUIActivity signInAndReloadLive() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        nextScreen();
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        home.findViewById(R.id.ll_tv_auto_renew).performClick();
        idleUntil(() -> !home.dateStore.getDates("date_tv").isEmpty());
        return home;
    }

    /** Runs the main looper until done holds, for at most 60 s (the machine is shared). */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && !done.getAsBoolean(); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The live screen once its groups and first channels are shown, after the group "News" is clicked. */
    static LiveTvActivity openNews() throws Exception {
        signInAndReloadLive();
        return news();
    }

    static LiveTvActivity news() throws Exception {
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        idleUntil(() -> live.itemsCategory.size() > 3);
        assertEquals("News", ((GroupEntry) live.itemsCategory.get(3)).name);
        row(live.categoryRecycler, 3).findViewById(R.id.tv_cat_mob).performClick();
        idleUntil(() -> "1".equals(live.streamId) && live.itemsStreams.size() == 2);
        return live;
    }

    @Test
    public void aGroupShowsItsChannelsAndAChannelPreviewsWithItsShortEpg() throws Exception {
        LiveTvActivity live = openNews();
        assertEquals(2, live.itemsStreams.size());
        // the live order setting is off by default: newest first
        assertEquals("City News", ((StreamItem) live.itemsStreams.get(0)).name);
        row(live.streamRecycler, 0).performClick();
        idleUntil(() -> !live.arrayListPost.isEmpty());
        assertEquals(0, live.playingIndex);
        assertFalse(live.arrayListPost.isEmpty());
    }

    /** Taps "World News 24" twice in the live screen and starts the full-screen player it asks for. */
    static ExoPlayerLiveActivity openFullPlayer() throws Exception {
        return fullPlayer(openNews());
    }

    static ExoPlayerLiveActivity fullPlayer(LiveTvActivity live) throws Exception {
        return fullPlayer(live, 1).get();
    }

    /** The player as Android runs it: a channel's change starts it again, and get() is the new one. */
    static ActivityController<ExoPlayerLiveActivity> fullPlayer(LiveTvActivity live, int position) throws Exception {
        View channel = row(live.streamRecycler, position);
        channel.performClick();
        channel.performClick();
        Intent player = nextScreen();
        assertNotNull(player);
        assertEquals(ExoPlayerLiveActivity.class.getName(), player.getComponent().getClassName());
        ActivityController<ExoPlayerLiveActivity> full = Robolectric.buildActivity(ExoPlayerLiveActivity.class, player).setup();
        idleUntil(() -> full.get().player != null && full.get().player.getCurrentMediaItem() != null);
        return full;
    }

    @Test
    public void aSecondTapOpensTheFullScreenPlayer() throws Exception {
        ExoPlayerLiveActivity full = openFullPlayer();
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/101.ts",
                full.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
