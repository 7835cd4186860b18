/*
 * Serializable observable holder carrying one Parcelable; its base is constructed with 0.
 */
package unnamed;

import android.os.Parcelable;

import java.io.Serializable;

public abstract class ParcelableHolder extends ObservableHolder implements Serializable {
   static final long serialVersionUID = 1L;
   public Parcelable parcelable;

   public ParcelableHolder() {
      super(0);
   }
}
