/*
 * Data binding base for a weather card layout. The constructor passes the root view and component
 * to BindingUtils, then stores each child view and included binding in a final field, so they can
 * be reached directly without searching the view tree. Subclasses add the binding logic.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import hko.component.TriangleEdgeDialogLayout;
import hko.component.image.AnimatedImageView;

public abstract class WeatherCardBinding2 extends BindingUtils {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * contentBinding, footerBinding, dayInfo and detailBinding hold bindings of nested layouts
     * rather than views, so the children inside those layouts are reached through them.
     */
    public final WeatherCardContentBinding contentBinding;
    public final ScrollableWeatherBinding footerBinding;
    public final AnimatedImageView animatedIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView weatherIcon1;
    public final AppCompatImageView weatherIcon2;
    public final AppCompatImageView weatherIcon3;
    public final AppCompatImageView weatherIcon4;
    public final MaterialTextView dateText;
    public final TriangleEdgeDialogLayout triangleEdgeLayout;
    public final AbstractCityBinding dayInfo;
    public final RatingBindingBase detailBinding;
    public final ConstraintLayout infoLayout;
    public final AppCompatImageView iconOverlay;

    public final AppCompatTextView temperatureText;

    /**
     * The parameters are not in the same order as the field declarations; each one is stored in
     * the field of the same name, and animatedIcon comes last.
     */
    public WeatherCardBinding2(
            BindingComponent component, View root, WeatherCardContentBinding contentBinding,
              ScrollableWeatherBinding footerBinding, ConstraintLayout rootLayout, AppCompatImageView weatherIcon1,
              AppCompatImageView weatherIcon2, AppCompatImageView weatherIcon3, AppCompatImageView weatherIcon4,
             MaterialTextView dateText, TriangleEdgeDialogLayout triangleEdgeLayout, AbstractCityBinding dayInfo,
              RatingBindingBase detailBinding, ConstraintLayout infoLayout, AppCompatTextView temperatureText,
              AppCompatImageView iconOverlay, AnimatedImageView animatedIcon) {

        // The base receives the constant 4 along with the root and component before any field is
        // set.
        super(4, root, component);
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
        this.rootLayout = rootLayout;
        this.weatherIcon1 = weatherIcon1;
        this.weatherIcon2 = weatherIcon2;
        this.weatherIcon3 = weatherIcon3;
        this.weatherIcon4 = weatherIcon4;
        this.dateText = dateText;
        this.triangleEdgeLayout = triangleEdgeLayout;
        this.dayInfo = dayInfo;
        this.detailBinding = detailBinding;
        this.infoLayout = infoLayout;
        this.temperatureText = temperatureText;
        this.iconOverlay = iconOverlay;
        this.animatedIcon = animatedIcon;
    }
}
