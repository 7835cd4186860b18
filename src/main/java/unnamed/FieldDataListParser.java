/*
 * Tells the shared field-data parser which column names to expect and how to turn one row into a
 * WWIS model object. Both answers depend on kind.
 */
package unnamed;

import hko.callevo.wwis.model.Department;
import hko.callevo.wwis.model.Member;
import hko.callevo.wwis.model.WxIconDesc;
import hko.callevo.wwis.util.AbstractFieldDataParser;

/**
 * Field/row parser of the WWIS lists; kind 0 gives departments, 1 members, 2 weather icon
 * descriptions.
 */
public final class FieldDataListParser extends AbstractFieldDataParser {
    public final int kind;

    public FieldDataListParser(int kind) {
        this.kind = kind;
    }

    @Override
    public String[] getFieldNames() {
        // Any kind other than 0 or 1 falls through to the icon description columns.
        switch (this.kind) {
            case 0:
                return new String[]{"id", "nameTc", "nameEn", "nameSc", "deptUrlTc", "deptUrlEn", "deptUrlSc", "memId"};
            case 1:
                return new String[]{"id", "nameTc", "nameEn", "nameSc"};
            default:
                return new String[]{"code", "nameTc", "nameEn", "nameSc"};
        }
    }

    @Override
    public Object createRow(String[] row) {
        // Rows are read by position, so each row needs at least as many entries as getFieldNames
        // lists for the same kind. That is eight for departments and four otherwise, or indexing
        // throws.
        switch (this.kind) {
            case 0:
                return new Department(row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7]);
            case 1:
                return new Member(row[0], row[1], row[2], row[3]);
            default:
                return new WxIconDesc(row[0], row[1], row[2], row[3]);
        }
    }
}
