/*
 * Holds a message schema, its encoded info string and an object table, and decodes a flags integer
 * from the start of that string.
 */
package unnamed;

public final class MessageInfo {
    public final ProtoMessage messageInfoSchema;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(ProtoMessage messageInfoSchema, String encodedInfo, Object[] objects) {
        this.messageInfoSchema = messageInfoSchema;
        this.encodedInfo = encodedInfo;
        this.objects = objects;

        // Example: a first char below 0xD800, such as 0x0041, is the whole value, 65. The chars
        // 0xE001 then 0x0002 give 1 | (2 << 13) = 16385. A string that ends while chars are still
        // at or above 0xD800 throws StringIndexOutOfBoundsException.
        char c = encodedInfo.charAt(0);
        if (c < '\uD800') {
            this.flags = c;
            return;
        }

        // chars at or above 0xD800 carry 13 bits each; the first lower char ends the value
        int result = c & 0x1FFF;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char next = encodedInfo.charAt(index);
            if (next >= '\uD800') {
                result |= (next & 0x1FFF) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.flags = result | (next << shift);
                return;
            }
        }
    }

    /**
     * Tests bit 0 before bit 2. Flags 5 gives 1, flags 4 gives 3, and flags 0 or 2 gives 2.
     */
    public final int getFieldKind() {
        int flags = this.flags;
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }
}
