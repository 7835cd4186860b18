/*
 * Declares an interface combining xm3 and ts0 that adds no members.
 */
package unnamed;

public interface wm3 extends xm3, ts0 {

}
