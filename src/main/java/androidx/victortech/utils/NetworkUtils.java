/*
 * Answers whether the device is online, in general or over one transport type, by reading the
 * ConnectivityManager's active network info afresh on each call, with no stored state.
 */
package androidx.victortech.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Null when the connectivity service is unavailable or no network is active; every caller
     * treats null as not connected.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Whether the active network is connected, whatever its type. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedWifi(Context context) {
        return isConnectedOfType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isConnectedMobile(Context context) {
        return isConnectedOfType(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnectedEthernet(Context context) {
        return isConnectedOfType(context, ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * Only the active network is checked, so a connected network of the asked type that is not the
     * active one gives false.
     */
    private static boolean isConnectedOfType(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == type;
    }
}
