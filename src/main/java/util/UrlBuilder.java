package util;

/** Joins the parts of a text (a url, an id list) in order. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String append(String text, String part) {
        return text + part;
    }

    public static String concat(String text, String part) {
        return text + part;
    }
}
