/*
 * Builds titled "about" contents for a screen. It prefers JSON from the subclass's content source
 * and falls back to a per-language entry in an asset file. Subclasses supply the source, the asset
 * name and the title, and the subtitle is fixed as empty.
 */
package unnamed;

import android.content.Context;

import hko.CalleVo_v1_0.R;
import hko.callevo.common.json.AboutConfig;
import hko.callevo.common.json.SimpleContents;

public abstract class AboutContentLoader extends ContentLoader {
   @Override
   public TitledContents createContent(Context context) {
      // create returns null when the JSON gives no contents, which sends control to the asset
      // fallback below.
      SimpleContents contents = SimpleContents.create(this.getContentSource(context).getJson());
      if (contents == null) {
         AboutConfig config = AboutConfig.create(AssetReader.readAsset(context, this.getAssetFileName(context)));
         if (config != null) {
            // The key is the app's short language string resource, so each locale reads its own
            // section of the asset config.
            contents = config.get(context.getString(R.string.lang_short));
         }
      }

      // If both sources give nothing, an empty SimpleContents is used, so the result never holds
      // null contents.
      SimpleContents result = contents == null ? new SimpleContents() : contents;
      return new TitledContents(this.getTitle(context), result);
   }

   @Override
   public final String getSubtitle(Context context) {
      return "";
   }
}
