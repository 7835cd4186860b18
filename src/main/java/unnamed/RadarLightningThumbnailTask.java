/*
 * Action run for the radar lightning menu, where kind picks one of two steps. Kind 0 downloads
 * four thumbnails, cc and cg at 064 and 256, into menu.radarDirPath. Any other kind sets the four
 * titles and loads the images with Glide from radarDirPath, then calls updateLayout. The binding
 * step reads radarDirPath plus "/" plus the same thumbnail names that kind 0 passes to
 * downloadImg.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;

import io.reactivex.functions.Action;

public final class RadarLightningThumbnailTask implements Action {
    /**
     * 0 selects the download step; any other value selects the binding step.
     */
    public final int kind;
    public final calleVo_app_RadarLightningMenu menu;

    public RadarLightningThumbnailTask(calleVo_app_RadarLightningMenu menu, int kind) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void run() {
        calleVo_app_RadarLightningMenu menu = this.menu;
        switch (this.kind) {
            case 0:
                // Download the four lightning thumbnails into the local radar directory
                // All four downloads share one try, so a failure on one skips the ones after it
                // and no error is reported.
                try {
                    String cc064Name = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_thumbnail");
                    // The thumbnail name is appended straight to the data-path string with no
                    // separator, so each data-path resource must carry its own trailing separator.
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_data_path") + cc064Name, menu.radarDirPath, cc064Name);
                    String cg064Name = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_data_path") + cg064Name, menu.radarDirPath, cg064Name);
                    String cc256Name = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_data_path") + cc256Name, menu.radarDirPath, cc256Name);
                    String cg256Name = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_data_path") + cg256Name, menu.radarDirPath, cg256Name);
                } catch (Exception unused) {
                }
                return;
            default:
                // Show the titles and load the downloaded thumbnails into their views
                // One failing title or image stops the rest of the bindings, but updateLayout
                // still runs afterwards.
                try {
                    // Titles come from getResString, while file names come from
                    // getResStrIgnoreLang, so the file names stay the same in every language.
                    menu.cc064Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cc_064_title_"));
                    // DiskCacheStrategy.NONE keeps Glide from writing its own disk copy of the
                    // local file. signature(requestTag) becomes part of Glide's cache key, so a
                    // new requestTag forces a reload instead of reusing a cached image.
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cc064Thumbnail);
                    menu.cg064Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cg_064_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cg064Thumbnail);
                    menu.cc256Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cc_256_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cc256Thumbnail);
                    menu.cg256Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cg_256_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cg256Thumbnail);
                } catch (Exception unused) {
                }
                menu.updateLayout();
                return;
        }
    }
}
