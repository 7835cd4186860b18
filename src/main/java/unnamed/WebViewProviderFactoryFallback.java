/*
 * Implements many small interfaces with fixed behaviour and keeps no instance fields, so shared
 * instances such as the static constants can be handed out wherever one of these interfaces is
 * needed. The more involved parts are a binary search that matches dotted labels against a sorted,
 * newline-separated byte list, and a last-location lookup. That lookup picks one of three service
 * calls according to the features the client supports. There is also a raw copy of an animated
 * drawable's data into a byte array. The remaining members return fixed values, do nothing, load a
 * native library, or throw for WebView boundary calls.
 */
package unnamed;

import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.location.LastLocationRequest;

import common.location.vo.MyGlobalLocation;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderFactoryFallback implements
	  WebViewBoundaryFactory,
	  ParseResult,
	  Transformer2,
	  BackCallbackRegistry,
	  ByteRangeCopier,
	  CoroutineKey,
	  ResourceCache,
	  BytesTranscoder,
	  ValueSink,
	  OpenHelperFactory, RemoteCall,
	  DiskCacheStore,
	  StringMatcher,
	  TimeSource,
	  ResultTransformer
{
   /**
    * Set lazily by getInstance; it is a separate object from the four final constants.
    */
   public static WebViewProviderFactoryFallback instance;
   public static final WebViewProviderFactoryFallback EMPTY_HELPER = new WebViewProviderFactoryFallback(0);
   public static final String[] EMPTY_NAMES = new String[0];
   public static final WebViewProviderFactoryFallback DEFAULT_HELPER = new WebViewProviderFactoryFallback(0);
   public static final WebViewProviderFactoryFallback FALLBACK_HELPER = new WebViewProviderFactoryFallback(0);
   public static final WebViewProviderFactoryFallback SENTINEL_HELPER = new WebViewProviderFactoryFallback(0);

   /**
    * Chooses the view controller by API level: 30 and above gets one helper, older versions
    * another, and the created object is not stored in a field.
    */
   public WebViewProviderFactoryFallback(View view) {
      if (Build.VERSION.SDK_INT >= 30) {
         new ViewControllerApi30(view);
         return;
      }
      new Action(view);
   }

   // binary search over newline separated entries for the entry equal to the given labels
   public static final String indexOfBytes(ByteString2 bytes, ByteString2[] labels, int labelIndex) {
      ByteString2 defaultLabel = SuffixDatabase.DEFAULT_LABEL;
      // low and high are byte offsets into the list, not entry indices; each step narrows them to
      // a span of whole entries.
      int high = bytes.size();
      int low = 0;
      while (low < high) {
         int mid;
         // walk back to the start of the entry containing the midpoint
         for (mid = (low + high) / 2; mid > -1 && bytes.getByte(mid) != 10; mid--) {}
         int start = mid + 1;
         // length starts at 1, so an entry is at least one byte long before its terminating
         // newline.
         int length = 1;
         int end;
         while (true) {
            end = start + length;
            if (bytes.getByte(end) == 10) {
               break;
            }
            length++;
         }
         int entryLength = end - start;
         int currentLabel = labelIndex;
         int expectDot = 0;
         int labelByteIndex = 0;
         int entryByteIndex = 0;
         int compareResult;
         // Compares the labels from labelIndex onward, joined by separator byte 46, with the entry
         // byte by byte as unsigned values. It stops at the first difference, at the end of the
         // entry, or after the last byte of the last label.
         while (true) {
            int searchByte;
            if (expectDot != 0) {
               searchByte = 46;
               expectDot = 0;
            } else {
               byte labelByte = labels[currentLabel].getByte(labelByteIndex);
               byte[] labelTable = HuffmanTables.BYTES;
               searchByte = labelByte & 0xff;
            }
            byte entryByte = bytes.getByte(start + entryByteIndex);
            byte[] entryTable = HuffmanTables.BYTES;
            compareResult = searchByte - (entryByte & 0xff);
            if (compareResult != 0) {
               break;
            }
            entryByteIndex++;
            labelByteIndex++;
            if (entryByteIndex == entryLength) {
               break;
            }
            if (labels[currentLabel].size() != labelByteIndex) {
               continue;
            }
            if (currentLabel == labels.length - 1) {
               break;
            }
            currentLabel++;
            // Set to -1 so that the increment after the separator comparison brings it to 0 for
            // the next label.
            labelByteIndex = -1;
            expectDot = 1;
         }
         // A positive difference means the labels sort after this entry, so the search moves past
         // its newline. A negative one, or labels running out before the entry, moves high back to
         // the newline before the entry.
         if (compareResult >= 0) {
            if (compareResult > 0) {
               low = end + 1;
               continue;
            }
            // On a matching prefix, equal remaining byte counts mean an exact match, which is
            // returned decoded. Example: labels a and bc against entry a.bc leave 0 and 0 and
            // return it. Against a.b, 1 label byte remains with the entry finished, so the search
            // moves right.
            int entryRemaining = entryLength - entryByteIndex;
            int labelRemaining = labels[currentLabel].size() - labelByteIndex;
            currentLabel++;
            int labelCount = labels.length;
            for (; currentLabel < labelCount; currentLabel++) {
               labelRemaining += labels[currentLabel].size();
            }
            if (labelRemaining >= entryRemaining) {
               if (labelRemaining <= entryRemaining) {
                  return bytes.substring(start, entryLength + start).string(TextCharsets.DEFAULT_CHARSET);
               }
               low = end + 1;
               continue;
            }
         }
         high = mid;
      }
      return null;
   }

   /**
    * synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized WebViewProviderFactoryFallback getInstance() {
      if (instance == null) {
         instance = new WebViewProviderFactoryFallback(0);
      }
      return instance;
   }

   @Override
   public byte[] copyRange(int offset, byte[] source, int length) {
      // Copies length bytes starting at offset into a new array; out-of-range arguments throw from
      // System.arraycopy.
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public void accept(Object o, Object o1) {
      LocationResultSink sink = (LocationResultSink) o1;
      LocationClientImpl client = (LocationClientImpl) o;
      LastLocationRequest request = new LastLocationRequest(Long.MAX_VALUE, 0, false, null);
      // Prefers the callback-based call, then the request-with-binder call; both are one-way and
      // deliver to the sink through the callback binder. Clients with neither feature get a call
      // whose reply is read directly.
      if (client.supportsFeature(LocationFeatures.LAST_LOCATION_CALLBACK)) {
         BinderProxy service = (LocationService) client.getService();
         LocationCallbackBinder callback = new LocationCallbackBinder(sink, 1);
         zzee callbackWrapper = new zzee(4, null, callback, null, null);
         Parcel parcel = service.obtainParcel();
         ParcelHelper.writeParcelable(parcel, request);
         ParcelHelper.writeParcelable(parcel, callbackWrapper);
         service.transactOneway(parcel, 90);
         return;
      }
      if (client.supportsFeature(LocationFeatures.LAST_LOCATION_REQUEST)) {
         BinderProxy service = (LocationService) client.getService();
         LocationCallbackBinder callback = new LocationCallbackBinder(sink, 1);
         Parcel parcel = service.obtainParcel();
         ParcelHelper.writeParcelable(parcel, request);
         parcel.writeStrongBinder(callback);
         service.transactOneway(parcel, 82);
         return;
      }
      BinderProxy service = (LocationService) client.getService();
      Parcel parcel = service.transactAndRead(service.obtainParcel(), 7);
      Location location = (Location) ParcelHelper.readParcelable(parcel, Location.CREATOR);
      // The reply parcel is recycled once the Location is read, before the sink receives it.
      parcel.recycle();
      sink.setResult(location);
   }

   @Override
   public Object apply(Object o) {
      MyGlobalLocation location = (MyGlobalLocation) o;
      return new ResponseWrapper(location);
   }

   @Override
   public SqliteDatabaseHandle createRequest(OpenHelperConfig config) {
      // A new open helper is created on every call from the config's fields.
      return new LazyOpenHelper(config.context, config.name, config.callback, config.noBackupDirectory, config.allowDataLoss);
   }

   /**
    * The disk cache role is inert: writes are dropped and getFile reports no file.
    */
   @Override
   public void write(CacheKey key, BitmapSource bitmapSource) {
   }

   @Override
   public String[] getSupportedFeatures() {
      // No features are reported, using one shared empty array.
      return EMPTY_NAMES;
   }

   @Override
   public void put(Object o) {
   }

   @Override
   public File getFile(CacheKey key) {
      return null;
   }

   @Override
   public ResourceHandle copyToByteArray(ResourceHandle resource, DecodeOptions options) {
      ByteBuffer buffer = ((FrameLoader) ((AnimatedDrawable) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
      AtomicReference tempBuffer = BufferUtils.TEMP_BUFFER;
      SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int arrayOffset = buffer.arrayOffset();
         int limit = buffer.limit();
         safeArray = new SafeArray(arrayOffset, array, limit);
      } else {
         safeArray = null;
      }
      byte[] bytes;
      // The backing array is returned directly only when it spans exactly from offset 0 to its
      // full length; otherwise the bytes are copied.
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == ((byte[]) safeArray.data).length) {
         bytes = buffer.array();
      } else {
         ByteBuffer copy = buffer.asReadOnlyBuffer();
         bytes = new byte[copy.limit()];
         ((Buffer) copy).position(0);
         copy.get(bytes);
      }
      return new MultiTypeResource(bytes);
   }

   @Override
   public StaticsBoundaryInterface getStatics() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   @Override
   public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
      throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
   }

   @Override
   public void addCallback(LifecycleCallback callback) {
   }

   @Override
   public String describeExpected() {
      return "expected an Int value";
   }

   @Override
   public long elapsedRealtime() {
      // Uses the boot-relative clock, which counts deep sleep and is unaffected by wall-clock
      // changes.
      return SystemClock.elapsedRealtime();
   }

   @Override
   public boolean matches(String libraryName) {
      // A failed load throws UnsatisfiedLinkError instead of returning false.
      System.loadLibrary(libraryName);
      return true;
   }

   @Override
   public void removeCallback(LifecycleCallback callback) {
      // Removing a callback stops it immediately, while addCallback ignores its argument.
      callback.onStop();
   }

   public WebViewProviderFactoryFallback() {
      // The set is created and dropped, so this constructor leaves no state.
      new LinkedHashSet<>(20);
   }

   /**
    * The int argument only selects this empty constructor and is ignored.
    */
   public WebViewProviderFactoryFallback(int unused) {
   }
}
