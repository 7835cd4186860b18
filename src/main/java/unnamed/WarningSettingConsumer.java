package unnamed;

import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko.push.service.WarningSubscribeWorker;

/**
 * kind 0 marks polling active. Any other kind stops polling and re-subscribes, but only if polling
 * was active.
 */
public final class WarningSettingConsumer implements Consumer3 {
    public final int kind;

    public final calleVo_app_WarningSetting setting;

    public WarningSettingConsumer(calleVo_app_WarningSetting paramAppLoadLayoutManager, int paramInt) {
        this.kind = paramInt;
        this.setting = paramAppLoadLayoutManager;
    }

    @Override
    public final void accept(Object param) {
        calleVo_app_WarningSetting myAppHybridWarningListFrag = this.setting;
        switch (kind) {
            case 0:
                myAppHybridWarningListFrag.pollingActive = true;
                return;
            default:
                // Cancels the polling work once and re-enqueues the warning subscription.
                synchronized (myAppHybridWarningListFrag) {
                    try {
                        // The flag is cleared under the setting's lock before cancelling, so each
                        // activation leads to at most one cancel and re-enqueue.
                        if (myAppHybridWarningListFrag.pollingActive) {
                            myAppHybridWarningListFrag.pollingActive = false;
                            try {
                                WorkManagerDatabase d = AppHelpers.getWorkManager(myAppHybridWarningListFrag);
                                d.cancelUniqueWork("POLLING_WARNING_ONCE");
                                d.cancelUniqueWork("POLLING_WARNING");
                            } catch (Exception ignored) {
                            }
                            WarningSubscribeWorker.enqueueSubscribe(myAppHybridWarningListFrag);
                        }
                        return;
                    } catch (Exception ignored2) {
                        return;
                    }
                }
        }
    }
}
