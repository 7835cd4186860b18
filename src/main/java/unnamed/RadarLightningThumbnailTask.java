package unnamed;

import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;

/**
 * Runs one of two jobs picked by kind: 0 downloads the four lightning thumbnails, any other value
 * binds titles and loads the saved files into the views.
 */
public final class RadarLightningThumbnailTask implements ActionListener {
    public final int kind;
    public final calleVo_app_RadarLightningMenu menu;

    public RadarLightningThumbnailTask(calleVo_app_RadarLightningMenu menu, int i) {
        this.kind = i;
        this.menu = menu;
    }

    @Override // unnamed.ActionListener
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
                    String fileName = menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_064_thumbnail");
                    // The remote URL is the data path plus the file name, and the local copy keeps
                    // that same name, which is what the display branch reads back.
                    menu.downloader.download(menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_064_data_path") + fileName, menu.radarDirPath, fileName);
                    String fileName2 = menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_064_thumbnail");
                    menu.downloader.download(menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_064_data_path") + fileName2, menu.radarDirPath, fileName2);
                    String fileName3 = menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_256_thumbnail");
                    menu.downloader.download(menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_256_data_path") + fileName3, menu.radarDirPath, fileName3);
                    String fileName4 = menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_256_thumbnail");
                    menu.downloader.download(menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_256_data_path") + fileName4, menu.radarDirPath, fileName4);
                } catch (Exception unused) {
                }
                return;
            default:
                // Show the titles and load the downloaded thumbnails into their views
                int i3 = calleVo_app_RadarLightningMenu.DEFAULT_INDEX;
                // One failing title or image stops the rest of the bindings, but updateLayout
                // still runs afterwards.
                try {
                    menu.cc064Title.setText(menu.localResourceReader.getLocalizedString("mainApp_radar_lightning_cc_064_title_"));
                    ((iv3) ((iv3) menu.glideRequests.k().r(menu.radarDirPath + "/" + menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_064_thumbnail")).e(ir0.c)).p(menu.requestTag)).C(menu.cc064Thumbnail);
                    menu.cg064Title.setText(menu.localResourceReader.getLocalizedString("mainApp_radar_lightning_cg_064_title_"));
                    ((iv3) ((iv3) menu.glideRequests.k().r(menu.radarDirPath + "/" + menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_064_thumbnail")).e(ir0.c)).p(menu.requestTag)).C(menu.cg064Thumbnail);
                    menu.cc256Title.setText(menu.localResourceReader.getLocalizedString("mainApp_radar_lightning_cc_256_title_"));
                    ((iv3) ((iv3) menu.glideRequests.k().r(menu.radarDirPath + "/" + menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cc_256_thumbnail")).e(ir0.c)).p(menu.requestTag)).C(menu.cc256Thumbnail);
                    menu.cg256Title.setText(menu.localResourceReader.getLocalizedString("mainApp_radar_lightning_cg_256_title_"));
                    ((iv3) ((iv3) menu.glideRequests.k().r(menu.radarDirPath + "/" + menu.localResourceReader.resourceMap.getString("mainApp_radar_lightning_cg_256_thumbnail")).e(ir0.c)).p(menu.requestTag)).C(menu.cg256Thumbnail);
                } catch (Exception unused2) {
                }
                menu.updateLayout();
                return;
        }
    }
}
