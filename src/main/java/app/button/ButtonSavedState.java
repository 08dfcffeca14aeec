/*
 * Stores the checked flag as one int after the superclass's data. writeToParcel writes 1 or 0, and
 * the constructor treats any value but 1 as unchecked.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import app.textfield.SavedStateCreator;

/**
 * A button's saved state: whether it is checked (SavedStateCreator kind 5).
 */
public class ButtonSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ButtonSavedState> CREATOR = new SavedStateCreator(5);
    public boolean checked;

    public ButtonSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
