/*
 * Acts as a ListenerSet event, in both its plain and iteration-finished forms, whose only effect
 * is to check the listener it is handed. AnalyticsCollector creates it with many selectors, among
 * them 1 for the y0_2 built in its constructor and 29 for x. The selector picks a case without
 * changing what happens. The two invoke overloads differ on null: the one-argument form throws
 * NullPointerException at getClass, while the FlagSet form returns normally.
 */
package app.analytics;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The integer type is fixed at construction. Every type, listed or not, ends in the same steps:
 * cast the argument to AnalyticsListener, then call getClass on it.
 */
public final class IdDispatcher implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    /**
     * In the one-argument invoke, values with no case, such as 1 and 29, fall to default.
     */
    public final int type;

    /**
     * Any int is accepted, with no range check.
     */
    public IdDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void invoke(Object o) {
        // Every branch, default included, behaves alike, so the type value never changes the
        // outcome. A non-AnalyticsListener argument throws ClassCastException here.
        switch (type) {
            // The listed cases run from 0 to 28, with 1 absent.
            case 0 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                // The cast lets null through; getClass is the step that throws
                // NullPointerException for it.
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
            case 7 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 8 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 9 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 10 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 11 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 12 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 13 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 14 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 15 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 16 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 17 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 18 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 19 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 20 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 21 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 22 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 23 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 24 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 25 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 26 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 27 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            case 28 -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
            default -> {
                AnalyticsListener d = (AnalyticsListener) o;
                d.getClass();
            }
        }
    }

    /**
     * Does not read type, so every selector behaves alike here too.
     */
    @Override
    public void invoke(Object o, FlagSet flags) {
        // The cast throws ClassCastException for anything that is not an AnalyticsListener. A null
        // argument passes the cast without error.
        AnalyticsListener listener = (AnalyticsListener) o;
    }
}
