/*
 * A frame that inflates a layout holding an image view and a text view and switches between them.
 * A non-null image shows the image and hides the text, while a null image hides the image and
 * reveals the text. Constructors inflate and look up both children first, then, when an
 * AttributeSet is given, apply src, text and textSize from XML. setImageResource goes through
 * setImageDrawable, so all three setters share the same visibility switch.
 */
package hko.UIComponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import hko.CalleVo_v1_0.R;

public final class ImageTextView extends FrameLayout {
    public View rootView;
    public FitWidthImageView imageView;
    public AppCompatTextView textView;

    public ImageTextView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(context, attrs);
    }

    public ImageTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        applyAttributes(context, attrs);
    }

    public final void initViews() {
        // With attachToRoot true, inflate returns the parent, so rootView is this frame itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.image_text_view_layout, this, true);
        imageView = rootView.findViewById(R.id.img);
        textView = rootView.findViewById(R.id.txt);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        // Indexes 0, 1 and 2 below follow the order of this array: src, text, textSize.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.src, android.R.attr.text, android.R.attr.textSize });

        Drawable imageDrawable = typedArray.getDrawable(0);
        CharSequence text = typedArray.getText(1);
        // textSize is read as a dimension in pixels; a missing or zero value leaves the layout's size
        // in place.
        float textSize = typedArray.getDimension(2, 0);

        // Going through setImageDrawable also switches visibility to the image; without a src, the
        // layout's initial visibility stays.
        if (imageDrawable != null)
            setImageDrawable(imageDrawable);

        if (text != null)
            textView.setText(text);

        if (textSize > 0F)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // recycle returns the TypedArray to a shared pool, so it must not be read afterwards.
        typedArray.recycle();
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden child's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        } else {
            // A null bitmap leaves the previous image in imageView but hides it and shows the text
            // instead.
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setImageResource(int drawableId) {
        // ResourcesCompat.getDrawable is called with no theme; an unknown id throws
        // Resources.NotFoundException.
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), drawableId, null));
    }
}
