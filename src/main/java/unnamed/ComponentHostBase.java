/*
 * Runs member injection and owns the component manager for several activities that share this base
 * class. The kind given to the constructor picks which generated injector inject() uses and which
 * concrete activity `this` is cast to. The constructor queues inject() to run once the context
 * becomes available, and the injected flag stops it from running twice. The component manager is
 * built lazily with double-checked locking on the volatile componentHolder, so each instance ends
 * up with one ActivityComponentManager, whatever its kind. The view-model factory wraps the
 * superclass default through Hilt's DefaultViewModelFactories.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.AgreementPage_GeneratedInjector;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.URLSchemeRoutingActivity;
import hko.CalleVo_v1_0.URLSchemeRoutingActivity_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen_GeneratedInjector;

/**
 * Shared base for several activities; kind selects the activity that inject() hands to the component.
 */
public abstract class ComponentHostBase extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {

    /**
     * Fixed at construction. In inject(), kind 0 and any value outside 1 to 3 fall to the default
     * branch, which injects AgreementPage.
     */
    public final int kind;
    /**
     * Set to true before the injector runs, so later calls to inject() return at once, even if the
     * first injection threw.
     */
    public boolean injected;
    /**
     * Guards only the first creation of componentHolder. Once the field is set, later reads skip
     * the lock.
     */
    public final Object lock;
    /**
     * Volatile, so a manager stored under the lock is fully visible to threads that read the field
     * through the unlocked first null check.
     */
    public volatile ActivityComponentManager componentHolder;

    public ComponentHostBase(int kind) {
        super();
        this.kind = kind;
        // inject() casts this to the activity of its kind, so the subclass must match its kind; a
        // mismatch fails when the context becomes available.
        switch (kind) {
            case 1:
                this.lock = new Object();
                this.injected = false;
                // Every branch registers the same listener. inject() therefore runs when the
                // activity's context is ready, not directly from the constructor, when the
                // component cannot yet be built.
                addOnContextAvailableListener(context -> inject());
                return;
            case 2:
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(context -> inject());
                return;
            case 3:
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(context -> inject());
                return;
            default:
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(context -> inject());
        }
    }

    /**
     * Runs once, when the context is available: the component injects the activity of this kind.
     * VoicebotActivity (kind 2) has no injector in the component.
     */
    public void inject() {
        if (!this.injected) {
            // The flag flips before injecting, so a re-entrant or repeated call does no second
            // injection.
            this.injected = true;
            switch (this.kind) {
                case 1:
                    ((URLSchemeRoutingActivity_GeneratedInjector) generatedComponent()).injectURLSchemeRoutingActivity((URLSchemeRoutingActivity) this);
                    return;
                case 2:
                    // Kind 2 only marks the instance as injected and leaves its fields untouched.
                    return;
                case 3:
                    ((calleVo_app_SplashScreen_GeneratedInjector) generatedComponent()).injectcalleVo_app_SplashScreen((calleVo_app_SplashScreen) this);
                    return;
                default:
                    ((AgreementPage_GeneratedInjector) generatedComponent()).injectAgreementPage((AgreementPage) this);
            }
        }
    }

    /**
     * The first null check avoids locking once the manager exists. The second check, inside the
     * lock, makes sure two threads racing on first use create only one manager.
     */
    private final ActivityComponentManager getActivityComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Same double-checked creation as getActivityComponent; getComponentManager uses it for kind
     * 0.
     */
    private final ActivityComponentManager getFragmentComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    /**
     * Same double-checked creation again, reached from getComponentManager for kind 1.
     */
    private final ActivityComponentManager getServiceComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Kind 0 goes through getFragmentComponent, 1 through getServiceComponent, 2 through
     * getActivityComponent, and any other kind through the inline copy. Each path creates or
     * returns the same componentHolder.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.kind) {
            case 0:
                return getFragmentComponent();
            case 1:
                return getServiceComponent();
            case 2:
                return getActivityComponent();
            default:
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            componentHolder = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentHolder;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            case 1:
                return DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            case 2:
                return DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            default:
                return DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                return;
            case 1:
                super.onCreate(bundle);
                return;
            case 2:
                super.onCreate(bundle);
                return;
            default:
                super.onCreate(bundle);
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                super.onDestroy();
                return;
            case 1:
                super.onDestroy();
                return;
            case 2:
                super.onDestroy();
                return;
            default:
                super.onDestroy();
        }
    }
}
