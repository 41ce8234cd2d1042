/*
 * Supplies a ViewPager's pages as fragments. Every add, attach and detach the pager asks for in
 * one update goes into a single FragmentTransaction, which is committed when the update finishes.
 * The pager calls startUpdate, then instantiateItem and destroyItem for pages coming and going,
 * setPrimaryItem for the page in view, and finishUpdate last. The open transaction and the current
 * fragment are shared across those calls. Pages are detached rather than removed, so their
 * fragments are found again by tag when they return.
 */
package app.ui.callbacks;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.fragments.MovieHomeFragment;
import app.fragments.SeriesHomeFragment;
import app.fragments.LiveHomeFragment;

/**
 * A fixed three-page adapter: position 0 is MovieHomeFragment, 1 is LiveHomeFragment and 2 is
 * SeriesHomeFragment. Fragments are tagged "android:switcher:<pager id>:<position>", and
 * VibeMenuClickListener looks them up by that tag.
 */
public final class VibePagerAdapter extends PagerAdapter {
    /**
     * Opened by the first instantiateItem or destroyItem of an update and cleared in finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The page last made primary; only this page has its menu and user-visible hint turned on.
     */
    public Fragment currentFragment = null;
    /**
     * Prevents starting a second commit if finishUpdate runs again while a commit is still in
     * progress.
     */
    public boolean committing = false;
    public final FragmentManager fragmentManager;

    public VibePagerAdapter(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.currentTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.currentTransaction = manager.beginTransaction();
        }
        // Detaching keeps the fragment in the manager under its tag, so instantiateItem can
        // reattach it instead of building a new one.
        this.currentTransaction.detach(fragment);
        // Dropping the reference makes setPrimaryItem treat the page as new when it returns.
        if (fragment.equals(this.currentFragment)) {
            this.currentFragment = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.committing) {
                try {
                    this.committing = true;
                    // Committing immediately, not queued, gives the fragments their views before
                    // the pager calls isViewFromObject. Allowing state loss keeps a commit made
                    // after state is saved from throwing.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.committing = false;
                }
            }
            // Cleared even when the commit was skipped, so the next update opens a fresh
            // transaction.
            this.currentTransaction = null;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return 3;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.currentTransaction = manager.beginTransaction();
        }
        long j = i;
        // The tag joins the container id and the position; for example, position 1 in a pager with
        // id 7 gives "android:switcher:7:1".
        Fragment fragment = manager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + j);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = this.currentTransaction;
            fragmentTransaction.attach(fragment);
        } else {
            // Position 0 builds movies, 1 builds live and any other position builds series;
            // getCount limits positions to 0-2.
            if (i == 0) {
                fragment = new MovieHomeFragment();
            } else if (i != 1) {
                fragment = new SeriesHomeFragment();
            } else {
                fragment = new LiveHomeFragment();
            }
            this.currentTransaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + j);
        }
        // Pages start hidden, and setPrimaryItem turns on the one in view.
        if (fragment != this.currentFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        // This matches only once the fragment's view exists, which the immediate commit in
        // finishUpdate provides.
        return ((Fragment) obj).getView() == view;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores its input.
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.currentFragment;
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                this.currentFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentFragment = fragment;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void startUpdate(ViewGroup viewGroup) {
        // The view id is part of every fragment tag, so a pager without one (-1) is rejected
        // before any page is created.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
