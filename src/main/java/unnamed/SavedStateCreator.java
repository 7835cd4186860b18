/*
 * Serves as the Parcelable creator for five saved-state types, with kind picking one: 0 for the
 * empty AbsSavedState, 1 for ExtendableSavedState, 2 for Fragment$SavedState, 3 for
 * NavigationView$SavedState, and any other value for ParcelableSparseArray. All three methods
 * switch on kind the same way, so one instance always creates objects and arrays of a single type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment$SavedState;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.navigation.NavigationView$SavedState;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the nested super state and accepts only null, returning the shared
                // EMPTY_STATE; a non-null one goes to the error helper instead.
                Parcelable parcelable = parcel.readParcelable(classLoader);
                if (parcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                ErrorThrowingHelper.throwIllegalStateSimple("superState must be null");
                return null;
            case 1:
                return new ExtendableSavedState(parcel, classLoader);
            case 2:
                return new Fragment$SavedState(parcel, classLoader);
            case 3:
                return new NavigationView$SavedState(parcel, classLoader);
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Same mapping as the class-loader variant, but null is passed wherever a class loader is
        // taken.
        switch (this.kind) {
            case 0:
                Parcelable parcelable = parcel.readParcelable(null);
                if (parcelable == null) {
                    return AbsSavedState.EMPTY_STATE;
                }
                ErrorThrowingHelper.throwIllegalStateSimple("superState must be null");
                return null;
            case 1:
                return new ExtendableSavedState(parcel, null);
            case 2:
                return new Fragment$SavedState(parcel, null);
            case 3:
                return new NavigationView$SavedState(parcel, null);
            default:
                return new ParcelableSparseArray(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The array type matches what createFromParcel returns for the same kind.
        switch (this.kind) {
            case 0:
                return new AbsSavedState[i];
            case 1:
                return new ExtendableSavedState[i];
            case 2:
                return new Fragment$SavedState[i];
            case 3:
                return new NavigationView$SavedState[i];
            default:
                return new ParcelableSparseArray[i];
        }
    }
}
