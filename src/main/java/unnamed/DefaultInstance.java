/*
 * Stateless class that exposes one shared instance, created when the class loads.
 */
package unnamed;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
