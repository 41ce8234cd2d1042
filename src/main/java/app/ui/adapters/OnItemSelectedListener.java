/*
 * Callback that receives the position of the item that was selected.
 */
package app.ui.adapters;

public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
