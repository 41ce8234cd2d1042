/*
 * Caches one radio row's logo image and card container, found by id when the holder is created.
 */
package app.ui.adapters;

import android.view.View;

import androidx.victortech.material.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class RadioCardHolder extends ViewHolder {
   public final View card;
   public final ImageHelperView logo;

   public RadioCardHolder(View view) {
      super(view);
      this.logo = view.findViewById(R.id.iv_radio_list);
      this.card = view.findViewById(R.id.fd_radio_card);
   }
}
