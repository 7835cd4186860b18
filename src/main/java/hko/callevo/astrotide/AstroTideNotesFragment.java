/*
 * Shows the tide notes as linked text inside a host CalleVoFragmentActivity. The download runs on
 * the IO scheduler, where links are swapped by replaceUrlSpans. The main thread then sets the
 * title, pluralised by note count, and the text.
 */
package hko.callevo.astrotide;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.common.fragment.DeepLinkTextFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class AstroTideNotesFragment extends DeepLinkTextFragment {
	public TextView textView;
	/**
	 * Holds the load for the current view. It is cleared in onDestroyView so a late result cannot
	 * reach a destroyed textView, and clear rather than dispose lets a recreated view subscribe
	 * again.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View root = layoutInflater.inflate(R.layout.generic_remarks_layout, container, false);
		textView = root.findViewById(R.id.txt_content);
		return root;
	}
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Needed for the link spans in the text to react to taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// Requires the host to be a CalleVoFragmentActivity; any other host throws
		// ClassCastException here.
		CalleVoFragmentActivity host = (CalleVoFragmentActivity) requireActivity();
		var observable = Observable.fromCallable(() -> {
				TideNotes contents = TideNotes.download(host, host.getDownloadData());
				// A null download gives empty text and a count of 0, which still updates the
				// title.
				if (contents != null) {
					return new Pair<CharSequence, Integer>(replaceUrlSpans(contents.getText()), contents.size());
				}
				return new Pair<CharSequence, Integer>(new SpannableString(""), 0);
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		disposables.add(observable.subscribe(result -> {
			// The count picks the plural form of the title under the current locale's rules.
			host.setAppTitle(getResources().getQuantityString(R.plurals.base_note2, result.second));
			textView.setText(result.first);
		}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
	}

	@Override
	public void onDestroyView() {
		disposables.clear();
		super.onDestroyView();
	}
}
