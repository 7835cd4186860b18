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

public final class SatelliteNotesFragment extends BaseFragment {
    public AbstractTextViewBinding binding;
    public CacheFile disposable;

    public SatelliteNotesFragment() {
        super(2);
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
        // Shares the "satellite" file with the remarks fragment; only the load and callback codes
        // differ.
        this.disposable = AppHelpers.getDefaultFile(this.hostContext, "satellite");
        // Lets links inside the notes text be tapped.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Loads the satellite notes off the main thread and hands the result back on the main
        // thread for display.
        Single<Object> single = Single.fromCallable(new ContentLoadTask(this, 28)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = single.subscribe(new DispatchCallback(this, 28)::accept, Functions.ON_ERROR_MISSING);
        // Tracked so the pending load is disposed with the fragment instead of updating a dead
        // view.
        this.disposables.add(observer);
    }
}
