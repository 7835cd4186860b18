/*
 * Supplies the chatbot's about-page link and settings title from string resources, resolved
 * through the caller's Context.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;

public final class ChatbotSettingsItem extends MenuContentLoader {
    @Override
    public final String getAboutLink(Context context) {
        return context.getString(R.string.about_chatbot_link);
    }

    @Override
    public final String getAboutTitle(Context context) {
        return context.getString(R.string.app_settings_about_chatbot);
    }
}
