package unnamed;

import android.os.Bundle;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.URLSchemeRoutingActivity;
import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko.voicebot.VoicebotActivity;

/**
 * Shared base for several activities; kind selects which init listener the constructor registers.
 */
public abstract class ComponentHostBase extends ThemedBaseActivity implements DelegateOwner {

    public final int kind;
    public boolean injected;
    public final Object lock;
    public volatile ActivityDelegate2 componentHolder;

    public ComponentHostBase(int kind) {
        super();
        this.kind = kind;
        // The cast in each branch requires the subclass to match its kind; a mismatch fails at
        // construction.
        switch (kind) {
            case 1:
                this.lock = new Object();
                this.injected = false;
                i(new ActivityInitListener((URLSchemeRoutingActivity) this, 24));
                return;
            case 2:
                this.lock = new Object();
                this.injected = false;
                i(new ActivityInitListener((VoicebotActivity) this, 26));
                return;
            case 3:
                this.lock = new Object();
                this.injected = false;
                ActivityCallback splashCallback = new ActivityCallback((calleVo_app_SplashScreen) this, 23);
                i(splashCallback);
                return;
            default:
                this.lock = new Object();
                this.injected = false;
                i(new ActivityInjector2((AgreementPage) this, 7));
        }
    }

    private final ActivityDelegate2 getActivityComponent() {
        // Double-checked locking: componentHolder is volatile, so the unlocked read sees a fully
        // built delegate and only one is created.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityDelegate2(this);
                }
            }
        }
        return this.componentHolder;
    }

    private final ActivityDelegate2 getFragmentComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityDelegate2(this);
                }
            }
        }
        return this.componentHolder;
    }

    private final ActivityDelegate2 getServiceComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    componentHolder = new ActivityDelegate2(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        // Every kind resolves the same lazily built component manager.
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

    public final ActivityDelegate2 getComponentManager() {
        switch (this.kind) {
            case 0:
                return getFragmentComponent();
            case 1:
                return getServiceComponent();
            case 2:
                return getActivityComponent();
            default:
                // Same lazy creation as the helper methods, under the same lock, so all kinds
                // share one delegate.
                if (this.componentHolder == null) {
                    synchronized (this.lock) {
                        if (this.componentHolder == null) {
                            componentHolder = new ActivityDelegate2(this);
                        }
                    }
                }
                return this.componentHolder;
        }
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // Every kind wraps the default factory the same way.
                return ActivityHelper.wrapViewModelFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            case 1:
                return ActivityHelper.wrapViewModelFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            case 2:
                return ActivityHelper.wrapViewModelFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
            default:
                return ActivityHelper.wrapViewModelFactory(
                        this,
                        super.getDefaultViewModelProviderFactory()
                );
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                // The delegate is attached only after super.onCreate has run.
                super.onCreate(bundle);
                getComponentManager().attach();
                return;
            case 1:
                super.onCreate(bundle);
                getComponentManager().attach();
                return;
            case 2:
                super.onCreate(bundle);
                getComponentManager().attach();
                return;
            default:
                super.onCreate(bundle);
                getComponentManager().attach();
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                // The delegate is released after super.onDestroy.
                super.onDestroy();
                getComponentManager().release();
                return;
            case 1:
                super.onDestroy();
                getComponentManager().release();
                return;
            case 2:
                super.onDestroy();
                getComponentManager().release();
                return;
            default:
                super.onDestroy();
                getComponentManager().release();
        }
    }
}
