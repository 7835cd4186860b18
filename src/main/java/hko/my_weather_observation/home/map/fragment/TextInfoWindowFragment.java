/*
 * A map info window fragment that shows one weather observation built entirely from its argument
 * bundle: title, post time, message and, when present, a case number. With the show-button flag
 * set, it also shows a feedback button and a delete button. The feedback button opens
 * ContactUsActivity for this observation. The delete button publishes the observation number on
 * MainFragment's static onDelete subject. Missing arguments are read as empty strings and a false
 * flag, so the window still renders.
 */
package hko.my_weather_observation.home.map.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.home.map.ContactUsActivity;
import hko.my_weather_observation.main.fragment.MainFragment;
import hko.callevo.CalleVoFragment;

import org.apache.commons.lang3.StringUtils;

public final class TextInfoWindowFragment extends CalleVoFragment
{
	public static final String BUNDLE_WEATHER_PHENOMENON_NAME = "WEATHER_PHENOMENON_NAME";
	public static final String BUNDLE_MESSAGE = "MESSAGE";
	public static final String BUNDLE_POST_TIME = "POST_TIME";
	public static final String BUNDLE_SHOW_BUTTON = "SHOW_BUTTON";
	public static final String BUNDLE_OBSERVATION_NUMBER = "OBSERVATION_NUMBER";

	/**
	 * These three are kept in fields rather than locals because the click listeners read them when
	 * a button is pressed. They are set in onViewCreated.
	 */
	public String observationNumber;
	public String phenomenonName;
	public String postTime;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.cwos_text_info_window, container, false);
		// The width is 92% of the full screen width from the system display metrics, truncated to
		// an int, so a 1080 px screen gives 993 px. The height wraps the content.
		view.setLayoutParams(new ViewGroup.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.92), ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		TextView title = view.findViewById(R.id.title);
		TextView snippet = view.findViewById(R.id.snippet);
		TextView answers = view.findViewById(R.id.answers);
		AppCompatTextView caseNo = view.findViewById(R.id.caseNo);
		ImageView feedbackButton = view.findViewById(R.id.feedback);
		// The accessibility labels come from localResReader under resource keys, not from the
		// layout.
		feedbackButton.setContentDescription(localResReader.getResString("base_email_"));
		ImageView deleteButton = view.findViewById(R.id.delete);
		deleteButton.setContentDescription(localResReader.getResString("base_delete_"));

		// A missing argument bundle is replaced by an empty one, so every read below falls back to
		// its default.
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		observationNumber = args.getString(BUNDLE_OBSERVATION_NUMBER,"");
		phenomenonName = args.getString(BUNDLE_WEATHER_PHENOMENON_NAME, "");
		postTime = args.getString(BUNDLE_POST_TIME, "");
		String message = args.getString(BUNDLE_MESSAGE, "");
		boolean showButton = args.getBoolean(BUNDLE_SHOW_BUTTON, false);

		// The case number is hidden together with the two buttons, so read-only windows show
		// neither the actions nor the number.
		if (!showButton)
		{
			feedbackButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
			caseNo.setVisibility(View.GONE);
		}

		title.setText(CommonLogic.fromHtmlCompact(phenomenonName));
		snippet.setText(String.format("%s : %s",localResReader.getResString("my_weather_observation_post_time_"),postTime));
		answers.setText(message);

		// The case number text is only set when a number exists. Otherwise the view keeps whatever
		// text the layout gave it.
		if(StringUtils.isNotEmpty(observationNumber))
		{
			caseNo.setText(String.format("%s : %s",localResReader.getResString("my_weather_observation_case_number_"),observationNumber));
		}

		feedbackButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// getActivity is null once the fragment is detached, so a click at that point does
				// nothing.
				Activity activity = getActivity();
				if (activity != null && caseNo != null)
				{
					activity.startActivity(ContactUsActivity.getIntent(activity,observationNumber,postTime,phenomenonName));
				}
			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The delete itself is left to whoever subscribes to onDelete. This fragment only
				// sends the number.
				MainFragment.onDelete.onNext(observationNumber);
			}
		});
	}
}
