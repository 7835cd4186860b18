/*
 * Callback shared by two radar settings and chosen by kind: kind 0 forwards a selected delay to
 * the fragment, and any other kind refreshes the radar image's content description from the
 * fragment's current radar type.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

public final class RadarSettingCallback implements Consumer4 {
    public final int kind;
    public final RadarFragment owner;

    public RadarSettingCallback(RadarFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch(kind) {
            case 0:
                Long delayInSeconds = (Long) o;
                owner.onDelaySelected(delayInSeconds);
                return;
            default:
                // The description below is derived from owner.radarType; the cast value is not
                // read further.
                String radarId = (String) o;

                try {
                    String title;
                    switch(this.owner.radarType) {
                        case "radar_064_3km":
                        // An unrecognised radar type is reset to radar_064_3km and given that
                        // title; a null type throws inside the switch and is swallowed by the
                        // catch, leaving the field unchanged.
                        default:
                            owner.radarType = "radar_064_3km";
                            title = owner.F(R.string.mainApp_radar_064_3km_title);
                            break;
                        case "radar_128_3km":
                            title = owner.F(R.string.mainApp_radar_128_3km_title);
                            break;
                        case "radar_256_3km":
                            title = owner.F(R.string.mainApp_radar_256_3km_title);
                    }

                    String contentDescription = owner.F(R.string.base_radar_image) + " " + title;
                    this.owner.binding.imageView.setContentDescription(contentDescription);
                } catch (Exception ignored) {}
                return;
        }
    }
}
