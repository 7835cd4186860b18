/*
 * Holds either a platform ContentInfo or a ContentInfo.Builder in the single contentInfo field,
 * and serves both the builder and the read-only interfaces from it. The (ClipData, int)
 * constructor creates a builder and sets sourceType 0; build() then produces a ContentInfo and
 * wraps it in a new instance with sourceType 1, whose getters read from it. Builder setters work
 * only on sourceType 0 instances and getters only on sourceType 1 instances, because each one
 * casts the field and throws ClassCastException on the other form.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import java.util.Objects;

public final class ContentInfoCompatImpl implements ContentInfoBuilder, ContentInfoImpl {

    public final Object contentInfo;
    public final int sourceType;

    @Override
    public final void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) this.contentInfo).setExtras(bundle);
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.contentInfo).getSource();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.contentInfo).getFlags();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.contentInfo;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.contentInfo).getClip();
    }

    @Override
    public final void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.contentInfo).setLinkUri(uri);
    }

    /**
     * Only the wrapped ContentInfo form (sourceType 1) prints its contents; a builder falls back
     * to Object's default text.
     */
    @Override
    public final String toString() {
        switch (this.sourceType) {
            case 1:
                return "ContentInfoCompat{" + ((ContentInfo) this.contentInfo) + "}";
            default:
                return super.toString();
        }
    }

    public ContentInfoCompatImpl(ContentInfo contentInfo) {
        this.sourceType = 1;
        Objects.requireNonNull(contentInfo);
        this.contentInfo = contentInfo;
    }

    @Override
    public final void setFlags(int flags) {
        ((ContentInfo.Builder) this.contentInfo).setFlags(flags);
    }

    @Override
    public final ContentInfoCompat build() {
        return new ContentInfoCompat(new ContentInfoCompatImpl(((ContentInfo.Builder) this.contentInfo).build()));
    }

    public ContentInfoCompatImpl(ClipData clipData, int source) {
        this.sourceType = 0;
        this.contentInfo = AndroidObjectFactory.newContentInfoBuilder(clipData, source);
    }
}
