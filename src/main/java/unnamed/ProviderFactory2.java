/*
 * Works as a numbered factory: get switches on providerId, fixed at construction, and returns a
 * handler on a fresh thread, a pool, a regex, one of many serializers, reflected SQLite methods,
 * or shared instances. The constructor taking module and binding contexts always selects id 9.
 * Most branches build a new object on each call. Ids 9 and 25 to 28, and the default, read values
 * from static holders instead.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class ProviderFactory2 implements Supplier3 {
    public final int providerId;

    public ProviderFactory2(ModuleContext moduleContext, BindingContext bindingContext) {
        this.providerId = 9;
    }

    public ProviderFactory2(int providerId) {
        this.providerId = providerId;
    }

    public ProviderFactory2(LocationContract locationContract, int providerId) {
        // The contract argument is not stored; only the id decides what get returns.
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        switch(this.providerId) {
            case 0: {
                // Every call starts another thread. getLooper waits until that thread's looper is
                // ready, so the Handler posts work onto the new thread.
                HandlerThread handlerThread = new HandlerThread("FrescoAnimationWorker");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                return new Handler(looper);
            }
            case 1: {
                return new SynchronizedPool(12);
            }
            case 2: {
                // Splits on any single hyphen, slash or space, so "a-b/c d" yields four parts.
                return Pattern.compile("[-/ ]");
            }
            case 3: {
                return new ListSerializerWrapper(ValueSerializer.INSTANCE);
            }
            case 4: {
                return new ListSerializerWrapper(new ListSerializerWrapper(ValueSerializer.INSTANCE));
            }
            case 5: {
                return new ListSerializerWrapper(ActivityHelper.wrap(NestedItemSerializer.INSTANCE));
            }
            case 6: {
                // The class array and the serializer array pair up by position, so the first
                // subtype uses the first serializer. Adding a subtype means inserting into both
                // arrays at the same index.
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit.DateBased", ClassUtils.reference(DurationUnit.class), new ClassReference[]{ClassUtils.reference(DayUnit.class), ClassUtils.reference(MonthUnit.class)}, new KSerializer[]{DayUnitSerializer.INSTANCE, MonthUnitSerializer.INSTANCE});
            }
            case 7: {
                return new SealedTypeSerializer("kotlinx.datetime.DateTimeUnit", ClassUtils.reference(Formatter.class), new ClassReference[]{ClassUtils.reference(DayUnit.class), ClassUtils.reference(MonthUnit.class), ClassUtils.reference(TimeBasedUnit.class)}, new KSerializer[]{DayUnitSerializer.INSTANCE, MonthUnitSerializer.INSTANCE, DurationSerializer.INSTANCE});
            }
            case 8: {
                ElementDescriptor[] typeParameters = new ElementDescriptor[0];
                BuiltClassDescriptor descriptor = null;
                // The literal name is not blank, so the descriptor path runs; the failure call is
                // reached only for a blank name.
                if(!StringUtils2.isBlank("kotlinx.datetime.DayBased")) {
                    NamedElementRegistry builder = new NamedElementRegistry("kotlinx.datetime.DayBased");
                    builder.register("days", IntSerializer.descriptor);
                    SizedKeyHolder kind = SizedKeyHolder.classKind;
                    // Size is taken from the registered names, so with only "days" registered the
                    // descriptor has one element.
                    int size = builder.names.size();
                    descriptor = new BuiltClassDescriptor("kotlinx.datetime.DayBased", kind, size, SetUtils.toList(typeParameters), builder);
                    return descriptor;
                }
                Logger4.fail("Blank serial names are prohibited");
                return null;
            }
            case 9: {
                return EmptyReadOnlyMap.INSTANCE;
            }
            case 10: {
                try {
                    // getDeclaredMethod also finds non-public methods, and setAccessible lets them
                    // be invoked. Any failure, such as a missing method, is caught and gives null,
                    // so callers must accept a null Method.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    method.setAccessible(true);
                    return method;
                }
                catch(Throwable ignored) {
                    return null;
                }
            }
            case 11: {
                try {
                    // Each step can end in null: no session method or no return type gives null
                    // rather than an exception. The parameter list must match exactly (int,
                    // listener, int, signal), or the lookup fails and is caught as null.
                    Method method = (Method)SqlDatabase.threadSessionMethod.getValue();
                    if(method == null) {
                        return null;
                    }
                    Class returnType = method.getReturnType();
                    return returnType == null ? null : returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                }
                catch(Throwable ignored) {
                    return null;
                }
            }
            case 12: {
                return Geometry.Companion.serializer();
            }
            case 13: {
                return new ListSerializerWrapper(EntrySerializer.INSTANCE);
            }
            case 14: {
                // Seven subtypes are paired with seven serializers by position, as in the
                // date-unit cases.
                SealedTypeSerializer serializer = new SealedTypeSerializer("hko.common.moshi.geojson.data.Geometry", ClassUtils.reference(Geometry.class), new ClassReference[]{ClassUtils.reference(GeometryCollection.class), ClassUtils.reference(LineString.class), ClassUtils.reference(MultiLineString2.class), ClassUtils.reference(MultiPoint.class), ClassUtils.reference(MultiPolygon.class), ClassUtils.reference(Point.class), ClassUtils.reference(Polygon.class)}, new KSerializer[]{GeometryCollectionSerializer.INSTANCE, LineStringSerializer.INSTANCE, MultiLineStringSerializer.INSTANCE, MultiPointSerializer.INSTANCE, MultiPolygonSerializer.INSTANCE, PointSerializer.INSTANCE, PolygonSerializer.INSTANCE});
                Annotation[] annotations = new Annotation[0];
                // An empty list is stored, so the serializer reports no class annotations.
                serializer.classAnnotations = Arrays.asList(annotations);
                return serializer;
            }
            case 15: {
                return new ListSerializerWrapper(Geometry.Companion.serializer());
            }
            case 16: {
                // Wrapper depth equals list depth: two wrappers give a list of lists, and case
                // 19's four wrappers give four list levels.
                return new ListSerializerWrapper(new ListSerializerWrapper(DefaultCodecs.INSTANCE));
            }
            case 17: {
                return new ListSerializerWrapper(new ListSerializerWrapper(new ListSerializerWrapper(DefaultCodecs.INSTANCE)));
            }
            case 18: {
                return new ListSerializerWrapper(new ListSerializerWrapper(DefaultCodecs.INSTANCE));
            }
            case 19: {
                return new ListSerializerWrapper(new ListSerializerWrapper(new ListSerializerWrapper(new ListSerializerWrapper(DefaultCodecs.INSTANCE))));
            }
            case 20: {
                return new ListSerializerWrapper(DefaultCodecs.INSTANCE);
            }
            case 21: {
                return new ListSerializerWrapper(new ListSerializerWrapper(new ListSerializerWrapper(DefaultCodecs.INSTANCE)));
            }
            case 22: {
                return new ListSerializerWrapper(new ListSerializerWrapper(ValueSerializer.INSTANCE));
            }
            case 23: {
                return new ListSerializerWrapper(ValueSerializer.INSTANCE);
            }
            case 24: {
                return new DefaultValueHolder();
            }
            case 25: {
                DefaultScheduler defaultScheduler = DispatcherDefaults.defaultScheduler;
                // The value handed back is the main dispatcher's immediate variant.
                return MainDispatchers.dispatcher.immediate;
            }
            case 26: {
                return (CachedService)LazyInstances.instance.getValue();
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return Unit.INSTANCE;
            }
            default: {
                // Any id outside 0 to 28, negatives included, yields the shared fallback.
                return DefaultProviders.fallback;
            }
        }
    }
}
