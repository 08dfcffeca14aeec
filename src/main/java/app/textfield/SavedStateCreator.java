/*
 * Single Parcelable creator shared by many saved-state classes; kind chooses which class
 * createFromParcel builds and which array newArray allocates. Both createFromParcel overloads use
 * the same kind-to-class mapping, and the overload without a loader passes null. Kinds 0 to 9 are
 * listed, and any other kind means PagerSavedState; ErrorSavedState uses kind 0.
 */
package app.textfield;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import app.behavior.BehaviorSavedState;
import app.button.ButtonSavedState;
import app.coordinator.CoordinatorSavedState;
import app.drawer.DrawerSavedState;
import app.pager.PagerSavedState;
import app.sidesheet.SheetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Values 0 to 9 map to specific state types; any other value selects the pager state.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return new ErrorSavedState(parcel, classLoader);
            case 1:
                return new CoordinatorSavedState(parcel, classLoader);
            case 2:
                // Kind 2 restores the empty placeholder. The parcel must hold a null parent, or
                // IllegalStateException is thrown, and the shared EMPTY_STATE instance is
                // returned, so identity checks against it still hold.
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 3:
                // Delegates to the loader-aware overload of RecyclerView's own creator, so the
                // loader is passed on.
                return ((Parcelable.ClassLoaderCreator<RecyclerView.SavedState>) RecyclerView.SavedState.CREATOR).createFromParcel(parcel, classLoader);
            case 4:
                return new BehaviorSavedState(parcel, classLoader);
            case 5:
                return new ButtonSavedState(parcel, classLoader);
            case 6:
                return new Toolbar.SavedState(parcel, classLoader);
            case 7:
                return new NavigationView.SavedState(parcel, classLoader);
            case 8:
                return new DrawerSavedState(parcel, classLoader);
            case 9:
                return new SheetSavedState(parcel, classLoader);
            default:
                // Before API 24 the pager fields are read here after the parent state: view id,
                // current item, then adapter state. The writer must use that same order.
                if (Build.VERSION.SDK_INT >= 24) {
                    return new PagerSavedState(parcel, classLoader);
                }
                PagerSavedState pagerSavedState = new PagerSavedState(parcel);
                pagerSavedState.viewId = parcel.readInt();
                pagerSavedState.currentItem = parcel.readInt();
                pagerSavedState.adapterState = parcel.readParcelable(null);
                return pagerSavedState;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Element types follow the same kind mapping as createFromParcel; kind 2 gives the base
        // AbsSavedState type.
        switch (this.kind) {
            case 0:
                return new ErrorSavedState[size];
            case 1:
                return new CoordinatorSavedState[size];
            case 2:
                return new AbsSavedState[size];
            case 3:
                return new RecyclerView.SavedState[size];
            case 4:
                return new BehaviorSavedState[size];
            case 5:
                return new ButtonSavedState[size];
            case 6:
                return new Toolbar.SavedState[size];
            case 7:
                return new NavigationView.SavedState[size];
            case 8:
                return new DrawerSavedState[size];
            case 9:
                return new SheetSavedState[size];
            default:
                return new PagerSavedState[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Same mapping as the loader overload, with null passed wherever a loader is taken.
        switch (this.kind) {
            case 0:
                return new ErrorSavedState(parcel, null);
            case 1:
                return new CoordinatorSavedState(parcel, null);
            case 2:
                // Same null-parent rule as kind 2 above; a non-null parent throws.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.EMPTY_STATE;
            case 3:
                return RecyclerView.SavedState.CREATOR.createFromParcel(parcel);
            case 4:
                return new BehaviorSavedState(parcel, null);
            case 5:
                return new ButtonSavedState(parcel, null);
            case 6:
                return new Toolbar.SavedState(parcel, null);
            case 7:
                return new NavigationView.SavedState(parcel, null);
            case 8:
                return new DrawerSavedState(parcel, null);
            case 9:
                return new SheetSavedState(parcel, null);
            default:
                if (Build.VERSION.SDK_INT >= 24) {
                    return new PagerSavedState(parcel, null);
                }
                PagerSavedState pagerSavedState = new PagerSavedState(parcel);
                pagerSavedState.viewId = parcel.readInt();
                pagerSavedState.currentItem = parcel.readInt();
                pagerSavedState.adapterState = parcel.readParcelable(null);
                return pagerSavedState;
        }
    }
}
