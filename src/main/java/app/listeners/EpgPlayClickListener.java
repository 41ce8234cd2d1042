/*
 * Handles two buttons on the EPG screen, chosen by kind. Kind 0 closes the screen; any other kind
 * copies the screen's channels into the shared live list and opens the live player.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.net.CookieManager;
import java.util.ArrayList;

import config.AppConfig;
import selnetor.binge4k.activity.EPGTwoActivity;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;

public final class EpgPlayClickListener implements View.OnClickListener {
    public final int kind;
    public final EPGTwoActivity activity;

    public EpgPlayClickListener(EPGTwoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EPGTwoActivity ePGTwoActivity = this.activity;
        switch (kind) {
            case 0:
                CookieManager cookieManager = EPGTwoActivity.cookieManager;
                ePGTwoActivity.finish();
                break;
            default:
                ArrayList arrayList = ePGTwoActivity.channels;
                // With no channels nothing is stored and no activity starts.
                if (!arrayList.isEmpty()) {
                    AppConfig.currentChannelIndex = ePGTwoActivity.selected;
                    // The shared list is emptied before the copy, so AppConfig.liveChannels ends
                    // up holding exactly these channels and currentChannelIndex indexes into that
                    // same order.
                    ArrayList arrayList2 = AppConfig.liveChannels;
                    if (!arrayList2.isEmpty()) {
                        arrayList2.clear();
                    }
                    arrayList2.addAll(arrayList);
                    ePGTwoActivity.startActivity(new Intent(ePGTwoActivity, (Class<?>) ExoPlayerLiveActivity.class));
                    break;
                }
                break;
        }
    }
}
