/*
 * Lets one class act as three decoders, chosen by id, with mod holding the delegate. Id 0 decodes
 * a ByteBuffer and id 1 decodes a ParcelFileDescriptor, both through a ByteBufferDecoder and its
 * pool and helper. Any other id wraps an already decoded bitmap using a BitmapPool2. The type of
 * mod must match id, or the cast fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ResourceDecoderWrapper implements ResourceDecoder {
	public final int id;
	public final Object mod;

	public ResourceDecoderWrapper(Object obj, int variant) {
		this.id = variant;
		this.mod = obj;
	}


	@Override
	public final Resource decode(Object source, int width, int height, FileWriteCallback options) throws IOException {
		Resource decode;
		switch (this.id) {
			case 0:
				ByteBuffer buffer = (ByteBuffer) source;
				ByteBufferDecoder bufferDecoder = (ByteBufferDecoder) this.mod;
				decode = bufferDecoder.decode(new BitmapSource(buffer, bufferDecoder.pool, bufferDecoder.helper, 22), width, height, options, ByteBufferDecoder.BITMAP_DECODE_FLAG);

				return decode;
			case 1:
				ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;
				ByteBufferDecoder fileDecoder = (ByteBufferDecoder) this.mod;
				decode = fileDecoder.decode(new BitmapSource(pfd, fileDecoder.pool, fileDecoder.helper), width, height, options, ByteBufferDecoder.BITMAP_DECODE_FLAG);
				return decode;
		}
		BitmapResource2 res = (BitmapResource2) source;
		Bitmap bm = res.get();
		// No decoding happens here; the existing bitmap is wrapped together with the pool.
		decode = BitmapResource.create(((BitmapPool2)this.mod), bm);

		return decode;
	 }

	@Override
	public final boolean handles(Object source, FileWriteCallback options) {
		switch (this.id) {
			case 0 :
				// The casts in this method only check the source's type; their values are not
				// used.
				ByteBuffer buffer = (ByteBuffer) source;
				break ;
			case 1 :
				ParcelFileDescriptor pfd = (ParcelFileDescriptor) source;

				String manufacturer = Build.MANUFACTURER;
				// Very large files are rejected on HUAWEI and HONOR devices
				if (("HUAWEI".equalsIgnoreCase(manufacturer)) || ("HONOR".equalsIgnoreCase(manufacturer))) {
					if (pfd.getStatSize() <= 536870912L) {
						String fingerPrint = Build.FINGERPRINT;
						if (!"robolectric".equals(fingerPrint))
							break ;
					}
					return false;
				}
				else {
					String fingerPrint = Build.FINGERPRINT;
					if (!"robolectric".equals(fingerPrint))
						break ;
					return false;
				}
			default :
				BitmapResource2 res = (BitmapResource2) source;
				break ;
		}

		return true;
	}
}
