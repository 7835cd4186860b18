/*
 * Shows a clock time, shifted back by a stored offset, that refreshes once a second only while the
 * view's window is visible and the view is enabled. The window callbacks update windowVisible and
 * call refreshTicking. refreshTicking pushes windowVisible && enabled into visibilitySubject.
 * startTicking must run first: it subscribes a consumer that starts or stops a one-second
 * TickConsumer loop whenever that value changes. Both the visibility subscription and each tick
 * loop are added to the parent's compositeDisposable.
 */
package hko.UIComponent.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import common.TimeFormatter;

import hko.CalleVo_v1_0.ObservatoryScope;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ll.d_2;

import tick.TickConsumer;

@RemoteViews.RemoteView
public class DateTimeView extends AppCompatTextView {

    /**
     * Held weakly, so the view does not keep the scope alive. If the scope is gone when visibility
     * turns on, no tick loop starts.
     */
    public WeakReference<ObservatoryScope> parentRef;

    public long timeDiff = 0;
    public String timeFormat = "HH:mm";
    public String descriptionFormat = "HH:mm";

    public static final int DEFAULT_FLAGS = 0x00000000;

    /**
     * Carries windowVisible && enabled from refreshTicking to the consumer set up in startTicking.
     */
    public final d_2<Boolean> visibilitySubject;
    /**
     * Holds the current tick loop so that the next visibility change can end it before a new one
     * starts.
     */
    public final AtomicReference<uk.b_2> pendingTask;

    public boolean windowVisible;
    /**
     * The last state the consumer acted on. Repeated equal values return early, so a second true
     * never starts a second loop.
     */
    public boolean running;
    public boolean enabled;

    public TimeFormatter timeHelper;

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Locale.getDefault();
        pendingTask = new AtomicReference<>();
        visibilitySubject = d_2.w(1);
        timeHelper = getTimeHelper();
    }

    public void setLocale(Locale locale) {
    }

    private TimeFormatter getTimeHelper() {
        Context context = this.getContext();
        if (timeHelper == null) {
            timeHelper = new TimeFormatter(context);
        }
        return timeHelper;
    }

    public final void startTicking(final ObservatoryScope parent) {
        this.parentRef = new WeakReference<>(parent);
        parent.compositeDisposable.b(visibilitySubject.h(100L, TimeUnit.MILLISECONDS, kl.a_2.b)
                .o(new wk.b_2() {
                    @Override
                    public final void accept(Object o) {
                        boolean visible = (Boolean) o;
                        // Any earlier loop is ended and cleared before a new one starts, so at
                        // most one is ever stored in pendingTask.
                        if (visible == running) return;

                        uk.b_2 t = pendingTask.get();
                        if (t != null) {
                            if (!t.g()) {
                                t.d();
                            }
                            pendingTask.set(null);
                        }

                        if (visible) {
                            Reference<ObservatoryScope> ref = parentRef;
                            ObservatoryScope p = (ref != null) ? ref.get() : null;
                            if (p != null) {
                                // refresh the text every second while visible
                                al.i_2 d = sk.c_2
                                        .k(1L, 1L, TimeUnit.SECONDS, kl.a_2.b)
                                        .m(tk.a_2.a())
                                        .o(new TickConsumer(DateTimeView.this));
                                pendingTask.set(d);
                                p.compositeDisposable.b(d);
                            }
                        }
                        // Set even when the parent was unreachable. A later true then returns
                        // early and starts no loop.
                        running = visible;
                    }
                }));
    }

    public final void refreshTicking() {
        visibilitySubject.e(windowVisible && enabled);
    }

    /**
     * Synchronized so that concurrent callers cannot interleave the text and content-description
     * updates. Example: time 1,000,000 with timeDiff 60,000 formats the instant 940,000, one
     * minute earlier.
     */
    public final synchronized void updateText(long time) {
        Date date = new Date(time - timeDiff);
        this.setText(getTimeHelper().format(timeFormat, date));
        this.setContentDescription(
                String.format("%s\n", getTimeHelper().format(descriptionFormat, date))
        );
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forces the stopped state on detach, even if no visibility callback arrives.
        windowVisible = false;
        refreshTicking();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = (visibility == View.VISIBLE);
        refreshTicking();
    }

    public void setDateFormat(String format) {
        this.timeFormat = format;
        // Only the exact pattern "dd [M] yyyy ([EEE])" gets a different spoken form, "dd [MMM]
        // yyyy ([EEE])". Every other format is used for both text and description.
        this.descriptionFormat = ("dd [M] yyyy ([EEE])".equals(format)) ? "dd [MMM] yyyy ([EEE])" : format;
        updateText(System.currentTimeMillis());
    }

    /**
     * Does not redraw; the new offset shows on the next updateText call.
     */
    public void setDateTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

}
