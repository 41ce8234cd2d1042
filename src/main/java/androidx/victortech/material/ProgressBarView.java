/*
 * A plain ProgressBar subclass whose constructors pass straight through; the AttributeSet one lets
 * layouts inflate it from XML.
 */
package androidx.victortech.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The loading spinner the lists' layouts place. */
public class ProgressBarView extends ProgressBar {

    public ProgressBarView(Context context) {
        super(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
