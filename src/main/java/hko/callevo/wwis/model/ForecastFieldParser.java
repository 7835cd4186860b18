/*
 * Maps each field-data row to a Forecast. Row values must follow the order returned by
 * getFieldNames, because the constructor takes them by position.
 */
package hko.callevo.wwis.model;

import hko.callevo.wwis.util.AbstractFieldDataParser;

public final class ForecastFieldParser extends AbstractFieldDataParser<Weather.Forecast> {
    @Override
    public String[] getFieldNames() {
        return new String[]{"dateTime", "maxTemp", "minTemp", "wxIcon", "wxDescId"};
    }

    @Override
    public Weather.Forecast createRow(String[] row) {
        return new Weather.Forecast(row[0], row[1], row[2], row[3], row[4]);
    }
}
