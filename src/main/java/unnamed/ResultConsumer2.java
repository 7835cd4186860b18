/*
 * Consumer bound to a WeatherMapFragment2 whose action depends on kind. Kind 0 posts a received
 * Integer to the fragment's valueSink. Every other kind shares a received Uri as an image through
 * an ACTION_SEND intent started from the fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class ResultConsumer2 implements Consumer3 {

    public final int kind;
    public final WeatherMapFragment2 owner;

    public ResultConsumer2(final WeatherMapFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0:
                final Integer n = (Integer) o;
                final LocationSubject subject = WeatherMapFragment2.lastLocationSubject;
                final ValueSink valueSink = this.owner.valueSink;
                // A null sink means the value is dropped without error.
                if (valueSink != null) {
                    valueSink.post(n);
                }
                break;
            default:
                final Uri u = (Uri) o;
                final LocationSubject lastSubject = WeatherMapFragment2.lastLocationSubject;
                this.owner.getClass();
                // A null Uri does nothing. Any exception while building or starting the intent,
                // such as no app handling the send action, is swallowed.
                if (u != null) try {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    ((Intent) intent).putExtra("android.intent.extra.STREAM", u);
                    ((Intent) intent).addFlags(1);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the shared Uri; the result returns to the fragment with request
                    // code 1.
                    this.owner.startActivityForResult((Intent) intent, 1);
                } catch (Exception ex) {
                }
                break;
        }
    }
}
