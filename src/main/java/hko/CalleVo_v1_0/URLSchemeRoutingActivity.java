/*
 * Entry point for callevo scheme links: it shows the splash layout, forwards the link's URI to
 * AgreementPage with the intro screen requested, and always closes itself.
 */
package hko.CalleVo_v1_0;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.core.view.WindowCompat;

import unnamed.ComponentHostBase;

public final class URLSchemeRoutingActivity extends ComponentHostBase
{
  public URLSchemeRoutingActivity()
  {
    super(1);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before any content is added, so this comes before
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    setContentView(R.layout.mainappsplashscreen);
    try
    {
      Intent intent = getIntent();
      Uri uri = intent == null ? null : intent.getData();
      String scheme = uri == null ? null : uri.getScheme();
      // The scheme match is case-sensitive; any other scheme, or an intent with no data, only
      // closes the activity.
      if (scheme != null && "callevo".contentEquals(scheme))
      {
        Intent agreementPageIntent = new Intent(this, AgreementPage.class);
        // CLEAR_TOP removes activities above an existing AgreementPage in its task instead of
        // stacking a second one.
        agreementPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        agreementPageIntent.putExtra("extra_should_show_intro_screen", true);
        agreementPageIntent.setData(uri);
        startActivity(agreementPageIntent);
      }
    }
    catch (Exception e)
    {
    }
    // Reached on a forwarded link, a mismatch or a swallowed exception alike.
    finish();
  }

  @Override
  public void setPermissions()
  {
    //intentionally EMPTY
  }
}
