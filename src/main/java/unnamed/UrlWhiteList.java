package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UrlWhiteList {
    /**
     * 2 for instances loaded from the asset, otherwise whatever the int constructor receives; it
     * only changes toString.
     */
    public final int mode;
    public final ArrayList whiteListPrefixes;
    public ArrayList keywords;

    public UrlWhiteList(Context context) {
        mode = 2;
        whiteListPrefixes = new ArrayList<String>();
        keywords = new ArrayList<String>();
        // Any read or parse failure is swallowed and keeps the entries added so far, so a missing
        // "keyword" array still leaves the prefixes loaded.
        try {
            String str = AssetReader.readAssetText(context, "text/common/white_list.txt");
            JSONObject jsonObject = new JSONObject(str);
            JSONArray whiteListJsonArray = jsonObject.getJSONArray("whiteList");
            for (int i = 0; i < whiteListJsonArray.length(); i++) {
                whiteListPrefixes.add(whiteListJsonArray.getString(i).toLowerCase());
            }
            JSONArray keywordJsonArray = jsonObject.getJSONArray("keyword");
            for (int i = 0; i < keywordJsonArray.length(); i++) {
                keywords.add(keywordJsonArray.getString(i).toLowerCase());
            }
        } catch (Exception ex) {
        }
    }

    public UrlWhiteList(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                whiteListPrefixes = new ArrayList<>();
                keywords = new ArrayList<>();
                return;
            default:
                whiteListPrefixes = new ArrayList<>();
                keywords = new ArrayList<>();
                return;
        }
    }

    public boolean isAllowed(String url) {
        // The url itself is not lowercased before the prefix test, so only URL text already in
        // lowercase can match the lowercased prefixes.
        if (!url.startsWith("file:///")) {
            boolean b = false;
            for (Object prefix : whiteListPrefixes) {
                if (!url.startsWith((String) prefix)) continue;
                b = true;
                break;
            }
            if (!b) {
                // A URL with no host, such as an opaque scheme, makes getHost return null and the
                // check fail.
                String host = Uri.parse(url).getHost();
                for (Object keyword : keywords) {
                    // The host is lowercased and given a trailing "/", so a keyword ending in "/"
                    // matches only at the end of the host: host "x.y" becomes "x.y/", which
                    // contains "y/".
                    if (host != null && (host.toLowerCase() + "/").contains((String) keyword)) return true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        switch (mode){
            case 1:
                String string = "";
                // Each entry is cast to DataHolder and adds the fixed text "null\nnull\n\n"; an
                // empty list yields "".
                for (Object rssSource : whiteListPrefixes) {
                    ((DataHolder) rssSource).getClass();
                    string = string.concat("null\nnull\n\n");
                }
                return string;
            default:
                return super.toString();
        }
    }
}
