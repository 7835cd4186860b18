/*
 * Reads the lightning legend notes for the current language on the IO scheduler and shows them in
 * a text view on the main thread. The subscription is added to the base activity's
 * onCreateDisposable, as the other screens here do.
 */
package hko.lightning;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import common.ResourceHelper;
import unnamed.DelegatingActivityBase2;
import unnamed.StringUtils3;

public final class LightingLegendActivity extends DelegatingActivityBase2
{
    public static final int DEFAULT_VALUE;
    public TextView notesText;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public LightingLegendActivity()
    {
        super(17);
    }

    @Override public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.mainapplightinglegend);
        pageName = localResReader.getResString("lighting_legend_");
        notesText = findViewById(R.id.lighting_legend_notes);
        Observable<String> stream = Observable.fromCallable(() -> {
                    String legendText = null;
                    try {
                        // The asset path is built from the stored language. For a language value
                        // "xx", the path is "text/lightning/legend_notes_xx.txt". Any exception
                        // while reading leaves legendText null, so trimToEmpty receives null
                        // instead of the error reaching the subscriber.
                        legendText = ResourceHelper.GetAllText(this, "text/lightning/legend_notes_" + preferenceControl.getLanguage() + ".txt");
                    } catch (Exception e) {}
                    return StringUtils3.trimToEmpty(legendText);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable subscription = stream.subscribe(
                text -> {
                    // findViewById returns null when the layout lacks the id, so this check skips
                    // setText in that case.
                    if (notesText != null) {
                        notesText.setText(text);
                    }
                },
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_ACTION
        );
        // The subscription is kept in onCreateDisposable so the subscription can be disposed with the
        // activity's other subscriptions.
        onCreateDisposable.add(subscription);
    }
}
