package unnamed;

import hko.CalleVo_v1_0.calleVo_app_WarningInfo;

/**
 * Runs one of three jobs chosen by taskType: 0 fetches warning data once, 1 and any other value
 * loop every second until the screen is destroyed or the thread is interrupted.
 */
public final class WarningInfoTask implements Runnable {
    public final int taskType;
    public final calleVo_app_WarningInfo warningInfo;

    public WarningInfoTask(calleVo_app_WarningInfo immutableInfo, int actionKind) {
        taskType = actionKind;
        warningInfo = immutableInfo;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Case 0 ends in break inside this block, so it never falls through into case 1.
                synchronized (this) {
                    warningInfo.sendUiMessage(1);
                    final String warningJson =
                            warningInfo.downloadData.downloadText(warningInfo.localResReader.getResStrIgnoreLang("widget_warning_data_link"));
                    warningInfo.appPreferences.saveData("mainAppWarning", warningJson);

                    final String informJson = warningInfo.downloadData.downloadText(warningInfo.localResReader.getResStrIgnoreLang("warninginform_data_link"));
                    warningInfo.appPreferences.saveData("warninginformData", informJson);
                    // Messages 2 and 4 go out only after both preferences are written.
                    warningInfo.sendUiMessage(2);
                    warningInfo.sendUiMessage(4);
                    break;
                }
            }
            case 1: {
                // Refreshes every second, flipping the page index until the screen is destroyed
                calleVo_app_WarningInfo info = warningInfo;
                while (!info.isDestroyed()) {
                    try {
                        info.sendUiMessage(6);
                        // An interrupt during the sleep also ends this loop.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }

                    // Any index other than 0 is reset to 0, so the value stays within 0 and 1
                    // after the first tick.
                    if (info.currentPageIndex == 0) {
                        info.currentPageIndex = 1;
                    } else {
                        info.currentPageIndex = 0;
                    }
                }
                break;
            }
            default: {
                // Refreshes every second while a warning type is selected, flipping the warning index until the screen is destroyed
                calleVo_app_WarningInfo info = warningInfo;
                while (!info.isDestroyed()) {
                    try {
                        // Message 3 is skipped while no warning type is selected, but the index
                        // still flips each second.
                        if (!info.selectedWarningType.equals("")) {
                            info.sendUiMessage(3);
                        }
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }

                    if (info.currentWarningIndex == 0) {
                        info.currentWarningIndex = 1;
                    } else {
                        info.currentWarningIndex = 0;
                    }
                }
            }
        }
    }
}
