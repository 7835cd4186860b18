/*
 * Shows the radiation legend image for the current language, under the radiation page name and a
 * legend subtitle.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.DelegatingActivityBase;

public final class calleVo_app_RadiationLegend extends DelegatingActivityBase {
    public calleVo_app_RadiationLegend() {
        super(23);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.mainappradiationlegend);
        pageName = localResReader.getResString("mainApp_mainMenu_radiation_");
        pageSubTitle = localResReader.getResString("radiation_legend_");
        final ImageView imageView = (ImageView)this.findViewById(R.id.mainapp_Radiation_Legend_ImageView);
        // The drawable name is radiation_legend_ followed by the language code; for example, sc
        // gives radiation_legend_sc.
        imageView.setImageResource(localResReader.getDrawableId("radiation_legend_" + preferenceControl.getLanguage()));
        imageView.setContentDescription(localResReader.getResString("base_legend_"));
    }
}
