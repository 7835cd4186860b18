/*
 * Holds one shared instance of a class with no fields or methods, so it carries nothing but its
 * identity.
 */
package unnamed;

public final class EmptyHolder2 {

    public static final EmptyHolder2 INSTANCE = new EmptyHolder2();
}
