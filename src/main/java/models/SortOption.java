package models;

/**
 * One radio choice, such as a sort order: its label and the value it stands for.
 */
public class SortOption {
    public final String label;
    public final int value;

    public SortOption(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
