package androidx.victortech.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/** An on/off toggle button. */
public class ToggleView extends AppCompatToggleButton {

    public ToggleView(Context context) {
        super(context);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the toggle's checked state at once, without its animation. */
    public static void applyState(ToggleView toggleView) {
        toggleView.jumpDrawablesToCurrentState();
    }
}
