package models;

/**
 * One row of the clear-data screen: its label (also read as title) and icon.
 */
public class ClearDataItem {
    public final String label;
    public final String title;
    public final int iconRes;

    public ClearDataItem(String label, int iconRes) {
        this.label = label;
        this.title = label;
        this.iconRes = iconRes;
    }
}
