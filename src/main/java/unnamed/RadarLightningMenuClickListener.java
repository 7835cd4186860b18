package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;

/**
 * Opens the radar lightning animation for the menu item at position i (in the menu's order:
 * 64 km CC, 64 km CG, 256 km CC, 256 km CG).
 */
public final class RadarLightningMenuClickListener implements View.OnClickListener {

    public final int i;
    public final calleVo_app_RadarLightningMenu menu;

    public RadarLightningMenuClickListener(calleVo_app_RadarLightningMenu menu, int i) {
        this.i = i;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        String type;
        switch (this.i) {
            case 0:
                type = "cc_064";
                break;
            case 1:
                type = "cg_064";
                break;
            case 2:
                type = "cc_256";
                break;
            default:
                type = "cg_256";
                break;
        }
        menu.startActivity(calleVo_app_RadarLightningAnimation.createIntent(menu, type));
        menu.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }
}
