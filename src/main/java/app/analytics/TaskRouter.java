/*
 * Bundles many small callbacks behind one type selector: accept and run write log lines, apply
 * maps values, test filters them, and invoke checks analytics listeners. create and
 * createExtractors ignore the selector. Each method reads the selector on its own, so a value
 * listed for one method reaches the default branch in the others: 12 logs in accept but takes
 * apply's default. AnalyticsCollector uses 0 to 4, 6 and 7, all for invoke.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import bg.w_2;

import com.google.common.collect.ImmutableList;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import fi.g_2;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TaskRouter implements ListenerSet.Event, ComponentFactory, w8.h_2, ExtractorsFactory, u9.a_2,
        Consumer, Function, Action, Predicate {
    public final int type;

    public TaskRouter(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 12 -> {
                // Cases 12 and 14 log a fixed message through android.util.Log. The Throwable is
                // cast, but its text is not included.
                Throwable throwable = (Throwable) o;

                Log.e("FIAM.Headless", "Impression store write failure");
            }
            case 14 -> {
                Throwable throwable = (Throwable) o;

                Log.e("FIAM.Headless", "Rate limiter client write failure");
            }
            case 19 -> {
                // Cases 19, 21, 24, 25, 27 and the default write through g_2, not
                // android.util.Log.
                g_2.C("Event Triggered: " + ((String) o));
            }
            case 21 -> {
                Boolean rateLimited = (Boolean) o;

                g_2.D("App foreground rate limited ? : " + rateLimited);
            }
            case 24 -> {
                db.j messageResponse = (db.j) o;

                Locale locale = Locale.US;
                // Logs the size of the q() result: 3 elements give "Successfully fetched 3
                // messages from backend".
                String msgResponseCount = "Successfully fetched " + messageResponse.q().size() + " messages from backend";

                g_2.D(msgResponseCount);
            }
            case 25 -> {
                Throwable throwable = (Throwable) o;

                g_2.E("Service fetch error: " + throwable.getMessage());
            }
            case 27 -> {
                Throwable throwable = (Throwable) o;

                g_2.E("Cache write error: " + throwable.getMessage());
            }
            default -> {
                Object value = o;

                // Every unlisted value expects a Throwable. Anything else throws
                // ClassCastException, and null throws NullPointerException at getMessage.
                g_2.E("Impression store read fail: " + ((Throwable) value).getMessage());
            }
        }
    }

    @Override
    public Object apply(Object o) {
        return switch (type) {
            case 9 -> {
                // ImmutableList.copyOf throws NullPointerException if the u collection holds a
                // null element.
                ImmutableList list = ImmutableList.copyOf(((v2.h_2) o).u);

                yield list;
            }
            case 16 -> {
                Object p = ((db.d_2) o).o();

                yield p;
            }
            case 17 -> {
                List list = (List) o;
                // A null list fails here with the message "source is null", before the w_2 is
                // built.
                Objects.requireNonNull(list, "source is null");

                yield new w_2(list, 1);
            }
            case 18 -> {
                Object p = ((db.b_2) o).p();

                yield p;
            }
            default -> {
                // Every other value returns zf.c_2.a whatever the input, though the cast still
                // throws ClassCastException for a non-Throwable.
                Throwable throwable = (Throwable) o;

                yield zf.c_2.a;
            }
        };
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new one-element array holding a fresh h3.b_2.
        return new Extractor[] {new h3.b_2()};
    }

    @Override
    public Object create(ComponentContainer container) {
        // Ignores type and hands the container to AbtRegistrar.a.
        return AbtRegistrar.a(container);
    }

    @Override
    public void invoke(Object o) {
        // Every branch casts to AnalyticsListener and calls getClass, so a null argument throws
        // NullPointerException for any type.
        switch (type) {
            case 0 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 1 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 2 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 3 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 4 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 5 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            case 6 -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
            default -> {
                AnalyticsListener d = (AnalyticsListener) o;

                d.getClass();
            }
        }
    }

    @Override
    public void run() {
        // Any value other than 13 and 15 takes the cache message.
        switch (type) {
            case 13 -> {
                g_2.C("Impression store write success");
            }
            case 15 -> {
                g_2.C("Rate limiter client write success");
            }
            default -> {
                g_2.C("Wrote to cache");
            }
        }
    }

    @Override
    public boolean test(Object o) {
        return switch (type) {
            case 22 -> {
                // Negates the Boolean, so true is filtered out. A null Boolean throws
                // NullPointerException on unboxing.
                boolean qualified = !((Boolean) o);

                yield qualified;
            }
            default -> {
                ha.d_2 entry = (ha.d_2) o;
                // TextUtils.isEmpty treats null as empty, so entry.a and entry.b.a must both be
                // non-null and non-empty. A null entry.b throws NullPointerException.
                boolean qualified = !TextUtils.isEmpty(entry.a) && !TextUtils.isEmpty(entry.b.a);

                yield qualified;
            }
        };
    }
}
