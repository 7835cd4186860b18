/*
 * Holds one shared Action2, created with argument 18, under the name LOCK.
 */
package unnamed;

public final class Constants {
    public static final Action2 LOCK = new Action2(18);
}
