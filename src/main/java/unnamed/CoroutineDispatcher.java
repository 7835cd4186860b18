/*
 * Abstract base for dispatchers that run Runnables for a context and also act as context elements,
 * found under ElementKey.INSTANCE or under the polymorphic Key built on it. Subclasses supply
 * dispatch. get and minusKey answer lookup and removal by key, and limitedParallelism wraps this
 * dispatcher in a limiting one after checking the count.
 */
package unnamed;

public abstract class CoroutineDispatcher extends BaseKeyedElement implements ContextElement {
    public static final PolymorphicKey Key;

    static {
        Key = new PolymorphicKey(ElementKey.INSTANCE, new CastFunction(1));
    }

    public CoroutineDispatcher() {
        super(ElementKey.INSTANCE);
    }

    public abstract void dispatch(CallbackContext context, Runnable runnable);

    public void safeDispatch(CallbackContext context, Runnable runnable) {
        DispatchUtil.dispatch(this, context, runnable);
    }

    @Override
    public final ContextElement get(CoroutineKey key) {
        if(key instanceof PolymorphicKey) {
            PolymorphicKey polymorphicKey = (PolymorphicKey)key;
            CoroutineKey ownKey = this.key;
            // only answer for the polymorphic key itself or one built on our own key
            if(ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey) {
                return null;
            }
            // The cast function can yield null, and in that case lookup reports no element.
            ContextElement element = (ContextElement)polymorphicKey.safeCast.apply(this);
            return element;
        }
        return ElementKey.INSTANCE == key ? this : null;
    }

    public boolean isDispatchNeeded(CallbackContext context) {
        // Only a dispatcher that is also a LocaleConstants skips dispatching; every other one asks
        // for it.
        return !(this instanceof LocaleConstants);
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        AndroidUtils.checkParallelism(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override
    public final CallbackContext minusKey(CoroutineKey key) {
        if(key instanceof PolymorphicKey) {
            PolymorphicKey polymorphicKey = (PolymorphicKey)key;
            CoroutineKey ownKey = this.key;
            // Removal gives EmptyContext.instance only when the key matches and the cast yields a
            // non-null element. For example, minusKey(ElementKey.INSTANCE) empties the context,
            // while an unrelated key leaves this in place.
            return ownKey != polymorphicKey && polymorphicKey.baseKey != ownKey || ((ContextElement)polymorphicKey.safeCast.apply(this)) == null ? this : EmptyContext.instance;
        }
        return ElementKey.INSTANCE == key ? EmptyContext.instance : this;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + Exceptions.hexAddress(this);
    }
}
