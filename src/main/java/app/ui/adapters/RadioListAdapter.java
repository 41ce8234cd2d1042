/*
 * Shows radio streams as square cards in a grid. The constructor fixes one square size from the
 * screen, using 8 columns on a TV box and 6 otherwise. Each bind sizes the logo and card to that
 * square and loads the icon with Picasso, or shows the loading color when there is no icon. It
 * then sets a click listener built with code 22, the adapter and the holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.victortech.material.ImageHelperView;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import selnetor.binge4k.R;

import store.DateStore;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.listeners.DispatchClickListener;
import app.callback.CallbackDispatcher;
import app.models.StreamItem;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

public final class RadioListAdapter extends Adapter {
   public final int columnWidth;
   public final List items;
   public final CallbackDispatcher listener;
   public final boolean tvBox;

   /**
    * The items list is kept by reference, not copied, so later changes to it show up in
    * getItemCount and binding.
    */
   public RadioListAdapter(Context context, ArrayList items, CallbackDispatcher listener) {
      this.items = items;
      this.listener = listener;
      boolean isTvBox = DeviceUtils.isTvBox(context);
      this.tvBox = isTvBox;
      int columns;
      if(isTvBox) {
         columns = 8;
      } else {
         columns = 6;
      }

      this.columnWidth = DeviceUtils.getColumnWidth(context, columns, 0);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // The position doubles as the stable id, so an item's id changes when items before it are
      // removed.
      return (long)position;
   }

   @Override
   public final void onBindViewHolder(ViewHolder viewHolder, final int position) {
      final RadioCardHolder holder = (RadioCardHolder)viewHolder;
      StreamItem item = (StreamItem)this.items.get(position);
      holder.logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ImageHelperView logo = holder.logo;
      int size = this.columnWidth;
      logo.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
      holder.card.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

      try {
         String iconUrl = item.iconUrl;
         // A null, empty or whitespace-only URL shows the loading color instead of starting a
         // request; the same color is used as the placeholder and error image.
         if(iconUrl != null && !iconUrl.trim().isEmpty()) {
            RequestCreator request = Picasso.get().load(iconUrl);
            // TV boxes load at the column size, other devices at a fixed 300px
            int width;
            // TV boxes decode the image at the square's size, while other devices decode at
            // 300×300 and let centerCrop fit it into the square.
            if(this.tvBox) {
               width = size;
            } else {
               width = 300;
            }

            int height;
            if(this.tvBox) {
               height = size;
            } else {
               height = 300;
            }

            request.resize(width, height);
            request.centerCrop();
            request.noFade();
            request.placeholder(R.color.bg_color_load);
            request.error(R.color.bg_color_load);
            request.into(logo, null);
         } else {
            logo.setImageResource(R.color.bg_color_load);
         }
      } catch (Exception e) {
         // image loading failures are ignored
      }

      // A new listener is made on every bind and replaces the card's previous one.
      holder.card.setOnClickListener(new DispatchClickListener(22, this, holder));
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = DateStore.inflate(parent, R.layout.row_list_radio, parent, false);
      return new RadioCardHolder(view);
   }
}
