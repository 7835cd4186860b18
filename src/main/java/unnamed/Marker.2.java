package unnamed;

/**
 * Declares no members.
 */
interface Marker {
}
