/*
 * Runs a landscape sign-in screen with name, user, password and URL inputs, several action buttons
 * and a horizontal row of DNS entries. The "from" intent extra picks the source: "stream" selects
 * the stream DNS table and hides the lines button, while any other value, or no extra at all,
 * keeps the XUI source. The DNS row always starts with an External entry, followed by stored
 * entries when the matching preference allows them. Back is handled both in onKeyDown, which opens
 * the exit dialog, and by a callback on the back dispatcher.
 */
package selnetor.binge4k.activity;

import app.callback.CallbackDispatcher;
import app.listeners.DispatchClickListener;
import app.listeners.SignInClickListener;
import app.listeners.WindowInsetsPadder;
import app.ui.adapters.MultiTypeAdapter;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.channels.FavoritesDatabase;

import app.dialogs.DialogHelper;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import java.util.ArrayList;
import java.util.Random;

import app.models.DnsItem;

import store.DateStore;

import sidesheet.SideSheetHelper;

import util.AppUtils;

import selnetor.binge4k.R;

public class SignInActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public EditText anyNameInput, userNameInput, passwordInput, urlInput;
    public FavoritesDatabase dnsRepository;
    public ActivityDialog settingsManager;
    public LinearLayout urlLayout;
    /**
     * Starts false, so onCreate always shows the visibility-off icon first. Clicks on that icon go
     * to DispatchClickListener with code 5, which is given the ImageView.
     */
    public boolean passwordVisible = false;
    /**
     * True unless the launching intent carries from=stream. It decides both which DNS table is
     * read and whether the lines button can show.
     */
    public boolean isXuiSource = true;
    public RecyclerView dnsRecycler;
    public MultiTypeAdapter dnsAdapter;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Enable Edge-to-Edge
        EdgeToEdge.enable(this);

        // Handle insets with callback
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(15));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        MediaTypeFactory.init(this);
        findViewById(R.id.theme_bg).setBackgroundResource(SideSheetHelper.getThemeBackground(this));
        String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("stream")) {
            isXuiSource = false;
        }
        settingsManager = new ActivityDialog(this, 12);
        dnsRepository = new FavoritesDatabase(this);
        urlLayout = findViewById(R.id.ll_url);
        anyNameInput = findViewById(R.id.et_any_name);
        userNameInput = findViewById(R.id.et_user_name);
        passwordInput = findViewById(R.id.et_login_password);
        urlInput = findViewById(R.id.et_url);

        // === Toggle password visibility ===
        ImageView visibility = findViewById(R.id.iv_visibility);
        visibility.setImageResource(passwordVisible ?
            R.drawable.ic_login_visibility
            : R.drawable.ic_login_visibility_off);
        visibility.setOnClickListener(new DispatchClickListener(5,this,visibility));

        findViewById(R.id.ll_btn_add).setOnClickListener(new SignInClickListener(this,0));
        findViewById(R.id.btn_list_users).setOnClickListener(new SignInClickListener(this,1));
        findViewById(R.id.btn_vpn).setOnClickListener(new SignInClickListener(this,2));

        // The btn_vpn and btn_lines visibility follow DateStore.matches on stored preferences. For
        // the stream source the lines button is hidden regardless, and a GONE button never
        // receives the click listener wired just after.
        findViewById(R.id.btn_vpn).setVisibility(DateStore.matches((SharedPreferences) settingsManager.prefs, "is_oven", false, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        if (isXuiSource){
            if (DateStore.matches((SharedPreferences) settingsManager.prefs, "is_trial", true, Boolean.FALSE)){
                findViewById(R.id.btn_lines).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.btn_lines).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_lines).setOnClickListener(new SignInClickListener(this,3));

        if (DeviceUtils.isTvBox(this)){
            anyNameInput.requestFocus();
        }
        dnsRecycler = findViewById(R.id.rv_dns);
        dnsRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        dnsRecycler.setLayoutManager(linearLayoutManager);
        dnsRecycler.setNestedScrollingEnabled(false);

        // External, with an empty second value, is always the first item. The adapter therefore
        // has at least one entry, and focusPosition 0 points at it even when no DNS list is
        // loaded.
        ArrayList<DnsItem> items = new ArrayList<>();
        items.add(new DnsItem("External",""));
        // Stored entries are appended only when the source's flag (is_xui_dns or is_stream_dns,
        // default false) is true; otherwise the row is hidden. If reading throws, the exception is
        // caught, the list keeps External, and the adapter below is still built.
        try {
            String table  = "tbl_dns_xui";
            if (isXuiSource){
                if (Boolean.TRUE.equals(((SharedPreferences) settingsManager.prefs).getBoolean("is_xui_dns", false))){
                    ArrayList<DnsItem> dnsItems = new ArrayList<>(dnsRepository.getDnsList(table));
                    if (!dnsItems.isEmpty()){
                        items.addAll(dnsItems);
                    }
                } else {
                    dnsRecycler.setVisibility(View.GONE);
                }

            } else {
                table = "tbl_dns_stream";
                if (Boolean.TRUE.equals(((SharedPreferences) settingsManager.prefs).getBoolean("is_stream_dns", false))){
                    ArrayList<DnsItem> dnsItems = new ArrayList<>(dnsRepository.getDnsList(table));
                    if (!dnsItems.isEmpty()){
                        items.addAll(dnsItems);
                    }
                } else {
                    dnsRecycler.setVisibility(View.GONE);
                }

            }
        } catch (Exception e){
            Random random = AppUtils.random;
        }
        // Item clicks go through CallbackDispatcher with code 19. focusPosition is assigned before
        // notifyDataSetChanged(), the call that makes the adapter rebind its rows.
        dnsAdapter = new MultiTypeAdapter(this,items,new CallbackDispatcher(this,19));
        dnsRecycler.setAdapter(dnsAdapter);
        dnsAdapter.focusPosition = 0;
        dnsAdapter.notifyDataSetChanged();
        getOnBackPressedDispatcher().addCallback(this, new p0_2(this,11));
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showExitDialog(this);

                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Switches the add button between its icon and a progress bar.
     *
     * @param isLoading true shows the icon, false shows the progress bar.
     */
    public final void setAddLoading(boolean isLoading) {
        if (isLoading) {
            findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
            findViewById(R.id.pb_add).setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.ll_btn_add).requestFocus();
            }
        } else {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

}
