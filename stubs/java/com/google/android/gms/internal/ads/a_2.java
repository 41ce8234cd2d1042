// Stand-in for a library internal (an R8-merged class of API-level helpers that the build parked in the ads SDK's
// package; no library has it) so that the first commit's files compile: the platform calls they wrap.
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class a_2 {
    /** The update notification channel, under the id that the download notifications use. */
    public static NotificationChannel c() {
        return new NotificationChannel("binge_update_channel_fg", "Updates", NotificationManager.IMPORTANCE_LOW);
    }

    public static void o(NotificationChannel channel) {
    }

    public static void w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
