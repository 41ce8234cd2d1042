/*
 * Plays up to four live streams side by side, one ExoPlayer bound to each PlayerView. A tap on a
 * cell records the cell in pendingSlot and launches a channel picker. The picker's result comes
 * back through pickerLauncher to playInSlot, which builds the stream URL, starts the player,
 * stores the id in sourceOne to sourceFour and gives that cell the sound. The source fields decide
 * which players onResume restarts and which cells a long press ignores. onPlayerOptionClick stops
 * a cell and clears its source.
 */
package selnetor.binge4k.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.PlayerAPI;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.listeners.ActivityInsetsListener;
import app.listeners.MultipleScreenClickListener;
import app.listeners.MultipleScreenLongClickListener;
import prefs.ActivityDialog;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Up to four live channels at once. The number of cells comes from the multiple-screen setting
 * ("screen_data": 1 to 3 cells, 4 and 5 four). A tap on an empty or playing cell picks its channel
 * (FilterActivity, or FilterPlaylistActivity for playlists); the option button closes the cell; a
 * long press gives the cell the sound.
 */
public class MultipleScreenActivity extends BaseActivity {

    /**
     * One cookie store shared by every instance; it accepts cookies only from the server that set
     * them. onCreate installs it as the process-wide default.
     */
    public static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public ActivityDialog settings;
    /**
     * All four players are built in onCreate, even when the setting hides some cells.
     */
    public ExoPlayer playerOne, playerTwo, playerThree, playerFour;
    public PlayerView holderOne, holderTwo, holderThree, holderFour;
    public FrameLayout layoutOne, layoutTwo, layoutThree, layoutFour;
    // The stream id (the URL for playlists) playing in each cell, null while empty.
    public String sourceOne, sourceTwo, sourceThree, sourceFour;

