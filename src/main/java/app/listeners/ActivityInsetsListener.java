package app.listeners;

import android.view.View;

import dialogs.DialogCallback;

/**
 * Applies system bar insets as view padding; also serves as a no-op dialog callback.
 */
public final class ActivityInsetsListener implements s0.x_2, DialogCallback {
    public final int kind;

    public ActivityInsetsListener(int kind) {
        this.kind = kind;
    }

    /**
     * Both callback methods are no-ops; only m changes anything.
     */
    public void tick() {
        // No action needed.
    }

    @Override
    public void onCancel() {
        // No action needed.
    }

    @Override
    public s0.d2_2 m(View view, s0.d2_2 insets) {
        k0.c_2 padding;
        // Every kind gives the same result, including 13, 14 and 25, which fall to default. The
        // value of kind never changes behaviour.
        switch (kind) {
            // padding.a to padding.d go to setPadding as left, top, right and bottom, in that
            // order. Any earlier padding on the view is overwritten, not added to.
            case 0: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 1: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 2: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 3: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 4: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 5: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 6: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 7: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 8: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 9: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 10: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 11: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 12: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 15: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 16: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 17: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 18: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 19: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 20: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 21: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 22: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 23: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 24: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 26: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 27: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            case 28: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
            // The insets object is returned as received.
            default: padding = insets.a.f(7); view.setPadding(padding.a, padding.b, padding.c, padding.d); return insets;
        }
    }
}
