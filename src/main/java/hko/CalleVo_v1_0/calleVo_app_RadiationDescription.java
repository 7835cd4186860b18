/*
 * Shows the radiation remark page by setting its layout, page name, subtitle and description text
 * from string resources.
 */
package hko.CalleVo_v1_0;

import android.os.Bundle;
import android.widget.TextView;

import unnamed.DelegatingActivityBase;

public final class calleVo_app_RadiationDescription extends DelegatingActivityBase {
    public calleVo_app_RadiationDescription() {
        super(22);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.mainappradiationdescription);
        pageName = this.getString(R.string.mainApp_mainMenu_radiation);
        // The subtitle holds the remark heading, while the body text goes into the description
        // view.
        pageSubTitle = this.getString(R.string.radiation_remark);
        ((TextView)this.findViewById(R.id.radiation_remark_description)).setText(this.getString(R.string.radiation_remark_description));
    }
}
