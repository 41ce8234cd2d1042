package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.adapters.ContentAdapter;
import models.SettingItem;

/** Each entry of the settings grid opens its screen. */
public class SettingActivityTest extends AppTest {
    /** Taps the entry titled by this string resource (or text) in the settings grid; gives the screen it starts. */
    static Intent tap(Object title) throws Exception {
        String text = title instanceof Integer ? RuntimeEnvironment.getApplication().getString((Integer) title) : (String) title;
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        List<?> items = ((ContentAdapter) screen.settingsList.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((SettingItem) items.get(i)).title.equals(text)) {
                screen.settingsList.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                screen.settingsList.getLayoutManager().findViewByPosition(i).performClick();
                return nextScreen(2000);
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** The screen the entry opens, started as the app starts it. */
    static <T extends Activity> T open(Object title, Class<T> type) throws Exception {
        Intent next = tap(title);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks a row of the single-choice dialog a settings row has just shown. */
    static void choose(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView grid = screen.settingsList;
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = grid.getLayoutManager().findViewByPosition(i);
            row.performClick();
            Intent next = nextScreen(300);
            opened.add(next == null ? "-" : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName().replace(".activity.", ""));
        }
        // parental control and feedback open dialogs on this screen
        assertEquals("SettingGeneralActivity SettingUIActivity SettingFormatActivity SettingMultiScreenActivity"
                + " SettingClearDataActivity SettingAutomationActivity SettingPlayerActivity SettingTimeFormatActivity"
                + " android.settings.WIFI_SETTINGS android.settings.APP_NOTIFICATION_SETTINGS NotificationsActivity -"
                + " ManageCategoriesActivity ProfileActivity NetworkSpeedActivity - WebActivity WebActivity AboutUsActivity",
                String.join(" ", opened));
    }
}
