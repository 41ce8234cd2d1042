// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves: it finds no device.
package com.google.android.gms.cast.framework;

public abstract class Session {
    /** No device is ever found, so no session connects. */
    public boolean isConnected() {
        return false;
    }
}
