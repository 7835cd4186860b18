/*
 * Holds an array of field names together with a two-dimensional table of string values.
 */
package hko.callevo.wwis.util;


public class FieldData {
    public String[]   fields;

    public String[][] data;

    /**
     * Shares the original's arrays rather than copying them; a null original leaves both fields
     * null.
     */
    public FieldData(FieldData original) {
        if (original == null) {
            this.fields = null;
        } else {
            this.fields = original.fields;
        }
        if (original == null) {
            this.data = null;
        } else {
            this.data = original.data;
        }
    }

    public FieldData() {
    }
}
