/*
 * Instances built over the same calleVo_app_WarningSetting cooperate through its settingsChanged
 * flag, which acts as a one-shot request. The setting object is also the Context handed to
 * WorkManager and the monitor that serialises the re-subscribe path.
 */
package unnamed;

import androidx.work.WorkManager;

import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko.push.service.WarningSubscribeWorker;

import io.reactivex.functions.Consumer;

/**
 * kind 0 marks the settings as changed. Any other kind stops polling and re-subscribes, but only if
 * the settings changed.
 */
public final class WarningSettingConsumer implements Consumer<Object> {
    public final int kind;

    public final calleVo_app_WarningSetting setting;

    public WarningSettingConsumer(calleVo_app_WarningSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0:
                setting.settingsChanged = true;
                return;
            default:
                // Cancels the polling work once and re-enqueues the warning subscription.
                synchronized (setting) {
                    try {
                        if (setting.settingsChanged) {
                            // The flag is cleared before any work, so of several queued calls only
                            // one re-subscribes. If enqueueSubscribe throws, the outer catch
                            // swallows it and the flag stays cleared.
                            setting.settingsChanged = false;
                            try {
                                // Failures while cancelling are ignored, so the subscription is
                                // still enqueued.
                                WorkManager workManager = WorkManager.getInstance(setting);
                                workManager.cancelUniqueWork("POLLING_WARNING_ONCE");
                                workManager.cancelUniqueWork("POLLING_WARNING");
                            } catch (Exception ignored) {
                            }
                            WarningSubscribeWorker.enqueueSubscribe(setting);
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
        }
    }
}
