package unnamed;

/**
 * Adds no members of its own and only fixes the type as final.
 */
public final class PlaceholderSubclass extends PlaceholderBase {}
