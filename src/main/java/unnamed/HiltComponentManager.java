/*
 * Lazily builds and caches one dependency component for an owner whose kind is fixed by the
 * constructor used: an application delegate, a fragment, or an AnimatedImageView. c() dispatches
 * on that kind to a getter that uses double-checked locking on lock, with component kept volatile,
 * so once a non-null component is stored every later call returns it. The fragment path reads the
 * component parts from the entry point of its attached activity. The view path walks the view's
 * context chain to the nearest ValueProvider2. unwrapContext is a static helper that strips
 * wrappers down to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import hko.component.image.AnimatedImageView;
import hko.callevo.CalleVoApplication;

public final class HiltComponentManager implements ValueProvider2 {
    public final Object lock;
    public final Object owner;
    /**
     * Value 0 means a MultiDelegate owner, 1 a fragment and 2 an AnimatedImageView. Only the
     * constructors set it, and it decides which getter c() uses and how owner is cast.
     */
    public final int componentType;
    /**
     * Volatile, so the unlocked first null check in each getter sees a fully built component
     * published by another thread.
     */
    public volatile Lifecycle2 component;

    public HiltComponentManager(MultiDelegate multiDelegate) {
        this.componentType = 0;
        this.lock = new Object();
        this.owner = multiDelegate;
    }

    public HiltComponentManager(androidx.fragment.app.b fragment) {
        this.componentType = 1;
        this.lock = new Object();
        this.owner = fragment;
    }

    public HiltComponentManager(AnimatedImageView animatedImageView) {
        this.componentType = 2;
        this.lock = new Object();
        this.owner = animatedImageView;
    }

    @Override
    public final Object c() {
        switch (this.componentType) {
            case 0:
                return getApplicationComponent();
            case 1:
                return getActivityComponent();
            default:
                return getViewComponent();
        }
    }

    private final Object getApplicationComponent() {
        // Double-checked locking: the outer check skips the lock once built, and the inner check
        // stops two threads that both saw null from each building a component.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    MultiDelegate multiDelegate = (MultiDelegate) this.owner;
                    // The application comes from the delegate's e field; the cast fails if e holds
                    // any other type.
                    ContextHolder4 contextHolder4 = new ContextHolder4((CalleVoApplication) multiDelegate.e);
                    this.component = new ApplicationComponent(contextHolder4);
                }
            }
        }
        return (ApplicationComponent) this.component;
    }

    private final Object getActivityComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // createActivityComponent can return null when the fragment is not attached,
                    // which leaves component null so a later call tries again.
                    this.component = createActivityComponent();
                }
            }
        }
        return (ComponentHolder) this.component;
    }

    private Object getViewComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createViewComponent();
                }
            }
        }
        return (ViewComponentHolder) this.component;
    }

    /**
     * Builds the fragment's holder from the ApplicationComponent, NetworkComponent and
     * ActivityComponent parts of the entry point that ScaleMatrixHelper.i looks up on the host
     * activity. The host must be a DelegateOwner, as checkState requires.
     */
    public ComponentHolder createActivityComponent() {
        androidx.fragment.app.b fragment = (androidx.fragment.app.b) this.owner;
        ActivityDelegate delegate = fragment.A;
        // The delegate is null until the fragment is attached, so each read of it is guarded.
        if ((delegate == null ? null : delegate.activity) != null) {
            StringUtils3.checkState((delegate == null ? null : delegate.activity) instanceof DelegateOwner, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", (delegate == null ? null : delegate.activity).getClass());
            ActivityDelegate currentDelegate = fragment.A;
            ActivityComponent entryPoint = (ActivityComponent) (uc1) ScaleMatrixHelper.i(currentDelegate != null ? currentDelegate.activity : null, uc1.class);
            ApplicationComponent applicationComponent = entryPoint.a;
            NetworkComponent networkComponent = entryPoint.b;
            ActivityComponent activityComponent = entryPoint.c;
            return new ComponentHolder(applicationComponent, networkComponent, activityComponent);
        }
        // Without an activity, ErrorLogger.e is called, and null is returned if that call comes
        // back.
        ErrorLogger.e("Hilt Fragments must be attached before creating the component.");
        return null;
    }

    public ViewComponentHolder createViewComponent() {
        Context context = ((AnimatedImageView) this.owner).getContext();
        // Peels ContextWrapper layers until one implements ValueProvider2 or the context is no
        // longer a wrapper.
        while ((context instanceof ContextWrapper) && !ValueProvider2.class.isInstance(context)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the walk ended at what RxFunctions.i gives for the application context, checkState is
        // passed false and context is cleared, which leads to the exception below.
        if (context == RxFunctions.i(context.getApplicationContext())) {
            StringUtils3.checkState(false, "%s, Hilt view cannot be created using the application context. Use a Hilt Fragment or Activity context.", AnimatedImageView.class);
            context = null;
        }
        if (context instanceof ValueProvider2) {
            return new ViewComponentHolder(((ActivityComponent) (ex4) ScaleMatrixHelper.i((ValueProvider2) context, ex4.class)).a);
        }
        // Reached whenever no context in the chain implements ValueProvider2.
        throw new IllegalStateException(String.valueOf(AnimatedImageView.class) + ", Hilt view must be attached to an @AndroidEntryPoint Fragment or Activity.");
    }

    /**
     * Stops at the first Activity or non-wrapper, and null input returns null. The fragment's
     * onAttach(Activity) uses it to compare its existing wrapper with the newly attached activity.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
