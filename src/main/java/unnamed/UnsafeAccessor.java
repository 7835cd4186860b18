/*
 * MemoryAccessor over sun.misc.Unsafe that adds boolean, byte, float and double access on top of
 * the inherited int and long operations. Every method has identical branches for mode 0 and for
 * other modes, so the mode does not change behavior. Booleans and bytes go through UnsafeMemory
 * helpers chosen by IS_BIG_ENDIAN. Floats and doubles are converted to and from their raw int or
 * long bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends MemoryAccessor {

    public final int mode;
    public UnsafeAccessor(Unsafe unsafe, int mode) {
        super(unsafe);
        this.mode = mode;
    }

    @Override
    public boolean getBoolean(long offset, Object target) {
        switch (this.mode) {
            case 0:
                return UnsafeMemory.IS_BIG_ENDIAN
                        ? UnsafeMemory.getBooleanBigEndian(offset, target)
                        : UnsafeMemory.getBooleanLittleEndian(offset, target);
            default:
                return UnsafeMemory.IS_BIG_ENDIAN ?
                        UnsafeMemory.getBooleanBigEndian(offset, target) :
                        UnsafeMemory.getBooleanLittleEndian(offset, target);
        }
    }

    @Override
    public double getDouble(long offset, Object target) {
        switch (this.mode) {
            case 0:
                // Reinterprets the long read by getLong as IEEE 754 bits rather than converting
                // the number.
                return Double.longBitsToDouble(getLong(offset, target));
            default:
                return Double.longBitsToDouble(getLong(offset, target));
        }
    }

    @Override
    public float getFloat(long offset, Object target) {
        switch (this.mode) {
            case 0:
                return Float.intBitsToFloat(getInt(offset, target));
            default:
                return Float.intBitsToFloat(getInt(offset, target));
        }
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    // The boolean is stored as one byte, 1 for true and 0 for false, so getBoolean
                    // or a byte read sees 1 or 0.
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
                break;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
        }
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
        switch (this.mode) {
            case 0:
                // Bytes use the same endian-selected helpers as booleans, with the value written
                // unchanged.
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
                break;
            default:
                if (UnsafeMemory.IS_BIG_ENDIAN) {
                    UnsafeMemory.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeMemory.putByteLittleEndian(target, offset, value);
                }
        }
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
        switch (this.mode) {
            case 0:
                // Stores the raw bits through putLong; for example, 1.0 is written as the long
                // 0x3FF0000000000000.
                putLong(target, offset, Double.doubleToLongBits(value));
                break;
            default:
                putLong(target, offset, Double.doubleToLongBits(value));
        }
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
        switch (this.mode) {
            case 0:
                // Stores the raw bits through putInt; for example, 1.0f becomes the int
                // 0x3F800000.
                putInt(target, offset, Float.floatToIntBits(value));
                break;
            default:
                putInt(target, offset, Float.floatToIntBits(value));
        }
    }

    @Override
    public boolean supportsByteBufferAccess() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
