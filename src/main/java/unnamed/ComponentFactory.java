/*
 * Turns a FileSerializer into a loader factory: every create call builds a new ModelLoaderFactory
 * around the same parentComponent.
 */
package unnamed;

public final class ComponentFactory implements LoaderFactory {
    public final FileSerializer parentComponent;

    public ComponentFactory(FileSerializer parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final ModelLoader create(ViewModelProvider savedStateHandle) {
        return new ModelLoaderFactory(this.parentComponent, 2);
    }
}
