/*
 * Extends Station with an id string, adds a setter that stores a name under a language code, and
 * adds a constructor that copies every field of an existing Station.
 */
package hko.homepage.vo;

import hko.homepage.stationlist.vo.Station;

public final class HomepageStation extends Station {
    private String id;

    /**
     * The implicit super() applies the Station defaults, and id stays null.
     */
    public HomepageStation() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStationName(String lang, String stationName) {
        // Mirrors Station.getStationName: "sc" and "tc" go to their own fields. A null lang throws
        // a NullPointerException at hashCode.
        switch (lang.hashCode()) {
            case 3664:
                if (lang.equals("sc")) {
                    setStationNameSc(stationName);
                    return;
                }
                break;
            case 3695:
                if (lang.equals("tc")) {
                    setStationNameTc(stationName);
                    return;
                }
                break;
        }
        // English is used for "en" and for any other language code
        setStationNameEn(stationName);
    }

    public HomepageStation(String id, Station station) {
        // Copies each field through the getters, so station must not be null.
        super(station.getDistrictId(), station.getStationId(), station.getLang(), station.getDistrictName(), station.getStationNameTc(), station.getStationNameEn(), station.getStationNameSc(), station.getLatitude(), station.getLongitude(), station.getPhotoStationCode());
        this.id = id;
    }
}
