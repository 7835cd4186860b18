/*
 * Holds one SharedState instance, created at class load and shared by all users.
 */
package unnamed;

public abstract class SharedHolder
{
    public static final SharedState shared = new SharedState();
}
