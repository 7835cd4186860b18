/*
 * Callback taking a value and a ResumeCallback continuation and returning an Object.
 */
package unnamed;

public interface SuspendHandler {
    Object invoke(Object obj, ResumeCallback continuation);
}
