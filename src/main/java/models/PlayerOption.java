package models;

/**
 * One choice in a player or source picker: icon, title and whether it is the current one.
 */
public class PlayerOption {
    public final int iconRes;
    public final String title;
    public final boolean selected;

    public PlayerOption(int iconRes, String title, boolean selected) {
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
    }
}
