package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;

public abstract class CoreHelpers {

    /**
     * The getClass calls throw NullPointerException for null arguments before anything else runs.
     * Ordinal 0 detaches the view, 1 attaches and shows it, 2 sets GONE, 3 sets INVISIBLE, and
     * other values do nothing.
     */
    public static final void applyOperation(int type, View view, ViewGroup poolContainer) {
        view.getClass();
        poolContainer.getClass();
        int state = CommonHelpers.ordinalOf(type);
        switch (state) {
            case 0: {
                final ViewParent parent = view.getParent();
                final ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    if (androidx.fragment.app.e.M(2)) {
                        view.toString();
                        parentGroup.toString();
                    }

                    parentGroup.removeView(view);
                }
                break;
            }
            case 1: {
                if (androidx.fragment.app.e.M(2)) {
                    view.toString();
                }

                final ViewParent parent = view.getParent();
                // A view that already has a parent is not moved into poolContainer; only its
                // visibility changes.
                if ((parent instanceof ViewGroup ? (ViewGroup) parent : null) == null) {
                    if (androidx.fragment.app.e.M(2)) {
                        view.toString();
                        poolContainer.toString();
                    }

                    poolContainer.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                if (androidx.fragment.app.e.M(2)) {
                    view.toString();
                }

                view.setVisibility(View.GONE);
                break;
            }
            case 3: {
                if (androidx.fragment.app.e.M(2)) {
                    view.toString();
                }

                view.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 1–3 return false and 4–5 return true. Any other value throws NullPointerException through
     * "throw null".
     */
    public static boolean isTerminal(int status) {
        if (status != 1 && status != 2 && status != 3) {
            if (status != 4) {
                if (status != 5) {
                    throw null;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Adds the other three sizes to the size reported for val. For example, sizes 2, 1, 3 and 4
     * give 10.
     */
    public static int sizeOfInt32(int val, int second, int third, int fourth) {
        return VarintSizes.computeUInt32SizeNoTag(val) + second + third + fourth;
    }

    public static int preImageSize(int offset, int multiplier, String str) {
        // Int overflow wraps silently. For example, "a" (hash 97) with offset 3 and multiplier 31
        // gives 3100. A null str throws NullPointerException.
        return (str.hashCode() + offset) * multiplier;
    }

    /**
     * first is only null-checked; the wrapper is built from second.
     */
    public static FragmentWrapper newWrapper(androidx.fragment.app.e first, androidx.fragment.app.e second) {
        first.getClass();
        return new FragmentWrapper(second);
    }

    /**
     * The extras are fetched before store and factory are null-checked, and are returned
     * unchanged.
     */
    public static ExtrasBundle getTransition(HostActivity obj, ModelStore store, ViewModelFactory2 factory) {
        final ExtrasBundle m = obj.getExtras();
        store.getClass();
        factory.getClass();
        return m;
    }

    /**
     * Consumes one element. An empty iterator throws NoSuchElementException and a null element
     * throws NullPointerException. The ClassCastException is returned without a message, not
     * thrown.
     */
    public static ClassCastException newClassCastException(Iterator<?> iter) {
        iter.next().getClass();
        return new ClassCastException();
    }

    /**
     * second is reported before the exception is built. The caller must throw the result.
     */
    public static NullPointerException newNullPointerException(Throwable first, Throwable second, String msg, Throwable cause) {
        ErrorChecks.checkNotNull(first);
        RxPlugins.reportError(second);
        final NullPointerException ex = new NullPointerException(msg);
        ex.initCause(cause);
        return ex;
    }

    /**
     * Converts the int val parameter into a string and concatenates it with the provided preferenceKey parameter.
     *
     * @param val         the integer to be converted to string and concatenated
     * @param preferenceKey the first string to concatenate
     * @return the concatenated string result
     */
    public static String concatWithInt(int val, String preferenceKey) {
        // A null first string throws NullPointerException in the StringBuilder constructor. Null
        // appended values become "null". The same holds for the helpers below that pass their
        // first string to the constructor.
        final String result = new StringBuilder(preferenceKey).append(val).toString();
        return result;
    }

    /**
     * Concatenates prefix, num, and suffix into a single string.
     *
     * @param num    the integer to append after prefix
     * @param prefix the string to begin the result
     * @param suffix the string to append at the end
     * @return the concatenated string result
     */
    public static String concatWithIntAndSuffix(int num, String prefix, String suffix) {
        final String result = new StringBuilder(prefix).append(num).append(suffix).toString();
        return result;
    }

    /**
     * Constructs a concatenated string by appending the Uri object to the provided preferenceKey parameter.
     *
     * @param uri         the Uri object to be converted to string and concatenated
     * @param preferenceKey the base string to start the concatenation
     * @return the concatenated string result
     */
    public static String concatWithUri(Uri uri, String preferenceKey) {
        final String result = new StringBuilder(preferenceKey).append(uri).toString();
        return result;
    }

    /**
     * Constructs a new string by concatenating the given buildParamStr and activity objects.
     * The resulting string is created using a StringBuilder with the buildParamStr as the initial content,
     * and the activity object appended to it.
     *
     * @param activity the activity object to be concatenated
     * @param buildParamStr the initial string buildParamStr for building the result
     * @return the concatenated string result
     */
    public static String concatWithObject(Object activity, String buildParamStr) {
        final String result = new StringBuilder(buildParamStr).append(activity).toString();
        return result;
    }

    /**
     * Concatenates the provided preferenceKey string with an object and a suffix string
     * to form a single string result.
     *
     * @param preferenceKey the base string to start the concatenation
     * @param object   the object to be converted to string
     * @param suffix the string to append after the object
     * @return the concatenated string result
     */
    public static String concatWithFragment(String preferenceKey, androidx.fragment.app.b object, String suffix) {
        final String result = new StringBuilder(preferenceKey).append(object).append(suffix).toString();
        return result;
    }

    /**
     * Concatenates four strings together by appending the second, third, and fourth strings
     * to the first string using a StringBuilder.
     *
     * @param buildParamStr the first string
     * @param jsonStr  the second string to be appended to the first string
     * @param lowerCased   the third string to be appended to the previous strings
     * @param str   the fourth string to be appended to the previous strings
     * @return a new string that is the result of concatenating the four strings together
     */
    public static String concat4(String buildParamStr, String jsonStr, String lowerCased, String str) {
        final String result = new StringBuilder(buildParamStr).append(jsonStr).append(lowerCased).append(str).toString();
        return result;
    }

    /**
     * Concatenates five strings together by appending each string to the first string.
     * The resulting string is the concatenated result.
     *
     * @param urlStr  the first string
     * @param str     the second string to be appended to the first string
     * @param jsonStr the third string to be appended to the first and second strings
     * @param baseUrl the fourth string to be appended to the first, second, and third strings
     * @param path   the fifth string to be appended to the first, second, third, and fourth strings
     * @return the concatenated result of the five strings
     */
    public static String concat5(String urlStr, String str, String jsonStr, String baseUrl, String path) {
        final String concatenated = new StringBuilder(urlStr).append(str).append(jsonStr).append(baseUrl).append(path).toString();
        return concatenated;
    }

    /**
     * Constructs a new StringBuilder object and appends several string and integer values to it.
     *
     * @param content   the initial content of the StringBuilder
     * @param index    an integer to be appended to the initial content
     * @param entityId a string to be appended after the index
     * @param videoId  an integer to be appended after the entityId
     * @param src      a string to be appended at the end of the previous appends
     * @return a StringBuilder object containing the appended values
     */
    public static StringBuilder buildString(String content, int index, String entityId, int videoId, String src) {
        final StringBuilder sb = new StringBuilder(content).append(index).append(entityId).append(videoId).append(src);
        return sb;
    }

    /**
     * Creates a new string builder with two string elements appended:
     * - text: the first string element to be appended
     * - str: the second string element to be appended
     * The returned string builder can be used to perform further operations on the string,
     * such as appending, inserting, or deleting characters.
     *
     * @param textural the first string element
     * @param str the second string element
     * @return the string builder with the appended strings
     */
    public static StringBuilder newBuilder(String textural, String str) {
        // This one appends both strings to an empty builder, so a null first string becomes "null"
        // instead of throwing.
        final StringBuilder sb = new StringBuilder().append(textural).append(str);
        return sb;
    }

    /**
     * Constructs a new StringBuilder object containing the concatenation of the provided strings.
     *
     * @param baseUrl     the first string
     * @param str     the second string
     * @param jsonStr    the third string
     * @param lowerCased    the fourth string
     * @param buildParamStr  the fifth string
     * @return a StringBuilder containing the concatenated strings
     */
    public static StringBuilder buildString5(String baseUrl, String str, String jsonStr, String lowerCased, String buildParamStr) {
        final StringBuilder sb = new StringBuilder(baseUrl).append(str).append(jsonStr).append(lowerCased).append(buildParamStr);
        return sb;
    }

    public static void reportIfPresent(Object businessName) {
        if (businessName == null) {
            return;
        }

        // The argument is only tested for null and is not passed on.
        Logger3.report();
    }

    public static String getStageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                // Unknown stages give the four-letter text "null", not a null reference.
                return "null";
        }
    }
}
