package app.ui.callbacks;

import selnetor.binge4k.activity.ui.VibeUIActivity;

/**
 * Forwards page selections to VibeUIActivity and ignores scroll progress.
 */
public final class VibePageChangeListener implements androidx.viewpager.widget.i_2 {
    public final VibeUIActivity activity;

    public VibePageChangeListener(VibeUIActivity vibeUIActivity) {
        this.activity = vibeUIActivity;
    }

    @Override // androidx.viewpager.widget.i_2
    public final void a(float f, int i) {
    }

    @Override // androidx.viewpager.widget.i_2
    public final void b(int i) {
        int i2 = VibeUIActivity.CLASS_INIT;
        this.activity.onTabSelected(i);
    }
}
