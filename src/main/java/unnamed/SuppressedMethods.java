/*
 * At class initialization, searches Throwable's public methods by reflection for addSuppressed
 * taking exactly one Throwable. The matching Method, or null if none matches, is stored in
 * addSuppressedMethod.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
   public static final Method addSuppressedMethod;

   static {
      Method[] methods = Throwable.class.getMethods();
      int iterator = 0;
      int length = methods.length;
      Method method;
      while (true) {
         // Reset on every pass, so running off the end of the array leaves method null.
         method = null;
         if (iterator >= length) {
            break;
         }

         method = methods[iterator];
         if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
            Class[] parameterTypes = method.getParameterTypes();
            Object single = null;
            // Only a single-parameter overload can match; with any other count, single stays null
            // and the check below fails.
            if (parameterTypes.length == 1) {
               single = parameterTypes[0];
            }
            if (Intrinsics.areEqual(single, Throwable.class)) {
               break;
            }
         }

         ++iterator;
      }

      addSuppressedMethod = method;

      // the getSuppressed lookup result is not kept
      for (Method it : methods) {
         if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
            break;
         }
      }
   }
}
