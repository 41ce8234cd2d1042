// Stand-in for a library internal (Material's date picker keeps these classes or members package-private) so that the
// first commit's library-copy kind in app/listeners/PagingScrollListener.java compiles.
package com.google.android.material.datepicker;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class k {
    public RecyclerView B;
    public o_2 x;
    public TextView G;

    public void h(int monthIndex) {
    }
}
