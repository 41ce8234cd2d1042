package models;

import model.LoginItem;

/**
 * One choice in the sign-in picker: icon, title and whether its row shows the "more" arrow. The picker's
 * list shows it as a LoginItem.
 */
public class PlayerOption extends LoginItem {
    public final String title;
    public final boolean selected;

    public PlayerOption(int iconRes, String title, boolean selected) {
        super(title, iconRes, selected);
        this.title = title;
        this.selected = selected;
    }
}
