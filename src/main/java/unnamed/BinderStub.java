/*
 * Abstract Binder base that also implements NotificationSideChannel, with a static DEFAULT_CODE of
 * 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements NotificationSideChannel {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }
}
