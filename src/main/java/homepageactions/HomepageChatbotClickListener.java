package homepageactions;

import android.view.View;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

/**
 * Click on the homepage chatbot shortcut (kind 2): asks the chatbot button of the activity to open the chatbot.
 */
public final class HomepageChatbotClickListener implements View.OnClickListener {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public HomepageChatbotClickListener(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.chatbotViewModel.getOnChatbotIconClicked().setValue(true);
    }
}
