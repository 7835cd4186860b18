/*
 * Wraps three untyped slots plus a kind code, so one class serves many small jobs, and each
 * constructor fixes what the slots hold. The kind-3/4 holders form a linked list of name/value
 * nodes that toString renders. The kind-12 holder resolves styled attributes from a TypedArray,
 * the kind-7 holder wires an image pipeline and builds ge3 objects from it, and the kind-0 and
 * kind-10 holders manage listeners and main-thread dispatch. Push-message handlers read a service,
 * a settings store and localized strings from the slots and post notifications or schedule
 * background work. Each method casts the slots to the types its own constructor stored, so calling
 * it on a holder of another kind throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;

import androidx.work.impl.foreground.SystemForegroundService;

import hko.hko_news.HKONewsNotifyWorker;
import hko.messaging.nowcast.vo.NowcastPayloadOuterClass$NowcastPayload;
import hko.my_weather_observation.common.model.Report;
import hko.my_weather_observation.common.model.Reports;
import hko.callevo.notification.vo.SWTPayload;
import hko.push.core.FCMListenerService;
import hko.rainfallnowcast.LocspcHeavyRainAlertPositioningWorker;
import hko.security_bureau.vo.SpecialTCNewsPayload;
import hko.vo.hsww.push.HSWWPayload;
import hko.vo.locallyfelt.push.LocallyFeltPayload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances differ only by kind and slot contents, and no method checks kind before casting the
 * slots.
 */
public final class TaggedHolder implements xv, jf4, z93 {
    public static TaggedHolder instance;
    /**
     * Set once by each constructor; toString switches on it, and the kind-3 nodes built by append
     * are recognised only by how they are linked.
     */
    public final int kind;
    /**
     * The three slots carry kind-specific values; the constructors at 158 and 165 fill them in
     * different orders, so the same three arguments land in different slots.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 0: the listener list is copy-on-write so it can be iterated while it changes, the map
     * links each listener to a container, and the task is run after each removal.
     */
    public TaggedHolder(Runnable task) {
        this.kind = 0;
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = task;
    }

    /**
     * Stores the decimal text of the number, so appendNumbered(3, "x") later prints as x=3.
     */
    public void appendNumbered(int value, String name) {
        append(String.valueOf(value), name);
    }

    /**
     * Fills one row of the three parallel tables created by the kind-15 constructor; index must be
     * below that constructor's size or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void setRowData(int index, int[] first, int[] second, String[] names) {
        ((String[][]) this.primary)[index] = names;
        ((int[][]) this.secondary)[index] = first;
        ((int[][]) this.tertiary)[index] = second;
    }

    /**
     * Kind 7: yx1.p must already be set, as the message passed to dd5.d states; the pipeline goes
     * into secondary and a vl0 that this constructor configures goes into tertiary, which get()
     * later combines with the context.
     */
    public TaggedHolder(Context context) {
        this.kind = 7;
        yx1 factory = yx1.p;
        dd5.d(factory, "ImagePipelineFactory was not initialized!");
        this.primary = context;
        vx1 pipeline = factory.f();
        this.secondary = pipeline;
        vl0 controllerFactory = new vl0(0);
        this.tertiary = controllerFactory;
        Resources resources = context.getResources();
        vl0 defaultInstance;
        // The shared vl0 is created at most once, under the class lock, and then handed to the
        // controller factory.
        synchronized (vl0.class) {
            if (vl0.f == null) {
                vl0.f = new vl0();
            }
            defaultInstance = vl0.f;
        }
        wi0 drawableFactory = factory.a();
        // Dereferences each link of the chain, so a null anywhere in it throws
        // NullPointerException here before the executor is set up.
        factory.b.t.getClass();
        if (br4.f == null) {
            br4.f = new br4();
        }
        br4 executor = br4.f;
        // Every field of the controller factory is filled only after all its inputs exist, so it
        // is complete before get() can use it.
        lr2 memoryCache = pipeline.e;
        controllerFactory.b = resources;
        controllerFactory.c = defaultInstance;
        controllerFactory.a = drawableFactory;
        controllerFactory.d = executor;
        controllerFactory.e = memoryCache;
    }

