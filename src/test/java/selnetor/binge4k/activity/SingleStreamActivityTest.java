/*
 * Adds a named single stream URL, then follows it through the whole flow. The save leads, after a
 * delay, to the stream list. The list's first row must start the player with the URL unchanged,
 * and a long press with the dialog's positive button must delete it. Afterwards the stream manager
 * must be empty and the empty-state view visible.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import selnetor.binge4k.R;
import stubserver.StubServer;

/** A single stream URL is added, listed, played and deleted. */
public class SingleStreamActivityTest extends AppTest {
    @Test
    public void aStreamUrlIsAddedPlayedAndDeleted() throws Exception {
        String url = "http://127.0.0.1:" + StubServer.HTTP_PORT + "/live/demo/demo123/101.ts";
        AddSingleURLActivity add = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        add.nameInput.setText("News");
        add.urlInput.setText(url);
        add.findViewById(R.id.ll_btn_add).performClick();
        // Waits for the save to finish; the screen it reports is not used.
        nextScreen(3000);
        // the saved screen opens 500 ms after the save
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The list screen's intent is used to build that screen, so any extras it carries reach
        // it.
        Intent list = nextScreen();
        assertEquals(SingleStreamActivity.class.getName(), list.getComponent().getClassName());

        SingleStreamActivity screen = Robolectric.buildActivity(SingleStreamActivity.class, list).setup().get();
        // Gives the list time to load its one stream before its row is looked up.
        nextScreen(2000);
        // The row is fetched from the layout manager, so it exists only if the list was bound.
        View row = screen.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        row.findViewById(R.id.ll_single_list).performClick();
        Intent player = nextScreen();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The stored URL reaches the player as video_url exactly as it was typed.
        assertEquals(url, player.getStringExtra("video_url"));

        // A long press opens a confirmation dialog, and its positive button confirms the delete.
        row.findViewById(R.id.ll_single_list).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the deletion's posted work before the list and the empty view are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.streamManager.getStreams().size());
        assertEquals(View.VISIBLE, screen.emptyContainer.getVisibility());
    }
}
