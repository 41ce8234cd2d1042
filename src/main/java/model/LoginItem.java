package model;

/**
 * One sign-in choice: its label, icon, and whether the row shows the "more" arrow.
 */
public class LoginItem {
    public final String label;
    public final int iconRes;
    public final boolean showMore;

    public LoginItem(String label, int iconRes, boolean showMore) {
        this.label = label;
        this.iconRes = iconRes;
        this.showMore = showMore;
    }
}
