/*
 * Shows the voicebot privacy policy text, loading its JSON from a cached file and from the remote
 * address in parallel on io threads. The cached result goes to a PolicyConsumer in mode 0 on the
 * main thread as soon as it arrives. Once both loads finish, the zipped result goes to a
 * PolicyConsumer in mode 1. The subscription is kept in the fragment's compositeDisposable.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.StorageHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import hko.CalleVo_v1_0.R;

public final class PrivacyPolicyFragment
        extends BaseFragment {
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    public PrivacyPolicyContentBinding binding;

    public PrivacyPolicyFragment() {
        super(3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = new PrivacyPolicyContentBinding(inflater.inflate(R.layout.voicebot_privacy_policy_content_layout, container, false));
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Link movement makes links in the policy text tappable.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        String rawAddr = getString(R.string.voicebot_privacy_json_link);
        String fileName = UrlUtils.toCacheFileName(rawAddr);
        // Both loaders share this cache file, named from the policy address and placed under
        // voicebot/privacy_policy in internal storage.
        FileHandle cache = new FileHandle(StorageHelper.INTERNAL.getFile(context, "voicebot")).child("privacy_policy").child(fileName);
        VoiceBotJsonLoader localLoader = new VoiceBotJsonLoader(this, cache, fileName);
        Observable<ResponseWrapper> localSource = Observable.fromCallable(localLoader);
        Observable<ResponseWrapper> localJobj = localSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PolicyConsumer(this, 0));
        VoiceBotJsonLoader remoteLoader = new VoiceBotJsonLoader(this, rawAddr, cache);
        Observable<ResponseWrapper> remoteObv = Observable.fromCallable(remoteLoader).subscribeOn(Schedulers.io());
        CompositeDisposable disposables = this.compositeDisposable;
        // The fresh copy wins; without one the cached copy stays.
        Observable<ResponseWrapper> combined = Observable.zip(localJobj, remoteObv,
                        (local, remote) -> remote.value != null ? remote : local)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        PolicyConsumer resultConsumer = new PolicyConsumer(this, 1);
        disposables.add(combined.subscribe(resultConsumer, Functions.ON_ERROR_MISSING));
    }
}
