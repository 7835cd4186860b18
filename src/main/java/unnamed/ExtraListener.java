/*
 * Declares an interface that inherits everything from lt2 and adds no members.
 */
package unnamed;

public interface ExtraListener extends lt2 {

}
