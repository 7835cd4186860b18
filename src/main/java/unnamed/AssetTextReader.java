/*
 * Reads bundled asset files as UTF-8 text, either whole as one newline-joined string or as a map
 * built from "key#value" lines, with the helper methods adding the ".txt" extension and an
 * underscore-joined suffix to the name before opening. Both readers catch any exception and return
 * what they had gathered, so callers get an empty or partial result rather than an error.
 * buildWebUrl is separate: it adds device, language, font-size, theme and app-version query
 * parameters from the user settings to a URL, and returns an empty string if anything throws.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;
import common.preference.PreferenceControl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class AssetTextReader {
    /**
     * Appends ".txt" and returns the whole file as text; an asset that cannot be opened yields an
     * empty string, not an exception.
     */
    public static String readAssetTextFile(Context context, String assetName) {
        return readAssetText(context, assetName.concat(".txt"));
    }

    /**
     * The name becomes assetName, underscore, suffix, and readKeyValueMap then adds ".txt", so
     * ("help", "en") opens "help_en.txt".
     */
    public static HashMap readLocalizedMap(Context context, String assetName, String suffix) {
        return readKeyValueMap(context, assetName + "_" + suffix);
    }

    public static String readAssetText(Context context, String assetName) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(assetName), "UTF8");
            try {
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                        // readLine strips line terminators, so a newline is added after every
                        // line, including the last: a file holding "a", CRLF, "b" yields "a\nb\n".
                        sb.append("\n");
                    }
                } catch (Throwable failure) {
                    // Closes the buffered reader and attaches any close failure as suppressed
                    // before rethrowing, the same steps try-with-resources takes; the outer block
                    // then closes the underlying reader the same way.
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
                bufferedReader.close();
            } catch (Throwable failure) {
                try {
                    inputStreamReader.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
                throw failure;
            }
            inputStreamReader.close();
        } catch (Exception e) {
            e.toString();
        }
        // After a failure, sb still holds every line appended before it, so a partial text is
        // returned.
        return sb.toString();
    }

    public static HashMap readKeyValueMap(Context context, String assetName) {
        HashMap map = new HashMap();
        try {
            // Unlike readAssetText, this method adds ".txt" to the name itself.
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(assetName.concat(".txt")), "UTF8");
            try {
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    try {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        readLine = readLine.replace("\r", "").replace("\n", "");
                        // Each non-empty line is "key#value"
                        if (!readLine.equals("")) {
                            // Splits at the first '#': "a#b#c" gives key "a" and value "b#c". A
                            // line with no '#' makes substring(0, -1) throw, which stops reading
                            // at that line. A later line with the same key replaces the earlier
                            // value.
                            map.put(readLine.substring(0, readLine.indexOf("#")), readLine.substring(readLine.indexOf("#") + 1));
                        }
                    } catch (Throwable failure) {
                        try {
                            bufferedReader.close();
                        } catch (Throwable closeFailure) {
                            failure.addSuppressed(closeFailure);
                        }
                        throw failure;
                    }
                }
                bufferedReader.close();
            } catch (Throwable failure) {
                try {
                    inputStreamReader.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
                throw failure;
            }
            inputStreamReader.close();
        } catch (Exception e) {
            // Return whatever entries were read before the failure
        }
        return map;
    }

    public static String buildWebUrl(PreferenceControl userSettings, String url) {
        String fontSizeCode;
        try {
            // A null settings object or null font size throws inside the try, and the method
            // returns an empty string.
            String fontSize = userSettings.getFontSize();
            Uri.Builder buildUpon = Uri.parse(url).buildUpon();
            buildUpon.appendQueryParameter("device", "android");
            buildUpon.appendQueryParameter("lang", userSettings.getLanguage());
            // The hash checks only filter; the equals calls decide. Only "Small" yields s and only
            // "Large" yields l, and any other value, even one whose hash matches, falls back to m.
            int hashCode = fontSize.hashCode();
            if (hashCode != 73190171) {
                if (hashCode == 79996135 && fontSize.equals("Small")) {
                    fontSizeCode = "s";
                } else {
                    fontSizeCode = "m";
                }
            } else {
                if (fontSize.equals("Large")) {
                    fontSizeCode = "l";
                } else {
                    fontSizeCode = "m";
                }
            }
            buildUpon.appendQueryParameter("fontsize", fontSizeCode);
            buildUpon.appendQueryParameter("theme", "dark");
            ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
            String versionName = "5.21.1";
            try {
                versionName = versionName.replace(".gms", "");
            } catch (Exception e) {
            }
            buildUpon.appendQueryParameter("appver", versionName);
            // Uri.decode undoes the percent-encoding that appendQueryParameter applied, so the
            // returned string carries the parameter values unescaped.
            return Uri.decode(buildUpon.toString());
        } catch (Exception e) {
            return "";
        }
    }
}
