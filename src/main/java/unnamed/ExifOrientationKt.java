/*
 * Helpers that read an image's EXIF orientation and rotation and turn the ratio of a target size
 * to the image size into an integer from 1 to 8. ImageInfo metadata is parsed lazily, so each
 * method calls parseMetadataIfNeeded before it reads fields. computeSampleSize combines the other
 * two methods to decide whether width and height swap before scaling.
 */
package unnamed;

import java.util.Collections;

public abstract class ExifOrientationKt {

    public static final ExifOrientationList INVERTED_ORIENTATIONS;

    static {
        // These orientation values are checked both by membership and by index below.
        Integer[] orientations = {2, 7, 4, 5};
        ExifOrientationList list = new ExifOrientationList(4);
        Collections.addAll(list, orientations);
        INVERTED_ORIENTATIONS = list;
    }

    public static final int getInvertedRotation(ImageConfig imageConfig1, ImageInfo imageInfo) {
        imageInfo.parseMetadataIfNeeded();
        Integer num = imageInfo.exifOrientation;
        ExifOrientationList exifOrientationList = INVERTED_ORIENTATIONS;
        int indexOf = exifOrientationList.indexOf(num);
        if (indexOf >= 0) {
            // The index is always below size, so the modulo leaves it unchanged and the stored
            // orientation itself comes back; for example, 7 returns 7.
            Object obj = exifOrientationList.get(indexOf % exifOrientationList.size());
            return ((Number)obj).intValue();
        }
        // An orientation not in the list is logged and mapped to 0.
        Logger4.error("Only accepts inverted exif orientations");
        return 0;
    }

    public static final int getExifRotation(ImageConfig imageConfig, ImageInfo imageInfo) {
        imageInfo.parseMetadataIfNeeded();
        int rotation = imageInfo.rotationAngle;
        // Only quarter turns pass; any other angle, such as 0 or 45, gives 0.
        if (rotation == 90 || rotation == 180 || rotation == 270) {
            imageInfo.parseMetadataIfNeeded();
            return imageInfo.rotationAngle;
        }
        return 0;
    }

    public static final int computeSampleSize(ImageConfig imageConfig, ImageSize imageSize, ImageInfo imageInfo, boolean resize) {
        if (resize && imageSize != null) {
            int exifRotation = ExifOrientationKt.getExifRotation(imageConfig, imageInfo);
            imageInfo.parseMetadataIfNeeded();
            Integer num = imageInfo.exifOrientation;
            int invertedRotation = INVERTED_ORIENTATIONS.contains(num) ? getInvertedRotation(imageConfig, imageInfo) : 0;
            // Width and height swap for a 90 or 270 degree rotation, or for orientation 5 or 7.
            boolean z = exifRotation == 90 || exifRotation == 270 || invertedRotation == 5 || invertedRotation == 7;
            imageInfo.parseMetadataIfNeeded();
            int width = z ? imageInfo.height : imageInfo.width;
            imageInfo.parseMetadataIfNeeded();
            int height = z ? imageInfo.width : imageInfo.height;
            float targetWidth = ((float) imageSize.width) / ((float) width);
            float targetHeight = ((float) imageSize.height) / ((float) height);
            // The larger ratio wins; for example, a 400x300 target on an 800x1200 image gives 0.5
            // and 0.25, so 0.5.
            float max = Math.max(targetWidth, targetHeight);
            // Keep the scaled image within 2048 pixels on each side
            if (((float) width) * max > 2048.0f) {
                max = 2048.0f / ((float) width);
            }
            if (((float) height) * max > 2048.0f) {
                max = 2048.0f / ((float) height);
            }
            // The scale is expressed in eighths, rounded up from two thirds: 0.5 gives (int) 4.667
            // = 4. A 1000x1000 image with a 4000x4000 target is first capped to 2.048, which gives
            // 17 and is clamped to 8 below.
            int computedValue = (int) (max * 8.0f + 0.6666667f);

            if (computedValue > 8) {
                return 8;
            }
            if (computedValue < 1) {
                return 1;
            }
            return computedValue;
        }
        // Without resizing or a target size, the full value 8 is returned.
        return 8;
    }
}
