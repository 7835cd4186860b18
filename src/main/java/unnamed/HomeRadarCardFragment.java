/*
 * Fragment that shows a radar card as tabbed pages. It wraps its own context, fills inherited
 * dependencies from generated components on attach, and inflates a data-bound layout. It then
 * links its pager to a tab layout. After the view exists, it fetches an activity-scoped
 * LocationWrapperViewModel and observes its location result and load state for the view's
 * lifetime.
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

public final class HomeRadarCardFragment extends BaseFragment2 {
   public TitledTabPagerViewHolder binding;
   public PageFragmentAdapter adapter;
   public LocationWrapperViewModel viewModel;
   public CallbackDispatcher pageChangeCallback;
   public HiltContextWrapper componentManager;
   public boolean injected;
   public boolean injectionStarted;

   public HomeRadarCardFragment() {
      super();
      this.injected = false;
      this.injectionStarted = false;
   }

   /**
    * Returns null only while there is no host context and the flag from ensureComponentManager is
    * unset. Otherwise it returns the HiltContextWrapper, which is created on first need.
    */
   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.injected) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   /**
    * Both onAttach overloads call this, and injectionStarted makes it run only once. Every
    * inherited field comes from the application component except the disposable container, which
    * comes from the activity component.
    */
   @Override
   public final void inject() {
      if (!this.injectionStarted) {
         this.injectionStarted = true;
         TabPagerViewHolder_GeneratedInjector injector = (TabPagerViewHolder_GeneratedInjector) (HomeRadarCardFragment_GeneratedInjector) this.generatedComponent();
         ApplicationComponent component = injector.applicationComponent;
         this.settings = (SettingsStore) component.settingsStoreProvider.get();
         this.localizedStrings = (LocalizedStrings) component.localizedStringsProvider.get();
         this.homepageDataLoader = (HomepageDataLoader) component.homepageDataLoaderProvider.get();
         this.httpClientHelper = (HttpClientHelper) component.httpClientHelperProvider.get();
         this.compositeDisposable = (DisposableContainer) injector.activityComponent.disposableContainerProvider.get();
         this.uniqueIdGenerator = (UniqueIdGenerator) component.uniqueIdGeneratorProvider.get();
         this.sourceHolder = (SourceHolder) component.sourceHolderProvider.get();
      }
   }

   /**
    * Creates the wrapper once, around the current host context. It stores the result of
    * Check.isFragmentContextFixDisabled in injected, which getContext reads.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = new HiltContextWrapper(super.getContext(), this);
         this.injected = Check.isFragmentContextFixDisabled(super.getContext());
      }

   }

   /**
    * An existing wrapper must unwrap to this same activity. Otherwise checkState fails, which
    * rejects a re-attach to a different activity.
    */
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.componentManager;
      StringUtils3.checkState(wrapper == null || HiltComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      int initFlag = TitledTabPagerViewHolder.DEFAULT_ID;
      DataBinderMapperImpl mapper = BindingInflater.mapper;
      // The binding is kept because onViewCreated and onDestroyView reach the pager and tabs
      // through it.
      this.binding = (TitledTabPagerViewHolder) BindingInflater.inflate(inflater, R.layout.homepage3_radar_card_layout, parent, false);
      return this.binding.root;
   }

   @Override
   public final void onDestroyView() {
      // Removes the callback registered in onViewCreated, so the pager stops calling into it once
      // the view is gone.
      this.binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
      super.onDestroyView();
   }

   /**
    * Views inflated for this fragment get a cloned inflater whose context is wrapped, so they see
    * the wrapper instead of the plain host context.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      return result.cloneInContext(new HiltContextWrapper(result, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.adapter = new PageFragmentAdapter(this);
      this.pageChangeCallback = new CallbackDispatcher(this, 8);
      this.binding.viewPager.setOffscreenPageLimit(1);
      this.binding.viewPager.setAdapter(this.adapter);
      (new TabPagerMediator(this.binding.tabLayout, this.binding.viewPager, new Logger3(21))).attach();
      this.binding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
      HostActivity activity = this.requireActivity();
      ViewModelStore2 store = activity.getModelStore();
      ViewModelFactory2 factory = activity.getModelFactory();
      // The store, factory and extras come from the host activity, so the view model is scoped to
      // that activity.
      ModelCreationExtras extras = CoreHelpers.getTransition(activity, store, factory);
      KeyedValueHolder provider = new KeyedValueHolder(store, factory, extras);
      KotlinClassRef classRef = ClassUtils.getKotlinClass(LocationWrapperViewModel.class);
      String viewModelKey = classRef.getQualifiedName();
      // The key is the default-key prefix plus the qualified class name, so this lookup finds the
      // instance created through the standard default key. With no qualified name, nothing is
      // fetched or observed; only the error is logged.
      if (viewModelKey != null) {
         this.viewModel = (LocationWrapperViewModel) provider.getByKey(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelKey));
         // Both observers are bound to the view's lifecycle owner. Mode 0 receives the location
         // result and mode 1 the load state.
         this.viewModel.locationResult.observe(this.getViewLifecycleOwner(), new ResultObserver(this, 0));
         this.viewModel.loadState.observe(this.getViewLifecycleOwner(), new ResultObserver(this, 1));
         return;
      }

      Logger4.error("Local and anonymous classes can not be ViewModels");
   }
}