    // The cell (1 to 4) the open picker chooses for.
    public int pendingSlot = 1;
    /**
     * Registered in onCreate, before the activity starts, because registerForActivityResult
     * requires it.
     */
    public ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(26));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        // Kind 12 of ActivityDialog supplies the preferences, the playlist type and the server
        // login used below.
        settings = new ActivityDialog(this, 12);
        // Only a RESULT_OK result with data plays anything. pendingSlot is read when the result
        // arrives, which is why onPlayerClick sets it before launching.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                playInSlot(pendingSlot, result.getData().getStringExtra("stream_id"));
            }
        });

        // The default is replaced only when another handler is installed, so reopening the screen
        // keeps the same store.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        layoutOne = findViewById(R.id.fl_player_one);
        layoutTwo = findViewById(R.id.fl_player_tow);
        layoutThree = findViewById(R.id.fl_player_three);
        layoutFour = findViewById(R.id.fl_player_four);
        holderOne = findViewById(R.id.player_one);
        holderTwo = findViewById(R.id.player_tow);
        holderThree = findViewById(R.id.player_three);
        holderFour = findViewById(R.id.player_four);

        playerOne = buildPlayer(holderOne);
        playerTwo = buildPlayer(holderTwo);
        playerThree = buildPlayer(holderThree);
        playerFour = buildPlayer(holderFour);

        int[] cells = {R.id.vw_player_one, R.id.vw_player_tow, R.id.vw_player_three, R.id.vw_player_four};
        int[] options = {R.id.iv_player_option_one, R.id.iv_player_option_tow, R.id.iv_player_option_three, R.id.iv_player_option_four};
        // Index i from 0 to 3 selects the cell for click and long click; i + 4, from 4 to 7, tells
        // the listener that the cell's option button was pressed.
        for (int i = 0; i < 4; i++) {
            findViewById(cells[i]).setOnClickListener(new MultipleScreenClickListener(this, i));
            findViewById(cells[i]).setOnLongClickListener(new MultipleScreenLongClickListener(this, i));
            findViewById(options[i]).setOnClickListener(new MultipleScreenClickListener(this, i + 4));
        }

        // Unset means 5, so all four cells show. With 1, cells two to four and the bottom row are
        // hidden; with 2, the bottom row; with 3, cell four; with 4 or 5, nothing.
        int screens = ((SharedPreferences) settings.preferences).getInt("screen_data", 5);
        if (screens < 3) {
            layoutThree.setVisibility(View.GONE);
            layoutFour.setVisibility(View.GONE);
            findViewById(R.id.ll_players_bottom).setVisibility(View.GONE);
        } else if (screens == 3) {
            layoutFour.setVisibility(View.GONE);
        }
        if (screens < 2) {
            layoutTwo.setVisibility(View.GONE);
        }
        findViewById(R.id.vw_player_one).requestFocus();
    }

    /**
     * The controller is off because taps on a cell pick its channel instead.
     */
    public final ExoPlayer buildPlayer(PlayerView view) {
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        view.setPlayer(player);
        view.setUseController(false);
        return player;
    }

    @Override
    public final void onDestroy() {
        // Every player built in onCreate is released here.
        for (ExoPlayer player : new ExoPlayer[]{playerOne, playerTwo, playerThree, playerFour}) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (ExoPlayer player : new ExoPlayer[]{playerOne, playerTwo, playerThree, playerFour}) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only cells that have a source restart; closed or never-used cells stay idle.
        String[] sources = {sourceOne, sourceTwo, sourceThree, sourceFour};
        ExoPlayer[] players = {playerOne, playerTwo, playerThree, playerFour};
        for (int i = 0; i < 4; i++) {
            if (sources[i] != null) {
                players[i].setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and Home closes the side sheet, as in the picker.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Opens the channel picker for cell slot (1 to 4).
    public final void onPlayerClick(int slot) {
        pendingSlot = slot;
        // The playlist type chooses the picker, and playInSlot checks the same value to read the
        // picked id as a URL.
        boolean playlist = settings.getPlaylistType().equals("playlist");
        pickerLauncher.launch(new Intent(this, playlist ? FilterPlaylistActivity.class : FilterActivity.class));
    }

    // Closes cell slot (1 to 4).
    public final void onPlayerOptionClick(int slot) {
        // Besides stopping playback, the source is set to null so onResume does not restart the
        // cell and a long press on it is ignored.
        ExoPlayer player = playerFor(slot);
        player.stop();
        player.clearMediaItems();
        setSource(slot, null);
    }

    // The long-pressed cell plays with sound and the others mute; an empty cell changes nothing.
    public final void onPlayerLongClick(ExoPlayer player, PlayerView holder, FrameLayout layout, int cellId, int playerId, String source) {
        // Only the player argument, cellId and source are read here.
        if (source == null) {
            return;
        }
        int[] cells = {R.id.vw_player_one, R.id.vw_player_tow, R.id.vw_player_three, R.id.vw_player_four};
        ExoPlayer[] players = {playerOne, playerTwo, playerThree, playerFour};
        for (int i = 0; i < 4; i++) {
            // The matching player gets full volume and every other one is muted; only the pressed
            // cell stays selected.
            players[i].setVolume(players[i] == player ? 1f : 0f);
            findViewById(cells[i]).setSelected(cells[i] == cellId);
        }
    }

    /**
     * A null id, which a result without "stream_id" produces, leaves the cell unchanged.
     */
    public final void playInSlot(int slot, String streamId) {
        if (streamId == null) {
            return;
        }
        String url;
        // For playlists the stream id is the stream's URL.
        if (settings.getPlaylistType().equals("playlist")) {
            url = streamId;
        } else {
            // Stream format 1 requests ".ts" and any other value ".m3u8"; for example id "123"
            // with format 1 becomes getLiveURL(server, port, user, password, "123", ".ts").
            String extension = settings.getStreamFormat() == 1 ? ".ts" : ".m3u8";
            url = PlayerAPI.getLiveURL(settings.getServerUrl(), settings.getPort(""), settings.getUsername(), settings.getPassword(), streamId, extension);
        }
        ExoPlayer player = playerFor(slot);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
        // The source is recorded so onResume restarts this cell and long presses act on it.
        setSource(slot, streamId);
        // Any slot other than 1, 2 or 3 falls to cell four, matching playerFor.
        int cellId = slot == 1 ? R.id.vw_player_one : slot == 2 ? R.id.vw_player_tow : slot == 3 ? R.id.vw_player_three : R.id.vw_player_four;
        // Reuses the long-press logic so the newly picked cell gets the sound and the others are
        // muted.
        onPlayerLongClick(player, null, null, cellId, slot, streamId);
    }

    public final ExoPlayer playerFor(int slot) {
        // Slots outside 1 to 3, such as 0 or 5, all map to playerFour.
        return slot == 1 ? playerOne : slot == 2 ? playerTwo : slot == 3 ? playerThree : playerFour;
    }

    public final void setSource(int slot, String source) {
        // Uses the same mapping as playerFor: anything not 1 to 3 writes sourceFour.
        if (slot == 1) {
            sourceOne = source;
        } else if (slot == 2) {
            sourceTwo = source;
        } else if (slot == 3) {
            sourceThree = source;
        } else {
            sourceFour = source;
        }
    }
}
