package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.textfield.SavedStateCreator;

/**
 * A pager's saved state: its view id, current item and adapter state, in that order in the parcel
 * (SavedStateCreator's default kind reads them itself below API 24).
 */
public class PagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(10);
    public int viewId;
    public int currentItem;
    public Parcelable adapterState;

    /**
     * Reads only the superclass state; the fields stay 0 and null.
     */
    public PagerSavedState(Parcel parcel) {
        super(parcel);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.viewId = parcel.readInt();
        this.currentItem = parcel.readInt();
        // The given class loader resolves the adapter state's class.
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Order must match the constructor: viewId, currentItem, then adapterState.
        parcel.writeInt(this.viewId);
        parcel.writeInt(this.currentItem);
        parcel.writeParcelable(this.adapterState, flags);
    }
}
