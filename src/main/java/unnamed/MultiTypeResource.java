/*
 * Resource holding a byte array (kind 0), a File (kind 1) or a Bitmap (kind 2); the constructor
 * used fixes the kind. getSize reports the array length for bytes, a constant 1 for files and
 * Hashing.sizeOf for bitmaps. recycle does nothing for any kind.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A {@link Resource} that wraps a byte array, a file or a bitmap.
 */
public final class MultiTypeResource implements Resource {
  public final Object data;
  public final int kind;

  public MultiTypeResource(byte[] data) {
    kind = 0;
    AppHelpers.requireNotNullMessage(data, "Argument must not be null");
    this.data = data;
  }

  public MultiTypeResource(File data) {
    kind = 1;
    AppHelpers.requireNotNullMessage(data, "Argument must not be null");
    this.data = data;
  }

  /**
   * Unlike the other two constructors, this one does not reject a null argument.
   */
  public MultiTypeResource(Bitmap data) {
    kind = 2;
    this.data = data;
  }

  @Override
  public final Class getResourceClass() {
    switch (kind) {
      case 2: {
        return Bitmap.class;
      }
      case 1: {
        // Returns the file object's runtime class, which can be a File subclass.
        return ((File) data).getClass();
      }
    }
    return byte[].class;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 2: {
        return (Bitmap) data;
      }
      case 1: {
        return (File) data;
      }
    }
    return (byte[]) data;
  }

  @Override
  public final int getSize() {
    switch (kind) {
      case 2: {
        return Hashing.sizeOf((Bitmap) data);
      }
      case 1: {
        return 1;
      }
    }
    return ((byte[]) data).length;
  }

  @Override
  public final void recycle() {
    switch (kind) {
      case 2: {
        return;
      }
      case 1: {
      }
    }
  }
}
