/*
 * Immutable value that pairs a loaded image with its sampling flag and its source, with equality
 * over all three fields.
 */
package unnamed;

public final class ImageFetchResult implements ResultValue {

    public final Renderable image;
    public final boolean isSampled;
    public final DataSource dataSource;

    public ImageFetchResult(Renderable drawable, boolean isSampled, DataSource dataSource) {
        this.image = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with a factor of 31, using 1231 for true and 1237 for false as
        // Boolean.hashCode does.
        return this.dataSource.hashCode() + (((this.image.hashCode() * 31) + (this.isSampled ? 1231 : 1237)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageFetchResult)) {
            return false;
        }
        ImageFetchResult fetchResult = (ImageFetchResult) obj;
        // The data source is compared by reference, while the image is compared with equals.
        return this.image.equals(fetchResult.image) && this.isSampled == fetchResult.isSampled && this.dataSource == fetchResult.dataSource;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageFetchResult(image=");
        sb.append(this.image);
        sb.append(", isSampled=");
        sb.append(this.isSampled);
        sb.append(", dataSource=");
        sb.append(this.dataSource);
        sb.append(')');
        return sb.toString();
    }
}
