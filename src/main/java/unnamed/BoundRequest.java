/*
 * Final JsonCodec subclass that only forwards its holder and shared helper to the parent
 * constructor.
 */
package unnamed;

public final class BoundRequest extends JsonCodec {
  
    public BoundRequest(HolderOwner holder, SharedHelper sharedHelper) {
        super(holder, sharedHelper);
    }
}
