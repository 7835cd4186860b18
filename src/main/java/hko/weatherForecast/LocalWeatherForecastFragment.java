/*
 * Shows the local weather forecast from a '#'-separated string kept in preferences: one or two
 * weather icons with an arrow between them, an accessibility description built from the icons, and
 * the remaining fields as text paragraphs. onCreateView and refreshUI both call buildUI, and the
 * two startDownload overloads do nothing.
 */
package hko.weatherForecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.WxIconUtils;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.R;

public final class LocalWeatherForecastFragment extends CalleVoFragment
{

	@Override
	public void startDownload()
	{
	}

	@Override
	public void startDownload(LocalResourceReader localResReader, PreferenceControl prefControl)
	{
	}

	/**
	 * Returns at once for a null view, which refreshUI passes when no view exists yet. Any
	 * exception, such as a null preference string, is logged and can leave the views partly
	 * filled.
	 */
	public void buildUI(View rootView)
	{
		if (rootView == null)
		{
			return;
		}

		try
		{
			String localForecastString = prefControl.getLocalWeatherForecastDownLoadString();
			// Field 0 is the first icon, field 1 the second, fields 2 onward are text, and
			// String.split drops trailing empty fields; for example "x#0#Line one.##Line two."
			// gives icon x, no second icon and the text "Line one.\n\nLine two.\n\n".
			String[] localForecast = localForecastString.split("#");
			View wxIconsContainer = rootView.findViewById(R.id.wx_icons_container);
			AppCompatImageView localForecastIcon = (AppCompatImageView) rootView.findViewById(R.id.local_forecast_Icon);
			AppCompatTextView localForecastDetailsTextView = (AppCompatTextView) rootView.findViewById(R.id.local_forecast_details);
			AppCompatImageView arrowImageView = (AppCompatImageView) rootView.findViewById(R.id.arrow);
			AppCompatImageView localForecastIcon2 = (AppCompatImageView) rootView.findViewById(R.id.local_forecast_Icon2);

			String iconDesc = "";
			String iconDesc2 = "";

			// With fewer than two fields no icon is set, the arrow and second icon are hidden, and
			// iconDesc stays empty for the accessibility text.
			if (localForecast.length >= 2)
			{
				String iconName = localForecast[0];
				int iconId = localResReader.getDrawableIdIgnoreLang(prefControl.getWeatherIconPrefix() + iconName);
				localForecastIcon.setImageResource(iconId);
				iconDesc = WxIconUtils.getWXIconDesc(localResReader, iconName);

				String iconName2 = localForecast[1];
				// "0" or an empty field means there is no second icon.
				if (iconName2.equals("0") || iconName2.equals(""))
				{
					// INVISIBLE rather than GONE keeps their space in the layout.
					arrowImageView.setVisibility(View.INVISIBLE);
					localForecastIcon2.setVisibility(View.INVISIBLE);
				}
				else
				{
					arrowImageView.setImageResource(R.drawable.arrow_horz);
					arrowImageView.setVisibility(View.VISIBLE);
					localForecastIcon2.setVisibility(View.VISIBLE);
					iconId = localResReader.getDrawableIdIgnoreLang(prefControl.getWeatherIconPrefix() + iconName2);
					localForecastIcon2.setImageResource(iconId);
					iconDesc2 = WxIconUtils.getWXIconDesc(localResReader, iconName2);
				}
			}
			else
			{
				arrowImageView.setVisibility(View.INVISIBLE);
				localForecastIcon2.setVisibility(View.INVISIBLE);
			}

			wxIconsContainer.setContentDescription(AccessibilityUtils.getWxDesc(localResReader, iconDesc, iconDesc2));

			String detailsText = "";
			for (int i = 2; i < localForecast.length; i++)
			{
				String s = localForecast[i];
				// Empty fields, such as the one between "##", are skipped, and each kept field is
				// followed by a blank line.
				if (!s.equals(""))
				{
					detailsText += s + "\n\n";
				}
			}

			localForecastDetailsTextView.setText(detailsText);
		}
		catch (Exception ex)
		{
			MyLog.e("MY_OB_ERROR", "", ex);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rv = inflater.inflate(R.layout.mainapplocalweatherforecast, container, false);
		buildUI(rv);
		return rv;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void refreshUI()
	{
		buildUI(getView());
	}
}
