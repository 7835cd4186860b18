/*
 * Links one of two date fields to a RangeDateSelector. Slot 0 writes the selector's h field, and
 * any other slot writes its i field. a() stores null and b(Long) stores the given value. Both then
 * pass the selector, the start and end layouts and the callback to RangeDateSelector.a, so that
 * shared step runs after every change to either field.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeDateTextWatcher extends com.google.android.material.datepicker.g {
	public final int slot;
	public final RangeDateSelector selector;
	public final TextInputLayout startLayout;
	public final TextInputLayout endLayout;
	public final Listener2 callback;

	/**
	 * The format, parser, input layout and constraints go only to the superclass. This class keeps
	 * the selector, both layouts, the callback and the slot.
	 */
	public RangeDateTextWatcher(RangeDateSelector selector, String dateFormat, SimpleDateFormat simpleDateFormat, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, TextInputLayout startLayout, TextInputLayout endLayout, Listener2 callback, int slot) {
		super(dateFormat, simpleDateFormat, textInputLayout, calendarConstraints);
		this.slot = slot;
		this.selector = selector;
		this.startLayout = startLayout;
		this.endLayout = endLayout;
		this.callback = callback;
	}

	@Override
	public final void a() {
		switch (this.slot) {
			case 0:
				this.selector.h = null;
				RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
				break;
			default:
				this.selector.i = null;
				RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
				break;
		}
	}

	@Override
	public final void b(Long l) {
		switch (this.slot) {
			case 0:
				this.selector.h = l;
				RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
				break;
			default:
				this.selector.i = l;
				RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
				break;
		}
	}
}
