/*
 * Broadcast receiver that reads the status, level and scale extras of a battery intent. It maps
 * them to a drawable through Constants.getBatteryIcon and shows that drawable on the ImageView
 * given at construction. Both branches of the switch run the same code, so the mode does not
 * change behaviour.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

import app.util.Constants;

public final class BatteryReceiver extends BroadcastReceiver {
    public final int mode;
    public final ImageView icon;
    public BatteryReceiver(ImageView batteryIcon, int type) {
        super();
this.mode = type;
        this.icon = batteryIcon;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0 -> {
                // A missing extra falls back to -1, and that -1 is passed unchanged to
                // getBatteryIcon.
                int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                // Level and scale are passed separately rather than as a percentage, so the icon
                // choice is left entirely to getBatteryIcon.
                int iconResource = Constants.getBatteryIcon(batteryStatus, level, scale);
                icon.setImageResource(iconResource);
            }
            default -> {
                int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                int iconResource = Constants.getBatteryIcon(batteryStatus, level, scale);
                icon.setImageResource(iconResource);
            }
        }
    }
}
