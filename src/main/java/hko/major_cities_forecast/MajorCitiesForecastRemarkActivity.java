/*
 * Shows the major cities forecast notes in a text view with tappable links.
 * SimpleContents.loadText is called on the IO scheduler with downloadData, the notes JSON link and
 * the file name "major_cities_forecast_notes.json". The text it returns is set on the main thread.
 */
package hko.major_cities_forecast;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

import hko.callevo.common.json.SimpleContents;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.DelegatingActivityBase2;

public final class MajorCitiesForecastRemarkActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public MajorCitiesForecastRemarkActivity()
    {
        super(21);
    }

    @Override public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.maps_notes_activity);
        pageName = localResReader.getResString("mainApp_mainMenu_major_cities_forecast_");
        AppCompatTextView textView = findViewById(R.id.txt_content);
        // LinkMovementMethod makes link spans in the loaded text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Observable<CharSequence> stream = Observable.fromCallable(() -> SimpleContents.loadText(this, downloadData,
                        getString(R.string.major_cities_forecast_maps_notes_json_link), "major_cities_forecast_notes.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Errors go to Functions.ERROR_CONSUMER, so a failed load leaves the text view unchanged.
        Disposable subscription = stream.subscribe(
                textView::setText,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
        );
        // The subscription joins onCreateDisposable, as it does in the other screens here.
        onCreateDisposable.add(subscription);
    }
}
