/*
 * Loads one keyed item from app assets for a tile provider. It takes the source from the
 * provider's tileSourceRef, opens the asset path that source builds from the key, and decodes the
 * stream into a LoadResult.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetLoader extends DownloadEventListener {
    public final AssetTileProvider provider;
    public final AssetManager assets;

    public AssetLoader(AssetTileProvider assetTileProvider, AssetManager assetManager) {
        super(assetTileProvider);
        this.provider = assetTileProvider;
        this.assets = assetManager;
    }

    @Override
    public final LoadResult load(long key) throws LoadException {
        LoadResult result = new LoadResult();
        MovieSource source = (MovieSource) this.provider.tileSourceRef.get();
        // If the reference yields no source, an empty result comes back instead of an error.
        if(source != null) {
            try {
                AssetManager assets = this.assets;
                // The source must also be a ProgressState, or this cast throws ClassCastException.
                ProgressState tileSource = (ProgressState) source;
                result.value = tileSource.decode(assets.open(tileSource.getAssetPath(key)));
                return result;
            }
            catch(IOException e) {
                // A missing or unreadable asset counts as no data, so the empty result is
                // returned.
                return result;
            }
            catch(DecodeException e) {
                // Decode failures, unlike I/O failures, reach the caller wrapped in LoadException.
                throw new LoadException(e);
            }
        }
        return result;
    }
}
