package models;

/**
 * One row of a settings or menu list: its title and icon.
 */
public class SettingItem {
    public final String title;
    public final int iconRes;

    public SettingItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
