package androidx.victortech.theme;

import android.content.Context;
import android.content.SharedPreferences;

/** The home theme the user picked: its page (the colour set) and whether it is dark. */
public class ThemeEngine {

    private final SharedPreferences prefs;

    public ThemeEngine(Context context) {
        this.prefs = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public int getThemePage() {
        return prefs.getInt("theme_page", 0);
    }

    public void setThemePage(int page) {
        prefs.edit().putInt("theme_page", page).apply();
    }

    /** The theme picker stores its page's mode: true for a dark page. */
    public void setThemeMode(boolean dark) {
        setDark(dark);
    }

    public void setDark(boolean dark) {
        prefs.edit().putBoolean("theme_dark", dark).apply();
    }
}
