package app.lists;

import java.util.List;

/** List helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    // The element at index, or null when the list is shorter.
    public static Object get(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
