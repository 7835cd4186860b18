/*
 * Creates, once at class load, a shared Codec over a BoundedExecutor(1).
 */
package unnamed;

public abstract class ExecutorHolder2
{
    public static final Codec executor;
    
    static {
        final BoundedExecutor boundedExecutor = new BoundedExecutor(1);
        executor = new Codec(boundedExecutor);
    }
}
