/*
 * Wraps an EffectOperation by handing it to the OperationHolder constructor.
 */
package unnamed;

public final class BackCallbackWrapper extends OperationHolder {

    public BackCallbackWrapper(final EffectOperation impl) {
        super(impl);
    }

}
