package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.DownloadData;

/**
 * Where the world-weather city page loads its city's weather and radar from.
 */
public final class WwisRepository {
    public final Context context;
    public final DownloadData dataSource;

    public WwisRepository(Context context) {
        this.context = context;
        this.dataSource = new DownloadData(context);
    }
}
