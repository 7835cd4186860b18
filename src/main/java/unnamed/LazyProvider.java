/*
 * Instances come only from of(), which starts value at the UNSET sentinel; get then fills value
 * from the provider and clears the provider.
 */
package unnamed;

// Resolves the factory once and caches the result, dropping the factory afterwards.
public final class LazyProvider implements am3 {

    /**
     * A private sentinel distinguishes "not yet computed" from a computed null.
     */
    public static final Object UNSET = new Object();
    public volatile Object value;
    public volatile kd0 provider;

    public static am3 of(kd0 provider) {
        LazyProvider pl = new LazyProvider();
        pl.value = LazyProvider.UNSET;
        pl.provider = provider;
        return pl;
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            kd0 p = this.provider;
            // A null provider while value still reads UNSET means another call has stored its
            // result and then cleared the provider, because value is written first. Re-reading
            // value therefore returns that stored result.
            if (p == null) return this.value;
            result = p.get();
            this.value = result;
            this.provider = null;
        }
        return result;
    }
}
