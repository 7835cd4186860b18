/*
 * Handles messages on the thread's looper. A message whose what is 1 asks the helper's b for a
 * result code; for codes 1, 2, 3 or 9 it passes an activity PendingIntent, built from the helper's
 * a, to f. Any other message is dropped.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityErrorHandler extends LooperHandler {
    public final gl1 apiAvailability;
    public final Context context;

    public AvailabilityErrorHandler(gl1 availabilityHelper, Context context) {
        // Falls back to the main looper when the constructing thread has no looper, since a
        // Handler must be bound to one.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.apiAvailability = availabilityHelper;
        // Keeps the application context rather than the passed one, so the handler does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int resultCode;
        AtomicBoolean atomicBoolean;
        if (message.what != 1) {
            resultCode = message.what;
            new StringBuilder(String.valueOf(resultCode).length() + 39);
            return;
        }

        resultCode = hl1.a_2;
        gl1 availabilityHelper = this.apiAvailability;
        Context context = this.context;
        resultCode = availabilityHelper.b(context, resultCode);
        atomicBoolean = com.google.android.gms.common.a.a;
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 9) {
            Intent errorResolutionIntent = availabilityHelper.a(resultCode, context, "n");
            PendingIntent pendingIntent = null;
            if (errorResolutionIntent != null) {
                // The PendingIntent stays null when a returns no intent; f is still called with
                // that null.
                pendingIntent = PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592);
            }

            availabilityHelper.f(context, resultCode, pendingIntent);
        }
    }
}
