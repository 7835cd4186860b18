/*
 * Hands out Glide request managers. On the main thread, an activity host gets a manager tied to
 * its lifecycle, and wrapped contexts are unwrapped to find such a host. Application contexts and
 * calls off the main thread share one application-wide manager that is created lazily. Hosts are
 * registered with a fragment tracker whose kind is chosen once, from two flags, in the
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

public final class LifecycleManagerRetriever implements Handler.Callback {
    /**
     * Created once under double-checked locking. It is volatile so another thread that passes the
     * null check sees a fully built manager.
     */
    public volatile GlideRequests applicationManager;

    public final CallbackRegistry requestManagerFactory;

    public static final SharedHelper DEFAULT_FACTORY = new SharedHelper();

    public final FragmentTracker fragmentTracker;

    public LifecycleManagerRetriever() {
        CallbackRegistry callbackRegistry =
                new CallbackRegistry(DEFAULT_FACTORY);
        this.requestManagerFactory = callbackRegistry;
        this.fragmentTracker =
                Flags.sdkSupported && Flags.frameworkPresent
                                                       ? new StrongFragmentTracker()
                                                       : new SizedFragmentTracker(10);
    }

    /**
     * Walks the ContextWrapper chain down to the first Activity, and returns null when the chain
     * ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final GlideRequests getManagerForActivity(HostActivity fragmentActivity) {
        // Off the main thread the host's lifecycle is not used, and the call resolves to the
        // shared application manager.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            return getManagerForContext(fragmentActivity.getApplicationContext());
        }
        // A destroyed host gets no manager, and callers receive null.
        if (fragmentActivity.isDestroyed()) {
            Logger4.warn("You cannot start a load for a destroyed activity");
            return null;
        }
        this.fragmentTracker.register(fragmentActivity);
        Activity activity = findActivity(fragmentActivity);
        // Counts as visible unless the underlying activity is finishing. When no activity is found
        // in the chain, it also counts as visible.
        boolean isActivityVisible = activity == null || !activity.isFinishing();
        Glide glide = Glide.get(fragmentActivity.getApplicationContext());
        return this.requestManagerFactory.getOrCreate(fragmentActivity, glide, fragmentActivity.lifecycle, fragmentActivity.getSavedStateRegistry(), isActivityVisible);
    }

    public final GlideRequests getManagerForContext(Context context) {
        if (context == null) {
            Logger4.warn("You cannot start a load on a null Context");
            return null;
        }
        // Application contexts and off-main-thread calls skip the unwrapping and go straight to
        // the shared manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof HostActivity) {
                return getManagerForActivity((HostActivity) context);
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                // Recurses into the base context only when that context has an application
                // context. Otherwise it falls through to the shared manager.
                if (contextWrapper.getBaseContext().getApplicationContext() != null) {
                    return getManagerForContext(contextWrapper.getBaseContext());
                }
            }
        }
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    this.applicationManager =
                            new GlideRequests(glide,
                                               new WebViewProviderFactoryFallback(0),
                                               new WebViewProviderFactoryFallback(0),
                                               new GestureTracker(3),
                                               glide.j,
                                               context.getApplicationContext());
                }
            }
        }
        return this.applicationManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false handles no message here and leaves each one to the Handler's own
        // handleMessage.
        return false;
    }
}
