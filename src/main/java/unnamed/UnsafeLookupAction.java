package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {

  /**
   * Fetches a reference to the {@code Unsafe} object from its static fields, or null if none holds it.
   */
  public static Unsafe getUnsafe() throws IllegalAccessException {
    Field[] fields = Unsafe.class.getDeclaredFields();
    for (Field field : fields) {
      field.setAccessible(true);
      Object o = field.get(null);
      if (Unsafe.class.isInstance(o)) {
        return Unsafe.class.cast(o);
      }
    }
    return null;
  }

  @Override
  public final Object run() throws IllegalAccessException {
    return getUnsafe();
  }
}
