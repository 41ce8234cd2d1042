package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.victortech.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import holders.ContentInfoHolder;

import app.listeners.YouTubeInitListener;

import screen.MediaTypeFactory;

import org.json.JSONObject;

import playeroptions.EmbedOptions;

import theme.ThemeHelper;

import selnetor.binge4k.R;

import youtube.PlayerContainerView;

/**
 * Landscape player for the YouTube video whose ID comes in the "stream_id" extra, with a custom
 * control layout.
 */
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
        // the check before it enforces this.
        playerView.setEnableAutomaticInitialization(false);
        // Lets the player view react to this activity's lifecycle events.
        getLifecycle().addObserver(playerView);

        // replace the default player controls with the custom layout
        PlayerContainerView controlsContainer = playerView.v;
        // Keeps only the first child and drops the default controls. With one child the count is 0
        // and nothing is removed.
        controlsContainer.removeViews(1, controlsContainer.getChildCount() - 1);

        // Since a parent is given, the layout is attached to the container, and the container
        // itself is returned.
        View customPlayerUi = View.inflate(controlsContainer.getContext(), R.layout.custom_player_ui, controlsContainer);

        //prepare player
        YouTubeInitListener initListener = new YouTubeInitListener(this,customPlayerUi, youtubeId);
        ContentInfoHolder optionsHolder = new ContentInfoHolder(17, (byte) 0);
        optionsHolder.put(0, "controls");
        EmbedOptions iFramePlayerOptions = new EmbedOptions((JSONObject) optionsHolder.json);

        //start player
        YouTubePlayerView youTubePlayerView = playerView;
        // Cannot trigger here, because automatic initialization was turned off above.
        if (youTubePlayerView.enableAutomaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }

        PlayerContainerView playerContainer = youTubePlayerView.v;
        playerContainer.initialize(initListener, true,iFramePlayerOptions, null);

        getOnBackPressedDispatcher().addCallback(this, new p0_2(this, 17));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            // Back closes the player directly, and Home goes to ThemeHelper.handleHomeKey; both
            // are consumed.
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
