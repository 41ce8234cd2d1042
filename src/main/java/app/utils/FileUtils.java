package app.utils;

import java.io.File;

/** File helpers for clearing cached data. */
public final class FileUtils {

    private FileUtils() {
    }

    // Deletes the directory with everything in it; true when it is gone.
    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