    /**
     * Applies the default style attribute and style resource while reading; the caller must call
     * recycle3 when finished.
     */
    public static TaggedHolder fromStyledAttributes(int defStyleAttr, int defStyleRes, Context context, AttributeSet attributeSet, int[] attrs) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Kind 10: post() runs queued dispatches against the fa2 wrapper on the main looper's Handler;
     * tertiary keeps the dispatch that is still pending.
     */
    public TaggedHolder(SystemForegroundService systemForegroundService) {
        this.kind = 10;
        this.primary = new fa2(systemForegroundService);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 15: three tables of size rows, each row null until setRowData fills it.
     */
    public TaggedHolder(int size) {
        this.kind = 15;
        this.primary = new String[size][];
        this.secondary = new int[size][];
        this.tertiary = new int[size][];
    }

    /**
     * Only kind 17 gets slot values (two immutable empty lists); kind 3, used for list nodes,
     * keeps all slots null so a node starts with no name, value or next link.
     */
    public TaggedHolder(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.primary = Collections.EMPTY_LIST;
                this.secondary = Collections.EMPTY_LIST;
                return;
            default:
                return;
        }
    }

    /**
     * Same as fromStyledAttributes but with no default style, so values come only from the
     * attribute set and the theme.
     */
    public static TaggedHolder fromAttributes(Context context, AttributeSet attributeSet, int[] attrs) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attributeSet, attrs));
    }

    /**
     * Kind 12: the context resolves resource ids found in the TypedArray; tertiary is later filled
     * lazily by getFont.
     */
    public TaggedHolder(Context context, TypedArray typedArray) {
        this.kind = 12;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Kind 13: only the descriptor, encoding and runtime are kept, and logEvent reads them back.
     */
    public TaggedHolder(dl descriptor, o01 encoding, jn1 handler, zo4 runtime) {
        this.kind = 13;
        this.primary = descriptor;
        this.secondary = encoding;
        this.tertiary = runtime;
    }

    /**
     * Slots are filled in argument order; compare the constructor below, which rotates them.
     */
    public TaggedHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Rotates the arguments: first goes to tertiary, second to primary, third to secondary.
     */
    public TaggedHolder(Object first, Object second, Object third, int kind, boolean flag) {
        this.kind = kind;
        this.tertiary = first;
        this.primary = second;
        this.secondary = third;
    }

    /**
     * Kind 14: starts with a fresh qp4 in tertiary next to the context and location manager.
     */
    public TaggedHolder(Context context, LocationManager locationManager) {
        this.kind = 14;
        this.tertiary = new qp4();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 4: secondary is an empty head node and tertiary the tail; both point to the same node
     * until the first append.
     */
    public TaggedHolder(String name) {
        this.kind = 4;
        TaggedHolder taggedHolder = new TaggedHolder(3, (byte) 0);
        this.secondary = taggedHolder;
        this.tertiary = taggedHolder;
        this.primary = name;
    }

    /**
     * Expects primary to be the messaging service, secondary the settings store and tertiary the
     * strings. Only the two message types tested below are handled, and a null type or any other
     * type does nothing.
     */
    public void onMessageReceived(HashMap hashMap) {
        FCMListenerService service = (FCMListenerService) this.primary;
        LocalizedStrings localizedStrings = (LocalizedStrings) this.tertiary;
        SettingsStore settingsStore = (SettingsStore) this.secondary;
        String messageType = (String) hashMap.get("messageType");
        String dataContent = (String) hashMap.get("dataContent");
        // The warning branch is the else of this test, so messageType must equal "Warning message"
        // exactly, with the same case.
        if (messageType != null) {
            if (!messageType.equals("Warning message")) {
                if (messageType.equals("Nowcast Message")) {
                    NowcastPayloadOuterClass$NowcastPayload payload = null;
                    // A bad Base64 string or proto leaves payload null; a notification is still
                    // posted, with empty title and content.
                    try {
                        payload = NowcastPayloadOuterClass$NowcastPayload.parseFrom(Base64.decode(dataContent, 0));
                    } catch (Exception e) {
                    }
                    String title = "";
                    String content = "";
                    if (payload != null) {
                        try {
                            title = payload.getTitle();
                            content = payload.getContent();
                        } catch (Exception e) {
                        }
                    }
                    // Posts exactly one nowcast notification per message, whatever the decoding
                    // outcome.
                    new NowcastNotificationBuilder(service, localizedStrings, settingsStore).post(new NowcastPayloadFilter(title, content, payload));
                }
            } else {
                String language = settingsStore.getLanguage();
                ArrayList arrayList = new ArrayList();
                try {
                    // Items are separated by '@'; a parse exception stops the loop, but warnings
                    // already parsed are kept and posted. A null dataContent throws at split and
                    // is caught, so nothing is posted.
                    for (String part : dataContent.split("@")) {
                        WarningPayload warning = WarningPayload.parse(localizedStrings, part, language);
                        if (warning != null) {
                            arrayList.add(warning);
                        }
                    }
                } catch (Exception e) {
                }
                BaseNotificationBuilder builder = new WarningNotificationBuilder(service, settingsStore, localizedStrings);
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    builder.post((WarningPayload) obj);
                }
            }
        }
    }

    /**
     * Tries the resource id through bk1.m first; when the attribute is absent, the id is 0 or that
     * lookup gives null, it uses the TypedArray's own value.
     */
    public ColorStateList getColorStateList(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList list = bk1.m((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Releases the TypedArray; no getter of this holder may run afterwards.
     */
    public void recycle3() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Same order as getColorStateList: a nonzero resource id is loaded through bd4.k, and only a
     * missing attribute or id 0 uses the TypedArray's drawable.
     */
    public Drawable getDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return bd4.k((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Kind 2 formats a request from uri, action and mime type; kind 4 formats its name/value list;
     * every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            // Fields that are null are left out, so a request with only an action prints as
            // "NavDeepLinkRequest{ action=VIEW }".
            case 2:
                String str = (String) this.tertiary;
                String str2 = (String) this.secondary;
                StringBuilder stringBuilder = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    stringBuilder.append(" uri=");
                    stringBuilder.append(String.valueOf(uri));
                }
                if (str2 != null) {
                    stringBuilder.append(" action=");
                    stringBuilder.append(str2);
                }
                if (str != null) {
                    stringBuilder.append(" mimetype=");
                    stringBuilder.append(str);
                }
                stringBuilder.append(" }");
                return stringBuilder.toString();
            // Example: name "Point" with appendNumbered(3, "x") then appendBoolean("ok", true)
            // gives "Point{x=3, ok=true}".
            case 4:
                StringBuilder stringBuilder2 = new StringBuilder(32);
                stringBuilder2.append((String) this.primary);
                stringBuilder2.append('{');
                TaggedHolder taggedHolder = (TaggedHolder) this.secondary;
                String str3 = "";
                // Starts after the empty head node. The separator is written before each node, so
                // the first node gets "" and every later one gets ", "; a node with a null name
                // prints its value alone.
                for (taggedHolder = (TaggedHolder) taggedHolder.tertiary; taggedHolder != null; taggedHolder = (TaggedHolder) taggedHolder.tertiary) {
                    Object obj = taggedHolder.secondary;
                    stringBuilder2.append(str3);
                    str3 = (String) taggedHolder.primary;
                    if (str3 != null) {
                        stringBuilder2.append(str3);
                        stringBuilder2.append('=');
                    }
                    if (obj == null || !obj.getClass().isArray()) {
                        stringBuilder2.append(obj);
                    } else {
                        // Wrapping an array in an outer array makes deepToString print nested
                        // contents; the outer brackets are then cut off, so int[]{1, 2} prints as
                        // [1, 2] rather than as an object identity.
                        str3 = Arrays.deepToString(new Object[]{obj});
                        stringBuilder2.append(str3, 1, str3.length() - 1);
                    }
                    str3 = ", ";
                }
                stringBuilder2.append('}');
                return stringBuilder2.toString();
            default:
                return super.toString();
        }
    }

    public void appendBoolean(String name, boolean value) {
        append(String.valueOf(value), name);
    }

    /**
     * Unlike getDrawable, returns null when the attribute is absent or its id is 0; the lookup
     * holds the md instance's lock while it runs.
     */
    public Drawable getCachedDrawable(int i) {
        if (((TypedArray) this.secondary).hasValue(i)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
            if (resourceId != 0) {
                md manager = md.a();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.g(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Builds a new ge3 on each call from the context, controller factory and pipeline set up by
     * the kind-7 constructor.
     */
    @Override
    public ge3 get() {
        return new ge3((Context) this.primary, (vl0) this.tertiary, (vx1) this.secondary);
    }

    /**
     * Copies the stored descriptor with its priority set to DEFAULT, encodes the event's payload
     * with the shared kk3 encoder, wraps the bytes with the stored encoding, and hands the built
     * event to the runtime's scheduler.
     */
    public void logEvent(lk event) {
        wy3 callback = new wy3(21);
        zo4 runtime = (zo4) this.tertiary;
        dl descriptor = (dl) this.primary;
        o01 encoding = (o01) this.secondary;
        xk0 scheduler = runtime.c;
        il4 descriptorBuilder = dl.a();
        descriptorBuilder.G(descriptor.a);
        descriptorBuilder.h = si3.DEFAULT;
        descriptorBuilder.f = descriptor.b;
        dl prioritized = descriptorBuilder.p();
        zh eventBuilder = new zh();
        eventBuilder.f = new HashMap();
        eventBuilder.d = runtime.a.j();
        eventBuilder.e = runtime.b.j();
        eventBuilder.a = "FCM_CLIENT_EVENT_LOGGING";
        tt2 payload = event.a;
        // An IOException from encoding is swallowed, and whatever bytes reached the stream before
        // it are still sent.
        TaggedHolder encoder = kk3.a;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.encode(payload, stream);
        } catch (IOException e) {
        }
        byte[] bytes = stream.toByteArray();
        eventBuilder.c = new i01(encoding, bytes);
        eventBuilder.b = null;
        mk builtEvent = eventBuilder.b();
        // Runs on the scheduler's executor, so logEvent returns before the event is handled.
        scheduler.b.execute(new ns(scheduler, prioritized, callback, builtEvent));
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted; otherwise
     * loading, and any callback, is left to zw3.b.
     */
    public Typeface getFont(int i, int style, he callback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (resourceId != 0) {
            // One TypedValue is created on first use and reused by later calls through tertiary.
            if ((TypedValue) this.tertiary == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue typedValue = (TypedValue) this.tertiary;
            ThreadLocal threadLocal = zw3.a;
            if (!context.isRestricted()) {
                return zw3.b(context, resourceId, typedValue, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * Failure callback: forwards the call and its exception to j93.N together with the stored
     * callback.
     */
    @Override
    public void o(mp3 call, IOException iOException) {
        j93.N((j93) this.secondary, call, iOException, (rc1) this.tertiary);
    }

    /**
     * Takes the key out of the owner's map under that map's lock, then cancels the stored future
     * without interrupting it if it is already running.
     */
    @Override
    public void f(nj5 task) {
        qy3 owner = (qy3) this.primary;
        String key = (String) this.secondary;
        Future future = (ScheduledFuture) this.tertiary;
        synchronized (owner.a) {
            owner.a.remove(key);
        }
        future.cancel(false);
    }

    /**
     * The encoder is found by the object's exact runtime class, so a subclass with no entry of its
     * own throws p01 naming that class.
     */
    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        tk3 context = new tk3(byteArrayOutputStream, (HashMap) this.tertiary, (HashMap) this.primary, (x63) this.secondary);
        j01 encoder = (x63) ((HashMap) this.tertiary).get(obj.getClass());
        if (encoder != null) {
            encoder.a(obj, context);
            return;
        }
        throw new p01("No encoder for " + obj.getClass());
    }

    /**
     * Adds a node at the tail: the old tail links to it and tertiary moves to it, so the list
     * keeps insertion order. The value comes first in the arguments and the name second.
     */
    public void append(Object obj, String str) {
        TaggedHolder taggedHolder = new TaggedHolder(3, (byte) 0);
        ((TaggedHolder) this.tertiary).tertiary = taggedHolder;
        this.tertiary = taggedHolder;
        taggedHolder.secondary = obj;
        taggedHolder.primary = str;
    }

    /**
     * Success callback: stamps the fetch state with the time since boot, then reports an error for
     * a null body or an unsuccessful code, or streams the body to the callback.
     */
    @Override
    public void b(mp3 call, cx3 response) throws IOException {
        rc1 callback = (rc1) this.tertiary;
        i93 fetchState = (i93) this.primary;
        fetchState.g = SystemClock.elapsedRealtime();
        ex3 body = response.k;
        j93 fetcher = (j93) this.secondary;
        if (body != null) {
            try {
                try {
                    if (!response.u) {
                        String message = "Unexpected HTTP code " + response;
                        j93.N(fetcher, call, new IOException(message, new fr0(2)), callback);
                    } else {
                        og4 companion = iu.c;
                        // A parsed Content-Range other than the full span from 0 to
                        // Integer.MAX_VALUE is stored on the fetch state, together with the value
                        // 8 in d.
                        iu range = f33.n(cx3.d(response, "Content-Range"));
                        if (range != null && (range.a != 0 || range.b != Integer.MAX_VALUE)) {
                            fetchState.e = range;
                            fetchState.d = 8;
                        }
                        // An unknown length (negative) becomes 0 instead of being cast to int.
                        int length = body.p() < 0L ? 0 : (int) body.p();
                        callback.M(body.c(), length);
                    }
                } catch (Exception e) {
                    j93.N(fetcher, call, e, callback);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    wh0.d(body, th);
                }
            }
            body.close();
            return;
        }
        String message = "Response body null: " + response;
        j93.N(fetcher, call, new IOException(message, new fr0(2)), callback);
    }

    /**
     * Same slot layout as onMessageReceived. The alert type's ordinal selects one handler for the
     * dataContent string, which is trimmed to "" when missing; ordinals outside 5 to 11 do
     * nothing.
     */
    public void handleNotification(AlertInfo alertInfo, HashMap hashMap) {
        LocalizedStrings localizedStrings = (LocalizedStrings) this.tertiary;
        FCMListenerService service = (FCMListenerService) this.primary;
        SettingsStore settingsStore = (SettingsStore) this.secondary;
        ProviderSettings providerSettings = settingsStore.preferences;
        String trimToEmpty = StringHelper.trimToEmpty((String) hashMap.get("dataContent"));
        // Shared defaults for the cases below: the connected network type, the empty set used
        // below API 24, the empty title and the loop index.
        int type = ValueUtils.ordinalOf(alertInfo.type);
        l23 networkType = l23.CONNECTED;
        Set emptySet = c01.e;
        String title = "";
        int index = 0;
        switch (type) {
            case 5: {
                BaseNotificationBuilder builder = new ContextWorkerFactory(service, localizedStrings, settingsStore);
                LinkedList linkedList = new LinkedList();
                try {
                    if (StringUtils3.hasText(trimToEmpty)) {
                        List<SWTPayload.SWTMessage> list = SWTPayload.create(trimToEmpty).contentArray;
                        if (list != null) {
                            for (SWTPayload.SWTMessage sWTMessage : list) {
                                String messageTitle;
                                // Only messages whose id equals this constant get their title
                                // wrapped in warning signs; the others use the plain localized
                                // title.
                                if ("MHEADTC".equals(sWTMessage.id)) {
                                    messageTitle = ValueUtils.concat("⚠️ ", localizedStrings.get("notification_swt_title_"), " ⚠️");
                                } else {
                                    messageTitle = localizedStrings.get("notification_swt_title_");
                                }
                                String content = sWTMessage.content;
                                String id = sWTMessage.id;
                                linkedList.add(new SwtNotice(messageTitle, content, id));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    builder.post((SwtNotice) it.next());
                }
                break;
            }
            case 6:
                try {
                    // A random value from 0 to 29999 goes to e on the builder; case 8 skips this
                    // call.
                    int nextInt = new SecureRandom().nextInt(30000);
                    qa5 requestBuilder = new ma3(HKONewsNotifyWorker.class);
                    int networkRequestDefault = d23.b;
                    LinkedHashSet triggers = new LinkedHashSet();
                    d23 networkRequest = new d23(null);
                    // The trigger set is copied through m30.f0 only on API 24 and later; older
                    // versions get the shared empty set.
                    Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? m30.f0(triggers) : emptySet;
                    p80 constraints = new p80(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers);
                    requestBuilder.c.j = constraints;
                    requestBuilder.d.add("HKO_NEWS_NOTIFY");
                    // The payload is passed to the worker under "bundle_payload"; the worker class
                    // and input keys differ between this case and case 8.
                    qa5 delayedBuilder = (ma3) requestBuilder.e(nextInt);
                    LinkedHashMap inputValues = new LinkedHashMap();
                    inputValues.put("bundle_payload", trimToEmpty);
                    zd0 inputData = new zd0(inputValues);
                    pr.G(inputData);
                    delayedBuilder.c.e = inputData;
                    na3 workRequest = (na3) delayedBuilder.a();
                    ga5 workManager = ha5.Q(service);
                    // Submits the request through g on the service's work manager, with the same
                    // name as the tag; any exception while building it is swallowed and nothing is
                    // scheduled.
                    workManager.g("HKO_NEWS_NOTIFY", workRequest);
                } catch (Exception e) {
                }
                break;
            case 7: {
                BaseNotificationBuilder builder = new NotificationFactory(service, settingsStore, localizedStrings, 3);
                SpecialTCNewsPayload specialTCNewsPayload = SpecialTCNewsPayload.getInstance(trimToEmpty);
                String message;
                if (specialTCNewsPayload != null) {
                    title = specialTCNewsPayload.getHeader();
                    message = specialTCNewsPayload.getMessage();
                } else {
                    message = "";
                }
                builder.post(new SpecialTcNewsSubscriptionFilter(title, message, specialTCNewsPayload));
                return;
            }
            case 8:
                try {
                    // Same network constraint as case 6, but the request is tagged "HRA_NOTIFY"
                    // and the payload is passed as "data_content".
                    qa5 requestBuilder = new ma3(LocspcHeavyRainAlertPositioningWorker.class);
                    int networkRequestDefault = d23.b;
                    LinkedHashSet triggers = new LinkedHashSet();
                    d23 networkRequest = new d23(null);
                    Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? m30.f0(triggers) : emptySet;
                    p80 constraints = new p80(networkRequest, networkType, false, false, false, false, -1L, -1L, contentTriggers);
                    requestBuilder.c.j = constraints;
                    requestBuilder.d.add("HRA_NOTIFY");
                    LinkedHashMap inputValues = new LinkedHashMap();
                    inputValues.put("data_content", trimToEmpty);
                    zd0 inputData = new zd0(inputValues);
                    pr.G(inputData);
                    requestBuilder.c.e = inputData;
                    na3 workRequest = (na3) requestBuilder.a();
                    ga5 workManager = ha5.Q(service);
                    workManager.g("HRA_NOTIFY", workRequest);
                } catch (Exception e) {
                }
                break;
            case 9: {
                ArrayList arrayList = new ArrayList();
                try {
                    // A single JSON object is tried first; if that fails, the text is parsed as an
                    // array, and an array that fails partway keeps the contacts read before the
                    // bad element.
                    arrayList.add(new CwosContact(new JSONObject(trimToEmpty)));
                } catch (Exception e) {
                    try {
                        JSONArray jSONArray = new JSONArray(trimToEmpty);
                        for (int i = 0; i < jSONArray.length(); i++) {
                            arrayList.add(new CwosContact(jSONArray.getJSONObject(i)));
                        }
                    } catch (Exception e2) {
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                if (arrayList.size() > 0) {
                    // Contacts without a case number are dropped, and when two share a number the
                    // later one replaces the earlier.
                    HashMap hashMap2 = new HashMap();
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        CwosContact contact = (CwosContact) it2.next();
                        if (StringUtils3.hasText(contact.caseNo)) {
                            hashMap2.put(contact.caseNo, contact);
                        }
                    }
                    try {
                        if (hashMap2.size() > 0) {
                            Reports instance = Reports.getInstance(settingsStore.getReportsJson());
                            ReportsSync.sync(settingsStore, instance);
                            int i3 = 0;
                            // Marks every stored report whose case number has a contact, counting
                            // the marks, and stops once the count reaches the number of distinct
                            // case numbers.
                            for (Report report : instance.getList()) {
                                if (StringHelper.isNotEmpty(report.getCaseNo()) && hashMap2.containsKey(report.getCaseNo())) {
                                    report.setShouldContact(true);
                                    i3++;
                                }
                                if (i3 >= hashMap2.size()) {
                                    break;
                                }
                            }
                            // Only when at least one report was marked is the list synced again
                            // and the red-dot flag set.
                            if (i3 >= 1) {
                                ReportsSync.sync(settingsStore, instance);
                                providerSettings.setBoolean("is_cwos_red_dot", true);
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (hashMap2.size() > 0) {
                        // Reloads the reports from settings and, in report order, collects the
                        // contact for each matching case number; a case number that several
                        // reports share yields that contact once per report.
                        Reports instance2 = Reports.getInstance(settingsStore.getReportsJson());
                        for (Report report2 : instance2.getList()) {
                            if (hashMap2.containsKey(report2.getCaseNo()) && StringUtils3.hasText(report2.getCaseNo())) {
                                arrayList2.add((CwosContact) hashMap2.get(report2.getCaseNo()));
                            }
                        }
                        if (arrayList2.size() > 0) {
                            settingsStore.setReportsJson(instance2.toJson());
                        }
                    }
                }
                // Posts one notification per collected contact, so nothing is shown when no stored
                // report matches.
                BaseNotificationBuilder builder = new CwosNotificationBuilder(service, localizedStrings, settingsStore);
                int size = arrayList2.size();
                while (index < size) {
                    Object obj = arrayList2.get(index);
                    index++;
                    builder.post((CwosContact) obj);
                }
                break;
            }
            case 10: {
                LocallyFeltPayload locallyFeltPayload = LocallyFeltPayload.getInstance(trimToEmpty);
                String content;
                if (locallyFeltPayload != null) {
                    title = locallyFeltPayload.getTitle();
                    content = locallyFeltPayload.getContent();
                } else {
                    content = "";
                }
                LocallyFeltItem item = new LocallyFeltItem(title, content);
                new NotificationFactory(service, settingsStore, localizedStrings, 1).post(item);
                return;
            }
            case 11:
                // Requires both notifications on and the subscription flag; when either is off, or
                // shouldNotify rejects the item, nothing is posted.
                if (settingsStore.isNotificationOn() && providerSettings.getBoolean("is_subscribe_notification_hsww", false)) {
                    HSWWPayload hSWWPayload = HSWWPayload.getInstance(trimToEmpty);
                    String content;
                    String code;
                    String action;
                    if (hSWWPayload != null) {
                        title = hSWWPayload.getTitle();
                        content = hSWWPayload.getContent();
                        code = hSWWPayload.getCode();
                        action = hSWWPayload.getAction();
                    } else {
                        action = "";
                        content = "";
                        code = "";
                    }
                    HswwItem hswwItem = new HswwItem(title, content, code, action);
                    // A null payload still builds an item with empty fields, and whether it is
                    // shown depends only on shouldNotify.
                    if (hswwItem.shouldNotify(settingsStore)) {
                        new HswwNotificationBuilder(service, localizedStrings, settingsStore).post(hswwItem);
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes the listener from the list and its container from the map, releases the container's
     * b through its a, and then runs the change task, even when the listener was not registered.
     */
    public void removeListener(dt2 provider) {
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.secondary;
        copyOnWriteArrayList.remove(provider);
        js2 container = (js2) ((HashMap) this.tertiary).remove(provider);
        if (container != null) {
            container.a.f(container.b);
            container.b = null;
        }
        ((Runnable) this.primary).run();
    }

    /**
     * Keeps at most one dispatch pending and puts the new one at the front of the main-thread
     * queue.
     */
    public void post(s92 event) {
        l54 pending = (l54) this.tertiary;
        // The dispatch still pending is run at once on the calling thread before it is replaced,
        // so an earlier event is handled before the new one is queued.
        if (pending != null) {
            pending.run();
        }
        l54 dispatch = new l54((fa2) this.primary, event);
        this.tertiary = dispatch;
        ((Handler) this.secondary).postAtFrontOfQueue(dispatch);
    }
}
