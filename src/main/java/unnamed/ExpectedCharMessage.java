/*
 * Builds, only when asked, an error message naming a SignedNumberParser's label and the character
 * that was actually found in its place.
 */
package unnamed;

public final class ExpectedCharMessage implements Supplier3 {
    public final SignedNumberParser spec;
    public final char found;

    public ExpectedCharMessage(SignedNumberParser spec, char found) {
        this.spec = spec;
        this.found = found;
    }

    @Override
    public final Object getMessage() {
        var spec = this.spec;
        var found = this.found;
        return "Expected " + spec.label + " but got " + found;
    }
}
