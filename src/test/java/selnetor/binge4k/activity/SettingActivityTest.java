/*
 * Tests the SettingActivity grid and the parental PIN. tap finds an entry by title, scrolls it
 * into view and clicks it, giving the started screen or null when only a dialog opens. open builds
 * the started screen, and choose clicks a row of the latest single-choice dialog. One test walks
 * every grid entry and compares the screens opened in order. Two others set the PIN through its
 * dialog, refuse a PIN ending in a space, and require the PIN before a locked live group shows its
 * channels.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.models.GroupEntry;
import app.models.StreamItem;
import app.ui.adapters.ContentAdapter;
import models.SettingItem;
import selnetor.binge4k.R;

/** Each entry of the settings grid opens its screen; the parental PIN set from it guards a locked live group. */
public class SettingActivityTest extends AppTest {
    /** Taps the entry titled by this string resource (or text) in the settings grid; gives the screen it starts. */
    static Intent tap(Object title) throws Exception {
        // An Integer is read as a string resource; any other argument must be a String, or the
        // cast throws.
        String text = title instanceof Integer ? RuntimeEnvironment.getApplication().getString((Integer) title) : (String) title;
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<?> items = ((ContentAdapter) screen.settingsList.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((SettingItem) items.get(i)).title.equals(text)) {
                // The row must be scrolled to and laid out first, because findViewByPosition
                // returns null for a position with no attached view.
                screen.settingsList.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                screen.settingsList.getLayoutManager().findViewByPosition(i).performClick();
                return nextScreen(2000);
            }
        }
        // An unknown title fails the test rather than returning null, which callers read as "only
        // a dialog opened".
        throw new AssertionError("no entry " + text);
    }

    /** The screen the entry opens, started as the app starts it. */
    static <T extends Activity> T open(Object title, Class<T> type) throws Exception {
        Intent next = tap(title);
        // Fails if the entry opened another screen; if nothing started, the null intent throws a
        // NullPointerException here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks a row of the single-choice dialog a settings row has just shown. */
    static void choose(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // performItemClick needs a row view, so the adapter builds one, and both position and id
        // are passed as the row index.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // Drains the looper so the choice is handled before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView grid = screen.settingsList;
        List<String> opened = new ArrayList<>();
        // Each entry is clicked in order, and one name is collected per entry for comparison as a
        // single string.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = grid.getLayoutManager().findViewByPosition(i);
            row.performClick();
            // Entries that only show a dialog start nothing, and their null intent is recorded as
            // "-".
            Intent next = nextScreen(300);
            // System settings intents have no component, so their action is recorded. For app
            // screens, the short class name minus ".activity." leaves the bare class name, e.g.
            // SettingGeneralActivity.
            opened.add(next == null ? "-" : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName().replace(".activity.", ""));
        }
        // parental control and feedback open dialogs on this screen
        assertEquals("SettingGeneralActivity SettingUIActivity SettingFormatActivity SettingMultiScreenActivity"
                + " SettingClearDataActivity SettingAutomationActivity SettingPlayerActivity SettingTimeFormatActivity"
                + " android.settings.WIFI_SETTINGS android.settings.APP_NOTIFICATION_SETTINGS NotificationsActivity -"
                + " ManageCategoriesActivity ProfileActivity NetworkSpeedActivity - WebActivity WebActivity AboutUsActivity",
                String.join(" ", opened));
    }

    /** The password fields of a dialog, in order. */
    static List<EditText> fields(View view, List<EditText> found) {
        // Walks the view tree depth first, so the fields come back in layout order; for the PIN
        // dialog that is old PIN, new PIN, confirmation.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void aStoredPinThatEndsInASpaceCanBeChanged() throws Exception {
        // A PIN ending in a space is already stored, and it must still be accepted as the old PIN
        // so a new one can be saved.
        settings().edit().putString("adult_password", "1234 ").commit(); // saved before such PINs were refused
        assertNull(tap(R.string.parental_control));
        Dialog pin = ShadowDialog.getLatestDialog();
        List<EditText> set = fields(pin.getWindow().getDecorView(), new ArrayList<>());
        set.get(0).setText("1234 ");
        set.get(1).setText("5678");
        set.get(2).setText("5678");
        ((ViewGroup) set.get(2).getParent()).getChildAt(4).performClick();
        assertEquals("5678", settings().getString("adult_password", ""));
    }

    @Test
    public void theParentalPinIsSetAndALockedGroupAsksForIt() throws Exception {
        // The served categories gain an Adult live group with id 4.
        File dir = stubData("categories.tsv", "live\t3\tMusic\n", "live\t3\tMusic\nlive\t4\tAdult\n");
        // Appends channel 401, Night Show, in category 4, so the locked group has a channel to
        // reveal.
        Files.writeString(new File(dir, "live.tsv").toPath(), "401\t4\tNight Show\tnight.us\t\t0\t0\n", java.nio.file.StandardOpenOption.APPEND);
        LiveTvActivityTest.signInAndReloadLive();

        assertNull(tap(R.string.parental_control)); // a dialog on the settings screen
        Dialog pin = ShadowDialog.getLatestDialog();
        List<EditText> set = fields(pin.getWindow().getDecorView(), new ArrayList<>());
        // With no PIN stored yet, the old PIN field is hidden.
        assertEquals(View.GONE, set.get(0).getVisibility()); // no old PIN yet
        set.get(1).setText("1234 "); // a PIN may not end in a space
        set.get(2).setText("1234 ");
        ((ViewGroup) set.get(2).getParent()).getChildAt(4).performClick();
        // The PIN ending in a space is refused: nothing is stored, and the dialog stays open.
        assertEquals("", settings().getString("adult_password", ""));
        assertTrue(pin.isShowing());
        set.get(1).setText("1234");
        set.get(2).setText("1234");
        ((ViewGroup) set.get(2).getParent()).getChildAt(4).performClick();
        assertEquals("1234", settings().getString("adult_password", ""));
        assertFalse(pin.isShowing());

        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        // Waits for more than six groups and a loaded channel list, so the Adult group can be
        // found by name instead of by a fixed index.
        LiveTvActivityTest.idleUntil(() -> live.itemsCategory.size() > 6 && !live.itemsStreams.isEmpty());
        int adult = 0;
        while (!"Adult".equals(((GroupEntry) live.itemsCategory.get(adult)).name)) {
            adult++;
        }
        LiveTvActivityTest.row(live.categoryRecycler, adult).findViewById(R.id.tv_cat_mob).performClick();
        // Clicking the locked group shows an AlertDialog that asks for the PIN instead of loading
        // the group's channels.
        LiveTvActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText entry = fields(ask.getWindow().getDecorView(), new ArrayList<>()).get(0);
        entry.setText("0000");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong PIN sets an error on the field, keeps the dialog open and loads no channels.
        assertNotNull(entry.getError());
        assertTrue(ask.isShowing());
        assertTrue(live.itemsStreams.isEmpty());
        entry.setText("1234");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveTvActivityTest.idleUntil(() -> !live.itemsStreams.isEmpty());
        assertFalse(ask.isShowing());
        assertEquals("Night Show", ((StreamItem) live.itemsStreams.get(0)).name);
        // The same dialog object is still the latest one, so no second prompt appeared after the
        // right PIN.
        assertTrue(ShadowDialog.getLatestDialog() == ask); // not asked again
    }
}
