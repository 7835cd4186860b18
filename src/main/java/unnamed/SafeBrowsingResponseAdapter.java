/*
 * Turns a WebView support-library boundary InvocationHandler into a platform SafeBrowsingResponse.
 * It delegates to the converter given at construction and casts the result.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class SafeBrowsingResponseAdapter {
   public final WebkitToCompatConverterBoundaryInterface converter;

   public SafeBrowsingResponseAdapter(WebkitToCompatConverterBoundaryInterface converter) {
      this.converter = converter;
   }

   public final SafeBrowsingResponse toSafeBrowsingResponse(InvocationHandler handler) {
      return (SafeBrowsingResponse) this.converter.convertSafeBrowsingResponse(handler);
   }
}
