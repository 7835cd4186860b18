package hko.callevo.wwis.util;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the feed's field/row layout into row objects: each row is handed to createRow with its
 * cells in the order of getFieldNames, looked up by field name.
 */
public abstract class AbstractFieldDataParser<T> {

    public abstract String[] getFieldNames();

    public abstract T createRow(String[] row);

    /**
     * Returns an empty list for blank or unparsable text.
     */
    public List<T> parseList(String fieldData) {
        try {
            if (fieldData != null && !fieldData.isEmpty()) {
                return parse(new Moshi.Builder().build().adapter(FieldData.class).fromJson(fieldData));
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public List<T> parse(FieldData fieldData) {
        List<T> list = new ArrayList<>();
        if (fieldData == null || fieldData.fields == null || fieldData.data == null) {
            return list;
        }
        HashMap<String, Integer> indexMap = new HashMap<>();
        for (int i = 0; i < fieldData.fields.length; i++) {
            indexMap.put(fieldData.fields[i], i);
        }
        String[] names = getFieldNames();
        for (String[] data : fieldData.data) {
            String[] row = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                Integer index = indexMap.get(names[i]);
                row[i] = index != null && data != null && index < data.length ? data[index] : null;
            }
            list.add(createRow(row));
        }
        return list;
    }
}
