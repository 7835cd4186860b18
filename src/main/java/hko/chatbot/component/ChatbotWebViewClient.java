/*
 * Drives the chatbot WebView: it reports page start and finish through Rx subjects, logs load
 * errors, cancels pages with SSL errors and intercepts every navigation. The constructor reads the
 * menu list for the current language and the station list once. Each intercepted URL is parsed
 * against these lists into an AppLink. A LOCSPC link opens its target activity, an AUTO_FORECAST
 * link opens ARWFActivity for a station, an http URL goes to an external viewer, and anything else
 * shows a "function not found" toast. The repository's pass-by-intent flag is set to true before
 * an in-app screen opens and to false on the toast path.
 */
package hko.chatbot.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import common.LocalResourceReader;
import common.MyLog;
import common.ResourceHelper;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.security.SecureWebViewClient;

import hko.CalleVo_v1_0.CalleVoBaseDialogFragment;
import hko.CalleVo_v1_0.R;
import hko.chatbot.vo.AppLink;
import hko.chatbot.vo.AppLinkBuilder;
import hko.homepage.ARWFActivity;
import hko.homepage.HomePageParser;
import hko.homepage.stationlist.util.StationUtils;
import hko.homepage.stationlist.vo.Station;
import hko.vo.jsonconfig.JSONMenuItem;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public final class ChatbotWebViewClient extends SecureWebViewClient {

	/**
	 * Each page start or finish emits true. A PublishSubject delivers only to observers that are
	 * already subscribed, so a subscriber added after a load misses that event.
	 */
	public final PublishSubject<Boolean> pageStarted = PublishSubject.create();
	public final PublishSubject<Boolean> pageFinished = PublishSubject.create();
	public final CalleVoBaseDialogFragment dialogFragment;
	public final LocalResourceReader resourceReader;
	public final List<JSONMenuItem> menuItems;
	public final List<Station> stations;

	public ChatbotWebViewClient(Context context, CalleVoBaseDialogFragment dialogFragment) {
		super(context);
		this.dialogFragment = dialogFragment;
		this.resourceReader = dialogFragment.getLocalResourceReader();

		// The path follows the language preference at construction time, e.g. "en" reads
		// "text/front_page/menu_en". A later language change needs a new client to pick up the
		// other menu.
		final String menuListString = ResourceHelper.GetAllText(context, "text/front_page/menu_" + dialogFragment.getPrefControl().getLanguage());
		this.menuItems = HomePageParser.parseMenuList(menuListString, context);
		this.stations = StationUtils.loadStations(context, dialogFragment.getPrefControl());
	}

	public PublishSubject<Boolean> getOnPageFinished() {
		return this.pageFinished;
	}

	public PublishSubject<Boolean> getOnPageStarted() {
		return this.pageStarted;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.pageFinished.onNext(true);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.pageStarted.onNext(true);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		MyLog.e("MY_OB_ERROR", error.toString());
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling rejects the load, so a page with a certificate error is never shown; the
		// error is only logged.
		handler.cancel();
		MyLog.e("MY_OB_ERROR", error.toString());
	}

	/**
	 * Returns true on every path, including when an exception is caught and logged, so the WebView
	 * never follows a link itself and all navigation is decided here.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			final FragmentActivity activity = this.dialogFragment.getActivity();
			// Without a host activity there is nothing to launch an intent from, so the URL is
			// simply consumed.
			if (activity == null) {
				return true;
			}
			final ChatbotRepository chatbotRepository = ChatbotRepository.getInstance(activity);
			final AppLinkBuilder appLinkBuilder = new AppLinkBuilder(this.menuItems, this.stations);
			// A new builder is made for each URL from the menu and station lists loaded once in
			// the constructor.
			final AppLink link = appLinkBuilder.parse(url);

			// A valid LOCSPC link starts link.getAClass() and passes the item's source string as
			// "sourcecode", its fragment index as "fragment_index" and the link URI as "uri".
			if (link.isValid() && AppLink.Type.LOCSPC.equals(link.getType())) {
				// The flag is set before startActivity, so it is already true when the other
				// screen opens.
				chatbotRepository.setIsPassByIntent(true);
				final Intent intent = new Intent(activity, link.getAClass());
				intent.putExtra("sourcecode", link.getItem().getSourceString());
				intent.putExtra("fragment_index", link.getItem().getFragmentIndex());
				intent.putExtra("uri", link.getUri());
				activity.startActivity(intent);
				FirebaseAnalyticsHelper.getInstance(activity).logChatbotFunction(link.getFunction());
				return true;
			} else if (link.isValid() && AppLink.Type.AUTO_FORECAST.equals(link.getType())) {
				chatbotRepository.setIsPassByIntent(true);
				final Intent intent = new Intent(activity, ARWFActivity.class);
				intent.putExtra(ARWFActivity.EXTRAS_STATION_ID_KEY, link.getStationId());
				intent.putExtra(ARWFActivity.EXTRAS_STATION_NAME_KEY, link.getStationName());
				// This launch also adds FLAG_ACTIVITY_NEW_TASK and a slide transition, unlike the
				// LOCSPC branch.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
				FirebaseAnalyticsHelper.getInstance(activity).logChatbotFunction("autoforecast");
				return true;
			} else {
				// The case-insensitive "http" prefix also matches "https". Invalid or unmatched
				// app links with such a URL land here too, and the pass-by-intent flag is left
				// unchanged.
				if (url.toLowerCase().startsWith("http")) {
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					activity.startActivity(intent);
				} else {
					// Any other scheme, including an unrecognised app link, clears the flag and
					// shows only a toast.
					chatbotRepository.setIsPassByIntent(false);
					Toast.makeText(activity, this.resourceReader.getResString("chatbot_function_not_found_"), Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			MyLog.e("MY_OB_ERROR", "", e);
		}
		return true;
	}

}
