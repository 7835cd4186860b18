/*
 * Implements many unrelated callback interfaces through one untyped delegate field, which each
 * method casts to the type it needs. An instance therefore works only with the methods whose cast
 * matches the object it was built with; any other cast fails with ClassCastException. The
 * InputStream constructor wraps the stream in a pooled buffered stream and marks it, so
 * resetStream can rewind and flush can release it. The larger methods form an image memory-cache
 * path: createCacheKey builds keys, writeToMemoryCache stores shareable results, and
 * readFromMemoryCache looks them up and checks size and scale. Other methods merge two sorted
 * lists, copy a stream to a file and format weather-observation answers into text.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.widget.NestedScrollView;

import hko.my_weather_observation.common.model.Answer;
import hko.my_weather_observation.common.model.Observation;
import hko.my_weather_observation.common.model.Question;
import hko.my_weather_observation.common.model.WeatherPhenomenon;

import j$.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiDelegate implements FlingTarget, SlotResolver, ValueConsumer, BinaryOperation, ResetListener,
        StreamRewinder, ConnectionFactory, ChildBoundsCallback, MenuCallback, ResultListener, CheckedChangeCallback,
        Combiner, FileEncoder, TaskContinuation, DelegateCallback {

    public Object delegate;

    public MultiDelegate(InputStream stream, ByteArrayPool pool) {
        // The wrapped stream takes its buffer from the given pool, and flush later hands it back
        // through release.
        this.delegate = new PooledBufferedInputStream(stream, pool);
        ((PooledBufferedInputStream)this.delegate).mark(0x500000);
    }

    /**
     * Zero velocity returns false and leaves any running scroll alone; otherwise the running
     * animation is aborted first and the velocity is truncated to int, e.g. 1234.9 becomes 1234.
     */
    @Override
    public boolean fling(float velocity) {
        if(velocity == 0f) {
            return false;
        }

        abortScroll();
        ((NestedScrollView)this.delegate).fling(((int)velocity));
        return true;
    }

    /**
     * Touch interception is on from a scale of 1.01 upward, e.g. 1.0 gives false and 1.5 gives
     * true; a null value throws on unboxing.
     */
    @Override
    public void accept(Object value) {
        Float scale = (Float) value;
        ((TouchInterceptingView)this.delegate).setInterceptTouch(scale >= 1.01f);
    }

    /**
     * Merges two lists already ordered by the delegate comparator. On a tie, compare returns 0, so
     * the element from the second list goes first. Example: [1,4] and [2,3] add 1, 2 and 3, the
     * second list runs out, then 4 is appended, giving [1,2,3,4]. A null element is read the same
     * way as the end of its list.
     */
    @Override
    public Object apply(Object firstValue, Object secondValue) {
        List first = (List)firstValue;
        List second = (List)secondValue;
        int total = first.size() + second.size();
        if(total == 0) {
            return new ArrayList();
        }

        ArrayList merged = new ArrayList(total);
        Iterator firstIterator = first.iterator();
        Iterator secondIterator = second.iterator();
        Object left = firstIterator.hasNext() ? firstIterator.next() : null;
        Object right = secondIterator.hasNext() ? secondIterator.next() : null;
        while(true) {
            // Stops as soon as either side is exhausted; the other side still holds one unconsumed
            // element.
            if(left == null || right == null) {
                break;
            }

            if(((VoiceComparator)this.delegate).compare(left, right) < 0) {
                merged.add(left);
                left = firstIterator.hasNext() ? firstIterator.next() : null;
            }
            else {
                merged.add(right);
                right = secondIterator.hasNext() ? secondIterator.next() : null;
            }
        }

        // The remaining side's held element is added before its iterator is drained, so nothing
        // read ahead is lost.
        if(left != null) {
            merged.add(left);
            while(firstIterator.hasNext()) {
                merged.add(firstIterator.next());
            }

            return merged;
        }

        // Reached only when the first side is exhausted, so right holds the pending element of the
        // second list.
        merged.add(right);
        while(secondIterator.hasNext()) {
            merged.add(secondIterator.next());
        }

        return merged;
    }

    @Override
    public void onReset(Object value) {
        ((ResultConsumer)this.delegate).release();
    }

    @Override
    public void flush() {
        ((PooledBufferedInputStream)this.delegate).release();
    }

    /**
     * Throws NullPointerException for a null name; the connection is built from the delegate's
     * database whatever the name's value.
     */
    @Override
    public DatabaseConnection createFetcher(String name) {
        name.getClass();
        return new StatementFactory(((SqliteDatabaseHandle)this.delegate).getDatabase());
    }

    @Override
    public int getMaxScrollOffset() {
        ScrollHelper helper = (ScrollHelper)this.delegate;
        // Height less bottom padding, e.g. 800 - 16 = 784.
        return helper.height - helper.getPaddingBottom();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public int getViewTop(View view) {
        // Decorated top minus the top margin, e.g. 100 - 8 = 92; the view's layout params must be
        // LayoutParamsBase or the cast throws.
        return ScrollHelper.getDecoratedTop(view) - ((LayoutParamsBase)view.getLayoutParams()).topMargin;
    }

    @Override
    public int getSlot(Object value) {
        // Unwraps the holder's reference and asks the delegate resolver for the slot of the inner
        // value.
        return ((SlotResolver)this.delegate).getSlot(((CloseableResultHolder)value).reference.unwrap());
    }

    @Override
    public void setDrawMode(SuccessResult result) {
        ((WeatherRadarFragment)this.delegate).frameOne = result.image;
    }

    /**
     * Goes back to the mark set in the constructor and returns the same stream object, ready to be
     * read again from there.
     */
    @Override
    public Object resetStream() {
        ((PooledBufferedInputStream)this.delegate).reset();
        return this.delegate;
    }

    /**
     * Copies the switch state into bit 0x10 of the view model's flags. A missing view model or
     * flags holder does nothing, and a null stored value starts from 12.
     */
    @Override
    public void syncCheckedState() {
        SettingsViewBinding binding = (SettingsViewBinding)this.delegate;
        boolean checked = binding.enableSwitch.isChecked();
        ViewModelState viewModel = binding.viewModel;
        if(viewModel != null) {
            MutableLiveValue flagsValue = viewModel.flags;
            if(flagsValue != null) {
                Integer storedFlags = (Integer)flagsValue.getValue();
                if(storedFlags == null) {
                    storedFlags = 12;
                }

                int flags = storedFlags.intValue();
                if(ViewModelState.hasCheckableFlag(flags)) {
                    // When checkable, checked sets 0x10 and unchecked clears it (-17 is ~0x10): 12
                    // checked becomes 28, and 28 unchecked becomes 12.
                    flags = checked ? flags | 0x10 : flags & -17;
                }

                // The value is written back even when the bit was not checkable or did not change.
                flagsValue.setValue(flags);
            }
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((ScrollHelper)this.delegate).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return ((ScrollHelper)this.delegate).getChildCount();
    }

    @Override
    public void openOptionsPanel(MenuBuilder menu) {
        ToolbarActionBar actionBar = (ToolbarActionBar)this.delegate;
        boolean overflowShowing = actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing();
        Window.Callback callback = actionBar.windowCallback;
        // When the overflow menu is already showing, the panel with id 0x6C is closed and nothing
        // is opened.
        if(overflowShowing) {
            callback.onPanelClosed(0x6C, menu);
            return;
        }

        // The panel is opened only if the callback agrees to prepare feature 0 for this menu.
        if(callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(0x6C, menu);
        }
    }

    @Override
    public int getViewBottom(View view) {
        // Decorated bottom plus the bottom margin, the mirror of getViewTop.
        return ScrollHelper.getDecoratedBottom(view) + ((LayoutParamsBase)view.getLayoutParams()).bottomMargin;
    }

    @Override
    public float getVerticalScrollFactor() {
        // Returns the negated vertical scroll factor of the wrapped view.
        return -((NestedScrollView)this.delegate).getVerticalScrollFactorCompat();
    }

    /**
     * Maps a value through the delegate's table: its position in values plus the mapping offset
     * forms the lookup key, and the result minus the offset indexes back into values. Example:
     * offset 1 and value at index 2 give key 3; a result of 5 returns values.get(4). A lookup that
     * finds nothing returns null.
     */
    @Override
    public Object combine(Object target, Object value) {
        value.getClass();
        ContentBindingData data = (ContentBindingData)this.delegate;
        Integer position = (Integer)data.mapping.table.lookup(target, data.values.indexOf(((String)value)) + data.mapping.index);
        if(position != null) {
            return (String)data.values.get(position - data.mapping.index);
        }

        return null;
    }

    /**
     * Copies the whole input stream into the file through a 0x10000-byte (65536) buffer borrowed
     * from the pool. An IOException from opening, reading, writing or the first close returns
     * false, and any other throwable is rethrown. The buffer goes back to the pool on every path,
     * and the input stream is left open for the caller.
     */
    @Override
    public boolean accept2(Object data, File file, DecodeOptions options) {
        InputStream input = (InputStream)data;
        ByteArrayPool pool = (ByteArrayPool)this.delegate;
        byte[] buffer = (byte[])pool.get(0x10000, byte[].class);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            while(true) {
                int read = input.read(buffer);
                if(read == -1) {
                    break;
                }

                output.write(buffer, 0, read);
            }

            output.close();
        }
        catch(IOException e) {
            if(output != null) {
                try {
                    output.close();
                }
                catch(IOException ignored) {
                }
            }

            pool.put(buffer);
            return false;
        }
        catch(Throwable t) {
            if(output != null) {
                try {
                    output.close();
                }
                catch(IOException ignored) {
                }
            }

            pool.put(buffer);
            throw t;
        }

        try {
            output.close();
        }
        catch(IOException ignored) {
        }

        pool.put(buffer);
        return true;
    }

    @Override
    public void abortScroll() {
        ((NestedScrollView)this.delegate).mScroller.abortAnimation();
    }

    /**
     * A successful task delivers its result as a Location; a failed one delivers its exception,
     * and requireNonNull throws if a failed task carries none. The return value is always null.
     */
    @Override
    public Object readFrom(TaskResult task) {
        LocationResultHandler handler = (LocationResultHandler) this.delegate;
        if (task.isSuccessful()) {
            handler.deliverLocation((Location) task.getResult());
        } else {
            handler.deliverError(Objects.requireNonNull(task.getException()));
        }

        return null;
    }

    /**
     * Returns a cached entry only if reading is enabled, the key is found and the image still
     * suits this request; every other path returns null.
     */
    public final CacheEntry readFromMemoryCache(ImageRequest request, CacheKey key, ImageSize size, ImageScaleMode scaleMode) {
        CachePolicy cachePolicy = request.cachePolicy;
        MatchMode matchMode = request.matchMode;
        if(cachePolicy.readEnabled) {
            MemoryCacheWrapper memoryCache = ((CacheOwner)this.delegate).getMemoryCache();
            CacheEntry entry;
            if(memoryCache != null) {
                // Both lookups and the removal of a non-shareable entry happen under one lock, so
                // another thread cannot change the caches between them.
                synchronized(memoryCache.lock) {
                    StrongEntry strongEntry = (StrongEntry)((LruEntryCache)memoryCache.strongCache.cache).map.get(key);
                    if(strongEntry != null) {
                        entry = new CacheEntry(strongEntry.image, strongEntry.extras);
                    }
                    else {
                        entry = null;
                    }

                    // With no strong entry, the weak list for the key is scanned and the first
                    // entry whose image is still referenced wins, e.g. [cleared, live] returns the
                    // second.
                    if(entry == null) {
                        WeakEntryStore weakCache = memoryCache.weakCache;
                        ArrayList weakEntries = (ArrayList)((LinkedHashMap)weakCache.entries).get(key);
                        if(weakEntries != null) {
                            int count = weakEntries.size();
                            int i = 0;
                            while(true) {
                                if(i >= count) {
                                    entry = null;
                                    break;
                                }

                                WeakEntry weakEntry = (WeakEntry)weakEntries.get(i);
                                Renderable cachedImage = (Renderable)weakEntry.imageRef.get();
                                if(cachedImage != null) {
                                    entry = new CacheEntry(cachedImage, weakEntry.extras);
                                }
                                else {
                                    entry = null;
                                }

                                if(entry != null) {
                                    break;
                                }

                                i++;
                            }

                            // Cleanup runs only after a weak list for the key was found and
                            // scanned.
                            weakCache.cleanUpIfNeeded();
                        }
                        else {
                            entry = null;
                        }
                    }

                    // Images that may not be shared are handed out only once
                    if(entry != null && !entry.image.isShareable()) {
                        memoryCache.remove(key);
                    }
                }
            }
            else {
                entry = null;
            }

            if(entry != null) {
                Renderable image = entry.image;
                // Only bitmap-backed images have their config checked against the request; other
                // images pass, and a null bitmap config is treated as ARGB_8888.
                BitmapPainter bitmapImage = image instanceof BitmapPainter ? (BitmapPainter)image : null;
                boolean configValid;
                if(bitmapImage == null) {
                    configValid = true;
                }
                else {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    configValid = ImageUtils.isConfigValid(request, config == null ? Bitmap.Config.ARGB_8888 : config);
                }

                if(configValid) {
                    // createCacheKey adds coil#size only when the request has transformations;
                    // such an entry matches only the exact same size string.
                    String sizeKey = (String)key.extras.get("coil#size");
                    if(sizeKey != null) {
                        if(!sizeKey.equals(size.toString())) {
                            return null;
                        }
                    }
                    else {
                        Object sampledValue = entry.extras.get("coil#is_sampled");
                        Boolean sampled = sampledValue instanceof Boolean ? (Boolean)sampledValue : null;
                        // Without a size in the key, dimensions are checked when the entry was
                        // sampled, or when the size is not ORIGINAL and the match mode is not
                        // INEXACT; otherwise the entry is returned as is.
                        if((sampled != null ? sampled.booleanValue() : false)
                                || !EqualityUtils.areEqual(size, ImageSize.ORIGINAL) && matchMode != MatchMode.INEXACT) {
                            int imageWidth = image.getWidth();
                            int imageHeight = image.getHeight();
                            // Bitmaps are further capped by the request's maxBitmapSize extra;
                            // other images have no cap.
                            ImageSize maxSize = image instanceof BitmapPainter
                                    ? (ImageSize)ExtrasAccess.fromRequest(request, ExtraKeys.maxBitmapSize)
                                    : ImageSize.ORIGINAL;
                            DimensionResolver requestedWidth = size.width;
                            // Dimensions that are not PixelSize count as unbounded
                            // (Integer.MAX_VALUE), and the smaller of the request and the cap is
                            // used.
                            int widthLimit = requestedWidth instanceof PixelSize ? ((PixelSize)requestedWidth).px : Integer.MAX_VALUE;
                            DimensionResolver maxWidth = maxSize.width;
                            int targetWidth = Math.min(widthLimit, maxWidth instanceof PixelSize ? ((PixelSize)maxWidth).px : Integer.MAX_VALUE);
                            DimensionResolver requestedHeight = size.height;
                            int heightLimit = requestedHeight instanceof PixelSize ? ((PixelSize)requestedHeight).px : Integer.MAX_VALUE;
                            DimensionResolver maxHeight = maxSize.height;
                            int targetHeight = Math.min(heightLimit, maxHeight instanceof PixelSize ? ((PixelSize)maxHeight).px : Integer.MAX_VALUE);
                            double scale = (double)targetWidth / imageWidth;
                            double heightScale = (double)targetHeight / imageHeight;
                            // If either target dimension is unbounded, the scale mode is taken as
                            // FIT regardless of the argument.
                            int modeOrdinal = (targetWidth != Integer.MAX_VALUE && targetHeight != Integer.MAX_VALUE ? scaleMode : ImageScaleMode.FIT)
                                    .ordinal();
                            int difference;
                            // Mode ordinal 0 keeps the larger of the two ratios and ordinal 1 the
                            // smaller, along with the pixel difference on that axis. Example:
                            // image 200x100 and target 100x100 give ratios 0.5 and 1.0. Ordinal 1
                            // yields scale 0.5 with difference 100, and ordinal 0 yields scale 1.0
                            // with difference 0.
                            if(modeOrdinal != 0) {
                                if(modeOrdinal != 1) {
                                    throw new UnmatchedBranchException();
                                }

                                if(scale < heightScale) {
                                    difference = Math.abs(targetWidth - imageWidth);
                                }
                                else {
                                    difference = Math.abs(targetHeight - imageHeight);
                                    scale = heightScale;
                                }
                            }
                            else if(scale > heightScale) {
                                difference = Math.abs(targetWidth - imageWidth);
                            }
                            else {
                                difference = Math.abs(targetHeight - imageHeight);
                                scale = heightScale;
                            }

                            // A difference of at most one pixel is accepted at any scale.
                            if(difference > 1) {
                                int matchOrdinal = matchMode.ordinal();
                                // Match ordinal 0 demands a scale of exactly 1.0, and ordinal 1
                                // accepts any scale up to 1.0, meaning the cached image is at
                                // least the target size; any other ordinal throws.
                                if(matchOrdinal != 0) {
                                    if(matchOrdinal != 1) {
                                        throw new UnmatchedBranchException();
                                    }

                                    if(!(scale <= 1.0)) {
                                        return null;
                                    }
                                }
                                else if(scale != 1.0) {
                                    return null;
                                }
                            }
                        }
                    }

                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * Builds one "question : answer" line per answered question, pairing answer index i with
     * question i, and joins the lines with newlines. An out-of-range index, e.g. 5 for a question
     * with 3 answers, is skipped. A failure on one question drops only that line. A failure
     * outside the loops, such as a non-numeric phenomenon id, returns "".
     */
    public String buildQuestionText(WeatherPhenomenon phenomenon, Observation observation) {
        LocalizedStrings localizedStrings = (LocalizedStrings)this.delegate;
        try {
            ArrayList lines = new ArrayList();
            Integer[] answerIndexes = observation.getQuestions();
            if(answerIndexes.length > 0) {
                if(Integer.valueOf(32).equals(Integer.parseInt(phenomenon.getId()))) {
                    // Temperature and wind answers show the observed value with its unit
                    for(int i = 0; i < answerIndexes.length; i++) {
                        try {
                            Question question = (Question)phenomenon.getQuestions().get(i);
                            Integer answerIndex = answerIndexes[i];
                            int index = answerIndex;
                            if(index < 0 || index >= question.getAnswers().size()) {
                                continue;
                            }

                            Answer answer = (Answer)question.getAnswers().get(index);
                            if("ID-Temp".equals(question.getId())) {
                                // Answer 0 prints the observed value with a unit chosen by the
                                // unit code, where 2 selects the second unit string; answer 1
                                // prints the text of answer 1. Any other in-range answer adds no
                                // line for these two questions.
                                if(Integer.valueOf(0).equals(answerIndex)) {
                                    lines.add(question.getQuestion() + " : " + observation.getTemp() + " " + (observation.getTempUnit() == 2 ?
                                            localizedStrings.get("cwos_question_degree_fahrenheit_unit_") : localizedStrings
                                            .get("cwos_question_degree_celsius_unit_")));
                                }
                                else if(Integer.valueOf(1).equals(answerIndex)) {
                                    lines.add(question.getQuestion() + " : " + ((Answer)question.getAnswers().get(1)).getText());
                                }
                            }
                            else if("ID-Wind".equals(question.getId())) {
                                if(Integer.valueOf(0).equals(answerIndex)) {
                                    lines.add(question.getQuestion() + " : " + observation.getWind() + " " + (observation.getWindUnit() == 2 ?
                                            localizedStrings.get("cwos_question_wind_miles_unit_") : localizedStrings
                                            .get("cwos_question_wind_km_unit_")));
                                }
                                else if(Integer.valueOf(1).equals(answerIndex)) {
                                    lines.add(question.getQuestion() + " : " + ((Answer)question.getAnswers().get(1)).getText());
                                }
                            }
                            else {
                                lines.add(question.getQuestion() + " : " + answer.getText());
                            }
                        }
                        catch(Exception ignored) {
                        }
                    }
                }
                else {
                    for(int i = 0; i < answerIndexes.length; i++) {
                        try {
                            Question question = (Question)phenomenon.getQuestions().get(i);
                            int index = answerIndexes[i];
                            if(index >= 0 && index < question.getAnswers().size()) {
                                Answer answer = (Answer)question.getAnswers().get(index);
                                lines.add(question.getQuestion() + " : " + answer.getText());
                            }
                        }
                        catch(Exception ignored) {
                        }
                    }
                }
            }

            // An empty list joins to "".
            return TextUtils.join("\n", lines);
        }
        catch(Exception e) {
        }

        return "";
    }

    /**
     * Returns null when caching is disabled or no keyer produces a key. Keyers are tried in
     * registration order, and the first whose type matches the data and whose key is not null
     * wins.
     */
    public CacheKey createCacheKey(ImageRequest request, Object data, CallTracker options, NoOpListener2 listener) {
        CachePolicy cachePolicy = request.cachePolicy;
        Map extras = request.extras;
        if(cachePolicy != CachePolicy.DISABLED) {
            List keyers = ((CacheOwner)this.delegate).components.keyers;
            int count = keyers.size();
            int i = 0;
            String cacheKey;
            while(true) {
                if(i >= count) {
                    cacheKey = null;
                    break;
                }

                KeyedItem item = (KeyedItem)keyers.get(i);
                KeyType keyer = (KeyType)item.keyer;
                if(((ClassReference)item.type).isInstance(data)) {
                    switch(keyer.kind) {
                        case 0: {
                            ImageSource source = (ImageSource)data;
                            if(EqualityUtils.areEqual(source.scheme, "android.resource")) {
                                // Resource keys include the night-mode bits of the UI mode
                                Configuration configuration = options.context.getResources().getConfiguration();
                                Bitmap.Config[] configs = DrawableUtils.supportedConfigs;
                                int nightMode = configuration.uiMode & 0x30;
                                // Masking with 0x30 keeps only the night-mode bits, so a uiMode of
                                // 0x21 produces a key ending ":32".
                                cacheKey = source + ":" + nightMode;
                                break;
                            }

                            cacheKey = null;
                            break;
                        }
                        case 1: {
                            ImageSource source = (ImageSource)data;
                            String scheme = source.scheme;
                            // Only sources with no scheme or the file scheme, and with a file set,
                            // get a key here.
                            if(scheme != null && !scheme.equals("file") || source.file == null) {
                                cacheKey = null;
                                break;
                            }

                            Bitmap.Config[] configs = DrawableUtils.supportedConfigs;
                            // Assets under android_asset get no key, and neither does any file
                            // when the add-last-modified option is false.
                            if(EqualityUtils.areEqual(source.scheme, "file")
                                    && EqualityUtils.areEqual(ListUtils.firstOrNull(FileUtils.getPathSegments(source)), "android_asset")
                                    || !(Boolean)ExtrasAccess.fromOptions(options, ExtraKeys.addLastModifiedToFileCacheKey)) {
                                cacheKey = null;
                                break;
                            }

                            String filePath = FileUtils.getFilePath(source);
                            if(filePath != null) {
                                String separator = PathUtils.SEPARATOR;
                                Long lastModified = (Long)options.fileSystem.metadata(PathFactory.fromString(filePath)).lastModifiedMillis;
                                // The modification time is appended, so the key changes when the
                                // file is rewritten; a null time appends "null".
                                cacheKey = source + "-" + lastModified;
                                break;
                            }

                            cacheKey = null;
                            break;
                        }
                        default:
                            // Every other keyer kind uses the key the source already carries.
                            cacheKey = ((ImageSource)data).cacheKey;
                            break;
                    }

                    if(cacheKey != null) {
                        break;
                    }
                }

                i++;
            }

            if(cacheKey == null) {
                return null;
            }

            // With transformations, the extras are copied and the size is added, so the request's
            // own map stays unchanged and readFromMemoryCache matches only this size.
            if(!((List)ExtrasAccess.fromRequest(request, ExtraKeys.transformations)).isEmpty()) {
                Map keyExtras = new LinkedHashMap(extras);
                keyExtras.put("coil#size", options.size.toString());
                return new CacheKey(keyExtras, cacheKey);
            }

            return new CacheKey(extras, cacheKey);
        }

        return null;
    }

    /**
     * Stores only when a key exists, writing is enabled and the image is shareable; returns false
     * in any other case, including when there is no memory cache.
     */
    public final boolean writeToMemoryCache(CacheKey key, ImageRequest request, DecodeResult result) {
        if(key != null && request.cachePolicy.writeEnabled && result.image.isShareable()) {
            MemoryCacheWrapper memoryCache = ((CacheOwner)this.delegate).getMemoryCache();
            if(memoryCache != null) {
                Map extras = new LinkedHashMap();
                // readFromMemoryCache reads coil#is_sampled to decide whether cached dimensions
                // need checking.
                extras.put("coil#is_sampled", result.isSampled);
                String diskCacheKey = result.diskCacheKey;
                if(diskCacheKey != null) {
                    extras.put("coil#disk_cache_key", diskCacheKey);
                }

                Renderable image = result.image;
                Map immutableExtras = CollectionUtils.toImmutableMap(extras);
                synchronized(memoryCache.lock) {
                    long imageSize = image.getSize();
                    // A negative size throws IllegalStateException while the lock is held, and
                    // nothing is stored.
                    if(imageSize < 0L) {
                        String message = "Image size must be non-negative: " + imageSize;
                        throw new IllegalStateException(message.toString());
                    }

                    memoryCache.strongCache.set(key, image, immutableExtras, imageSize);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Only the delegate is kept; the first argument is not stored.
     */
    public MultiDelegate(Object source, Object delegate) {
        this.delegate = delegate;
    }

    public MultiDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves the delegate null, so any method that dereferences it needs it assigned first.
     */
    public MultiDelegate() {
    }
}
