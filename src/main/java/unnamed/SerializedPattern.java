/*
 * Serialized form of a regular expression that holds only its source and flags. On
 * deserialization, readResolve recompiles them and substitutes a SerializablePattern for this
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {

    private static final long serialVersionUID = 0;
    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private Object readResolve() {
        return new SerializablePattern(((Pattern)Objects.requireNonNull(Pattern.compile(this.pattern, this.flags))));
    }
}
