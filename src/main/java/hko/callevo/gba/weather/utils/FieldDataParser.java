package hko.callevo.gba.weather.utils;

import com.squareup.moshi.Moshi;

import hko.callevo.gba.weather.model.CodeBasedFieldData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the GBA description lists (warning titles, weather icon texts): a "fields" row of names and
 * "data" rows, each turned into a code with its English, traditional and simplified Chinese text.
 */
public final class FieldDataParser {

    /**
     * Returns an empty list for blank or unparsable text; a field missing from "fields" gives null.
     */
    public static List<CodeBasedFieldData> parse(String json) {
        List<CodeBasedFieldData> list = new ArrayList<>();
        try {
            FieldData fieldData = new Moshi.Builder().build().adapter(FieldData.class).fromJson(json);
            HashMap<String, Integer> index = new HashMap<>();
            for (int i = 0; i < fieldData.fields.length; i++) {
                index.put(fieldData.fields[i], i);
            }
            for (String[] row : fieldData.data) {
                list.add(new CodeBasedFieldData(cell(row, index.get("code")), cell(row, index.get("en")), cell(row, index.get("tc")), cell(row, index.get("sc"))));
            }
        } catch (Exception e) {
        }
        return list;
    }

    private static String cell(String[] row, Integer i) {
        return i != null && i < row.length ? row[i] : null;
    }
}
