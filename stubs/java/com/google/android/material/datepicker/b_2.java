// Stand-in for a library internal (Material's date picker keeps these classes or members package-private) so that the
// first commit's library-copy kind in app/listeners/PagingScrollListener.java compiles.
package com.google.android.material.datepicker;

public final class b_2 {
    public o_2 u;
}
