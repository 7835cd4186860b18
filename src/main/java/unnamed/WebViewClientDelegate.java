/*
 * Routes WebView callbacks by mode, with owner cast to a different screen type for each mode.
 * Modes 0, 1 and 4 handle non-http links themselves: mailto links become a key-value map for the
 * owner's sendEmail, and other schemes open with ACTION_VIEW. Mode 2 sends every link except
 * facebook.com hosts to an external handler. Mode 3 starts a background task on each page load and
 * keeps its subscription in the owner's disposables, and callbacks with no mode-specific handling
 * fall through to ViewDelegate.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import hko.my_weather_observation.home.map.ContactUsActivity;
import hko.my_weather_observation.home.report.WeatherPhenomenaReportWebActivity;

import java.util.HashMap;

/**
 * WebView callbacks shared by several screens; the mode selects the screen-specific behaviour.
 */
public final class WebViewClientDelegate extends ViewDelegate {

    public final int mode;

    /**
     * The owner type depends on mode: ContactUsActivity for 0, the settings ContactUsActivity for
     * 1, ExternalLinkHandler for 2, ContactUsOwner for 3 and WeatherPhenomenaReportWebActivity for
     * 4; the casts assume this pairing.
     */
    public final Object owner;

    public WebViewClientDelegate(Object owner, HostActivity hostActivity, int mode) {
        super(hostActivity);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onPageLoad(WebView view, String url, boolean fromCache) {
        // Only mode 3 adds work here; every other mode just runs the base page-load handling.
        switch (this.mode) {
            case 0:
                super.onPageLoad(view, url, fromCache);
                return;
            case 1:
                super.onPageLoad(view, url, fromCache);
                return;
            case 2:
                super.onPageLoad(view, url, fromCache);
                return;
            case 3: {
                DisposableBag disposables = ((ContactUsOwner) this.owner).disposables;
                // The task built from the loaded url is subscribed on AppSchedulers.IO and
                // observed on the main thread.
                AsyncSingle single = new SingleCreator(new ContactUsUrlTask(0, this, url), 1)
                        .subscribeOn(AppSchedulers.IO)
                        .observeOn(UiSchedulers.mainThread());
                ConsumerPair observer = new ConsumerPair(new ErrorConsumer(this, 2), RxFunctions.EMPTY_ACTION);
                single.subscribe(observer);
                // The observer is stored in the owner's DisposableBag, so its lifetime follows
                // that bag rather than this delegate.
                disposables.add(observer);
                super.onPageLoad(view, url, fromCache);
                return;
            }
            default:
                super.onPageLoad(view, url, fromCache);
                return;
        }
    }

    @Override
    public void handleSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                super.handleSslError(view, sslErrorHandler, sslError);
                return;
            case 1:
                super.handleSslError(view, sslErrorHandler, sslError);
                return;
            case 2:
                super.handleSslError(view, sslErrorHandler, sslError);
                sslError.toString();
                return;
            default:
                super.handleSslError(view, sslErrorHandler, sslError);
                return;
        }
    }

    @Override
    public boolean handleUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0: {
                ContactUsActivity activity = (ContactUsActivity) this.owner;
                try {
                    // Links that start with http after normalizing and lowercasing skip this block
                    // and return false; only other schemes are handled here.
                    if (!TextNormalizer.normalize(url).toLowerCase().startsWith("http")) {

                        if (TextNormalizer.normalize(url).toLowerCase().startsWith("mailto")) {
                            // For example, mailto:x?subject=Hi&body=Yo becomes
                            // mailto=x&subject=Hi&body=Yo and yields the keys mailto, subject and
                            // body.
                            String mailTo = url.replace("mailto:", "mailto=");
                            mailTo = mailTo.replace("?", "&");
                            String mailValues[] = mailTo.split("&");
                            HashMap<String, String> mapMail = new HashMap<String, String>();
                            for (String mailVal : mailValues) {
                                String mailPair[] = mailVal.split("=");
                                // Parts that do not split into exactly two pieces are skipped,
                                // such as subject= with an empty value or a value that itself
                                // contains an equals sign.
                                if (mailPair.length == 2) {
                                    mapMail.put(mailPair[0], mailPair[1]);
                                }
                            }
                            activity.sendEmail(mapMail);

                        } else {
                            Intent act = new Intent(Intent.ACTION_VIEW);
                            act.setData(Uri.parse(url));
                            activity.startActivity(act);
                        }
                        // Returning true marks the link as handled; any exception on this path,
                        // such as no activity for the intent, falls to the catch and returns
                        // false.
                        return true;
                    }
                } catch (Exception e) {

                }
                return false;
            }
            case 1: {
                hko._settings.ContactUsActivity activity = (hko._settings.ContactUsActivity) this.owner;
                try {
                    // Same handling as mode 0, except that sendEmail is called statically with the
                    // activity.
                    if (!TextNormalizer.normalize(url).toLowerCase().startsWith("http")) {

                        if (TextNormalizer.normalize(url).toLowerCase().startsWith("mailto")) {
                            String mailTo = url.replace("mailto:", "mailto=");
                            mailTo = mailTo.replace("?", "&");
                            String mailValues[] = mailTo.split("&");
                            HashMap<String, String> mapMail = new HashMap<String, String>();
                            for (String mailVal : mailValues) {
                                String mailPair[] = mailVal.split("=");
                                if (mailPair.length == 2) {
                                    mapMail.put(mailPair[0], mailPair[1]);
                                }
                            }
                            hko._settings.ContactUsActivity.sendEmail(activity, mapMail);

                        } else {
                            Intent act = new Intent(Intent.ACTION_VIEW);
                            act.setData(Uri.parse(url));
                            activity.startActivity(act);
                        }
                        return true;
                    }
                } catch (Exception e) {

                }
                return false;
            }
            case 2:
                try {

                    final String host = SafeStrings.trimToEmpty(Uri.parse(url).getHost());
                    // Facebook hosts return false; any other link goes to openLink and returns
                    // true, and an exception on this path also returns true.
                    if (host.toLowerCase().contains("facebook.com")) return false;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((ExternalLinkHandler) this.owner).openLink(intent);

                } catch (Exception e) {
                    return true;
                }
                return true;
            // Mode 3 and any unknown mode leave url loading to ViewDelegate.
            case 3:
                return super.handleUrlLoading(view, url);
            case 4: {
                WeatherPhenomenaReportWebActivity activity = (WeatherPhenomenaReportWebActivity) this.owner;
                try {
                    // Same handling as mode 0, with sendEmail called statically on
                    // WeatherPhenomenaReportWebActivity.
                    if (!TextNormalizer.normalize(url).toLowerCase().startsWith("http")) {

                        if (TextNormalizer.normalize(url).toLowerCase().startsWith("mailto")) {
                            String mailTo = url.replace("mailto:", "mailto=");
                            mailTo = mailTo.replace("?", "&");
                            String mailValues[] = mailTo.split("&");
                            HashMap<String, String> mapMail = new HashMap<String, String>();
                            for (String mailVal : mailValues) {
                                String mailPair[] = mailVal.split("=");
                                if (mailPair.length == 2) {
                                    mapMail.put(mailPair[0], mailPair[1]);
                                }
                            }
                            WeatherPhenomenaReportWebActivity.sendEmail(activity, mapMail);

                        } else {
                            Intent act = new Intent(Intent.ACTION_VIEW);
                            act.setData(Uri.parse(url));
                            activity.startActivity(act);
                        }
                        return true;
                    }
                } catch (Exception e) {

                }
                return false;
            }
            default:
                return super.handleUrlLoading(view, url);
        }
    }

}
