package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

/**
 * Shows the voicebot privacy policy. A cached copy of the policy link is loaded first, and then
 * zipped with a fresh load of the same link into that cache.
 */
public final class PrivacyPolicyFragment
        extends BaseFragment {
    public PrivacyPolicyContentBinding binding;
    public HttpClientHelper presenter;

    public PrivacyPolicyFragment() {
        super(3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int n = PrivacyPolicyContentBinding.dirtyFlags;
        DataBinderMapperImpl mapper = BindingInflater.mapper;
        this.binding = (PrivacyPolicyContentBinding) BindingInflater.inflate(inflater, R.layout.voicebot_privacy_policy_content_layout, container, false);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without LinkMovementMethod, links in the text are drawn but don't respond to taps.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        String rawAddr = this.resourceManager.getString(R.string.voicebot_privacy_json_link);
        // The cache file is named after the link, so each link gets its own cached copy.
        String fileName = UrlUtils.urlAsFileName(rawAddr);
        CachedFile cache = AppHelpers.getNestedFile(this.appContext, "voicebot", "privacy_policy").getChild(fileName);
        VoiceBotJsonLoader localLoader = new VoiceBotJsonLoader(this, cache, fileName);
        RxObservable localSource = new JsonFlowable(localLoader, 1);
        RxScheduler ioScheduler = RxSchedulers.io;
        // Loading runs on the io scheduler, and results are delivered on the main thread.
        ObserveOnObservable localJobj = localSource.subscribeOn(ioScheduler).observeOn(MainThreadSchedulers.mainThread());
        PolicyConsumer localConsumer = new PolicyConsumer(this, 0);
        CompletionAction completeAction = RingtoneHelper.completeAction;
        ObserverSubscription localSubscription = new ObserverSubscription(localJobj, localConsumer, completeAction);
        VoiceBotJsonLoader remoteLoader = new VoiceBotJsonLoader(this, rawAddr, cache);
        SubscribeOnObservable remoteObv = new JsonFlowable(remoteLoader, 1).subscribeOn(ioScheduler);
        DisposableSet disposables = this.disposables;
        RxObservable combined = RxObservable.zip(localSubscription, remoteObv, new Consumer3(19))
                .subscribeOn(ioScheduler)
                .observeOn(MainThreadSchedulers.mainThread());
        // The cached copy goes to PolicyConsumer 0 above, and the zipped result goes to
        // PolicyConsumer 1.
        PolicyConsumer resultConsumer = new PolicyConsumer(this, 1);
        ErrorConsumer errorAction = RingtoneHelper.errorAction;
        CallbackObserver observer = new CallbackObserver(
                resultConsumer,
                errorAction,
                completeAction
        );
        combined.subscribe(observer);
        // Kept in the fragment's disposable set so it can be disposed along with the others.
        disposables.add(observer);
    }
}
