/*
 * Forwards events to a fragment manager, with type choosing the event: 0 a Configuration, 1 an
 * Integer, 2 an EnabledFlag, anything else a FlagChange. Each is passed on only while manager.O()
 * returns true, and always with false as the second argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentActionConsumer implements EventConsumer {
    public final int type;

    public final androidx.fragment.app.e manager;
    public FragmentActionConsumer(androidx.fragment.app.e manager, int i) {
        this.type = i;
        this.manager = manager;
    }

    public final void accept(Object obj) {
        int i = this.type;
        androidx.fragment.app.e manager = this.manager;
        switch (i) {
            case 0:
                // The new configuration is passed on with i(configuration, false).
                Configuration configuration = (Configuration) obj;
                if (manager.O()) {
                    manager.i(configuration, false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Of the integers only 80 leads to m(false); every other value is dropped.
                if (manager.O() && num.intValue() == 80) {
                    manager.m(false);
                    return;
                }
                return;
            case 2:
                EnabledFlag enabledFlag = (EnabledFlag) obj;
                if (manager.O()) {
                    // The multi-window flag is passed on with n(enabled, false).
                    boolean enabled = enabledFlag.enabled;
                    manager.n(enabled, false);
                    return;
                }
                return;
            // Any type other than 0 to 2 lands here, and s receives the FlagChange value with
            // false.
            default:
                FlagChange flagChange = (FlagChange) obj;
                if (manager.O()) {
                    boolean enabled = flagChange.enabled;
                    manager.s(enabled, false);
                    return;
                }
                return;
        }
    }
}
