package com.bumptech.glide.manager;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;

/**
 * The TV home's "Watch Next" row: a movie or episode being watched is one program there, found by
 * its internal provider id (the movie or episode id).
 */
public final class WatchNextHelper {
    public final Context context;

    public WatchNextHelper(Context context) {
        this.context = context;
    }

    // The program's row id, or -1 when it is not in Watch Next.
    public static long findRowId(ContentResolver resolver, String providerId) {
        Cursor cursor = resolver.query(TvContract.WatchNextPrograms.CONTENT_URI, new String[]{"_id"},
                "internal_provider_id=?", new String[]{providerId}, null);
        if (cursor == null) {
            return -1L;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        } finally {
            cursor.close();
        }
    }

    // Adds the program as one to continue, or updates the one already there.
    public void addOrUpdate(ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        values.put("watch_next_type", TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE);
        long rowId = findRowId(resolver, values.getAsString("internal_provider_id"));
        if (rowId == -1L) {
            resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, values);
        } else {
            resolver.update(ContentUris.withAppendedId(TvContract.WatchNextPrograms.CONTENT_URI, rowId), values, null, null);
        }
    }
}
