/*
 * Holds a default message instance, an info string and an object array. The flags are decoded from
 * the leading chars of the info string, and getSyntax then maps them to a code of 1, 2 or 3.
 */
package unnamed;

public final class MessageInfoData {
    public final ProtoMessageType defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(ProtoMessageType protoMessageType, String str, Object[] objArr) {
        this.defaultInstance = protoMessageType;
        this.info = str;
        this.objects = objArr;
        int index = 1;
        char charAt = str.charAt(0);
        // Chars below 0xD800 (55296) hold the whole flags value in one char.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Larger values are spread over several chars, 13 bits per char.
        int value = charAt & 8191;
        int shift = 13;
        while (true) {
            // For example, chars 0xD801 then 0x0005 give low bits 0x1801, then 0x1801 | 5<<13 =
            // 47105.
            int nextIndex = index + 1;
            char next = str.charAt(index);
            if (next < 55296) {
                this.flags = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 wins: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
