/*
 * Links a location source with the location's three names (En, Tc, Sc), held together in one
 * LocalizedText.
 */
package unnamed;

import common.location.vo.MyLocation;

import java.util.Objects;

public final class LocationLabels {
    public final LocationSource owner;
    public final LocalizedText names;

    public LocationLabels(LocationSource owner, MyLocation location) {
        // Each name must be non-null, so a location missing any of the three throws
        // NullPointerException before either field is set.
        LocalizedText localizedNames = new LocalizedText(Objects.requireNonNull(location.getLocationNameEn()), Objects.requireNonNull(location.getLocationNameTc()), Objects.requireNonNull(location.getLocationNameSc()));
        this.owner = owner;
        this.names = localizedNames;
    }
}
