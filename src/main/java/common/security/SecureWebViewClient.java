/*
 * A WebViewClient subclass whose constructor takes a Context and calls the base constructor,
 * adding nothing else.
 */
package common.security;

import android.content.Context;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

public class SecureWebViewClient extends WebViewClient {

    public SecureWebViewClient(@NonNull Context context) {
        super();
    }

}
