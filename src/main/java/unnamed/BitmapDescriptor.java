/*
 * Pairs a bitmap with an integer index; the bitmap constructor sets it to -1.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
   public int index;
   public Bitmap bitmap;

   public BitmapDescriptor(Bitmap bitmap) {
      this.index = -1;
      this.bitmap = bitmap;
   }

   public BitmapDescriptor() {
   }
}
