/*
 * Keeps a view model's location name in step with its location and language. Two instances are
 * used, one per kind: kind 0 receives a new location and reads the current language, and every
 * other kind receives a new language and reads the current location. Either way the name is
 * recomputed and pushed to owner.locationName.
 */
package unnamed;

import common.location.vo.MyHKLocation;
import common.location.vo.MyLocation;

public final class LocationNameCallback implements Consumer4 {
    public final int kind;
    public final LocationNameViewModel owner;

    public LocationNameCallback(LocationNameViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override // unnamed.Consumer4
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MyLocation myLocation = (MyHKLocation) obj;
                String language = (String) this.owner.language.current();
                // An empty string is published when there is no location or the language is empty,
                // so the name never keeps a stale value.
                this.owner.locationName.update((myLocation == null || !StringUtils3.isNotNullOrEmpty(language)) ? "" : myLocation.getLocationName(language));
                break;
            default:
                String selectedLanguage = (String) obj;
                MyLocation currentLocation = (MyHKLocation) this.owner.location.current();
                this.owner.locationName.update((currentLocation == null || !StringUtils3.isNotNullOrEmpty(selectedLanguage)) ? "" : currentLocation.getLocationName(selectedLanguage));
                break;
        }
    }
}
