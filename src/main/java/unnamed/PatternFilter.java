/*
 * Abstract base for matchers that hold a string value and an optional position; subclasses
 * implement match over a character sequence with two int arguments.
 */
package unnamed;

public abstract class PatternFilter {
    public final Integer position;
    public final String value;

    public PatternFilter(String str, Integer num) {
        this.position = num;
        this.value = str;
    }

    public Integer getPosition() {
        return this.position;
    }

    public abstract ParseResult match(Object obj, CharSequence charSequence, int i2, int i3);
}
