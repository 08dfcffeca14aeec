/*
 * Saved state that keeps the error text and whether the error was shown. Both are written after
 * the parent state and read back in the same order: the text, then an int flag. SavedStateCreator
 * kind 0 rebuilds it from a parcel.
 */
package app.textfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new SavedStateCreator(0);
    public CharSequence error;
    public boolean errorShown;

    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any value other than 1 reads back as not shown.
        this.errorShown = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override // AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // A null error is written too and reads back as null.
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.errorShown ? 1 : 0);
    }
}
