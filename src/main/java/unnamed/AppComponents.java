/*
 * Looks up an ApplicationComponent entry point from the application context, so the passed context
 * only serves to reach it, and copies its strings, settings and HTTP helper into final fields.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {
    public final LocalizedStrings strings;

    public final SettingsStore settings;

    public final HttpClientHelper httpClient;

    public AppComponents(Context context) {
        ApplicationComponent od =  (ApplicationComponent)
                ScaleMatrixHelper.getEntryPoint(context.getApplicationContext(), Tagged.class);
        this.strings = od.localizedStrings();
        this.settings = od.settingsStore();
        this.httpClient = od.httpClientHelper();
    }
}
