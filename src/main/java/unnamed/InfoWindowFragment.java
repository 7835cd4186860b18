/*
 * Shows a weather-observation info window. onCreateView inflates the layout at 92% of the screen
 * width with wrap-content height. onViewCreated fills the title, post time, message and case
 * number from string arguments, hides the action views unless SHOW_BUTTON is set, and attaches
 * feedback and delete click handlers.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class InfoWindowFragment extends BaseInjectFragment {
    public String observationNumber;
    public String postTime;
    public String phenomenonName;

    public InfoWindowFragment() {
        super(3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cwos_text_info_window, container, false);
        // The width comes from the system display metrics, not from the fragment's context. For
        // example, 1080 pixels gives (int) 993.6, which is 993.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = (int) (metrics.widthPixels * 0.92);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        v.setLayoutParams(new ViewGroup.LayoutParams(width, -2));
        return v;
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        AppCompatTextView title = v.findViewById(R.id.title);
        AppCompatTextView snippet = v.findViewById(R.id.snippet);
        AppCompatTextView answers = v.findViewById(R.id.answers);
        AppCompatImageView feedback = v.findViewById(R.id.feedback);
        AppCompatTextView caseNum = v.findViewById(R.id.caseNo);
        AppCompatImageView delete = v.findViewById(R.id.delete);

        feedback.setContentDescription(strings.get("base_email_"));
        delete.setContentDescription(strings.get("base_delete_"));

        // Missing keys fall back to empty strings and false, so a missing bundle still fills every
        // view.
        Bundle bundle = k == null ? new Bundle() : k;
        this.observationNumber = bundle.getString("OBSERVATION_NUMBER", "");
        this.phenomenonName = bundle.getString("WEATHER_PHENOMENON_NAME", "");
        this.postTime = bundle.getString("POST_TIME", "");
        String message = bundle.getString("MESSAGE", "");
        boolean showButton = bundle.getBoolean("SHOW_BUTTON", false);

        // Without SHOW_BUTTON, the feedback, delete and case-number views are all set to GONE.
        if (!showButton) {
            feedback.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            caseNum.setVisibility(View.GONE);
        }

        title.setText(TextFormatter.format(phenomenonName));
        snippet.setText(strings.get("my_weather_observation_post_time_") + " : " + postTime);
        answers.setText(message);

        // The case-number text is set only for a non-empty number; otherwise the view keeps its
        // layout text.
        if (StringChecks.isNotEmpty(observationNumber)) {
            caseNum.setText(strings.get("my_weather_observation_case_number_") + " : " + observationNumber);
        }

        // The feedback handler is given the case-number view, while the delete handler gets only
        // the fragment and mode 14.
        feedback.setOnClickListener(new ActionClickListener(14, this, caseNum));
        delete.setOnClickListener(new ViewClickHandler(this, 14));
    }
}
