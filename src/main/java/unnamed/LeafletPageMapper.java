/*
 * Maps an Integer position to an oa1 built around a LeafletPageCallable. The callable is given the
 * stored page, language code, region code and content, plus 0. The same stored fields are reused
 * on every call.
 */
package unnamed;

import hko.leaflet.LeafletPage;
import hko.leaflet.model.Content;

public final class LeafletPageMapper implements Transformer2 {

    public final LeafletPage page;
    public final String languageCode;
    public final String regionCode;
    public final Content content;

    public LeafletPageMapper(LeafletPage page, String languageCode, String regionCode, Content content) {
        this.page = page;
        this.languageCode = languageCode;
        this.regionCode = regionCode;
        this.content = content;
    }

    @Override
    public final Object apply(Object spreadWithPosition) {
        // The input must be an Integer, or this cast throws ClassCastException.
        Integer position = (Integer) spreadWithPosition;
        LeafletPageCompanion companion = LeafletPage.Companion;
        LeafletPageCallable callable = new LeafletPageCallable(this.page, position, this.languageCode, this.regionCode, this.content, 0);
        int defaultSize = ja1.e;
        return new oa1(callable);
    }
}
