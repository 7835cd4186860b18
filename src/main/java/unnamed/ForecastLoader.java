/*
 * Gathers static helpers used around image loading, HTTP caching, files, weather bulletins and
 * background work. The image part picks a decode sample size, probes image headers through a list
 * of parsers and pre-fills a buffer pool. The header probes rewind the stream or buffer after
 * every parser, so each parser sees the same bytes. The file helpers rethrow any failure unchecked
 * through sneakyThrow. Apart from getMapKind calling unwrapInline and parseBulletin calling
 * parseForecastDays, the static methods do not call one another. Subclasses supply the progress
 * and font-loaded callbacks, and notifyOnMainThread posts to the main looper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import hko.nowcast.service.NowcastSubscribeWorker;
import hko.nowcast.service.NowcastUpdateWorker;
import hko.vo.MultipleDaysForecast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ForecastLoader {
    public static final FeatureList smallBufferPool = new FeatureList(4);
    public static final FeatureList bigBufferPool = new FeatureList(5);
    public static final SharedHelper sharedLock = new SharedHelper();

    public static boolean initialized;
    public static AnimatedFactoryV2Impl animatedFactory;

    /**
     * If the descriptor's kind is INLINE, it is passed to ResultChecker.check and returned.
     * Otherwise, when isInline reports true, the method recurses into the first type argument, and
     * failing both it returns the descriptor unchanged. The helper argument is only null-checked
     * and passed down.
     */
    public static final MemberDescriptor unwrapInline(MemberDescriptor memberDescriptor, SharedHelper sharedHelper) {
        // The getClass calls here and in later methods act as null checks, so a null argument
        // throws NullPointerException before any work.
        memberDescriptor.getClass();
        sharedHelper.getClass();
        if (AnimationHelper.equalsNullSafe(memberDescriptor.getKind(), TypeKinds.INLINE)) {
            ResultChecker.check(memberDescriptor);
            return memberDescriptor;
        } else {
            return memberDescriptor.isInline() ? unwrapInline(memberDescriptor.getTypeArgument(0), sharedHelper) : memberDescriptor;
        }
    }

    /**
     * Fills the pool with maxBucketCount freshly allocated 16384-byte (16 KiB) heap buffers, so
     * early borrowers find buffers ready. A count of zero or less leaves the pool empty.
     */
    public static final ObjectPool createBufferPool(PoolFactoryParams poolFactory) {
        poolFactory.getClass();
        int maxBucketCount = ((PoolConfig) poolFactory.config).bucketConfig.maxBucketCount;
        SynchronizedBufferPool simple2 = new SynchronizedBufferPool(maxBucketCount);
        int n = 0;
        while (n < maxBucketCount) {
            PoolStatsTracker statsTracker = PoolStatsHolder.tracker;
            ByteBuffer byteBuffer = ByteBuffer.allocate(16384);
            byteBuffer.getClass();
            simple2.accepts(byteBuffer);
            ++n;
        }
        return simple2;
    }

    /**
     * Picks the decode sample size, where 1 means full size. It first derives it from how far the
     * requested size shrinks the image, then raises it until the image's larger side fits the
     * maximum size.
     */
    public static final int calculateSampleSize(ImageConfig imageSize, ImageSize imageInfo, DecodableImage encodedImage, int powerNum) {
        imageSize.getClass();
        encodedImage.getClass();
        boolean valid = DecodableImage.isValid(encodedImage);
        int sampleSize = 1;
        // An invalid encoded image is never downsampled.
        if (!valid) {
            return 1;
        }
        if (DecodableImage.isValid(encodedImage)) {
            int nextSize = 2;
            float ratio;
            if (imageInfo != null) {
                int requestedWidth = imageInfo.width;
                int requestedHeight = imageInfo.height;
                // Both requested sides must be positive and the image must report non-zero width
                // and height. Otherwise ratio stays 1.0, which skips the ratio-based step and
                // leaves only the size cap below.
                if (requestedHeight > 0 && requestedWidth > 0) {
                    encodedImage.ensureDecoded();
                    if (encodedImage.width != 0) {
                        encodedImage.ensureDecoded();
                        if (encodedImage.height != 0) {
                            encodedImage.ensureDecoded();
                            int rotation = encodedImage.rotation;
                            // Only right-angle rotations pass this check.
                            if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
                                ErrorThrowingHelper.throwIllegalStateSimple("Check failed.");
                                return 0;
                            }
                            int swapDimensions;
                            // A 90 or 270 degree rotation swaps width and height, so the ratio
                            // compares the requested box with the image as it will appear. For
                            // example, a 4000x3000 image rotated 90 degrees counts as 3000 wide
                            // and 4000 high.
                            if (rotation != 90 && rotation != 270) {
                                swapDimensions = 0;
                            } else {
                                swapDimensions = 1;
                            }
                            int imageWidth;
                            if (swapDimensions != 0) {
                                encodedImage.ensureDecoded();
                                imageWidth = encodedImage.height;
                            } else {
                                encodedImage.ensureDecoded();
                                imageWidth = encodedImage.width;
                            }
                            int imageHeight;
                            if (swapDimensions != 0) {
                                encodedImage.ensureDecoded();
                                imageHeight = encodedImage.width;
                            } else {
                                encodedImage.ensureDecoded();
                                imageHeight = encodedImage.height;
                            }
                            float widthRatio = (float) requestedWidth / imageWidth;
                            float heightRatio = (float) requestedHeight / imageHeight;
                            // The larger ratio is kept, so the result still covers the requested
                            // box on both axes. For example, requested 500x500 against an image of
                            // 2000x1000 gives 0.25 and 0.5, so ratio is 0.5.
                            if (widthRatio < heightRatio) {
                                ratio = heightRatio;
                            } else {
                                ratio = widthRatio;
                            }
                            Object[] objectArray = {requestedWidth, requestedHeight, imageWidth, imageHeight, widthRatio, heightRatio, ratio};
                            AppLogger.INSTANCE.getClass();
                            if (SharedHelper2.isLoggable(2)) {
                                SharedHelper2.logUnknown(2, "DownsampleUtil",
                                        String.format(null,
                                        "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                                        objectArray));
                            }
                        } else {
                            ratio = 1.0f;
                        }
                    } else {
                        ratio = 1.0f;
                    }
                } else {
                    ratio = 1.0f;
                }
            } else {
                ratio = 1.0f;
            }
            encodedImage.ensureDecoded();
            // A ratio above 2/3 keeps sampleSize at 1. FIXED mode yields only powers of two: it
            // stops at the first next power n where (4/3)/n <= ratio and keeps the power before
            // it. For ratio 0.3, n=4 gives 0.333, which is too large, and n=8 gives 0.167, so
            // sampleSize is 4.
            if (encodedImage.resizeMode == ResizeMode.FIXED) {
                if (!(ratio > 0.6666667f)) {
                    double inverse;
                    do {
                        sampleSize = nextSize;
                        nextSize = sampleSize * 2;
                        inverse = 1.0 / nextSize;
                    } while (!(inverse * 0.3333333432674408 + inverse <= ratio));
                }
            } else if (!(ratio > 0.6666667f)) {
                while (true) {
                    double candidate = nextSize;
                    if (1.0 / (Math.pow(candidate, 2.0) - candidate) * 0.3333333432674408 + 1.0 / candidate <= ratio) {
                        sampleSize = nextSize - 1;
                        break;
                    }
                    nextSize++;
                }
            }
            encodedImage.ensureDecoded();
            int height = encodedImage.height;
            encodedImage.ensureDecoded();
            int maxDimension = Math.max(height, encodedImage.width);
            // The cap is 2048 pixels when a requested size object was given, otherwise the
            // caller's powerNum.
            float maxSize = imageInfo != null ? 2048.0f : powerNum;
            // Raises the sample size until the larger side divided by it no longer exceeds the
            // cap, doubling in FIXED mode and adding one otherwise. For a 5000 px side with cap
            // 2048 starting from 1, FIXED mode reaches 4 (2500, then 1250) and other modes reach 3
            // (2500, then 1666).
            while (maxDimension / sampleSize > maxSize) {
                encodedImage.ensureDecoded();
                if (encodedImage.resizeMode == ResizeMode.FIXED) {
                    sampleSize *= 2;
                    continue;
                }
                sampleSize++;
            }
            return sampleSize;
        }
        ErrorThrowingHelper.throwIllegalStateSimple("Check failed.");
        return 0;
    }

    /**
     * Builds a printable C-style escaped copy of the bytes. Backslash, both quotes and the common
     * control characters get named escapes, bytes 32 to 126 are copied as characters, and every
     * other byte becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(byte[] input) {
        StringBuilder stringBuilder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; ++i) {
            byte byteVal = input[i];
            switch (byteVal) {
                case '\\':
                    stringBuilder.append("\\\\");
                    break;
                case '\r':
                    stringBuilder.append("\\r");
                    break;
                case '\f':
                    stringBuilder.append("\\f");
                    break;
                case '\013':
                    stringBuilder.append("\\v");
                    break;
                case '\n':
                    stringBuilder.append("\\n");
                    break;
                case '\t':
                    stringBuilder.append("\\t");
                    break;
                case '\b':
                    stringBuilder.append("\\b");
                    break;
                case '\'':
                    stringBuilder.append("\\'");
                    break;
                case '\"':
                    stringBuilder.append("\\\"");
                    break;
                case '\007':
                    stringBuilder.append("\\a");
                    break;
                default:
                    if (byteVal >= 32 && byteVal <= 126) {
                        stringBuilder.append((char) byteVal);
                        break;
                    }
                    // The three octal digits come from bits 7-6, 5-3 and 2-0. For example, 27
                    // becomes \033, and -1 becomes \377 because masking the unsigned shift of the
                    // sign-extended int still leaves 3 and 7.
                    stringBuilder.append('\\');
                    stringBuilder.append((char) ((byteVal >>> 6 & 3) + 48));
                    stringBuilder.append((char) ((byteVal >>> 3 & 7) + 48));
                    stringBuilder.append((char) ((byteVal & 7) + 48));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * False only for bytes 0x80 to 0xBF, the UTF-8 continuation bytes, which as signed values are
     * -128 to -65.
     */
    public static boolean isUtf8Start(byte b) {
        return b > -65;
    }

    /**
     * Asks each parser in list order and returns the first orientation other than -1. The result
     * is -1 when the stream is null or no parser recognises it.
     */
    public static int getOrientation(List list, InputStream inputStream, ByteArrayPool arrayPool) throws IOException {
        int orientation = -1;
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a RewindableInputStream backed by the pool,
        // so they can be rewound between parsers.
        if (!inputStream.markSupported()) {
            inputStream = new RewindableInputStream(inputStream, arrayPool);
        }
        // The mark covers 5242880 bytes (5 MiB); a parser that reads beyond that may make the
        // later reset fail.
        inputStream.mark(5242880);
        int n2 = list.size();
        for (int n = 0; n < n2; ++n) {
            ImageHeaderReader parser = (ImageHeaderReader) list.get(n);
            int result;
            try {
                result = parser.getOrientationFromStream(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    /**
     * Same probing as getOrientation, but for the image type. It returns the first answer other
     * than UNKNOWN, and UNKNOWN for a null stream or when every parser gives up.
     */
    public static ImageHeaderParser$ImageType getImageType(List list, InputStream inputStream, ByteArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int n = list.size();
        ImageHeaderParser$ImageType imageType;
        for (int i = 0; i < n; ++i) {
            ImageHeaderReader parser = (ImageHeaderReader) list.get(i);
            try {
                imageType = parser.getTypeFromStream(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                return imageType;
            }
        }
        imageType = ImageHeaderParser$ImageType.UNKNOWN;
        return imageType;
    }

    /**
     * Each parser reads the same ByteBuffer, and its position is set back to 0 afterwards, even on
     * an exception. The next parser and the caller therefore see the buffer from the start.
     */
    public static ImageHeaderParser$ImageType getImageTypeFromBuffer(List list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int n2 = list.size();
        for (int n = 0; n < n2; ++n) {
            ImageHeaderReader parser = (ImageHeaderReader) list.get(n);
            ImageHeaderParser$ImageType imageType;
            try {
                imageType = parser.getTypeFromBuffer(byteBuffer);
            } finally {
                AtomicReference bufferRef = ByteBufferUtils.bufferRef;
                ((Buffer) byteBuffer).position(0);
            }
            if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    /**
     * True only when the server time is at or after the stored notification timestamp and at most
     * 60000 ms later. A missing key or any other exception gives false.
     */
    public static boolean isRecentNotification(SettingsStore settings) {
        try {
            long serverTime = settings.getServerTimeMillis();
            long notificationTime = settings.prefs.getLong("notification_timestamp_key");
            if (serverTime >= notificationTime && serverTime - notificationTime <= 60000) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Both paths return a handler on the main looper; from API 28 on it is created through
     * AsyncHandlerFactory.createAsync instead of the plain constructor.
     */
    public static Handler createMainHandler() {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(Looper.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Posts a ViewActionRunnable2 carrying the state and this loader to the main looper, so it
     * runs there whatever thread calls this.
     */
    public void notifyOnMainThread(int libraryState) {
        new Handler(Looper.getMainLooper())
                .post(new ViewActionRunnable2(libraryState, 1, this));
    }


    /**
     * Ensures the path is a directory. An existing directory is left alone, an existing plain file
     * is deleted first, and then the path is created together with its parents.
     */
    public static void ensureDirectory(File directory) {
        try {
            if (directory.exists()) {
                if (directory.isDirectory()) {
                    return;
                }
                // A plain file that cannot be deleted raises StreamFormatException for the path,
                // with a FileCauseException as its cause.
                if (!directory.delete()) {
                    String string2 = directory.getAbsolutePath();
                    String causePath = directory.getAbsolutePath();
                    FileCauseException cause = new FileCauseException(causePath);
                    Throwable streamFormatException = new StreamFormatException(string2);
                    streamFormatException.initCause(cause);
                    throw streamFormatException;
                }
            }
            // mkdirs returns false when the directory already exists, so isDirectory is also
            // checked; a directory created meanwhile by another thread or process is accepted.
            if (!directory.mkdirs() && !directory.isDirectory()) {
                String path = directory.getAbsolutePath();
                throw new StreamFormatException(path);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the list stored at offset l of object. If it is not mutable, it is replaced by a
     * mutable copy sized at twice its size, or 10 when empty (size 3 gives 6). The copy is written
     * back, so later calls get it directly.
     */
    public static ProtoList getMutableList(long l, Object object) {
        ProtoList protobuflite = (ProtoList) UnsafeAccess.UNSAFE.getObject(l, object);
        if (!((AbstractProtoList) protobuflite).mutable) {
            int n = protobuflite.size();
            int n2 = n == 0 ? 10 : n * 2;
            protobuflite = protobuflite.mutableCopyWithCapacity(n2);
            UnsafeAccess.putObject(l, object, protobuflite);
        }
        return protobuflite;
    }

    public static CacheDirectives parseCacheControl(ResponseHeaders ht) {
        int maxAgeSeconds = -1;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean noCache = false;
        boolean noStore = false;
        boolean mustRevalidate = false;
        String cacheControlValue = null;

        // Header names are matched ignoring case.
        for (Map.Entry entry : (Set<Map.Entry>) ht.data.entrySet()) {
            String headerName = (String) entry.getKey();
            String headerValueString = (String) CollectionUtils.getFirst((List) entry.getValue());
            if (headerValueString == null) {
                continue;
            }

            if (StringUtils4.regionMatches(headerName, "Cache-Control", true)) {
                if (cacheControlValue == null) {
                    cacheControlValue = headerValueString;
                }
            } else if (!StringUtils4.regionMatches(headerName, "Pragma", true)) {
                continue;
            }

            // Walks the value one directive at a time. For "max-age=60, no-cache", the name
            // "max-age" ends at '=' and its value "60" runs to the comma. The next pass reads an
            // empty name at the comma and steps over it, and the third reads " no-cache", trimmed
            // to "no-cache".
            int position = 0;
            while (position < headerValueString.length()) {
                DualConverter delimiters = HeaderParser.DELIMITERS;
                int length = headerValueString.length();
                int tokenEnd = position;
                // Finds where the directive name ends: the first '=', ',' or ';', or the end of
                // the value.
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = headerValueString.length();
                        break;
                    }
                    if (StringUtils2.containsChar("=,;", headerValueString.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd++;
                }

                String value = StringUtils2.trim(headerValueString.substring(position, tokenEnd)).toString();
                String qualifier;
                // Only '=' introduces an argument. A ',' or ';' or the end of the value gives a
                // directive with none, and the index moves past that delimiter.
                if (tokenEnd != headerValueString.length() && headerValueString.charAt(tokenEnd) != ',' && headerValueString.charAt(tokenEnd) != ';') {
                    tokenEnd++;
                    int valueLength = headerValueString.length();
                    // skip spaces and tabs after '='
                    while (true) {
                        if (tokenEnd >= valueLength) {
                            tokenEnd = headerValueString.length();
                            break;
                        }
                        char current = headerValueString.charAt(tokenEnd);
                        if (current != ' ' && current != '\t') {
                            break;
                        }
                        tokenEnd++;
                    }
                    // A quoted argument runs up to the index indexOfChar returns for the next
                    // double quote, and parsing resumes just after that quote.
                    if (tokenEnd < headerValueString.length() && headerValueString.charAt(tokenEnd) == '"') {
                        tokenEnd++;
                        int valueEnd = StringUtils2.indexOfChar(headerValueString, '"', tokenEnd, 4);
                        qualifier = headerValueString.substring(tokenEnd, valueEnd);
                        tokenEnd = valueEnd + 1;
                    } else {
                        // An unquoted argument runs to the next ',' or ';' and is trimmed. The
                        // delimiter itself is consumed on the next pass as an empty directive.
                        int remainingLength = headerValueString.length();
                        int valueEnd = tokenEnd;
                        while (true) {
                            if (valueEnd >= remainingLength) {
                                valueEnd = headerValueString.length();
                                break;
                            }
                            if (StringUtils2.containsChar(",;", headerValueString.charAt(valueEnd))) {
                                break;
                            }
                            valueEnd++;
                        }
                        qualifier = StringUtils2.trim(headerValueString.substring(tokenEnd, valueEnd)).toString();
                        tokenEnd = valueEnd;
                    }
                } else {
                    ++tokenEnd;
                    qualifier = null;
                }

                position = tokenEnd;

                // Names compare ignoring case. Unrecognised names, and recognised ones with no
                // field here, leave the result unchanged.
                if ("no-cache".equalsIgnoreCase(value)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(value)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(value)) {
                    maxAgeSeconds = HeaderParser.parseSeconds(-1, qualifier);
                } else if ("s-maxage".equalsIgnoreCase(value)) {
                    HeaderParser.parseSeconds(-1, qualifier);
                } else if (!"private".equalsIgnoreCase(value) && !"public".equalsIgnoreCase(value)) {
                    if ("must-revalidate".equalsIgnoreCase(value)) {
                        mustRevalidate = true;
                    } else if ("max-stale".equalsIgnoreCase(value)) {
                        // For max-stale, the first argument to parseSeconds is Integer.MAX_VALUE
                        // rather than the -1 the other numeric directives pass.
                        maxStaleSeconds = HeaderParser.parseSeconds(Integer.MAX_VALUE, qualifier);
                    } else if ("min-fresh".equalsIgnoreCase(value)) {
                        minFreshSeconds = HeaderParser.parseSeconds(-1, qualifier);
                    } else if (!"only-if-cached".equalsIgnoreCase(value) && !"no-transform".equalsIgnoreCase(value)) {
                        "immutable".equalsIgnoreCase(value);
                    }
                }
            }
        }

        CacheDirectives cacheControl = new CacheDirectives(0);
        cacheControl.noCache = noCache;
        cacheControl.noStore = noStore;
        cacheControl.maxAgeSeconds = maxAgeSeconds;
        cacheControl.mustRevalidate = mustRevalidate;
        cacheControl.maxStaleSeconds = maxStaleSeconds;
        cacheControl.minFreshSeconds = minFreshSeconds;
        return cacheControl;
    }


    /**
     * Turns each element of the array into a DayWeatherInfo, with weekday names taken from
     * string-array resources picked by the saved language. Any exception ends the loop and returns
     * the days parsed so far, so a bad element drops itself and every element after it.
     */
    public static ArrayList<DayWeatherInfo> parseForecastDays(Context context, JSONArray forecastDetailsArray) {
        ArrayList<DayWeatherInfo> dailyForecastList = new ArrayList<DayWeatherInfo>();
        try {
            for (int i = 0; i < forecastDetailsArray.length(); ++i) {
                DayWeatherInfo dayWeatherInfo = new DayWeatherInfo();
                JSONObject forecastObject = forecastDetailsArray.getJSONObject(i);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                // The time zone is set before parse, so forecast_date is read in hongKongZone
                // rather than the device zone.
                simpleDateFormat.setTimeZone(LocalizedDateFormatter.hongKongZone);
                dayWeatherInfo.date = simpleDateFormat.parse(forecastObject.getString("forecast_date"));
                dayWeatherInfo.dayOfWeek = forecastObject.getInt("forecast_day_of_week");

                // 현재 언어의 요일 이름
                String arrayName = "sevenday_weekday_" + AlertDialogBuilder.getLanguage(AlertDialogBuilder.getPrefs(context));
                try {
                    // The array is looked up by its full resource name and indexed by
                    // forecast_day_of_week, so that value must be a valid index into it.
                    int id = context.getResources().getIdentifier("hko.CalleVo_v1_0:array/" + arrayName, null, null);
                    dayWeatherInfo.weekday = context.getResources().getStringArray(id)[dayWeatherInfo.dayOfWeek];
                } catch (Exception e) {
                    dayWeatherInfo.weekday = new String[]{}[dayWeatherInfo.dayOfWeek];
                }

                // 위젯용 요일 이름
                arrayName = "sevenday_weekday_in_widget_" + AlertDialogBuilder.getLanguage(AlertDialogBuilder.getPrefs(context));
                try {
                    int id = context.getResources().getIdentifier("hko.CalleVo_v1_0:array/" + arrayName, null, null);
                    dayWeatherInfo.weekdayInWidget = context.getResources().getStringArray(id)[dayWeatherInfo.dayOfWeek];
                } catch (Exception e) {
                    dayWeatherInfo.weekdayInWidget = new String[]{}[dayWeatherInfo.dayOfWeek];
                }
                // The remaining fields are copied as strings, except wx_icon, which is read as an
                // int; a missing key throws and ends the loop.
                dayWeatherInfo.windInfo = forecastObject.getString("wind_info");
                dayWeatherInfo.description = forecastObject.getString("wx_desc");
                dayWeatherInfo.upperTemperature = forecastObject.getString("max_temp");
                dayWeatherInfo.lowerTemperature = forecastObject.getString("min_temp");
                dayWeatherInfo.upperRelativeHumidity = forecastObject.getString("max_rh");
                dayWeatherInfo.lowerRelativeHumidity = forecastObject.getString("min_rh");
                dayWeatherInfo.psr = forecastObject.getString("psr");
                dayWeatherInfo.psrId = forecastObject.getString("psr_id");
                dayWeatherInfo.forecastIconId = forecastObject.getInt("wx_icon");
                dailyForecastList.add(dayWeatherInfo);
            }
        } catch (Exception e) {
        }
        return dailyForecastList;
    }

    /**
     * Returns null when the text is null, empty or not a JSON object. Otherwise each field is read
     * in its own try, so a missing or malformed field keeps its default while the rest still load;
     * the day list starts out empty.
     */
    public static MultipleDaysForecast parseBulletin(Context context, String bulletinStr) {
        MultipleDaysForecast weatherReportData = new MultipleDaysForecast();
        weatherReportData.daysForecastList = new ArrayList();

        // prepare jsonobject from bulletinStr, null when empty or invalid
        JSONObject bulletinJson = null;
        try {
            if (StringUtils3.isNotNullOrEmpty(bulletinStr)) bulletinJson = new JSONObject(bulletinStr);
        } catch (Exception ignored) {
        }

        // if bulletinJson existing, start parsing
        if (bulletinJson != null) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                simpleDateFormat.setTimeZone(LocalizedDateFormatter.hongKongZone);
                weatherReportData.updateDateTime = simpleDateFormat.parse(bulletinJson.getString("bulletin_datetime"));
            } catch (Exception ignored) {
            }
            try {
                weatherReportData.generalSituation = bulletinJson.getString("general_situation");
            } catch (Exception ignored) {
            }
            try {
                weatherReportData.daysForecastList = ForecastLoader.parseForecastDays(context, bulletinJson.getJSONArray("forecast_detail"));
            } catch (Exception ignored) {
            }
            try {
                weatherReportData.remarks = bulletinJson.getString("updatedatetime");
            } catch (Exception ignored) {
            }
            try {
                weatherReportData.outlook = bulletinJson.getString("next_updatedatetime");
            } catch (Exception ignored) {
            }
            return weatherReportData;
        }
        return null;
    }

    /**
     * Deletes any existing destFile, then renames srcFile onto it. On failure the cause is chosen
     * in order: FileCauseException if destFile still exists, MissingSourceException if srcFile's
     * parent is missing, FileNotFoundException if srcFile is missing, otherwise none. The
     * DecodeException holding that cause is rethrown through sneakyThrow.
     */
    public static void renameFile(File srcFile, File destFile) {
        try {
            // Null check on srcFile, done before destFile is deleted.
            srcFile.getClass();
            destFile.delete();
            if (!srcFile.renameTo(destFile)) {
                IOException cause = !destFile.exists()
                        ? srcFile.getParentFile().exists()
                        ? !srcFile.exists() ? new FileNotFoundException(srcFile.getAbsolutePath()) : null
                        : new MissingSourceException(srcFile.getAbsolutePath())
                        : new FileCauseException(destFile.getAbsolutePath());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Unknown error renaming ");
                stringBuilder.append(srcFile.getAbsolutePath());
                stringBuilder.append(" to ");
                stringBuilder.append(destFile.getAbsolutePath());
                String msg = stringBuilder.toString();
                Throwable decodeEx = new DecodeException(msg);
                decodeEx.initCause(cause);
                throw decodeEx;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract void onProgress(int progress);

    public abstract void onFontLoaded(Typeface typeface);

    // schedule nowcast background job
    public static void scheduleNowcastWork(Context context, SettingsStore settings) {
        // cancel previous work
        try {
            // A failure to get the work manager or to cancel is ignored, so the new request is
            // still built and enqueued.
            WorkManagerDatabase workManager = AppHelpers.getWorkManager(context);
            workManager.cancelUniqueWork("POLLING_NOWCAST_ONCE");
            workManager.cancelUniqueWork("POLLING_NOWCAST");
        } catch (Exception e) {
        }

        // subscribe new work
        try {
            // The one-time request needs a connected network, uses linear backoff, and is tagged
            // and enqueued under the unique name NOWCAST_SUBSCRIBE.
            WorkRequestBuilderBase workRequest = new OneTimeWorkRequestBuilder(NowcastSubscribeWorker.class);
            int defaultCode = NetworkRequestWrapper.defaultCode;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkRequirement networkType = NetworkRequirement.CONNECTED;
            NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
            // From API 24 on, the trigger set is built from the empty LinkedHashSet; below that,
            // EmptyCollections.emptySet is used.
            Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(triggers) : EmptyCollections.emptySet;
            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers);
            workRequest.workSpec.constraints = constraints;
            OneTimeWorkRequestBuilder builder = (OneTimeWorkRequestBuilder) workRequest.setBackoffPolicy(BackoffMode.LINEAR);
            builder.tags.add("NOWCAST_SUBSCRIBE");
            WorkRequestChecks.verify(builder);
            AppHelpers.getWorkManager(context).enqueueUniqueWork("NOWCAST_SUBSCRIBE", (OneTimeWork) builder.build());
        } catch (Exception e) {
        }

        // the update worker is scheduled regardless of the result above
        NowcastUpdateWorker.scheduleUpdate(context, settings, false);
    }

    /**
     * Polymorphic kinds map to POLY_OBJ, the kind equal to SizedKeyHolder.second to LIST, the one
     * equal to SizedKeyHolder.third to MAP, and any other kind to OBJ.
     */
    public static final JsonKind getMapKind(JsonCodec json, MemberDescriptor desc) {
        desc.getClass();
        AndroidUtils descKind = desc.getKind();
        if (descKind instanceof PolymorphicMarker) {
            return JsonKind.POLY_OBJ;
        } else if (AnimationHelper.equalsNullSafe(descKind, SizedKeyHolder.second)) {
            return JsonKind.LIST;
        } else if (AnimationHelper.equalsNullSafe(descKind, SizedKeyHolder.third)) {
            // For maps, the key descriptor, after unwrapInline strips inline wrappers, must have a
            // WorkerKind kind or the JsonNulls kind. Any other key kind throws the exception from
            // CoroutineUtils.unsupportedType.
            MemberDescriptor mapKeyDescriptor = unwrapInline(desc.getTypeArgument(0), json.typeResolver);
            AndroidUtils kind = mapKeyDescriptor.getKind();
            if (!(kind instanceof WorkerKind) && !AnimationHelper.equalsNullSafe(kind, JsonNulls.INSTANCE)) {
                throw CoroutineUtils.unsupportedType(mapKeyDescriptor);
            } else {
                return JsonKind.MAP;
            }
        } else {
            return JsonKind.OBJ;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is thrown without being
     * declared. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
