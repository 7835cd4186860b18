/*
 * Collects unrelated static helpers plus two abstract callbacks. Three parsers turn JSON weather
 * responses into TafReport, MetarSpeci and AerodromeWarning objects; each returns null when the
 * text is not JSON and a partly filled object when a later field is missing or bad. The check
 * helpers test a condition and send failures to ErrorThrowingHelper, Failures or ErrorLogger, with
 * formatMessage building the text for the formatted variant. Other groups cover SQL column lookup
 * (getColumnIndexOrThrow builds on findColumnIndex), bitmap and text drawing, coroutine results
 * and errors, a search over SparseEntries, and a network check. The only field this code writes
 * after class setup is alphaSupported, which the two instance alpha methods share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.google.android.gms.common.Feature;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Check {
    /**
     * Shared by every instance. It starts true and is set false the first time ViewAlphaCompat
     * throws NoSuchMethodError. After that, both setViewAlpha and getViewAlpha go straight to the
     * View methods.
     */
    public static boolean alphaSupported = true;
    public static Field reflectedField;
    public static boolean initialized;
    public static final Object lock = new Object();
    public static final Feature storeBytesFeature;
    public static final Feature encryptionAvailableFeature;
    public static final Feature cloudBackupFeature;
    public static final Feature deleteBytesFeature;
    public static final Feature retrieveBytesFeature;
    public static final Feature[] blockstoreFeatures;

    static {
        // Builds the feature descriptors, each a name plus a version number. Only five are also
        // kept as separate fields. All eleven go into blockstoreFeatures in the order listed here.
        Feature feature = new Feature("auth_blockstore", 3L);
        Feature feature2 = new Feature("blockstore_data_transfer", 1L);
        Feature feature3 = new Feature("blockstore_notify_app_restore", 1L);
        storeBytesFeature = new Feature("blockstore_store_bytes_with_options", 2L);
        encryptionAvailableFeature = new Feature("blockstore_is_end_to_end_encryption_available", 1L);
        cloudBackupFeature = new Feature("blockstore_enable_cloud_backup", 1L);
        deleteBytesFeature = new Feature("blockstore_delete_bytes", 2L);
        retrieveBytesFeature = new Feature("blockstore_retrieve_bytes_with_options", 3L);
        Feature feature4 = new Feature("auth_clear_restore_credential", 1L);
        Feature feature5 = new Feature("auth_create_restore_credential", 1L);
        Feature feature6 = new Feature("auth_get_restore_credential", 1L);
        blockstoreFeatures = new Feature[]{feature, feature2, feature3, storeBytesFeature, encryptionAvailableFeature, cloudBackupFeature, deleteBytesFeature, retrieveBytesFeature, feature4, feature5, feature6};
    }

    /**
     * Returns null only when result is not valid JSON. Once the outer object parses, a missing
     * key, a wrong type or an unparseable date stops filling at that point, and the partly filled
     * report is returned. Later fields keep their defaults. For example, a bad next_update_time_hk
     * leaves code and issueTime set, but nextUpdateTime, the times after it, the titles and both
     * period lists stay unset.
     */
    public static TafReport parseTaf(String result) {
        TafReport tafResult = new TafReport();
        // The pattern expects twelve digits: year, month, day, hour and minute. No time zone is
        // set on the formatter, so every date here is read in the device's default zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }

        try {
            JSONObject tafData = jsonObject.getJSONObject("taf");
            tafResult.code = tafData.getString("msg");
            tafResult.issueTime = dateFormat.parse(tafData.getString("issue_time_hk"));
            tafResult.nextUpdateTime = dateFormat.parse(tafData.getString("next_update_time_hk"));
            tafResult.startTime = dateFormat.parse(tafData.getString("start_time_utc"));
            tafResult.endTime = dateFormat.parse(tafData.getString("end_time_utc"));
            tafResult.amendedTaf = tafData.getBoolean("amended_taf");

            JSONObject elementName = tafData.getJSONObject("element_name");
            tafResult.timeTitle = elementName.getString("time");
            tafResult.windTitle = elementName.getString("wind");
            tafResult.visibilityTitle = elementName.getString("visibility");
            tafResult.weatherTitle = elementName.getString("weather");
            tafResult.cloudTitle = elementName.getString("cloud");

            JSONObject elementNameTemp = tafData.getJSONObject("element_name_temp");
            tafResult.temperatureTimeTitle = elementNameTemp.getString("time");
            tafResult.temperatureTitle = elementNameTemp.getString("temperature");

            // Main forecast rows. Each element becomes a TafPeriod with only time, wind,
            // visibility, weather and cloud filled, kept in JSON array order.
            JSONArray elementArray = tafData.getJSONArray("element");
            ArrayList<TafPeriod> periods = new ArrayList<>();
            for (int i = 0; i < elementArray.length(); i++) {
                JSONObject period = elementArray.getJSONObject(i);
                TafPeriod tafPeriod = new TafPeriod();
                tafPeriod.time = period.getString("time");
                tafPeriod.wind = period.getString("wind");
                tafPeriod.visibility = period.getString("visibility");
                tafPeriod.weather = period.getString("weather");
                tafPeriod.cloud = period.getString("cloud");
                periods.add(tafPeriod);
            }
            tafResult.periods = periods;

            // Temperature rows reuse TafPeriod but fill only temperatureTime and temperature. They
            // go into a separate list.
            JSONArray tempArray = tafData.getJSONArray("element_temp");
            ArrayList<TafPeriod> tempPeriods = new ArrayList<>();
            for (int i = 0; i < tempArray.length(); i++) {
                JSONObject period = tempArray.getJSONObject(i);
                TafPeriod tafPeriod = new TafPeriod();
                tafPeriod.temperatureTime = period.getString("time");
                tafPeriod.temperature = period.getString("temperature");
                tempPeriods.add(tafPeriod);
            }
            tafResult.temperaturePeriods = tempPeriods;
        } catch (JSONException | ParseException e) {
            // Ignore parsing errors
        }

        return tafResult;
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is, checked or not.
        // The RuntimeException return type lets callers write throw rethrowUnchecked(...), so the
        // compiler treats that branch as ending.
        throw (T) exception;
    }

    /**
     * Packs length bytes into an int. Example with bytes 0x12 then 0x34 and length 2:
     * little-endian gives 0x12 | (0x34 << 8) = 0x3412, and big-endian gives (0x12 << 8) | 0x34 =
     * 0x1234. A length of zero or less reads nothing and returns 0.
     */
    public static final int readBytesAsInt(InputStream inputStream, int length, boolean littleEndian) {
        try {
            int result = 0;

            for (int i = 0; i < length; i++) {
                int byteValue = inputStream.read();
                // The stream ended before length bytes were read. The return of 0 runs only if
                // failIo returns normally.
                if (byteValue == -1) {
                    ValueAdapter.failIo("no more bytes");
                    return 0;
                }
                if (littleEndian) {
                    int valueToOr = byteValue & 0xFF;
                    int shiftedValueToOr = valueToOr << (i * 8);
                    result |= shiftedValueToOr;
                } else {
                    result <<= 8;
                    result |= byteValue & 0xFF;
                }
            }

            return result;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Writes the map as a flat JSON object in the HashMap's iteration order. Keys and values are
     * appended verbatim between quotes, and a null value becomes the bare literal null. Example:
     * {a=1, b=null} appends {"a":"1","b":null}, possibly in another order; an empty map appends
     * {}.
     */
    public static void appendJsonMap(StringBuilder builder, HashMap<String, String> hashMap) {
        builder.append("{");
        boolean isFirst = true;
        for (String key : hashMap.keySet()) {
            // A comma goes before every entry except the first, so there is never a trailing
            // comma.
            if (!isFirst) {
                builder.append(",");
            }
            String value = hashMap.get(key);
            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            if (value == null) {
                builder.append("null");
            } else {
                builder.append("\"");
                builder.append(value);
                builder.append("\"");
            }
            isFirst = false;
        }
        builder.append("}");
    }

    /**
     * Maps 0, 1 and 2 to the matching constant name. Any other value goes to throwIllegalArgument,
     * and null is returned only if that helper returns.
     */
    public static String granularityName(int num) {
        switch (num) {
            case 0:
                return "GRANULARITY_PERMISSION_LEVEL";
            case 1:
                return "GRANULARITY_COARSE";
            case 2:
                return "GRANULARITY_FINE";
            default:
                ErrorThrowingHelper.throwIllegalArgument();
                return null;
        }
    }

    /**
     * Unboxing means a null Boolean throws NullPointerException before the check. False goes to
     * throwIllegalArgument.
     */
    public static void checkTrue(Boolean bl) {
        if (!bl.booleanValue()) {
            ErrorThrowingHelper.throwIllegalArgument();
        }
    }

    /**
     * Unlike checkConditionFormatted, the message is passed to Failures.fail exactly as given.
     */
    public static void checkCondition(String message, boolean condition) {
        if (!condition) {
            Failures.fail(message);
        }
    }

    /**
     * The message is formatted only when the condition is false, so a passing check never pays for
     * formatMessage.
     */
    public static void checkConditionFormatted(boolean condition, String template, Object... args) {
        if (!condition) {
            Failures.fail(formatMessage(template, args));
        }
    }

    /**
     * A null obj is reported through ErrorLogger.fail with str. A non-null obj does nothing.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            ErrorLogger.fail(str);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * Searches the statement's result columns for the name in up to three passes. The first pass
     * looks for an exact match. The second looks for the variant built by TextConcat.wrap with
     * backtick arguments. The third, on API level 25 or lower only, does a suffix match. Returns
     * the first matching index, or -1 when no pass finds one.
     */
    public static final int findColumnIndex(SqlStatement statement, String columnName) {
        int n = statement.getColumnCount();

        for (int i = 0; i < n; i++) {
            if (columnName.equals(statement.getColumnName(i))) {
                return i;
            }
        }

        String quotedName = TextConcat.wrap('`', "`", columnName);
        int quotedCount = statement.getColumnCount();

        for (int i = 0; i < quotedCount; i++) {
            if (quotedName.equals(statement.getColumnName(i))) {
                return i;
            }
        }

        // Suffix match fallback on API 25 and below
        if (Build.VERSION.SDK_INT <= 25 && columnName.length() != 0) {
            int suffixCount = statement.getColumnCount();
            String dottedSuffix = ".".concat(columnName);
            String quotedSuffix = TextConcat.wrap('`', ".", columnName);
            for (int i = 0; i < suffixCount; i++) {
                String candidate = statement.getColumnName(i);
                // The length test requires at least two characters beyond the name. For name "id",
                // "t.id" (4 characters) can match but ".id" (3 characters) cannot. A candidate
                // that starts with a backtick may instead match the second suffix form.
                if (candidate.length() >= columnName.length() + 2 && (TextMatch.endsWith(candidate, dottedSuffix, false)
                        || candidate.charAt(0) == '`' && TextMatch.endsWith(candidate, quotedSuffix, false))) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns an image scaled to targetSize minus twice padding in width, keeping its aspect
     * ratio, and drawn over a solid-colored halo. Example: targetSize 100, padding 5 and a 200x100
     * image give ratio 0.5, an inner bitmap of 90x45 and an output of 100x50.
     */
    public static Bitmap createTiledBitmapFromFile(int padding, int targetSize, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, giving the
        // aspect ratio before any real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        float aspectRatio = (float) options.outHeight * 1.0f / (float) options.outWidth;
        int totalPadding = padding * 2;
        int bitmapWidth = targetSize - totalPadding;
        int bitmapHeight = Math.round((float) bitmapWidth * aspectRatio);

        BitmapFactory.Options currentProps = new BitmapFactory.Options();
        File imageFile = new File(filePath);
        currentProps.inJustDecodeBounds = true;

        // A bounds decode into currentProps runs only when exactly one dimension is negative, and
        // then derives that dimension from the other. Otherwise currentProps reaches
        // calculateInSampleSize with no bounds decode of its own.
        if (bitmapWidth >= 0 && bitmapHeight <= -1) {
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), currentProps);
            bitmapHeight = (int) ((double) currentProps.outHeight * 1.0 / (double) currentProps.outWidth * (double) bitmapWidth);
        } else if (bitmapHeight >= 0 && bitmapWidth <= -1) {
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), currentProps);
            bitmapWidth = (int) ((double) currentProps.outWidth * 1.0 / (double) currentProps.outHeight * (double) bitmapHeight);
        }

        // The computed sample size sets the decode subsampling. The decoded bitmap is then resized
        // exactly to bitmapWidth by bitmapHeight, with filtering off (false).
        currentProps.inSampleSize = AlertDialogBuilder.calculateInSampleSize(bitmapWidth, bitmapHeight, currentProps);
        currentProps.inJustDecodeBounds = false;
        Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath, currentProps);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, bitmapWidth, bitmapHeight, false);
        // The output height is the full targetSize times the ratio. In the example the output is
        // 100x50, and the inner image drawn at (5,5) covers x 5 to 95 and y 5 to 50.
        Bitmap resultBitmap = Bitmap.createBitmap(targetSize, Math.round((float) targetSize * aspectRatio), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_IN with color -1 (all bits set) replaces each drawn pixel's color with that one
        // opaque color and keeps the bitmap's alpha. Copies drawn with this paint therefore form a
        // silhouette.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);

        // Silhouette copies go at offsets (0,0) to (padding-1, padding-1) here, then at
        // (padding+1, padding+1) to (2*padding, 2*padding) below. With padding 5 that is 25 plus
        // 25 draws, above-left and below-right of the final position. Padding 0 draws none.
        for (int i = 0; i < padding; i++) {
            for (int j = 0; j < padding; j++) {
                canvas.drawBitmap(scaledBitmap, i, j, paint);
            }
        }

        for (int i = padding; i < totalPadding; i++) {
            for (int j = padding; j < totalPadding; j++) {
                canvas.drawBitmap(scaledBitmap, i + 1, j + 1, paint);
            }
        }

        // Drawn last with a null paint, so the untinted image sits on top of the silhouette. Only
        // the scaled copy is recycled here.
        canvas.drawBitmap(scaledBitmap, padding, padding, null);
        scaledBitmap.recycle();
        return resultBitmap;
    }

    /**
     * Same steps and arithmetic as createTiledBitmapFromFile, reading the drawable resource
     * instead of a file path for both bounds and pixels.
     */
    public static Bitmap createTiledBitmapFromResource(Resources resources, int drawableId, int padding, int targetSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, drawableId, options);
        options.inJustDecodeBounds = false;

        float aspectRatio = (float) options.outHeight * 1.0f / (float) options.outWidth;
        int totalPadding = padding * 2;
        int width = targetSize - totalPadding;
        int height = Math.round((float) width * aspectRatio);

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        // Recomputes a dimension only when exactly one of width and height is negative. Otherwise
        // options2 reaches calculateInSampleSize without its own bounds decode.
        if (width >= 0 && height <= -1) {
            BitmapFactory.decodeResource(resources, drawableId, options2);
            height = (int) ((double) options2.outHeight * 1.0 / (double) options2.outWidth * (double) width);
        } else if (height >= 0 && width <= -1) {
            BitmapFactory.decodeResource(resources, drawableId, options2);
            width = (int) ((double) options2.outWidth * 1.0 / (double) options2.outHeight * (double) height);
        }

        options2.inSampleSize = AlertDialogBuilder.calculateInSampleSize(width, height, options2);
        options2.inJustDecodeBounds = false;
        Bitmap decodedBitmap = BitmapFactory.decodeResource(resources, drawableId, options2);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, width, height, false);
        Bitmap resultBitmap = Bitmap.createBitmap(targetSize, Math.round((float) targetSize * aspectRatio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);

        for (int i = 0; i < padding; i++) {
            for (int j = 0; j < padding; j++) {
                canvas.drawBitmap(scaledBitmap, i, j, paint);
            }
        }
        for (int i = padding; i < totalPadding; i++) {
            for (int j = padding; j < totalPadding; j++) {
                canvas.drawBitmap(scaledBitmap, i + 1, j + 1, paint);
            }
        }
        canvas.drawBitmap(scaledBitmap, padding, padding, null);
        scaledBitmap.recycle();
        return resultBitmap;
    }

    /**
     * Centers by subtracting half of each bitmap dimension from half of the canvas dimension.
     * Example: a 100x100 canvas and a 40x20 bitmap draw at (30, 40). A bitmap larger than the
     * canvas gets negative offsets and is clipped on both sides.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, ((float) canvas.getWidth() / 2.0F) - ((float) bitmap.getWidth() / 2.0f), ((float) canvas.getHeight() / 2.0F) - ((float) bitmap.getHeight() / 2.0f), null);
    }

    /**
     * Draws the text twice at the same anchor, first as an outline with strokePaint, then filled
     * with fillPaint on top, and returns the outline layout. Both layouts wrap at the canvas
     * width. A normalized alignment of 1 centers the text vertically on y, 2 puts its bottom at y,
     * and any other value puts its top at y. Both paints keep the antialias, center alignment and
     * stroke style set here.
     */
    public static StaticLayout drawStrokedText(Canvas canvas, String text, float x, float y, TextPaint strokePaint, TextPaint fillPaint, int alignment) {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        StaticLayout strokeLayout = new StaticLayout(text, strokePaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        float drawY = y;
        int alignType = EnumOrdinals.normalizeAlignment(alignment);
        if (alignType != 1) {
            if (alignType == 2) {
                drawY -= strokeLayout.getHeight();
            }
        } else {
            drawY -= strokeLayout.getHeight() / 2.0F;
        }

        // save and restore keep the translate from carrying into the fill pass or into the
        // caller's canvas state.
        canvas.save();
        canvas.translate(x, drawY);
        strokeLayout.draw(canvas);
        canvas.restore();

        fillPaint.setAntiAlias(true);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        // The fill pass gets its own layout because line breaks and height come from fillPaint's
        // metrics, so its vertical offset is computed from its own height.
        StaticLayout fillLayout = new StaticLayout(text, fillPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        float fillDrawY = y;
        int fillAlignType = EnumOrdinals.normalizeAlignment(alignment);
        if (fillAlignType != 1) {
            if (fillAlignType == 2) {
                fillDrawY -= fillLayout.getHeight();
            }
        } else {
            fillDrawY -= fillLayout.getHeight() / 2.0F;
        }

        canvas.save();
        canvas.translate(x, fillDrawY);
        fillLayout.draw(canvas);
        canvas.restore();

        return strokeLayout;
    }

    /**
     * Wraps the bitmap in a new canvas and draws the layout with its left edge at the horizontal
     * center and its middle at the vertical center. Example: a 200x100 bitmap and a 40-tall layout
     * translate to (100, 30).
     */
    public static void drawLayoutCentered(Bitmap bitmap, StaticLayout layout) {
        Canvas canvas = new Canvas(bitmap);
        int centerX = canvas.getWidth() / 2;
        int centerY = canvas.getHeight() / 2;

        canvas.save();
        canvas.translate((float) centerX, (float) centerY - ((float) layout.getHeight() / 2.0F));
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * If the call reports suspension by returning COROUTINE_SUSPENDED, that marker is passed back
     * so the caller suspends too. Any other return value is dropped and UnitResult.INSTANCE is
     * returned.
     */
    public static final Object awaitUnit(SuspendCaller suspendCaller, String message, ContinuationBase continuationBase) {
        Object coroutineBody = suspendCaller.call(message, new CallLambda(3), continuationBase);

        if (coroutineBody == SuspendMarker.COROUTINE_SUSPENDED) {
            return coroutineBody;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Fills each %s in order with the next argument; other % sequences stay as they are. Extra
     * arguments are appended in square brackets, and extra placeholders stay literal. Examples:
     * ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x 1 [2, 3]". A null argument
     * prints as null.
     */
    public static String formatMessage(String string, Object... rest) {
        // The capacity guesses 16 characters per argument. It only pre-sizes the builder and does
        // not limit the output.
        StringBuilder sb = new StringBuilder(string.length() + rest.length * 16);
        int i = 0;
        int startIndex = 0;

        while (i < rest.length) {
            int placeholderIndex = string.indexOf("%s", startIndex);
            if (placeholderIndex == -1) {
                break;
            }
            sb.append(string.substring(startIndex, placeholderIndex));
            sb.append(rest[i++]);
            startIndex = placeholderIndex + 2;
        }

        // Appends the text after the last replaced placeholder, including any %s left unfilled.
        sb.append(string.substring(startIndex));

        if (i < rest.length) {
            sb.append(" [");
            sb.append(rest[i++]);

            while (i < rest.length) {
                sb.append(", ").append(rest[i++]);
            }
            sb.append(']');
        }

        return sb.toString();
    }

    /**
     * Uses findColumnIndex first. On a miss, every available column name is gathered into the
     * failure message passed to failConcat. The 0 return runs only if that call comes back
     * normally.
     */
    public static final int getColumnIndexOrThrow(SqlStatement sqlStatement, String columnName) {
        int columnIndex = findColumnIndex(sqlStatement, columnName);

        if (columnIndex >= 0) {
            return columnIndex;
        }

        int columnCount = sqlStatement.getColumnCount();
        ArrayList<String> availableColumns = new ArrayList<>(columnCount);

        for (int i = 0; i < columnCount; i++) {
            availableColumns.add(sqlStatement.getColumnName(i));
        }

        Failures.failConcat("Column '", columnName, "' does not exist. Available columns: [", IterableText.joinToString(availableColumns, null, null, null, null, 63), 93);

        return 0;
    }

    /**
     * Measures the text at a reference size of 72 and scales linearly to the size whose bounds
     * would be length pixels tall. Example: length 36 and a measured height of 54 give 36 * 72 /
     * 54 = 48. Zero-height bounds, as with empty text, make this float division return Infinity,
     * or NaN when length is 0.
     */
    public static float computeTextSize(int length, String text) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(72.0F);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float ratio = (float) length * 72.0F / (float) bounds.height();
        return ratio;
    }

    /**
     * Returns the input unchanged when isMeaningful accepts it, otherwise an empty string. For
     * example, "NIL" becomes "".
     */
    public static String emptyIfNotMeaningful(String string) {
        if (!isMeaningful(string)) {
            return "";
        } else {
            return string;
        }
    }

    /**
     * Unwraps a CoroutineDispatcherException to its originalCause and offers the error to the
     * handler stored in the context under KIND_ONE. A handler that returns normally ends the
     * process. With no handler, or when the lookup or handler throws, the error goes to
     * AppHelpers.handleCoroutineException.
     */
    public static final void handleCoroutineException(CoroutineContextMap coroutineContext, Throwable exception) {
        Throwable originalException = exception instanceof CoroutineDispatcherException ? ((CoroutineDispatcherException) exception).originalCause : exception;

        try {
            CoroutineErrorHandler handler = (CoroutineErrorHandler) coroutineContext.get(KindedHelper.KIND_ONE);

            if (handler != null) {
                handler.handleThrowable(originalException);
                return;
            }
        } catch (Throwable throwable) {
            // A new failure is wrapped with the original attached as suppressed, so both reach
            // AppHelpers. The wrap is skipped when the handler rethrew the very same exception.
            if (originalException != throwable) {
                RuntimeException newException = new RuntimeException("Exception while trying to handle coroutine exception", throwable);
                CoreHelpers.addSuppressed(newException, originalException);
                originalException = newException;
            }

            AppHelpers.handleCoroutineException(coroutineContext, originalException);
            return;
        }

        AppHelpers.handleCoroutineException(coroutineContext, originalException);
    }

    /**
     * Looks for an entry with hash i whose value equals obj, in parallel sorted arrays where equal
     * hashes sit next to each other. On success it returns that index. When no hash matches, it
     * returns the binary search's negative result. When hashes match but no value does, it returns
     * ~j, where j is just past the run. Example: hashes [3,5,5,5,9], i 5 and no equal value give
     * ~4, which is -5.
     */
    public static final int indexOfEntry(SparseEntries sparseEntries, Object obj, int i) {
        int n = sparseEntries.size;

        if (n == 0) {
            return -1;
        }

        int index;

        try {
            // An IndexOutOfBoundsException from the search is treated as the entries changing
            // during the lookup and reported as ConcurrentModificationException.
            index = CoreHelpers.binarySearch(n, i, sparseEntries.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }

        if (index < 0) {
            return index;
        }

        // The binary search may land anywhere inside a run of equal hashes. So the value is
        // checked at the landing index, then scanned forward, then backward.
        if (AnimationHelper.equalsNullSafe(obj, sparseEntries.values[index])) {
            return index;
        }

        int j;
        for (j = index + 1; j < n && sparseEntries.hashes[j] == i; j++) {
            if (AnimationHelper.equalsNullSafe(obj, sparseEntries.values[j])) {
                return j;
            }
        }

        int k = index - 1;
        for (; k >= 0 && sparseEntries.hashes[k] == i; k--) {
            if (AnimationHelper.equalsNullSafe(obj, sparseEntries.values[k])) {
                return k;
            }
        }

        return ~j;
    }

    /**
     * A string counts as meaningful only if something is left after every NIL and then every NA is
     * removed. Examples: "NIL" and "NANA" give false. Removal is plain substring replacement, so
     * "NAME" reduces to "ME" and gives true.
     */
    public static boolean isMeaningful(String string) {
        if (TextChecks.isEmpty(string)) {
            return false;
        }

        String cleanedString = string.replace("NIL", "").replace("NA", "");

        return !TextChecks.isEmpty(cleanedString);
    }

    /**
     * Resolves ContextFixEntryPoint from the context, then reads the bound flag set. Binding more
     * than once fails the state check. An empty set returns true, and otherwise the single bound
     * Boolean is returned.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        WidgetUtils.resolveComponent(context, ContextFixEntryPoint.class);

        int maxTableSize = SetSizing.maxTableSize;
        FlagRegistry flagRegistry = FlagRegistry.registry;
        StateChecks.checkState(flagRegistry.count <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

        if (flagRegistry.isEmpty()) {
            return true;
        } else {
            Boolean flagValue = (Boolean) flagRegistry.iterator().next();
            return flagValue;
        }
    }

    /**
     * Returns false only when a ConnectivityManager is found and it either has no capabilities for
     * the active network or has none of the tested capabilities and transports. A null context, a
     * missing manager or any exception falls through to true.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = null;

            if (context != null) {
                connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            }

            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

                if (networkCapabilities != null) {
                    // Any single listed capability or transport is enough for a true result.
                    return networkCapabilities.hasCapability(12) || networkCapabilities.hasCapability(16) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(4);
                }

                return false;
            }
        } catch (Exception exception) {
            //ignore
        }

        return true;
    }

    /**
     * Unlike the other parsers, updateTime, notifyFlag and each message are read in their own try
     * blocks. A bad one leaves just that field unset and parsing continues. Returns null only for
     * invalid JSON. A missing aerodrome_warning object or element array returns the object with
     * messages unset.
     */
    public static AerodromeWarning parseAerodromeWarning(String jsonString) {
        AerodromeWarning resultObject = new AerodromeWarning();

        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            return null;
        }

        try {
            JSONObject aerodromeWarningObject = jsonObject.getJSONObject("aerodrome_warning");

            try {
                resultObject.updateTime = dateFormat.parse(aerodromeWarningObject.getString("update_time_hk"));
            } catch (ParseException | JSONException e) {
                //ignore
            }

            try {
                resultObject.notifyFlag = aerodromeWarningObject.getBoolean("notify_flag");
            } catch (JSONException e) {
                //ignore
            }

            JSONArray elements = aerodromeWarningObject.getJSONArray("element");

            ArrayList<String> messages = new ArrayList<>();
            for (int i = 0; i < elements.length(); i++) {
                // A row with no readable message still adds null, so messages keeps the same
                // length and order as the element array.
                String message = null;
                try {
                    message = elements.getJSONObject(i).getString("message");
                } catch (JSONException e) {
                    //ignore
                }
                messages.add(message);
            }

            resultObject.messages = messages;
        } catch (JSONException e) {
            return resultObject;
        }

        return resultObject;
    }

    /**
     * Returns null for invalid JSON. Otherwise it fills fields in order and returns the partly
     * filled object at the first missing key or bad date. Each item from observation_time_utc on
     * is an object whose value goes to the data field and whose name goes to the matching title
     * field.
     */
    public static MetarSpeci parseMetarSpeci(String result) {
        MetarSpeci metarResult = new MetarSpeci();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            return null;
        }

        try {
            JSONObject metarSpeciData = jsonObject.getJSONObject("metar_speci");
            metarResult.code = metarSpeciData.getString("msg");
            metarResult.issueTime = dateFormat.parse(metarSpeciData.getString("issue_time_hk"));
            metarResult.type = metarSpeciData.getString("type");

            JSONObject obsTimeObj = metarSpeciData.getJSONObject("observation_time_utc");
            metarResult.observationTime = new SimpleDateFormat("yyyyMMddHHmm").parse(obsTimeObj.getString("value"));
            metarResult.observationTimeTitle = obsTimeObj.getString("name");

            JSONObject windObj = metarSpeciData.getJSONObject("wind");
            metarResult.wind = windObj.getString("value");
            metarResult.windTitle = windObj.getString("name");

            JSONObject visibilityObj = metarSpeciData.getJSONObject("visibility");
            metarResult.visibility = visibilityObj.getString("value");
            metarResult.visibilityTitle = visibilityObj.getString("name");

            JSONObject weatherObj = metarSpeciData.getJSONObject("weather");
            metarResult.weather = weatherObj.getString("value");
            metarResult.weatherTitle = weatherObj.getString("name");

            JSONObject cloudObj = metarSpeciData.getJSONObject("cloud");
            metarResult.cloud = cloudObj.getString("value");
            metarResult.cloudTitle = cloudObj.getString("name");

            JSONObject tempObj = metarSpeciData.getJSONObject("temperature");
            metarResult.temperature = tempObj.getString("value");
            metarResult.temperatureTitle = tempObj.getString("name");

            JSONObject dewObj = metarSpeciData.getJSONObject("dew_point");
            metarResult.dewPoint = dewObj.getString("value");
            metarResult.dewPointTitle = dewObj.getString("name");

            JSONObject pressureObj = metarSpeciData.getJSONObject("pressure");
            metarResult.pressure = pressureObj.getString("value");
            metarResult.pressureTitle = pressureObj.getString("name");

            JSONObject trendObj = metarSpeciData.getJSONObject("trend");
            metarResult.trend = trendObj.getString("value");
            metarResult.trendTitle = trendObj.getString("name");
        } catch (JSONException | ParseException e) {
            return metarResult;
        }

        metarResult.toString();
        return metarResult;
    }

    public abstract void onResult(ResultPayload value);

    public abstract void handleError(Throwable error);

    /** Sets the alpha property of a view */
    public void setViewAlpha(View view, float alpha) {
        // ViewAlphaCompat is tried first. Its first NoSuchMethodError turns the shared flag off
        // for all later calls, and this call falls through to View.setAlpha.
        if (alphaSupported) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError unused) {
                alphaSupported = false;
            }
        }

        view.setAlpha(alpha);
    }

    public float getViewAlpha(View view) {
        // Same fallback as setViewAlpha with the same flag, so a failure in either method routes
        // both to the View methods.
        if (alphaSupported) {
            try {
                return ViewAlphaCompat.getAlpha(view);
            } catch (NoSuchMethodError unused) {
                alphaSupported = false;
            }
        }

        return view.getAlpha();
    }
}
