// Stand-in for a library internal (an R8-merged Parcelable.Creator that the build parked under a short name; no
// library has it) so that the first commit's sidesheet/SideSheetSavedState.java compiles: kind 9 makes that state.
package a1;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

public final class b_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SideSheetSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
