/*
 * Shows a time string, shifted back by an offset, and refreshes it from a timer stream. The
 * constructor gets a TimeHelper from the service locator. subscribe links a TimerFlowable, driven
 * by this view's Ticker, to a ViewUpdater for this view and passes the observer to the hosting
 * activity's disposables. The visibility and attachment flags decide whether the ticker runs.
 * setDateFormat and updateText build both the visible text and the accessibility description from
 * the two format fields.
 */
package hko.component.compat;

import core.ServiceComponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import locator.ServiceLocator;

import gk.e_2;

import ticker.Ticker;

import hko.callevo.CalleVoFragmentActivity;

import j$.util.Objects;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import functions.RxFunctions;

import observers.CallbackObserver;

import qj.Flow;
import qj.l_2;

import rj.a_2;

import updaters.ViewUpdater;

import common.TimeHelper;

import flowables.TimerFlowable;

public abstract class DateTimeView extends AppCompatTextView {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public interface AppComponent {
    }

    public TimeHelper timeHelper;
    public final AtomicReference disposable = new AtomicReference<>();
    public final Ticker ticker = Ticker.create(1);
    public long timeOffset = 0;
    /**
     * This is the pattern for the visible text. timeFormat below is the pattern for the content
     * description, and the two differ only in the special case in setDateFormat.
     */
    public String dateFormat = "HH:mm";
    public String timeFormat = "HH:mm";

    public WeakReference disposableRef;
    public boolean attached;
    public boolean enabled;
    public boolean visible;

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        AppComponent component = (AppComponent) ServiceLocator.get(AppComponent.class, context.getApplicationContext());
        timeHelper = (TimeHelper) ((ServiceComponent) component).timeHelperProvider.get();
    }

    /**
     * If the injected TimeHelper is null, one is built from the view's context.
     */
    private TimeHelper getTimeHelper() {
        Context context = getContext();
        if (timeHelper == null) {
            timeHelper = new TimeHelper(context);
        }
        return timeHelper;
    }

    public final synchronized void subscribe(CalleVoFragmentActivity activity) {
        a_2 disposable;
        // The previous weak reference is cleared before the new container is remembered, so each
        // call points at the latest activity's disposables.
        if(disposableRef != null) {
            disposableRef.clear();
        }

        disposable = activity.disposables;
        disposableRef = new WeakReference<>(disposable);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        l_2 scheduler = e_2.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The timer is built on the shared ticker with a value of 100 milliseconds, so pausing the
        // ticker affects every stream made from it.
        Flow flow = new TimerFlowable(ticker, 100L, unit, scheduler, null, 0);
        CallbackObserver observer = new CallbackObserver(new ViewUpdater(this, 0), RxFunctions.errorHandler);
        flow.subscribe(observer);
        disposable.c(observer);
    }

    public final void updateTicker() {
        // The ticker runs only while both flags are true, and either one turning false pauses it.
        boolean enabled = visible && attached;
        ticker.setActive(enabled);
    }

    public void setDateFormat(String format) {
        String timeFormat;
        // For this one pattern, the description uses the [MMM] form while the visible text keeps
        // [M]. Any other pattern is used for both.
        if(Objects.equals("dd [M] yyyy ([EEE])", format)) {
            timeFormat = "dd [MMM] yyyy ([EEE])";
        } else {
            timeFormat = format;
        }
        this.dateFormat = format;
        this.timeFormat = timeFormat;
        // The text is redrawn at once with the current clock rather than waiting for the next
        // tick.
        updateText(System.currentTimeMillis());
    }

    public void setDateTimeDiff(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public final synchronized void updateText(long timestamp) {
        // The offset is subtracted. For example, a timestamp of 1,000,000 ms with an offset of
        // 60,000 ms formats the instant 940,000 ms.
        Date date = new Date(timestamp - timeOffset);
        setText(getTimeHelper().format(dateFormat, date));
        // The description is the same instant in the description pattern, followed by a trailing
        // newline.
        setContentDescription(String.format("%s\n", getTimeHelper().format(timeFormat, date)));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching clears visibility, so the ticker stops even if no visibility callback follows.
        visible = false;
        updateTicker();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        updateTicker();
    }
}
