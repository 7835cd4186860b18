/*
 * Wires the chatbot into screens through static helpers: adding or removing the floating button
 * fragment, configuring a WebView for the chatbot page, building the chatbot URL and preloading a
 * WebView into the shared repository. handleChatbotButton decides whether the button belongs on
 * the current activity and calls addChatbotDrTin or removeChatbotDrTin. These helpers and
 * getChatbotButtonFragment find the fragment by the same tag, the class's canonical name.
 * preloadChatbot relies on ChatbotRepository.getInstance(...).getWebViewInstance, which in turn
 * uses configChatbotWebView and getChatbotLink.
 */
package hko.chatbot.util;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import common.LocalResourceReader;
import common.StorageHelper;
import common.WebViewUtils;
import common.identity.IdentityManager;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.chatbot.ChatbotButtonFragment;
import hko.chatbot.component.ChatbotRepository;
import hko.homepage_v3.HomepageActivity;

import java.io.File;

/**
 * Util class for chatbot.
 */
public final class ChatbotUtils {

	public static final String TAG = "Chatbot";

	public static void addChatbotDrTin(CalleVoFragmentActivity activity) {
		final FragmentManager manager = activity.getSupportFragmentManager();
		// The canonical class name serves as the tag in every lookup here, so these helpers keep
		// at most one button fragment per manager.
		ChatbotButtonFragment buttonFragment = (ChatbotButtonFragment) manager.findFragmentByTag(ChatbotButtonFragment.class.getCanonicalName());
		if (buttonFragment == null) {
			buttonFragment = new ChatbotButtonFragment();
		}
		// Skips a fragment that is already attached, since adding it again would throw.
		// commitAllowingStateLoss lets this run after state is saved without an exception, at the
		// cost of the change possibly being lost on restore.
		if (!buttonFragment.isAdded()) {
			manager.beginTransaction()
					.add(R.id.chatbot_container, buttonFragment, ChatbotButtonFragment.class.getCanonicalName())
					.commitAllowingStateLoss();
		}
	}

	public static WebView configChatbotWebView(FragmentActivity activity, final WebView webView) {
		final WebSettings settings = webView.getSettings();
		// Turns on database, DOM storage, geolocation and JavaScript before the shared
		// WebViewUtils configuration is applied. The geolocation database is kept in the app's
		// internal cache directory, and the same view is returned.
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		final File cacheFile = StorageHelper.getInternalCacheFile(activity);
		settings.setGeolocationDatabasePath(cacheFile.getAbsolutePath());
		settings.setJavaScriptEnabled(true);
		WebViewUtils.config(activity, webView);
		return webView;
	}

	public static ChatbotButtonFragment getChatbotButtonFragment(CalleVoFragmentActivity activity) {
		final FragmentManager manager = activity.getSupportFragmentManager();
		return (ChatbotButtonFragment) manager.findFragmentByTag(ChatbotButtonFragment.class.getCanonicalName());
	}

	public static String getChatbotLink(PreferenceControl prefControl, LocalResourceReader resourceReader, String lang) {
		// The stored device UUID is sent as const.appId.
		final String uuid = IdentityManager.getUUID(prefControl);
		String langParam;
		// Maps app language codes to the chatbot's: "tc" becomes "zh", "sc" stays "sc", and any
		// other value, including "en", becomes "en". For example, "tc" yields
		// "<chatbot_link>?const.platform=android&const.appId=<uuid>&const.lang=zh".
		switch (lang) {
			case "tc":
				langParam = "zh";
				break;
			case "sc":
				langParam = "sc";
				break;
			default:
				langParam = "en";
				break;
		}
		// The base address is read without a language variant, so the language reaches the chatbot
		// only through the query string.
		return String.format("%s?const.platform=android&const.appId=%s&const.lang=%s", resourceReader.getResStrIgnoreLang("chatbot_link"), uuid, langParam);
	}

	/**
	 * The button is added only when isAllowChatbot is true, the activity is the homepage or the user
	 * setting is on, and the platform is supported; otherwise it is removed.
	 */
	public static void handleChatbotButton(CalleVoFragmentActivity activity, PreferenceControl prefControl, boolean isAllowChatbot) {
		// The homepage always counts as enabled, whatever the user's chatbot setting is; on other
		// activities the setting decides.
		final boolean isSettingsEnabled = (activity instanceof HomepageActivity || prefControl.isChatbotDrTinOn());
		if (isAllowChatbot && isSettingsEnabled && isSupportChatbot(prefControl)) {
			addChatbotDrTin(activity);
		} else {
			removeChatbotDrTin(activity);
		}
	}

	public static boolean isSupportChatbot(PreferenceControl prefControl) {
		// The chatbot is treated as supported only on Android 5.0 (API 21) and newer.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		return true;
	}

	public static void preloadChatbot(FragmentActivity activity, PreferenceControl prefControl) {
		final ChatbotRepository chatbotRepository = ChatbotRepository.getInstance(activity);
		final String lang = prefControl.getLanguage();
		// The view is created or reloaded here; storing both the view and the language lets the
		// next call with the same language reuse it without a reload.
		final WebView cachedWebView = ChatbotRepository.getInstance(activity).getWebViewInstance(lang);
		chatbotRepository.setWebView(cachedWebView);
		chatbotRepository.setLang(lang);
	}

	public static void removeChatbotDrTin(CalleVoFragmentActivity activity) {
		final FragmentManager manager = activity.getSupportFragmentManager();
		final ChatbotButtonFragment buttonFragment = (ChatbotButtonFragment) manager.findFragmentByTag(ChatbotButtonFragment.class.getCanonicalName());
		if (buttonFragment != null) {
			manager.beginTransaction()
					.remove(buttonFragment)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * A cached WebView can still be attached to a previous screen's layout, and adding a view that
	 * already has a parent throws, so it must be detached before being inserted elsewhere.
	 */
	public static void removeFromParent(@NonNull WebView webView) {
		final ViewGroup parent = ((ViewGroup) webView.getParent());
		if (parent != null) {
			parent.removeView(webView);
		}
	}

}
