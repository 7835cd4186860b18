package hko.callevo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.BindingUtil;
import unnamed.ComponentContextWrapper;
import unnamed.ContentFetcher;
import unnamed.ContextUnwrapper;
import unnamed.ContextUtils;
import unnamed.DisposableBag;
import unnamed.FragmentComponent;
import unnamed.HiltFragment;
import unnamed.MainFragmentBinding;
import unnamed.MainFragmentInjector;
import unnamed.MapDataProvider;
import unnamed.PrecautionRepository;
import unnamed.StringUtils3;
import unnamed.UserSettings;

/**
 * Holds the wrapped context and a one-time injection flag so the fragment's dependencies are set
 * at most once.
 */
public final class CalleVoMainFragment extends HiltFragment {
   public ComponentContextWrapper componentManager;
   public boolean disableGetContext = false;
   public boolean injected = false;

   @Override
   public final Context getContext() {
      // With no host context, null is returned unless the get-context fix is disabled, in which
      // case the wrapper is built and returned anyway.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      ensureComponentManager();
      return componentManager;
   }

   /**
    * Lazily builds the wrapper from the base context; the disable flag is read from the same
    * context when the wrapper is first built.
    */
   public final void ensureComponentManager() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = new ComponentContextWrapper(context, this);
         disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = componentManager;
      // A wrapper already built for a different activity means the fragment was reattached to a
      // new host, which this fragment does not support.
      StringUtils3.checkState(wrapper == null || ContextUnwrapper.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureComponentManager();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentManager();
      inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      int bindingId = MainFragmentBinding.BINDING_ID;
      DataBinderMapperImpl mapper = BindingUtil.mapper;
      return ((MainFragmentBinding) BindingUtil.inflate(inflater, R.layout.myobs_fragment_main_layout, group, false)).root;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Layout inflation goes through a wrapper context, so views inflated by this fragment see
      // the component context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void inject() {
      // Guards against injecting twice, since both onAttach overloads may run and each calls
      // inject.
      if (!injected) {
         injected = true;
         FragmentComponent component = (FragmentComponent) (MainFragmentInjector) generatedComponent();
         AppComponent appComponent = component.appComponent;
         // Dependencies are pulled from the app and activity components; the repository and map
         // provider are fetched but not kept.
         userSettings = (UserSettings) appComponent.userSettingsProvider.get();
         appConfig = (AppConfig) appComponent.appConfigProvider.get();
         PrecautionRepository precautionRepository = (PrecautionRepository) appComponent.precautionRepositoryProvider.get();
         contentFetcher = (ContentFetcher) appComponent.contentFetcherProvider.get();
         activityDisposables = (DisposableBag) component.activityComponent.disposablesProvider.get();
         MapDataProvider mapDataProvider = (MapDataProvider) appComponent.mapDataProviderProvider.get();
      }
   }
}
