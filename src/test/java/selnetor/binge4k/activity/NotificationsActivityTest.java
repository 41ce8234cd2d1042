/*
 * Drives the notifications flow after a launcher run, with the login type set to one_ui. The
 * screen is opened through the settings grid, and its list must hold two notes. Clicking the
 * second note's row must start NotificationsWebActivity. That page, built from the started intent,
 * must show the note's title and load the note's HTML body as data.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Notifications opened from the settings grid: the panel's notes loaded at launch are listed, and a note opens its page with its content. */
public class NotificationsActivityTest extends AppTest {
    @Test
    public void thePanelNotesAreListedAndOpen() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        // The login type is stored before the settings screen is built, the same value
        // eachEntryOpensItsScreen sets before it walks the grid.
        settings().edit().putString("login_type", "one_ui").commit();
        NotificationsActivity screen = SettingActivityTest.open(R.string.notifications, NotificationsActivity.class);
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        // Index 1 is the second note; its title and subtitle are read from that row's own text
        // views.
        View note = LiveTvActivityTest.row(screen.recyclerView, 1);
        assertEquals("New channels", ((TextView) note.findViewById(R.id.tv_notify_title)).getText().toString());
        assertEquals("Music Hits is live", ((TextView) note.findViewById(R.id.tv_notify_sub_title)).getText().toString());
        note.findViewById(R.id.rl_notify).performClick();
        Intent page = nextScreen(2000);
        assertEquals(NotificationsWebActivity.class.getName(), page.getComponent().getClassName());
        NotificationsWebActivity web = Robolectric.buildActivity(NotificationsWebActivity.class, page).setup().get();
        assertEquals("New channels", ((TextView) web.findViewById(R.id.tv_page_title)).getText().toString());
        // The WebView shadow records the last loadDataWithBaseURL call, so the body is compared as
        // the raw HTML string handed over, not as rendered text.
        assertEquals("<p>Music Hits joined the Music group.</p>", shadowOf(web.webView).getLastLoadDataWithBaseURL().data);
    }
}
