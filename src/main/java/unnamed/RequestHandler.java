/*
 * Takes a suspend action together with a continuation and returns an object.
 */
package unnamed;

public interface RequestHandler {
    Object handle(SuspendAction action, Continuation continuation);
}
