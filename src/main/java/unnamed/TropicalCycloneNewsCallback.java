/*
 * Rx consumer for a special tropical cyclone news download, with two modes. Mode 0 treats the
 * value as the fetched news and shows it. Any other mode treats it as an error and shows null
 * news. Both modes then run the activity's post-download step, and the error mode swallows any
 * Exception either call throws.
 */
package unnamed;

import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.security_bureau.vo.SpecialTCNews;

import io.reactivex.functions.Consumer;

public final class TropicalCycloneNewsCallback implements Consumer<Object> {
	public final int mode;
	public final SpecialTropicalCycloneNewsActivity activity;

	public TropicalCycloneNewsCallback(SpecialTropicalCycloneNewsActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void accept(Object payload) {
		SpecialTropicalCycloneNewsActivity activity = this.activity;
		switch (this.mode) {
		case 0:
			// In mode 0 the payload must be a SpecialTCNews, or the cast throws
			// ClassCastException.
			SpecialTCNews specialTCNews = (SpecialTCNews) payload;
			int i = SpecialTropicalCycloneNewsActivity.DEFAULT_STATE;
			activity.showNews(specialTCNews);
			activity.doPostDownloadProcess();
			return;
		default:
			// In error mode the payload must be a Throwable, and this cast runs outside the try.
			Throwable error = (Throwable) payload;
			int defaultState = SpecialTropicalCycloneNewsActivity.DEFAULT_STATE;
			try {
				activity.showNews(null);
				activity.doPostDownloadProcess();
				return;
			} catch (Exception ignored) {
				return;
			}
		}
	}
}
