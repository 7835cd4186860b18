/*
 * Callback contract for no-argument stop, start and cancel notifications.
 */
package unnamed;

public interface Lifecycle {
    public void onStop();

    public void onStart();

    public void onCancel();
}
