/*
 * Shows an about-the-chatbot screen whose text can contain tappable links, and starts one
 * background stream once the view exists. The base context is wrapped once in a
 * ComponentContextWrapper, and that same wrapper is what A() returns. The inflater from a0 also
 * carries a wrapper, so views inflated through it see the component context. Both attach callbacks
 * end in inject(), which is guarded so dependencies are pulled from the activity and fragment
 * components only once.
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

public final class AboutChatbotFragment extends HiltFragment {
    public AboutChatbotBinding binding;
    public ChatbotViewModel viewModel;
    public ComponentContextWrapper contextWrapper;
    public boolean contextReady = false;
    public boolean injected = false;

    /**
     * Builds the wrapper only on first use, so repeated calls keep the same instance. The result
     * of shouldKeepContext is stored in contextReady, which A() uses once the base context has
     * gone null.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.A(), this);
            contextReady = ContextUtils.shouldKeepContext(super.A());
        }
    }

    @Override
    public final void S(Activity activity) {
        super.S(activity);
        // This fails only when a wrapper already exists and it resolves to a different activity,
        // that is, when the fragment is re-attached to a new activity.
        StringUtils.checkState(
            contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // inject() is called from both attach callbacks, and its injected flag keeps the second
        // call from doing anything.
        inject();
    }

    @Override
    public final void T(Context context) {
        super.T(context);
        initContext();
        inject();
    }

    @Override
    public final Context A() {
        // It returns null only when the base context is gone and contextReady is false. Otherwise
        // it returns the stored wrapper, even after detach.
        if (super.A() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.a0(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final View W(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        int initFlag = AboutChatbotBinding.INIT_FLAG;
        DataBinderMapperImpl mapper = de0.a;
        // The final false keeps the inflated layout from being attached to container. The view is
        // returned to the caller instead.
        binding = (AboutChatbotBinding) de0.a(inflater, R.layout.about_chatbot_layout, container, false);
        // Without LinkMovementMethod, link spans in the about text would show but not respond to
        // taps.
        binding.aboutText.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.j;
    }

    @Override
    public final void j0(View view, Bundle savedInstanceState) {
        super.j0(view, savedInstanceState);
        z50 subscriptions = this.subscriptions;
        ChatbotInfoCallback source = new ChatbotInfoCallback(this);
        // The stream is built from a ChatbotInfoCallback source and passed through a worker
        // scheduler and then a main-thread scheduler before it is subscribed.
        AsyncStream stream = new CreateStream(source, 0).m(WorkerSchedulers.b).h(MainThreadSchedulers.a());
        ChatbotInfoCallback resultHandler = new ChatbotInfoCallback(this);
        ValueConsumer errorHandler = RingtoneHelper.g;
        CompletionAction completion = RingtoneHelper.e;
        ConsumerObserver observer = new ConsumerObserver(resultHandler, errorHandler, completion);
        stream.k(observer);
        // The observer is added to the fragment's subscriptions container, so it can be disposed
        // together with the fragment's other subscriptions.
        subscriptions.a(observer);
    }

    @Override
    public final void inject() {
        if (injected) return;
        injected = true;
        ActivityComponent component = (ActivityComponent) ((AboutChatbotFragmentInjector) c());
        AppComponent app = component.appComponent;
        userSettings = (UserSettings) app.userSettingsProvider.get();
        appConfig = (AppConfig) app.appConfigProvider.get();
        precautionRepository = (PrecautionRepository) app.precautionRepositoryProvider.get();
        contentFetcher = (ContentFetcher) app.contentFetcherProvider.get();
        FragmentComponent fc = component.fragmentComponent;
        disposables = (z50) fc.disposablesProvider.get();
        mapDataProvider = (MapDataProvider) app.mapDataProviderProvider.get();
        settingsRepository = (SettingsRepository) app.settingsRepositoryProvider.get();
        viewModel = (ChatbotViewModel) fc.chatbotViewModelProvider.get();
    }
}
