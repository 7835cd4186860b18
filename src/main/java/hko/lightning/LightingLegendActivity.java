package hko.lightning;

import android.os.Bundle;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;

import unnamed.AndroidSchedulers;
import unnamed.AsyncStream;
import unnamed.CallbackObserver;
import unnamed.DelegatingActivityBase2;
import unnamed.Listener;
import unnamed.Observable2;
import unnamed.RxFunctions;
import unnamed.Schedulers;
import unnamed.TaskDispatcher2;

/**
 * Screen showing the lightning legend; its notes text is loaded on an I/O thread and delivered on
 * the main thread.
 */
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
        customTitle = strings.get("lighting_legend_");
        notesText = findViewById(R.id.lighting_legend_notes);
        // Loading runs on the I/O scheduler and results arrive on the main thread, so the listener
        // can touch notesText directly.
        AsyncStream stream = new Observable2(new TaskDispatcher2(this, 5), 1)
                .subscribeOn(Schedulers.io)
                .observeOn(AndroidSchedulers.mainThread());
        CallbackObserver observer = new CallbackObserver(
                new Listener(this, 25),
                RxFunctions.ERROR_CONSUMER,
                RxFunctions.EMPTY_ACTION
        );
        stream.subscribe(observer);
        // The observer is kept in disposables so the subscription can be disposed with the
        // activity's other subscriptions.
        disposables.add(observer);
    }
}
