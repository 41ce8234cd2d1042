/*
 * Receives an adapter position and whether it now holds focus; FocusChangeListener reports focus
 * gains with true.
 */
package app.ui.adapters;

public interface FocusStateListener {
    void setItemFocused(int position, boolean focused);
}
