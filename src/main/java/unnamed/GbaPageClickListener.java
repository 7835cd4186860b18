/*
 * Click handler for a GbaPageFragment. Types 0 and 1 run the same toggle of the current location's
 * saved state; any other type opens the website of the location's provider, and does nothing when
 * the provider is unknown, the link is blank or opening fails.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.GBAPageLocation;

import java.util.Map;

public final class GbaPageClickListener implements View.OnClickListener {
    public final int type;

    public final GbaPageFragment fragment;
    public GbaPageClickListener(GbaPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        String link;
        int i = this.type;
        GbaPageFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                GBAPageLocation location = (GBAPageLocation) fragment.viewModel.locationLiveData.getValue();
                // The saved state is read from the saved-locations map and its opposite is written
                // back, so each click flips it.
                boolean isSaved = SavedLocationUtils.isSaved(location, (Map) fragment.savedLocationsViewModel.savedLocations.getValue());
                fragment.savedLocationsViewModel.setSaved(location, !isSaved);
                return;
            }
            case 1: {
                GBAPageLocation location = (GBAPageLocation) fragment.viewModel.locationLiveData.getValue();
                boolean isSaved = SavedLocationUtils.isSaved(location, (Map) fragment.savedLocationsViewModel.savedLocations.getValue());
                fragment.savedLocationsViewModel.setSaved(location, !isSaved);
                return;
            }
            default:
                GbaPageFragment gbaPageFragment = fragment;
                try {
                    GBAPageLocation location = (GBAPageLocation) gbaPageFragment.viewModel.locationLiveData.getValue();
                    // A null location becomes "-", which matches no provider, so no link is
                    // opened.
                    String provider = location == null ? "-" : StringUtils3.normalizeProvider(location.getProvider());
                    char c = 65535;
                    // String switch by hash code: each case still compares with equals, since
                    // different strings can share a hash, and c stays 65535 when equals fails.
                    switch (provider.hashCode()) {
                        case 2269:
                            if (provider.equals("GD")) {
                                c = 1;
                            }
                            // link is assigned even when equals fails; the check on c below keeps
                            // such a link from being opened.
                            link = gbaPageFragment.getString(R.string.base_gd_link);
                            break;
                        case 71596:
                            if (provider.equals("HKO")) {
                                c = 0;
                            }
                            link = gbaPageFragment.getString(R.string.base_hko_link);
                            break;
                        case 82221:
                            if (provider.equals("SMG")) {
                                c = 2;
                            }
                            link = gbaPageFragment.getString(R.string.base_smg_link);
                            break;
                        default:
                            link = "";
                            break;
                    }
                    // Opens only on an exact provider match with a non-blank link; "HKO", for
                    // example, sets c to 0 and uses the base_hko_link string.
                    if (c != 65535 && StringUtils3.isNotBlank(link)) {
                        gbaPageFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
