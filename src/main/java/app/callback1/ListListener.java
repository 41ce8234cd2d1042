package app.callback1;

import java.util.ArrayList;

/** A list page was loaded. */
public interface ListListener {
    void onListLoaded(String status, ArrayList items);
}
