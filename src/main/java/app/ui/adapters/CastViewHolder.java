/*
 * Holds a cast row's image, name and clickable container, each found by id once in the
 * constructor. EpgAdapter creates it from row_list_cast in mode 4 and binds it there.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class CastViewHolder extends ViewHolder {

    public final ImageHelperView castImage;
    public final TextView castName;
    public final LinearLayout castLayout;

    public CastViewHolder(View itemView) {
        super(itemView);
        castImage = itemView.findViewById(R.id.iv_cast);
        castName = itemView.findViewById(R.id.tv_cast);
        castLayout = itemView.findViewById(R.id.ll_cast);
    }
}
