package androidx.fragment.app;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.update.UpdateProgressActivity;

/**
 * The screens' back callbacks; kind picks the screen that owner is. A screen that handles the back
 * key in onKeyDown does the same here; the sign-in screens and the sports home ask before exiting.
 */
public final class p0_2 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public p0_2(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 12:
            case 13:
            case 25:
                DialogHelper.showExitDialog((Activity) owner);
                return;
            case 28:
                // An update download keeps the screen open.
                UpdateProgressActivity updateActivity = (UpdateProgressActivity) owner;
                if (!updateActivity.downloadInProgress) {
                    updateActivity.finish();
                }
                return;
            default:
                // 4, 5, 7, 10, 11, 14, 15, 16, 17
                ((Activity) owner).onKeyDown(KeyEvent.KEYCODE_BACK,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }
}
