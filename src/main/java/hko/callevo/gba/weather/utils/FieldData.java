/*
 * Holds column names and a two-dimensional table of string values.
 */
package hko.callevo.gba.weather.utils;


public final class FieldData {

    public String[] fields;

    public String[][] data;

    public FieldData() {
    }
}
