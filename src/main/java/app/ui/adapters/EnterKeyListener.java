package app.ui.adapters;

import android.view.KeyEvent;
import android.view.View;

/**
 * Only key-down of D-pad centre (23) or Enter (66) clicks holder.itemView and is consumed. Other keys
 * pass through, so focus navigation still works.
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final MovieViewHolder2 holder;

    public EnterKeyListener(MovieViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != 0 || (keyCode != 23 && keyCode != 66)) {
            return false;
        }
        holder.itemView.performClick();
        return true;
    }
}
