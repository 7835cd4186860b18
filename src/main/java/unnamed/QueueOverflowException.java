/*
 * Unchecked exception carrying a fixed message about a queue overflow from concurrent onNext calls
 * or an operator bug.
 */
package unnamed;

public final class QueueOverflowException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    public QueueOverflowException() {
        super("Queue overflow due to illegal concurrent onNext calls or a bug in an operator");
    }
}
