/*
 * Abstract data-binding base for a weather card. It holds final references to the card's layouts,
 * buttons, text views and touch image view. A subclass's constructor supplies every one of them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import third_party.RxTouchImageView;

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
	 * The parameter order differs from the field declaration order. Passing two text views in
	 * swapped positions still compiles but binds the wrong view to each field, so callers must
	 * follow this signature exactly.
	 */
	public WeatherCardBinding(DataBindingComponent binderComponent, View root, ConstraintLayout imageLayout, ConstraintLayout titleLayout, ConstraintLayout contentLayout, ConstraintLayout bottomTextLayout, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView temperatureView, AppCompatTextView humidityView, AppCompatTextView windView, AppCompatTextView rainfallView, AppCompatTextView uvView, AppCompatTextView pressureView, AppCompatTextView visibilityView, AppCompatTextView dayView, AppCompatTextView nightView, AppCompatTextView updatedView, RxTouchImageView iconView)
	{
		// The 0 is ViewDataBinding's local field count, so this binding observes no data fields
		// and every view must be set from the arguments below.
		super(binderComponent, root, 0);
		this.imageLayout = imageLayout;
		this.titleLayout = titleLayout;
		this.contentLayout = contentLayout;
		this.bottomTextLayout = bottomTextLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.temperatureView = temperatureView;
		this.humidityView = humidityView;
		this.windView = windView;
		this.rainfallView = rainfallView;
		this.uvView = uvView;
		this.pressureView = pressureView;
		this.visibilityView = visibilityView;
		this.dayView = dayView;
		this.nightView = nightView;
		this.updatedView = updatedView;
		this.iconView = iconView;
	}

}
