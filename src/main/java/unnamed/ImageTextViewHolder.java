package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base view holder pairing one image view with one text view; the superclass always receives 0 as
 * its last argument.
 */
public abstract class ImageTextViewHolder extends ViewDataBinding {
    public static final int DEFAULT_ID;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    static {
        DEFAULT_ID = 0;
    }

    public ImageTextViewHolder(DataBindingComponent component, View rootView, AppCompatImageView imageView, AppCompatTextView textView) {
        super(component, rootView, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
