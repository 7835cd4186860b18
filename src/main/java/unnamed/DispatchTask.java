/*
 * Runs one of many unrelated deferred computations against a target object fixed at construction,
 * choosing the computation by the integer kind each time get() is called. Each case casts the
 * target to the type that branch expects, so a task must be built with a matching kind and target
 * or get() fails with a ClassCastException. Branches run only for a side effect mostly return the
 * shared ResultUnit instance, and a few return null. Any throwable raised inside, checked ones
 * included, leaves get() unchanged through rethrowUnchecked. Kind 17 chains tasks by calling get()
 * on another DispatchTask held as its target.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.fragment.R;
import androidx.work.Worker;

import hko.callevo.CalleVoApplication;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class DispatchTask implements Supplier3 {
    /**
     * Input for the selected branch; its runtime type must match the cast in that kind's case, for
     * example an Object[] for kind 0 or a ComponentContainer for kind 9.
     */
    public final Object target;
    /**
     * Selects the case in get(); 0 through 25 have their own branches, and every other value,
     * negative ones included, falls to the Worker branch.
     */
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        try {
            int kind = this.kind;
            // Shared result for branches that run only for their side effect, so those callers
            // still get a non-null value back.
            ResultUnit unit = ResultUnit.INSTANCE;
            Object target = this.target;
            switch (kind) {
                case 0:
                    {
                        // Kind 0: the target must be an Object[], which is handed to ArrayWrapper
                        // together with the constant 1.
                        Object[] items = (Object[]) target;
                        return new ArrayWrapper(items, 1);
                    }
                case 1:
                    // Kind 1: the target must be a Result, and the value is whatever Result.unwrap
                    // gives back.
                    return Result.unwrap((Result) target);
                case 2:
                    ((HostActivity2) target).reportFullyDrawn();
                    // Kind 2 marks the activity as fully drawn and, unlike the other side-effect
                    // branches, returns null rather than the unit value.
                    return null;
                case 3:
                    // Kind 3: builds an executor from the KeyedItem target through
                    // ExecutorProvider.
                    return ExecutorProvider.create((KeyedItem) target);
                case 4:
                    // Kind 4 passes ":memory:", SQLite's name for a database held only in memory,
                    // to the target's open method.
                    return ((ChoreographerHost) target).open(":memory:");
                case 5:
                    ((ValueHolder) target).value = null;
                    // Kind 5 clears the holder's value field, dropping its reference, and reports
                    // completion with the unit value.
                    return unit;
                case 6:
                    {
                        // Kind 6 builds an SQLiteOpenHelper from the settings held by the lazy
                        // holder.
                        LazyOpenHelper lazy = (LazyOpenHelper) target;
                        SQLiteOpenHelper helper;
                        String databaseName = lazy.databaseName;
                        // With a name present and the readOnly flag set, the database path is
                        // resolved under the no-backup files directory; otherwise the bare name,
                        // which may be null, goes straight to the helper.
                        if (databaseName != null && lazy.readOnly) {
                            Context context = lazy.context;
                            context.getClass();
                            File noBackupFilesDir = context.getNoBackupFilesDir();
                            // requireNonNull makes a null no-backup directory fail here with a
                            // NullPointerException.
                            File file = new File(Objects.requireNonNull(noBackupFilesDir), databaseName);
                            Context context2 = lazy.context;
                            String absolutePath = file.getAbsolutePath();
                            // Both branches pass the holder's context, callback and debug flag
                            // plus a new MenuItemImpl(29); only the name argument differs, an
                            // absolute path here versus the raw name below.
                            MenuItemImpl handler = new MenuItemImpl(29);
                            AlertDialogBuilder2 callback = lazy.callback;
                            boolean debug = lazy.debug;
                            helper = new DatabaseHelper(context2, absolutePath, handler, callback, debug);
                        } else {
                            Context context = lazy.context;
                            String databaseName2 = lazy.databaseName;
                            MenuItemImpl handler = new MenuItemImpl(29);
                            AlertDialogBuilder2 callback = lazy.callback;
                            boolean debug = lazy.debug;
                            helper = new DatabaseHelper(context, databaseName2, handler, callback, debug);
                        }
                        // Write-ahead logging is applied to the finished helper before it is
                        // returned, so the setting is in place before the caller first opens a
                        // database through it.
                        helper.setWriteAheadLoggingEnabled(lazy.writeAheadLogging);
                        return helper;
                    }
                case 7:
                    // Kind 7 returns the target itself, checked only to be a List.
                    return (List) target;
                case 8:
                    {
                        // Kind 8 sends a ping on the connection's writer; the IOException is
                        // handled here, so this kind always returns the unit value.
                        ConnectionHandle connection = (ConnectionHandle) target;
                        connection.getClass();
                        try {
                            connection.writer.ping(0x2, 0x0, false);
                            return unit;
                        } catch (IOException ioe) {
                            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                            // A failed write closes the connection with PROTOCOL_ERROR passed for
                            // both error codes and the IOException as the cause.
                            connection.close(errorCode, errorCode, ioe);
                            return unit;
                        }
                    }
                case 9:
                    {
                        Context context = (Context) ((ComponentContainer) target).context;
                        // Kind 9 sizes an in-memory cache as a fraction of the app's heap: 20
                        // percent by default, 15 percent when the ActivityManager reports a
                        // low-RAM device, and the default stays if that lookup throws.
                        double ratio = 0.2;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            systemService.getClass();
                            boolean lowRam = ((ActivityManager)systemService).isLowRamDevice();
                            if (lowRam) {
                                ratio = 0.15;
                            }
                        } catch (Exception e) {
                            // keep the default ratio
                        }
                        MemoryCacheWrapper cache;
                        // Only a ratio from 0.0 to 1.0 inclusive builds a cache; anything else
                        // logs a warning and returns null.
                        if (0.0 <= ratio && ratio <= 1.0) {
                            // The same AlertDialogBuilder2 instance is handed to both the LruMap
                            // and the wrapper, so both work with one object.
                            AlertDialogBuilder2 lock = new AlertDialogBuilder2(0xD, (byte)0x0);
                            // Fallback memory class in megabytes, used when the ActivityManager
                            // lookup throws.
                            int maxMemory = 256;
                            try {
                                Object systemService2 = context.getSystemService(ActivityManager.class);
                                systemService2.getClass();
                                ActivityManager am = (ActivityManager) systemService2;
                                // When that bit of the application info flags is set, the large
                                // memory class is used instead of the standard one.
                                maxMemory = (context.getApplicationInfo().flags & 0x100000) != 0
                                        ? am.getLargeMemoryClass()
                                        : am.getMemoryClass();
                            } catch (Exception e) {
                                // keep the default memory class
                            }
                            // The megabyte count is widened to long before scaling to bytes, so
                            // large memory classes cannot overflow int; for 256 MB at ratio 0.2
                            // that is 268,435,456 bytes times 0.2, cast down to 53,687,091.
                            LruMap lruMap = new LruMap((long)(ratio * (maxMemory * 0x100000L)), lock);
                            cache = new MemoryCacheWrapper(lruMap, lock);
                        } else {
                            Log2.warn("percent must be in the range [0.0, 1.0].");
                            cache = null;
                        }
                        return cache;
                    }
                case 10:
                    {
                        // Kind 10 gives true whenever the state is not loading, or is loading but
                        // already finished, and false only while it is loading and unfinished.
                        LoadState state = ((StatusHolder) target)
                                .state;
                        return !state.isLoading() || state.isFinished();
                    }
                case 11:
                    {
                        // Kind 11 returns the application's HTTP client; downloadData must already
                        // be assigned, otherwise failUninitialized is called with that field's
                        // name.
                        CalleVoApplication application = (CalleVoApplication) target;
                        int stability = CalleVoApplication.stability;
                        HttpClientHelper downloadData = application.downloadData;
                        if (downloadData != null) {
                            HttpClient httpClient = downloadData.httpClient;
                            httpClient.getClass();
                            return httpClient;
                        } else {
                            AnimationHelper.failUninitialized("downloadData");
                            throw null;
                        }
                    }
                case 12:
                    {
                        // Kind 12 returns the entry's SavedStateHandle, taken from a provider
                        // built from the entry's owner and its lazily created ViewModel factory.
                        DestinationEntry entry = ((EntryHolder) target).entry;
                        // The handle is available only after the entry is initialized and before
                        // its lifecycle reaches DESTROYED; each of those cases is rejected through
                        // throwIllegalStateSimple with its own message.
                        if (entry.initialized) {
                            if (entry.lifecycle.currentState != LifecycleState.DESTROYED) {
                                return ((SavedStateHandleHolder) ErrorAction.from(entry.owner, (ViewModelFactory2) entry.storeLazy.getValue())
                                        .get(Rules.forClass(SavedStateHandleHolder.class)))
                                        .handle;
                            }
                            ErrorThrowingHelper.throwIllegalStateSimple("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                            return null;
                        } else {
                            ErrorThrowingHelper.throwIllegalStateSimple("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                            return null;
                        }
                    }
                case 13:
                    {
                        String route = (String) target;
                        // Kind 13 wraps a route string in a deep-link request, with its other two
                        // arguments null.
                        return new DeepLinkRequest(route, null, null);
                    }
                case 14:
                    {
                        // Kind 14 builds the navigation holder for a NavHostFragment and wires it
                        // in order: lifecycle owner, view-model store, navigators, restored state,
                        // save hooks, then the graph.
                        NavHostFragment fragment = (NavHostFragment) target;
                        Context context3 = fragment.getContext();
                        // The fragment must be attached, since its context is needed to build the
                        // holder and to supply the class loader for restored state.
                        if (context3 != null) {
                            NavControllerHolder holder = new NavControllerHolder(context3);
                            NavController navController = holder.navController;
                            LifecycleEventObserver observer = navController.lifecycleObserver;
                            NavigatorNameCache navigatorProvider = navController.navigatorProvider;
                            ViewModelStoreOwner owner = navController.viewModelStoreOwner;
                            // The lifecycle observer moves only when the owner changes, and it is
                            // unregistered from the previous owner's lifecycle first, so the old
                            // lifecycle stops delivering events to it.
                            if (fragment != owner) {
                                if (owner != null) {
                                    SavedStateRegistryHolder lifecycle = owner.getLifecycle();
                                    if (lifecycle != null) {
                                        lifecycle.unregister(observer);
                                    }
                                }
                                navController.viewModelStoreOwner = fragment;
                                fragment.W.addObserver(observer);
                            }
                            OnBackPressedDispatcher store = fragment.q();
                            // The view-model store may only be replaced while the back stack is
                            // empty; a different store with entries already present is rejected.
                            if (!AnimationHelper.areEqual(navController.viewModelStore, FileMetadata.of(store))) {
                                if (!navController.backStack.isEmpty()) {
                                    ErrorThrowingHelper.throwIllegalStateSimple("ViewModelStore should be set before setGraph call");
                                    return null;
                                } else {
                                    navController.viewModelStore = FileMetadata.of(store);
                                }
                            }
                            Context navigatorContext = fragment.requireContext();
                            androidx.fragment.app.e navigatorManager = fragment.z();
                            navigatorManager.getClass();
                            // Activity and fragment navigators are both added to the provider
                            // before setGraph runs at the end.
                            navigatorProvider.add(new ActivityNavigator(navigatorContext,
                                    navigatorManager));
                            Context containerContext = fragment.requireContext();
                            androidx.fragment.app.e containerManager = fragment.z();
                            containerManager.getClass();
                            int containerId = fragment.D;
                            // A container id of 0 or -1 falls back to nav_host_fragment_container:
                            // 0 gives that resource id, while 42 would be used as it is.
                            int resolvedId = containerId == 0 || containerId == -1
                                    ? R.id.nav_host_fragment_container
                                    : containerId;
                            navigatorProvider.add(new FragmentNavigator(containerContext, containerManager,
                                    resolvedId));
                            // Restored controller state is consumed before the provider for the
                            // same key is registered below, and it is null on a fresh start.
                            Bundle bundle = ((ViewModelStore) fragment.a0_2.savedStateRegistry)
                                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState");
                            if (bundle != null) {
                                // The class loader has to be set before parcelable lists are read,
                                // so the app's own classes can be unmarshalled.
                                bundle.setClassLoader(context3.getClassLoader());
                                LinkedHashMap backStackMap = navController.backStackMap;
                                Bundle navigatorState;
                                // A navigator-state key that is present but maps to null goes to
                                // failNull instead of being taken as absent.
                                if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                                    navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState");
                                    if (navigatorState == null) {
                                        LoadingState.failNull("android-support-nav:controller:navigatorState");
                                        throw null;
                                    }
                                } else {
                                    navigatorState = null;
                                }
                                navController.navigatorStateBundle = navigatorState;
                                // Saved back-stack entries become a Bundle array, or null when the
                                // key is missing.
                                navController.backStackBundles = bundle.containsKey("android-support-nav:controller:backStack")
                                        ? (Bundle[]) StringUtils3.getParcelableList("android-support-nav:controller:backStack",
                                        bundle).toArray(new Bundle[0])
                                        : null;
                                // The map is emptied before refilling, so only the restored routes
                                // remain in it.
                                backStackMap.clear();
                                // Ids are paired by position and an empty string is stored as
                                // null: destination ids [5, 7] with back-stack ids ["a", ""] give
                                // 5 to "a" and 7 to null; the string list has to be at least as
                                // long as the id array.
                                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                                        && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                                    int[] intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                                    if (intArray == null) {
                                        LoadingState.failNull("android-support-nav:controller:backStackDestIds");
                                        throw null;
                                    }
                                    List stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                                    if (stringArrayList == null) {
                                        LoadingState.failNull("android-support-nav:controller:backStackIds");
                                        throw null;
                                    }
                                    int index = 0;
                                    for (int destId : intArray) {
                                        int nextIndex = index + 1;
                                        Integer boxedId = destId;
                                        navController.backStackIdsMap.put(boxedId,
                                                !AnimationHelper.areEqual(stringArrayList.get(index), "")
                                                        ? (String) stringArrayList.get(index)
                                                        : null);
                                        index = nextIndex;
                                    }
                                }
                                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                                    ArrayList<String> stringArrayList = bundle.getStringArrayList(
                                            "android-support-nav:controller:backStackStates");
                                    if (stringArrayList == null) {
                                        LoadingState.failNull("android-support-nav:controller:backStackStates");
                                        throw null;
                                    }
                                    // A listed route is restored only if its own per-route key
                                    // exists, and each entry is appended at the end, so saved
                                    // order is kept.
                                    for (String route : stringArrayList) {
                                        if (bundle.containsKey("android-support-nav:controller:backStackStates:" + route)) {
                                            ArrayList list = StringUtils3.getParcelableList(
                                                    "android-support-nav:controller:backStackStates:" + route,
                                                    bundle);
                                            int size1 = list.size();
                                            NavBackStack backStack = new NavBackStack(size1);
                                            for (Object item : list) {
                                                Bundle bundle2 = (Bundle) item;
                                                backStack.addLast(new NavBackStackEntryState(bundle2));
                                            }
                                            backStackMap.put(route, backStack);
                                        }
                                    }
                                }
                                Boolean deepLinkHandled;
                                boolean deepLinkPrimary = bundle.getBoolean("android-support-nav:controller:deepLinkHandled",
                                        false);
                                // both defaults only agree on "absent" when the key is missing
                                if (!deepLinkPrimary
                                        && bundle.getBoolean("android-support-nav:controller:deepLinkHandled",
                                        true)) {
                                    deepLinkHandled = null;
                                } else {
                                    deepLinkHandled = deepLinkPrimary;
                                }
                                // Traced through: an absent key gives null and then false, a
                                // stored true gives true, and a stored false gives false.
                                holder.deepLinkHandled = deepLinkHandled != null ? deepLinkHandled : false;
                            }
                            ((ViewModelStore) fragment.a0_2.savedStateRegistry).registerSavedStateProvider(
                                    "android-support-nav:fragment:navControllerState",
                                    new SavedStateProvider(holder, 3));
                            // The controller-state provider has just been registered under the key
                            // consumed above; the graph id follows the same consume-then-register
                            // order, so a restored id is saved again later.
                            BaseBundle graphBundle = ((ViewModelStore) fragment.a0_2.savedStateRegistry)
                                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId");
                            if (graphBundle != null) {
                                // A restored graph id replaces the value the fragment held and is
                                // the id checked below.
                                fragment.h0 = graphBundle.getInt("android-support-nav:fragment:graphId");
                            }
                            ((ViewModelStore) fragment.a0_2.savedStateRegistry).registerSavedStateProvider(
                                    "android-support-nav:fragment:graphId",
                                    new SavedStateProvider(fragment, 4));
                            int graphId = fragment.h0;
                            Codec graphLazy = holder.graphLazy;
                            // A nonzero id is inflated and set with no start arguments; with zero,
                            // the id and start arguments come from the fragment's argument bundle,
                            // and if that id is also zero no graph is set here.
                            if (graphId != 0) {
                                navController.setGraph(((NavInflater)graphLazy.getValue()).inflate(graphId), null);
                            } else {
                                Bundle arguments = fragment.k;
                                int startGraphId = arguments != null
                                        ? arguments.getInt("android-support-nav:fragment:graphId")
                                        : 0;
                                Bundle startArgs = arguments != null
                                        ? arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                                        : null;
                                if (startGraphId != 0) {
                                    navController.setGraph(((NavInflater)graphLazy.getValue()).inflate(startGraphId), startArgs);
                                }
                            }
                            return holder;
                        } else {
                            ErrorThrowingHelper.throwIllegalStateSimple("NavController cannot be created before the fragment is attached");
                            return null;
                        }
                    }
                case 15:
                    // Kind 15 goes through two holders and forces the inner lazy value.
                    return ((LazyHolder) target).holder.lazy.getValue();
                case 16:
                    {
                        ParseCursor cursor = (ParseCursor) target;
                        // Kinds 16 and 18 build end-of-input messages; this one appends the
                        // cursor's unparsed remainder, while the other quotes a token.
                        return "Unexpected end of input: yet to parse ".concat(cursor.remaining());
                    }
                case 17:
                    {
                        DispatchTask task = (DispatchTask) target;
                        // Kind 17: the target is another DispatchTask whose get() must yield an
                        // HttpClient, as a kind 11 task does, and the client is wrapped in an
                        // HttpResult.
                        HttpClient client = (HttpClient) task.get();
                        return new HttpResult(client);
                    }
                case 18:
                    {
                        TokenHolder holder = (TokenHolder) target;
                        return "Unexpected end of input: yet to parse '" + holder.token + "'";
                    }
                case 19:
                    {
                        AbstractCodec codec = (AbstractCodec) target;
                        // Kind 19 builds a class descriptor named
                        // kotlinx.serialization.Polymorphic with the open polymorphic kind, no
                        // members and a builder tied to the codec, then pairs it with the codec's
                        // class in a PolymorphicSerializer.
                        SerialDescriptor descriptor = FileUtils.buildClassSerialDescriptor(
                                "kotlinx.serialization.Polymorphic",
                                PolymorphicOpenKind.INSTANCE,
                                new MemberDescriptor[0],
                                new SerializerBuilder(codec, 0xb));
                        ClassReference kClass = codec.kClass;
                        return new PolymorphicSerializer(descriptor, kClass);
                    }
                case 20:
                    {
                        ClassPathScanner scanner = (ClassPathScanner) target;
                        ClassLoader classLoader = scanner.classLoader;
                        FileSystemHandle fileSystem = scanner.fileSystem;
                        // Kind 20 lists class-path roots: resources at the empty path give
                        // directory roots, and each MANIFEST.MF resource points into a jar.
                        Enumeration<URL> resources = classLoader.getResources("");
                        resources.getClass();
                        ArrayList list = Collections.list(resources);
                        list.getClass();
                        ArrayList fileSources = new ArrayList();
                        for (Object item : list) {
                            URL url = (URL) item;
                            url.getClass();
                            KeyedItem keyedItem;
                            // Only file-protocol URLs become sources and the rest are dropped;
                            // toURI can throw URISyntaxException, which leaves get() through
                            // rethrowUnchecked.
                            if (!AnimationHelper.areEqual(url.getProtocol(), "file")) {
                                keyedItem = null;
                            } else {
                                String separator = SinkHandle.SEPARATOR;
                                URI uri = url.toURI();
                                SinkHandle sink = PrefsUtil.readFromFile(new File(uri));
                                keyedItem = new KeyedItem(fileSystem, sink);
                            }
                            if (keyedItem != null) {
                                fileSources.add(keyedItem);
                            }
                        }
                        Enumeration<URL> manifestResources = classLoader.getResources("META-INF/MANIFEST.MF");
                        manifestResources.getClass();
                        ArrayList manifestList = Collections.list(manifestResources);
                        manifestList.getClass();
                        ArrayList jarSources = new ArrayList();
                        for (Object item : manifestList) {
                            URL url = (URL) item;
                            url.getClass();
                            String urlString = url.toString();
                            urlString.getClass();
                            KeyedItem keyedItem;
                            int bangIndex;
                            // A manifest URL must start with jar:file: and contain an exclamation
                            // mark; the substring from 4 to that mark drops the jar: prefix and
                            // the entry path, so jar:file:/x/lib.jar!/META-INF/MANIFEST.MF gives
                            // file:/x/lib.jar.
                            if (Strings.startsWith(urlString, "jar:file:", false)
                                    && (bangIndex = StringUtils2.indexOf(0x6, urlString, "!")) != -1) {
                                String separator2 = SinkHandle.SEPARATOR;
                                URI uri = URI.create(urlString.substring(0x4, bangIndex));
                                ZipSource zipSource = FileMetadata.zipOf(
                                        PrefsUtil.readFromFile(new File(uri)),
                                        fileSystem,
                                        new MappingFunction(0x1D));
                                keyedItem = new KeyedItem(zipSource, ClassPathScanner.DEFAULT_SINK);
                            } else {
                                keyedItem = null;
                            }
                            if (keyedItem != null) {
                                jarSources.add(keyedItem);
                            }
                        }
                        // Directory roots come first, then jar roots, each in the order the class
                        // loader returned them.
                        return Lists.concat(fileSources, jarSources);
                    }
                case 21:
                    // Kind 21 converts the lifecycle owner through LifecycleOwners.from.
                    return LifecycleOwners.from((LifecycleOwner) target);
                case 22:
                    {
                        // Kind 22 only attaches a RestoreStateObserver to the owner's lifecycle;
                        // later lifecycle events drive any restoring.
                        ViewModelStoreOwner savedStateOwner = (SavedStateOwner) target;
                        savedStateOwner.getLifecycle()
                                .addObserver(new RestoreStateObserver(savedStateOwner, 0));
                        return unit;
                    }
                case 23:
                    // Kind 23 returns the target unchanged.
                    return target;
                case 24:
                    {
                        SerialDescriptor inner = (SerialDescriptor) target;
                        // Kind 24 wraps a descriptor together with its own type parameters.
                        return RingtoneHelper.wrap(inner, inner.typeParams);
                    }
                case 25:
                    // Kind 25 enqueues the work action and returns the unit value.
                    EnqueueHelper.enqueue((EnqueueWorkAction) target);
                    return unit;
                default:
                    // Any kind without its own case casts the target to a Worker and returns the
                    // result of its d() call.
                    Worker worker = (Worker) target;
                    return worker.d();
            }
        } catch (Throwable thrown) {
            // Catching Throwable here lets checked exceptions from the branches escape, even
            // though get() declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // Passes checked exceptions (e.g. from class-path scanning) through without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type exists only so get() can write throw, and no value is ever
        // returned.
        throw (T) thrown;
    }
}
