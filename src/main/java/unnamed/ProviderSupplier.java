/*
 * Supplier that creates a new result from the stored FetcherFactory through ActivityHelper.create
 * on every get call. The kind field selects a branch, but both branches make the same call.
 */
package unnamed;

public final class ProviderSupplier implements Supplier3 {
    public final int kind;
    public final FetcherFactory source;

    public ProviderSupplier(FetcherFactory fetcherFactory, int i2) {
        this.kind = i2;
        this.source = fetcherFactory;
    }

    @Override
    public final Object get() {
        int i2 = this.kind;
        FetcherFactory fetcherFactory = this.source;
        switch (i2) {
            case 0:
                return ActivityHelper.create(fetcherFactory);
            default:
                return ActivityHelper.create(fetcherFactory);
        }
    }
}
