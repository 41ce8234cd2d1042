package palette;

import android.content.res.ColorStateList;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import app.ui.adapters.MovieBannerViewHolder;
import app.ui.adapters.MovieViewHolder;

/**
 * Tints a movie card with its poster's colour once the palette is ready; kind 3 is a
 * MovieViewHolder, any other a MovieBannerViewHolder. The swatch is the one the details screen
 * tints its buttons with; without it the card keeps its tint.
 */
public final class PaletteCallback implements Palette.PaletteAsyncListener {
    public final Object holder;
    public final int kind;

    public PaletteCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette == null ? null : palette.getSwatchForTarget(Target.DARK_MUTED);
        if (swatch == null) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(swatch.getRgb());
        if (kind == 3) {
            ((MovieViewHolder) holder).card.setBackgroundTintList(tint);
        } else {
            ((MovieBannerViewHolder) holder).movieCard.setBackgroundTintList(tint);
        }
    }
}
