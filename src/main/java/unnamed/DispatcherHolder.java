/*
 * Holds one shared WorkScheduler, created when the class is first loaded.
 */
package unnamed;

public abstract class DispatcherHolder {
   public static final WorkScheduler instance = new WorkScheduler();
}
