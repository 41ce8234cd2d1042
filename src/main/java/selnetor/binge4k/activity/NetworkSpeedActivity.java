package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import java.util.Locale;

import app.listeners.ActivityInsetsListener;
import app.listeners.NetworkSpeedClickListener;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * Download speed test against the panel's 1 MB file (ActivityActionTask case 1). The result moves
 * a gauge needle and shows the speed in Mbps.
 */
public class NetworkSpeedActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View startLayout;
    public View progressLayout;
    public View resultLayout;
    public ImageView speedNeedle;
    public TextView downloadSpeedText;
    public TextView totalSpeedText;
    // The needle's angle for the last result and the one before it.
    public float currentAngle;
    public float lastAngle;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_network_speed;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(8));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        startLayout = findViewById(R.id.ll_speed_start);
        progressLayout = findViewById(R.id.ll_speed_progress);
        resultLayout = findViewById(R.id.ll_speed_result);
        speedNeedle = findViewById(R.id.iv_speed_needle);
        downloadSpeedText = findViewById(R.id.tv_download_speed);
        totalSpeedText = findViewById(R.id.tv_total_speed);

        findViewById(R.id.iv_back_page).setOnClickListener(new NetworkSpeedClickListener(this, 0));
        findViewById(R.id.ll_btn_speed).setOnClickListener(new NetworkSpeedClickListener(this, 1));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
            findViewById(R.id.ll_btn_speed).requestFocus();
        }
    }

    /**
     * A speed in Mbps as the needle's angle: 0 to 100 Mbps spread over 0 to 180 degrees.
     */
    public static float formatSpeed(float mbps) {
        return Math.min(Math.max(mbps, 0f), 100f) * 1.8f;
    }

    /**
     * A measured rate (bits per second) as text in Mbps.
     */
    public static String formatSpeed(double rate) {
        return String.format(Locale.US, "%.2f Mbps", rate / 1000000.0);
    }
}
