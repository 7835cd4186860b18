/*
 * Static helpers of several kinds: reactive error reporting, wake-lock handling around intents,
 * HTTP status-line parsing, JSON filter parsing, parsing of an earthquake XML feed, image size
 * checks and location priority checks. The wake-lock helpers share wakeLockHolder and lock. A
 * start method marks an intent with a boolean extra and acquires the lock, and
 * completeWakefulIntent clears that mark and releases the lock, which keeps acquire and release
 * paired per intent. The XML helpers expect the parser to sit on a start tag and leave it on the
 * matching end tag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.callevo.CalleVoApplication;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.ProtocolException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class RxPlugins {
    /**
     * Upper-case hexadecimal digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Volatile so that reportError sees a handler installed from another thread; reportError reads
     * it once into a local.
     */
    public static volatile ErrorLogger errorConsumer;
    /**
     * Created lazily by initWakeLock; the wakeful-intent methods read and use it only while
     * holding lock.
     */
    public static WakeLockManager wakeLockHolder;
    /**
     * Serializes the check and set of the wakeful extra together with acquire and release, so two
     * threads cannot both see an intent as unmarked.
     */
    public static final Object lock = new Object();
    /**
     * Guarded by the class monitor in loadWebpLibrary.
     */
    public static boolean webpLoaded;

    public static final NodeType wrapSource(d82 serializer, String str) {
        return new NodeType(str, new SingleKeyProvider(serializer));
    }

    /**
     * The getClass calls fail fast with a NullPointerException on null arguments. The result's
     * sender bundles the producer, a scope and a dispatch task. The scope combines the immediate
     * main dispatcher with the given context and an error handler built from the context's job
     * entry. A ValueCell handler seeds the result with its current value. setValue is used only
     * when already on the main thread; any other thread goes through postValue.
     */
    public static ReactiveResult buildFlowState(RequestHandler handler, CoroutineContext context) {
        handler.getClass();
        context.getClass();
        ProducerFunction producer = new ProducerFunction(handler, null, 9);
        ReactiveResult result = new ReactiveResult();
        Job2 job2 = (Job2) context.get(ObjectPool2.key);
        ErrorDispatcher errorDispatcher = new ErrorDispatcher(job2);
        MainDispatchers mainDispatchers = AppConstants.defaultTheme;
        CoroutineJob mainJob = MainDispatcherHolder.dispatcher.immediate;
        mainJob.getClass();
        CoroutineScope2 scope = Preconditions2.create(Preconditions.combine(mainJob, context).withHandler(errorDispatcher));
        DispatchTask dispatch = new DispatchTask(result, 5);
        FcmRequestSender sender = new FcmRequestSender();
        sender.scopes = result;
        sender.encodedPayload = producer;
        sender.eventMillis = scope;
        sender.uptimeMillis = dispatch;
        result.sender = sender;
        if (handler instanceof ValueCell) {
            MainThreadPoster mainThreadPoster = MainThreadPoster.getInstance();
            if (mainThreadPoster.isMainThread()) {
                result.setValue(((ValueCell) handler).getValue());
                return result;
            } else {
                result.postValue(((ValueCell) handler).getValue());
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Builds the manager only once and marks it held under the manager's own lock. Both shown
     * callers invoke it while holding RxPlugins.lock.
     */
    public static void initWakeLock(Context context) {
        if (wakeLockHolder == null) {
            WakeLockManager wakeLockHolder = new WakeLockManager(context);
            RxPlugins.wakeLockHolder = wakeLockHolder;
            synchronized (wakeLockHolder.lock) {
                wakeLockHolder.held = true;
            }
        }
    }

    /**
     * Merges an attribute type with one just found. With no type yet, the found type is adopted;
     * with an equal type, it is kept; with a different type, this throws. For example, (null, X)
     * gives X, (X, X) gives X, and (X, Y) throws a message ending with typedValue.data.
     */
    public static ArgType checkAttributeType(TypedValue typedValue, ArgType argType, ArgType argType2, String str, String str2) throws XmlPullParserException {
        if (argType != null && argType != argType2) {
            throw new XmlPullParserException(CoreHelpers.buildString5("Type is ", str, " but found ", str2, ": ").append(typedValue.data).toString());
        }
        return argType == null ? argType2 : argType;
    }

    /**
     * The first TypeDiscriminator annotation on the member wins, and the codec's configured
     * default is the fallback.
     */
    public static final String getDiscriminator(JsonCodec jsonCodec, MemberDescriptor memberDescriptor) {
        for (Object obj : memberDescriptor.getAnnotations()) {
            if (obj instanceof TypeDiscriminator) {
                return ((TypeDiscriminator) obj).discriminator();
            }
        }
        return jsonCodec.config.defaultDiscriminator;
    }

    /**
     * Releases only for intents that a start method marked. The mark is cleared before release, so
     * a second call with the same intent does nothing.
     */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (lock) {
            if (wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLockHolder.release();
            }
        }
    }

    /**
     * Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for the
     * derived tag.
     */
    public static void logDebug(String str, String str2, Object object) {
        if (Log.isLoggable(makeLogTag(str), 3)) {
            String.format(str2, object);
        }
    }

    /**
     * webpLoaded is set only after loadLibrary returns, so a failed load throws and is attempted
     * again on the next call.
     */
    public static synchronized void loadWebpLibrary() {
        synchronized (RxPlugins.class) {
            if (!webpLoaded) {
                PolygonUtils.loadLibrary("static-webp");
                webpLoaded = true;
            }
        }
    }

    // Writes the selected bytes of the value as pairs of hex digit characters.
    public static final void writeEncodedBytes(long j, byte[] bArr, int i, int i2, int i3) {
        // i2 and i3 pick byte positions counted from the most significant byte; i4 is the shift
        // index of the first byte and i5 that of the last. For example, i2 = 0 and i3 = 8 give i4
        // = 7 and i5 = 0, writing all eight bytes as 16 characters from index i. When i3 <= i2, i5
        // exceeds i4 and nothing is written.
        int i4 = 7 - i2;
        int i5 = 8 - i3;
        if (i5 <= i4) {
            while (true) {
                // Each table entry packs two characters, the first in the high byte and the second
                // in the low byte, which the next two lines split out.
                int i6 = HexDigitTable.byteToHexChars[(int)(j >> (i4 << 3) & 255)];
                bArr[i] = (byte) (i6 >> 8);
                bArr[i + 1] = (byte) i6;
                i += 2;
                if (i4 == i5) {
                    return;
                }
                i4--;
            }
        }
    }

    public static Drawable loadVectorDrawable(Context context, int i) {
        return ResourceManager.getInstance().getDrawable(context, i);
    }

    /**
     * The builder and response are linked to each other before the request runs. The result starts
     * as the request's class and is replaced only by a non-null return value. An exception from
     * execute is recorded on the response's delegate instead of thrown, so a response is always
     * returned.
     */
    public static Response runTask(Request3 request3) {
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.cache = new RequestCache();
        Response response = new Response(requestBuilder);
        requestBuilder.response = response;
        requestBuilder.result = request3.getClass();

        try {
            Object object = request3.execute(requestBuilder);
            if (object != null) {
                requestBuilder.result = object;
            }
        } catch (Exception exception) {
            response.delegate.setError(exception);
        }

        return response;
    }

    /**
     * Older platforms limit log tags to 23 characters, so below API 26 the tag is truncated. For
     * example, "TRuntime." takes 9 characters, so a 20-character name gives 29 characters and is
     * cut to 23, keeping its first 14 characters.
     */
    public static String makeLogTag(String str) {
        if (Build.VERSION.SDK_INT >= 26) {
            return "TRuntime.".concat(str);
        }
        String str2 = "TRuntime.".concat(str);
        if (str2.length() > 23) {
            str2 = str2.substring(0, 23);
        }
        return str2;
    }

    /**
     * Each dimension is scaled by 1.3333334, truncated to int, and must reach the target size;
     * with no size given, 2048 is the target for both. For example, 1536 scales to 2048 and
     * passes, while 1535 scales to 2046 and fails.
     */
    public static final boolean isLargeEnough(int i, int i2, ImageSize imageSize) {
        if (imageSize != null
                ? ((int)(((float) i) * 1.3333334f)) < imageSize.width || ((int)(((float) i2) * 1.3333334f)) < imageSize.height
                : ((int)(((float) i) * 1.3333334f)) < 2048.0f || ((int)(((float) i2) * 1.3333334f)) < 2048) {
            return false;
        }
        return true;
    }

    /**
     * A null info gives false. For rotations of 90 or 270, height and width are swapped so the
     * upright size is compared. ensureLoaded is called before every field read.
     */
    public static final boolean isRotatedLargeEnough(ImageInfo imageInfo, ImageSize imageSize) {
        if (imageInfo == null) {
            return false;
        }
        imageInfo.ensureLoaded();
        if (imageInfo.rotation != 90 && imageInfo.rotation != 270) {
            imageInfo.ensureLoaded();
            int i = imageInfo.width;
            imageInfo.ensureLoaded();
            return isLargeEnough(i, imageInfo.height, imageSize);
        } else {
            imageInfo.ensureLoaded();
            int i = imageInfo.height;
            imageInfo.ensureLoaded();
            return isLargeEnough(i, imageInfo.width, imageSize);
        }
    }

    /**
     * A null throwable is replaced by a null-value error. The listed exception types pass through
     * unchanged, and any other throwable is wrapped with the original as its cause. If the
     * installed handler throws, its own exception goes to the current thread's uncaught handler
     * first, and then the original does as well. Without a handler, only the original is reported.
     */
    public static void reportError(Throwable th) {
        ErrorLogger errorLogger = errorConsumer;
        if (th == null) {
            th = ExceptionHelper.nullValueError("onError called with a null Throwable.");
        } else if (!(th instanceof UndeliverableError) && !(th instanceof QueueOverflowException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof CompositeException)) {
            th = new StateFailureException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + th, th);
        }
        if (errorLogger != null) {
            try {
                errorLogger.accept(th);
                return;
            } catch (Throwable th2) {
                th2.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th2);
            }
        }
        th.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    /**
     * Accepts three prefixes: "HTTP/1.0" or "HTTP/1.1" followed by a space, "ICY " (read as
     * HTTP/1.0) and "SOURCETABLE " (read as HTTP/1.1). i is the index where the three-digit code
     * starts. For example, "HTTP/1.1 404 Not Found" gives i = 9, code 404 and message "Not Found",
     * and "HTTP/1.1 200" gives an empty message. Checked exceptions leave unchecked through
     * sneakyThrow.
     */
    public static CallbackRegistry2 parseStatusLine(String str) {
        try {
            Protocol protocol;
            String str2;
            int i;
            if (StringUtils4.startsWith(str, "HTTP/1.", false)) {
                if (str.length() < 9 || str.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                // The eighth character is the minor version digit; anything other than 0 or 1 is
                // rejected.
                int charAt = str.charAt(7) - '0';
                if (charAt == 0) {
                    protocol = Protocol.HTTP_1_0;
                } else if (charAt == 1) {
                    protocol = Protocol.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                i = 9;
            } else if (StringUtils4.startsWith(str, "ICY ", false)) {
                protocol = Protocol.HTTP_1_0;
                i = 4;
            } else {
                if (StringUtils4.startsWith(str, "SOURCETABLE ", false)) {
                    protocol = Protocol.HTTP_1_1;
                    i = 12;
                } else {
                    throw new ProtocolException("Unexpected status line: ".concat(str));
                }
            }
            // There must be room for all three code digits.
            if (str.length() < i + 3) {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            Integer parseIntOrNull = StringUtils4.parseIntOrNull(str.substring(i, i + 3));
            if (parseIntOrNull == null) {
                throw new ProtocolException("Unexpected status line: ".concat(str));
            }
            int intValue = parseIntOrNull;
            // The reason phrase is optional, but when present it must follow the code after
            // exactly one space.
            if (str.length() <= i + 3) {
                str2 = "";
            } else {
                if (str.charAt(i + 3) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(str));
                }
                str2 = str.substring(i + 4);
            }
            return new CallbackRegistry2(protocol, intValue, str2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Text that is not valid JSON gives a fresh empty list. A JSON error during the walk returns
     * the groups finished so far. A group is added only after all of its options are read, so a
     * group that fails halfway is dropped.
     */
    public static ArrayList parseFilters(String string) {
        ArrayList arrayList = new ArrayList();

        try {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e1) {
                return new ArrayList();
            }

            try {
                JSONArray filters = jsonObject.getJSONArray("filter");
                for (int i = 0; i < filters.length(); i++) {
                    JSONObject filter = filters.getJSONObject(i);
                    FilterGroup filterGroup = new FilterGroup();
                    filterGroup.id = filter.getString("id");
                    filterGroup.heading = filter.getString("heading");
                    filterGroup.defaultIndex = filter.getInt("default_index");

                    JSONArray options = filter.getJSONArray("options");
                    ArrayList options1 = new ArrayList();

                    for (int j = 0; j < options.length(); j++) {
                        JSONObject option = options.getJSONObject(j);
                        FilterOption filterOption = new FilterOption();
                        filterOption.displayName = option.getString("display_name");
                        filterOption.value = new BigDecimal(option.getDouble("value"));
                        filterOption.mode = option.getString("mode");

                        options1.add(filterOption);
                    }

                    filterGroup.options = options1;
                    arrayList.add(filterGroup);
                }
            } catch (JSONException e) {
                return arrayList;
            }
        } catch (Exception e) {
        }

        return arrayList;
    }

    /**
     * The parser must be on the Earthquake start tag (event 2 is START_TAG, 3 is END_TAG, 4 is
     * TEXT), and the loop ends at the next end tag it reaches at this level. TimeStamp sets the
     * result's time, which is null when the text does not match yyyyMMddHHmmss. Each Event becomes
     * an Earthquake, which is kept only if it passes the check after its loop. Unknown elements
     * are skipped whole.
     */
    public static ChoreographerHost parseEarthquakes(XmlPullParser parser) throws IOException, XmlPullParserException {
        ChoreographerHost choreographerHost = new ChoreographerHost();
        ArrayList arrayList = new ArrayList();
        parser.require(2, null, "Earthquake");
        while (parser.next() != 3) {
            if (parser.getEventType() != 2) {
                continue;
            }

            String name = parser.getName();

            if (name.equals("TimeStamp")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

                parser.require(2, null, "TimeStamp");

                String t = readText(parser);

                Date d;
                try {
                    d = simpleDateFormat.parse(t);
                } catch (ParseException e) {
                    d = null;
                }

                parser.require(3, null, "TimeStamp");

                choreographerHost.timestamp = d;
            } else {
                if (name.equals("Event")) {
                    Earthquake earthquake = new Earthquake();
                    parser.require(2, null, "Event");
                    // These carry values between sibling tags: HKTDate must come before HKTTime
                    // and Lat before Lon. Otherwise the empty default makes the later parse fail,
                    // and the time or location ends up null.
                    String hktDate = "";
                    String lat = "";

                    while (parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            String name1 = parser.getName();

                            if (name1.equals("EventId")) {
                                parser.require(2, null, "EventId");

                                String eventId = readText(parser);

                                parser.require(3, null, "EventId");
                                earthquake.eventId = eventId;
                            } else {
                                String str = "";

                                if (name1.equals("EventVer")) {
                                    parser.require(2, null, "EventVer");
                                    readText(parser);
                                    parser.require(3, null, "EventVer");
                                } else if (name1.equals("HKTDate")) {
                                    parser.require(2, null, "HKTDate");
                                    hktDate = readText(parser);
                                    parser.require(3, null, "HKTDate");
                                } else if (name1.equals("HKTTime")) {
                                    // The date and time texts are joined to match yyyyMMddHHmm, so
                                    // the date must supply the yyyyMMdd part and the time the HHmm
                                    // part.
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
                                    parser.require(2, null, "HKTTime");
                                    String hktTime = readText(parser);
                                    parser.require(3, null, "HKTTime");

                                    try {
                                        earthquake.time = simpleDateFormat2.parse(hktDate + hktTime);
                                    } catch (ParseException e) {
                                        earthquake.time = null;
                                    }
                                } else if (name1.equals("Lat")) {
                                    parser.require(2, null, "Lat");
                                    lat = readText(parser);
                                    parser.require(3, null, "Lat");
                                } else if (name1.equals("Lon")) {
                                    parser.require(2, null, "Lon");
                                    String lon = readText(parser);
                                    parser.require(3, null, "Lon");

                                    try {
                                        earthquake.location = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                                    } catch (Exception e) {
                                        earthquake.location = null;
                                    }
                                } else if (name1.equals("Mag")) {
                                    parser.require(2, null, "Mag");

                                    BigDecimal magnitude = null;
                                    try {
                                        magnitude = new BigDecimal(readText(parser));
                                    } catch (Exception ignored) {
                                    }

                                    parser.require(3, null, "Mag");

                                    earthquake.magnitude = magnitude;
                                } else if (name1.equals("Dist")) {
                                    parser.require(2, null, "Dist");
                                    String dist = readText(parser);
                                    // The value is parsed only to check it. Non-numeric text
                                    // throws NumberFormatException, which is not caught here and
                                    // ends the whole parse; the same holds for HKDist.
                                    new BigDecimal(dist);
                                    parser.require(3, null, "Dist");
                                } else if (name1.equals("Dir")) {
                                    parser.require(2, null, "Dir");
                                    readText(parser);
                                    parser.require(3, null, "Dir");
                                } else if (name1.equals("City")) {
                                    parser.require(2, null, "City");
                                    readText(parser);
                                    parser.require(3, null, "City");
                                } else if (name1.equals("Region")) {
                                    parser.require(2, null, "Region");
                                    readText(parser);
                                    parser.require(3, null, "Region");
                                } else if (name1.equals("HKDist")) {
                                    parser.require(2, null, "HKDist");

                                    String hkDist = readText(parser);

                                    BigDecimal hkDist2 = new BigDecimal(hkDist);
                                    parser.require(3, null, "HKDist");
                                    earthquake.hkDistance = hkDist2;
                                } else if (name1.equals("HKDir")) {
                                    parser.require(2, null, "HKDir");

                                    str = readText(parser);

                                    parser.require(3, null, "HKDir");
                                    earthquake.hkDirection = str;
                                } else if (name1.equals("Intensity")) {
                                    parser.require(2, null, "Intensity");

                                    String hkDist = readText(parser);

                                    Double valueOf;
                                    Integer intensity;

                                    try {
                                        // Empty text gives null. A decimal is truncated toward
                                        // zero by intValue, so "4.7" becomes 4, and non-numeric
                                        // text gives null through the catch.
                                        if (StringUtils.isEmpty(hkDist)) {
                                            valueOf = null;
                                        } else {
                                            valueOf = Double.parseDouble(hkDist);
                                        }

                                        if (valueOf != null) {
                                            intensity = valueOf.intValue();
                                        } else {
                                            intensity = null;
                                        }
                                    } catch (Exception e) {
                                        intensity = null;
                                    }


                                    parser.require(3, null, "Intensity");
                                    earthquake.intensity = intensity;
                                } else if (name1.equals("Stage")) {
                                    parser.require(2, null, "Stage");

                                    String hkDist = readText(parser);

                                    Double valueOf;
                                    Integer intensity;

                                    try {
                                        if (StringUtils.isEmpty(hkDist)) {
                                            valueOf = null;
                                        } else {
                                            valueOf = Double.parseDouble(hkDist);
                                        }

                                        if (valueOf != null) {
                                            intensity = valueOf.intValue();
                                        } else {
                                            intensity = null;
                                        }
                                    } catch (Exception e) {
                                        intensity = null;
                                    }

                                    parser.require(3, null, "Stage");
                                    earthquake.stage = intensity;
                                } else if (name1.equals("hkstring")) {
                                    parser.require(2, null, "hkstring");
                                    str = readText(parser);
                                    parser.require(3, null, "hkstring");
                                    earthquake.hkString = str;
                                } else if (name1.equals("citystring")) {
                                    parser.require(2, null, "citystring");

                                    String citystring = readText(parser);

                                    parser.require(3, null, "citystring");
                                    earthquake.cityString = citystring;
                                } else if (name1.equals("Verify")) {
                                    parser.require(2, null, "Verify");

                                    String result = readText(parser);

                                    // Only "Y", in either case, marks the event verified; any
                                    // other text, including empty, gives false.
                                    boolean verify = "Y".equalsIgnoreCase(result);

                                    parser.require(3, null, "Verify");
                                    earthquake.verified = verify;
                                } else {
                                    skipElement(parser);
                                }
                            }
                        }
                    }

                    // Events missing any required field, or not verified, are dropped silently.
                    if (earthquake.verified && earthquake.location != null && earthquake.hkDirection != null && earthquake.magnitude != null && earthquake.time != null) {
                        arrayList.add(earthquake);
                    }
                } else if (name.equals("EventGroup")) {
                    continue;
                } else {
                    skipElement(parser);
                }
            }
        }
        choreographerHost.earthquakes = arrayList;
        return choreographerHost;
    }

    /**
     * When the next event is text, its content is returned and the parser moves on to the next
     * tag. For an empty element, the next event is already the end tag, so "" is returned and the
     * parser stays there, which still satisfies the caller's following require for the end tag.
     */
    public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.next() == 4) {
            String text = parser.getText();
            parser.nextTag();
            return text;
        }
        return "";
    }

    /**
     * The intent is marked wakeful before dispatch, and the lock is acquired only if it was not
     * already marked, so re-dispatching a marked intent does not acquire twice. A completion
     * listener built from the intent is attached to the started task.
     */
    public static void startWakefulIntent(Context context, TaskDispatcher3 taskDispatcher3, Intent alarmIntent) {
        synchronized (lock) {
            initWakeLock(context);
            boolean wakeful = alarmIntent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            alarmIntent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            if (!wakeful) {
                wakeLockHolder.acquire();
            }
            taskDispatcher3.startTask(alarmIntent).addListener(new SwitchingCallback(alarmIntent, 12));
        }
    }

    /**
     * Counts depth from the current start tag and stops when it returns to zero, leaving the
     * parser on the matching end tag. For example, with <a><b/></a>: a gives 1, b's start gives 2,
     * b's end gives 1, and a's end gives 0.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }

        int depth = 1;
        while (depth != 0) {
            int eventType = parser.next();

            if (eventType == XmlPullParser.START_TAG) {
                depth++;
            } else if (eventType == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    /**
     * The extra is set before startService, so it stays set on the intent even when null is
     * returned. The lock is acquired only when a service was started and the intent was not
     * already marked.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            initWakeLock(context);
            boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            if (componentName != null) {
                if (!wakeful) {
                    wakeLockHolder.acquire();
                }
                return componentName;
            }
            return null;
        }
    }

    /**
     * Always throws. The index must lie within str, or charAt throws
     * StringIndexOutOfBoundsException instead.
     */
    public static final void throwExpectedCharacter(int i, String str, String str2) {
        throw new IllegalArgumentException("Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + '\'');
    }

    /**
     * Only 100, 102, 104 and 105 pass; any other value throws with that value in the message.
     */
    public static void checkPriority(int i) {
        boolean z;
        switch (i) {
            case 100:
            case 102:
            case 104:
            case 105:
                z = true;
                break;
            default:
                z = false;
                break;
        }
        Object[] objArr = {i};
        if (!z) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", objArr));
        }
    }

    /**
     * Maps the same four values accepted by checkPriority. For 101, 103 and anything else, the
     * helper is called, and null is returned only if that helper returns normally.
     */
    public static String priorityToString(int i) {
        switch (i) {
            case 100:
                return "HIGH_ACCURACY";
            case 101:
            case 103:
            default:
                ErrorThrowingHelper.throwIllegalArgument();
                return null;
            case 102:
                return "BALANCED_POWER_ACCURACY";
            case 104:
                return "LOW_POWER";
            case 105:
                return "PASSIVE";
        }
    }

    public abstract void updateLocation(float x, float y, PathBuilder path);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
