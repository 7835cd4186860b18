/*
 * Static decoders that turn image data URLs, Base64 text and hex text into streams or ByteString2
 * values, plus a path reader, an emoji-span deleter around the cursor and string preference
 * helpers. The instance side supplies identity transforms, a SHA-256 digest holder factory and
 * registrar component rewriting; the kind field is read only by toString. The preference helpers
 * use the static preferences field, which only the SharedPreferences constructor sets, so that
 * constructor must run first.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;

import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class KindedHelper
        implements ValueFunction, ValueMapper, ValueSupplier, Transformer2, ValueProvider, RegistrarProcessor {

    public static KindedHelper defaultInstance;
    public static KindedHelper fallbackInstance;
    /**
     * Shared instances for kinds 1 to 4; toString is the only method that reads kind, and it names
     * only kind 14.
     */
    public static final KindedHelper KIND_ONE = new KindedHelper(1);
    public static final KindedHelper KIND_TWO = new KindedHelper(2);
    public static final KindedHelper KIND_THREE = new KindedHelper(3);
    public static final KindedHelper KIND_FOUR = new KindedHelper(4);
    public final int kind;

    /**
     * Sets kind to 25 and stores the preferences statically, so the most recent instance built
     * this way decides what every getPreference and putPreference call uses.
     */
    public KindedHelper(SharedPreferences preferences) {
        this(25);
        KindedHelper.preferences = preferences;
    }

    public static SharedPreferences preferences;

    /**
     * Needs a data:image URL whose part before the first comma ends in ;base64; anything else is
     * logged and gives null. The rest goes to Android Base64 with DEFAULT flags, which throws
     * IllegalArgumentException on bad input.
     */
    public static ByteArrayInputStream decodeDataUrlToStream(String dataUrl) {
        ByteArrayInputStream inputStream = null;
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex != -1) {
                String base64Prefix = dataUrl.substring(0, commaIndex);
                if (base64Prefix.endsWith(";base64")) {
                    String base64Data = dataUrl.substring(commaIndex + 1);
                    byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
                    inputStream = new ByteArrayInputStream(decodedBytes);
                } else {
                    Logger4.l("Not a base64 image data URL.");
                }
            } else {
                Logger4.l("Missing comma in data URL.");
            }
        } else {
            Logger4.l("Not a valid image data URL.");
        }
        return inputStream;
    }

    public static ByteString2 decodeBase64(String byteArray2) {
        byteArray2.getClass();
        byte[] alphabet = Base64Tables.STANDARD_ALPHABET;
        int length = byteArray2.length();
        // Trailing '=' and whitespace are trimmed; an '=' anywhere else falls to the final else
        // branch and makes the result null.
        while (length > 0) {
            char last = byteArray2.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Upper bound of six bits per character, computed in long so a huge length cannot
        // overflow; whitespace skipped inside the input makes it too large, and the copy at the
        // end trims it.
        byte[] result = new byte[(int) (length * 6L / 8L)];
        int charCount = 0;
        int word = 0;
        int outIndex = 0;
        for (int pos = 0; pos < length; pos++) {
            int bits = byteArray2.charAt(pos);
            // Accepts both standard and URL-safe alphabets: 'A'-'Z' give 0-25, 'a'-'z' minus 71
            // give 26-51, '0'-'9' plus 4 give 52-61, '+' or '-' give 62, '/' or '_' give 63.
            if ('A' <= bits && bits < '[') {
                bits -= 'A';
            } else if ('a' <= bits && bits < '{') {
                bits -= 71;
            } else if ('0' <= bits && bits < ':') {
                bits += 4;
            } else if (bits == '+' || bits == '-') {
                bits = 62;
            } else if (bits == '/' || bits == '_') {
                bits = 63;
            } else if (bits == '\n' || bits == '\r' || bits == ' ' || bits == '\t') {
                // whitespace inside the input is skipped
                continue;
            } else {
                return null;
            }
            // Each character shifts six bits into word; every fourth one completes 24 bits,
            // written out as three bytes, and bits pushed beyond those 24 are never read again.
            word = word << 6 | bits;
            charCount++;
            if (charCount % 4 == 0) {
                result[outIndex++] = (byte) (word >> 16);
                result[outIndex++] = (byte) (word >> 8);
                result[outIndex++] = (byte) word;
            }
        }
        int tail = charCount % 4;
        // One leftover character carries only six bits, less than a byte, so the input is rejected
        // with null.
        if (tail == 1) {
            return null;
        }
        // Two leftover characters hold 12 bits, giving one byte, and three hold 18, giving two.
        // Example: "TWE=" trims to three characters worth 19, 22 and 4, so word is 79236; shifted
        // left six it is 5071104, whose bytes 77 and 97 spell "Ma".
        if (tail == 2) {
            result[outIndex++] = (byte) (word << 12 >> 16);
        } else if (tail == 3) {
            int shifted = word << 6;
            result[outIndex++] = (byte) (shifted >> 16);
            result[outIndex++] = (byte) (shifted >> 8);
        }
        if (outIndex != result.length) {
            result = Arrays.copyOf(result, outIndex);
        }
        return new ByteString2(result);
    }

    public static ByteString2 decodeHex(String s) {
        // Odd-length input is logged and gives null. Otherwise characters go in pairs: Hashing.b's
        // value for the first, shifted left four, plus its value for the second, makes one byte.
        if (s.length() % 2 == 0) {
            byte[] data = new byte[s.length() / 2];
            for (int i = 0; i < data.length; i++) {
                int high = Hashing.b(s.charAt(i * 2)) << 4;
                int low = Hashing.b(s.charAt((i * 2) + 1));
                data[i] = (byte) (high + low);
            }
            return new ByteString2(data);
        } else {
            Logger4.j("Unexpected hex string: ".concat(s));
            return null;
        }
    }

    public static ByteString2 fromUtf8(String str) {
        str.getClass();
        ByteString2 a = new ByteString2(Objects.requireNonNull(str.getBytes(TextCharsets.a)));
        a.g = str;
        return a;
    }

    /**
     * A null path throws NullPointerException at getClass, before any parsing.
     */
    public static SinkHandle readFromString(String sourcePath) {
        sourcePath.getClass();
        ByteString2 byteString2 = PathParsing.a;
        Buffer2 buffer = new Buffer2();
        buffer.m0(sourcePath);
        return PathParsing.d(buffer, false);
    }

    public static SinkHandle readFromFile(File file) {
        String separator = SinkHandle.f;
        String filePath = file.toString();
        return readFromString(filePath);
    }

    /**
     * Delete spans found around the cursor before sending DELETE surrounding text.
     */
    public static boolean deleteSpansAroundCursor(
            BatchEditConnection input,
            Editable editable,
            int before,
            int after,
            boolean splitGraphemes)
    {
        // Null text, negative counts, no cursor or a selection that is not collapsed all give
        // false without touching the text.
        if (editable == null || before < 0 || after < 0) {
            return false;
        }
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start == -1 || end == -1 || start != end) {
            return false;
        }
        int rangeEnd;
        // Counts code points, a surrogate pair counting once; an unpaired surrogate in the walked
        // range gives false. Example: in "a", an emoji pair, then "b", with the cursor at 3 and
        // before 1, the walk passes the low surrogate at 2 and the high at 1 and ends with start
        // 1.
        if (splitGraphemes) {
            // Walk back over the requested code points, counting a surrogate pair as one.
            int remainingBefore = Math.max(before, 0);
            int length = editable.length();
            findStart:
            {
                if (start >= 0 && length >= start && remainingBefore >= 0) {
                    boolean waitingForHighSurrogate = false;
                    while (true) {
                        if (remainingBefore == 0) {
                            break findStart;
                        }
                        start--;
                        // Running out of text before the count is used up stops at 0, unless that
                        // would split a pair.
                        if (start < 0) {
                            if (waitingForHighSurrogate) {
                                break;
                            }
                            start = 0;
                            break findStart;
                        }
                        char current = editable.charAt(start);
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(current)) {
                                break;
                            }
                            remainingBefore--;
                            waitingForHighSurrogate = false;
                        } else if (!Character.isSurrogate(current)) {
                            remainingBefore--;
                        } else if (Character.isHighSurrogate(current)) {
                            break;
                        } else {
                            waitingForHighSurrogate = true;
                        }
                    }
                }
                start = -1;
            }
            // Walk forward the same way for the code points after the cursor.
            int remainingAfter = Math.max(after, 0);
            rangeEnd = editable.length();
            findEnd:
            {
                if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                    boolean waitingForLowSurrogate = false;
                    while (true) {
                        if (remainingAfter == 0) {
                            rangeEnd = end;
                            break findEnd;
                        }
                        // Likewise the forward walk stops at the text's end, leaving rangeEnd at
                        // the length, unless it is mid-pair.
                        if (end >= rangeEnd) {
                            if (waitingForLowSurrogate) {
                                break;
                            }
                            break findEnd;
                        }
                        char current = editable.charAt(end);
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(current)) {
                                break;
                            }
                            remainingAfter--;
                            end++;
                            waitingForLowSurrogate = false;
                        } else if (!Character.isSurrogate(current)) {
                            remainingAfter--;
                            end++;
                        } else if (Character.isLowSurrogate(current)) {
                            break;
                        } else {
                            end++;
                            waitingForLowSurrogate = true;
                        }
                    }
                }
                rangeEnd = -1;
            }
            if (start == -1 || rangeEnd == -1) {
                return false;
            }
        } else {
            start = Math.max(start - before, 0);
            rangeEnd = Math.min(end + after, editable.length());
        }
        // Each emoji span touching the range widens it to cover the whole span, so a partly
        // covered emoji is removed entirely; with no spans nothing is deleted and false is
        // returned.
        EmojiGlyphSpan[] spans = editable.getSpans(start, rangeEnd, EmojiGlyphSpan.class);
        if (spans != null && spans.length > 0) {
            for (EmojiGlyphSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                start = Math.min(spanStart, start);
                rangeEnd = Math.max(spanEnd, rangeEnd);
            }
            int deleteStart = Math.max(start, 0);
            int deleteEnd = Math.min(rangeEnd, editable.length());
            input.beginBatchEdit();
            editable.delete(deleteStart, deleteEnd);
            input.endBatchEdit();
            return true;
        }
        return false;
    }

    public static ByteString2 fromBytes(byte[] data) {
        ByteString2 empty = ByteString2.h;
        int length = data.length;
        RangeChecks.j(data.length, 0L, length);
        return new ByteString2(ArrayCopies.c0(0, data, length));
    }

    @Override
    public Object apply(Object input) {
        return input;
    }

    @Override
    public DecodedResource g(DecodedResource toTransform, DecodeOptions resourceTransformation) {
        return toTransform;
    }

    @Override
    public Object i() {
        try {
            return new MessageDigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.j(e);
            return null;
        }
    }

    /**
     * Keeps the registrar's order. Each component whose a field is non-null is rebuilt with a new
     * TaskDispatcher, made from that string and the original, in the sixth constructor slot. All
     * other fields are carried over, and components with a null a are kept as they are.
     */
    public List k(ComponentRegistrar messyPresents) {
        ArrayList q = new ArrayList();
        Iterator iterator = messyPresents.getComponents().iterator();
        while (iterator.hasNext()) {
            RegistrarComponent messyPresent = (RegistrarComponent) iterator.next();
            String str = messyPresent.a;
            if (str != null) {
                TaskDispatcher dispatcher = new TaskDispatcher(3, str, messyPresent);
                messyPresent = new RegistrarComponent(str, messyPresent.b, messyPresent.c, messyPresent.d, messyPresent.e, dispatcher, messyPresent.g);
            }
            q.add(messyPresent);
        }
        return q;
    }

    @Override
    public String toString() {
        // Every kind but 14 falls back to Object's default form.
        switch (this.kind) {
            case 14:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    public KindedHelper(int kind) {
        this.kind = kind;
    }

    public static String getPreference(String str) {
        // A missing key gives an empty string; preferences must already be set by the
        // SharedPreferences constructor, or this throws NullPointerException.
        return preferences.getString(str, "");
    }

    public static void putPreference(String str, String str2) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(str, str2);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        edit.apply();
    }
}
