/*
 * Supplier whose mode picks what get builds from the SingletonComponent. Mode 0 gives a new
 * ComponentBoundInstance, mode 1 gives the module's provide result for firstDependency, and any
 * other mode does the same for secondDependency.
 */
package unnamed;

public final class SwitchingProvider implements InstanceSupplier {

    public final int mode;
    public final SingletonComponent source;

    public SwitchingProvider(SingletonComponent obj, int mode) {
        this.mode = mode;
        this.source = obj;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get call builds or provides again.
        switch (this.mode) {
            case 0:
                return new ComponentBoundInstance(this.source);
            case 1:
                SingletonComponent importHandler = this.source;
                return ((ProviderModule) importHandler.module).provide((DependencySource) importHandler.firstDependency);
            default:
                SingletonComponent importHandler2 = this.source;
                return ((ProviderModule) importHandler2.module).provide((DependencySource) importHandler2.secondDependency);
        }
    }

}
