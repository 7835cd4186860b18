/*
 * Single callback told, with no arguments, that something has completed.
 */
package unnamed;

public interface Injector {
    public void onComplete();
}
