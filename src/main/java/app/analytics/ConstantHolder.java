package app.analytics;

import app.listeners.r0_2;

/**
 * i always returns the object given at construction. The three-argument constructor keeps only o.
 */
public final class ConstantHolder implements y1.m_2, l9.e_2 {
    public final Object value;

    public ConstantHolder(EventTime eventTime, Object o, long l) {
        this.value = o;
    }

    public ConstantHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object i(r0_2 container) {
        return value;
    }

    @Override
    public void invoke(Object o) {
        l_2 d = (l_2) o;

        d.getClass();
    }
}
