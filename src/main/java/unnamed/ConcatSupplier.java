/*
 * Flattens a list of suppliers into one list: kind 0 reads the holder's primary suppliers and any
 * other kind reads the secondary ones. Each supplier's list result is appended, in order, to a
 * fresh ArrayList. Afterwards the holder's field is replaced with the shared EmptyItems instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConcatSupplier
implements Supplier3 {
    public final int kind;
    public final ListHolder list;

    public ConcatSupplier(ListHolder listHolder, int n) {
        this.kind = n;
        this.list = listHolder;
    }

    @Override
    public final Object get() {
        EmptyItems empty = EmptyItems.INSTANCE;
        int i = 0;
        switch (this.kind) {
            case 0: {
                List suppliers = this.list.primarySuppliers;
                ArrayList arrayList = new ArrayList<>();
                int size = suppliers.size();
                for (; i < size; i++) {
                    Lists.appendAll((List) ((Supplier3) suppliers.get(i)).get(), arrayList);
                }
                // each supplier list is consumed only once
                this.list.primarySuppliers = empty;
                return arrayList;
            }
            default: {
                List suppliers = this.list.secondarySuppliers;
                ArrayList arrayList = new ArrayList<>();
                int size = suppliers.size();
                for (; i < size; i++) {
                    Lists.appendAll((List) ((Supplier3) suppliers.get(i)).get(), arrayList);
                }
                // Same reset as in the primary branch, applied to the secondary list.
                this.list.secondarySuppliers = empty;
                return arrayList;
            }
        }
    }
}
