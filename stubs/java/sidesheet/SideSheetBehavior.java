// Stand-in for Material's SideSheetBehavior, so that the first commit's library-copy kind 5 in
// app/listeners/SwitchRunnable.java (the behaviour's settle runnable) compiles: it reads the sheet view reference and
// calls the settle method, which the real class keeps private, so that file imports this class instead of
// com.google.android.material.sidesheet.SideSheetBehavior.
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public final class SideSheetBehavior {
    public WeakReference<View> p;

    public void t(View child, boolean isReleasingView, int state) {
    }
}
