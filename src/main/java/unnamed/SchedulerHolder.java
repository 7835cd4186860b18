/*
 * Publishes the shared IoTaskDispatcher as scheduler, after running ParallelismChecks.check(3,
 * ...) on it when the class loads.
 */
package unnamed;

public abstract class SchedulerHolder {
   public static final TaskDispatcher scheduler;

   static {
      IoTaskDispatcher dispatcher = IoTaskDispatcher.instance;
      ParallelismChecks.check(3, dispatcher);
      scheduler = dispatcher;
   }
}
