/*
 * Holds a list of l33 parts and builds two combined results from them: a() gathers each part's a()
 * result in order, and b() gathers each part's b() result and passes that list to se1.g. The list
 * is stored as given, not copied, so later changes to it show through. The hash code comes from
 * the list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatedFormatStructure implements vb1 {
    public final List a;

    public ConcatenatedFormatStructure(List list) {
        // Fails at once with a NullPointerException when the list is null.
        list.getClass();
        this.a = list;
    }

    @Override
    public k60 a() {
        List list = this.a;
        ArrayList arrayList = new ArrayList(o30.B(list, 10));
        for (l33 structure : (Iterable<l33>) list) {
            arrayList.add(structure.a());
        }
        // A single part is returned as it is; any other count is concatenated in a new k60.
        return arrayList.size() == 1 ? (k60) m30.V(arrayList) : new k60(arrayList);
    }

    @Override
    public md3 b() {
        List list = this.a;
        ArrayList arrayList = new ArrayList(o30.B(list, 10));
        for (l33 structure : (Iterable<l33>) list) {
            arrayList.add(structure.b());
        }
        return se1.g(arrayList);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ConcatenatedFormatStructure) && p22.a(this.a, ((ConcatenatedFormatStructure) obj).a);
    }

    public final int hashCode() {
        return this.a.hashCode();
    }

    public final String toString() {
        // The text is the class name wrapping the parts joined with a comma and space.
        return "ConcatenatedFormatStructure(" + m30.M(this.a, ", ", null, null, null, 62) + ")";
    }
}
