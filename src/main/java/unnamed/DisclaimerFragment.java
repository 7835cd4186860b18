/*
 * Shows the voicebot disclaimer text inside the agreement screen. onCreateView inflates the
 * privacy-policy content layout, which this body reuses, and keeps its text view. onViewCreated
 * then fills that view with the disclaimer's HTML paragraph in the saved language, so it relies on
 * onCreateView having run first.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.about.vo.ChatbotDisclaimer;

/**
 * Body of the voicebot disclaimer, shown inside the disclaimer agreement screen.
 */
public final class DisclaimerFragment extends BaseFragment {
    public TextView textView;

    public DisclaimerFragment() {
        super(1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.voicebot_privacy_policy_content_layout, container, false);
        textView = root.findViewById(R.id.content);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinkMovementMethod makes links inside the HTML text respond to taps. It is set before
        // the text is filled in.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ChatbotDisclaimer disclaimer = ChatbotDisclaimer.getInstance(context);
        // When the disclaimer or its content is missing, the text view keeps what the layout gave
        // it, and no error is raised.
        if (disclaimer != null && disclaimer.getContent() != null) {
            textView.setText(disclaimer.getContent().getHtmlParagraph(prefControl.getLanguage()));
        }
    }
}
