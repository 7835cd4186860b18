package hko._weather_chart;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import common.StorageHelper;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;
import hko.vo.Path;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase;
import unnamed.StringUtils3;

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
		contentText.setMovementMethod(LinkMovementMethod.getInstance());
		onCreateDisposable.add(Single.fromCallable(() -> {
					try {
						String link = getString(R.string.weather_chart_maps_notes_json_link);
						Path notesFile = StorageHelper.getInternalPath(this, "maps", "weather_chart_notes.json");
						String content = downloadData.downloadText(link);
						// The stored copy is used when nothing was loaded, otherwise the new content is stored.
						if (StringUtils3.isBlank(StringUtils3.nullToEmpty(content))) {
							content = notesFile.loadJson();
						} else {
							notesFile.write(notesFile.getFile(), content);
						}
						SimpleContents contents = SimpleContents.create(content);
						if (contents != null) {
							return (CharSequence) contents.getText();
						}
					} catch (Exception ignored) {
					}
					return (CharSequence) new SpannableString("");
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(contentText::setText, Functions.ERROR_CONSUMER));
	}
}
