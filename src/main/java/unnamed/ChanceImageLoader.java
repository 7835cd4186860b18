/*
 * Loads one of three outlook chart images from local files when subscribed, and sets a decoded
 * bitmap on the matching image view of the outlook fragment when accepting a result. The kind
 * fixed at construction picks the branch in each role, and the two roles number their branches
 * differently. As a source, 0 reads the tmax chart, 2 the tmin chart and any other value the mslp
 * chart. As a consumer, 1 sets maxTempImage, 3 sets minTempImage and any other value sets
 * mslpImage, so kind 0 used as a consumer goes to mslpImage.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ChanceImageLoader implements ObservableOnSubscribe, Consumer3
{
    public final int kind;
    public final ExtendedOutlookFragment3 target;

    public ChanceImageLoader(ExtendedOutlookFragment3 fragment, int kind)
    {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public void subscribe(Emitter emitter)
    {
        switch (this.kind)
        {
            case 0:
                subscribe0(this.target, emitter);
            break;
            case 2:
                subscribe1(this.target, emitter);
            break;
            default:
                subscribe2(this.target, emitter);
        }
    }

    @Override
    public void accept(Object result)
    {
        switch (this.kind)
        {
            case 1:
                accept0(result, this.target);
            break;
            case 3:
                accept1(result, this.target);
            break;
            default:
                accept2(result, this.target);
        }
    }

    /**
     * Decodes in RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4: a 1000 by 800
     * chart takes about 1.6 MB rather than 3.2 MB. A missing file, a decode exception or a null
     * bitmap emits no item.
     */
    private static void subscribe0(final ExtendedOutlookFragment3 fragment, final Emitter emitter)
    {
        try
        {
            FileHandle file = AppHelpers.getOutlookFile(fragment.activity, "chance_tmax.png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = file.decodeBitmap(options);
            if (bitmap != null)
            {
                emitter.onNext(bitmap);
            }
        }
        catch (Exception ignored)
        {
        }

        // Outside the try, so subscribers get onComplete whether or not a bitmap was emitted, and
        // a failed load ends the stream instead of leaving it open.
        emitter.onComplete();
    }

    /**
     * Same decode and completion rules as subscribe0, reading the tmin file.
     */
    private static void subscribe1(final ExtendedOutlookFragment3 fragment, final Emitter emitter)
    {
        try
        {
            FileHandle file = AppHelpers.getOutlookFile(fragment.activity, "chance_tmin.png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = file.decodeBitmap(options);
            if (bitmap != null)
            {
                emitter.onNext(bitmap);
            }
        }
        catch (Exception ignored)
        {
        }

        emitter.onComplete();
    }

    /**
     * Same decode and completion rules as subscribe0, reading the mslp file; it serves every kind
     * other than 0 and 2.
     */
    private static void subscribe2(final ExtendedOutlookFragment3 fragment, final Emitter emitter)
    {
        try
        {
            FileHandle file = AppHelpers.getOutlookFile(fragment.activity, "chance_mslp.png");
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = file.decodeBitmap(options);
            if (bitmap != null)
            {
                emitter.onNext(bitmap);
            }
        }
        catch (Exception ignored)
        {
        }

        emitter.onComplete();
    }

    private static void accept0(Object object, final ExtendedOutlookFragment3 result)
    {
        // The cast expects a Bitmap, the type the subscribe branches emit; any other object would
        // throw ClassCastException here.
        result.maxTempImage.setImageBitmap((Bitmap)object);
    }

    private static void accept1(Object object, final ExtendedOutlookFragment3 result)
    {
        result.minTempImage.setImageBitmap((Bitmap)object);
    }

    private static void accept2(Object object, final ExtendedOutlookFragment3 result)
    {
        result.mslpImage.setImageBitmap((Bitmap)object);
    }
}
