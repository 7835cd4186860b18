package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link in a text that opens its address, drawn in the colour resource.
 */
public class LinkSpan extends URLSpan {
    public final int colorRes;
    public final Context context;

    public LinkSpan(int colorRes, Context context, String url) {
        super(url);
        this.colorRes = colorRes;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(context.getColor(colorRes));
    }
}
