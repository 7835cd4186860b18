/*
 * Renders HSWW data into HswwFragment's binding each time the observed value changes. Null or
 * inactive data hides the card. Otherwise the observer picks the logo by language, maps the icon
 * index to a drawable, and fills the title and both messages in the settings' language. Any
 * exception is swallowed, which can leave the views partly updated.
 */
package unnamed;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage3.localweather.model.HSWWData;

/**
 * Shows HswwFragment's HSWW data when its events change.
 */
public final class HswwDataObserver implements Observer<Object> {
    public final Object target;

    public HswwDataObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        HswwFragment hswwFragment = (HswwFragment) target;
        HSWWData data = (HSWWData) obj;
        Logger logger = HswwFragment.LOGGER;
        try {
            // This branch calls setVisible(false, false) and returns before any view is touched.
            if (data == null || !data.isActive()) {
                hswwFragment.setVisible(false, false);
                return;
            }
            String languageCode = hswwFragment.settings.getLanguageCode();
            // Only "sc" gets its own logo; every other language code uses the default one.
            if ("sc".equals(languageCode)) {
                hswwFragment.binding.logoView.setImageResource(R.drawable.ld_horizontal_logo_sc);
            } else {
                hswwFragment.binding.logoView.setImageResource(R.drawable.ld_horizontal_logo);
            }
            int iconIndex = data.getIconIndex();
            // Icon index 30 gives hswwa, 32 gives hswwr and 34 gives hswwb. Any other index clears
            // the image.
            if (iconIndex != 30) {
                if (iconIndex != 32) {
                    if (iconIndex != 34) {
                        hswwFragment.binding.iconView.setImageDrawable(null);
                    } else {
                        hswwFragment.binding.iconView.setImageResource(R.drawable.hswwb);
                    }
                } else {
                    hswwFragment.binding.iconView.setImageResource(R.drawable.hswwr);
                }
            } else {
                hswwFragment.binding.iconView.setImageResource(R.drawable.hswwa);
            }
            // Index -2 hides the icon view (8 is View.GONE). Every other index shows it (0 is
            // View.VISIBLE), even when its image was cleared above.
            if (data.getIconIndex() == -2) {
                hswwFragment.binding.iconView.setVisibility(8);
            } else {
                hswwFragment.binding.iconView.setVisibility(0);
            }
            hswwFragment.binding.iconView.setContentDescription(data.getTitle(languageCode));
            hswwFragment.binding.titleView.setText(data.getTitle(languageCode));
            hswwFragment.binding.message1View.setText(data.getMessage1(languageCode));
            hswwFragment.binding.message2View.setText(data.getMessage2(languageCode));
        } catch (Exception e) {
        }
        return;
    }
}
