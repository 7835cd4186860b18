/*
 * Empty interface that only extends MarkerBase and adds no members.
 */
package unnamed;

public interface MarkerInterface3 extends MarkerBase {
}
