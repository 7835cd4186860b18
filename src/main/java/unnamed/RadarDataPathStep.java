package unnamed;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;

import io.reactivex.functions.Action;

/**
 * The background steps of the radar and lightning animation's loading chain: kind 1 downloads the
 * frames (data path + file name) into the radar folder, reads the frames' times and marks the data ready; kind 0 waits
 * until the first frame, loaded meanwhile, has been shown (the frame lock is free again).
 */
public final class RadarDataPathStep implements Action {
    public final calleVo_app_RadarLightningAnimation activity;
    public final String dataPath;
    public final int kind;

    public RadarDataPathStep(calleVo_app_RadarLightningAnimation activity, String dataPath, int kind) {
        this.activity = activity;
        this.dataPath = dataPath;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 1:
                // A frame that fails to download keeps its older cached copy, if any.
                for (String fileName : activity.frameFiles) {
                    activity.downloadData.downloadImg(dataPath + fileName, activity.radarDirPath, fileName);
                }
                // The frames' times, "@" between frames, which the seek bar's time label reads.
                activity.placeholderText = activity.downloadData.downloadText(dataPath + activity.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_" + activity.radarType + "_time_file"));
                activity.dataReady = true;
                return;
            default:
                activity.frameLock.acquire();
                activity.frameLock.release();
                return;
        }
    }
}
