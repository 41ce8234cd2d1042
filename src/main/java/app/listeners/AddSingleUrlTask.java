/*
 * Runnable posted for the single-URL screen. Mode 0 restores the add button after a load by
 * showing its icon and hiding its progress bar, and on TV boxes puts focus back on the button. Any
 * other mode switches to the single-stream list the same way AddSingleUrlClickListener's default
 * branch does.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.victortech.utils.DeviceUtils;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddSingleURLActivity;
import selnetor.binge4k.activity.SingleStreamActivity;

public final class AddSingleUrlTask implements Runnable {
    public final int type;
    public final AddSingleURLActivity activity;
    public AddSingleUrlTask(AddSingleURLActivity streamPage, int type) {
        this.type = type;
        this.activity = streamPage;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                // The finishing check skips the view updates when the screen is already closing.
                if (!activity.isFinishing()) {
                    activity.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.pb_add).setVisibility(View.GONE);
                    // Focus is requested only when DeviceUtils reports a TV box; on other devices
                    // focus is left where it is.
                    if (DeviceUtils.isTvBox(activity)) {
                        activity.findViewById(R.id.ll_btn_add).requestFocus();
                    }
                }
            }
            default -> {
                activity.streamManager.setStreamType("single_stream");
                activity.startActivity(new Intent(activity, SingleStreamActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
            }
        }
    }
}
