/*
 * Serves several callback interfaces from one class, with the constructor's kind choosing what
 * apply and getComponents do. It also offers static helpers that build exception messages by plain
 * concatenation and throw. apply returns an EntryPair's first or second value for kinds 0 and 1;
 * for every other kind it queries a SQLiteDatabase for the transport contexts that have at least
 * one event. getComponents forwards to one of three TransportRegistrar factories, and addRoutes
 * emits one list of arc points and then completes.
 */
package unnamed;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.util.Base64;

import com.google.firebase.datatransport.TransportRegistrar;

import common.TouchImageView3;

import hk.gov.nordatia.android.maps.model.LatLng;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ErrorThrowingHelper implements Transformer2, RouteSource, ResultMapper, DatabaseFunction, Consumer3, ValueSelector {
    /**
     * Matched in apply (0, 1, otherwise) and in getComponents (22, 23, otherwise); the static
     * instances built with 16 to 20 fall to the default branch in both.
     */
    public final int kind;
    public static final ErrorThrowingHelper argumentErrorInstance = new ErrorThrowingHelper(16);
    public static final ErrorThrowingHelper illegalStateInstance = new ErrorThrowingHelper(17);
    public static final ErrorThrowingHelper ioErrorInstance = new ErrorThrowingHelper(18);
    public static final ErrorThrowingHelper unsupportedInstance = new ErrorThrowingHelper(19);
    public static final ErrorThrowingHelper routeInstance = new ErrorThrowingHelper(20);

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = TouchImageView3.p;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0:
                return ((EntryPair) object).first;
            case 1:
                return ((EntryPair) object).second;
            default:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) object;
                // Joining on events with DISTINCT returns each transport context once, and only if
                // some event references it. The reads below use SELECT order: 1 backend_name, 2
                // priority, 3 extras; column 0 is not read.
                Cursor query = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (query.moveToNext()) {
                        BitmapSource contextBuilder = TransportContext.builder();
                        contextBuilder.setBackendName(query.getString(1));
                        contextBuilder.priority = PriorityMapping.valueOf(query.getInt(2));
                        String extras = query.getString(3);
                        // Extras are stored as Base64 text with flag 0 (DEFAULT); null stays null
                        // rather than becoming an empty array.
                        contextBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                        arrayList.add(contextBuilder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even when building or decoding a row throws.
                    query.close();
                }
        }
    }

    @Override // unnamed.Transformer2
    public final Object getComponents(n54 container) {
        switch (this.kind) {
            case 22:
                return TransportRegistrar.c(container);
            case 23:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override // unnamed.RouteSource
    public final void addRoutes(Emitter emitter) {
        Logger2 companion = MapFragment.companion;
        LatLng geoPoint = new LatLng(22.3036, 114.1719);
        // Two arcs around the same point are built with the parameters shown, and the second is
        // appended to the first so a single list is emitted before complete.
        LinkedList list = Exceptions.arcPoints(geoPoint, 400000, 62.68d, 250.2d);
        list.addAll(Exceptions.arcPoints(geoPoint, 800000, 48.7d, 258.2d));
        emitter.emit(list);
        emitter.complete();
    }

    public ErrorThrowingHelper(int i) {
        this.kind = i;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        // Wraps the platform stream so callers get the desugared j$ IntStream type.
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Pieces are joined with no separators, e.g. ("x=", 1, 2, 3) gives the message "x=123".
     */
    public static void throwIllegalArgumentWithValues(String string, Object arg1, Object arg2, Object arg3) {
        throw new IllegalArgumentException(new StringBuilder(string).append(arg1).append(arg2).append(arg3).toString());
    }

    public static void throwIllegalState(String string, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(string).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalStateWithValues(String string, int arg, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(string).append(arg).append(arg1).append(arg2).toString());
    }

    public static void throwIllegalStateSimple(String string) {
        throw new IllegalStateException(string);
    }

    public static void throwIoException(int arg, String string) throws IOException {
        throw new IOException(new StringBuilder(string).append(arg).toString());
    }

    public static void throwUnsupported(String string) {
        throw new UnsupportedOperationException(string);
    }

    public static void throwRuntimeException(Object obj, String string) {
        throw new RuntimeException(new StringBuilder(string).append(obj).toString());
    }

    public static void throwCannotCreateTypeBindings(int arg, Object arg1, Object arg2) {
        // The int argument comes last in the message, after arg1 and arg2, although it comes first
        // in the parameter list.
        throw new IllegalArgumentException(new StringBuilder("Cannot create TypeBindings for class ").append(arg1).append(arg2).append(arg).toString());
    }

    public static void throwWrappedRuntime(Throwable cause, Object arg, String string) {
        // The cause is kept as the RuntimeException's cause, so its stack trace survives.
        throw new RuntimeException(new StringBuilder(string).append(arg).toString(), cause);
    }

    public static void throwInvalidObject(int arg, String string) throws InvalidObjectException {
        // A period follows the number, e.g. (5, "bad index ") gives "bad index 5.".
        throw new InvalidObjectException(new StringBuilder(string).append(arg).append('.').toString());
    }

    public static void throwIoWithValues(String string, Object arg1, Object arg2) throws IOException {
        throw new IOException(new StringBuilder(string).append(arg1).append(arg2).toString());
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static ColorSpace toColorSpace(Object obj) {
        return (ColorSpace) obj;
    }
}
