package androidx.victortech.material;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** An on/off switch. */
public class Switcher extends SwitchCompat {

    public Switcher(Context context) {
        super(context);
    }

    public Switcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the switch's checked state at once, without the thumb's animation. */
    public static void applyState(Switcher switcher) {
        switcher.jumpDrawablesToCurrentState();
    }
}
