/*
 * A landscape screen that lists saved users in a horizontal RecyclerView filled by a
 * ScreenLoadTask started in onCreate. users, userHelper and streamManager are created before that
 * task starts. An add-user button sits beside the list, and the back key opens the exit dialog.
 * updateEmptyState only toggles the list's visibility and, on TV boxes, moves focus onto it.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.channels.FavoritesDatabase;

import app.dialogs.DialogHelper;

import prefs.ActivityDialog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.listeners.ScreenLoadTask;
import app.listeners.WindowInsetsPadder;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class UsersListActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public FavoritesDatabase streamManager;

    /**
     * Raw list behind the RecyclerView; updateEmptyState checks whether it is empty.
     */
    public ArrayList users;
    public ActivityDialog userHelper;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(20));

        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.prepareDisplay(this);
        MediaTypeFactory.prepareScreen(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        this.userHelper = new ActivityDialog(this,12);
        streamManager = new FavoritesDatabase( this);
        users = new ArrayList<>();

        findViewById(R.id.btn_user_add).setOnClickListener(new c_2(this, 19));

        //init recycler view
        recyclerView = findViewById(R.id.rv);
        // Items run left to right, because the layout is not reversed.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //init and load async
        ScreenLoadTask task = new ScreenLoadTask(this,10);
        // Started after the RecyclerView has its layout manager and users exists.
        task.execute(null);


        // A back key-down never reaches this callback, because onKeyDown consumes it first.
        getOnBackPressedDispatcher().addCallback(this, new p0_2( this, 15));


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_users_list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down shows the exit dialog instead of closing the screen; other keys go to
        // the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            if ((keyCode == KeyEvent.KEYCODE_BACK)){
                DialogHelper.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Unlike the single-stream screen, an empty list only hides the RecyclerView and inflates no
     * placeholder.
     */
    public final void updateEmptyState() {
        if (!users.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            // On TV boxes focus is moved onto the list so the D-pad can reach its items.
            if (DeviceUtils.isTvBox(this)){
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

}
