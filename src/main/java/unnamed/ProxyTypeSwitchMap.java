/*
 * Gives each Proxy.Type ordinal a switch label, DIRECT as 1 and HTTP as 2, leaving other types
 * such as SOCKS at 0; a constant missing at run time is skipped.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] values = new int[Proxy.Type.values().length];
        try {
            values[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$java$net$Proxy$Type = values;
    }
}
