/*
 * Declares typed reads of one element of a described structure, each naming a descriptor and an
 * element index. Alongside the reads are calls for an element count, clearing a descriptor and
 * getting the unknown-field holder.
 */
package unnamed;

/**
 * 根据不同的数据类型读取字段数据
 */
public interface FieldReader {
    boolean readBoolean(MemberDescriptor field, int index);

    double readDouble(MemberDescriptor field, int index);

    int readEnum(MemberDescriptor field, int index);

    long readLong(MemberDescriptor field, int index);

    Decoder readMessage(ElementDescriptor field, int index);

    float readFloat(ElementDescriptor field, int index);

    short readShort(ElementDescriptor field, int index);

    String readString(MemberDescriptor field, int index);

    /**
     * Unlike the primitive reads, these two take a serializer for the element's type plus an extra
     * object, and return a plain Object the caller must cast.
     */
    Object readMessageField(MemberDescriptor field, int index, KSerializer fieldType, Object fieldDescriptor);

    Object readGroupField(MemberDescriptor field, int index, KSerializer fieldType, Object helper);

    byte readByte(ElementDescriptor field, int index);

    int getFieldCount(MemberDescriptor field);

    void clearField(MemberDescriptor field);

    SharedHelper getUnknownFields();

    char readChar(ElementDescriptor field, int index);
}
