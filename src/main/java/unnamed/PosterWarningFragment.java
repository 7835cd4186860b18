/*
 * Reads a JSON string from the fragment arguments, or from saved state when the arguments hold
 * none. It maps the string with PosterWarningJsonParser on the io scheduler and delivers the
 * result to PosterWarningResultConsumer on the main thread. The string is kept in bundleJson so
 * onSaveInstanceState can store it under the same key it is read from.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hko.CalleVo_v1_0.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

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
		BaseBundle arguments = getArguments();
		if (arguments != null) {
			json = StringUtils3.nullToEmpty(arguments.getString("bundle_json", ""));
		}
		bundleJson = json;
		if (StringUtils3.isEmpty(json)) {
			// Arguments take priority, and saved state is read only when the argument string is
			// empty. If both are missing, bundleJson stays empty and nothing is loaded.
			bundleJson = savedInstanceState != null ? StringUtils3.nullToEmpty(savedInstanceState.getString("bundle_json", "")) : fallback;
		}
		if (StringUtils3.isNotEmpty(bundleJson)) {
			CompositeDisposable bag = this.onDestroyViewDisposable;
			// Processes the JSON in the background and delivers the result to the fragment on the main thread
			Single<String> source = Single.just(bundleJson).subscribeOn(Schedulers.io());
			Single<Object> mapped = source.map(new PosterWarningJsonParser()).observeOn(AndroidSchedulers.mainThread());
			// Functions.ON_ERROR_MISSING passes any error to RxJava's global plugin error handler
			// instead of to this fragment.
			Disposable observer = mapped.subscribe(new PosterWarningResultConsumer(this), Functions.ON_ERROR_MISSING);
			bag.add(observer);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int noId = ItemLayoutBinding.NO_ID;
		this.binding = AppPosterWarningLayoutBinding.inflate(inflater, container, false);
		return this.binding.root;
	}
}
