/*
 * Wraps the application-wide chatbot web singleton so that callers can read and write the cached
 * WebView, its language and a pass-by-intent flag through any activity. A repository holds only
 * the application and activity references, and every getter and setter forwards to the singleton.
 * When the application lookup yields null, getters return null and setters do nothing.
 * getWebViewInstance creates and loads a WebView when none is cached, or reloads the cached one
 * when the requested language differs from the stored one; preloadChatbot then stores the view and
 * language back with setWebView and setLang.
 */
package hko.chatbot.component;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import common.CommonLogic;
import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.chatbot.util.ChatbotUtils;

/**
 * Chatbot data repository management. This repository must be state-less.
 */
public final class ChatbotRepository {

	public final CalleVoApplication application;
	public final FragmentActivity activity;

	public ChatbotRepository(FragmentActivity activity) {
		// The application may come back null, so each accessor below checks it before touching the
		// singleton.
		this.application = CommonLogic.getApplication(activity);
		this.activity = activity;
	}

	/**
	 * Builds a new repository on every call; the values live in the singleton, so separate
	 * instances read and write the same data.
	 */
	public static ChatbotRepository getInstance(FragmentActivity activity) {
		return new ChatbotRepository(activity);
	}

	@Nullable
	public String getLang() {
		if (this.application == null) {
			return null;
		}
		return this.application.getChatbotWebSingleton().getLang();
	}

	@Nullable
	public WebView getWebView() {
		if (this.application == null) {
			return null;
		}
		return this.application.getChatbotWebSingleton().getWebView();
	}

	/**
	 * Does not store the view or the language itself; until setLang is called, each call with a
	 * new language finds a mismatch and loads the page again.
	 */
	@NonNull
	public WebView getWebViewInstance(@NonNull String lang) {
		WebView webView = this.getWebView();
		boolean shouldReReload = false;
		if (webView == null) {
			webView = new WebView(this.application);
			ChatbotUtils.configChatbotWebView(this.activity, webView);
			shouldReReload = true;
		} else {
			// if language is changed...
			if (!lang.equals(this.getLang())) {
				shouldReReload = true;
			}
		}

		if (shouldReReload) {
			final PreferenceControl prefControl = new PreferenceControl(this.activity);
			final LocalResourceReader resourceReader = new LocalResourceReader(this.activity);
			// Replaces whatever page the view was showing with the chatbot URL for the requested
			// language.
			webView.loadUrl(ChatbotUtils.getChatbotLink(prefControl, resourceReader, lang));
		}

		return webView;
	}

	@Nullable
	public Boolean isPassByIntent() {
		if (this.application == null) {
			return null;
		}
		return this.application.getChatbotWebSingleton().isPassByIntent();
	}

	public void setIsPassByIntent(boolean passByIntent) {
		if (this.application != null) {
			this.application.getChatbotWebSingleton().setPassByIntent(passByIntent);
		}
	}

	public void setLang(String lang) {
		if (this.application != null) {
			this.application.getChatbotWebSingleton().setLang(lang);
		}
	}

	public void setWebView(WebView webView) {
		if (this.application != null) {
			this.application.getChatbotWebSingleton().setWebView(webView);
		}
	}

	/**
	 * Unwraps the nullable flag, returning defValue when there is no application.
	 */
	public boolean isPassByIntent(boolean defValue) {
		Boolean passByIntent = this.isPassByIntent();
		if (passByIntent == null) {
			return defValue;
		}
		return passByIntent;
	}

}
