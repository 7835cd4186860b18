/*
 * Gives world-weather city pages their attached context, its application context and a
 * DownloadData built on the application context, all set in onAttach. It also offers shortcuts
 * that read resources and strings through the attached context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import hko.CalleVo_v1_0.DownloadData;

/**
 * Base of the world-weather city page: its context, texts in the app's language and downloads.
 */
public abstract class BaseComponentFragment extends BaseWwisFragment {
    public Context context;
    public Context appContext;
    public DownloadData httpClientHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.httpClientHelper = new DownloadData(appContext);
    }

    /**
     * These helpers only work after onAttach. Before that, context is still null and they throw.
     */
    public final Resources getLocalizedResources() {
        return context.getResources();
    }

    public final String getLocalizedString(int id) {
        return context.getString(id);
    }

    /**
     * Takes the format arguments first, the reverse of Context.getString's order.
     */
    public final String formatLocalizedString(Object[] args, int id) {
        return context.getString(id, args);
    }
}
