/*
 * Creates an image transcoder for a given image format and a boolean option.
 */
package unnamed;

public interface ImageTranscoderFactory {
    ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean z);
}
