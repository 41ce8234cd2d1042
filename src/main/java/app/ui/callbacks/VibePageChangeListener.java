/*
 * Forwards the index of each newly selected ViewPager page to VibeUIActivity.onTabSelected. Scroll
 * progress and scroll-state changes are ignored.
 */
package app.ui.callbacks;

import selnetor.binge4k.activity.ui.VibeUIActivity;

public final class VibePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final VibeUIActivity activity;

    public VibePageChangeListener(VibeUIActivity vibeUIActivity) {
        this.activity = vibeUIActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float f, int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        int i2 = VibeUIActivity.CLASS_INIT;
        this.activity.onTabSelected(i);
    }
}
