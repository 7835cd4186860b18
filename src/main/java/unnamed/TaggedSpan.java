/*
 * Exception type that takes a message and passes zero as the second constructor argument.
 */
package unnamed;

public final class TaggedSpan extends CanceledException {
    public TaggedSpan(String err) {
        super(err, 0);
    }
}
