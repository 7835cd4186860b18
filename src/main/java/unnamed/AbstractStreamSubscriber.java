/*
 * Abstract base that combines the c73 type with the Observer2 interface and adds no members.
 */
package unnamed;

public abstract class AbstractStreamSubscriber extends c73 implements Observer2 {
}
