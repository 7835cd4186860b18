/*
 * Annotation with no members; without @Retention it is kept in class files but not visible at run
 * time.
 */
package unnamed;

public @interface UsageMarker {
}
