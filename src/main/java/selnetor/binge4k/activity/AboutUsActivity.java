/*
 * Shows the app's label and its installed version name on a landscape, full-screen page whose
 * background follows the current theme. The back arrow finishes the page and is hidden on TV
 * boxes.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityInsetsListener;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        // The same theme_bg view takes both the window insets and, below, the theme background.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(9));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        // ThemeHelper picks the background resource, so this page matches the other screens.
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        // On a TV box the arrow is hidden; where it shows, its click finishes the activity.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // getPackageInfo can throw if the package lookup fails, and then the version view keeps
        // the layout's own text.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.tv_app_version)).setText(info.versionName);
        } catch (Exception e) {
            // no version to show
        }
    }
}
