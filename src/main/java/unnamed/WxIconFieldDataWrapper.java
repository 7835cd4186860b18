/*
 * IconDescStore whose wrap wraps each CodeBasedFieldData in a new GBAWxIconDesc. The string is
 * passed to the superclass unchanged.
 */
package unnamed;

import hko.callevo.gba.weather.model.CodeBasedFieldData;
import hko.callevo.gba.weather.model.GBAWxIconDesc;

public final class WxIconFieldDataWrapper extends IconDescStore {
    @Override // unnamed.IconDescStore
    public final CodeBasedFieldData wrap(CodeBasedFieldData codeBasedFieldData) {
        return new GBAWxIconDesc(codeBasedFieldData);
    }

    public WxIconFieldDataWrapper(String str) {
        super(str);
    }
}
