/*
 * Each case reads a thumbnail file name from a string resource and nests it under a product
 * subdirectory of radarDir. It appends the same name to that product's folder link to form the
 * URL, downloads it without caching, and returns the Path.
 */
package unnamed;

import hko.CalleVo_v1_0.DownloadData;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.vo.Path;

import java.util.concurrent.Callable;

/**
 * Downloads the thumbnail of the radar product chosen by index into the menu's radar directory.
 */
public final class RadarThumbnailCallable implements Callable {

	public final int index;
	public final calleVo_app_RadarMenu menu;

	public RadarThumbnailCallable(calleVo_app_RadarMenu menu, int index) {
		this.index = index;
		this.menu = menu;
	}

	@Override
	public final Object call() {
		String fileName;
		calleVo_app_RadarMenu menu = this.menu;
		switch (this.index) {
			case 0: {
				int defaultIndex = calleVo_app_RadarMenu.DEFAULT_INDEX;
				fileName = menu.getString(R.string.mainApp_radar_256_3km_thumbnail_file_name);
				Path thumbnail = menu.radarDir.getPath("radar_256_3km").getPath(fileName);
				DownloadData helper = menu.downloadData;
				// The file name is appended with no separator, so the folder link resource itself
				// must end with one.
				String url = (menu.getString(R.string.mainApp_radar_256_3km_folder_data_link) + fileName);
				// getClass() is used only to throw NullPointerException early when downloadData is
				// null.
				helper.getClass();
				// Runs on the calling thread and returns the handle once the download returns;
				// call() declares no checked exceptions.
				helper.downloadImgNoCache(url, thumbnail);
				return thumbnail;
			}
			case 1: {
				int defaultIndex = calleVo_app_RadarMenu.DEFAULT_INDEX;
				fileName = menu.getString(R.string.mainApp_radar_064_2km_thumbnail_file_name);
				Path thumbnail = menu.radarDir.getPath("radar_064_2km").getPath(fileName);
				DownloadData helper = menu.downloadData;
				String url = (menu.getString(R.string.mainApp_radar_064_2km_folder_data_link) + fileName);
				helper.getClass();
				helper.downloadImgNoCache(url, thumbnail);
				return thumbnail;
			}
			case 2: {
				int defaultIndex = calleVo_app_RadarMenu.DEFAULT_INDEX;
				fileName = menu.getString(R.string.mainApp_radar_064_3km_thumbnail_file_name);
				Path thumbnail = menu.radarDir.getPath("radar_064_3km").getPath(fileName);
				DownloadData helper = menu.downloadData;
				String url = (menu.getString(R.string.mainApp_radar_064_3km_folder_data_link) + fileName);
				helper.getClass();
				helper.downloadImgNoCache(url, thumbnail);
				return thumbnail;
			}
			// Any index other than 0, 1 or 2 lands here; for example, both 3 and -1 fetch the 128
			// 3 km thumbnail.
			default: {
				int defaultIndex = calleVo_app_RadarMenu.DEFAULT_INDEX;
				fileName = menu.getString(R.string.mainApp_radar_128_3km_thumbnail_file_name);
				Path thumbnail = menu.radarDir.getPath("radar_128_3km").getPath(fileName);
				DownloadData helper = menu.downloadData;
				String url = (menu.getString(R.string.mainApp_radar_128_3km_folder_data_link) + fileName);
				helper.getClass();
				helper.downloadImgNoCache(url, thumbnail);
				return thumbnail;
			}
		}
	}
}
