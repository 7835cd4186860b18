/*
 * Reads protocol buffer wire data. Subclasses supply the tag, scalar, string and byte readers
 * along with limit handling. readMessage skips a whole message by alternating readTag and
 * skipField. recursionDepth is shared across nested calls and caps how deeply messages can nest.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoReader2 {
    /**
     * Goes up by one around each skipField call. At 100, a further nested field throws instead of
     * descending.
     */
    public int recursionDepth;
    public ReaderAdapter stateHolder;

    // Skips fields until the end tag, refusing to nest deeper than 100 levels.
    public final void readMessage() throws ProtoParseException {
        boolean skipped;
        do {
            int tag = readTag();
            // A zero tag ends the message normally.
            if (tag == 0) {
                return;
            }
            int depth = this.recursionDepth;
            if (depth >= 100) {
                throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            depth++;
            this.recursionDepth = depth;
            // A false return from skipField, which protocol buffers use for an end-group tag, ends
            // the loop. If skipField throws, the depth is not decremented.
            skipped = skipField(tag);
            this.recursionDepth--;
        } while (skipped);
    }

    public abstract void checkLastTagWas(int tag) throws ProtoParseException;

    public abstract int getBytesUntilLimit();

    public abstract boolean readBool() throws ProtoParseException;

    public abstract void popLimit(int oldLimit);

    public abstract int pushLimit(int byteLimit) throws ProtoParseException;

    public abstract boolean readBoolField() throws ProtoParseException;

    public abstract ByteArrayView readBytes() throws IOException;

    public abstract double readDouble() throws ProtoParseException;

    public abstract int readEnum() throws ProtoParseException;

    public abstract int readFixed32() throws ProtoParseException;

    public abstract long readFixed64() throws ProtoParseException;

    public abstract float readFloat() throws ProtoParseException;

    public abstract int readInt32() throws ProtoParseException;

    public abstract long readInt64() throws ProtoParseException;

    public abstract int readSFixed32() throws ProtoParseException;

    public abstract long readSFixed64() throws ProtoParseException;

    public abstract int readSInt32() throws ProtoParseException;

    public abstract long readSInt64() throws ProtoParseException;

    public abstract String readString() throws IOException;

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int readTag();

    public abstract int readUInt32() throws ProtoParseException;

    public abstract long readRawVarint64() throws ProtoParseException;

    public abstract boolean skipField(int tag) throws ProtoParseException;
}
