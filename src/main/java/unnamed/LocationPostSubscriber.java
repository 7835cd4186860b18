/*
 * Combines two observed values into one published state. Whichever of the location or the refresh
 * info changes, the subscriber reads the other from the shared view model. It publishes a
 * GbaLocationState only when both are non-null. The mode fixed at construction decides which value
 * arrives as the argument.
 */
package unnamed;

import hko.callevo.gba.weather.model.GBAPageLocation;

public final class LocationPostSubscriber
        implements Consumer4 {
    public final int mode;
    public final GbaLocationViewModel holder;

    public LocationPostSubscriber(
            GbaLocationViewModel holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 0: {
                // mode 0 observes the refresh info, other modes observe the location
                RefreshInfo refreshInfo = (RefreshInfo) value;
                GBAPageLocation location = holder.locationLiveData.getValue();
                // A null on either side, such as before the first location has arrived, publishes
                // nothing and leaves the previous result in place.
                if (location != null
                        && refreshInfo != null) {
                    holder.resultLiveData.setValue(
                            new GbaLocationState(location, refreshInfo));
                }
                return;
            }
            default: {
                GBAPageLocation location = (GBAPageLocation) value;
                RefreshInfo refreshInfo = holder.refreshInfoLiveData.getValue();
                if (location != null
                        && refreshInfo != null) {
                    holder.resultLiveData.setValue(
                            new GbaLocationState(location, refreshInfo));
                }
                return;
            }
        }
    }

}
