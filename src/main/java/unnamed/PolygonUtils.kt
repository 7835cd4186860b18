/*
 * Collects unrelated stateless helpers in one object: spherical geometry (distance, offsetting and
 * point-in-polygon with its wrap and mod helpers), tolerant HTTP date parsing built on a token
 * scanner, header and response conversion, news photo download and cleanup, and small coroutine,
 * navigation and drawable adapters. The news methods share the lazily created
 * AppGlobals.fileHelper and its "hko_news" folder. The only mutable state of its own is delegate:
 * init must run once before loadLibrary, which otherwise throws, and both go through the class
 * monitor. getViewModelScope serializes on lock so each view model gets one shared scope.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import hk.gov.nordatia.android.maps.model.LatLng
import hko.hko_news.vo.HKONews
import java.io.File
import java.io.FileInputStream
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object PolygonUtils {
    /**
     * Mean Earth radius; every distance here is an angle in radians times this value.
     */
    private const val EARTH_RADIUS_METERS = 6371009.0

    /**
     * Returns the great-circle distance. For two points one degree of latitude apart on the same
     * meridian, dLat is about 0.017453 rad, inner is sin²(dLat/2), c equals dLat, and the result
     * is about 111,195 m.
     */
    fun distanceMeters(lng1: LatLng, lng2: LatLng): Double {
        // Haversine formula
        val lat1 = Math.toRadians(lng1.latitude)
        val lon1 = Math.toRadians(lng1.longitude)
        val lat2 = Math.toRadians(lng2.latitude)
        val lon2 = Math.toRadians(lng2.longitude)
        val dLat = lat1 - lat2
        val dLon = lon1 - lon2

        val sinDLat2 = sin(0.5 * dLat)
        val sinDLon2 = sin(0.5 * dLon)
        val inner = cos(lat2) * (cos(lat1) * (sinDLon2 * sinDLon2)) + sinDLat2 * sinDLat2
        val c = 2.0 * asin(sqrt(inner))

        return EARTH_RADIUS_METERS * c
    }

    /**
     * Moves a point along a great circle by distanceMeters in the direction bearingDegrees, where
     * 0 is north and 90 is east. From (0, 0) with bearing 90 and a distance of a quarter
     * circumference, sinLat is 0 and dLng is π/2, giving (0, 90). The returned longitude is not
     * wrapped back into [-180, 180).
     */
    fun offsetLatLng(
        latLng: LatLng,
        distanceMeters: Double,
        bearingDegrees: Double
    ): LatLng {
        val fromRadius = distanceMeters / EARTH_RADIUS_METERS
        val bearingRadians = Math.toRadians(bearingDegrees)
        val fromLat = Math.toRadians(latLng.latitude)
        val fromLng = Math.toRadians(latLng.longitude)
        val cosFromLat = cos(fromLat)
        val sinFromLat = sin(fromLat)
        val cosRadius = cos(fromRadius)
        val sinRadius = sin(fromRadius)
        val sinLat = sinFromLat * cosRadius + cosFromLat * sinRadius * cos(bearingRadians)
        val dLng = atan2(
            sin(bearingRadians) * (sinRadius * cosFromLat),
            cosRadius - sinFromLat * sinLat
        )
        return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
    }

    /**
     * Picks the drawable for a failed image request. NullDataException tries the request's
     * fallback, then the defaults' fallback, then the request's error, then the defaults' error.
     * Other exceptions try only the two error factories. The result stays null when none yields
     * one.
     */
    fun createExceptionEntry(hy: ImageRequest, exception: Throwable): ImageErrorResult {
        val mapped = if (exception is NullDataException) {
            var x = hy.fallbackFactory.create(hy)
            if (x == null) {
                x = hy.defaults.fallbackFactory.create(hy)
            }
            if (x == null) {
                x = hy.errorFactory.create(hy)
                if (x == null) {
                    x = hy.defaults.errorFactory.create(hy)
                }
            }
            x
        } else {
            hy.errorFactory.create(hy) ?: hy.defaults.errorFactory.create(hy)
        }
        return ImageErrorResult(mapped, hy, exception)
    }

    /**
     * Deletes the cached photo and thumbnail of one news item from the "hko_news" folder. Any
     * exception, including a missing base directory, is swallowed, so the call never fails.
     */
    fun deleteNewsImages(context: Context, news: HKONews) {
        val list = Collections.singletonList(news)
        try {
            val set = HashSet<String?>()
            for (item in list) {
                set.add(item.photoName)
                set.add(item.thumbnailName)
            }
            if (AppGlobals.fileHelper == null) {
                AppGlobals.fileHelper = FileHelper(0)
            }
            val dir = AppGlobals.fileHelper.getBaseDir(context)
            // listFiles returns null when the folder does not exist, which becomes an empty array
            // so the loop just does nothing.
            val files = File(dir, "hko_news").listFiles(NameSetFileFilter(set, 0)) ?: arrayOf()
            for (file in files) {
                file.delete()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Downloads the news text from the link stored under the "hko_news_data_link_" setting and
     * parses it without an image. It then tries to download and decode the photo. The parsed news
     * is returned even when the photo step fails, and null only when parsing gives null.
     */
    fun loadLatestNews(context: Context): HKONews? {
        val od = EntryPoints.get(context.applicationContext, AppComponent::class.java)
        val jy = od.downloader()
        val url = od.settings().getString("hko_news_data_link_")
        val new = HKONews.getNoImageInstance(jy.downloadString(url, true))
        if (new != null) {
            if (AppGlobals.fileHelper == null) {
                AppGlobals.fileHelper = FileHelper(0)
            }
            val file = AppGlobals.fileHelper.getBaseDir(context)
            val file1 = File(file, "hko_news")
            val photoName = new.photoName
            val file2 = File(file1, photoName)
            // The photo name comes from downloaded data, so the file is written only when its
            // canonical path stays inside the news folder.
            if (isWithinDir(file1, file2) && jy.downloadFile(new.photoUrl, file2, true)) {
                val options = BitmapFactory.Options()
                val exists = file2.exists()
                var bitmap: Bitmap? = null
                if (exists) {
                    try {
                        FileInputStream(file2).use { stream ->
                            bitmap = BitmapFactory.decodeStream(stream, null, options)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Stores null when the file is missing or decoding threw, so callers must handle a
                // news item without a bitmap.
                new.setPhoto(bitmap)
            }
        }
        return new
    }

    /**
     * Appending the separator makes a sibling such as ".../hko_news2" fail the prefix test for
     * ".../hko_news", and it also rejects the folder itself. Canonical paths resolve ".." segments
     * first, so "../x" is caught.
     */
    private fun isWithinDir(dir: File, file: File): Boolean {
        return try {
            val dirPath = dir.canonicalPath
            file.canonicalPath.startsWith(dirPath + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * Climbs from b1 through each fragment's C link and stops at the first NavHostFragment, found
     * either as the fragment itself or as its D().z. If none is found, it tries b1.N, then the
     * decor view of an AlertDialogFragment's dialog window, and throws if all fail.
     */
    fun findNavController(b1: Fragment): NavController? {
        var current: Fragment? = b1
        while (current != null) {
            if (current is NavHostFragment) {
                return current.y0()
            }
            val primaryNavFragment = current.D().z
            if (primaryNavFragment is NavHostFragment) {
                return primaryNavFragment.y0()
            }
            current = current.C
        }
        b1.N?.let {
            return androidx.navigation.c.a(it)
        }
        val rootView = (b1 as? AlertDialogFragment)?.dialog?.window?.decorView
        if (rootView != null) {
            return androidx.navigation.c.a(rootView)
        }
        throw IllegalStateException("Fragment $b1 does not have a NavController set")
    }

    val lock = ElementKey(22)


    /**
     * Returns the coroutine scope stored on the view model under the fixed key, creating and
     * registering it on first use. Holding lock makes concurrent first calls share a single scope
     * instead of registering two.
     */
    fun getViewModelScope(ux: BaseViewModel): ScopedJobCloser {
        synchronized(lock) {
            val scope = ux.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ScopedJobCloser?
            if (scope != null) {
                return scope
            }
            var dispatcher: CoroutineContext = EmptyContext.INSTANCE
            // If looking up the main immediate dispatcher throws either caught error, the scope is
            // built on the empty context instead.
            try {
                DispatcherRegistry.instance
                dispatcher = MainDispatchers.dispatcher.immediate
            } catch (ignored: NotImplementedError) {
            } catch (ignored: IllegalStateException) {
            }
            val newScope = ScopedJobCloser(dispatcher.y(WidgetUtils.createJob()))
            ux.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", newScope)

            return newScope
        }
    }

    /**
     * Rethrows unchecked throwables unchanged and wraps checked ones in RuntimeException, so this
     * call never returns normally.
     */
    fun sneakyThrow(e: Throwable) {
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
        }
        throw RuntimeException(e)
    }

    fun runBlockingInterruptible(kf: CoroutineBody): Any? {
        // Clears the current thread's interrupted status so that a leftover interrupt is not
        // carried into the blocking call.
        Thread.interrupted()
        return CoroutineHelpers.runBlocking(EmptyContext.INSTANCE, CoroutineLambda(kf, null, 2))
    }

    /**
     * Checks only indices below length. A length larger than the array throws
     * ArrayIndexOutOfBoundsException instead of NullPointerException.
     */
    fun <T : Any> requireNonNullElements(os: Array<T?>, length: Int) {
        for (i in 0 until length) {
            if (os[i] == null) {
                val index = "at index $i"
                throw NullPointerException(index)
            }
        }
    }

    fun isInitialized(): Boolean = synchronized(PolygonUtils::class.java) { delegate != null }
    var delegate: StringMatcher? = null
    /**
     * Once delegate is set, later calls pass no check and return without changing it. The
     * exception fires only when another thread sets delegate between the unsynchronized check and
     * the lock.
     */
    fun init(a: StringMatcher) {
        if (!isInitialized()) {
            synchronized(PolygonUtils::class.java) {
                if (delegate != null) {
                    throw IllegalStateException("Cannot re-initialize NativeLoader.")
                }
                delegate = a
            }
        }
    }

    /**
     * Scans [startIndexInclusive, endIndex) and returns the first index whose token-character test
     * differs from spec, or endIndex. With spec false it skips delimiters to a token start, and
     * with spec true it finds the token end. For "Sun, 06" from 0 with spec true it returns 3, the
     * comma.
     */
    fun findDelimiter(s: String, startIndexInclusive: Int, endIndex: Int, spec: Boolean): Int {
        var i = startIndexInclusive
        while (i < endIndex) {
            val c = s[i]
            if (c.isAlphanumOrSplitter() != spec) {
                return i
            }
            i++
        }
        return endIndex
    }

    /**
     * Token characters are digits, ASCII letters, ':', control characters except tab, and anything
     * at or above 0x7F. Spaces, tabs, commas and other punctuation act as delimiters.
     */
    private fun Char.isAlphanumOrSplitter(): Boolean =
        (this < ' ' && this != '\t')
                || this >= '\u007f'
                || this in '0'..'9'
                || this in 'a'..'z'
                || this in 'A'..'Z'
                || this == ':'

    /**
     * Parses dateString up to index i token by token. Each token is tested against the time, day,
     * month and year patterns in that order, and only fields still unset can take it, so the first
     * match of each kind wins.
     */
    fun parseHttpDate(i: Int, dateString: String): Long {
        var year = -1
        var month = -1
        var day = -1
        var hour = -1
        var minute = -1
        var second = -1
        val matcher = MonthPatterns.TIME_PATTERN.matcher(dateString)
        var position = findDelimiter(dateString, 0, i, false)
        while (position < i) {
            val end = findDelimiter(dateString, position + 1, i, true)
            matcher.region(position, end)
            when {
                hour == -1
                        && matcher.usePattern(MonthPatterns.TIME_PATTERN).matches() -> {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                }
                day == -1 && matcher.usePattern(MonthPatterns.DAY_OF_MONTH_PATTERN).matches() -> {
                    day = matcher.group(1)!!.toInt()
                }
                month == -1
                            && matcher.usePattern(MonthPatterns.MONTH_PATTERN)
                        .matches() -> {
                    val dey = matcher.group(1)!!
                    val xi = MonthPatterns.MONTH_PATTERN.pattern()
                    // The month value is the token's position inside the month pattern's source
                    // text divided by 4, so it depends on how that text lays out the names.
                    month =
                        xi.indexOf(dey.lowercase(Locale.US)) / 4
                }
                year == -1 && matcher.usePattern(MonthPatterns.YEAR_PATTERN).matches()
                -> {
                    year = matcher.group(1)!!.toInt()
                }
            }
            position = findDelimiter(dateString, end + 1, i, false)
        }
        // Two-digit years: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to 2069, so 94
        // gives 1994 and 5 gives 2005.
        if (year in 70..99) year += 1900
        if (year in 0..69) year += 2000
        // Each failed require throws IllegalArgumentException, so a missing or out-of-range field
        // rejects the whole string.
        require(year >= 1601)
        require(month != -1)
        require(day in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)
        val calendar = GregorianCalendar(HttpDateConstants.TIME_ZONE)
        // A non-lenient calendar throws when timeInMillis is read for impossible dates such as day
        // 31 in a 30-day month, instead of rolling over.
        calendar.isLenient = false
        // The numeric fields are the java.util.Calendar constants YEAR, MONTH, DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        calendar.set(1, year)
        calendar.set(2, month - 1)
        calendar.set(5, day)
        calendar.set(11, hour)
        calendar.set(12, minute)
        calendar.set(13, second)
        calendar.set(14, 0)
        return calendar.timeInMillis
    }

    fun findRootView(info: EditorInfo, connection: InputConnection?, view: TextView) {
        if (connection == null) return
        if (info.hintText == null) {
            var rootView = view.parent
            while (rootView is View) {
                rootView = rootView.parent
            }
        }
    }

    /**
     * Converts l units to milliseconds and caps the result at Long.MAX_VALUE / 2. Ordinals 2 to 6
     * map to multipliers of 1, 1,000, 60,000, 3,600,000 and 86,400,000. Any other unit goes to
     * ThrowHelper.fail.
     */
    fun toMillis(l: Long, dw: TimeUnitType): Long {
        val millisMultiplier: Long = when (dw.ordinal) {
            2 -> 1L
            3 -> 1000L
            4 -> 60_000L
            5 -> 3_600_000L
            6 -> 86_400_000L
            else -> {
                ThrowHelper.fail(dw, "Wrong unit for millisMultiplier: ")
                return 0L
            }
        }

        if (l == 0L) return 0L
        if (l == 1L) {
            return if (millisMultiplier <= Long.MAX_VALUE / 2) millisMultiplier
            else Long.MAX_VALUE / 2
        } else if (millisMultiplier == 1L) {
            return if (l <= Long.MAX_VALUE / 2) l
            else Long.MAX_VALUE / 2
        } else {
            // The bit lengths of the two factors bound the bit length of their product. For l = 3
            // and a multiplier of 1,000, the leading-zero counts are 62 and 54, size is 12, and
            // 3,000 is returned directly. Above 63 bits the cap is returned without multiplying.
            val clz1 = java.lang.Long.numberOfLeadingZeros(l)
            val clz2 = java.lang.Long.numberOfLeadingZeros(millisMultiplier)
            val size = 128 - clz1 - clz2
            if (size < 63) return l * millisMultiplier
            if (size > 63) return Long.MAX_VALUE / 2
            val result = l * millisMultiplier
            return if (result <= Long.MAX_VALUE / 2) result
            else Long.MAX_VALUE / 2
        }
    }

    /**
     * Copies the URL and method, then flattens every header value into name/value pairs. The name
     * is validated once per value, and the value is trimmed.
     */
    suspend fun buildRequestHeaders(c1: RequestInfo): ResponseHeaders {
        val builder = RequestBuilder(4)
        builder.url(c1.url)
        builder.method(c1.method, null)
        val inputList = ArrayList<String>(20)
        val c3 = c1.headers
        for (entry in c3.values.entries) {
            val origName = entry.key
            for (String_toStripInput in entry.value) {
                HeaderChecks.checkName(origName)
                inputList.add(origName)
                inputList.add(String_toStripInput.trim())
            }
        }
        val inputArray = inputList.toTypedArray() //this sequence is [name, value] pair arranged one after the other such as [name, value, name, value, name, value ...]
        val jp = ValueAdapter(inputArray)
        builder.headers = jp.newBuilder()
        return ResponseHeaders(builder)
    }

    /**
     * Converts the response into a RawResponse. Header names are lowercased and grouped in
     * first-seen order, so "Content-Type" and "content-type" merge into one list. A null body
     * gives a null response body.
     */
    fun buildRequest(cx: HttpResponse): RawResponse {
        val h = cx.code
        val p = cx.requestMillis
        val q = cx.responseMillis
        val j = cx.headers
        val map = LinkedHashMap<String, MutableList<String>>()
        j.forEach { c ->
            val list = map.getOrPut((c.first as String).lowercase()) { ArrayList() }
            list += (c.second as String)
        }
        val z = HttpHeaders(MapUtils.copy(map))
        val k = cx.body
        val mss = k?.source()
        val k2 =
            mss?.let { ss2 -> SourceResponseBody(ss2) }
        return RawResponse(h, p, q, z, k2, cx)
    }

    /**
     * If the receiver throws something other than h, h is attached to it as suppressed. The
     * identity check is needed because Throwable.addSuppressed rejects adding an exception to
     * itself.
     */
    suspend fun callSafely(bl: ExceptionHolder, receiver: CompletionAction, h: Throwable?) {
        try {
            receiver.execute(bl, h)
        } catch (th: Throwable) {
            if (h != null && h !== th) {
                th.addSuppressed(h)
            }
            throw th
        }
    }


    /**
     * Reads delegate under the class monitor and throws if init has not run. The match itself runs
     * outside the lock.
     */
    fun loadLibrary(s: String): Boolean {
        val a = synchronized(PolygonUtils::class.java) {
            val a2 = delegate
            if (a2 == null) {
                throw IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).")
            }
            a2
        }
        return a.matches(s)
    }

    /**
     * Counts how many edges a ray from the point crosses, starting from the last vertex so the
     * polygon closes itself, and treats an odd count as inside. An empty polygon is outside, and a
     * point exactly on a vertex counts as inside.
     */
    fun isPointInPolygon(lng1: LatLng, lng2: AbstractList<LatLng>): Boolean {
        val point = lng1
        val polygon = lng2
        if (polygon.size == 0) {
            return false
        }
        val lat3 = Math.toRadians(point.latitude)
        val lng3 = Math.toRadians(point.longitude)
        val prev = polygon[polygon.size - 1]
        var lat1 = Math.toRadians(prev.latitude)
        var lng1 = Math.toRadians(prev.longitude)
        var wn = 0

        for (point2 in polygon) {
            val lng3x = wrap(lng3 - lng1, -PI, PI)
            if (lat3 == lat1 && lng3x == 0.0) {
                // Point lies on vertex
                return true
            }
            val lat2 = Math.toRadians(point2.latitude)
            val lng2 = Math.toRadians(point2.longitude)
            val dLng2 = wrap(lng2 - lng1, -PI, PI)
            // Edges are skipped when the point's longitude is outside the edge's span, or when a
            // vertex or the point touches a pole, where the projection is undefined.
            if (lng3x >= 0 && lng3x >= dLng2 ||
                lng3x < 0 && lng3x < dLng2 ||
                lat3 <= -0.5 * PI ||
                lat1 <= -0.5 * PI ||
                lat2 <= -0.5 * PI ||
                lat1 >= 0.5 * PI ||
                lat2 >= 0.5 * PI ||
                dLng2 <= -PI
            ) {
                lat1 = lat2
                lng1 = lng2
                continue
            }
            // The edge's latitude interpolated linearly at the point's longitude, used when both
            // ends lie on the same side of the equator.
            val lngIntercept: Double = (lat2 * lng3x + lat1 * (dLng2 - lng3x)) / dLng2
            if (lat1 >= 0.0 && lat2 >= 0.0 && lat3 < lngIntercept) {
                // Point is below the segment: no crossing
            } else if (lat1 <= 0.0 && lat2 <= 0.0 && lat3 >= lngIntercept) {
                ++wn
            } else if (lat3 >= 0.5 * PI) {
                ++wn
            } else {
                // Across the equator, the comparison is made on Mercator y values, ln(tan(lat/2 +
                // π/4)).
                val a = ln(tan(lat3 * 0.5 + PI / 4))
                val b = ln(tan(lat1 * 0.5 + PI / 4)) * (dLng2 - lng3x)
                val c = ln(tan(0.5 * lat2 + PI / 4))
                if (a >= (c * lng3x + b) / dLng2) ++wn
            }
            lng1 = lng2
            lat1 = lat2
        }
        return wn and 1 > 0
    }

    /**
     * Maps n into [min, max). wrap(3π/2, -π, π) gives mod(5π/2, 2π) - π, which is -π/2.
     */
    private fun wrap(n: Double, min: Double, max: Double): Double {
        return if (n >= min && n < max) n else mod(n - min, max - min) + min
    }

    /**
     * Adding m before the second % keeps the result non-negative for positive m, so mod(-1, 3) is
     * 2.
     */
    private fun mod(x: Double, m: Double): Double {
        return (x % m + m) % m
    }

    /**
     * Bitmap drawables become a painter over their bitmap, and every other drawable is wrapped as
     * it is.
     */
    fun Drawable.toRenderable(): Renderable =
            if (this is BitmapDrawable) BitmapPainter(bitmap) else DrawableImage(this)

    /**
     * Reverses toRenderable: it unwraps DrawableImage and rebuilds a BitmapDrawable from a
     * BitmapPainter, and wraps any other Renderable in DrawableText.
     */
    fun Renderable.toDrawable(resources: Resources): Drawable = when (this) {
        is DrawableImage -> drawable
        is BitmapPainter -> BitmapDrawable(resources, bitmap)
        else -> DrawableText(this, 1)
    }

    fun trimLogTag(i: Int, s: String) {
        if (Build.VERSION.SDK_INT <= 25 && s.length > 23) {
            s.substring(0, 23)
        }
    }
}
