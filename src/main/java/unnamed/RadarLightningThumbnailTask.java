package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;

import io.reactivex.functions.Action;

/**
 * Runs one of two jobs picked by kind: 0 downloads the four lightning thumbnails, any other value
 * binds titles and loads the saved files into the views.
 */
public final class RadarLightningThumbnailTask implements Action {
    public final int kind;
    public final calleVo_app_RadarLightningMenu menu;

    public RadarLightningThumbnailTask(calleVo_app_RadarLightningMenu menu, int i) {
        this.kind = i;
        this.menu = menu;
    }

    @Override
    public final void run() {
        int i = this.kind;
        calleVo_app_RadarLightningMenu menu = this.menu;
        switch (i) {
            case 0:
                // Download the four lightning thumbnails into the local radar directory
                int i2 = calleVo_app_RadarLightningMenu.DEFAULT_INDEX;
                // All four downloads share one try, so a failure on one skips the ones after it
                // and no error is reported.
                try {
                    String fileName = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_thumbnail");
                    // The remote URL is the data path plus the file name, and the local copy keeps
                    // that same name, which is what the display branch reads back.
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_data_path") + fileName, menu.radarDirPath, fileName);
                    String fileName2 = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_data_path") + fileName2, menu.radarDirPath, fileName2);
                    String fileName3 = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_data_path") + fileName3, menu.radarDirPath, fileName3);
                    String fileName4 = menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_thumbnail");
                    menu.downloadData.downloadImg(menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_data_path") + fileName4, menu.radarDirPath, fileName4);
                } catch (Exception unused) {
                }
                return;
            default:
                // Show the titles and load the downloaded thumbnails into their views
                int i3 = calleVo_app_RadarLightningMenu.DEFAULT_INDEX;
                // One failing title or image stops the rest of the bindings, but updateLayout
                // still runs afterwards.
                try {
                    menu.cc064Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cc_064_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_064_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cc064Thumbnail);
                    menu.cg064Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cg_064_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_064_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cg064Thumbnail);
                    menu.cc256Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cc_256_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cc_256_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cc256Thumbnail);
                    menu.cg256Title.setText(menu.localResReader.getResString("mainApp_radar_lightning_cg_256_title_"));
                    menu.glideRequests.asDrawable().load(menu.radarDirPath + "/" + menu.localResReader.getResStrIgnoreLang("mainApp_radar_lightning_cg_256_thumbnail")).diskCacheStrategy(DiskCacheStrategy.NONE).signature(menu.requestTag).into(menu.cg256Thumbnail);
                } catch (Exception unused2) {
                }
                menu.updateLayout();
                return;
        }
    }
}
