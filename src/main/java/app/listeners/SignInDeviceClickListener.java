/*
 * Button handler on the device sign-in screen: mode 0 moves to SelectPlayerActivity and any other
 * mode to OpenVPNActivity. Both paths set FLAG_ACTIVITY_CLEAR_TOP, pass an empty "from" extra and
 * finish this activity, so back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import selnetor.binge4k.activity.OpenVPNActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.SignInDeviceActivity;

public final class SignInDeviceClickListener implements View.OnClickListener {
    public final int mode;
    public final SignInDeviceActivity activity;

    public SignInDeviceClickListener(SignInDeviceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int flag = SignInDeviceActivity.DEFAULT_FLAG;
                Intent intent = new Intent(this.activity, SelectPlayerActivity.class);
                intent.setFlags(67108864);
                // Passing an empty string instead of leaving the extra out means a receiver
                // reading "from" gets "" rather than null.
                intent.putExtra("from", "");
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            default: {
                int flag = SignInDeviceActivity.DEFAULT_FLAG;
                Intent intent = new Intent(this.activity, OpenVPNActivity.class);
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
        }
    }

}
