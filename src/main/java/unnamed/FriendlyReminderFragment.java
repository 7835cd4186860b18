/*
 * Inflates the cwos_friendly_reminder layout and drives its view pager with right and left arrow
 * buttons and a tab strip tied to the pages. It also provides its own component context and
 * injects dependencies once. On attach, it builds a context wrapper around the base context and
 * pulls settings, a resource reader and an event tracker from the singleton component.
 * onCreateView creates the binding that onViewCreated wires up, and Y removes the page callback
 * registered there. The component holder is created lazily and guarded by a lock so that
 * concurrent callers share one holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class FriendlyReminderFragment extends BaseFragment implements ComponentProvider {
    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentHolder componentHolder;
    public TabPagerViewHolder binding;
    public CallbackDispatcher pageCallback;
    /**
     * Read from the base context when the wrapper is first built. It lets A() return the wrapper
     * even when there is no base context.
     */
    public boolean getContextFixDisabled = false;
    /**
     * Monitor used only by generatedComponent to create componentHolder at most once.
     */
    public final Object componentHolderLock = new Object();
    /**
     * Keeps injection to a single run, although both onAttach overloads call inject().
     */
    public boolean injected = false;

    @Override
    public final Context A() {
        // Without a base context the wrapper is only handed out when the fix is disabled.
        if (super.A() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // The wrapper and the flag are both built from the same base context, and only on the
            // first call, while componentContext is still null.
            Context context = super.A();
            componentContext = new ComponentContextWrapper(context, this);
            getContextFixDisabled = ComponentUtils.isGetContextFixDisabled(super.A());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Fields are filled from providers on the singleton component reached through the
            // generated component. The settings, resourceReader and eventTracker fields are
            // inherited, not declared in this class.
            SingletonComponentImpl component = ((FragmentComponentImpl) (FriendlyReminderFragmentInjector) generatedComponent()).singletonComponent;
            settings = (AppSettings) component.settingsProvider.get();
            resourceReader = (ResourceReader) component.resourceReaderProvider.get();
            eventTracker = (EventTracker) component.eventTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        L = true;
        ComponentContextWrapper wrapper = componentContext;
        // Throws when an existing wrapper belongs to a different activity than the one now
        // attaching. A first attach, with no wrapper yet, always passes.
        StringUtils3.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int viewType = TabPagerViewHolder.VIEW_TYPE;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        // Inflated without attaching to the container. The root view j is returned and later read
        // through binding in onViewCreated and Y.
        this.binding = (TabPagerViewHolder) BindingUtil.inflate(inflater, R.layout.cwos_friendly_reminder, container, false);
        return this.binding.j;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two arrow listeners differ only by their mode argument, 0 for the right arrow and 1
        // for the left.
        this.binding.viewPager.setAdapter(new UserGuidePagerAdapter(z(), W, 0));
        this.binding.rightArrow.setOnClickListener(new PagerNextClickListener(this, 0));
        this.binding.leftArrow.setOnClickListener(new PagerNextClickListener(this, 1));
        // Kept in a field so that Y can unregister the same callback from the pager.
        this.pageCallback = new CallbackDispatcher(this, 11);
        this.binding.viewPager.a(this.pageCallback);
        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new Logger3(21)).attach();
    }

    @Override
    public final void Y() {
        // The null check covers a Y call when onViewCreated never registered a callback.
        if (this.pageCallback != null) {
            this.binding.viewPager.e(this.pageCallback);
        }
        super.Y();
    }

    @Override
    public final LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a0(savedInstanceState);
        // Views inflated through this inflater see the component context wrapper instead of the
        // plain inflater context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock, checked again inside.
        if (componentHolder == null) {
            synchronized (componentHolderLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentHolder(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelFactory k() {
        // Wraps the default factory from super.k() with the fragment-level factory.
        return ViewModelFactories.getFragmentFactory(this, super.k());
    }
}
