/*
 * Produces an encoded thumbnail from the EXIF data of a local image. getResult opens the image's
 * EXIF block, copies the embedded thumbnail into a pooled buffer and reads its bounds without
 * decoding pixels. It returns an ImageInfo marked JPEG with rotation, width and height set, or
 * null when there is no EXIF data or no thumbnail. getExtraMap reports whether a thumbnail was
 * made, and disposeResult closes it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

public final class LocalExifThumbnailProducer extends StatefulRunnable {

   public final ExifThumbnailProducer producerContext;
   public final ImageRequestInfo imageRequest;

   public LocalExifThumbnailProducer(
         ExifThumbnailProducer producerContext, StreamObserver consumer, Subscriber subscriber,
         BaseRequest producerListener, ImageRequestInfo imageRequest) {
      super(consumer, subscriber, producerListener, "LocalExifThumbnailProducer");
      this.producerContext = producerContext;
      this.imageRequest = imageRequest;
   }

   @Override
   public final void disposeResult(Object result) {
      ImageInfo.closeSafely((ImageInfo) result);
   }

   @Override
   public final Map getExtraMap(Object result) {
      return ImmutableMaps.singletonMap(
            "createdThumbnail",
            Boolean.toString((ImageInfo) result != null));
   }

   @Override
   public final Object getResult() {
      Uri uri = this.imageRequest.sourceUri;
      ExifThumbnailProducer producerContext = this.producerContext;
      ContentResolver contentResolver = producerContext.contentResolver;

      // A path resolved from the URI is read directly when the file exists and is readable;
      // otherwise a content URI is opened through the resolver.
      String realPath = UriUtil.getRealPath(contentResolver, uri);
      ExifInterface exifInterface = null;
      try {
         if (realPath != null) {
            File file = new File(realPath);
            if (file.exists() && file.canRead()) {
               exifInterface = new ExifInterface(realPath);
            } else {
               AssetFileDescriptor afd = null;
               // Only content-scheme URIs get a descriptor, and a missing file there just leaves
               // afd null.
               if ("content".equals(UriUtil.getScheme(uri))) {
                  try {
                     afd = contentResolver.openAssetFileDescriptor(uri, "r");
                  } catch (FileNotFoundException e) {
                  }
               }

               // EXIF is opened from a file descriptor only on API 24 and later.
               if (afd != null && Build.VERSION.SDK_INT >= 24) {
                  FileDescriptor fd = afd.getFileDescriptor();
                  if (Build.VERSION.SDK_INT >= 24) {
                     exifInterface = ExifFactory.fromDescriptor(fd);
                  }

                  afd.close();
               }
            }
         }
      } catch (IOException e) {
         // Unreadable EXIF data, and a StackOverflowError from the ExifInterface constructor, both
         // mean no thumbnail rather than a failure.
         exifInterface = null;
      } catch (StackOverflowError e) {
         AppLogger.log(ExifThumbnailProducer.class, "StackOverflowError in ExifInterface constructor");
         exifInterface = null;
      }

      if (exifInterface != null && exifInterface.hasThumbnail()) {
         byte[] bytes = exifInterface.getThumbnail();
         // getClass here serves as a null check.
         bytes.getClass();
         ByteBufferPool pool = (ByteBufferPool) this.producerContext.thumbnailSource.pool;
         // The stream is sized to the thumbnail length and is closed in finally, after toBuffer
         // has produced the buffer.
         PooledOutputStream outputStream = new PooledOutputStream(pool, bytes.length);
         PooledBuffer ref;
         try {
            outputStream.write(bytes, 0, bytes.length);
            ref = outputStream.toBuffer();
         } catch (IOException e) {
            PolygonUtils.sneakyThrow(e);
            throw null;
         } finally {
            outputStream.close();
         }

         PooledBufferInputStream decodeStream = new PooledBufferInputStream(ref);
         Pair pair = null;
         int height;
         Codec pool2 = BitmapUtil.decodeBuffers;
         // Temp storage for decoding comes from a shared pool of ByteBuffers, or from a new
         // 16384-byte buffer when the pool has none. Either buffer is handed back to the pool
         // afterwards, including when decoding throws.
         ByteBuffer byteBuffer = (ByteBuffer) ((SynchronizedPool) pool2.getValue()).acquire();
         if (byteBuffer == null) {
            DecodeBufferConfig bufferPool = ByteBufferCodec.BUFFER_POOL;
            byteBuffer = ByteBuffer.allocate(16384);
            byteBuffer.getClass();
         }

         BitmapFactory.Options options = new BitmapFactory.Options();
         // Bounds only: decodeStream fills outWidth and outHeight without allocating a bitmap, and
         // -1 in either means the size is unknown.
         options.inJustDecodeBounds = true;
         try {
            options.inTempStorage = byteBuffer.array();
            BitmapFactory.decodeStream(decodeStream, null, options);
            int outWidth = options.outWidth;
            height = -1;
            if (outWidth != -1 && options.outHeight != -1) {
               Integer boundsWidth = options.outWidth;
               Integer boundsHeight = options.outHeight;
               pair = new Pair(boundsWidth, boundsHeight);
            }
         } catch (Throwable e) {
            ((SynchronizedPool) BitmapUtil.decodeBuffers.getValue()).accepts(byteBuffer);
            throw e;
         }
         ((SynchronizedPool) pool2.getValue()).accepts(byteBuffer);

         String orientation = exifInterface.getAttribute("Orientation");
         // A missing Orientation tag fails here with NullPointerException, and a non-numeric one
         // with NumberFormatException from parseInt.
         orientation.getClass();
         int rotate = AssetReader.exifRotationDegrees(Integer.parseInt(orientation));
         int width;
         // Width and height stay -1 when the bounds could not be read.
         if (pair != null) {
            width = ((Integer) pair.first).intValue();
         } else {
            width = -1;
         }
         if (pair != null) {
            height = (Integer) pair.second;
         }

         // ImageResult wraps the pooled buffer. If the ImageInfo constructor throws, the wrapper
         // is closed before rethrowing; on success, this method closes its own reference once the
         // thumbnail is built.
         ImageResult eref = ImageResult.of(ref);
         ImageInfo thumbnail;
         try {
            thumbnail = new ImageInfo(eref);
         } catch (Throwable e) {
            ImageResult.closeSafely(eref);
            throw e;
         }
         eref.close();
         // The format is set to JPEG without inspecting the bytes.
         thumbnail.imageFormat = ImageFormats.JPEG;
         thumbnail.rotationAngle = rotate;
         thumbnail.width = width;
         thumbnail.height = height;
         return thumbnail;
      } else {
         return null;
      }
   }
}
