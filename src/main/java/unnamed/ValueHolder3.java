/*
 * Extends AbstractHolder with one public, mutable long counter field.
 */
package unnamed;

public final class ValueHolder3 extends AbstractHolder {

    public long completedTaskCount;
}
