/*
 * Mutable state for reading through a ParseReader: the current value, depth, mode and position.
 * The reader must be non-null.
 */
package unnamed;

public final class ParseState {
    public Object current;
    public int depth;
    public int mode;
    public long position;
    public final ParseReader reader;

    public ParseState(ParseReader reader) {
        reader.getClass();
        this.reader = reader;
    }
}
