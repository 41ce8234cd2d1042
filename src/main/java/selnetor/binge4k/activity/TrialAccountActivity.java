/*
 * A landscape sign-in screen for a trial account tied to this device. onCreate sets up the views
 * and helpers and builds a user name from a fixed prefix and the upper-cased device ID. If the
 * device is online, it sends a "get_trial" request built by apiClient through an IptvLoadTask with
 * a CallbackDispatcher as its callback; offline it only shows a toast. updateLoginButton later
 * reveals the add button. That button's label depends on its flag, and its action depends on
 * whether trialAccount has been set.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;
import app.models.ProfileItem;

import app.callback.CallbackDispatcher;

import prefs.ActivityDialog;

import java.util.WeakHashMap;

import app.listeners.TrialAccountClickListener;
import app.listeners.WindowInsetsPadder;

import screen.MediaTypeFactory;

import app.callback2.IptvLoadTask;

import theme.ThemeHelper;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class TrialAccountActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    /**
     * Stays "N/A" until onCreate replaces it with the device-based name.
     */
    public String userName = "N/A";
    public ActivityDialog userHelper;

    public FavoritesDatabase streamManager;
    /**
     * Builds the panel request objects, for example the get_trial request sent from onCreate.
     */
    public AdManager apiClient;

    public static final int DEFAULT_MODE = 0;
    public TextView loginTextView;
    public TextView messageTextView;
    public LinearLayout addButtonLayout;
    public TextView noteTextView;
    // The device's trial account once the panel has given it (get_trial or add_trial).
    public ProfileItem trialAccount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(19));

        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.prepareDisplay(this);
        MediaTypeFactory.prepareScreen(this);
        MediaTypeFactory.prepareInput(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        //loading view
        progressDialog = new ProgressDialog(this);
        apiClient = new AdManager(this);
        this.userHelper = new ActivityDialog(this,12);
        streamManager = new FavoritesDatabase( this);

        findViewById(R.id.btn_list_users).setOnClickListener(new TrialAccountClickListener(this,0));

        // The fixed prefix is followed by the device ID in upper case, so an ID of ab12 yields the
        // prefix plus AB12. The same string is sent as the user in get_trial.
        userName =  "WIXOS"
                + DeviceUtils.getDeviceID(this).toUpperCase();
        ((TextView) findViewById(R.id.tv_user_name)).setText(userName);

        messageTextView = findViewById(R.id.tv_msg);
        loginTextView = findViewById(R.id.tv_login_text);
        addButtonLayout = findViewById(R.id.ll_btn_add);
        noteTextView = findViewById(R.id.tv_msg_note);


        // Offline, no request is sent and nothing here retries when the connection returns.
        if (NetworkUtils.isConnected(this)) {
            // The request takes the action name and userName, with the three remaining arguments
            // left empty.
            IptvLoadTask tasks = new IptvLoadTask(new CallbackDispatcher(this, 19), this.apiClient.buildRequest("get_trial", userName, "", "", ""));
            tasks.execute(null);
        } else
            Toasty.makeText(this, this.getString(R.string.err_internet_not_connected), 0);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_trial;
    }


    /**
     * Needs onCreate to have run, since it uses loginTextView and addButtonLayout. isCreate only
     * picks the label; the button signs in once the panel has given the trial account, else it
     * sends add_trial.
     */
    public static void updateLoginButton(TrialAccountActivity activity, boolean isCreate) {
        if (isCreate) {
            activity.loginTextView.setText(activity.getString(R.string.create_trial_account));
        } else {
            activity.loginTextView.setText(activity.getString(R.string.login_trial_account));
        }

        // Shown on every call, whichever label was chosen.
        activity.addButtonLayout.setVisibility(View.VISIBLE);
        // trialAccount is read at call time. The method must therefore run again after the account
        // arrives, so that the listener switches from index 1 to index 2.
        activity.addButtonLayout.setOnClickListener(new TrialAccountClickListener(activity, activity.trialAccount != null ? 2 : 1));
    }



}
