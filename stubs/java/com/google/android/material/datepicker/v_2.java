// Stand-in for a library internal (Material's date picker keeps these classes or members package-private) so that the
// first commit's library-copy kind in app/listeners/PagingScrollListener.java compiles.
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public final class v_2 {
    public static final AtomicReference a = new AtomicReference();

    /** A UTC copy of the calendar. */
    public static Calendar a(Calendar calendar) {
        Calendar copy = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        copy.setTimeInMillis(calendar.getTimeInMillis());
        return copy;
    }
}
