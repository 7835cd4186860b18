/*
 * Creates two shared static instances once, at class initialization: a Codec built from
 * ThreadPoolConfig(6) and a CombinedState of two snapshots.
 */
package unnamed;

public abstract class CodecRegistry {
    public static final Codec primaryCodec;
    public static final CombinedState secondaryCodec;

    static {
        ThreadPoolConfig config = new ThreadPoolConfig(6);
        primaryCodec = new Codec(config);
        secondaryCodec = new CombinedState(new DataSnapshotV1(), new DataSnapshotV2());
    }
}
