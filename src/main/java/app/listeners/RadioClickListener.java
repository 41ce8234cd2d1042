/*
 * Click handler for the radio screen's controls, chosen by kind. 0 closes the screen, 1 toggles
 * playback, 2 switches station with true, and any other value switches with false.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.net.CookieManager;

import config.AppConfig;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.RadioActivity;

public final class RadioClickListener implements View.OnClickListener {
    public final int kind;
    public final RadioActivity activity;

    public RadioClickListener(RadioActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RadioActivity radioActivity = this.activity;
        switch (kind) {
            case 0:
                CookieManager manager = RadioActivity.cookieManager;
                radioActivity.finish();
                break;
            case 1:
                CookieManager manager2 = RadioActivity.cookieManager;
                // With an empty shared radio list, a toast is shown instead of starting or
                // stopping playback.
                if (!AppConfig.radioList.isEmpty()) {
                    // Boolean.TRUE.equals treats a null radioPlaying as not playing, so a null
                    // flag leads to playRadio.
                    if (!Boolean.TRUE.equals(AppConfig.radioPlaying)) {
                        radioActivity.playRadio();
                        break;
                    } else {
                        radioActivity.stopRadio();
                        break;
                    }
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(radioActivity, radioActivity.getString(R.string.error_no_radio_selected), 0).show();
                    break;
                }
            case 2:
                CookieManager manager3 = RadioActivity.cookieManager;
                radioActivity.switchStation(true);
                break;
            default:
                CookieManager manager4 = RadioActivity.cookieManager;
                radioActivity.switchStation(false);
                break;
        }
    }
}
