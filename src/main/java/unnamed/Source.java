/*
 * Marker interface that extends Supplier2 without adding members.
 */
package unnamed;

public interface Source extends Supplier2 {
}
