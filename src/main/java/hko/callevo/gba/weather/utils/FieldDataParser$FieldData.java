package hko.callevo.gba.weather.utils;


/**
 * Parsed result: field names plus a grid of string values.
 */
public final class FieldDataParser$FieldData {

    public String[] fields;

    public String[][] data;

    public FieldDataParser$FieldData() {
    }
}
