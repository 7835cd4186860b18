/*
 * Wrappers for view frame, transition visibility and matrix calls. Each call is tried and switched
 * off for the rest of the process if the runtime lacks the method: each static flag starts true
 * and is cleared on NoSuchMethodError, so later calls skip the attempt. On API 28, transition
 * visibility instead writes the view's flags field directly through reflection, and the field is
 * looked up once.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsCompat extends Check {
   /**
    * Shared by all instances; once a flag is false, its setter never tries again.
    */
   public static boolean canSetAnimationMatrix = true;
   public static boolean canSetChildMatrix = true;
   public static boolean canSetFrame = true;
   public static boolean canSetTransitionVisibility = true;

   public void setFrame(View view, int left, int top, int right, int bottom) {
      if (canSetFrame) {
         try {
            ViewLayoutUtil.setBounds(view, left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            canSetFrame = false;
         }
      }

   }

   public void setTransitionVisibility(View view, int visibility) {
      if (Build.VERSION.SDK_INT == 28) {
         // On API 28 the visibility bits of mViewFlags are written through reflection
         if (!initialized) {
            // The lookup runs only once, even when the field is missing.
            Class viewClass = View.class;

            try {
               reflectedField = viewClass.getDeclaredField("mViewFlags");
               reflectedField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }

            initialized = true;
         }

         Field field = reflectedField;
         if (field != null) {
            try {
               int flags = field.getInt(view);
               // Clears bits 0xc and ORs in the visibility: flags 0x1D with visibility 4 becomes
               // 0x11 and then 0x15.
               reflectedField.setInt(view, flags & ~0xc | visibility);
            } catch (IllegalAccessException e) {
            }
         }
      } else if (canSetTransitionVisibility) {
         try {
            VisibilityCompat.setTransitionVisibility(view, visibility);
         } catch (NoSuchMethodError e) {
            canSetTransitionVisibility = false;
         }
      }

   }

   public void setAnimationMatrix(View view, Matrix matrix) {
      if (canSetAnimationMatrix) {
         try {
            MatrixCompat.setAnimationMatrix(view, matrix);
         } catch (NoSuchMethodError e) {
            canSetAnimationMatrix = false;
         }
      }

   }

   public void setChildMatrix(ViewGroup group, Matrix matrix) {
      if (canSetChildMatrix) {
         try {
            MatrixCompat.setChildMatrix(group, matrix);
         } catch (NoSuchMethodError e) {
            canSetChildMatrix = false;
         }
      }

   }
}
