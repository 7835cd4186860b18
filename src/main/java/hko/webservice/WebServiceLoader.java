/*
 * Builds the web-service list adapter off the main thread. The config text comes from, in order, a
 * fresh download, the copy cached in the internal webpage_services folder, and a bundled resource.
 * It is parsed into WebServiceActivity.ListCollection and hidden items are dropped. The adapter is
 * stored on the activity, and call also returns that field.
 */
package hko.webservice;

import com.fasterxml.jackson.databind.ObjectMapper;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONWebServiceListItem;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.Callable;

import common.ResourceHelper;
import common.StorageHelper;
import unnamed.FileHandle;
import unnamed.StringUtils3;
import unnamed.UrlUtils;

public final class WebServiceLoader implements Callable<Object> {
    public final WebServiceActivity activity;

    public WebServiceLoader(WebServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        WebServiceActivity activity = this.activity;
        try {
            String configUrl = activity.getString(R.string.web_services_config_link);
            // The cache file is named after the config URL through UrlUtils.
            String cacheFileName = UrlUtils.toCacheFileName(configUrl);
            FileHandle json = new FileHandle(StorageHelper.INTERNAL.getFile(activity, "webpage_services")).getFile(cacheFileName);
            // Prefer the downloaded config and cache it; fall back to the cached copy, then to the bundled asset.
            String remoteConfigString = StringUtils3.trimNullToEmpty(activity.downloadData.downloadText(configUrl));
            String expectedString = StringUtils3.isNullOrEmpty(remoteConfigString) ? StringUtils3.trimNullToEmpty(json.readText()) : remoteConfigString;
            if (!StringUtils3.isNullOrEmpty(remoteConfigString)) {
                // Only a non-empty download overwrites the cache, so a failed download keeps the
                // last good copy.
                json.writeText(remoteConfigString);
            }
            if (StringUtils3.isNullOrEmpty(expectedString)) {
                // The bundled copy is found by removing the pda_link text from the URL, e.g.
                // pda_link + "a/b.json" reads "a/b.json".
                expectedString = ResourceHelper.GetAllText(activity, configUrl.replace(activity.getString(R.string.pda_link), ""));
            }
            WebServiceActivity.ListCollection collection = new ObjectMapper().readValue(expectedString, WebServiceActivity.ListCollection.class);
            LinkedList<JSONWebServiceListItem> filteredItems = new LinkedList<>();
            // A missing "content" list counts as empty, and only items with isVisible set reach
            // the adapter.
            for (JSONWebServiceListItem item : collection.getItemList() != null ? collection.getItemList() : new LinkedList<JSONWebServiceListItem>()) {
                if (item.isVisible) {
                    filteredItems.add(item);
                }
            }
            activity.listAdapter = new SubHeaderListAdapter(activity, filteredItems, collection.getGroupList());
        } catch (IOException e) {
        }


        // If reading or parsing threw an IOException (Jackson's parse errors are IOExceptions),
        // the field is unchanged, so this returns an earlier adapter or null.
        return activity.listAdapter;
    }
}
