/*
 * Two HTTP request methods; REPORT has ordinal 0 and POST ordinal 1.
 */
package unnamed;

public enum HttpMethod {
    REPORT,
    POST;
}
