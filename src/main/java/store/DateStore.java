package store;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import prefs.ActivityDialog;

/**
 * Small static helpers the screens share: the per-section "last loaded" date checks on the
 * settings store, boolean setting checks, row inflation and dialog backgrounds.
 */
public final class DateStore {

    private DateStore() {
    }

    // TRUE when the section (date_tv, date_movies, date_series) has no stored load date yet.
    public static Boolean isDateEmpty(ActivityDialog settings, String key) {
        return Boolean.valueOf(settings.getDateValue(key).isEmpty());
    }

    // The label given, followed by the section's stored load date.
    public static String formatLastUpdated(ActivityDialog settings, String key, StringBuilder label) {
        label.append(settings.getDateValue(key));
        return label.toString();
    }

    // Whether the boolean setting (or its default when unset) equals the expected value.
    public static boolean prefEquals(SharedPreferences prefs, String key, boolean def, Boolean expected) {
        return Boolean.valueOf(prefs.getBoolean(key, def)).equals(expected);
    }

    public static boolean matches(SharedPreferences prefs, String key, boolean def, Boolean expected) {
        return prefEquals(prefs, key, def, expected);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setWindowBackground(Dialog dialog, int color) {
        dialog.getWindow().setBackgroundDrawableResource(color);
    }

    public static void setDialogBackground(Dialog dialog, int color) {
        setWindowBackground(dialog, color);
    }

    public static String concat(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
