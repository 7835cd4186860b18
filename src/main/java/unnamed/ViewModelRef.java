/*
 * Immutable pair of a view-model class reference and its Transformer3 owner; it has no behavior.
 */
package unnamed;

public final class ViewModelRef {
    public final p10 viewModelClass;
    public final Transformer3 owner;

    public ViewModelRef(p10 viewModelClass2, Transformer3 owner2) {
        this.viewModelClass = viewModelClass2;
        this.owner = owner2;
    }
}
