/*
 * Shows the forecaster blog in a web view. The URL comes from the "extra_url" intent extra, or
 * from the blog link resource when that extra is absent or empty. The same logic runs in onCreate
 * and again in onNewIntent, so a reused instance loads the newly passed URL. An analytics entry is
 * logged only in onCreate.
 */
package hko._forecaster_blog;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.GenericWebViewActivity;
import hko.CalleVo_v1_0.R;

import unnamed.StringUtils3;

public final class ForecasterBlog extends GenericWebViewActivity {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }

   public final void loadUrlFromIntent(Intent intent) {
      BaseBundle extras;
      // A null intent, or one without extras, leaves url null, which then takes the fallback
      // below.
      if(intent == null) {
         extras = null;
      } else {
         extras = intent.getExtras();
      }

      String url;
      if(extras == null) {
         url = null;
      } else {
         url = extras.getString("extra_url");
      }

      // Fall back to the default blog page when no URL was passed
      if(StringUtils3.isEmpty(url)) {
         url = this.getString(R.string.forecaster_blog_link);
      }

      this.webView.loadUrl(StringUtils3.normalizeUrl(url));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.pageName = this.getString(R.string.mainApp_mainMenu_forecaster_blog);
      FirebaseAnalyticsHelper.getInstance(this, this.preferenceControl).logEntry("forecastersblog");
      this.loadUrlFromIntent(this.getIntent());
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Storing the new intent makes later getIntent calls return it rather than the one that
      // first started the activity.
      this.setIntent(intent);
      this.loadUrlFromIntent(intent);
   }
}
