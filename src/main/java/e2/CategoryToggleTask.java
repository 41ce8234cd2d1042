package e2;

import app.media.AppDataHelper;

import selnetor.binge4k.db.AppDatabase;

/**
 * Shows or hides one category (id and type) on the category lists, as switched on the manage
 * categories screen.
 */
public final class CategoryToggleTask implements Runnable {

    public final AppDataHelper helper;
    public final String id;
    public final String type;
    public final boolean visible;

    public CategoryToggleTask(AppDataHelper helper, String id, String type, boolean visible) {
        this.helper = helper;
        this.id = id;
        this.type = type;
        this.visible = visible;
    }

    @Override
    public void run() {
        ((AppDatabase) this.helper.secondary).categoryDao().setVisible(this.id, this.type, this.visible);
    }
}
