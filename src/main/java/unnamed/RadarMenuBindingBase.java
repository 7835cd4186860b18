/*
 * Holds the radar menu's views as final fields, set once in the constructor, while the binding
 * component and root view go up to ViewDataBinding. Menu code then reaches each range's
 * background, item, scale and thumbnail by name without looking views up.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of the radar menu: for each of the four radar ranges a background, the clickable item
 * (its text block), the scale image and the thumbnail; then the scroll container.
 */
public abstract class RadarMenuBindingBase extends ViewDataBinding {
    /**
     * The 64 km range has two entries, First and Second, each with its own background, item, scale
     * and thumbnail; the 128 km and 256 km ranges have one each.
     */
    public final AppCompatImageView radar64FirstBg;
    public final LinearLayout radar64FirstItem;
    public final AppCompatImageView radar64FirstScale;
    public final AppCompatImageView radar64SecondBg;
    public final LinearLayout radar64SecondItem;
    public final AppCompatImageView radar64SecondScale;
    public final AppCompatImageView radar128Bg;
    public final LinearLayout radar128Item;
    public final AppCompatImageView radar128Scale;
    public final AppCompatImageView radar256Bg;
    public final LinearLayout radar256Item;
    public final AppCompatImageView radar256Scale;
    /**
     * The thumbnails are drawee views, unlike the other images, which are AppCompatImageView. The
     * four follow the same range order as the groups above.
     */
    public final SimpleDraweeView radar64FirstThumbnail;
    public final SimpleDraweeView radar64SecondThumbnail;
    public final SimpleDraweeView radar128Thumbnail;
    public final SimpleDraweeView radar256Thumbnail;
    public final ScrollView content;

    /**
     * Arguments come in the same order as the fields are declared. Many share a type, such as the
     * AppCompatImageView ones, so swapping two of them still compiles but binds the wrong view to
     * a field.
     */
    public RadarMenuBindingBase(Object bindingComponent, View view,
                                AppCompatImageView radar64FirstBg, LinearLayout radar64FirstItem,
                                AppCompatImageView radar64FirstScale,
                                AppCompatImageView radar64SecondBg, LinearLayout radar64SecondItem,
                                AppCompatImageView radar64SecondScale,
                                AppCompatImageView radar128Bg, LinearLayout radar128Item,
                                AppCompatImageView radar128Scale,
                                AppCompatImageView radar256Bg, LinearLayout radar256Item,
                                AppCompatImageView radar256Scale,
                                SimpleDraweeView radar64FirstThumbnail, SimpleDraweeView radar64SecondThumbnail,
                                SimpleDraweeView radar128Thumbnail, SimpleDraweeView radar256Thumbnail,
                                ScrollView content) {
        // The third ViewDataBinding argument is the count of local observable fields. Passing 0
        // means this binding tracks none of them and only holds references to views.
        super(bindingComponent, view, 0);
        this.radar64FirstBg = radar64FirstBg;
        this.radar64FirstItem = radar64FirstItem;
        this.radar64FirstScale = radar64FirstScale;
        this.radar64SecondBg = radar64SecondBg;
        this.radar64SecondItem = radar64SecondItem;
        this.radar64SecondScale = radar64SecondScale;
        this.radar128Bg = radar128Bg;
        this.radar128Item = radar128Item;
        this.radar128Scale = radar128Scale;
        this.radar256Bg = radar256Bg;
        this.radar256Item = radar256Item;
        this.radar256Scale = radar256Scale;
        this.radar64FirstThumbnail = radar64FirstThumbnail;
        this.radar64SecondThumbnail = radar64SecondThumbnail;
        this.radar128Thumbnail = radar128Thumbnail;
        this.radar256Thumbnail = radar256Thumbnail;
        this.content = content;
    }
}
