package app.dialogs;

/** The list must be loaded again, for example after its sort order changed. */
public interface ReloadListener {
    void onReload();
}
