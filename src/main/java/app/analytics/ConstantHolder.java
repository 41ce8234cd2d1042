/*
 * Holds one object for two roles: create returns it to a component container, and invoke only
 * checks the argument it is given.
 */
package app.analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * create always returns the object given at construction. The three-argument constructor keeps only o.
 */
public final class ConstantHolder implements ListenerSet.Event, ComponentFactory {
    public final Object value;

    public ConstantHolder(EventTime eventTime, Object o, long l) {
        this.value = o;
    }

    public ConstantHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }

    @Override
    public void invoke(Object o) {
        // A non-AnalyticsListener argument throws ClassCastException. Null passes the cast and
        // then throws NullPointerException at getClass.
        AnalyticsListener d = (AnalyticsListener) o;

        d.getClass();
    }
}
