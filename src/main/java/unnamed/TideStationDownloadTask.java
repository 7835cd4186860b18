/*
 * Downloads on a worker thread what a tide station page lacks: the notes text, the predicted chart
 * and the realtime chart. Each is fetched only when the view model's matching station set does not
 * contain the station. Files go under the image cache in a folder named by the station id, and
 * each file is named by the MD5 of its url. The returned ConnectionState carries one flag per
 * download that succeeded: isReady for the notes, isPending for the predicted image and isClosed
 * for the realtime image.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

import java.util.concurrent.Callable;

/**
 * Downloads a tide station page's tide data and chart images into its cache folder.
 */
public final class TideStationDownloadTask implements Callable<ConnectionState> {
    public final Object target;

    public TideStationDownloadTask(Object target) {
        this.target = target;
    }

    @Override
    public ConnectionState call() {
                AstroTideStationFragment self = (AstroTideStationFragment) this.target;

                String stationId = self.stationId;
                // The three sets are read once, before any download, so every check below uses the
                // same snapshot.
                boolean hasNotes = self.viewModel.notesStations.contains(stationId);
                boolean hasPredicted = self.viewModel.predictedStations.contains(stationId);
                boolean hasRealtime = self.viewModel.realtimeStations.contains(stationId);
                ConnectionState result = new ConnectionState(self);
                try {
                    if (!hasNotes) {
                        String notesUrl = AstroTideUtils.buildTideLink(self.context, self.settings, self.stationId);
                        // A null link from buildTideLink skips the notes, and isReady stays unset.
                        if (notesUrl != null) {
                            String notesJson = self.downloadData.downloadText(notesUrl);
                            // Notes count as available only when the text is non-blank and has
                            // been written to the cache.
                            if (StringUtils3.isNotBlank(notesJson)) {
                                self.imageCache.child(self.stationId)
                                        .child(UrlUtils.toCacheFileName(notesUrl))
                                        .writeText(notesJson);
                                result.isReady = true;
                            }
                        }
                    }
                    // A predicted image file name equal to the text "null" skips the predicted
                    // chart.
                    if (!hasPredicted && !"null".contentEquals(self.predictedImageFile)) {
                        String pUrl = self.getString(R.string.tide_chart_predicted_image_link, self.predictedImageFile);
                        FileHandle pCache = self.imageCache.child(self.stationId).child(UrlUtils.toCacheFileName(pUrl));
                        // The boolean from downloadImg alone decides the flag; a false result
                        // leaves it unset.
                        if (self.downloadData.downloadImg(pUrl, pCache.file)) {
                            result.isPending = true;
                        }
                    }
                    if (!hasRealtime) {
                        String rUrl = self.getString(R.string.tide_chart_realtime_image_link, self.stationId);
                        FileHandle rCache = self.imageCache.child(self.stationId).child(UrlUtils.toCacheFileName(rUrl));
                        if (self.downloadData.downloadImg(rUrl, rCache.file)) {
                            result.isClosed = true;
                        }
                    }
                } catch (Exception e) {
                }
                // An exception stops the remaining downloads, but the flags already set are still
                // returned.
                return result;
    }
}
