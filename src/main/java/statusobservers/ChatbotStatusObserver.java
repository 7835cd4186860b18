package statusobservers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.chatbot.vo.status.ChatbotStatus;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;
import hko.homepage_v3.localweather.fragment.RadarCardFragment;

/**
 * Observer of two homepage sources; the kind picks the action:
 * 3 = LocalWeatherFragment's chatbot status: the chatbot shortcut is hidden while the chatbot is down;
 * 4 = RadarCardFragment's language: the card title in the new language.
 */
public final class ChatbotStatusObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ChatbotStatusObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                LocalWeatherFragment fragment = (LocalWeatherFragment) owner;
                ChatbotStatus status = (ChatbotStatus) value;
                fragment.binding.homepageShortcutChatbot.setVisibility(status != null && status.isChatbotDown() ? View.GONE : View.VISIBLE);
                break;
            }
            default: {
                RadarCardFragment fragment = (RadarCardFragment) owner;
                fragment.binding.radarTitle.setText(fragment.localResReader.getResString("mainApp_mainMenu_radar_image_"));
                break;
            }
        }
    }
}
