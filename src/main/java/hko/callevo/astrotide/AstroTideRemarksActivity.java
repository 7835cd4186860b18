package hko.callevo.astrotide;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import hko.CalleVo_v1_0.R;

import unnamed.AbstractTextViewBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import io.reactivex.schedulers.Schedulers;
import unnamed.Listener;
import unnamed.RxFunctions;
import unnamed.TaskObservable;

/**
 * Remarks page for a station, with the text loaded on the IO scheduler.
 */
public class AstroTideRemarksActivity extends BaseActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView((binding = (AbstractTextViewBinding) BindingUtils.inflateBinding(getLayoutInflater(), R.layout.generic_remarks_layout, null, false, null)).root);
		
		progressBarMode = "progress_bar_only";
		pageTitle = getString(R.string.base_remark);
		var intent = getIntent();
		Bundle extras = intent == null ? null : intent.getExtras();
		// stationId is null when there are no extras, and "" when the extras lack the key.
		this.stationId = extras != null ? extras.getString("bundle_station_id", "") : null;

		binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
		var disposables = this.disposables;
		var observable = new TaskObservable(new ContentLoadTask(this, 3), 1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		var observer = new CallbackObserver(new Listener(this, 9), RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION);
		observable.subscribe(observer);
		disposables.add(observer);
	}
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		try {
			// Writes the id, which may be null, into the saved state.
			outState.putString("bundle_station_id", this.stationId);
		}
		catch (Exception e) {
			return;
		}
	}
	public static final int defaultValue = 0;
	public AbstractTextViewBinding binding;
	public String stationId;
}
