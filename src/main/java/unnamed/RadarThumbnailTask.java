/*
 * Fetches and builds the radar thumbnail for one file. run() downloads the thumbnail for the
 * fragment's radar type into request.file. loadThumbnail() draws a square bitmap, radarHeight
 * pixels on a side, in three layers: the background map, the decoded file and a coastline ring. It
 * then emits the bitmap as a BitmapResult, followed by onComplete. loadThumbnail finds an image
 * only after a download has written the file; otherwise it emits a BitmapResult holding null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;

import java.io.File;

/**
 * 加載雷達縮圖的任務
 *
 */
public final class RadarThumbnailTask implements Task2, ResultSource {
    /**
     * The fragment supplies the size, radar type, resources, map style position, strings and
     * downloader that both methods read.
     */
    public final RadarFragment activity;
    public final FileHandle request;

    /**
     * RadarThumbnailTask constructor
     * @param activity radar fragment providing the settings and resources
     * @param request thumbnail file for loadThumbnail() and run()
     */
    public RadarThumbnailTask(RadarFragment activity, FileHandle request) {
        super();
        this.activity = activity;
        this.request = request;
    }

    /**
     * 加載雷達縮圖
     * @param e emitter receiving the thumbnail result
     */
    @Override
    public void loadThumbnail(ResultEmitter e) {
        final RadarFragment activity = this.activity;
        final File file = this.request.file;
        Bitmap bmpRadarResult = null;
        Bitmap bmpTemp = null;
        try {
            // A radarHeight of zero or less, or a missing file, leaves bmpRadarResult null, which
            // is emitted as it is.
            if (activity.radarHeight > 0 && file.exists()) {
                // ARGB_8888 takes four bytes per pixel, so radarHeight 600 allocates 600 × 600 × 4
                // = 1,440,000 bytes.
                bmpRadarResult = Bitmap.createBitmap(activity.radarHeight, activity.radarHeight, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bmpRadarResult);
                final Resources resources = activity.resources;
                try {
                    // The position indexes COOR_LOCAL_MAPS_STYLES. An out-of-range index throws
                    // inside the inner try, so a blank bitmap of the right size is emitted.
                    int btnLocalMapStyleId = activity.positionSource.getPosition();

                    int bgMapResources;
                    int bgCoastResources;

                    // A null radarType throws NullPointerException here, which the inner catch
                    // turns into a blank bitmap.
                    switch (activity.radarType){
                        case "radar_256_3km":
                            // Only the exact style "plain" picks the plain map; every other style
                            // gets terrain.
                            if (RadarAnimationActivity.COOR_LOCAL_MAPS_STYLES[btnLocalMapStyleId].equals("plain")) {
                                bgMapResources = R.drawable.radar_256km_plain;
                            } else {
                                bgMapResources = R.drawable.radar_256km_terrain;
                            }
                            bgCoastResources = R.drawable.radar_256km_coastline_ring;
                            break;
                        case "radar_128_3km":
                            if (RadarAnimationActivity.COOR_LOCAL_MAPS_STYLES[btnLocalMapStyleId].equals("plain")) {
                                bgMapResources = R.drawable.radar_128km_plain;
                            } else {
                                bgMapResources = R.drawable.radar_128km_terrain;
                            }
                            bgCoastResources = R.drawable.radar_128km_coastline_ring;
                            break;
                        case "radar_064_3km":
                        // An unknown radar type falls back to the 64 km resources, the same ones
                        // as "radar_064_3km".
                        default:
                            if (RadarAnimationActivity.COOR_LOCAL_MAPS_STYLES[btnLocalMapStyleId].equals("plain")) {
                                bgMapResources = R.drawable.radar_64km_plain;
                            } else {
                                bgMapResources = R.drawable.radar_64km_terrain;
                            }
                            bgCoastResources = R.drawable.radar_64km_coastline_ring;
                            break;
                    }

                    // 底圖
                    Drawable drawable = resources.getDrawable(bgMapResources);
                    if (drawable != null) {
                        // Each layer is stretched to the whole square, and the order of drawing
                        // puts the map at the bottom, the radar image over it and the coastline on
                        // top.
                        drawable.setBounds(0, 0, activity.radarHeight, activity.radarHeight);
                        drawable.draw(canvas);
                    }

                    // 雷達圖像
                    BitmapFactory.Options optionsRadarBitmap = new BitmapFactory.Options();
                    optionsRadarBitmap.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bmpTemp = ScaleMatrixHelper.decodeFile(file.getAbsolutePath(), activity.radarHeight, optionsRadarBitmap);

                    if (bmpTemp != null) {
                        // A null source rect draws the whole decoded image, scaled to fill the
                        // destination square.
                        canvas.drawBitmap(
                                bmpTemp,
                                null,
                                new RectF(0, 0, activity.radarHeight, activity.radarHeight),
                                null
                        );
                    }

                    // 雷達上的黑色海岸線
                    drawable = resources.getDrawable(bgCoastResources);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, activity.radarHeight, activity.radarHeight);
                        drawable.draw(canvas);
                    }
                } catch (Exception ignored) {
                    // keep what has been drawn so far
                }
            }
        } catch (Exception ex) {
            // An exception outside the drawing block, such as one from createBitmap, drops the
            // bitmap so that null is emitted.
            bmpRadarResult = null;
        } finally {
            // Only the decoded temporary bitmap is recycled, since its pixels are already copied
            // onto the canvas; the result bitmap goes to the emitter.
            if (bmpTemp != null && !bmpTemp.isRecycled()) {
                bmpTemp.recycle();
            }
        }
        // On every Exception path the emitter still gets one onNext followed by onComplete.
        e.onNext(new BitmapResult(bmpRadarResult));
        e.onComplete();
    }

    /**
     * 下載雷達縮圖
     */
    @Override
    public void run() {
        try {
            String RadarThumbnailFileName;
            switch (activity.radarType) {
                case "radar_256_3km":
                    // The download path is the type's folder link string followed by its thumbnail
                    // file name string.
                    RadarThumbnailFileName = activity.getString(R.string.mainApp_radar_256_3km_folder_data_link) + activity.getString(R.string.mainApp_radar_256_3km_thumbnail_file_name);
                    break;
                case "radar_128_3km":
                    RadarThumbnailFileName = activity.getString(R.string.mainApp_radar_128_3km_folder_data_link) + activity.getString(R.string.mainApp_radar_128_3km_thumbnail_file_name);
                    break;
                case "radar_064_3km":
                default:
                    RadarThumbnailFileName = activity.getString(R.string.mainApp_radar_064_3km_folder_data_link) + activity.getString(R.string.mainApp_radar_064_3km_thumbnail_file_name);
                    break;
            }
            // Any exception is swallowed, so run() returns normally and loadThumbnail decides by
            // whether the file exists.
            activity.radarConfig.download(RadarThumbnailFileName, request.file, true);
        } catch(Exception ignored){}
    }

}
