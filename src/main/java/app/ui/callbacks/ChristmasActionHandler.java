/*
 * Routes menu and account callbacks for ChristmasActivity. The mode number fixed at construction
 * picks which content category a menu selection reloads. An account click either logs the user out
 * and restarts at UsersListActivity, or, when nobody is logged in, just opens that screen.
 * ChristmasLongClickListener creates instances with modes 2, 7 and 4 for its reload dialogs, so
 * the mode-to-category table below must stay in step with that caller.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.widget.Toast;

import dialogs.AccountClickListener;
import dialogs.DialogActionListener;
import dialogs.MenuSelectedListener;
import app.media.AppDataHelper;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.UsersListActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasActionHandler implements MenuSelectedListener, AccountClickListener, DialogActionListener {
    /**
     * Picks the branch taken in onMenuSelected; onAccountClicked ignores it.
     */
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasActionHandler(ChristmasActivity christmasActivity, int i) {
        this.mode = i;
        this.activity = christmasActivity;
    }

    @Override // dialogs.MenuSelectedListener
    public final void onMenuSelected() {
        // Modes 1, 2 and 6 reload live TV, and 4 and 5 reload series. Mode 3 and every other value
        // reload movies, including 7 from the movies long-press.
        switch (this.mode) {
            case 1:
                int i = ChristmasActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            case 2:
                int i2 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            case 3:
                int i3 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadMovies();
                return;
            case 4:
                int i4 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadSeries();
                return;
            case 5:
                int i5 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadSeries();
                return;
            case 6:
                int i6 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            default:
                int i7 = ChristmasActivity.CLASS_INIT;
                this.activity.reloadMovies();
                return;
        }
    }

    @Override // dialogs.AccountClickListener
    public final void onAccountClicked() {
        int i = ChristmasActivity.CLASS_INIT;
        ChristmasActivity christmasActivity = this.activity;
        Intent intent = new Intent(christmasActivity, UsersListActivity.class);
        // The logged-in branch clears the size counters and the login, sets flags on the intent
        // and adds an empty "from" extra. Otherwise only a "from" extra of "app" is added, with no
        // flags.
        if (christmasActivity.prefHelper.isLoggedIn()) {
            new AppDataHelper(christmasActivity, 17).clearSizeCounters();
            christmasActivity.prefHelper.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(christmasActivity, christmasActivity.getString(R.string.logout_success), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // Both branches start the user list and then finish this activity.
        christmasActivity.startActivity(intent);
        christmasActivity.finish();
    }
}
