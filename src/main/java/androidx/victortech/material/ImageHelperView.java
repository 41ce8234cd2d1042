package androidx.victortech.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view for posters, logos and backgrounds that the image loader fills. */
public class ImageHelperView extends AppCompatImageView {

    public ImageHelperView(Context context) {
        super(context);
    }

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
