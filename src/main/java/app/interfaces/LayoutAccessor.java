package app.interfaces;

/** Marks the merged callback that screens hand to their loaders; no caller uses a member of it. */
public interface LayoutAccessor {
}
