/*
 * Routes menu and account callbacks for OneUIActivity. The mode given at construction picks which
 * category onMenuSelected reloads; OneUiLongClickListener creates instances with 4, 7 and 5 for
 * live TV, movies and series. onAccountClicked ignores the mode. It either logs out and restarts
 * at UsersListActivity, or, when nobody is logged in, opens that screen with "from" set to "app".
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
import selnetor.binge4k.activity.ui.OneUIActivity;

public final class OneUiActionHandler implements MenuSelectedListener, AccountClickListener, DialogActionListener {
    public final int mode;
    public final OneUIActivity activity;

    public OneUiActionHandler(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // dialogs.MenuSelectedListener
    public final void onMenuSelected() {
        // Modes 1, 4 and 6 reload live TV, and 3 and 5 reload series. Mode 2 and any other value,
        // including 7, reload movies. This table differs from ChristmasActionHandler's, so mode
        // numbers cannot be swapped between the two classes.
        switch (this.mode) {
            case 1:
                int i = OneUIActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            case 2:
                int i2 = OneUIActivity.CLASS_INIT;
                this.activity.reloadMovies();
                return;
            case 3:
                int i3 = OneUIActivity.CLASS_INIT;
                this.activity.reloadSeries();
                return;
            case 4:
                int i4 = OneUIActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            case 5:
                int i5 = OneUIActivity.CLASS_INIT;
                this.activity.reloadSeries();
                return;
            case 6:
                int i6 = OneUIActivity.CLASS_INIT;
                this.activity.reloadLive();
                return;
            default:
                int i7 = OneUIActivity.CLASS_INIT;
                this.activity.reloadMovies();
                return;
        }
    }

    @Override // dialogs.AccountClickListener
    public final void onAccountClicked() {
        int i = OneUIActivity.CLASS_INIT;
        OneUIActivity oneUIActivity = this.activity;
        Intent intent = new Intent(oneUIActivity, UsersListActivity.class);
        if (oneUIActivity.prefHelper.isLoggedIn()) {
            // Logging out first clears AppDataHelper's size counters, then the login held by
            // prefHelper, before the intent gets its flags.
            new AppDataHelper(oneUIActivity, 17).clearSizeCounters();
            oneUIActivity.prefHelper.logout();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.logout_success), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // Finishing right after the start removes this screen in both branches.
        oneUIActivity.startActivity(intent);
        oneUIActivity.finish();
    }
}
