package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.CallbackObserver;
import unnamed.DefaultHolder;
import unnamed.DisposableBag;
import unnamed.EntryPointLookup;
import unnamed.EventStream;
import unnamed.Listener;
import unnamed.LocalizedDateFormatter;
import unnamed.RxFunctions;
import unnamed.StringUtils;
import unnamed.UiSchedulers;

@RemoteViews.RemoteView
public class DateTimeView2 extends AppCompatTextView {

    public static final int defaultFlags = 0;

    private static final long MILLI_SECOND = 1000;

    public final DisposableBag disposables = new DisposableBag();

    /**
     * This offset is subtracted from the current time, so the displayed time is now minus
     * dateTimeDiff.
     */
    public long dateTimeDiff = 0;

    public String dateFormat = "HH:mm";

    public String descriptionFormat = dateFormat;

    public boolean windowVisible;

    public boolean autoUpdate;

    public final LocalizedDateFormatter dateFormatter;


    public DateTimeView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final EntryPoint e = (EntryPoint) EntryPointLookup.get(context.getApplicationContext(), EntryPoint.class);
        dateFormatter = (LocalizedDateFormatter) ((AppComponent) e).dateFormatterProvider.get();
    }

    /**
     * Clearing first stops any earlier ticker, so at most one runs at a time.
     */
    public final synchronized void scheduleUpdate(final boolean schedule) {
        try {
            disposables.clear();
            if (schedule) {
                final Calendar c = Calendar.getInstance(LocalizedDateFormatter.hongKongZone);
                c.setTimeInMillis(System.currentTimeMillis() - dateTimeDiff);
                final int millis = c.get(Calendar.MILLISECOND);
                // The first tick is aligned to the next whole second. If the clock is at 250 ms
                // past the second, the delay is 750 ms.
                final long initialDelay = MILLI_SECOND - millis;
                final EventStream stream = EventStream //
                    .interval(initialDelay, MILLI_SECOND, TimeUnit.MILLISECONDS, DefaultHolder.ioScheduler) //
                    .subscribeOn(DefaultHolder.ioScheduler) //
                    .observeOn(UiSchedulers.mainThread());
                final CallbackObserver observer = new CallbackObserver(new Listener(this, 14),
                    RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION);
                stream.subscribe(observer);
                disposables.add(observer);
            }
        } catch (final Exception e) {
            // ignored
        }
    }

    public final synchronized void updateText() {
        try {
            if (dateFormatter != null) {
                // update content
                final Date d = new Date(System.currentTimeMillis() - dateTimeDiff);
                final String s = StringUtils.trimToEmpty(dateFormatter.formatWithTokens(d, dateFormat));
                // setText is skipped when the trimmed text is unchanged, to avoid a redraw every
                // second.
                if (!s.contentEquals(StringUtils.trimToEmpty(getText() == null ? null : String.valueOf(getText())))) {
                    setText(s);
                }

                // update description
                final String des = (dateFormatter.formatWithTokens(d, descriptionFormat) + "\n").trim();
                if (!des.contentEquals(StringUtils.trimToEmpty(getContentDescription() == null ? null : String
                    .valueOf(getContentDescription())))) {
                    setContentDescription(des);
                }
            }
        } catch (final Exception e) {
            // ignored
        }
    }

    public final synchronized void refresh() {
        // Ticking runs only while the window is visible and auto update is on, otherwise any
        // ticker is stopped.
        scheduleUpdate(windowVisible && autoUpdate);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        windowVisible = false;
        refresh();
    }

    @Override
    public final void onWindowVisibilityChanged(final int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = (visibility == VISIBLE);
        refresh();
    }

    public void setDateFormat(final String dateFormat) {
        this.dateFormat = dateFormat;
        // The long month token is used only for speech, to replace the short month form in that
        // one pattern.
        descriptionFormat = "dd [M] yyyy ([EEE])".equals(dateFormat) ? "dd [MMM] yyyy ([EEE])" : dateFormat;
    }

    public void setDateTimeDiff(final long dateTimeDiff) {
        this.dateTimeDiff = dateTimeDiff;
    }

    public interface EntryPoint {
    }
}
