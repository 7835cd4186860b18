package hko.callevo.gba.weather.utils;

import unnamed.AndroidUtils;

/**
 * Parsed result: field names plus a grid of string values.
 */
public final class FieldDataParser$FieldData extends AndroidUtils {

    public String[] fields;

    public String[][] data;

    public FieldDataParser$FieldData() {
        super(10);
    }
}
