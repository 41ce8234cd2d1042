// Stand-in for a library internal (an R8-merged media3 session runnable, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.listeners;

import java.util.List;

public final class ItemsRunnable implements Runnable {
    public ItemsRunnable(Object session, Object callback, Object controller, List items, int kind) {
    }

    @Override
    public void run() {
    }
}
