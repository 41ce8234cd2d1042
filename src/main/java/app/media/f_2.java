package app.media;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor helper as AppDataHelper's own database reads call it.
 */
public final class f_2 {
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
