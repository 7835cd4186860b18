/*
 * Date/time view whose text colour comes from the homepageFontColor string in a private
 * preferences file, read once at construction.
 */
package hko.UIComponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;

import hko.UIComponent.compat.DateTimeView;

/** A control that displays a date or time. */
public final class ColorDateTimeView extends DateTimeView {

	public ColorDateTimeView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		final Context appContext   = this.getContext();
		final SharedPreferences sp = appContext.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
		sp.edit();
		final SharedPreferences spCache = appContext.getSharedPreferences("calleVo_cache", Context.MODE_PRIVATE);
		spCache.edit();

		// A stored string that Color.parseColor cannot read falls back to opaque white, the same
		// colour as the default.
		try {
			final String font = sp.getString("homepageFontColor", "#ffffffff");
			this.setTextColor(Color.parseColor(font));
		} catch (Exception e) {
			this.setTextColor(Color.parseColor("#ffffffff"));
		}
	}

}
