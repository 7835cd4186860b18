/*
 * Abstract marker base whose DEFAULT_TYPE constant is fixed to zero.
 */
package unnamed;

public abstract class BaseTypeMarker extends AbstractMarker {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }
}
