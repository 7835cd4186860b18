package unnamed;

/**
 * The nowcast grid codes of one location: NowcastData.update matches them against the rainfall and
 * lightning forecast entries; a null code skips that forecast.
 */
public final class NowcastLocation {

    public Integer rainfallCode;

    public Integer lightningCode;
}
