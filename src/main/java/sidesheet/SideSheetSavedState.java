/*
 * Carries a side sheet's state integer through a Parcel on top of the superclass state.
 */
package sidesheet;

import a1.b_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbsSavedState {
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new b_2(9);
   public final int state;

   /**
    * Reading must mirror writeToParcel: superclass data first, then the int.
    */
   public SideSheetSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      this.state = source.readInt();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(this.state);
   }

   /**
    * Captures the behavior's current state with an empty superclass state.
    */
   public SideSheetSavedState(SideSheetBehavior behavior) {
      super(AbsSavedState.EMPTY_STATE);
      this.state = behavior.getState();
   }
}
