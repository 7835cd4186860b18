package hko.callevo.radar;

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

import unnamed.AppHelpers;
import unnamed.BaseFragment;
import unnamed.CacheFile;
import unnamed.ContentLoadTask;
import unnamed.DataBindingInflater;
import unnamed.DispatchCallback;
import unnamed.GenericNotesLayoutBinding;

public final class RadarNotesFragment extends BaseFragment {
    public GenericNotesLayoutBinding binding;
    public CacheFile disposable;
    public String animationType;

    public RadarNotesFragment() {
        super(1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int noFlags = GenericNotesLayoutBinding.NO_FLAGS;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingInflater.mapper;
        GenericNotesLayoutBinding notesBinding = (GenericNotesLayoutBinding) DataBindingInflater.inflate(layoutInflater, R.layout.generic_notes_layout, viewGroup, false);
        this.binding = notesBinding;
        return notesBinding.j;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // Saves the animation type so the notes survive recreation; a failure here is dropped
            // rather than aborting the save.
            bundle.putString("radar_animation_type", this.animationType);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Arguments may be absent, in which case the animation type is read as null.
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        this.animationType = bundle2.getString("radar_animation_type");
        this.disposable = AppHelpers.getDefaultFile(this.hostContext, "radar");
        // Needed for links in the notes text to respond to taps.
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The content load runs on the IO scheduler and its result is delivered on the main
        // thread, where the view can be touched.
        Single<Object> single = Single.fromCallable(new ContentLoadTask(this, 21)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = single.subscribe(new DispatchCallback(this, 17)::accept, Functions.ON_ERROR_MISSING);
        // Registered so the subscription is disposed with the fragment and cannot call back into a
        // destroyed view.
        this.disposables.add(observer);
    }
}
