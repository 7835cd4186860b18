/*
 * Decodes an image source into a bitmap Resource through ImageDecoderAdapter, and kind decides the
 * source type. Kind 0 takes a ByteBuffer; every other kind takes an InputStream that is first read
 * into a direct buffer.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * BitmapDecoder adapter using {@link ImageDecoder}.
 */
public final class BitmapDecoderAdapter implements ResourceDecoder {
  public final ImageDecoderAdapter decoder;
  public final int kind;

  public BitmapDecoderAdapter(int kind) {
    this.kind = kind;
    switch (kind) {
      case 1: {
        decoder = new ImageDecoderAdapter();
        break;
      }
      default: {
        decoder = new ImageDecoderAdapter();
        break;
      }
    }
  }

  @Override
  public final boolean handles(Object source, FileWriteCallback options) {
    switch (kind) {
      case 1: {
        return true;
      }
    }
    return true;
  }

  @Override
  public final Resource decode(Object source, int width, int height, FileWriteCallback options) throws IOException {
    switch (kind) {
      case 0: {
        return decoder.decodeBitmapFromSource(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
      }
    }
    // Non-zero kinds cast the source to InputStream, so passing a ByteBuffer here fails the cast.
    return decoder.decodeBitmapFromSource(ImageDecoder.createSource(StreamBuffers.readToDirectBuffer((InputStream) source)), width, height, options);
  }
}
