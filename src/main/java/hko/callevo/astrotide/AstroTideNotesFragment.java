package hko.callevo.astrotide;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import unnamed.AbstractTextViewBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseFragment;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DataBindingInflater;
import io.reactivex.schedulers.Schedulers;
import unnamed.Listener;
import unnamed.RxFunctions;
import unnamed.TaskObservable;

/**
 * Shows the astronomy and tide notes text, loaded off the main thread.
 */
public final class AstroTideNotesFragment extends BaseFragment {
	public AstroTideNotesFragment() {
		super(0);
	}
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		binding = (AbstractTextViewBinding) DataBindingInflater.inflate(layoutInflater, R.layout.generic_remarks_layout, container, false);
		return binding.root;
	}
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Needed for links in the loaded text to respond to taps.
		binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
		var disposables = this.disposables;
		var observable = new TaskObservable(new ContentLoadTask(this, 2), 1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		var observer = new CallbackObserver(new Listener(this, 8), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
		observable.subscribe(observer);
		// Added to disposables so the load is cancelled with the fragment.
		disposables.add(observer);
	}
	public AbstractTextViewBinding binding;
}
