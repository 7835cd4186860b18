/*
 * Multi-purpose adapter whose behaviour kind selects. create returns executors for kinds 5 to 8
 * and otherwise a Firebase installations component. apply allocates a bitmap, get returns
 * ValueDefaults.value, and readFrom returns fixed codes or unpacks the Bundle of a finished task.
 * The static helpers build exception messages by plain concatenation and throw, so none of them
 * returns normally.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;

public final class ValueAdapter implements ComponentFactory, ValueReader, ValueSupplier, ValueTransformer {
  public final int kind;

  public ValueAdapter(AdapterSource source) {
    // Whatever source is passed, this constructor sets kind 27. That value matches no case in
    // create or readFrom, so both take their default paths.
    kind = 27;
  }

  @Override
  public Object create(ViewModelProvider provider) {
    switch (kind) {
      case 5: {
        return ExecutorsRegistrar.a.get();
      }
      case 6: {
        return ExecutorsRegistrar.c.get();
      }
      case 7: {
        return ExecutorsRegistrar.b.get();
      }
      case 8: {
        return MainThreadExecutor.INSTANCE;
      }
    }
    return FirebaseInstallationsRegistrar.a(provider);
  }

  @Override
  public Object apply(Object object) {
    SubstitutionMap object2 = (SubstitutionMap) object;
    // Ignores kind. It allocates an ARGB_8888 bitmap of the map's own width and height and stores
    // it back on the same object.
    object2.bitmap = Bitmap.createBitmap(object2.width, object2.height, Bitmap.Config.ARGB_8888);
    return object2;
  }

  @Override
  public Object get() {
    return ValueDefaults.value();
  }

  @Override
  public Object readFrom(PendingTask task) {
    switch (kind) {
      case 9: {
        return 403;
      }
      case 10: {
        return -1;
      }
    }
    // The task must be complete. Under its lock the code checks for cancellation, then an
    // IOException, then any other exception before it reads the result, so a failed task never
    // yields a value.
    Object result;
    synchronized (task.lock) {
      TaskPreconditions.checkState("Task is not yet complete", task.complete);
      if (task.canceled) throw new CancellationException("Task is already canceled.");
      // IOException failures are rethrown unchanged through sneakyThrow; every other exception is
      // wrapped in TaskExecutionException.
      if (IOException.class.isInstance(task.exception)) throw sneakyThrow(IOException.class.cast(task.exception));
      if (task.exception != null) throw new TaskExecutionException(task.exception);
      result = task.result;
    }

    BaseBundle bundle = (Bundle) result;
    if (bundle != null) {
      // A registration_id comes first and an unregistered value second. The error field is used
      // only when both are absent.
      String registration_id = bundle.getString("registration_id");
      if (registration_id != null) {
        return registration_id;
      }
      registration_id = bundle.getString("unregistered");
      if (registration_id != null) {
        return registration_id;
      }
      String error = bundle.getString("error");
      // An RST error is reported as INSTANCE_ID_RESET and any other error text becomes the
      // message. A missing error or a missing bundle becomes SERVICE_NOT_AVAILABLE. The null
      // returns are never reached because failIo always throws.
      if ("RST".equals(error)) {
        failIo("INSTANCE_ID_RESET");
        return null;
      }
      if (error != null) {
        failIo(error);
        return null;
      }
      failIo("SERVICE_NOT_AVAILABLE");
      return null;
    }
    failIo("SERVICE_NOT_AVAILABLE");
    return null;
  }

  public ValueAdapter(int kind) {
    this.kind = kind;
  }

  public static int bottomOf(Insets insets) {
    return insets.bottom;
  }

  /**
   * Values are appended right after the template with no separator; for example, template "size "
   * with 3 and 4 gives "size 34".
   */
  public static void failWithTwoValues(String template, Object a, Object b) {
    throw new IllegalArgumentException(new StringBuilder(template).append(a).append(b).toString());
  }

  public static void failWithFiveValues(String template, Object a, Object b, Object c, Object d, Object e) {
    throw new IllegalArgumentException(new StringBuilder(template).append(a).append(b).append(c).append(d).append(e).toString());
  }

  public static void failWithBuilderState(StringBuilder builder, Object a, Object b) {
    builder.append(a).append(b);
    throw new IllegalStateException(builder.toString());
  }

  public static void failFileNotFound(Object path, String msg) {
    throw sneakyThrow(new FileNotFoundException(new StringBuilder(msg).append(path).toString()));
  }

  public static void failWithFourStateValues(String template, Object a, Object b, Object c, Object d) {
    throw new IllegalStateException(new StringBuilder(template).append(a).append(b).append(c).append(d).toString());
  }

  public static void failIo(String msg) {
    throw sneakyThrow(new IOException(msg));
  }

  public static void failIndex(String msg) {
    throw new IndexOutOfBoundsException(msg);
  }

  public static void failWithFourValues(String template, Object a, Object b, Object c, Object d) {
    throw new IllegalArgumentException(new StringBuilder(template).append(a).append(b).append(c).append(d).toString());
  }

  public static void failWithState(Object state, String msg) {
    throw new IllegalStateException(new StringBuilder(msg).append(state).toString().toString());
  }

  /**
   * The argument order differs from the message order: failWithInt(7, "bad code ") throws with
   * "bad code 7".
   */
  public static void failWithInt(int code, String msg) {
    throw new IllegalArgumentException(new StringBuilder(msg).append(code).toString());
  }

  public static void failFormatted(String template, Object[] args) {
    throw new IllegalArgumentException(String.format(template, args));
  }

  /** Rethrows the given throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
