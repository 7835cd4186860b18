/*
 * Text view that takes its colour once, at construction, from the homepageFontColor preference,
 * with opaque white as the default.
 */
package hko.UIComponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that applies the homepage font color.
 */
public final class HomepageTextView extends AppCompatTextView
{

	public HomepageTextView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// The try covers the preference read as well as the parsing, so a stored value that is
		// unparsable or not a string also ends in Color.WHITE.
		try {
			final Context appContext = this.getContext();
			final SharedPreferences spFont = appContext.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE);
			spFont.edit();
			final SharedPreferences spCache = appContext.getSharedPreferences("calleVo_cache", Context.MODE_PRIVATE);
			spCache.edit();

			final String fontColor = spFont.getString("homepageFontColor", "#ffffffff");
			this.setTextColor(Color.parseColor(fontColor));
		} catch (final Exception e) {
			this.setTextColor(Color.WHITE);
		}

	}

}
