package app.callback3;

import java.util.HashMap;

/** Collects the entries of a map that an ActivityCallback (kind 26) then keeps as an unmodifiable copy. */
public final class MapBuilder {
    public final HashMap target = new HashMap();
}
