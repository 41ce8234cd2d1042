/*
 * Holds a poster image and layout, but the constructor looks neither up, so both fields stay null
 * until assigned elsewhere.
 */
package app.ui.adapters;

public final class PosterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public androidx.victortech.material.ImageHelperView posterImage;

    public android.widget.RelativeLayout layout;

    public PosterViewHolder(android.view.View view) {
        super(view);
    }
}
