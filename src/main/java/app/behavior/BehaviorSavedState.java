/*
 * Stores five ints after the superclass's data: the sheet state, then the peek height, then
 * fitToContents, hideable and skipCollapsed as 1 or 0. The constructor must read them in exactly
 * the order writeToParcel writes them, or values land in the wrong fields without any error.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.textfield.SavedStateCreator;

/**
 * A bottom sheet behaviour's saved state (SavedStateCreator kind 4); booleans travel as ints.
 */
public class BehaviorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BehaviorSavedState> CREATOR = new SavedStateCreator(4);
    public int state;
    public int peekHeight;
    public boolean fitToContents;
    public boolean hideable;
    public boolean skipCollapsed;

    public BehaviorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Any stored value other than 1 reads back as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
