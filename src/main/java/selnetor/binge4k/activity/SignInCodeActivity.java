/*
 * Runs a landscape sign-in screen built around a single activation-code field. onCreate prepares
 * the progress dialog, AdManager, settings and database helpers. It then wires the add, user-list
 * and btn_vpn buttons to SignInCodeClickListener with codes 0, 1 and 2, and registers a back
 * callback on the dispatcher last.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.p0_2;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import store.DateStore;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;

import app.listeners.SignInCodeClickListener;
import app.listeners.WindowInsetsPadder;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import sidesheet.SideSheetHelper;

import selnetor.binge4k.R;

public class SignInCodeActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;
    public static final int curretnOS = 0;

    static {
        DEFAULT_FLAG = 0;
    }

    public EditText activationCodeInput;
    public FavoritesDatabase repository;
    public ActivityDialog settingsManager;
    public AdManager deviceManager;
    public ProgressDialog progressDialog;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_code;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Enable Edge-to-Edge
        EdgeToEdge.enable(this);

        // Handle insets with callback
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(16));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        MediaTypeFactory.init(this);
        findViewById(R.id.theme_bg).setBackgroundResource(SideSheetHelper.getThemeBackground(this));

        // The helpers are created before any listener is attached, so they exist by the time a
        // button can be clicked.
        progressDialog = new ProgressDialog(this);
        deviceManager = new AdManager(this);
        settingsManager = new ActivityDialog(this, 12);
        repository = new FavoritesDatabase(this);
        activationCodeInput = findViewById(R.id.et_activation_code);

        findViewById(R.id.ll_btn_add).setOnClickListener(new SignInCodeClickListener(this,0));
        findViewById(R.id.btn_list_users).setOnClickListener(new SignInCodeClickListener(this,1));
        findViewById(R.id.btn_vpn).setOnClickListener(new SignInCodeClickListener(this,2));

        // btn_vpn is shown only when DateStore.matches on the is_oven preference returns true, the
        // same rule the other sign-in screens use.
        findViewById(R.id.btn_vpn).setVisibility(DateStore.matches((SharedPreferences) settingsManager.prefs, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        // On a TV box, the code field takes focus at once so key input lands there first.
        if (DeviceUtils.isTvBox(this)){
            activationCodeInput.requestFocus();
        }

        getOnBackPressedDispatcher().addCallback(this, new p0_2(this,12));
    }
}
