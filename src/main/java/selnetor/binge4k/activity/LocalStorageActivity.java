/*
 * Lists local videos in a two-column landscape grid and shows an empty-state row when there are
 * none. onCreate wires the picker and exit buttons, registers a back-press callback and posts a
 * delayed DispatchRunnable. It loads ads only on non-TV devices, asks PermissionManager for a
 * permission and, if storage access is already granted, starts a ScreenLoadTask.
 * hasStoragePermission both checks access and, when it is missing, launches the system request,
 * whose result goes to LocalStorageCallback; pickerLauncher hands picker results to
 * CallbackDispatcher.
 */
package selnetor.binge4k.activity;

import app.dispatch.DispatchRunnable;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.listeners.ActivityInsetsListener;
import app.listeners.LocalStorageCallback;
import app.listeners.LocalStorageClickListener;
import app.listeners.ScreenLoadTask;

import ads.AdsController;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import screen.MediaTypeFactory;

import app.ui.ActivityUtils;
import app.ui.adapters.UrlListAdapter;

import config.AppConfig;

import app.ads.InterstitialAdLoader;
import app.ads.RewardedAdLoader;

import androidx.core.content.ContextCompat;

import app.dialogs.DialogHelper;

import java.util.ArrayList;

import common.CommonHelpers;

import androidx.core.view.ViewCompat;

import app.notification.PermissionCallback;
import permissions.PermissionManager;

import app.callback.CallbackDispatcher;

import selnetor.binge4k.R;

public class LocalStorageActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Raw list backing the grid. It is created in onCreate, so updateEmptyState must not run
     * before that.
     */
    public ArrayList videos;
    public UrlListAdapter videoAdapter;
    public ProgressDialog progressDialog;
    public FrameLayout emptyContainer;
    public RecyclerView videoList;
    public static final int videoPickerMode = 0;

    /**
     * Both launchers are registered as field initializers because registration has to happen
     * before the activity starts.
     */
    public final ActivityResultLauncher permissionLauncher = this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new LocalStorageCallback(this));

    public final ActivityResultLauncher pickerLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 15));

    /**
     * The subtitle line of the empty row is hidden, and the container is cleared first so repeated
     * calls show a single empty view. On TV boxes the grid takes focus so the remote can move
     * through it.
     */
    public final void updateEmptyState() {
        if (this.videos.isEmpty()) {
            videoList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            videoList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this)) {
                videoList.requestFocus();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        View themeBg = this.findViewById(R.id.theme_bg);
        ViewCompat.setOnApplyWindowInsetsListener(themeBg, new ActivityInsetsListener(22));

        MediaTypeFactory.setupWindow(this);
        MediaTypeFactory.setupSystemBars(this);
        MediaTypeFactory.setupScreen(this);

        // Set background for theme
        this.findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getThemeBackground(this));

        // Initialize UI components
        progressDialog = new ProgressDialog(this);
        videos = new ArrayList();

        // Set up picker button
        findViewById(R.id.iv_picker_video).setOnClickListener(new LocalStorageClickListener(this, 0));

        // Set up exit button
        findViewById(R.id.iv_exit).setOnClickListener(new LocalStorageClickListener(this, 1));

        // Initialize RecyclerView and empty state container
        emptyContainer = findViewById(R.id.fl_empty);
        videoList = findViewById(R.id.rv);

        // Set up the grid layout
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        videoList.setLayoutManager(layoutManager);
        videoList.setItemAnimator(new DefaultItemAnimator());

        // Register back press handler
        p0_2 callback = new p0_2(this, 7);
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        // Post a delayed task
        new Handler(Looper.getMainLooper()).postDelayed(
                new DispatchRunnable(this, 24), 600);

        // Ads only outside TV boxes
        if (!DeviceUtils.isTvBox(this)) {
            // On a TV box this whole block is skipped, so no ads are requested.
            AdsController launchHelper = new AdsController(this);
            launchHelper.load();

            // One rewarded ad is requested if any of the five section flags is on. It is loaded
            // against the application context.
            if (AppConfig.liveRewardedAd || AppConfig.movieRewardedAd || AppConfig.seriesRewardedAd
                    || AppConfig.playlistRewardedAd || AppConfig.localRewardedAd) {
                Context applicationContext = this.getApplicationContext();
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(applicationContext, AppConfig.rewardedAdUnitId,
                        adRequest, new RewardedAdLoader());
            }

            if (Boolean.TRUE.equals(AppConfig.interstitialAdEnabled)) {
                Context applicationContext = this.getApplicationContext();
                // The interstitial request carries the extra npa=1 in the AdMob adapter's network
                // extras bundle.
                Bundle extras = CommonHelpers.bundleOf("npa", "1");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                InterstitialAd.load(applicationContext,
                        AppConfig.interstitialAdUnitId, adRequest, new InterstitialAdLoader());
            }
        }

        // Request permission
        PermissionManager loginManager = PermissionManager.getInstance();
        PermissionCallback callback2 = new PermissionCallback();
        loginManager.requestPermission(false, callback2);

        // Start the task once permission is granted
        if (Boolean.TRUE.equals(this.hasStoragePermission())) {
            new ScreenLoadTask(this, 6).execute(null);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and turned into an exit confirmation instead of closing the screen.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            DialogHelper.showExitDialog(this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_themes_local_storage;
    }

    @Override
    public final void onResume() {
        // Recreate when flagged
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            // The flag is reset before recreate so the new instance's onResume does not recreate
            // again.
            AppConfig.wasRecreated = Boolean.FALSE;
            this.recreate();
        }
        super.onResume();
    }

    /**
     * Picks the permission by API level: 33 and up READ_MEDIA_VIDEO, 29 to 32
     * READ_EXTERNAL_STORAGE, below 29 WRITE_EXTERNAL_STORAGE (API 30 checks
     * READ_EXTERNAL_STORAGE). A false return follows launching the request, so it means a dialog
     * may now be showing, not that access was refused.
     */
    public final Boolean hasStoragePermission() {
        String permission = Build.VERSION.SDK_INT >= 33 // Android 13 or greater
                ? Manifest.permission.READ_MEDIA_VIDEO
                : Build.VERSION.SDK_INT >= 29 // Android 10 or greater
                ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permission);
            return false;
        }
        return true;
    }
}
