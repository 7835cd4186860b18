package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

public final class PosterWarningFragment extends HiltInjectedFragmentBase {

	public ItemLayoutBinding binding;
	public String bundleJson;

	public PosterWarningFragment() {
		super(2);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		try {
			if (bundleJson != null) {
				// Saved so a recreated fragment can rebuild the view when its arguments carry no
				// JSON.
				outState.putString("bundle_json", bundleJson);
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		String fallback = "";
		String json = "";
		BaseBundle arguments = this.mArguments;
		if (arguments != null) {
			json = StringUtils3.nullToEmpty(arguments.getString("bundle_json", ""));
		}
		bundleJson = json;
		// Arguments take priority; saved state is read only when they give nothing.
		if (StringUtils3.isEmpty(json)) {
			bundleJson = savedInstanceState != null ? StringUtils3.nullToEmpty(savedInstanceState.getString("bundle_json", "")) : fallback;
		}
		if (StringUtils3.isNotEmpty(bundleJson)) {
			DisposableBag bag = this.disposables;
			// Processes the JSON in the background and delivers the result to the fragment on the main thread
			ScheduledValue source = ReactiveValue.just(bundleJson).subscribeOn(WorkerSchedulers.io);
			ReactiveValue mapped = new MappedValue(source, new BitmapConfigs(24), 2).observeOn(MainThreadSchedulers.mainThread());
			CallbackObserver observer = new CallbackObserver(new Listener(this, 5), RxFunctions.errorConsumer, RxFunctions.emptyAction);
			mapped.subscribe(observer);
			// Adding the observer to the bag lets the fragment dispose it and drop late results.
			bag.add(observer);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int noId = ItemLayoutBinding.NO_ID;
		DataBinderMapperImpl mapper = DataBindingInflater.binderMapper;
		// Not attached to the container here; the fragment manager adds the returned root.
		this.binding = ((ItemLayoutBinding) DataBindingInflater.inflate(inflater, R.layout.app_poster_warning_layout, container, false));
		return this.binding.root;
	}
}
