/*
 * Holder whose adapter and recycler view fields are left null by the constructor and must be set
 * by the code that binds it.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NestedListHolder extends ViewHolder {
    public EpgAdapter adapter;
    public RecyclerView recyclerView;

    public NestedListHolder(View view) {
        super(view);
    }
}
