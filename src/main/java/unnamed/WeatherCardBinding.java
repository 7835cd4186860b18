package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import third_party.RxTouchImageView;

/**
 * Holds the views of a weather card layout. Subclasses supply the binding logic; this class only
 * keeps the view references.
 */
public abstract class WeatherCardBinding extends ViewDataBinding
{
	public static final int DEFAULT_FLAGS = 0;

	public final ConstraintLayout bottomTextLayout;
	public final AppCompatTextView dayView;
	public final AppCompatTextView humidityView;
	public final RxTouchImageView iconView;
	public final ConstraintLayout imageLayout;
	public final ConstraintLayout contentLayout;
	public final AppCompatTextView nightView;
	public final MaterialButton primaryButton;
	public final AppCompatTextView temperatureView;
	public final AppCompatTextView pressureView;
	public final MaterialButton secondaryButton;
	public final AppCompatTextView subtitleView;
	public final ConstraintLayout titleLayout;
	public final AppCompatTextView titleView;
	public final AppCompatTextView updatedView;
	public final AppCompatTextView uvView;
	public final AppCompatTextView windView;
	public final AppCompatTextView rainfallView;
	public final AppCompatTextView visibilityView;

	/**
	 * The parameter order differs from the field order, so callers must pass views in this
	 * constructor's order. Matching by position lets a swapped pair of same-typed views compile
	 * without error.
	 */
	public WeatherCardBinding(DataBindingComponent binderComponent, View root_, ConstraintLayout imageLayout_, ConstraintLayout titleLayout_, ConstraintLayout contentLayout_, ConstraintLayout bottomTextLayout_, MaterialButton primaryButton_, MaterialButton secondaryButton_, AppCompatTextView titleView_, AppCompatTextView subtitleView_, AppCompatTextView temperatureView_, AppCompatTextView humidityView_, AppCompatTextView windView_, AppCompatTextView rainfallView_, AppCompatTextView uvView_, AppCompatTextView pressureView_, AppCompatTextView visibilityView_, AppCompatTextView dayView_, AppCompatTextView nightView_, AppCompatTextView updatedView_, RxTouchImageView iconView_)
	{
		// The literal 0 has the same value as DEFAULT_FLAGS.
		super(binderComponent, root_, 0);
		this.imageLayout = imageLayout_;
		this.titleLayout = titleLayout_;
		this.contentLayout = contentLayout_;
		this.bottomTextLayout = bottomTextLayout_;
		this.primaryButton = primaryButton_;
		this.secondaryButton = secondaryButton_;
		this.titleView = titleView_;
		this.subtitleView = subtitleView_;
		this.temperatureView = temperatureView_;
		this.humidityView = humidityView_;
		this.windView = windView_;
		this.rainfallView = rainfallView_;
		this.uvView = uvView_;
		this.pressureView = pressureView_;
		this.visibilityView = visibilityView_;
		this.dayView = dayView_;
		this.nightView = nightView_;
		this.updatedView = updatedView_;
		this.iconView = iconView_;
	}

}
