package unnamed;

import android.database.MatrixCursor;
import android.os.Bundle;

/**
 * An empty cursor that carries a query answer in its extras.
 */
public final class BundleCursor extends MatrixCursor {
    public BundleCursor(Bundle bundle) {
        super(new String[0]);
        setExtras(bundle);
    }
}
