// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves: it finds no device.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

/** Gives the button no route selector, so it finds no cast device and stays inactive. */
public final class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }
}
