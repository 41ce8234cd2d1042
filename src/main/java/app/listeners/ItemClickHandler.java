package app.listeners;

/**
 * What a list screen gives its adapter for the clicks: the screen and the list the rows were made
 * from. Kind 0 is the movie details cast, 2 the player chooser, 3 the settings grid; the click
 * listeners read target and items.
 */
public final class ItemClickHandler {
    public final int kind;
    public final Object target;
    public final Object items;

    public ItemClickHandler(int kind, Object target, Object items) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }
}
