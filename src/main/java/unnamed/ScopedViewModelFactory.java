/*
 * View-model factory that sends classes listed in customClasses to a ViewModelCreator built from
 * the bindings, and every other class to the delegate. The create overload without extras refuses
 * listed classes. The ClassReference overload hands the work to AccessibilityUtils.createViewModel
 * with this factory.
 */
package unnamed;

public final class ScopedViewModelFactory implements ViewModelFactory2 {
    public final ViewModelClassMap customClasses;
    public final ViewModelFactory2 delegate;
    public final ViewModelCreator fallbackFactory;
    public static final SharedHelper sharedHolder = new SharedHelper();

    public ScopedViewModelFactory(ViewModelClassMap customClasses, ViewModelFactory2 delegate, ViewModelBindings bindings) {
        this.customClasses = customClasses;
        this.delegate = delegate;
        this.fallbackFactory = new ViewModelCreator(bindings, 1);
    }

    @Override
    public final BaseViewModel create(Class clazz) {
        // Unlisted classes go to the delegate. For listed classes, the message is passed to
        // throwUnsupported, and null is returned only if that call returns.
        if (!this.customClasses.containsKey(clazz)) {
            return this.delegate.create(clazz);
        }
        ErrorThrowingHelper.throwUnsupported("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public final BaseViewModel create(ClassReference clazz, ViewModelExtras extras) {
        return AccessibilityUtils.createViewModel(this, clazz, extras);
    }

    @Override
    public final BaseViewModel create(Class clazz, ViewModelExtras creationExtras) {
        // The same membership check picks the route when extras are available.
        return this.customClasses.containsKey(clazz) ? this.fallbackFactory.create(clazz, creationExtras) : this.delegate.create(clazz, creationExtras);
    }
}
