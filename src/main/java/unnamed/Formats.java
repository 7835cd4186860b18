/*
 * Holds four shared constants built once at class load: three Codec instances, each over a
 * ThreadPoolConfig with its own integer, and a ScoreTriple whose four arguments are all null.
 */
package unnamed;

public abstract class Formats {
    public static final Codec FORMAT_A;
    public static final Codec FORMAT_B;
    public static final Codec FORMAT_C;
    public static final ScoreTriple EMPTY;

    static {
        FORMAT_A = new Codec(new ThreadPoolConfig(24));
        FORMAT_B = new Codec(new ThreadPoolConfig(22));
        FORMAT_C = new Codec(new ThreadPoolConfig(23));
        EMPTY = new ScoreTriple(null, null, null, null);
    }
}
