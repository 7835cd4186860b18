/*
 * Something that can be started and asked whether it is still running.
 */
package unnamed;

public interface ControlledTask {
    public void start();

    public boolean isRunning();
}
