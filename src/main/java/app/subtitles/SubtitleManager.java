package app.subtitles;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the subtitle files kept for a title in the app's "subtitles" folder: SubRip files named
 * after the title, with an optional language suffix ("movie_en.srt").
 */
public final class SubtitleManager {
    public final File folder;

    public SubtitleManager(Activity activity) {
        this.folder = new File(activity.getExternalFilesDir(null), "subtitles");
    }

    /** The subtitle files kept for the title; the hint (year or overview) is not part of their names. */
    public final List<File> searchSubtitles(String title, String hint) {
        List<File> found = new ArrayList<>();
        File[] files = folder.listFiles();
        if (title == null || files == null) {
            return found;
        }
        String key = normalize(title);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".srt") && normalize(name).startsWith(key)) {
                found.add(file);
            }
        }
        return found;
    }

    private static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }
}
