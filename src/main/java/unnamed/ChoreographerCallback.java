/*
 * One class plays many unrelated callback roles. The int kind and the untyped target object, both
 * set at construction, decide the role, and each interface method casts target to the type its
 * role needs. Calling a method on an instance built for another role therefore breaks at that
 * cast. A small static pool reuses instances: obtain and recycle keep the free list in the target
 * fields under POOL_LOCK. getInstance lazily creates one shared kind-0 instance.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import hko.callevo.wwis.fragment.CityManagementFragment;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChoreographerCallback implements ValueConsumer, MenuCallback, AnimatedBackendProvider, ValueMapper, ActivityResultHandler, QueryClient, ViewCommand, BitmapCallback, FrameSizeProvider, InsetsListener, CompletionObserver {
    /**
     * Created lazily by getInstance through the (int, boolean) constructor, so its target stays
     * null.
     */
    public static ChoreographerCallback sSingleton;
    /**
     * Head of the free list of pooled instances; each pooled entry points to the next through its
     * target field, and the last one holds null.
     */
    public static ChoreographerCallback sPoolHead;
    /**
     * Read and written only under POOL_LOCK; recycle keeps it at five or below.
     */
    public static int sPoolCount;
    public static final RootTelemetryConfiguration EMPTY_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Guards sPoolHead and sPoolCount together, so obtain and recycle never see a half-updated
     * list.
     */
    public static final Object POOL_LOCK = new Object();
    /**
     * Picks the starting target in the int constructor and the branch taken in apply.
     */
    public final int kind;
    public Object target;

    public ChoreographerCallback(int kind) {
        this.kind = kind;
        // Kinds 9, 15 and 26 get their own starting targets; every other kind starts with an
        // AtomicInteger at zero.
        switch (kind) {
            case 9:
                target = new CallbackHolder(24);
                return;
            case 15:
                // This holder starts at the initial default and is later replaced through
                // compare-and-set in updateState.
                target = StateHolders.create(StateDefaults.initial);
                return;
            case 26:
                {
                    ProtoExtensions empty = ProtoExtensions.EMPTY;
                    byte[] emptyBytes = ProtoInternal.EMPTY_BYTES;
                    target = empty;
                    return;
                }
            default:
                target = new AtomicInteger(0);
                return;
        }
    }

    /**
     * Synchronized so that two first callers cannot each create and publish their own instance.
     */
    public static synchronized ChoreographerCallback getInstance() {
        if (sSingleton == null) {
            sSingleton = new ChoreographerCallback(0, false);
        }
        return sSingleton;
    }

    // Takes an instance from the recycled pool, or creates a new one when the pool is empty.
    public static ChoreographerCallback obtain() {
        synchronized (POOL_LOCK) {
            ChoreographerCallback head = sPoolHead;
            if (head != null) {
                // The next entry was stored in head.target, and clearing it stops the reused
                // instance from pointing into the pool.
                sPoolHead = (ChoreographerCallback) head.target;
                head.target = null;
                sPoolCount--;
                return head;
            }
        }
        // An empty pool yields a fresh kind-1 instance with a null target.
        return new ChoreographerCallback(1, false);
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
        ((ForwardingObserver) target).onSubscribe(handle);
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        CityListAdapter adapter = ((CityManagementFragment) target).adapter;
        // The fragment's adapter must be set before results arrive. If it is not,
        // throwUninitialized is called, and the throw null raises a NullPointerException in case
        // that call returns.
        if (adapter == null) {
            KotlinChecks.throwUninitialized("adapter");
            throw null;
        }
        // The items are cleared and refilled under the list's own lock, so a reader synchronized
        // on it never sees a half-replaced list; a null list leaves it empty.
        synchronized (adapter.items) {
            adapter.items.clear();
            if (list != null) {
                adapter.items.addAll(list);
            }
        }
        adapter.notifyDataChanged();
        RecyclerAdapter recyclerAdapter = ((CityManagementFragment) target).adapter;
        if (recyclerAdapter == null) {
            KotlinChecks.throwUninitialized("adapter");
            throw null;
        }
        recyclerAdapter.notifyDataChanged();
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 2:
                {
                    LookupResult result = (LookupResult) o;
                    result.getClass();
                    SingleTask task;
                    // A non-null value starts a repository call that is subscribed and observed on
                    // the background scheduler, mapped through CommonFunction(19) and then through
                    // ResultMapper with the original result. A null value is wrapped at once as a
                    // single-item task.
                    if (result.value != null) {
                        LocationRepository repository = (LocationRepository) (BaseRepository) this.target;
                        RepositoryCall call = new RepositoryCall(repository, 2);
                        SingleTask callableTask = new CallableTask(call, 0);
                        TaskScheduler scheduler = TaskSchedulers.background;
                        ScheduledTask scheduled = callableTask.subscribeOn(scheduler).wrap().observeOn(scheduler);
                        CommonFunction function = new CommonFunction(19);
                        MappedTask mapped = new MappedTask(scheduled, function, 2);
                        ResultMapper resultMapper = new ResultMapper(result, 2);
                        task = new MappedTask(mapped, resultMapper, 1);
                    } else {
                        task = SingleTask.just(result);
                    }
                    return task;
                }
            default:
                {
                    Object[] values = (Object[]) o;
                    Object value;
                    // The input is treated as an argument pair, so {a, b} yields apply(a, b). Any
                    // other length goes to Failures.reportLength, and null is returned if that
                    // call returns.
                    if (values.length == 2) {
                        value = ((PairFunction) this.target).apply(values[0], values[1]);
                    } else {
                        Failures.reportLength(values.length, "Array of size 2 expected but got ");
                        value = null;
                    }
                    return value;
                }
        }
    }

    @Override
    public void onResult(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // The bitmap is recycled in the finally block even when the handler throws, so the handler
        // must copy whatever it needs and must not keep the bitmap.
        try {
            ((BitmapHandler) target).onBitmap(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout layout = (DrawerLayout) this.target;
        // True is returned only after acting on the view; when either check fails nothing is done.
        if (DrawerLayout.m(view) && layout.h(view) != 2) {
            layout.c(view);
            return true;
        }
        return false;
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        // The client is null when no provider matched the URI at construction, so closing is then
        // a no-op.
        if (client != null) {
            client.release();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (client == null) {
            return null;
        }
        // A RemoteException, for example when the provider process has died, is swallowed, and
        // null is returned just as in the no-client case.
        try {
            cursor = client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException ignored) {}
        return cursor;
    }

    @Override
    public void onActivityResult(Object o) {
        Map map = (Map) o;
        WebContentFragment fragment = (WebContentFragment) this.target;
        try {
            // The result is applied only while a geolocation request is pending. A missing map
            // entry counts as denied, so fine=false with coarse=true still grants access. Any
            // exception from the lookups or the callback is swallowed.
            if (fragment.geolocationCallback != null && fragment.geolocationOrigin != null) {
                Boolean fine = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
                Boolean coarse = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
                boolean granted = fine != null && fine || coarse != null && coarse;
                fragment.geolocationCallback.invoke(fragment.geolocationOrigin, granted, false);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuItemClickListener listener = ((ActionMenuView) target).E;
        // Without a listener the item is reported as not handled.
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarListenerBridge) listener).target;
            // Handlers are asked in list order and the first that returns true wins; the
            // copy-on-write iterator walks a snapshot, so handlers added during the loop are not
            // asked. If none handles the item, the window callback gets it with 0 as the first
            // argument, or false is returned when there is no callback.
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.K.g).iterator();
            boolean handled;
            while (true) {
                if (!iterator.hasNext()) {
                    ToolbarMenuCallback callback = toolbar.M;
                    handled = callback != null ? ((ToolbarWindowWrapper) ((CallbackHolder) callback).value).windowCallback.onMenuItemSelected(0, item) : false;
                    break;
                }
                if (((MenuItemHandler) iterator.next()).onMenuItemSelected(item)) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
            return false;
        }
        return false;
    }

    public RankedState getState() {
        return (RankedState) ((StateHolder) target).getValue();
    }

    public int getIntrinsicWidth() {
        return ((AnimatedBackend) target).image.getWidth();
    }

    public int getIntrinsicHeight() {
        return ((AnimatedBackend) target).image.getHeight();
    }

    public void requestUpdate() {
        ((UpdateHost) target).controller.update();
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        // Work is done only when the insets differ from those already stored, so repeated
        // identical dispatches cause no new layout.
        if (!Objects.equals(layout.r, insets)) {
            layout.r = insets;
            int top = insets.getTopInset();
            int i = 0;
            boolean willNotDraw = true;
            boolean hasTopInset;
            if (top > 0) {
                hasTopInset = true;
            } else {
                hasTopInset = false;
            }
            layout.s = hasTopInset;
            // Drawing stays enabled when there is a top inset or a background: a top inset of 24
            // keeps drawing on, while 0 with no background sets willNotDraw.
            layout.setWillNotDraw(hasTopInset || layout.getBackground() != null ? false : willNotDraw);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap viewMap = ViewHelpers.viewMap;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    @Override
    public AnimatedBackend createBackend(AnimatedResult result, Rect rect) {
        AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) this.target;
        // The AnimatedUtil is made on the first call and stored on the factory, so every later
        // backend shares it.
        if (factory.g == null) {
            factory.g = new AnimatedUtil(5);
        }
        AnimatedUtil util = factory.g;
        boolean downscale = factory.d;
        return new AnimatedBackend(util, result, rect, downscale);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) target).z;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public void onComplete() {
        ((ForwardingObserver) target).onComplete();
    }

    @Override
    public void onError(Throwable error) {
        ((ForwardingObserver) target).onError(error);
    }

    /**
     * Items are ignored; only subscription, completion and errors are forwarded to target.
     */
    @Override
    public void onNext(Object o) {}

    // Returns this instance to the pool, which holds at most five entries.
    public void recycle() {
        synchronized (POOL_LOCK) {
            int count = sPoolCount;
            // When five instances are already pooled, nothing happens and this instance is not
            // pooled.
            if (count < 5) {
                count++;
                sPoolCount = count;
                ChoreographerCallback head = sPoolHead;
                // Pushing overwrites target with the old head, so whatever the instance held is
                // lost and it must not be used after recycling.
                if (head != null) {
                    target = head;
                } else {
                    target = null;
                }
                sPoolHead = this;
            }
        }
    }

    public void updateState(RankedState state) {
        state.getClass();
        StateHolder holder = (StateHolder) this.target;
        Object current;
        RankedState next;
        do {
            Object value;
            current = value = holder.getValue();
            next = (RankedState) value;
            // A ReplaceableState or the initial default is always replaced. A ComparableState is
            // replaced only by a strictly higher rank: current rank 3 gives way to a new rank 5
            // but is kept against a new rank 3. A FixedState is kept, and any other type throws.
            // Keeping a value compares it with itself, which ends the loop unless another thread
            // changed it in the meantime; in that case the decision is made again.
            if (next instanceof ReplaceableState ? false : !KotlinChecks.areEqual(next, StateDefaults.initial)) {
                if (!(next instanceof ComparableState)) {
                    if (!(next instanceof FixedState)) {
                        throw new UnexpectedStateException();
                    }
                    continue;
                }
                if (state.rank <= next.rank) {
                    continue;
                }
            }
            next = state;
        } while (!holder.compareAndSet(current, next));
    }

    public void writeGroup(int fieldNumber, Object o, MessageSchema schema) throws IOException {
        AbstractProtoMessage message = (AbstractProtoMessage) o;
        ProtoOutput output = (ProtoOutput) this.target;
        // A group is framed by a start tag of wire type 3 and an end tag of wire type 4 with the
        // same field number; the schema writes the fields in between through this writer.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, this);
        output.writeTag(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object o, MessageSchema schema) throws IOException {
        AbstractProtoMessage message = (AbstractProtoMessage) o;
        ProtoOutput output = (ProtoOutput) this.target;
        // Length-delimited form with wire type 2 writes the size before the body, so
        // getSerializedSize must match exactly what schema.writeTo then emits.
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    public void writeMessageSetItem(int fieldNumber, Object o) throws IOException {
        // Raw bytes are written as they are, while a message is serialized by the output itself.
        boolean isBytes = o instanceof ByteSequence;
        ProtoOutput output = (ProtoOutput) this.target;
        if (isBytes) {
            output.writeRawMessageSetExtension(fieldNumber, (ByteSequence) o);
            return;
        }
        output.writeMessageSetExtension(fieldNumber, (ProtoMessage) o);
    }

    public ChoreographerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ChoreographerCallback(AnimatedBackend backend) {
        kind = 4;
        backend.getClass();
        this.target = backend;
    }

    public ChoreographerCallback(MapSource source) {
        kind = 22;
        // The entries are copied into a new HashMap before wrapping, so later changes to the
        // source are not seen, and the wrapped map rejects changes.
        target = DesugarCollections.unmodifiableMap(new HashMap<>(source.entries));
    }

    public ChoreographerCallback(ProtoOutput output) {
        kind = 12;
        byte[] emptyBytes = ProtoInternal.EMPTY_BYTES;
        // A null output is rejected; otherwise the output and this writer are linked both ways
        // through output.writer.
        if (output == null) {
            CommonFunction.throwNullArgument("output");
            throw null;
        }
        this.target = output;
        output.writer = this;
    }

    /**
     * The boolean is ignored and target stays null; getInstance and obtain build their instances
     * this way.
     */
    public ChoreographerCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public ChoreographerCallback(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 23;
        // API 25 and up wraps the platform type; older versions use the compat holder.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformContentInfo(contentUri, description, linkUri);
        } else {
            target = new CompatContentInfo(contentUri, description, linkUri, 25);
        }
    }

    public ChoreographerCallback(Context context, Uri uri) {
        kind = 19;
        // An unstable client keeps a provider crash from taking down this process. It is null when
        // no provider handles the URI, and both query and close allow for that.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
