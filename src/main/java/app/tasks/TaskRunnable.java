package app.tasks;

import app.fragments.LiveHomeFragment;
import app.listeners.EndOfListScrollListener;

/**
 * Kind 8, posted by the end-of-list listener of the Vibe live page: the page's list loads again
 * for the rows past the end.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        LiveHomeFragment fragment = (LiveHomeFragment) ((EndOfListScrollListener) target).target;
        fragment.loadData();
    }
}
