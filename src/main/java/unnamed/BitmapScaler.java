/*
 * Turns a file handle into a bitmap scaled to a fixed width, returning the c73.g wrapper on
 * success and n73.e otherwise.
 */
package unnamed;

import android.graphics.Bitmap;

import common.TouchImageView3;

public final class BitmapScaler implements rf1 {
   public final double targetWidth;

   public BitmapScaler(double targetWidth) {
      this.targetWidth = targetWidth;
   }

   @Override
   public final Object apply(Object item) {
      double width = this.targetWidth;
      FileHandle handle = (FileHandle)item;
      int mode = TouchImageView3.MODE_NONE;
      try {
         Bitmap bitmap = handle.getBitmap();
         // Height is computed in double and then truncated. For example, a target of 300 on a
         // 600x400 bitmap gives 400*300/600 = 200.
         if (bitmap != null) {
            // Scales to the target width while keeping the aspect ratio.
            return c73.g(Bitmap.createScaledBitmap(bitmap, (int)width, (int)((double)bitmap.getHeight() * 1.0D * width / (double)bitmap.getWidth()), true));
         }
      } catch (Exception e) {
      }

      // Reached when getBitmap returns null or anything inside the try throws, since the exception
      // is swallowed.
      return n73.e;
   }
}
