/*
 * Map from long keys to objects, kept as two parallel arrays sorted by key and searched with
 * binary search. Removal writes the Check.DELETED tombstone and sets needsCompaction. count,
 * indexOfKey, keyAt and valueAt squeeze tombstones out first, while put and insert do so only when
 * the arrays are full. put appends keys above the last key, and insert places any other key in
 * order, reusing a tombstone slot found at the insertion point. Capacity grows in steps of (2^n -
 * 12) bytes, divided by 8 slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongToObjectMap implements Cloneable
{
  public LongToObjectMap() {
    // initial capacity follows the (2^n - 12) byte allocation steps
    int exponent = 4;
    int bytes;
    while(true) {
      bytes = 80;
      if(exponent >= 32) {
        break;
      }

      bytes = (1 << exponent) - 12;
      if(80 <= bytes) {
        break;
      }

      exponent++;
    }

    // Example: exponent 7 gives 128 - 12 = 116, the first step of at least 80, so capacity is 116
    // / 8 = 14 slots.
    int capacity = bytes / 8;
    this.keys = new long[capacity];
    this.values = new Object[capacity];
  }

  /**
   * Sorted ascending over the first size slots; every binary search relies on this order.
   */
  public long[] keys;

  /**
   * Set after a delete leaves a tombstone; until a compaction, size also counts tombstoned slots.
   */
  public boolean needsCompaction;

  public int size;

  /**
   * Parallel to keys; a slot holding Check.DELETED is a removed entry.
   */
  public Object[] values;

  /**
   * Fast path for keys above the current last key; any other key, including an equal one, goes
   * through insert.
   */
  public final void put(long key, Long value) {
    int size = this.size;
    if(size != 0 && key <= this.keys[size - 1]) {
      this.insert(key, value);
      return;
    }

    if(this.needsCompaction) {
      long[] keys = this.keys;
      if(size >= keys.length) {
        // drop deleted slots before growing
        Object[] values = this.values;
        int kept = 0;
        for(int i = 0; i < size; i++) {
          Object current = values[i];
          if(current != Check.DELETED) {
            if(i != kept) {
              keys[kept] = keys[i];
              values[kept] = current;
              values[i] = null;
            }

            kept++;
          }
        }

        this.needsCompaction = false;
        this.size = kept;
      }
    }

    int end = this.size;
    if(end >= this.keys.length) {
      // Example: 14 full slots give bytes 15 * 8 = 120; steps 4, 20, 52 and 116 are too small, 244
      // fits, so capacity becomes 30.
      int bytes = (end + 1) * 8;
      for(int exponent = 4; exponent < 32; exponent++) {
        int step = (1 << exponent) - 12;
        if(bytes <= step) {
          bytes = step;
          break;
        }
      }

      int capacity = bytes / 8;
      this.keys = Arrays.copyOf(this.keys, capacity);
      this.values = Arrays.copyOf(this.values, capacity);
    }

    this.keys[end] = key;
    this.values[end] = value;
    this.size = end + 1;
  }

  /**
   * Nulls only the used slots so values can be collected; the arrays keep their capacity.
   */
  public final void clear() {
    int count = this.size;
    Object[] values = this.values;
    int i = 0;

    while(i < count) {
      values[i] = null;
      ++i;
    }

    this.size = 0;
    this.needsCompaction = false;
  }

  @Override
  public final LongToObjectMap clone() {
    try {
      LongToObjectMap obj = (LongToObjectMap)super.clone();
      obj.keys = this.keys.clone();
      obj.values = this.values.clone();
      return obj;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Searches the first size slots, tombstones included; a hit on a tombstone counts as absent and
   * returns null.
   */
  public final Object get(long key) {
    int index = ArraySearch.binarySearch(this.keys, this.size, key);
    if(index >= 0) {
      Object value = this.values[index];
      if(value != Check.DELETED) {
        return value;
      }
    }

    return null;
  }

  /**
   * Same lookup as get, but a missing or deleted key yields boxed -1.
   */
  public final Object getOrMinusOne(long key) {
    Long fallback = -1L;
    int index = ArraySearch.binarySearch(this.keys, this.size, key);
    if(index >= 0) {
      Object value = this.values[index];
      if(value != Check.DELETED) {
        return value;
      }
    }

    return fallback;
  }

  /**
   * Compacts first so the result counts only live entries; a negative result means the key is
   * absent.
   */
  public final int indexOfKey(long key) {
    if(this.needsCompaction) {
      int count = this.size;
      long[] keys = this.keys;
      Object[] values = this.values;
      int kept = 0;
      for(int i = 0; i < count; i++) {
        Object value = values[i];
        if(value != Check.DELETED) {
          if(i != kept) {
            keys[kept] = keys[i];
            values[kept] = value;
            values[i] = null;
          }

          kept++;
        }
      }

      this.needsCompaction = false;
      this.size = kept;
    }

    return ArraySearch.binarySearch(this.keys, this.size, key);
  }

  /**
   * The index counts live entries after compaction; an index outside 0..size-1 is reported through
   * Logger4.failArgument and 0 is returned.
   */
  public final long keyAt(int index) {
    if(index >= 0) {
      int count = this.size;
      if(index < count) {
        if(this.needsCompaction) {
          long[] keys = this.keys;
          Object[] values = this.values;
          int kept = 0;
          for(int i = 0; i < count; i++) {
            Object value = values[i];
            if(value != Check.DELETED) {
              if(i != kept) {
                keys[kept] = keys[i];
                values[kept] = value;
                values[i] = null;
              }

              kept++;
            }
          }

          this.needsCompaction = false;
          this.size = kept;
        }

        return this.keys[index];
      }
    }

    Logger4.failArgument(CoreHelpers.appendNumber(index, "Expected index to be within 0..size()-1, but was "));
    return 0L;
  }

  /**
   * An existing key, even a tombstoned one, is overwritten in place; otherwise the inverted search
   * result is the insertion point.
   */
  public final void insert(long key, Object value) {
    Object deleted = Check.DELETED;
    int index = ArraySearch.binarySearch(this.keys, this.size, key);
    if(index >= 0) {
      this.values[index] = value;
      return;
    }

    int position = ~index;
    int count = this.size;
    if(position < count) {
      Object[] values = this.values;
      // Example: keys 10, 20, 30 with 20 deleted; inserting 15 gives position 1, which holds the
      // tombstone, so 15 takes that slot and the order 10, 15, 30 still holds.
      if(values[position] == deleted) {
        this.keys[position] = key;
        values[position] = value;
        return;
      }
    }

    if(this.needsCompaction) {
      long[] keys = this.keys;
      if(count >= keys.length) {
        Object[] values = this.values;
        int kept = 0;
        for(int i = 0; i < count; i++) {
          Object current = values[i];
          if(current != deleted) {
            if(i != kept) {
              keys[kept] = keys[i];
              values[kept] = current;
              values[i] = null;
            }

            kept++;
          }
        }

        this.needsCompaction = false;
        this.size = kept;
        // Compaction moves entries, so the insertion point is searched again.
        position = ~ArraySearch.binarySearch(this.keys, kept, key);
      }
    }

    int end = this.size;
    if(end >= this.keys.length) {
      int bytes = (end + 1) * 8;
      for(int exponent = 4; exponent < 32; exponent++) {
        int step = (1 << exponent) - 12;
        if(bytes <= step) {
          bytes = step;
          break;
        }
      }

      int capacity = bytes / 8;
      this.keys = Arrays.copyOf(this.keys, capacity);
      this.values = Arrays.copyOf(this.values, capacity);
    }

    // Entries from position to the end move one slot right to open the gap.
    int moved = this.size - position;
    if(moved != 0) {
      long[] keys = this.keys;
      int next = position + 1;
      System.arraycopy(keys, position, keys, next, moved);
      Object[] values = this.values;
      ArrayHelpers.copyInto(next, position, this.size, values, values);
    }

    this.keys[position] = key;
    this.values[position] = value;
    this.size++;
  }

  /**
   * Marks the slot with the tombstone instead of shifting entries; a missing or already deleted
   * key changes nothing.
   */
  public final void delete(long key) {
    int index = ArraySearch.binarySearch(this.keys, this.size, key);
    if(index >= 0) {
      Object[] values = this.values;
      Object value = values[index];
      Object deleted = Check.DELETED;
      if(value != deleted) {
        values[index] = deleted;
        this.needsCompaction = true;
      }
    }
  }

  /**
   * Compacts so the returned size counts only live entries.
   */
  public final int count() {
    if(this.needsCompaction) {
      int count = this.size;
      long[] keys = this.keys;
      Object[] values = this.values;
      int kept = 0;
      for(int i = 0; i < count; i++) {
        Object value = values[i];
        if(value != Check.DELETED) {
          if(i != kept) {
            keys[kept] = keys[i];
            values[kept] = value;
            values[i] = null;
          }

          kept++;
        }
      }

      this.needsCompaction = false;
      this.size = kept;
    }

    return this.size;
  }

  /**
   * Same range check and compaction as keyAt; an out-of-range index returns null after the report.
   */
  public final Object valueAt(int index) {
    if(index >= 0) {
      int count = this.size;
      if(index < count) {
        if(this.needsCompaction) {
          long[] keys = this.keys;
          Object[] values = this.values;
          int kept = 0;
          for(int i = 0; i < count; i++) {
            Object value = values[i];
            if(value != Check.DELETED) {
              if(i != kept) {
                keys[kept] = keys[i];
                values[kept] = value;
                values[i] = null;
              }

              kept++;
            }
          }

          this.needsCompaction = false;
          this.size = kept;
        }

        return this.values[index];
      }
    }

    Logger4.failArgument(CoreHelpers.appendNumber(index, "Expected index to be within 0..size()-1, but was "));
    return null;
  }

  @Override
  public final String toString() {
    // count() compacts first, so keyAt and valueAt below see indexes 0..size-1 with no tombstones.
    if(count() <= 0) {
      return "{}";
    }

    // Pre-sizes the buffer at about 28 characters per entry.
    StringBuilder builder = new StringBuilder(this.size * 28);
    builder.append('{');
    int count = this.size;
    for(int i = 0; i < count; i++) {
      if(i > 0) {
        builder.append(", ");
      }

      builder.append(this.keyAt(i));
      builder.append('=');
      Object value = this.valueAt(i);
      if(value != builder) {
        builder.append(value);
      } else {
        builder.append("(this Map)");
      }
    }

    return builder.append('}').toString();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
