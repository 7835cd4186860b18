/*
 * Shows the weather chart notes in a text view with tappable links. The text is loaded off the
 * main thread through SimpleContents.loadText and set on the main thread.
 */
package hko._weather_chart;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase;

/**
 * Notes of the weather charts: rich text from the notes link, cached for when the download fails.
 */
public final class WeatherChartNotePage extends DelegatingActivityBase {
	public AppCompatTextView contentText;

	public WeatherChartNotePage() {
		super(11);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_notes_activity);
		pageName = localResReader.getResString("notes_");
		contentText = findViewById(R.id.txt_content);
		// LinkMovementMethod makes the links in the loaded rich text respond to taps.
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
		// The load is added to onCreateDisposable so it can be disposed with the page's other
		// subscriptions. Errors go to Functions.ERROR_CONSUMER, which hands them to RxJavaPlugins.
		onCreateDisposable.add(Single.fromCallable(() -> SimpleContents.loadText(this, downloadData,
						getString(R.string.weather_chart_maps_notes_json_link), "weather_chart_notes.json"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(contentText::setText, Functions.ERROR_CONSUMER));
	}
}
