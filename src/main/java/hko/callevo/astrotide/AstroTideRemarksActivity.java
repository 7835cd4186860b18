/*
 * Shows the tide remarks for the station id passed as "bundle_station_id". loadRemarks runs on the
 * IO scheduler, finds the station's remarks, and replaces each plain URLSpan with a CustomURLSpan.
 * The main thread then sets a title pluralised by item count, along with the text.
 */
package hko.callevo.astrotide;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.core.util.Pair;

import hko.CalleVo_v1_0.R;
import hko.callevo.astrotide.data.TideRemarks;
import hko.callevo.common.activity.CustomURLSpan;
import hko.callevo.common.json.SimpleContents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.BaseActivity;

public class AstroTideRemarksActivity extends BaseActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generic_remarks_layout);
		textView = findViewById(R.id.txt_content);

		refreshButtonMode = REFRESH_BUTTON_PROGRESS_BAR_ONLY;
		pageName = getString(R.string.base_remark);
		var intent = getIntent();
		Bundle extras = intent == null ? null : intent.getExtras();
		// No extras gives a null station id, while extras without the key give "".
		this.stationId = extras != null ? extras.getString("bundle_station_id", "") : null;

		textView.setMovementMethod(LinkMovementMethod.getInstance());
		var observable = Observable.fromCallable(this::loadRemarks)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		onCreateDisposable.add(observable.subscribe(result -> {
			setAppTitle(getResources().getQuantityString(R.plurals.base_remark, result.second));
			textView.setText(result.first);
		}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
	}

	/**
	 * The station's remarks (the general ones when the station has none), with plain links swapped
	 * for in-app deep link spans, and the number of items.
	 */
	public final Pair<CharSequence, Integer> loadRemarks() {
		TideRemarks remarks = TideRemarks.download(this, downloadData);
		if (remarks != null) {
			SimpleContents contents = remarks.find(this.stationId);
			SpannableStringBuilder text = contents.getText();
			// Works on a copy, so swapping spans does not alter the builder that getText returned.
			SpannableStringBuilder sb = text == null ? new SpannableStringBuilder() : new SpannableStringBuilder(text);
			for (URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
				// Range and flags are read before removeSpan, because a removed span no longer
				// reports its position; the replacement reuses all three.
				int start = sb.getSpanStart(span);
				int end = sb.getSpanEnd(span);
				int flags = sb.getSpanFlags(span);
				String link = span.getURL();
				sb.removeSpan(span);
				sb.setSpan(new CustomURLSpan(this, link), start, end, flags);
			}
			// The count is the number of remark items from contents, not the number of links.
			return new Pair<CharSequence, Integer>(sb, contents.size());
		}
		return new Pair<CharSequence, Integer>(new SpannableString(""), 0);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		try {
			// Uses the same key that onCreate reads from the intent.
			outState.putString("bundle_station_id", this.stationId);
		}
		catch (Exception e) {
			return;
		}
	}
	public static final int defaultValue = 0;
	public TextView textView;
	/**
	 * Station whose remarks are shown; null when the launching intent had no extras.
	 */
	public String stationId;
}
