package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base view holder pairing one image view with one text view; the superclass always receives 0 as
 * its first argument.
 */
public abstract class ImageTextViewHolder extends kx4 {
    public static final int DEFAULT_ID;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    static {
        DEFAULT_ID = 0;
    }

    public ImageTextViewHolder(ce0 component, View rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        super(0, rootView, component);
        this.imageView = imageView;
        this.textView = textView;
    }
}
