/*
 * List preference that uses the shared preference_custom row layout in every constructor. On bind,
 * it attaches an AccessibilityDelegateImpl built with 10 to the title view.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import hko.CalleVo_v1_0.R;

import unnamed.AccessibilityDelegateImpl;
import unnamed.ViewUtils;

public final class ListPreference extends androidx.preference.ListPreference
{
  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    setLayoutResource(R.layout.preference_custom);
  }

  @Override public void onBindViewHolder(PreferenceViewHolder holder)
  {
    super.onBindViewHolder(holder);
    // Returns null when the row has no android.R.id.title view, and then no delegate is set.
    View v = holder.findViewById(android.R.id.title);
    if(v != null) {
      ViewUtils.setAccessibilityDelegate(v, new AccessibilityDelegateImpl(10));
    }
  }

  public ListPreference(Context context, AttributeSet attrs, int defStyleAttr)
  {
    // Passes 0 as the style resource to the four-argument superclass constructor.
    super(context, attrs, defStyleAttr, 0);
    setLayoutResource(R.layout.preference_custom);
  }

  public ListPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setLayoutResource(R.layout.preference_custom);
  }

  public ListPreference(Context context)
  {
    // A null attribute set leaves only default values.
    super(context, null);
    setLayoutResource(R.layout.preference_custom);
  }
}
