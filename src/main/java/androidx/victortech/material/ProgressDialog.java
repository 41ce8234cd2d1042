/*
 * Builds a titleless dialog whose only content is an indeterminate ProgressBar on a transparent
 * window, so just the spinner shows over the screen.
 */
package androidx.victortech.material;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/** A loading spinner over the screen, which the back key leaves up unless cancelable. */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        this(context, Boolean.FALSE);
    }

    public ProgressDialog(Context context, Boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Boolean.TRUE.equals treats null as false; an outside tap never dismisses it, even when
        // it is cancelable.
        setCancelable(Boolean.TRUE.equals(cancelable));
        setCanceledOnTouchOutside(false);
    }
}
