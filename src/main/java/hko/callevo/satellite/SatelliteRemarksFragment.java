package hko.callevo.satellite;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import unnamed.AbstractTextViewBinding;
import unnamed.AndroidSchedulers;
import unnamed.AppHelpers;
import unnamed.BaseFragment;
import unnamed.CacheFile;
import unnamed.CallableSingle;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DataBindingInflater;
import unnamed.DispatchCallback;
import unnamed.IoScheduler;
import unnamed.RxFunctions;
import unnamed.RxSingle;

public final class SatelliteRemarksFragment extends BaseFragment {
    public AbstractTextViewBinding binding;
    public CacheFile disposable;

    public SatelliteRemarksFragment() {
        super(3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int noFlags = AbstractTextViewBinding.NO_FLAGS;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingInflater.mapper;
        AbstractTextViewBinding abstractTextViewBinding = (AbstractTextViewBinding) DataBindingInflater.inflate(layoutInflater, R.layout.generic_remarks_layout, viewGroup, false);
        this.binding = abstractTextViewBinding;
        return abstractTextViewBinding.j;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Uses the same "satellite" file as the notes fragment.
        this.disposable = AppHelpers.getDefaultFile(this.hostContext, "satellite");
        // Lets links inside the remarks text be tapped.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Same flow as the notes fragment but with code 29, which selects the remarks content.
        RxSingle single = new CallableSingle(new ContentLoadTask(this, 29), 1).subscribeOn(IoScheduler.IO).observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(new DispatchCallback(this, 29), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
        single.subscribe(observer);
        // Tracked so the load is disposed with the fragment rather than reaching a destroyed view.
        this.disposables.add(observer);
    }
}
