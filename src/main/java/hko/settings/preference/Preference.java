/*
 * Plain preference that uses the shared preference_custom row layout in every constructor. On
 * bind, it attaches an AccessibilityDelegateImpl built with 19 to the title view.
 */
package hko.settings.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

import hko.CalleVo_v1_0.R;

import unnamed.AccessibilityDelegateImpl;
import unnamed.ViewUtils;

public final class Preference extends androidx.preference.Preference
{
  public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyle)
  {
    super(context, attrs, defStyleAttr, defStyle);
    // Set after super, so the row layout overrides one given in XML.
    setLayoutResource(R.layout.preference_custom);
  }

  @Override public void onBindViewHolder(PreferenceViewHolder holder)
  {
    super.onBindViewHolder(holder);
    // Null when the row has no android.R.id.title, and then the delegate step is skipped.
    View v = holder.findViewById(android.R.id.title);
    if(v != null) {
      ViewUtils.setAccessibilityDelegate(v, new AccessibilityDelegateImpl(19));
    }
  }

  public Preference(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    setLayoutResource(R.layout.preference_custom);
  }

  public Preference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setLayoutResource(R.layout.preference_custom);
  }

  public Preference(Context context)
  {
    super(context);
    setLayoutResource(R.layout.preference_custom);
  }
}
