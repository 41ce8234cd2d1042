/*
 * Handles the network speed screen's buttons. Action 0 closes the activity. Any other value swaps
 * the speed label for a progress bar and schedules the test as ActivityActionTask case 1, which
 * checks connectivity and then sends the request.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.NetworkSpeedActivity;

public final class NetworkSpeedClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkSpeedActivity activity;

    public NetworkSpeedClickListener(NetworkSpeedActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NetworkSpeedActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = NetworkSpeedActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            default:
                int i3 = NetworkSpeedActivity.DEFAULT_VALUE;
                activity.findViewById(R.id.tv_speed).setVisibility(View.GONE);
                activity.findViewById(R.id.pb_speed).setVisibility(View.VISIBLE);
                // The task runs on the main looper 500 ms later, so the progress bar is drawn
                // before the test starts. It must run on the main thread because it changes views.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new ActivityActionTask(activity, 1), 500L);
                return;
        }
    }
}
