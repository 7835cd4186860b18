/*
 * Holds one AssetFileDescriptor in a final field so it can be passed around as a ResultChecker
 * subtype.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileDescriptorWrapper extends ResultChecker {
    public final AssetFileDescriptor assetFileDescriptor;

    public AssetFileDescriptorWrapper(AssetFileDescriptor assetFileDescriptor) {
        this.assetFileDescriptor = assetFileDescriptor;
    }
}
