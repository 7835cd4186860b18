/*
 * Encodes protocol-buffer wire data (varints, little-endian fixed values, tags, length-prefixed
 * strings, bytes and messages) into a fixed byte array and passes it to an OutputStream in chunks.
 * Each write method first calls ensureSpace with a worst-case byte count for what it is about to
 * write; that call may flush the whole filled part of the buffer. The low-level writers
 * (writeVarint32/64, writeLittleEndian32/64, writeFieldTag) then store bytes at position without
 * any bounds check. Bytes are only handed to the stream when a later write needs room or
 * flushBuffer is called directly.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedCodedWriter extends ProtoWriter {
    public final OutputStream out;
    /**
     * Staging area shared by every write method; bytes from index 0 up to position are pending and
     * have not yet been sent to out.
     */
    public final byte[] buffer;
    public final int limit;
    /**
     * Next free index in buffer, between 0 and limit; flushBuffer resets it to 0.
     */
    public int position;

    public BufferedCodedWriter(OutputStream out, int bufferSize) {
        this.out = out;
        if (bufferSize >= 0) {
            // The 20-byte floor means ensureSpace(20), the largest reservation here, always fits
            // once the buffer has been flushed, even when bufferSize is 0.
            buffer = new byte[Math.max(bufferSize, 20)];
            limit = buffer.length;
        } else {
            ThrowHelper.throwIllegalArgument("bufferSize must be >= 0");
            // Ends the branch so the final fields need no assignment on the error path.
            throw null;
        }
    }

    @Override
    public final void writeUInt64Field(long j, int i) throws IOException {
        // 20 bytes covers the worst case of a 5-byte tag plus a 10-byte varint.
        ensureSpace(20);
        writeFieldTag(i, 0);
        writeVarint64(j);
    }

    @Override
    public final void writeUInt64NoTag(long j) throws IOException {
        ensureSpace(10);
        writeVarint64(j);
    }

    /**
     * Writes the low byte first, with no bounds check; callers must have reserved 4 bytes.
     * Example: 0x01020304 is stored as 04 03 02 01.
     */
    public final void writeLittleEndian32(int i) {
        int i2 = this.position;
        byte[] buf = this.buffer;
        buf[i2] = (byte) i;
        buf[i2 + 1] = (byte) (i >> 8);
        buf[i2 + 2] = (byte) (i >> 16);
        buf[i2 + 3] = (byte) (i >> 24);
        this.position = i2 + 4;
    }

    public final void writeLittleEndian64(long j) {
        int i = this.position;
        byte[] buf = this.buffer;
        buf[i] = (byte) j;
        buf[i + 1] = (byte) (j >> 8);
        buf[i + 2] = (byte) (j >> 16);
        buf[i + 3] = (byte) (j >> 24);
        buf[i + 4] = (byte) (j >> 32);
        buf[i + 5] = (byte) (j >> 40);
        buf[i + 6] = (byte) (j >> 48);
        buf[i + 7] = (byte) (j >> 56);
        this.position = i + 8;
    }

    /**
     * Packs the field number above the 3-bit wire type; field 3 with wire type 2 gives 3<<3|2 =
     * 26, a one-byte varint.
     */
    public final void writeFieldTag(int i, int i2) {
        writeVarint32(i << 3 | i2);
    }

    /**
     * Emits 7 bits per byte, low group first, setting bit 7 on every byte except the last.
     * Example: 300 becomes 0xAC (44|128) and then 0x02. It does no bounds check, so up to 5 bytes
     * must already be reserved.
     */
    public final void writeVarint32(int i) {
        int i2 = this.position;
        byte[] buf = this.buffer;
        if ((i & (-128)) == 0) {
            buf[i2] = (byte) i;
            this.position = i2 + 1;
            return;
        }
        buf[i2] = (byte) (i | 128);
        int i3 = i >>> 7;
        if ((i3 & (-128)) == 0) {
            buf[i2 + 1] = (byte) i3;
            this.position = i2 + 2;
            return;
        }
        buf[i2 + 1] = (byte) (i3 | 128);
        int i4 = i >>> 14;
        if ((i4 & (-128)) == 0) {
            buf[i2 + 2] = (byte) i4;
            this.position = i2 + 3;
            return;
        }
        buf[i2 + 2] = (byte) (i4 | 128);
        int i5 = i >>> 21;
        if ((i5 & (-128)) == 0) {
            buf[i2 + 3] = (byte) i5;
            this.position = i2 + 4;
            return;
        }
        buf[i2 + 3] = (byte) (i5 | 128);
        // After four 7-bit groups only 4 bits are left; a negative int therefore always takes the
        // full 5 bytes.
        buf[i2 + 4] = (byte) (i >>> 28);
        this.position = i2 + 5;
    }

    /**
     * Same scheme as writeVarint32 over 64 bits, at most 10 bytes; any negative value reaches the
     * last branch, where j>>>63 stores a single 1.
     */
    public final void writeVarint64(long j) {
        int i = this.position;
        byte[] buf = this.buffer;
        if ((j & (-128)) == 0) {
            buf[i] = (byte) j;
            this.position = i + 1;
            return;
        }
        buf[i] = (byte) (j | 128);
        long j2 = j >>> 7;
        if ((j2 & (-128)) == 0) {
            buf[i + 1] = (byte) j2;
            this.position = i + 2;
            return;
        }
        buf[i + 1] = (byte) (j2 | 128);
        long j3 = j >>> 14;
        if ((j3 & (-128)) == 0) {
            buf[i + 2] = (byte) j3;
            this.position = i + 3;
            return;
        }
        buf[i + 2] = (byte) (j3 | 128);
        long j4 = j >>> 21;
        if ((j4 & (-128)) == 0) {
            buf[i + 3] = (byte) j4;
            this.position = i + 4;
            return;
        }
        buf[i + 3] = (byte) (j4 | 128);
        long j5 = j >>> 28;
        if ((j5 & (-128)) == 0) {
            buf[i + 4] = (byte) j5;
            this.position = i + 5;
            return;
        }
        buf[i + 4] = (byte) (j5 | 128);
        long j6 = j >>> 35;
        if ((j6 & (-128)) == 0) {
            buf[i + 5] = (byte) j6;
            this.position = i + 6;
            return;
        }
        buf[i + 5] = (byte) (j6 | 128);
        long j7 = j >>> 42;
        if ((j7 & (-128)) == 0) {
            buf[i + 6] = (byte) j7;
            this.position = i + 7;
            return;
        }
        buf[i + 6] = (byte) (j7 | 128);
        long j8 = j >>> 49;
        if ((j8 & (-128)) == 0) {
            buf[i + 7] = (byte) j8;
            this.position = i + 8;
            return;
        }
        buf[i + 7] = (byte) (j8 | 128);
        long j9 = j >>> 56;
        if ((j9 & (-128)) == 0) {
            buf[i + 8] = (byte) j9;
            this.position = i + 9;
        } else {
            buf[i + 8] = (byte) (j9 | 128);
            buf[i + 9] = (byte) (j >>> 63);
            this.position = i + 10;
        }
    }

    /**
     * Sends every pending byte to the stream and rewinds position; it does not call flush on out.
     */
    public final void flushBuffer() throws IOException {
        int i = this.position;
        this.out.write(this.buffer, 0, i);
        this.position = 0;
    }

    /**
     * Flushes only when fewer than i bytes remain, so i must not exceed limit or the following
     * unchecked writes would overrun the array.
     */
    public final void ensureSpace(int i) throws IOException {
        if (this.limit - this.position < i) {
            flushBuffer();
        }
    }

    /**
     * Fills what fits, flushes, then copies the rest into the emptied buffer or, if that is still
     * too large, writes it straight to the stream. Example: limit 20, position 15, length 30
     * copies 5 bytes, flushes 20, then writes the other 25 directly, leaving position 0.
     */
    public final void copyBytesToBuffer(final byte[] bytes, int i, int i2) {
        try {
            int i3 = this.position;
            int i4 = this.limit;
            int i5 = i4 - i3;
            byte[] buf = this.buffer;
            if (i5 >= i2) {
                System.arraycopy(bytes, i, buf, i3, i2);
                this.position += i2;
            } else {
                System.arraycopy(bytes, i, buf, i3, i5);
                final int i6 = i + i5;
                int i7 = i2 - i5;
                this.position = i4;
                flushBuffer();
                if (i7 <= i4) {
                    System.arraycopy(bytes, i6, buf, 0, i7);
                    this.position = i7;
                } else {
                    this.out.write(bytes, i6, i7);
                }
            }
        } catch (Throwable th) {
            // Any failure, including an IOException from the stream, is rethrown unchanged even
            // though the method declares no checked exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void writeRawByte(byte b) throws IOException {
        // Flushes lazily, only when the buffer is full, so one byte always fits.
        if (this.position == this.limit) {
            flushBuffer();
        }
        int i = this.position;
        this.buffer[i] = b;
        this.position = i + 1;
    }

    @Override
    public final void writeBoolField(int i, boolean z) throws IOException {
        ensureSpace(11);
        writeFieldTag(i, 0);
        int i2 = this.position;
        this.buffer[i2] = z ? (byte) 1 : (byte) 0;
        this.position = i2 + 1;
    }

    @Override
    public final void writeBytesField(int i, final byte[] bytes) throws IOException {
        // Writes the length prefix and then the raw bytes; no field tag is written here.
        writeUInt32NoTag(i);
        copyBytesToBuffer(bytes, 0, i);
    }

    @Override
    public final void writeByteStringField(int i, ByteString byteString) throws IOException {
        writeTag(i, 2);
        writeByteStringNoTag(byteString);
    }

    @Override
    public final void writeByteStringNoTag(ByteString byteString) throws IOException {
        writeUInt32NoTag(byteString.size());
        // The ByteString writes its contents back through this writer, directly after the size
        // prefix.
        byteString.writeTo(this);
    }

    @Override
    public final void writeFixed32Field(int i, int i2) throws IOException {
        ensureSpace(14);
        writeFieldTag(i, 5);
        writeLittleEndian32(i2);
    }

    @Override
    public final void writeFixed32NoTag(int i) throws IOException {
        ensureSpace(4);
        writeLittleEndian32(i);
    }

    @Override
    public final void writeFixed64Field(long j, int i) throws IOException {
        ensureSpace(18);
        writeFieldTag(i, 1);
        writeLittleEndian64(j);
    }

    @Override
    public final void writeFixed64NoTag(long j) throws IOException {
        ensureSpace(8);
        writeLittleEndian64(j);
    }

    @Override
    public final void writeInt32Field(int i, int i2) throws IOException {
        ensureSpace(20);
        writeFieldTag(i, 0);
        // A negative int is sign-extended to 64 bits, so -1 takes 10 bytes rather than 5.
        if (i2 >= 0) {
            writeVarint32(i2);
        } else {
            writeVarint64(i2);
        }
    }

    @Override
    public final void writeInt32NoTag(int i) throws IOException {
        if (i >= 0) {
            writeUInt32NoTag(i);
        } else {
            writeUInt64NoTag(i);
        }
    }

    @Override
    public final void writeRawBytes(final int i, final byte[] bytes, int i2) {
        copyBytesToBuffer(bytes, i, i2);
    }

    @Override
    public final void writeMessageNoTag(ProtoMessageType protoMessageType) throws IOException {
        writeUInt32NoTag(protoMessageType.getSerializedSize());
        protoMessageType.writeTo(this);
    }

    @Override
    public final void writeMessageSetItem(int i, ProtoMessageType protoMessageType) throws IOException {
        // Wraps the message in a group on field 1 (start wire type 3, end wire type 4) holding the
        // type id as field 2 and the payload as field 3; the close tag must come last.
        writeTag(1, 3);
        writeUInt32Field(2, i);
        writeTag(3, 2);
        writeMessageNoTag(protoMessageType);
        writeTag(1, 4);
    }

    @Override
    public final void writeMessageSetItemBytes(int i, ByteString byteString) throws IOException {
        writeTag(1, 3);
        writeUInt32Field(2, i);
        writeByteStringField(3, byteString);
        writeTag(1, 4);
    }

    @Override
    public final void writeStringField(int i, String str) throws IOException {
        writeTag(i, 2);
        writeStringNoTag(str);
    }

    @Override
    public final void writeStringNoTag(String str) throws IOException {
        // Upper bound on the encoded size, allowing three bytes per char.
        int length = str.length() * 3;
        int computeUInt32SizeNoTag = computeUInt32SizeNoTag(length);
        int i = computeUInt32SizeNoTag + length;
        int i2 = this.limit;
        // If even the bound plus its prefix exceeds the whole buffer, the string is encoded into a
        // temporary array and copied in pieces.
        if (i > i2) {
            byte[] bytes = new byte[length];
            int encodedEnd = Utf8Holder.codec.encode(str, bytes, 0, length);
            writeUInt32NoTag(encodedEnd);
            copyBytesToBuffer(bytes, 0, encodedEnd);
            return;
        }
        // A flush here lets the whole bounded encoding fit in one pass.
        if (i > i2 - this.position) {
            flushBuffer();
        }
        int computeUInt32SizeNoTag2 = computeUInt32SizeNoTag(str.length());
        int i3 = this.position;
        byte[] buf = this.buffer;
        try {
            // When the prefix size of the bound equals that of str.length(), the real encoded
            // length, which lies between them, needs the same prefix size. So the prefix slot is
            // reserved, the text is encoded after it, and the length is filled in afterwards.
            // Example: 10 chars give a bound of 30, and both need one byte.
            if (computeUInt32SizeNoTag2 == computeUInt32SizeNoTag) {
                int i4 = i3 + computeUInt32SizeNoTag2;
                this.position = i4;
                int encodedEnd2 = Utf8Holder.codec.encode(str, buf, i4, i2 - i4);
                this.position = i3;
                // encode returns the end offset, so the encoded length is that end minus the start
                // and the prefix size.
                writeVarint32((encodedEnd2 - i3) - computeUInt32SizeNoTag2);
                this.position = encodedEnd2;
            } else {
                // Prefix sizes differ (for example 50 chars, bound 150 needs two bytes), so the
                // exact length is measured first.
                BaseStringCodec baseStringCodec = Utf8Holder.codec;
                int i5 = baseStringCodec.encodedLength(str);
                writeVarint32(i5);
                this.position = baseStringCodec.encode(str, buf, this.position, i5);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    @Override
    public final void writeTag(int i, int i2) throws IOException {
        // Unlike writeFieldTag, this reserves space before writing, so it is safe to call without
        // a prior ensureSpace.
        writeUInt32NoTag((i << 3) | i2);
    }

    @Override
    public final void writeUInt32Field(int i, int i2) throws IOException {
        ensureSpace(20);
        writeFieldTag(i, 0);
        writeVarint32(i2);
    }

    @Override
    public final void writeUInt32NoTag(int i) throws IOException {
        ensureSpace(5);
        writeVarint32(i);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
