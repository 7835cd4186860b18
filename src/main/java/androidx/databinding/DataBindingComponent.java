package androidx.databinding;

/**
 * The data binding component of the app; the app's binding adapters are all static, so it holds
 * no getters.
 */
public interface DataBindingComponent {
}
