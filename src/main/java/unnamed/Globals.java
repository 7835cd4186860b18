/*
 * Holds one ScopeMarker instance shared process-wide through a static field.
 */
package unnamed;

public abstract class Globals {

    public static final ScopeMarker shared = new ScopeMarker();
}
