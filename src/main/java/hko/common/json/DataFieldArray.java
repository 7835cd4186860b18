package hko.common.json;


/**
 * Data in the form { fields: [x0, x1, x2, ... ], data: [ [x0, x1, x2, ... ], ... ] }
 */
public final class DataFieldArray {

    /**
     * field names
     */
    public String[] fields;

    /**
     * 2d array of data
     */
    public Object[][] data;

    public DataFieldArray() {
    }

    /**
     * @return parsed array data as float or null
     */
    public Float parseFloat(int index, Integer fieldIndex) {
        // Any failure, including a missing cell or text that is not a number, yields null. A null
        // cell becomes the text "null", which fails to parse and so also yields null.
        try {
            return Float.parseFloat(parseString(index, fieldIndex));
        } catch (Exception e) {
            return null;
        }
    }

    public Object parseObject(int index, Integer fieldIndex) {
        try {
            // A cell is returned only when data is set, fieldIndex is non-null and both indexes
            // are in range. Anything else, including a null row, returns null instead of throwing.
            if ((data != null) && (fieldIndex != null) && (index >= 0 && index < data.length)
                && (fieldIndex >= 0 && fieldIndex < data[index].length)) {
                return data[index][fieldIndex];
            }
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    /**
     * @return parsed array data as string or null
     */
    public String parseString(int index, Integer fieldIndex) {
        try {
            // String.valueOf turns a null cell into the four-letter text "null", never a null
            // reference.
            return String.valueOf(parseObject(index, fieldIndex));
        } catch (Exception e) {
            return null;
        }
    }
}
