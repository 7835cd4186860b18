/*
 * Keeps the locally cached static track map images for one map key up to date, then asks the
 * activity to display them. onPreExecute runs on the UI thread. It uses the cached index to decide
 * whether the index and the images need fetching, and puts the activity into its downloading state
 * when they do. doInBackground downloads the index first, so the image loop reads the fresh list,
 * and then the images. onPostExecute shows the map and leaves the downloading state. The two flags
 * set in onPreExecute are the state carried between phases.
 */
package hko._tc_track;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
import android.view.View;

import common.DownloadHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.downloadData;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.vo.Path;

import java.io.File;
import java.lang.ref.WeakReference;

import org.apache.commons.lang3.StringUtils;

public class TCTrackStaticMapDownloadAsyncTask extends AsyncTask<Boolean, Void, Void> {
    /**
     * Matched as the substring "_" + mapKey inside index entries; when it is null,
     * downloadStaticMaps fetches nothing.
     */
    public String mapKey;
    public WeakReference<calleVo_app_TcTrack> trackRef;
    /**
     * Set in onPreExecute and only read by the later phases.
     */
    public boolean needMapDownload, needIndexDownload;

    public TCTrackStaticMapDownloadAsyncTask(calleVo_app_TcTrack calleVoApp, @Nullable String mapKey) {
        this.trackRef = new WeakReference<>(calleVoApp);
        this.mapKey = mapKey;
    }

    /**
     * A blocking download, so it is called only from doInBackground. The result is stored on the
     * activity, where getTcTrackStaticMapIndexFileList reads it later.
     */
    public final void downloadIndexFile(calleVo_app_TcTrack calleVoApp) {
        PreferenceControl preferenceControl = new PreferenceControl(calleVoApp);
        DownloadHelper downloadHelper = new DownloadHelper(calleVoApp, preferenceControl);
        calleVoApp.setTcTrackStaticMapIndexFile(downloadHelper.downloadTCTrackStaticMapIndexFile());
    }

    @Override
    public void onPreExecute() {
        calleVo_app_TcTrack calleVoApp = trackRef.get();

        if (calleVoApp != null) {
            // With no cached index nothing is known about the images, so both the index and the
            // maps are fetched.
            if (StringUtils.isEmpty(calleVoApp.getTcTrackStaticMapIndexFile())) {
                this.needIndexDownload = true;
                this.needMapDownload = true;
            } else {
                String[] list = calleVoApp.getTcTrackStaticMapIndexFileList();

                this.needMapDownload = false;
                try {
                    // One matching entry without a local file is enough to need a map download.
                    // Blank and non-matching entries are ignored, and an error on one entry is
                    // logged without stopping the scan.
                    for (String file : list) {
                        try {
                            String fileTmp = file.trim();

                            if ((!StringUtils.isEmpty(fileTmp)) &&
                                    (fileTmp.contains("_" + this.mapKey))) {
                                Path staticMapPath = calleVoApp.getTcTrackPath().getPath(fileTmp);
                                File f = staticMapPath.getFile();
                                if (!f.exists()) {
                                    this.needMapDownload = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            MyLog.e("MY_OB_ERROR", "", e);
                        }
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", "", e);
                }
            }

            if (needMapDownload) {
                // In mode 1 the static map overlay is hidden while images are replaced;
                // onPostExecute shows it again.
                if (calleVoApp.getMode() == 1) {
                    calleVoApp.getStaticMapOverlay().setVisibility(View.INVISIBLE);
                }
            }

            // onPostExecute leaves the downloading state under this same condition, so entering
            // and leaving it stay paired.
            if ((needIndexDownload) ||
                    (needMapDownload)) {
                calleVoApp.setDownloading(true);
                calleVoApp.supportInvalidateOptionsMenu();
                calleVoApp.doPreDownloadProcess();
            }
        }
    }

    @Override
    public Void doInBackground(Boolean[] param) {
        try {
            calleVo_app_TcTrack calleVoApp = trackRef.get();
            // param[0] true forces every matching image to be fetched again; a null or empty array
            // means no forcing. Forcing alone does not enter the downloading state, which depends
            // only on the two flags.
            boolean forceDownload = (param != null) && (param.length >= 1) && (param[0]);

            downloadData data = new downloadData();
            if (calleVoApp != null) {
                // The index must come first so the image loop below sees the entries just fetched.
                if (this.needIndexDownload) {
                    downloadIndexFile(calleVoApp);
                }

                if ((this.needMapDownload) || (forceDownload)) {
                    downloadStaticMaps(calleVoApp, data, this.mapKey, forceDownload);
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        calleVo_app_TcTrack calleVoApp = trackRef.get();
        if (calleVoApp != null) {
            // Called in every case, whether or not anything was downloaded.
            calleVoApp.displayTCStaticMap(this.mapKey);

            if (this.needMapDownload) {
                if (calleVoApp.getMode() == 1) {
                    calleVoApp.getStaticMapOverlay().setVisibility(View.VISIBLE);
                }
            }

            if ((this.needIndexDownload) ||
                    (this.needMapDownload)) {
                calleVoApp.setDownloading(false);
                calleVoApp.supportInvalidateOptionsMenu();
                calleVoApp.doPostDownloadProcess();
            }
        }
    }

    /**
     * Fetches each entry containing "_" + mapKey from the resource-defined link prefix plus the
     * file name, skipping files already on disk unless forced. A null bitmap leaves the file
     * missing, so the next onPreExecute still finds the download needed. Each entry's error is
     * logged on its own.
     */
    public final void downloadStaticMaps(calleVo_app_TcTrack calleVoApp, downloadData data, @Nullable String mapKey, boolean forceDownload) {
        if (mapKey == null) return;
        LocalResourceReader localResourceReader = new LocalResourceReader(calleVoApp);

        String[] list = calleVoApp.getTcTrackStaticMapIndexFileList();
        for (String file : list) {
            try {
                if (file.contains("_" + mapKey)) {
                    Path staticMapPath = calleVoApp.getTcTrackPath().getPath(file);
                    File f = staticMapPath.getFile();
                    if ((!f.exists()) || (forceDownload)) {
                        Bitmap bitmap = data.downloadImg(localResourceReader.getResStrIgnoreLang("tcTrack_static_map_prefix_link") + file);

                        if (bitmap != null) {
                            staticMapPath.saveBitmap(bitmap);
                        }
                    }
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
    }
}
