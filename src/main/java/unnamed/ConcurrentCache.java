/*
 * Bundles many unrelated adapter and callback roles into one class: the final type, set by the
 * constructor, picks how target is built and which branch apply takes, and target holds the object
 * each role works on. Most methods begin by casting target to the class their role needs, so a
 * method only works on an instance built for that role, and a mismatch fails at the cast. The
 * roles cover list diffing, KML fetching and parsing, byte reading from an InputStream, content
 * provider and thumbnail queries, bitmap tracking, and cache and view model setup. After
 * construction, parseKml is the only method that replaces target.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

import hk.gov.nordatia.android.maps.util.GeoPoint;

import hko.callevo.wwis.WWISFragment;
import hko.callevo.wwis.model.FavouriteCities;
import hko.callevo.wwis.model.Member;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConcurrentCache implements
		PageScrollListener, Transformer2, AnimatedBackendProvider, FontQueryWrapper, ResourceConverter, ThumbnailLookup, LeakReporter, StateProvider, BinaryReader ,
		ProviderCallback , ValueProvider3, BitmapPool, MapTouchListener {
	public static volatile ConcurrentCache instance;
	/**
	 * The object the active role operates on; its runtime class depends on which constructor ran
	 * and with what type.
	 */
	public Object target;
	/**
	 * Chooses how the int constructor builds target and which branch apply takes; it never changes
	 * after construction.
	 */
	public final int type;
    @Override
    public void onScrollStateChanged(int i) {}

    @Override
    public Object apply(Object o) {
        // Type 4 treats the input as a StringPair and forwards it to a repository; every other
        // type expects a five-element array and builds a WwisUiState from it.
        switch (type) {
            case 4: {
                StringPair pair = (StringPair) o;
                String second = pair.second;
                String first = pair.first;
                // The update runs only when both strings are non-empty, so ("", "x") skips it, yet
                // TRUE is still returned either way.
                if (first.length() > 0 && second.length() > 0) {
                    ObservationRepository repository = (ObservationRepository) target;
                    // The third argument comes from preferences and is true when that key has
                    // never been stored.
                    repository.update(first, second, repository.prefs.store.getBoolean("my_weather_observation_normal_user_prefill_code", true));
                }
                return Boolean.TRUE;
            }
            default: {
                Object[] values = (Object[]) o;
                int length = values.length;
                WwisUiState state = null;
                // Any other length is passed, with the actual count, to
                // SizeErrors.throwUnexpectedSize.
                if (length == 5) {
                    FragmentContext context = (FragmentContext) target;
                    Map members = (Map) values[0];
                    Map cityInfos = (Map) values[1];
                    Map thirdMap = (Map) values[2];
                    Map fourthMap = (Map) values[3];
                    SelectedCity selected = (SelectedCity) values[4];
                    WWISFragment fragment = (WWISFragment) context.fragment;
                    // An unset preference parses as the empty string.
                    FavouriteCities favourites = FavouriteCities.create(fragment.prefs.store.getString("wwis_favourite_cities", ""));
                    // The throw null after each helper call means execution cannot continue past
                    // an uninitialized view model even if the helper returns.
                    if (fragment.wwisViewModel == null) {
                        KotlinChecks.throwUninitialized("wwisViewModel");
                        throw null;
                    }
                    ArrayList list = WwisLists.buildFavourites(members, cityInfos, favourites);
                    if (fragment.wwisViewModel == null) {
                        KotlinChecks.throwUninitialized("wwisViewModel");
                        throw null;
                    }
                    // The selection falls back to SelectedCity("", false) when its city id is not
                    // in cityInfos, or when that city's member id is not in members; for example,
                    // a stale id "X" absent from cityInfos resets it.
                    CityInfo info = (CityInfo) cityInfos.get(selected.cityId);
                    if (info == null) {
                        selected = new SelectedCity("", false);
                    } else if ((Member) members.get(info.memberId) == null) {
                        selected = new SelectedCity("", false);
                    }
                    state = new WwisUiState(members, cityInfos, thirdMap, fourthMap, list, (DisplayMode) context.displayMode, selected);
                } else {
                    SizeErrors.throwUnexpectedSize(values.length, "Array of size 5 expected but got ");
                }
                return state;
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f) {

    }

    /**
     * Logs the identity hashes of this adapter and of the reference, the class name of the held
     * value (or a placeholder when it is null), and the stack trace when one is given. The
     * getClass call on target throws NullPointerException if target is null.
     */
    @Override public void reportLeak(SharedReference reference, Throwable th) {
        ((SharedHelper) target).getClass();
        if (reference == null) {
            throw new NullPointerException();
        }
        Object obj = reference.get();
        AppLogger.warn("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(reference)), obj != null ? obj.getClass().getName() : "<value is null>", th == null ? "" : Log.getStackTraceString(th));
    }
    /**
     * In the diff role, entries is the old list and queue is the new list; indexes passed to the
     * comparison methods follow that split.
     */
    public int getOldListSize() {
        return ((MyersDiffRunnable) target).entries.size();
    }
    /**
     * Two non-null items are compared with DayForecastItem.equals, and two nulls count as the
     * same. Exactly one null is treated as impossible and throws AssertionError.
     */
    public boolean areItemsTheSame(int i, int i2) {
        MyersDiffRunnable diff =  ((MyersDiffRunnable) target);
        Object obj = diff.entries.get(i);
        Object obj2 = diff.queue.get(i2);
        if (obj != null && obj2 !=null) {
            Object callback = diff.owner.config.diffCallback;
            return((DayForecastItem) obj).equals((DayForecastItem) obj2);
        } else if ((obj == null) && (obj2 == null)) {
            return true;
        } else {
            throw new AssertionError();
        }
    }
    /**
     * Items match when both ids are non-null and equal, so ids "a" and "a" give true while "a" and
     * null give false. Unlike areItemsTheSame, exactly one null item returns false instead of
     * throwing.
     */
    public boolean areContentsTheSame(int i, int i2) {
        MyersDiffRunnable diff = ((MyersDiffRunnable) target);
        Object obj = diff.entries.get(i);
        Object obj2 = diff.queue.get(i2);
        if (obj != null && obj2 != null) {
            Object callback = diff.owner.config.diffCallback;
            DayForecastItem itemNormal = (DayForecastItem) obj;
            DayForecastItem item2Normal = (DayForecastItem) obj2;
            String id1 = itemNormal.id;
            if (id1 == null) return false;
            String id2 = item2Normal.id;
            return !(id2 == null || !id1.equals(id2));
        } else {
            return (obj == null) && (obj2 == null);
        }
    }
    public int getNewListSize() {
        return ((MyersDiffRunnable) target).queue.size();
    }

    public AccessibilityHost createNodeInfo(int viewType) {
        return  null;
    }

    /**
     * Only checks that both positions hold items and throws AssertionError when either is null.
     */
    public void checkItems(int oldItemPosition, int newItemPosition) {
        MyersDiffRunnable diff = ((MyersDiffRunnable) target);
        Object obj = diff.entries.get(oldItemPosition);
        Object obj2 = diff.queue.get(newItemPosition);
        if (obj != null && obj2 != null) {
            Object callback = diff.owner.config.diffCallback;
        } else {
            throw new AssertionError();
        }
    }

    public AccessibilityHost createRowHolder(int p0) {
        return null;
    }



    /**
     * In the protobuf wire format, wire type 3 opens a group and wire type 4 closes it. The
     * message's fields are written between two tags that carry the same field number, and
     * output.writer, which the CodedOutput constructor points at this adapter, is handed to the
     * schema.
     */
    public void writeField(int fieldNumber, Object value, MessageSchema schema) throws IOException {

        CodedOutput output = (CodedOutput) target;
        ProtoMessage input = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeFieldsAsMessageSet(input, output.writer);
        output.writeTag(fieldNumber, 4);

    }

    @Override
    public Object get(int i) {
        // Builds a one-pixel-wide RGB_565 bitmap. At two bytes per pixel its height of ceil(i / 2)
        // gives at least i bytes; for i = 5 the height is 3, which is 6 bytes. Every bitmap handed
        // out is recorded in the target set so release can find it.
        Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil(i / 2.0), Bitmap.Config.RGB_565);
        if (bitmap == null) {
            throw new NullPointerException();
        }
        ((Set) target).add(bitmap);
        return bitmap;
    }
    @Override
    public void release(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((Set) target).remove(bitmap);
        bitmap.recycle();
    }

    @Override
    public Object create() {
        // Each call builds a new binding from the registry's current two handles.
        return  new CallbackBinding((CallbackHandle) ((CallbackRegistry2)target).callbackHandle, (ListenerHandle) ((CallbackRegistry2)target).listenerHandle);
    }

    @Override
    public Object get() {
        // getMemoryClass reports megabytes, so multiplying by 1048576 converts the value to bytes.
        // Below 32 MiB the cache gets 4 MiB, below 64 MiB it gets 6 MiB, and otherwise it gets a
        // quarter. A memory class of 48 yields 6291456, and 128 yields 33554432.
        int coerceAtMost = Math.min(((ActivityManager) target).getMemoryClass() * 1048576, Integer.MAX_VALUE);
        return new MemoryCache(coerceAtMost < 33554432 ? 4194304 : coerceAtMost < 67108864 ? 6291456 : coerceAtMost / 4, 256, Integer.MAX_VALUE, Integer.MAX_VALUE);

    }

    @Override
    public Resource transcode(Resource resource, DecodeOptions options) {
        // A null resource passes through as null; otherwise it is wrapped together with the
        // Resources held in target.
        if (resource == null) {
            return null;
        }
        return new BitmapResource( (Resources)target,resource);
    }

    @Override
    public AnimatedBackend createBackend(ValueStore store, Rect rect) {
        AnimatedFactoryV2Impl impl = (AnimatedFactoryV2Impl) target;
        // Creates the shared key on first use and reuses it for every later backend.
        if( impl.g == null){
            impl.g = new ElementKey(5);
        }
        return new AnimatedBackend(impl.g,store,rect,impl.d);
    }

    /**
     * Replaces target with a fresh UrlWhiteList, then fetches and parses each URL in turn.
     * Placemark coordinates and styleUrl values accumulate across all documents, but keywords is
     * reassigned per parsed document, so with several URLs only the styles of the last
     * successfully parsed one remain. A URL whose fetch or parse throws an Exception is skipped.
     */
    public UrlWhiteList parseKml(HomepageDataLoader loader, String... paramVarArgs) {
        target = new UrlWhiteList(1);
        for (String str : paramVarArgs) {
            Document doc = null;
            try {
                FetchResponse response = loader.client.request(str, false);
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    try {
                        // When the feature is accepted, a document carrying a DOCTYPE declaration
                        // fails to parse and is skipped through the outer catch.
                        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    } catch (ParserConfigurationException e) {
                        // The platform parser may not support this feature.
                    }
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    doc = builder.parse(response.body.byteStream());
                } catch (Throwable e) {
                    try {
                        response.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                response.close();
            } catch (Exception localException) {
                doc = null;
            }
            if (doc != null) {
                // Normalizing merges adjacent text nodes, so getTextContent returns whole values.
                doc.getDocumentElement().normalize();
                NodeList nList = doc.getElementsByTagName("Placemark");
                for (int z = 0; z < nList.getLength(); z++) {
                    Node nNode = nList.item(z);
                    String nodeName = nNode.getNodeName();
                    // Placemarks whose coordinates text is missing or empty are dropped; styleUrl
                    // is stored even when it is null.
                    if ( nNode instanceof Element ) {
                        Element eElement =  (Element) nNode;
                        String coordinateStr = findNodeText(eElement,"coordinates");
                        if(!StringUtils.isEmpty(coordinateStr)) {
                            DataHolder key = new DataHolder();
                            key.title = coordinateStr;
                            key.subtitle = findNodeText(eElement, "styleUrl");
                            ((UrlWhiteList)target).whiteListPrefixes.add(key);
                        }

                    }
                }

                // Styles
                ArrayList styles = new ArrayList();
                NodeList style = doc.getElementsByTagName("Style");
                for (int j = 0; j < style.getLength(); j++) {
                    // One entry is made per Style element. getAttribute returns an empty string
                    // when there is no id, so the entry name is never null.
                    SymbolEntry entry = new SymbolEntry();

                    Element styleElements = (Element) style.item(j);
                    String name = styleElements.getAttribute("id");
                    entry.name = name;
                    NodeList pStyle = styleElements.getElementsByTagName("PolyStyle");
                    for (int i = 0; i < pStyle.getLength(); i++) {
                        Node p = pStyle.item(i);
                        String poutline = findNodeText(p, "outline");
                        String pfill = findNodeText(p, "fill");


                        String polyFillColor = "55FFFF00";
                        if(!StringUtils.isEmpty(polyFillColor)) {
                            entry.polyFillColor = polyFillColor;
                        }
                        // A flag turns true only when its text parses to a non-zero value. Unparsable fill text
                        // also skips the outline, since both share one try.
                        try {
                            if(!StringUtils.isEmpty(pfill)) {
                                entry.polyFillEnabled = Integer.parseInt(pfill) != 0;
                            }
                            if(!StringUtils.isEmpty(poutline)) {
                                entry.polyOutlineEnabled = Integer.parseInt(poutline) != 0;
                            }
                        } catch(NumberFormatException e){

                        }

                    }

                    NodeList lStyle = styleElements.getElementsByTagName("LineStyle");
                    for (int i = 0; i < lStyle.getLength(); i++) {
                        String lineColor = "FFFFFF00";
                        entry.lineColor = lineColor;
                        String lineWidth = "1";
                        try {
                            entry.lineWidth = Integer.parseInt(lineWidth);
                        } catch(NumberFormatException e){

                        }
                    }
                    // The entry is added even without PolyStyle or LineStyle children, in which
                    // case those fields keep their defaults.
                    styles.add(entry);
                }
                ((UrlWhiteList)target).keywords = styles;




            }
        }


        return (UrlWhiteList) target;
    }

    /**
     * Searches depth-first. The node itself is checked first, by a case-insensitive name match,
     * and yields its trimmed text, so "  1 " becomes "1". Otherwise children are searched in order
     * and the first non-empty result wins. If no child yields text, the last child's result (null
     * or empty) is returned, and a leaf that does not match returns null.
     */
    public static String findNodeText(Node nd, String key){

        if( key.equalsIgnoreCase(nd.getNodeName())){
            return nd.getTextContent().trim();
        }
        if (nd.hasChildNodes()) {
            String nodeTxt = null;
            for(int i = 0; i < nd.getChildNodes().getLength() ; i++) {
                nodeTxt = findNodeText(nd.getChildNodes().item(i),key);

                if( !StringUtils.isEmpty(nodeTxt)){
                    return nodeTxt;
                }
            }
            return nodeTxt;
        }
        return null;
    }

    /**
     * The read-only wrapper is built while holding the set's monitor, the same lock other users of
     * this set can synchronize on.
     */
    public Set getAll() {
        synchronized ((HashSet) target) {
            return DesugarCollections.unmodifiableSet((HashSet) target);
        }
    }

    public void onBitmapCreated(Bitmap bitmap) {

    }

    public boolean performAction(int arg2, int arg3, Bundle arg4) {
        return false;
    }

    @Override
    public void reset() {
        ((SharedHelper) target).getClass();
   }

    /**
     * The key is the ViewModelProvider default-key prefix joined to the class's qualified name.
     * Local and anonymous classes have no qualified name and are rejected.
     */
    public BaseViewModel getViewModel(ClassReference viewModelClass) {
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName != null) {
            return ((ViewModelProvider) target).getViewModel(
                    viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)
            );
        }
        ArgumentErrors.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public static final WebViewProviderFactoryFallback DEFAULT_OPTIONS =
            new WebViewProviderFactoryFallback(0);

    /**
     * Fallback message-info factory for type 1 when the reflective lookup fails.
     */
    public static final BasicMessageInfoFactory defaultFactory = new BasicMessageInfoFactory(1);

    /**
     * Builds target from type: 1 gives a composite message-info factory, 5 a node provider chosen
     * by SDK level, 21 a ConcurrentHashMap with capacity 16, and 23 an identity-based set; any
     * other value gets a HashSet.
     */
    public ConcurrentCache(final int type) {
        this.type = type;
        switch(type) {
            case 1: {
                final SchemaRegistry registry = SchemaRegistry.INSTANCE;
                ViewModelFactory bindSql;
                try {
                    // Any exception from the reflective load, the method lookup, the invoke or the
                    // cast falls back to defaultFactory.
                    bindSql = (ViewModelFactory)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                }
                catch (final Exception ex) {
                    bindSql = ConcurrentCache.defaultFactory;
                }
                // The composite holds the basic factory first and the reflective or fallback one
                // second.
                final ViewModelFactory[] messageInfoFactories = { BasicMessageInfoFactory.INSTANCE, bindSql };
                final CompositeMessageInfoFactory messageInfoFactory = new CompositeMessageInfoFactory();
                messageInfoFactory.factories = messageInfoFactories;
                final Charset charset = ByteUtils.UTF_8;
                this.target = messageInfoFactory;
                break;
            }

            case 5 :
                // API 26 and later get the API-26 provider; both variants receive this adapter.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                }
                else {
                    this.target = new NodeProviderBase(this);
                }
                break;
            case 21:
                this.target = new ConcurrentHashMap(16);
                break;
            case 23: {
                // An identity-based set tracks bitmaps by reference rather than by equals, which
                // get(int) and release rely on.
                final Set<Bitmap> set = (Set<Bitmap>) Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
                set.getClass();
                this.target = set;
                break;
            }
            default: {
                this.target = new HashSet();
                break;
            }
        }
    }

    /**
     * Leaves target null, so only roles that never read target can be used.
     */
    public ConcurrentCache(final int type, boolean flag) {
        this.type = type;
    }

    /**
     * The getClass calls throw NullPointerException for any null argument before the provider is
     * built.
     */
    public ConcurrentCache(ViewModelStore store, ViewModelFactory2 factory, CreationExtras2 extras) {
        this.type = 3;
        store.getClass();
        factory.getClass();
        extras.getClass();
        ViewModelProvider provider = new ViewModelProvider(store,factory,extras);
        this.target = provider;

    }

    public ConcurrentCache(final Object o, final int type) {
        this.type = type;
        this.target = o;
    }

    /**
     * Links the two objects both ways: target is the output, and the output's writer field points
     * back at this adapter.
     */
    public ConcurrentCache(final CodedOutput output) {
        this.type = 16;
        ByteUtils.checkNotNull(output, "output");
        ((CodedOutput)(this.target = output)).writer = this;
    }

    /**
     * Returns quietly for an empty list; any element causes a ClassCastException built from the
     * iterator.
     */
    public static void ensureEmpty(final List list) {
        final Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            return;
        }
        throw CoreHelpers.newClassCastException(iterator);
    }

    public ConcurrentCache(final TextView o) {
        this.type = 24;
        this.target = new EmojiTextViewHelper(o);
    }

    public static final String[] PROJECTION = { "_data" };

    public ConcurrentCache(final Context context, final Uri uri) {
        this.type = 26;
        // Returns null when no provider matches the uri; query and close both handle that case.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        Cursor cursor;
        {
            // A missing client and a RemoteException both produce a null cursor instead of an
            // error.
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
            if (contentProviderClient == null) {
                return null;
            }
            try {
                // The selection binds selectionArgs to the query column, and no sort order is
                // given.
                cursor = contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException e) {
                cursor = null;
            }
            return cursor;
        }
    }


    @Override
    public void close() {
        try {
            ContentProviderClient object = (ContentProviderClient) this.target;
            // Closes the client by whichever means it supports.
            if (object != null) {
                // ContentProviderClient implements AutoCloseable from API 24 onward, so older
                // releases reach release().
                if (object instanceof AutoCloseable) {
                    ((AutoCloseable)object).close();
                } else if (object instanceof ExecutorService) {
                    ExecutorUtils.shutdown((ExecutorService) object);
                } else {
                    object.release();
                }
            }
        } catch (Throwable thrown) {
            // Any failure while closing is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Cursor queryThumbnail(final Uri uri) {
        // The image id is the uri's last path segment, so ".../42" queries id "42". Kind 1 is
        // MediaStore's MINI_KIND.
        final String[] selectionArgs = { uri.getLastPathSegment() };
        return ((ContentResolver)this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, ConcurrentCache.PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public long skip(final long n) throws IOException {
        final InputStream stream = (InputStream)this.target;
        // A negative count skips nothing and returns 0.
        if (n < 0L) {
            return 0L;
        }
        long n2 = n;
        // When skip makes no progress, a single read tells a stall apart from end of stream. For n
        // = 10 on a 4-byte stream, skip takes 4, then read returns -1 and the method returns 4.
        while (n2 > 0L) {
            final long skip = stream.skip(n2);
            if (skip > 0L) {
                n2 -= skip;
            }
            else {
                if (stream.read() == -1) {
                    return n - n2;
                }
                --n2;
            }
        }
        return n - n2;
    }

    @Override
    public short readUnsignedByte() throws IOException {
        // Unlike InputStream.read, end of stream throws instead of returning -1.
        final int read = ((InputStream) this.target).read();
        if (read == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return (short)read;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Reads big-endian, because Java evaluates the left operand first: bytes 0x12 then 0x34
        // give 0x1234.
        return (this.readUnsignedByte() << 8) | this.readUnsignedByte();
    }

    @Override
    public int read(final int n, final byte[] array) throws IOException {
        // Loops until n bytes have arrived or the stream ends, so the result can be less than n.
        // It throws only when the stream ends before any byte is read, and n = 0 returns 0 without
        // reading.
        int i = 0;
        int read = 0;
        while (i < n) {
            read = ((InputStream)this.target).read(array, i, n - i);
            if (read == -1) {
                break;
            }
            i += read;
        }
        if (i == 0 && read == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return i;
    }

    @Override
    public boolean onMapTouch(MotionEvent motionEvent, GeoPoint geoPoint) {
        // A missing or detached overlay never consumes the touch.
        MapOverlay2 rect = ((MapLayerManager)this.target).overlayCallback;
        if(rect ==null || !rect.attached ){
            return  false;
        }

        // If the view is null or measuring fails, r stays empty, and an empty Rect contains no
        // point, so the touch is not consumed.
        Rect r = new Rect();
        try {
            if (rect.view != null) {

                rect.view.getGlobalVisibleRect(r);
            }
        }catch (Exception t){
        }

        // Raw coordinates are screen-based, matching the global visible rect.
        return r.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY());
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
