/*
 * Holder for a row holding a single radio button, looked up by R.id.rd_item once at creation so
 * each bind can reuse it.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selnetor.binge4k.R;

public final class RadioItemHolder extends ViewHolder {

    public final RadioButton radioButton;

    public RadioItemHolder(View view) {
        super(view);
        this.radioButton = (RadioButton) view.findViewById(R.id.rd_item);
    }
}
