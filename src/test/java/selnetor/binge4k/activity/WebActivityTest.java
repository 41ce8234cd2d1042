/*
 * Each of the two settings entries is found by its label in the settings grid and clicked. The
 * WebActivity it starts is then checked for the panel page it loads and the title it shows.
 * openEntry walks the grid one position at a time and scrolls each into view before searching it
 * with hasText, a recursive search of a row's text views.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Privacy policy and terms, from the settings grid, load the panel's pages. */
public class WebActivityTest extends AppTest {
    @Test
    public void privacyAndTermsLoadThePanelPages() throws Exception {
        // the launcher picks the panel the pages come from
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        // commit writes login_type synchronously, before SettingActivity is created.
        settings().edit().putString("login_type", "one_ui").commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] labels = {R.string.privacy_policy, R.string.terms_and_conditions};
        String[] pages = {"privacy-policy", "terms"};
        for (int i = 0; i < pages.length; i++) {
            Intent web = openEntry(settings, settings.getString(labels[i]));
            WebActivity screen = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            assertEquals("https://media-portal.example/" + pages[i], shadowOf(screen.webView).getLastLoadedUrl());
            assertEquals(web.getStringExtra("page_title"), ((TextView) screen.findViewById(R.id.tv_page_title)).getText().toString());
        }
    }

    /** Clicks the settings entry with this label and returns what it starts (null for a dialog). */
    static Intent openEntry(SettingActivity settings, String label) throws Exception {
        RecyclerView grid = settings.settingsList;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // A RecyclerView only binds rows near its viewport, so each position is scrolled to
            // and the looper drained before findViewByPosition can return its row.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = grid.getLayoutManager().findViewByPosition(i);
            if (hasText(row, label)) {
                row.performClick();
                return nextScreen(300);
            }
        }
        throw new AssertionError("no entry " + label);
    }

    static boolean hasText(View view, String text) {
        // contentEquals compares the characters of the label with the CharSequence directly, so
        // text with styling spans still matches.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        return false;
    }
}
