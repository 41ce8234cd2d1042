package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Each entry of the settings grid opens its screen. */
public class SettingActivityTest extends AppTest {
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
