package unnamed;

import hko.CalleVo_v1_0.WarningInfoHandler;

/**
 * UI step of the warning screen, run on the main thread; mode 0 starts the progress display when
 * the buttons are dimmed for a check, any other mode ends it once the data is shown.
 */
public final class WarningUiTask implements Runnable {
    public final WarningInfoHandler handler;
    public final int mode;

    public WarningUiTask(WarningInfoHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                handler.warningInfo.doPreDownloadProcess();
                return;
            default:
                handler.warningInfo.doPostDownloadProcess();
        }
    }
}
