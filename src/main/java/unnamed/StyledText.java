/*
 * A text key that holds a string and a flag; toString returns the string unchanged, or quoted and
 * escaped by JsonEscaper when the flag is set. Equality compares both the flag and the text, and
 * the hash combines them.
 */
package unnamed;

public final class StyledText
extends BaseTextKey {
    public final boolean formatted;
    public final String text;

    public StyledText(String value, boolean quoted) {
        super();
        this.formatted = quoted;
        // value must be non-null; calling toString on null throws NullPointerException.
        this.text = value.toString();
    }

    @Override
    public final String getContent() {
        return this.text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object != null) {
                if (StyledText.class == object.getClass()) {
                    StyledText other = (StyledText) object;
                    if (this.formatted != other.formatted || !AnimationHelper.areEqual(this.text, other.text)) return false;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so for flag true and text "a" the
        // hash is 31 * 1231 + 97 = 38258.
        int n = this.formatted ? 1231 : 1237;
        return 31 * n + this.text.hashCode();
    }

    @Override
    public final String toString() {
        boolean quoted = this.formatted;
        String string = this.text;
        if (quoted) {
            StringBuilder stringBuilder = new StringBuilder();
            JsonEscaper.appendQuoted(stringBuilder, string);
            string = stringBuilder.toString();
        }
        return string;
    }
}
