/*
 * Builds a menu's contents as a SimpleContents and tries three sources in order: the cached text,
 * then the asset text at getLinkUrl, then an empty SimpleContents. The result is wrapped with
 * getKey's key in a ChoreographerHost, so loadContents never returns null contents.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.SimpleContents;

public abstract class MenuContentLoader extends ContextHolder3 {
    @Override // unnamed.ContextHolder3
    public final ChoreographerHost loadContents(Context context) {
        SimpleContents create = SimpleContents.create(getCache(context).read());
        // A null from SimpleContents.create counts as a failed source and moves on to the next
        // one.
        if (create == null) {
            create = SimpleContents.create(AssetReader.readText(context, getLinkUrl(context)));
        }
        if (create == null) {
            create = new SimpleContents();
        }
        return new ChoreographerHost(getKey(context), create);
    }

    @Override // unnamed.ContextHolder3
    public final String getLinkUrl(Context context) {
        try {
            // Removes every occurrence of the R.string.pda_link text from getUrl's result to get
            // the asset path. Any exception returns "", which is then passed to
            // AssetReader.readText.
            return getUrl(context).replace(context.getString(R.string.pda_link), "");
        } catch (Exception unused) {
            return "";
        }
    }
}
