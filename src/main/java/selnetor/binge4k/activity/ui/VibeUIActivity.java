package selnetor.binge4k.activity.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.ActivityCallback;
import app.listeners.WindowInsetsPadder;
import app.ui.callbacks.VibeMenuClickListener;
import app.ui.callbacks.VibePageChangeListener;
import app.ui.callbacks.VibePagerAdapter;
import config.AppConfig;
import updates.UpdateCheckTask;
import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The Vibe home: a pager of three pages (home with the movie rows, live TV, series) and a bottom
 * menu for the pages, the menu dialog and the notifications.
 */
public class VibeUIActivity extends BaseActivity {

    public static final int CLASS_INIT = 0;
    // The bottom menu entries of the three pages, in page order.
    private static final int[] TABS = {R.id.ll_home, R.id.ll_live, R.id.ll_series};
    public ViewPager viewPager;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_vibe_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(29));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new VibePagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new VibePageChangeListener(this));

        findViewById(R.id.ll_home).setOnClickListener(new VibeMenuClickListener(this, 0));
        findViewById(R.id.ll_live).setOnClickListener(new VibeMenuClickListener(this, 1));
        findViewById(R.id.ll_series).setOnClickListener(new VibeMenuClickListener(this, 2));
        findViewById(R.id.ll_menu).setOnClickListener(new VibeMenuClickListener(this, 3));
        findViewById(R.id.iv_notifications).setOnClickListener(new VibeMenuClickListener(this, 4));
        onTabSelected(0);

        // The panel is asked once whether a newer build is offered; the callback opens the update
        // dialog.
        if (NetworkUtils.isConnected(this)) {
            new UpdateCheckTask(this, new ActivityCallback(this, 9)).execute(null);
        }
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
    }

    // The bottom menu marks the page shown.
    public final void onTabSelected(int position) {
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == position);
        }
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            AppConfig.wasRecreated = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
