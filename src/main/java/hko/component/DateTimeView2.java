/*
 * Text view that shows a clock formatted with dateFormat, plus a content description formatted
 * with descriptionFormat. The time shown is the current time minus dateTimeDiff. scheduleUpdate
 * starts a once-per-second RxJava ticker, aligned to the next whole second, that calls updateText
 * on the main thread. refresh runs the ticker only while the window is visible and autoUpdate is
 * set. Visibility changes and detaching call refresh, and dispose stops the ticker.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import unnamed.LocalizedDateFormatter;

@RemoteViews.RemoteView
public class DateTimeView2 extends AppCompatTextView {

    public static final int defaultFlags = 0;

    private static final long MILLI_SECOND = 1000;

    /**
     * Holds at most one ticker subscription, because scheduleUpdate clears it before adding a new
     * one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public long dateTimeDiff = 0;

    public String dateFormat = "HH:mm";

    public String descriptionFormat = dateFormat;

    public boolean windowVisible;

    public boolean autoUpdate;

    public final LocalizedDateFormatter dateFormatter;


    public DateTimeView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The component provides no date formatter, so the view builds its own.
        dateFormatter = new LocalizedDateFormatter(context.getApplicationContext());
    }

    public final synchronized void scheduleUpdate(final boolean schedule) {
        try {
            // Clearing first disposes any running ticker, so repeated calls never stack, and false
            // simply stops it.
            disposables.clear();
            if (schedule) {
                final Calendar c = Calendar.getInstance(LocalizedDateFormatter.hongKongZone);
                c.setTimeInMillis(System.currentTimeMillis() - dateTimeDiff);
                final int millis = c.get(Calendar.MILLISECOND);
                // The first tick waits until the next whole second of the adjusted time. At 250 ms
                // past a second the delay is 750 ms, and ticks then follow every 1000 ms.
                final long initialDelay = MILLI_SECOND - millis;
                // Ticks are timed on the io scheduler but delivered on the main thread, since
                // updateText touches the view.
                final Observable<Long> stream = Observable //
                    .interval(initialDelay, MILLI_SECOND, TimeUnit.MILLISECONDS, Schedulers.io()) //
                    .subscribeOn(Schedulers.io()) //
                    .observeOn(AndroidSchedulers.mainThread());
                final LambdaObserver<Long> observer = new LambdaObserver<>(tick -> updateText(),
                    Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());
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
                final String s = StringUtils.trimToEmpty(dateFormatter.format(d, dateFormat));
                // Text is set only when the trimmed value differs, so identical ticks leave the
                // view untouched.
                if (!s.contentEquals(StringUtils.trimToEmpty(getText() == null ? null : String.valueOf(getText())))) {
                    setText(s);
                }

                // update description
                final String des = (dateFormatter.format(d, descriptionFormat) + "\n").trim();
                if (!des.contentEquals(StringUtils.trimToEmpty(getContentDescription() == null ? null : String
                    .valueOf(getContentDescription())))) {
                    setContentDescription(des);
                }
            }
        } catch (final Exception e) {
            // ignored
        }
    }

    /**
     * Stops the ticker (the view's owner is done with it).
     */
    public final void dispose() {
        scheduleUpdate(false);
    }

    public final synchronized void refresh() {
        scheduleUpdate(windowVisible && autoUpdate);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marking the window hidden makes refresh stop the ticker once the view is detached.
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
        // Only this exact pattern gets a different description pattern, using MMM; any other
        // pattern serves both.
        descriptionFormat = "dd [M] yyyy ([EEE])".equals(dateFormat) ? "dd [MMM] yyyy ([EEE])" : dateFormat;
    }

    public void setDateTimeDiff(final long dateTimeDiff) {
        this.dateTimeDiff = dateTimeDiff;
    }

    public interface EntryPoint {
    }
}
