/*
 * Supplies images for Html text. Each call returns an empty LevelListDrawable at once and, while
 * the activity is still reachable, starts a Glide load sized size by size whose HtmlImageTarget
 * fills that drawable later. When the activity is gone, the empty drawable is returned and no load
 * starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class HtmlImageGetter implements Html.ImageGetter
{
    /**
     * Held weakly, so a pending getter does not keep the activity reachable.
     */
    public WeakReference activityRef;
    public int size;
    public TextView textView;
    
    @Override
    public final Drawable getDrawable(final String s) {
        final LevelListDrawable levelListDrawable = new LevelListDrawable();
        final Activity activity = (Activity)this.activityRef.get();
        if (activity != null) {
        final Context applicationContext = activity.getApplicationContext();
        final ImageRequestBuilder request = com.bumptech.glide.a.b(applicationContext).c(applicationContext).c().load(s).apply(((ImageRequestOptions)((ImageRequestOptions)new ImageRequestOptions().withCacheStrategy(CacheStrategy.FOR_HTML_IMAGES)).withDefaultTransform()).withSize(this.size, this.size));
        request.intoTarget(new HtmlImageTarget(this, levelListDrawable), null, request, ForecastLoader.directExecutor);
        }
        return (Drawable)levelListDrawable;
    }
}
