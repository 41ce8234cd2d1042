package selnetor.binge4k.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityInsetsListener;
import app.listeners.DialogActionRunnable;

import config.AppConfig;

import org.json.JSONObject;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

/**
 * The launcher's blocking gates, picked by the "from" extra: "upgrade" (a newer version is
 * required), "maintenance" (the service is down), "developer" (developer options are on) and
 * "vpn" (a VPN is active). The main button runs the gate's action; the other one leaves for the
 * single stream screen.
 */
public class DialogActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public String from;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(0));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        from = getIntent().getStringExtra("from");
        if (from == null) {
            from = "";
        }
        TextView title = findViewById(R.id.tv_dialog_title);
        TextView message = findViewById(R.id.tv_dialog_msg);
        TextView action = findViewById(R.id.btn_dialog_action);
        switch (from) {
            case "upgrade":
                title.setText(R.string.gate_upgrade_title);
                message.setText(R.string.gate_upgrade_msg);
                action.setText(R.string.gate_upgrade_action);
                break;
            case "maintenance":
                title.setText(R.string.gate_maintenance_title);
                message.setText(R.string.gate_maintenance_msg);
                action.setText(R.string.gate_exit_action);
                break;
            case "developer":
                title.setText(R.string.gate_developer_title);
                message.setText(R.string.gate_developer_msg);
                action.setText(R.string.gate_settings_action);
                break;
            default:
                title.setText(R.string.gate_vpn_title);
                message.setText(R.string.gate_vpn_msg);
                action.setText(R.string.gate_settings_action);
                break;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        action.setOnClickListener(v -> handler.post(new DialogActionRunnable(this, 1)));
        findViewById(R.id.btn_dialog_single).setOnClickListener(v -> handler.post(new DialogActionRunnable(this, 0)));
        if (DeviceUtils.isTvBox(this)) {
            action.requestFocus();
        }
    }

    /**
     * The gate's own way out: the app's own update with the panel's offer for an upgrade, the
     * system settings for developer options or the VPN, and leaving the app during maintenance.
     */
    public static void performPendingAction(DialogActivity activity) {
        try {
            switch (activity.from) {
                case "upgrade":
                    JSONObject update = new JSONObject();
                    update.put("versionName", AppConfig.versionName);
                    update.put("apkUrl", AppConfig.apkUrl);
                    update.put("changelog", AppConfig.changelog);
                    UpdateDialogActivity.launch(activity, update);
                    break;
                case "maintenance":
                    activity.finishAffinity();
                    break;
                case "developer":
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                    break;
                default:
                    activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
                    break;
            }
        } catch (Exception e) {
            // No app handles the intent: the gate stays shown.
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The gate blocks: back leaves the app instead of passing it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
