/*
 * Carries an integer code and a payload alongside the version kept by VersionedState.
 */
package unnamed;

public final class TaggedResult extends VersionedState {
    public final int code;
    public final Object payload;

    public TaggedResult(int code, int version, Object payload) {
        super(version);
        this.payload = payload;
        this.code = code;
    }
}
