/*
 * Shows a scrollable text page whose content is loaded on a background scheduler and delivered on
 * the main thread. Attaching wraps the fragment's context in a HiltContextWrapper and injects
 * dependencies once, from the fragment and activity components. The layout inflater is cloned into
 * the same kind of wrapper so inflated views see it. onCreateView inflates the binding, then
 * onViewCreated starts the load and registers its subscription in viewDisposables.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class AboutHswwFragment extends BaseFragment2 {
   public ScrollTextViewBinding binding;
   public AboutHswwViewModel viewModel;
   public boolean contextCreated = false;
   public HiltContextWrapper componentContext;
   public boolean injected = false;

   /**
    * Returns null only while the base fragment has no context and contextCreated is false.
    * Otherwise it makes sure the wrapper exists and returns the wrapper instead of the raw
    * context.
    */
   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   /**
    * The injected flag makes this run once, so a second attach does not replace fields that were
    * already injected, such as viewModel.
    */
   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         FragmentComponentImpl component = (FragmentComponentImpl) (AboutHswwFragmentInjector) this.generatedComponent();
         ApplicationComponent appComponent = component.appComponent;
         this.settingsStore = (SettingsStore) appComponent.settingsStoreProvider.get();
         this.localizedStrings = (LocalizedStrings) appComponent.localizedStringsProvider.get();
         this.homepageDataLoader = (HomepageDataLoader) appComponent.homepageDataLoaderProvider.get();
         this.httpClientHelper = (HttpClientHelper) appComponent.httpClientHelperProvider.get();
         ActivityComponentImpl activityComponent = component.activityComponent;
         this.disposableBag = (DisposableBag) activityComponent.disposableBagProvider.get();
         this.idGenerator = (UniqueIdGenerator) appComponent.idGeneratorProvider.get();
         this.appTracker = (AppTracker) appComponent.appTrackerProvider.get();
         // The view model comes from the activity component's provider, not the application
         // component.
         this.viewModel = (AboutHswwViewModel) activityComponent.aboutHswwViewModelProvider.get();
      }

   }

   /**
    * Creates the wrapper only on the first call and keeps it afterwards, which is why
    * onAttach(Activity) checks that it still wraps the same activity.
    */
   public final void initContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new HiltContextWrapper(context, this);
         // contextCreated, read by getContext, comes from Check.isGetContextFixDisabled on the
         // base context.
         this.contextCreated = Check.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.componentContext;
      // Throws if the fragment is attached again to a different activity than the one its existing
      // wrapper holds.
      StringUtils3.checkState(wrapper == null || HiltComponentManager.unwrap(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   /**
    * Inflates about_hsww_layout without attaching it to container, and gives its text view
    * LinkMovementMethod so links in the text respond to taps.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      int defaultFlag = ScrollTextViewBinding.defaultFlag;
      DataBinderMapperImpl mapper = BindingInflateUtils.mapper;
      (this.binding = (ScrollTextViewBinding) BindingInflateUtils.inflate(inflater, R.layout.about_hsww_layout, container, false)).textView
            .setMovementMethod(LinkMovementMethod.getInstance());
      return this.binding.root;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      DisposableBag disposables = this.viewDisposables;
      AboutHswwCallback loader = new AboutHswwCallback(this);
      // The AboutHswwCallback work runs on the io scheduler and its result is observed on the main
      // thread, where views may be touched.
      RxStream stream = new CallableStream(loader, 0).subscribeOn(SchedulerPool.io).observeOn(MainSchedulers.mainThread());
      AboutHswwCallback consumer = new AboutHswwCallback(this);
      ErrorConsumer onError = RxFunctions.defaultErrorHandler;
      CompletionAction onComplete = RxFunctions.emptyAction;
      // Errors go to the shared default handler, and completion runs an empty action.
      CallbackObserver observer = new CallbackObserver(consumer, onError, onComplete);
      stream.subscribe(observer);
      // Registers the observer in viewDisposables so the load can be disposed together with the
      // fragment's other view subscriptions.
      disposables.add(observer);
   }
}
