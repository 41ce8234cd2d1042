package app.listeners;

import android.view.View;

import dialogs.DialogCallback;

/**
 * Applies system bar insets as view padding; also serves as a no-op dialog callback.
 */
public final class ActivityInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener, DialogCallback {
    public final int kind;

    public ActivityInsetsListener(int kind) {
        this.kind = kind;
    }

    /**
     * Both callback methods are no-ops; only onApplyWindowInsets changes anything.
     */
    public void onDone() {
        // No action needed.
    }

    @Override
    public void onCancel() {
        // No action needed.
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        androidx.core.graphics.Insets padding;
        // Every kind gives the same result, including 13, 14 and 25, which fall to default. The
        // value of kind never changes behaviour.
        switch (kind) {
            // The padding goes to setPadding as left, top, right and bottom, in that
            // order. Any earlier padding on the view is overwritten, not added to.
            case 0: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 1: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 2: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 3: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 4: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 5: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 6: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 7: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 8: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 9: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 10: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 11: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 12: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 15: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 16: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 17: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 18: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 19: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 20: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 21: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 22: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 23: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 24: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 26: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 27: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            case 28: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
            // The insets object is returned as received.
            default: padding = insets.getInsets(7); view.setPadding(padding.left, padding.top, padding.right, padding.bottom); return insets;
        }
    }
}
