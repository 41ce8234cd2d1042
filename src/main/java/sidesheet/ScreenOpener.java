package sidesheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.SingleStreamActivity;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.GlossyActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;
import selnetor.binge4k.activity.ui.RamadanActivity;
import selnetor.binge4k.activity.ui.SportsActivity;
import selnetor.binge4k.activity.ui.VUIActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;

import prefs.ActivityDialog;

/**
 * Opens the home screen of the current login: the playlist, single stream or local videos home
 * for those login types, else the theme home that the "is_theme" setting names (3, the dark
 * panther home, when unset or unknown).
 */
public final class ScreenOpener {

    private ScreenOpener() {
    }

    public static Class<?> homeScreen(Context context) {
        ActivityDialog settings = new ActivityDialog(context, 12);
        switch (settings.getLoginType()) {
            case "playlist":
                return PlaylistActivity.class;
            case "single_stream":
                return SingleStreamActivity.class;
            case "videos":
                return LocalStorageActivity.class;
            default:
                break;
        }
        switch (((android.content.SharedPreferences) settings.preferences).getInt("is_theme", 3)) {
            case 1:
                return OneUIActivity.class;
            case 2:
                return GlossyActivity.class;
            case 4:
                return VUIActivity.class;
            case 5:
                return VibeUIActivity.class;
            case 6:
                return ChristmasActivity.class;
            case 7:
                return MovieUiActivity.class;
            case 8:
                return HalloweenActivity.class;
            case 9:
                return RamadanActivity.class;
            case 10:
                return SportsActivity.class;
            default:
                return BlackPantherActivity.class;
        }
    }

    // The home replaces the screens above it and the calling screen closes.
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, homeScreen(activity));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
