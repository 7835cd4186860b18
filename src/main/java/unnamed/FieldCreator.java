/*
 * Rebuilds a FastJsonResponse.Field from a Parcel that holds tagged fields. It reads a header that
 * bounds the object's data, then reads one field header at a time and picks a reader by the field
 * id, until the data position reaches that bound. Once the bound is reached, the collected values
 * go to the Field constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel input)
    {
        // These defaults are what the Field receives for any id absent from the parcel, for
        // example fieldId stays 0 and both names stay null.
        int versionCode = 0;
        boolean typeOutArray = false;
        int typeIn = 0;
        boolean typeInArray = false;
        int typeOut = 0;
        String outputFieldName = null;
        int fieldId = 0;
        String concreteTypeName = null;
        zaa converter = null;
        // The value returned here is the end position of this object's data; the loop and the
        // final check both use it.
        int end = Preconditions2.readHeader(input);
        while (input.dataPosition() < end) {
            int header = input.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char)header) {
                case 1:
                    versionCode = Preconditions2.readInt(input, header);
                    break;
                case 2:
                    typeIn = Preconditions2.readInt(input, header);
                    break;
                case 3:
                    typeInArray = Preconditions2.readBoolean(input, header);
                    break;
                case 4:
                    typeOut = Preconditions2.readInt(input, header);
                    break;
                case 5:
                    typeOutArray = Preconditions2.readBoolean(input, header);
                    break;
                case 6:
                    outputFieldName = Preconditions2.readString(input, header);
                    break;
                case 7:
                    fieldId = Preconditions2.readInt(input, header);
                    break;
                case 8:
                    concreteTypeName = Preconditions2.readString(input, header);
                    break;
                case 9:
                    converter = (zaa) Preconditions2.readParcelable(input, header, zaa.CREATOR);
                    break;
                // Ids outside 1 to 9 are skipped, not rejected, so a parcel with extra fields
                // still reads.
                default:
                    Preconditions2.skipField(input, header);
            }
        }
        // Checked after the loop, once every field up to end has been consumed.
        Preconditions2.ensureAtEnd(input, end);
        return new FastJsonResponse.Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed array so callers can store Field values in it directly.
        return new FastJsonResponse.Field[size];
    }
}
