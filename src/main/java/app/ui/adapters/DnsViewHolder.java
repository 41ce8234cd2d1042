/*
 * Caches a DNS row's tick icon, text and list container, found once by id when the row is inflated
 * so each bind reuses them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class DnsViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView tickIcon;
    public final TextView dnsText;
    public final LinearLayout dnsList;

    public DnsViewHolder(View view) {
        super(view);
        this.tickIcon = (ImageView) view.findViewById(R.id.iv_tick);
        this.dnsText = (TextView) view.findViewById(R.id.tv_dns);
        this.dnsList = (LinearLayout) view.findViewById(R.id.ll_dns_list);
    }
}
