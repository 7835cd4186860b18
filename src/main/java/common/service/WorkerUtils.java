/*
 * Holds string names for background work, grouped into notification, common and widget sections by
 * comment. Several names come as a plain and an _ONCE pair, such as POLLING_WARNING and
 * POLLING_WARNING_ONCE.
 */
package common.service;

public final class WorkerUtils {

    /**
     * The values are all distinct strings. Giving two constants the same string would make them
     * name the same work.
     */
    public static class WorkName {

        /* Notification */

        public static final String POLLING_WARNING = "POLLING_WARNING";

        public static final String POLLING_WARNING_ONCE = "POLLING_WARNING_ONCE";

        public static final String POLLING_WARNING_DELAY = "POLLING_WARNING_DELAY";

        public static final String HKO_NEWS_NOTIFY = "HKO_NEWS_NOTIFY";

        public static final String POLLING_NOWCAST = "POLLING_NOWCAST";

        public static final String POLLING_NOWCAST_ONCE = "POLLING_NOWCAST_ONCE";

        public static final String INSTANT_WEATHER = "INSTANT_WEATHER";

        public static final String INSTANT_WEATHER_ONCE = "INSTANT_WEATHER_ONCE ";

        /* Common */

        public static final String FCM_SUBSCRIBE = "FCM_SUBSCRIBE";

        public static final String FCM_SUBSCRIBE_ONCE = "FCM_SUBSCRIBE_ONCE";

        public static final String NOWCAST_SUBSCRIBE = "NOWCAST_SUBSCRIBE";

        public static final String WARNING_SUBSCRIBE = "WARNING_SUBSCRIBE";

        public static final String NOWCAST_UPDATE = "NOWCAST_UPDATE";

        /* Widget */

        public static final String WIDGET_AUTO_UPDATE = "WIDGET_AUTO_UPDATE";

        public static final String WIDGET_MANUAL_UPDATE = "WIDGET_MANUAL_UPDATE";

        public static final String WIDGET_UPDATE = "WIDGET_UPDATE";

        /**
         * Marked deprecated, so the compiler warns at each use, but the value is still public and
         * usable.
         */
        @Deprecated
        public static final String WIDGET_REFRESH_UI = "WIDGET_REFRESH_UI";

    }

}
