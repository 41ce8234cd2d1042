package app.interfaces;

import java.util.ArrayList;

/** The accounts linked to this device were loaded from the panel. */
public interface AccountLoadListener {
    void onStart();

    void onEnd(String status, ArrayList items);
}
