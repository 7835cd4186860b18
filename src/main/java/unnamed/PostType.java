/*
 * Protobuf enum of post types, each carrying its wire number. fromCode turns a number back into a
 * constant, and getNumber returns the stored code.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum PostType implements Internal.EnumLite {
    posttype_undefined(0),
    facebook(1),
    polling(2),
    transportDepartment(3),
    posttype_others(4),
    facebook_processing(5),
    hko_wx_photo(6),
    UNRECOGNIZED(-1);

    public final int code;

    PostType(int code) {
        this.code = code;
    }

    /**
     * Codes outside 0 to 6, including -1, return null rather than UNRECOGNIZED.
     */
    public static PostType fromCode(int code) {
        switch (code) {
            case 0:
                return posttype_undefined;
            case 1:
                return facebook;
            case 2:
                return polling;
            case 3:
                return transportDepartment;
            case 4:
                return posttype_others;
            case 5:
                return facebook_processing;
            case 6:
                return hko_wx_photo;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED stands for a value that was read but is not known, so it has no number to
        // write and throws instead.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }
}
