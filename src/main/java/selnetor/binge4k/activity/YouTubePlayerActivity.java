/*
 * Plays one YouTube video whose id comes from the "stream_id" extra, in a landscape
 * YouTubePlayerView with a custom control layout. The view is registered as a lifecycle observer,
 * and automatic initialization is turned off. It is then initialized by hand with the IFrame
 * controls disabled, and a YouTubeInitListener receives the custom UI and the video id. The back
 * key finishes the screen, and the home key is handed to ThemeHelper.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.victortech.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.YouTubeInitListener;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

public class YouTubePlayerActivity extends BaseActivity {

    public YouTubePlayerView playerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        MediaTypeFactory.prepareDisplay(this);
        MediaTypeFactory.prepareScreen(this);
        MediaTypeFactory.preparePlayer(this);

        //player
        String youtubeId = getIntent().getStringExtra("stream_id");
        playerView = findViewById(R.id.youtube_player_view);


        // Must be false before the manual initialize call below, which also needs custom options;
        // initialize enforces this.
        playerView.setEnableAutomaticInitialization(false);
        // Registering the view as an observer lets it follow this activity's lifecycle events.
        getLifecycle().addObserver(playerView);

        // replace the default player controls with the custom layout
        View customPlayerUi = playerView.inflateCustomPlayerUi(R.layout.custom_player_ui);

        //prepare player
        YouTubeInitListener initListener = new YouTubeInitListener(this,customPlayerUi, youtubeId);
        // controls(0) hides the IFrame's own controls, so only the inflated custom layout is
        // shown.
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder().controls(0).build();

        //start player
        playerView.initialize(initListener, true, iFramePlayerOptions);

        getOnBackPressedDispatcher().addCallback(this, new p0_2(this, 17));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            // Back closes the player at once and home goes to ThemeHelper; both are consumed on
            // key-down only.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeHelper.handleHomeKey(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
