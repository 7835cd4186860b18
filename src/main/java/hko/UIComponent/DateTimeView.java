package hko.UIComponent;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.RemoteViews;

import common.MyLog;
import common.TimeHelper;

import java.util.Date;
import java.util.Locale;

/**
 * The Class DateTimeView which is a subclass of {@link Chronometer}. Instead of elapsed time it
 * shows the current date and time, shifted by a stored difference, in a configurable format and
 * refreshes it every second while visible and started.
 */
@RemoteViews.RemoteView
public class DateTimeView extends Chronometer {
    /**
     * Milliseconds subtracted from the system clock before display; positive when the device clock
     * is ahead of the reference time.
     */
    public Long dateDifference = 0L;
    public String dateFormat = "HH:mm";

    /**
     * running records whether the tick loop is active; it should follow visible && started via
     * updateTicking.
     */
    public boolean running;
    public boolean visible;
    public boolean started;
    public OnChronometerTickListener tickListener;

    /**
     * Instantiates a new date time view.
     *
     * @param context the context
     */
    public DateTimeView(Context context) {
        this(context, null, 0);
    }

    /**
     * Instantiates a new date time view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public DateTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new date time view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public DateTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The result is discarded; this call has no effect.
        Locale.getDefault();
        // Shows the time at construction so the view is not blank before the first tick.
        this.displayTime(System.currentTimeMillis());
    }

    /**
     * Method to set {@code Locale}.
     *
     * @param locale the new locale
     */
    public void setLocale(Locale locale) {

    }

    /**
     * Handler that ticks every 1000ms.
     */
    public Handler tickHandler = new Handler() {
        /**
         * Handle message.
         *
         * @param m the m
         */
        @Override
        public void handleMessage(Message m) {
            // Each tick reschedules itself one second later with message code 2 until running
            // becomes false.
            if (running) {
                DateTimeView.this.displayTime(System.currentTimeMillis());
                DateTimeView.this.notifyTick();
                sendMessageDelayed(Message.obtain(this, 2), 1000);
            }
        }
    };

    /**
     * Display current time from the input {@code time}.
     *
     * @param time the time
     */
    public final synchronized void displayTime(long time) {
        if (this.dateFormat == null) {
            MyLog.d("MY_OB_DEBUG", "mFormat is null.");
        }

        String mDateTime = TimeHelper.getFormatDate(this.getContext(), new Date(time - this.dateDifference), this.dateFormat);
        this.setText(mDateTime);
    }

    /**
     * Updates ticking.
     */
    public final void updateTicking() {
        // Acts only on a change of state, so repeated calls never queue a second tick loop.
        boolean running = this.visible && this.started;
        if (running != this.running) {
            if (running) {
                this.displayTime(System.currentTimeMillis());
                this.notifyTick();
                this.tickHandler.sendMessageDelayed(Message.obtain(this.tickHandler, 2), 1000);
            } else {
                // Removing code 2 stops the loop because each tick reschedules only that message.
                this.tickHandler.removeMessages(2);
            }
            this.running = running;
        }
    }

    /**
     * Stores the difference between the current time and the given time.
     *
     * @param currentDateTime the reference time in milliseconds
     */
    public void calDateTimeDiff(Long currentDateTime) {
        // E.g. device time 10,000 ms and reference 7,000 ms store 3,000, so later displays lag the
        // device clock by 3 s.
        this.dateDifference = System.currentTimeMillis() - currentDateTime;
    }

    /**
     * Gets the date diference.
     *
     * @return the date diference
     */
    public Long getDateDifferent() {
        return this.dateDifference;
    }

    /**
     * Gets the date format.
     *
     * @return the date format
     */
    public String getDateFormat() {
        return this.dateFormat;
    }

    /**
     * On detached from window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.visible = false;
        this.updateTicking();
    }

    /**
     * On window visibility changed.
     *
     * @param visibility the new visibility of the window
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any window visibility other than VISIBLE stops ticking.
        this.visible = visibility == VISIBLE;
        this.updateTicking();
    }

    /**
     * Sets the date format.
     * <p>
     * See {@link java.text.SimpleDateFormat#format(Date)} for more information.
     *
     * @param format the date pattern
     */
    public void setDateFormat(String format) {
        this.dateFormat = format;
        // Listeners are notified before the text is redrawn in the new format.
        this.notifyTick();
        this.displayTime(System.currentTimeMillis());
    }

    /**
     * Sets whether the view is started.
     */
    @Override
    public void setStarted(boolean started) {
        this.started = started;
        this.updateTicking();
    }

    /**
     * Starts ticking.
     */
    @Override
    public void start() {
        this.started = true;
        this.updateTicking();
    }

    /**
     * Stops ticking.
     */
    @Override
    public void stop() {
        this.started = false;
        this.updateTicking();
    }

    public void notifyTick() {
        if (this.tickListener != null) {
            this.tickListener.onChronometerTick(this);
        }
    }
}
