/*
 * Downloads the rainfall map's content in the background and reports progress to
 * calleVo_app_RainfallMap through postMessage. Saved preferences pick the path: download type "0"
 * fetches text from the link chosen by chart index and language and stores it under
 * rainFallMapData. Any other type downloads an image into the resolver's folder as
 * rainfall_distribution_map.png.
 */
package unnamed;

import hko.CalleVo_v1_0.calleVo_app_RainfallMap;

import org.apache.commons.lang3.StringUtils;

/**
 * The rainfall map's download, run on a new thread each time. Message 1 is posted before any work
 * and message 4 after all of it. Message 2 follows a data fetch, and message 3 follows an image
 * download.
 */
public final class RainfallMapDownloadTask implements Runnable {
    public final calleVo_app_RainfallMap rainfallMap;

    public RainfallMapDownloadTask(calleVo_app_RainfallMap rainfallMap) {
        this.rainfallMap = rainfallMap;
    }

    @Override
    public final void run() {
        // Locking on this task serialises runs of the same instance; separate instances do not
        // block each other.
        synchronized (this) {
            calleVo_app_RainfallMap rainfallMap = this.rainfallMap;
            rainfallMap.postMessage(1);
            if (rainfallMap.appPrefs.readData("rainfallMapDownloadType").equals("0")) {
                String[] links = rainfallMap.localResReader.getResStringArrayIgnoreLang("rainfall_map_select_type_option_data_link_" + rainfallMap.appPrefs.readData("lang"));
                // rainfallMapChart indexes the language's link array, e.g. chart "2" picks the
                // third link; a non-number or out-of-range value throws here, and messages 2 and 4
                // are not posted.
                String link = StringUtils.trimToEmpty(links[Integer.parseInt(rainfallMap.appPrefs.readData("rainfallMapChart"))]);
                String data = rainfallMap.downloadData.downloadText(link);
                rainfallMap.appPrefs.saveData("rainFallMapData", data);
                rainfallMap.postMessage(2);
            } else {
                // Chart "3" uses the stored link as a full URL; other charts append it to the base
                // image link.
                if (!rainfallMap.appPrefs.readData("rainfallMapChart").equals("3")) {
                    String baseLink = rainfallMap.localResReader.getResStrIgnoreLang("rainfall_map_image_data_link");
                    String link = (baseLink + rainfallMap.appPrefs.readData("rainfallMapDateTimeListLink")).trim();
                    rainfallMap.downloadData.downloadImg(link, rainfallMap.imageFileResolver.getFile().getAbsolutePath(), "rainfall_distribution_map.png");
                } else {
                    String link = StringUtils.trimToEmpty(rainfallMap.appPrefs.readData("rainfallMapDateTimeListLink"));
                    rainfallMap.downloadData.downloadImg(link, rainfallMap.imageFileResolver.getFile().getAbsolutePath(), "rainfall_distribution_map.png");
                }
                rainfallMap.postMessage(3);
            }
            rainfallMap.postMessage(4);
        }
    }
}
