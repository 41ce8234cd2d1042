/*
 * Shows a landscape screen with a two-column grid of streams and switches between that grid and an
 * empty-state panel through updateEmptyState. onCreate builds the window and views, starts a
 * ScreenLoadTask and wires four header buttons to one shared listener. It then picks a network
 * icon from the connection type and schedules a delayed action. On devices that are not TV boxes
 * it also loads ads. The streams list and streamManager are created before the load task starts,
 * and streamManager is closed in onDestroy.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import ads.AdsController;

import androidx.recyclerview.widget.DefaultItemAnimator;

import callbacks.InterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.util.Constants;

import config.AppConfig;

import app.channels.FavoritesDatabase;

import app.dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.Random;
import java.util.WeakHashMap;

import app.listeners.ActivityActionTask;
import app.listeners.ScreenLoadTask;
import app.listeners.SingleStreamMenuClickListener;
import app.listeners.WindowInsetsPadder;

import screen.MediaTypeFactory;

import app.notification.NotificationServices;
import app.notification.PermissionCallback;

import theme.ThemeHelper;

import util.BundleUtils;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class SingleStreamActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public FavoritesDatabase streamManager;
    /**
     * Raw list behind the grid; updateEmptyState reads its emptiness to choose between the grid
     * and the empty panel.
     */
    public ArrayList streams;
    /**
     * Holds a freshly inflated row_empty view whenever there are no streams.
     */
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        // EdgeToEdge lets content draw under the system bars, so insets for the theme_bg root are
        // handed to a WindowInsetsPadder.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(18));

        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.prepareDisplay(this);
        MediaTypeFactory.prepareScreen(this);

        // Back gestures reach this dispatcher callback, but a hardware back key-down is consumed
        // in onKeyDown first.
        getOnBackPressedDispatcher().addCallback(this, new p0_2(this, 14));

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        streamManager = new FavoritesDatabase( this);
        streams = new ArrayList<>();

        // Init views
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        //init recycler view with layout
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // This repeats the span count given to the constructor, so both values must change
        // together to alter the column count.
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //init load async
        ScreenLoadTask task = new ScreenLoadTask(this,9);
        // Started only after streams exists and the grid has its layout manager.
        task.execute(null);


        // All four header controls share SingleStreamMenuClickListener and are told apart by the
        // indices 0 to 3.
        findViewById(R.id.iv_settings).setOnClickListener(new SingleStreamMenuClickListener(this,0));
        findViewById(R.id.iv_notifications).setOnClickListener(new SingleStreamMenuClickListener(this,1));
        findViewById(R.id.iv_file_download).setOnClickListener(new SingleStreamMenuClickListener(this,2));
        findViewById(R.id.ll_url_add).setOnClickListener(new SingleStreamMenuClickListener(this,3));


        ImageView ivWifi = findViewById(R.id.iv_wifi);
        // The offline icon is set first, and the chain below leaves it in place when no transport
        // matches.
        if (!NetworkUtils.isConnected(this)){
            ivWifi.setImageResource(R.drawable.ic_wifi_off);
        }

        // Mobile is checked first and wins when several checks report true. For example, with only
        // ethernet connected the first two tests fail and ic_ethernet is shown.
        if (NetworkUtils.isConnectedMobile(this)){
            ivWifi.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(this)){
            ivWifi.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(this)){
            ivWifi.setImageResource(R.drawable.ic_ethernet);
        }

        // Runs ActivityActionTask with code 12 on the main thread 600 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this,12), 600);



        // TV boxes skip every ad load below.
        if(!DeviceUtils.isTvBox(this)){
            //load ad
            AdsController adsController = new AdsController(this);


            adsController.load();

            // One rewarded ad is loaded if any of the five content-type flags is on.
            if (AppConfig.isRewardedLive || AppConfig.isRewardedMovies || AppConfig.isRewardedSeries || AppConfig.isRewardedCatchUp || AppConfig.isRewardedDownload){
                //reward
                RewardedAd.load(getApplicationContext(),AppConfig.rewardedAdUnitId,new AdRequest.Builder().build(), new RewardedLoadCallback());
            }


            // Boolean.TRUE.equals treats a null flag as off. The "npa" extra set to "1" asks the
            // AdMob adapter for non-personalized ads.
            if (Boolean.TRUE.equals(AppConfig.isInterstitialEnabled)){
                InterstitialAd.load(getApplicationContext(), AppConfig.interstitialAdUnitId, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, BundleUtils.of("npa", "1")).build(), new InterstitialLoadCallback());
            }

        }

        //Request notification permission
        NotificationServices.getNotificationManager().requestPermission(false, new PermissionCallback());


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_themes_single_stream;
    }

    @Override
    public void onDestroy() {
        // Close errors are swallowed so that super.onDestroy still runs.
        try{
            streamManager.close();
        }catch (Exception e) {
            Random random = Constants.random;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down is taken over, and it opens the exit dialog instead of finishing;
        // every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            if ((keyCode == KeyEvent.KEYCODE_BACK)){
                DialogHelper.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // The global flag is reset before recreate() so that the new instance's onResume does not
        // recreate again.
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            AppConfig.wasRecreated = false;
            recreate();
        }
        super.onResume();
    }

    /**
     * Needs onCreate to have run. An empty list hides the grid and rebuilds the empty panel, and
     * on TV boxes focus moves to the add-URL button so the D-pad has a target.
     */
    public final void updateEmptyState() {
        if (!streams.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.ll_url_add).requestFocus();
            }
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing the old child first keeps repeated calls from stacking several empty rows.
            emptyContainer.removeAllViews();
            // The string is the layout inflater service name. The row is inflated without a
            // parent, and its subtitle line is then hidden.
            emptyContainer.addView(((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.row_empty, null));
            emptyContainer.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
        }
    }

}
