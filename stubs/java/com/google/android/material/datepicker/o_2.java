// Stand-in for a library internal (Material's date picker keeps these classes or members package-private) so that the
// first commit's library-copy kind in app/listeners/PagingScrollListener.java compiles.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class o_2 {
    public final Calendar u;

    public o_2(Calendar firstOfMonth) {
        this.u = firstOfMonth;
    }

    /** Whole months from this month to other. */
    public int d(o_2 other) {
        return (other.u.get(Calendar.YEAR) - u.get(Calendar.YEAR)) * 12 + other.u.get(Calendar.MONTH) - u.get(Calendar.MONTH);
    }
}
