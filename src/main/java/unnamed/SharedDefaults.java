/*
 * Holds one DefaultHolder, made when the class loads and shared by every user of DEFAULT.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultHolder DEFAULT = new DefaultHolder();
}
