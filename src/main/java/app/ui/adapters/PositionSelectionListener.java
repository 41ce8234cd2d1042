/*
 * CategoryClickListener reports a clicked category's index in originalItems, or -1, through this.
 */
package app.ui.adapters;

public interface PositionSelectionListener {
    void onItemSelected(int position);
}
