/*
 * Two shared Codec instances, created once at class load from ThreadPoolConfig objects built with
 * 18 and 19.
 */
package unnamed;

public abstract class ThreadPools {

    public static final Codec FIRST_POOL;
    public static final Codec SECOND_POOL;

    static {
        ThreadPoolConfig firstConfig = new ThreadPoolConfig(18);
        FIRST_POOL = new Codec(firstConfig);
        ThreadPoolConfig secondConfig = new ThreadPoolConfig(19);
        SECOND_POOL = new Codec(secondConfig);
    }
}
