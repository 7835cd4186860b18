/*
 * Serves the radar animation screen as an Action, a Function and a Consumer at once, with an
 * integer kind choosing what each call does. accept pushes either a decoded frame or a time label
 * into the screen's binding. apply turns a frame URL into a drawable by loading it through Glide
 * with caching off and a two-second limit. run triggers one step of the screen's frame loading,
 * download or animation sequence.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class RadarAnimationCallback implements Action, Function<Object, MaybeSource<Drawable>>, Consumer<Object>
{
    /**
     * Selects the behaviour of accept and run; apply does not read it.
     */
    public final int kind;

    public final calleVo_app_RadarLightningAnimation animation;

    public RadarAnimationCallback(calleVo_app_RadarLightningAnimation animationActivity, int kind)
    {
        this.kind = kind;
        animation = animationActivity;
    }

    @Override
    public void accept(Object value)
    {
        // Kind 5 casts the value to Drawable for the radar image; every other kind casts it to
        // String for the overlay text, so a value of the wrong type throws ClassCastException.
        switch(kind)
        {
        case 5:
            Drawable drawableObj = (Drawable) value;
            animation.binding.radarImage.setImageDrawable(drawableObj);
            return;
        default:
            String dateTimeString = (String) value;
            animation.binding.overlayText.setText(dateTimeString);
        }
    }

    @Override
    public MaybeSource<Drawable> apply(Object value)
    {
        String frameUrl = (String) value;

        try
        {
            // Blocks the calling thread for up to two seconds; the request signature, together
            // with disabled disk and memory caching, makes each frame load fresh.
            return Maybe.just(
                animation.glideRequests.asDrawable().load(frameUrl).apply(
                    new RequestOptions().signature(animation.requestTag).
                        diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).priority(Priority.IMMEDIATE)
                ).submit().get(2L,
                    TimeUnit.SECONDS)
            );
        }
        catch(Exception e)
        {
            // A timeout, an interruption or a load failure yields an empty Maybe, so the frame
            // produces no value instead of an error.
            return Maybe.empty();
        }
    }

    @Override
    public void run()
    {
        switch(kind)
        {
        case 0:
            animation.loadFrame(0);
            break;
        case 1:
            animation.doPreDownloadProcess();
            break;
        case 2:
            animation.startAnimation();
            break;
        case 3:
            animation.frameLock.release(1);
            break;
        // Any kind outside 0 to 3, including 5, runs the post-download step.
        default:
            animation.doPostDownloadProcess();
            break;
        }
    }
}
