/*
 * Abstract Parcelable.Creator that adds no members; subclasses supply createFromParcel and
 * newArray.
 */
package unnamed;

import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public abstract class ParcelableCreatorBase implements Parcelable.Creator {
}
