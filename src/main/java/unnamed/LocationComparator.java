/*
 * Orders location items by district name and, inside one district, by location name, both read in
 * the adapter's current language and compared with the given Collator.
 */
package unnamed;

import hko.homepage_v3.common.model.HomepageLocation;

import java.text.Collator;
import java.util.Comparator;

public final class LocationComparator implements Comparator<ItemViewModel>
{
    public final Collator collator;
    public final LocationManageAdapter context;

    public LocationComparator(LocationManageAdapter context, Collator collator)
    {
        this.context = context;
        this.collator = collator;
    }

    @Override
    public final int compare(ItemViewModel first, ItemViewModel second)
    {
        // If either item has no location, the two compare as equal, which leaves their order to
        // the sort.
        if (first.location != null &&
            second.location != null) {
            // District ids, not names, decide which name is compared; for example, two items in
            // the same district with names "B" and "A" compare by those names, and "A" comes
            // first.
            if (first.location.getDistrictId().equals(second.location.getDistrictId())) {
                return this.collator.compare(
                        first.location.getLocationName(this.context.language),
                        second.location.getLocationName(this.context.language));
            } else {
                return this.collator.compare(
                        first.location.getDistrictName(this.context.language),
                        second.location.getDistrictName(this.context.language));
            }
        } else {
            return 0;
        }
    }
}
