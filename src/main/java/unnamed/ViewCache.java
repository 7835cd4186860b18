package unnamed;

import java.util.HashMap;

/**
 * Holds a map of views, which may be null.
 */
public final class ViewCache {
    public HashMap views;
}
