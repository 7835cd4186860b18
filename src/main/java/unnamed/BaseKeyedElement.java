/*
 * Base for context elements tied to one fixed key. compose, selectKey and mapWith hand off to
 * ElementDefaults, while getKey and fold are final.
 */
package unnamed;

public abstract class BaseKeyedElement implements ContextElement {
    public final ContextKey key;

    public BaseKeyedElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public ContextElement compose(ContextKey other) {
        return ElementDefaults.compose(this, other);
    }

    @Override
    public ContextSet selectKey(ContextKey key) {
        return ElementDefaults.selectKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, CoroutineBody operation) {
        // A single element folds in one step: operation is applied once, to initial and this.
        return operation.apply(initial, this);
    }

    @Override
    public final ContextSet mapWith(ContextSet context) {
        return ElementDefaults.mapWith(this, context);
    }
}
