/*
 * Carries a side sheet's state integer through view state saving. One constructor records the
 * behavior's current state, writeToParcel appends it after the superclass data, and the parcel
 * constructor reads it back in that order.
 */
package app.sidesheet;

import app.textfield.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(9);
    public final int state;

    public SheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // EMPTY_STATE means no superclass state is chained.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.getState();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }
}
