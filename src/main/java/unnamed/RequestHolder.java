/*
 * Adds nothing to JsonCodec; its constructor only passes both arguments through.
 */
package unnamed;

public final class RequestHolder extends JsonCodec {
    public RequestHolder(HolderOwner holderOwner, SharedHelper sharedHelper) {
        super(holderOwner, sharedHelper);
    }
}
