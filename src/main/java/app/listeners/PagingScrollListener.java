/*
 * Handles two unrelated scroll reactions, chosen by kind. Kind 0 pages a MovieActivity grid. Any
 * other kind moves the owner's month and title to follow the scrolled position.
 */
package app.listeners;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.k;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.datepicker.s_2;
import com.google.android.material.datepicker.v_2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import app.dispatch.DispatchRunnable;
import app.util.Constants;
import selnetor.binge4k.activity.MovieActivity;

public final class PagingScrollListener extends RecyclerView.OnScrollListener
{
    public final int kind;
    public final Object owner;
    public final Object source;

    /**
     * Kind 0 expects a MovieActivity owner and a GridLayoutManager source. Other kinds expect a k
     * owner and an s_2 source. A mismatch throws ClassCastException on the first scroll.
     */
    public PagingScrollListener(int i, Object obj, Object obj2)
    {
        super();
        this.kind = i;
        this.owner = obj;
        this.source = obj2;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i1)
    {
        switch (kind)
        {
        case 0:
        {
            GridLayoutManager gridlayoutmanager = (GridLayoutManager) source;
            MovieActivity activity = (MovieActivity) owner;
            if (!activity.isFinishing())
            {
                try
                {
                    int itemCount = gridlayoutmanager.getItemCount();
                    int lastVisible = gridlayoutmanager.findLastVisibleItemPosition();
                    Boolean loading = activity.loading;
                    Random random = Constants.random;
                    // load the next page once at most five items remain below the last visible one
                    // (a server category only: the fixed groups load whole, as the series page does)
                    if (!loading && !activity.loadingInitial && activity.sortType == 0 && lastVisible >= 0 && itemCount - lastVisible - 1 <= 5)
                    {
                        // Set before posting, so later scroll events see loading true and post
                        // nothing more until the flag is cleared elsewhere.
                        activity.loading = Boolean.TRUE;
                        activity.loadMoreProgressBar.setVisibility(0);
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 25));
                    }
                }
                catch (Exception e)
                {
                    e.getMessage();
                    Random random = Constants.random;
                }
            }
            return;
        }

        default:
        {
            // keeps the date picker's current month and its title in step with the scrolled page
            b_2 constraints = ((s_2) source).a;
            k picker = (k) owner;
            int position;
            // i is the horizontal scroll delta. A negative value means scrolling back, so the
            // first visible position is used; otherwise the last visible position is used.
            if (i < 0)
            {
                LinearLayoutManager layoutManager = (LinearLayoutManager) picker.B.getLayoutManager();
                View firstChild = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (firstChild == null)
                {
                    // With no visible first child, position -1 moves the month one back from the
                    // start.
                    position = -1;
                } else
                {
                    position = layoutManager.getPosition(firstChild);
                }
            } else
            {
                position = ((LinearLayoutManager) picker.B.getLayoutManager()).findLastVisibleItemPosition();
            }
            Calendar current = v_2.a(constraints.u.u);
            // Field 2 is Calendar.MONTH, so position 3 yields the month three after the calendar
            // from constraints.u.u.
            current.add(2, position);
            o_2 month = picker.x = new o_2(current);
            TextView monthView = picker.G;
            Calendar title = v_2.a(constraints.u.u);
            title.add(2, position);
            // Field 5 is DAY_OF_MONTH; the title calendar is moved to the first of that month.
            title.set(5, 1);
            Calendar monthStart = v_2.a(title);
            monthStart.get(2);
            monthStart.get(1);
            monthStart.getMaximum(7);
            monthStart.getActualMaximum(5);
            monthStart.getTimeInMillis();
            long timeInMillis = monthStart.getTimeInMillis();
            Locale locale = Locale.getDefault();
            AtomicReference timeSource = v_2.a;
            // The title uses the year plus full month name in the default locale, in UTC,
            // capitalised for standalone display.
            DateFormat format = DateFormat.getInstanceForSkeleton("yMMMM", locale);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            monthView.setText(format.format(new Date(timeInMillis)));
            picker.h(constraints.u.d(month));
            return;
        }
        }
    }
}
