/*
 * Shows a screen built from SettingAboutBinding and puts an AboutChatbotFragment into its
 * container view on first creation only. After recreation, the fragment manager restores the
 * earlier fragment, so skipping the add avoids stacking a second copy.
 */
package hko.settings.about;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.AboutChatbotFragment;
import unnamed.DelegatingActivityBase2;
import unnamed.SettingAboutBinding;

@AndroidEntryPoint
public final class AboutChatbotActivity extends DelegatingActivityBase2
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SettingAboutBinding binding = SettingAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Insert AboutChatbotFragment into the layout
        if (savedInstanceState == null) getSupportFragmentManager()
                .beginTransaction()
                .add(binding.container.getId(), new AboutChatbotFragment(), null)
                        .commit();
    }
}
