/*
 * Disposes the subscriptions held by the host fragment's two date-time views. Does nothing when
 * the fragment has no binding.
 */
package unnamed;

import hko.component.DateTimeView2;

import java.util.Objects;

public final class DateTimeRefreshTask extends Preconditions2 {
    public final LocalWeatherFragment2 hostFragment;

    public DateTimeRefreshTask(LocalWeatherFragment2 localWeatherFragment2) {
        this.hostFragment = localWeatherFragment2;
    }

    @Override
    public void refreshDateTimes() {
        try {
            LocalWeatherBinding binding = this.hostFragment.binding;
            if (binding != null) {
                DateTimeView2 dateTimeView2 = binding.firstDateTimeView;
                Objects.requireNonNull(dateTimeView2);
                // Each view is guarded on its own, so a failure while disposing the first still
                // lets the second be disposed.
                try {
                    if (!dateTimeView2.disposables.disposed) {
                        dateTimeView2.disposables.dispose();
                    }
                } catch (Exception ignored) {
                }
                // Reads the binding from the fragment again; if it has gone by now, the outer
                // catch absorbs the error.
                DateTimeView2 dateTimeView22 = this.hostFragment.binding.secondDateTimeView;
                Objects.requireNonNull(dateTimeView22);
                try {
                    if (!dateTimeView22.disposables.disposed) {
                        dateTimeView22.disposables.dispose();
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
    }
}
