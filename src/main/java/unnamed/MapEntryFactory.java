package unnamed;

import com.google.protobuf.Value;

/**
 * Builds map entries where the key is field 1 and the value is field 2.
 */
public final class MapEntryFactory {

  public final BitmapSource descriptor;

  public MapEntryFactory(FieldKind keyFieldType, FieldKind valueFieldType, Value defaultValue) {
    BitmapSource kdoc = new BitmapSource(keyFieldType, valueFieldType, defaultValue, 27);
    this.descriptor = kdoc;
  }

  /**
   * Entry size is the sum of the key and value field sizes, each encoded with its own field kind.
   */
  public static int computeEntrySize(BitmapSource kdoc, Object key, Object value) {
    int keySize = FieldSizes.computeSize((FieldKind) kdoc.first, 1, key);
    return FieldSizes.computeSize((FieldKind) kdoc.second, 2, value)
        + keySize;
  }
}
