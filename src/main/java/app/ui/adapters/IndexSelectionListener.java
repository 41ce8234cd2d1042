/*
 * Single-method callback that receives the index of a chosen item.
 */
package app.ui.adapters;

public interface IndexSelectionListener {
    void onItemSelected(int index);
}
