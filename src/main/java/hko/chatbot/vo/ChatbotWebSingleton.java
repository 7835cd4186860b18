/*
 * Plain holder for the chatbot's language string, its WebView and a flag for whether it was passed
 * by intent, exposed both as public fields and through getters and setters.
 */
package hko.chatbot.vo;

import android.webkit.WebView;

public final class ChatbotWebSingleton
{
    public String  lang;
    public WebView webView;
    public boolean passByIntent;

    public String getLang() {
        return lang;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isPassByIntent() {
        return passByIntent;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public void setPassByIntent(boolean passByIntent) {
        this.passByIntent = passByIntent;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
