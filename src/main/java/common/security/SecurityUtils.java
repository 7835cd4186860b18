/*
 * Reports whether the device can negotiate TLS 1.2 or newer. From API 21 on, support is assumed.
 * Below that, the default SSL context's protocol list is filtered, and any error falls back to
 * reporting support.
 */
package common.security;

import android.os.Build;

import common.MyLog;

import java.util.Arrays;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import org.apache.commons.lang3.StringUtils;

public final class SecurityUtils {

    public static final int TLS_CHECK_APP_VERSION_CODE = 164;

    /**
     * Return true if device is supporting TLS 1.2 or above.
     * Return false if device is NOT supporting TLS 1.2 or above.
     *
     * @return true if device is supporting TLS 1.2 or above.
     */
    public static boolean isSupportTLS12Plus() {
        try {
            boolean isSupport = true;
            // Lollipop (API 21) and later skip protocol inspection entirely and report support.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                isSupport = true;
            } else {
                // getDefault can throw if no default context exists; the catch below turns that
                // into true.
                SSLContext context = SSLContext.getDefault();
                SSLParameters sslParameters = context.getDefaultSSLParameters();
                String[] storedProtocols = sslParameters.getProtocols();
                // A null or empty protocol list leaves isSupport at its initial true.
                if (storedProtocols != null && storedProtocols.length > 0) {
                    LinkedList<String> originalProtocols = new LinkedList<>(
                            Arrays.asList(storedProtocols));
                    LinkedList<String> cookedProtocols = new LinkedList<>();
                    for (String eachProtocol : originalProtocols) {
                        eachProtocol = StringUtils.trim(eachProtocol);
                        // Drops every name starting with SSL, in any letter case, for example
                        // "SSLv3". A null entry makes trim return null and toUpperCase throw,
                        // which ends in the catch returning true.
                        if (!(eachProtocol.toUpperCase().startsWith("SSL"))) {
                            cookedProtocols.add(eachProtocol);
                        }
                    }
                    originalProtocols.clear();
                    if (cookedProtocols.size() > 0) {
                        LinkedList<String> needProtocols = new LinkedList<>();
                        for (String eachProtocol : cookedProtocols) {
                            // Removes TLS 1.0 and 1.1 names, so anything left, such as "TLSv1.2",
                            // counts as support. For example, ["SSLv3", "TLSv1"] leaves
                            // cookedProtocols as ["TLSv1"], needProtocols becomes empty, and the
                            // result is false.
                            if (!("TLSv1".contentEquals(eachProtocol) ||
                                    "TLSv1.0".contentEquals(eachProtocol) ||
                                    "TLSv1.1".contentEquals(eachProtocol))) {
                                needProtocols.add(eachProtocol);
                            }
                        }
                        if (needProtocols.size() > 0) {
                            isSupport = true;
                        } else {
                            isSupport = false;
                        }
                    } else {
                        // When the list held only SSL names, the result is still true.
                        isSupport = true;
                    }
                }
            }
            return isSupport;
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            // Any failure while inspecting reports support rather than blocking the caller.
            return true;
        }
    }

}
