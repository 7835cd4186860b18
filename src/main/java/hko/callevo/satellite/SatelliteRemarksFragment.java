package hko.callevo.satellite;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.AbstractTextViewBinding;
import unnamed.AppHelpers;
import unnamed.BaseFragment;
import unnamed.CacheFile;
import unnamed.ContentLoadTask;
import unnamed.DataBindingInflater;
import unnamed.DispatchCallback;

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
        Single<Object> single = Single.fromCallable(new ContentLoadTask(this, 29)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = single.subscribe(new DispatchCallback(this, 29)::accept, Functions.ON_ERROR_MISSING);
        // Tracked so the load is disposed with the fragment rather than reaching a destroyed view.
        this.disposables.add(observer);
    }
}
