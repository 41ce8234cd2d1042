/*
 * Runs a landscape screen that shows this device's ID and lists the users linked to it. onCreate
 * reads the ID and sets up the vertical list. When offline it shows the empty view straight away;
 * otherwise it sends a get_device_user request through ContentLoadTask, whose result goes to
 * ActivityCallback with code 21. updateEmptyState chooses between the list and the empty view
 * based on the users list, and it hides the progress bar in both cases.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import store.DateStore;

import app.callback2.ActivityCallback;
import app.channels.AdManager;
import app.channels.FavoritesDatabase;

import app.listeners.ContentLoadTask;
import app.listeners.SignInDeviceClickListener;
import app.listeners.WindowInsetsPadder;

import androidx.recyclerview.widget.DefaultItemAnimator;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import java.util.ArrayList;

import sidesheet.SideSheetHelper;

import selnetor.binge4k.R;

public class SignInDeviceActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * A placeholder until onCreate replaces it with DeviceUtils.getDeviceID(). That value is shown
     * as "ID - " plus the ID and is sent with the user request.
     */
    public String deviceId = "N/A";
    public RecyclerView deviceList;
    public FrameLayout emptyContainer;
    /**
     * A raw list that is still empty when onCreate ends. updateEmptyState treats an empty list as
     * no users.
     */
    public ArrayList users;
    public FavoritesDatabase repository;
    public AdManager deviceManager;
    public ProgressDialog progressDialog;
    public ActivityDialog settingsManager;
    public ProgressBar progressBar;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_device;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Enable Edge-to-Edge
        EdgeToEdge.enable(this);

        // Handle insets with callback
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(17));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        MediaTypeFactory.init(this);
        findViewById(R.id.theme_bg).setBackgroundResource(SideSheetHelper.getThemeBackground(this));

        progressDialog = new ProgressDialog(this);
        deviceId = DeviceUtils.getDeviceID(this);
        TextView tvDevice = findViewById(R.id.tv_device_id);
        tvDevice.setText("ID - " + deviceId);
        deviceManager = new AdManager(this);
        settingsManager = new ActivityDialog(this, 12);
        repository = new FavoritesDatabase(this);

        users = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);
        progressBar = findViewById(R.id.pb);

        findViewById(R.id.btn_list_users).setOnClickListener(new SignInDeviceClickListener(this,0));
        findViewById(R.id.btn_vpn).setOnClickListener(new SignInDeviceClickListener(this,1));

        findViewById(R.id.btn_vpn).setVisibility(DateStore.matches((SharedPreferences) settingsManager.prefs, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        deviceList = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        deviceList.setLayoutManager(linearLayoutManager);
        deviceList.setItemAnimator(new DefaultItemAnimator());
        deviceList.setNestedScrollingEnabled(false);

        // Offline, no request is sent. Since users is still empty, updateEmptyState shows the
        // empty view at once instead of leaving the progress bar up.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this,getString(R.string.err_internet_not_connected),Toast.LENGTH_SHORT);
            updateEmptyState();
        } else {
            // buildRequest takes the action name, three empty values and the device ID. The task
            // runs with a null argument, and its response is delivered to the ActivityCallback
            // built around this activity.
            ContentLoadTask task = new ContentLoadTask(new ActivityCallback(this,21),deviceManager.buildRequest("get_device_user","","","",deviceId));
            task.execute(null);
        }

        getOnBackPressedDispatcher().addCallback(this, new p0_2(this,13));
    }
    /** Shows the user list, or the empty view when no users were loaded */
    public final void updateEmptyState() {
        // The progress bar is hidden in both branches, so any call here ends the loading display.
        if (!users.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first so that repeated calls leave only one empty row.
            // Inflating with a null parent means row_empty's root layout attributes are not
            // applied, and addView falls back to default parameters.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the inner layout
            View innerView = inflater.inflate(R.layout.row_empty, null);

            // Set visibility to gone
            innerView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);

            emptyContainer.addView(innerView);

        }
    }
}
