/*
 * Drives a text field's dropdown end icon. It binds to an AutoCompleteTextView, opens or closes
 * its popup on toggles and accessibility events, and reports popupShowing as the icon's checked
 * state. setUp must run first, because it builds the fade animators and fetches the
 * AccessibilityManager that other methods dereference. dropdownTouched and lastTouchTime work
 * together: a toggle that arrives within 300 ms of the flag being set is skipped once instead of
 * flipping the popup.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownMenuDelegate extends EndIconBehavior {
	public AccessibilityManager accessibilityManager;
	public AutoCompleteTextView autoCompleteTextView;
	public final IconClickHandler iconClickListener = new IconClickHandler(this, 10);
	public final FocusChangeHandler focusChangeListener = new FocusChangeHandler(this, 2);
	public final TouchExplorationListener touchStateListener = new TouchExplorationListener(this);
	public boolean dropdownFocused;
	public boolean dropdownTouched;
	/**
	 * Starts at Long.MAX_VALUE, so now minus it is negative; toggleDropdownPopup treats that as
	 * stale and clears dropdownTouched until a real timestamp is stored.
	 */
	public long lastTouchTime = Long.MAX_VALUE;
	public final int enterDuration;
	public final int exitDuration;
	public final TimeInterpolator interpolator;
	public ValueAnimator fadeInAnimator;
	public ValueAnimator fadeOutAnimator;
	public boolean popupShowing;

	public ExposedDropdownMenuDelegate(EndIconContainer host) {
		super(host);
		// Both durations read the same theme attribute, falling back to 67 ms for fade-in and 50
		// ms for fade-out; the interpolator falls back to linear.
		this.enterDuration = MotionHelper.resolveDuration(host.getContext(),
				R.attr.motionDurationShort3, 67);
		this.exitDuration = MotionHelper.resolveDuration(host.getContext(),
				R.attr.motionDurationShort3, 50);
		this.interpolator = MotionHelper.resolveInterpolator(host.getContext(),
				R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
	}

	@Override
	public final void afterEditTextChanged() {
		// The popup is dismissed only when touch exploration is on, the field is editable and the
		// end icon lacks focus; the runnable is posted in every case.
		if ((accessibilityManager.isTouchExplorationEnabled()) && (ViewChecks.isEditable(autoCompleteTextView)) && (!endIconView.hasFocus()))
			autoCompleteTextView.dismissDropDown();
		autoCompleteTextView.post(new FrameRunnable(this, 7));
	}

	@Override
	public final int getIconContentDescriptionResId() {
		return R.string.exposed_dropdown_menu_content_description;
	}

	@Override
	public final int getIconDrawableResId() {
		return R.drawable.mtrl_dropdown_arrow;
	}

	@Override
	public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
		return focusChangeListener;
	}

	@Override
	public final View.OnClickListener getOnIconClickListener() {
		return iconClickListener;
	}

	@Override
	public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationStateChangeListener() {
		return touchStateListener;
	}

	@Override
	public final boolean isBoxBackgroundModeSupported(int boxBackgroundMode) {
		// Every box background mode except 0 is accepted.
		return boxBackgroundMode != 0;
	}

	@Override
	public final boolean isIconChecked() {
		return popupShowing;
	}

	@Override
	public final void onEditTextAttached(EditText editText) {
		// A plain EditText is only reported, and autoCompleteTextView keeps whatever value it had
		// before.
		if (!(editText instanceof AutoCompleteTextView)) {
			Logger3.report(
					"EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
		} else {
			autoCompleteTextView = ((AutoCompleteTextView) editText);
			autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this, 0));
			autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
			autoCompleteTextView.setThreshold(0);
			TextInputLayout layout = textInputLayout;
			layout.setErrorIconDrawable(null);
			if ((editText.getInputType() == 0) && (accessibilityManager.isTouchExplorationEnabled())) {
				endIconView.setImportantForAccessibility(2);
			}

			layout.setEndIconVisible(true);
		}
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(AccessibilityHost style) {
		// A non-editable field is announced with the Spinner class name, and a hint that is
		// already showing is cleared.
		if (!ViewChecks.isEditable(autoCompleteTextView)) {
			style.setClassName(Spinner.class.getName());
		}

		if (style.isShowingHintText()) {
			style.setHintText(null);
		}
	}

	@Override
	public final void onPopulateAccessibilityEvent(AccessibilityEvent event) {
		// Nothing happens unless accessibility is enabled and the field is not editable.
		if (!accessibilityManager.isEnabled() || ViewChecks.isEditable(autoCompleteTextView)) {
			return;
		}

		// A focus event counts only when popupShowing says open while the real popup is closed;
		// the toggle then sets popupShowing to false and dismisses, bringing the two back into
		// line.
		final boolean value = ((event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
				|| (event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)) && (popupShowing)
				&& (!autoCompleteTextView.isPopupShowing());

		if ((event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) || (value)) {
			toggleDropdownPopup();
			// The fresh flag and timestamp make a second toggle within 300 ms skip once.
			dropdownTouched = true;
			lastTouchTime = SystemClock.uptimeMillis();
		}
	}

	@Override
	public final void setUp() {
		final TimeInterpolator easing = this.interpolator;
		final ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
		fadeIn.setInterpolator(easing);
		fadeIn.setDuration(this.enterDuration);
		fadeIn.addUpdateListener(new AnimatorUpdateHandler(this, 1));
		this.fadeInAnimator = fadeIn;
		ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
		fadeOut.setInterpolator(easing);
		fadeOut.setDuration(this.exitDuration);
		fadeOut.addUpdateListener(new AnimatorUpdateHandler(this, 1));
		this.fadeOutAnimator = fadeOut;
		fadeOut.addListener(new AnimatorEndHandler(this, 4));
		this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	@Override
	public final void tearDown() {
		// Null when no AutoCompleteTextView was ever attached, so there are no listeners to
		// remove.
		if (this.autoCompleteTextView != null) {
			this.autoCompleteTextView.setOnTouchListener(null);
			this.autoCompleteTextView.setOnDismissListener(null);
		}
	}

	final void setPopupShowing(boolean showing) {
		if (this.popupShowing != showing) {
			this.popupShowing = showing;
			this.fadeInAnimator.cancel();
			this.fadeOutAnimator.start();
		}
	}

	final void toggleDropdownPopup() {
		if (this.autoCompleteTextView == null) {
			return;
		}

		// Example: a timestamp of 1000 with now at 1200 gives 200, inside the window, so a set
		// dropdownTouched is cleared and the toggle skipped. Now at 1400 gives 400, so the flag is
		// reset first and the popup flips. A negative gap, as with the initial Long.MAX_VALUE,
		// also resets it.
		long uptime = SystemClock.uptimeMillis() - this.lastTouchTime;

		if (uptime < 0L || uptime > 300L) {
			this.dropdownTouched = false;
		}

		if (!this.dropdownTouched) {
			setPopupShowing(!this.popupShowing);
			if (this.popupShowing) {
				this.autoCompleteTextView.requestFocus();
				this.autoCompleteTextView.showDropDown();
			} else {
				this.autoCompleteTextView.dismissDropDown();
			}
		} else {
			this.dropdownTouched = false;
		}
	}
}
