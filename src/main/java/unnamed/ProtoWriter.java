/*
 * Abstract writer for the protobuf wire format. Static helpers compute the encoded sizes of
 * varints, zigzag values, tags and length-delimited fields, while subclasses implement writes for
 * each field type, with and without the tag prefix.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoWriter {
    public static int computeLengthDelimitedSize(int fieldNumber, fu bytes) {
        int size = bytes.size();
        // Total is the tag bytes plus the varint length prefix plus the payload; e.g. field 1 with
        // 10 bytes gives 1 + 1 + 10 = 12.
        return size + computeTagSize(fieldNumber) + computeUInt32SizeNoTag(size);
    }

    // Varint length in bytes, derived from the number of significant bits.
    public static int computeUInt32SizeNoTag(int value) {
        // Examples: 300 has 23 leading zeros, so (352-207)>>>6 = 2; 0 gives (352-288)>>>6 = 1; any
        // negative value gives 352>>>6 = 5.
        return ((352 - 9 * Integer.numberOfLeadingZeros(value)) >>> 6);
    }

    // Zigzag-encodes the value before sizing it.
    public static int computeSInt32Size(int value) {
        // Example: -1 becomes 1 and 1 becomes 2, so small values of either sign take one byte.
        return computeUInt32SizeNoTag(value >> 31 ^ value << 1);
    }

    public static int computeTagSize(int fieldNumber) {
        // The three low wire-type bits are left zero and do not change the size; e.g. field 16
        // gives 128, which takes two bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public abstract void writeByteNoTag(byte value) throws IOException;

   public abstract void writeFixed32Field(int fieldNumber, int value) throws IOException;

   public abstract void writeFixed32NoTag(int value) throws IOException;

   /**
    * Takes the value before the field number, unlike writeFixed32Field.
    */
   public abstract void writeFixed64Field(long value, int fieldNumber) throws IOException;

   public abstract void writeFixed64NoTag(long value) throws IOException;

   public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;

   public abstract void writeBytesField(int fieldNumber, byte[] value) throws IOException;

   public abstract void writeByteStringField(int fieldNumber, fu value) throws IOException;

   public abstract void writeByteStringNoTag(fu value) throws IOException;

   public abstract void writeInt32Field(int fieldNumber, int value) throws IOException;

   public abstract void writeInt32NoTag(int value) throws IOException;

   public abstract void writeMessageField(int fieldNumber, ProtoMessageType message) throws IOException;

   public abstract void writeMessageNoTag(ProtoMessageType message) throws IOException;

   public abstract void writeRawByteStringField(int fieldNumber, fu value) throws IOException;

   public abstract void writeRawBytes(int offset, byte[] value, int length);

   public abstract void writeSFixed32Field(int fieldNumber, int value) throws IOException;

   public abstract void writeSFixed32NoTag(int value) throws IOException;

   /**
    * Also takes the value first, like writeFixed64Field.
    */
   public abstract void writeSFixed64Field(long value, int fieldNumber) throws IOException;

   public abstract void writeSFixed64NoTag(long value) throws IOException;

   public abstract void writeSInt32Field(int fieldNumber, int value) throws IOException;

   public abstract void writeStringField(int fieldNumber, String value) throws IOException;

   public abstract void writeStringNoTag(String value) throws IOException;

   public static int computeSInt64Size(long value) {
      // The arithmetic shift yields all ones for negatives and zero otherwise, so the XOR maps -1
      // to 1 and 1 to 2.
      long sign = value >> 63;
      return computeUInt64SizeNoTag(sign ^ value << 1);
   }

   public static int computeUInt64SizeNoTag(long value) {
      // Same rounding on 64 bits: (640-9*lz)>>>6. So 0 gives 1, 300 (55 leading zeros) gives 2,
      // and negatives give 10.
      return (int)((640L - (long)Long.numberOfLeadingZeros(value) * 9L) >>> 6);
   }

   public ChoreographerCallback unknownFields;
}
