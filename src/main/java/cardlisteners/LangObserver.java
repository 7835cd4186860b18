package cardlisteners;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

/**
 * Observer of the language (kind 2): renames the chatbot shortcut and rebuilds the promotion shortcuts in the
 * new language.
 */
public final class LangObserver implements Observer<String> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public LangObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        fragment.binding.homepageShortcutChatbot.setContentDescription(fragment.localResReader.getResString("base_chatbot_"));
        LocalWeatherFragment.REFRESH_PROMOTION_SHORTCUT.onNext(0L);
    }
}
