/*
 * Groups integer job identifiers into nested constant holders for common, notification and widget
 * jobs. Common IDs sit in the 2000s and widget IDs in the 3000s. Notification IDs sit in the 1000s
 * except the instant-weather pair. Every value shown is distinct across all three groups.
 */
package common.service;

public final class JobServiceUtils {

    /**
     * Inner classes are used only as namespaces. Callers read the compile-time constants as
     * JobServiceUtils.JobId.Common.NAME without creating instances.
     */
    public final class JobId {
        public final class Common {

            public static final int FCM_SUBSCRIPTION_JOB_SERVICE = 2001;

            public static final int FCM_SUBSCRIPTION_JOB_INTENT_SERVICE = 2002;

            public static final int NOWCAST_GEOFENCE_TRANSITION_SERVICE = 2003;

            public static final int NOWCAST_JOB_SERVICE = 2004;

            public static final int NOWCAST_JOB_INTENT_SERVICE = 2005;

            public static final int NOWCAST_REGISTRATION_SERVICE = 2006;

        }

        public final class Notification {

            public static final int REGISTRATION_INTENT_SERVICE = 1000;

            public static final int POLLING_HANDLER_SERVICE = 1001;

            public static final int RAINFALL_NOWCAST_POLLING_SERVICE = 1002;

            public static final int LOCSPC_HEAVY_RAIN_ALERT = 1003;

            public static final int HKO_NEWS_NOTIFY_SERVICE = 1004;

            public static final int HKO_NEWS_SHARE_SERVICE = 1005;

            public static final int POTD_NOTIFY_SERVICE = 1006;

            public static final int POTD_SHARE_SERVICE = 1007;

            /**
             * These two notification IDs use 91008 and 91009 rather than continuing the
             * 1000-series after 1007.
             */
            public static final int INSTANT_WEATHER_JOB_SERVICE = 91008;

            public static final int INSTANT_WEATHER_JOB_INTENT_SERVICE = 91009;

        }

        /**
         * Widget IDs go from 3000 to 3003 and then to 3005 and 3006, so 3004 is not assigned here.
         */
        public final class Widget {

            public static final int WIDGET_AUTO_UPDATE = 3000;

            public static final int WIDGET_MANUAL_UPDATE = 3001;

            public static final int WIDGET_UPDATE_DATE_TIME = 3002;

            public static final int WIDGET_UPDATE_WX_INFO = 3003;

            public static final int DOWNLOAD_SERVICE = 3005;

            public static final int WIDGET_ACTION = 3006;

        }

    }

}
