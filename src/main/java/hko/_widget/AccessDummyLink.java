/*
 * Requests a remote text file and discards the response; the file name is built from a widget
 * class name and widget id. In create-count mode a separate create_count file is requested
 * instead, and both completion callbacks are empty.
 */
package hko._widget;

import android.os.AsyncTask;

import common.MyLog;

import hko.CalleVo_v1_0.downloadData;

import java.util.Timer;


public class AccessDummyLink extends AsyncTask<Void, Integer, Long> {
    public String widgetClassName, widgetId;
    public boolean createCountMode;

    public AccessDummyLink(String widgetClassName, String widgetId, boolean createCountMode) {
        this.widgetClassName = widgetClassName;
        this.widgetId = widgetId;
        this.createCountMode = createCountMode;
    }

    @Override
    public Long doInBackground(Void... params) {
        downloadData downloadHandler;

        Timer timer = new Timer();
        // The timer task receives this instance and fires after 3 s unless the cancel below runs
        // first.
        timer.schedule(new TaskKillerInAccessDummyLink(this), 3000);
        try {
            String displayWidgetId = widgetId;

            // A widget id of "-1" is written as "manual" in the file name.
            if ("-1".equals(widgetId)) {
                displayWidgetId = "manual";
            }

            String widgetName = widgetClassName;

            // Shortens the class name, e.g. "hko._widget.WFoo" becomes "wFoo".
            widgetName = widgetName.replace("hko._widget.W", "w");

            String urlStr;
            if (createCountMode) {
                urlStr = "https://mobile-feed.example/locspc/android_data/" + widgetName + "_" + displayWidgetId + "_create_count.txt";
            } else {
                urlStr = "https://mobile-feed.example/locspc/android_data/" + widgetName + "_" + displayWidgetId + ".txt";
            }

            MyLog.d("dummy_link", "dummy_link from WidgetConfigurationActivity:       " + urlStr);

            downloadHandler = new downloadData();
            downloadHandler.downloadText(urlStr);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        // Reached even when the request failed, because the catch does not return.
        timer.cancel();
        return null;
    }

    @Override
    public void onCancelled(Long result) {
    }

    @Override
    public void onPostExecute(Long result) {
    }
}
