/*
 * An interface with no members and package-private visibility.
 */
package unnamed;

interface MarkerInterface {
}
