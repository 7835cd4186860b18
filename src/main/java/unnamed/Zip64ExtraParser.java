/*
 * Callback run once per ZIP extra-field block, taking the header id and the data length. Id 1
 * (zip64) updates the shared size and offset holders, id 10 (NTFS) hands the timestamps to
 * NtfsExtraReader, and other ids are skipped. The holders are shared with the caller, which reads
 * them after the walk.
 */
package unnamed;

public final class Zip64ExtraParser implements CoroutineBody {
    /**
     * Shared across calls, so a second zip64 block in the same header is detected and rejected.
     */
    public final SerializableBoolean foundHeader;
    /**
     * Minimum data length a zip64 block must have, supplied by the caller.
     */
    public final long extraLength;
    public final LongHolder compressedSize;
    public final ByteReader source;
    public final LongHolder uncompressedSize;
    public final LongHolder headerOffset;
    public final ObjectHolder modifiedDate;
    public final ObjectHolder accessDate;
    public final ObjectHolder createDate;

    public Zip64ExtraParser(SerializableBoolean foundHeader, long extraLength, LongHolder compressedSize, ByteReader source, LongHolder uncompressedSize, LongHolder headerOffset, ObjectHolder modifiedDate, ObjectHolder accessDate, ObjectHolder createDate) {
        this.foundHeader = foundHeader;
        this.extraLength = extraLength;
        this.compressedSize = compressedSize;
        this.source = source;
        this.uncompressedSize = uncompressedSize;
        this.headerOffset = headerOffset;
        this.modifiedDate = modifiedDate;
        this.accessDate = accessDate;
        this.createDate = createDate;
    }

    @Override // unnamed.CoroutineBody
    public final Object invoke(Object obj, Object obj2) {
        ByteReader reader = this.source;
        int iIntValue = (Integer) obj;
        long jLongValue = (Long) obj2;
        if (iIntValue != 1) {
            if (iIntValue == 10) {
                // The NTFS block must hold at least the 4 bytes skipped next; the rest, length
                // minus 4, is cast to int and given to NtfsExtraReader.
                if (jLongValue < 4) {
                    ValueAdapter.failIo("bad zip: NTFS extra too short");
                    return null;
                }
                reader.skip(4L);
                ResultChecker.withBytes(reader, (int) (jLongValue - 4), new NtfsExtraReader(this.modifiedDate, reader, this.accessDate, this.createDate));
            }
        } else {
            SerializableBoolean serializableBoolean = this.foundHeader;
            // The flag is checked and then set before the length check, so even a short first
            // zip64 block marks the header as seen.
            if (serializableBoolean.value) {
                ValueAdapter.failIo("bad zip: zip64 extra repeated");
                return null;
            }
            serializableBoolean.value = true;
            if (jLongValue < this.extraLength) {
                ValueAdapter.failIo("bad zip: zip64 extra too short");
                return null;
            }
            // Only values saturated at 0xFFFFFFFF in the header are present in the zip64 extra.
            LongHolder compressed = this.compressedSize;
            long j = compressed.value;
            // Longs are read in this order: compressed, uncompressed, offset, one for each holder
            // at 4294967295. For example, if compressed and offset are saturated and uncompressed
            // is 1000, two longs are read: the first goes to compressed and the second to offset,
            // while uncompressed stays 1000.
            compressed.value = j == 4294967295L ? reader.readLong() : j;
            LongHolder uncompressed = this.uncompressedSize;
            long j2 = uncompressed.value;
            uncompressed.value = j2 == 4294967295L ? reader.readLong() : j2;
            LongHolder offset = this.headerOffset;
            long j3 = offset.value;
            offset.value = j3 == 4294967295L ? reader.readLong() : j3;
        }
        return UnitResult.INSTANCE;
    }
}
