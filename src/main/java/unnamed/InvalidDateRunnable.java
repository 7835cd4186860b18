/*
 * Shows an error on the picker's field, formatted from the given time, then calls the picker's a
 * method.
 */
package unnamed;

public final class InvalidDateRunnable implements Runnable {
    public final com.google.android.material.datepicker.g picker;
    public final long timeMillis;

    public InvalidDateRunnable(com.google.android.material.datepicker.g picker, long timeMillis) {
        this.picker = picker;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        String str = DateTextFormatter.formatDate(this.timeMillis);
        com.google.android.material.datepicker.g picker = this.picker;
        // Non-breaking spaces keep the formatted date together
        picker.e.setError(String.format(picker.i, str.replace(' ', '\u00a0')));
        picker.a();
    }
}
