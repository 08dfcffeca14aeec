/*
 * Flattens the SparseArray into two parallel arrays for the parcel and rebuilds it on read. Key i
 * and value i go to ids[i] and states[i], so each state stays paired with its view id by index.
 * For example, {7→a, 12→b} is written as 2, [7, 12], [a, b]. The reader sizes ids from the leading
 * count before readIntArray fills it.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

import app.textfield.SavedStateCreator;

/**
 * A coordinator layout's saved state: each child behaviour's state by view id (SavedStateCreator
 * kind 1). The parcel holds the count, the ids, then the states.
 */
public class CoordinatorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new SavedStateCreator(1);
    public SparseArray<Parcelable> behaviorStates;

    public CoordinatorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int[] ids = new int[parcel.readInt()];
        parcel.readIntArray(ids);
        Parcelable[] states = parcel.readParcelableArray(classLoader);
        this.behaviorStates = new SparseArray<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            // keyAt walks the SparseArray's keys in ascending order, so ids arrive sorted, which
            // is the case append handles cheaply.
            this.behaviorStates.append(ids[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // A null map is written as size 0, so it reads back as an empty, non-null SparseArray.
        int size = this.behaviorStates != null ? this.behaviorStates.size() : 0;
        int[] ids = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = this.behaviorStates.keyAt(i);
            states[i] = this.behaviorStates.valueAt(i);
        }
        parcel.writeInt(size);
        parcel.writeIntArray(ids);
        parcel.writeParcelableArray(states, flags);
    }
}
