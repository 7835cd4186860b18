package hko.major_cities_forecast;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AsyncStream;
import unnamed.BaseContentBinding;
import unnamed.CallbackObserver;
import unnamed.ContentLoadTask;
import unnamed.DataBindingInflater;
import unnamed.DelegatingActivityBase2;
import unnamed.Observable3;
import unnamed.RxFunctions;
import io.reactivex.schedulers.Schedulers;
import unnamed.SpannableTextConsumer;

/**
 * Notes page for the major cities forecast: content is loaded on I/O and rendered as spannable
 * text on the main thread.
 */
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
        BaseContentBinding inflate = (BaseContentBinding) DataBindingInflater.inflate(getLayoutInflater(),
                R.layout.maps_notes_activity, null, false);
        setContentView(inflate.root);
        customTitle = strings.get("mainApp_mainMenu_major_cities_forecast_");
        AppCompatTextView textView = inflate.contentText;
        // LinkMovementMethod makes links in the loaded spannable text clickable; without it, link
        // spans would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        AsyncStream stream = new Observable3(new ContentLoadTask(this, 13), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new SpannableTextConsumer(textView, 1),
                RxFunctions.ERROR_CONSUMER,
                RxFunctions.EMPTY_ACTION
        );
        stream.subscribe(observer);
        disposables.add(observer);
    }
}
