/*
 * SchemaCallback carrying a nowcast payload that counts as valid only when the inherited check
 * passes and the payload is non-null; the && short-circuits, so the payload is checked only after
 * the inherited check succeeds.
 */
package unnamed;

import hko.messaging.nowcast.vo.NowcastPayloadOuterClass$NowcastPayload;

public final class NowcastPayloadFilter extends SchemaCallback {
    public final NowcastPayloadOuterClass$NowcastPayload payload;

    public NowcastPayloadFilter(String id, String reason, NowcastPayloadOuterClass$NowcastPayload payload) {
        super(id, reason);
        this.payload = payload;
    }

    @Override
    public final boolean isValid(SettingsStore schedulerProperties) {
        return super.isValid(schedulerProperties) && payload != null;
    }
}
