/*
 * One class that plays several unrelated roles, chosen by the constructor and recorded in kind,
 * all sharing the same five Object fields. Kind 5 is a topic queue persisted as one comma-joined
 * preference string. An int constructor with a value other than 6 gives an HTTP request builder.
 * Kind 1 refreshes instant weather data and posts a notification. Each method casts the fields to
 * the types of one role, so it must be called on an instance built for that role.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import common.location.vo.MyHKLocation;

import hko._ongoing_notification.vo.InstantWeatherData;
import hko.vo.LocalWeatherForecast;
import hko.vo.LocspcCurrentWeather;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RequestBuilder2 {
    // selects which of the merged roles this instance plays
    public final int kind;
    public Object queue;
    public Object executor;
    public Object name;
    public Object separator;
    public Object source;

    /**
     * Weather role. The application component supplies the settings store in name, the data loader
     * in separator, the location resolver in queue and the location fetcher in executor;
     * updateWeather reads these fields.
     */
    public RequestBuilder2(Context source) {
        super();
        this.kind = 1;
        this.source = source;
        ApplicationComponent component = (ApplicationComponent) EntryPointLookup.lookup(source.getApplicationContext(), Marker.class);
        this.name = component.settingsStore();
        this.separator = (HomepageDataLoader) component.dataLoaderProvider.get();
        this.queue = (LocationProvider2) component.locationResolverProvider.get();
        this.executor = (LocationProvider) component.locationFetcherProvider.get();
    }

    /**
     * The flag is ignored; only kind is set, and every other field stays null.
     */
    public RequestBuilder2(boolean allowEraseAlpha) {
        super();
        this.kind = 4;
    }

    /**
     * For 6, every role field stays null here. Any other value sets up request state: GET in name,
     * a HeadersBuilder in separator and InstantFactory.EMPTY in executor.
     */
    public RequestBuilder2(int blurRadius) {
        super();
        this.kind = blurRadius;
        switch (blurRadius) {
            case 6:
                return;
            default:
                this.executor = InstantFactory.EMPTY;
                this.name = "GET";
                this.separator = new HeadersBuilder(1);
        }
    }

    public RequestBuilder2(ValueSource field) {
        super();
        this.kind = 3;
        // getClass throws a NullPointerException for a null argument before anything is stored.
        field.getClass();
        this.source = field;
        this.queue = InitialQueueValue.INSTANCE;
        this.executor = InitialExecutorValue.INSTANCE;
    }

    /**
     * Queue role. name holds the preference key and separator the comma that joins entries. The
     * queue starts empty here; fromPreferences fills it from storage.
     */
    public RequestBuilder2(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        super();
        this.kind = 5;
        this.queue = new ArrayDeque();
        this.source = preferences;
        this.name = "topic_operation_queue";
        this.separator = ",";
        this.executor = executor;
    }

    public RequestBuilder2(ImageRequestSource initialValue, TabLayoutMediator observer, Bitmap.Config updateViewRef, ExecutorService token) {
        super();
        this.kind = 0;
        // These getClass calls reject null for the three checked arguments; observer is stored
        // without a check.
        initialValue.getClass();
        updateViewRef.getClass();
        token.getClass();
        this.source = initialValue;
        this.name = observer;
        this.separator = updateViewRef;
        this.queue = token;
        this.executor = new SparseArray();
    }

    public RequestBuilder2(AnimatedImageDecoder decoder) {
        super();
        this.kind = 2;
        this.source = decoder;
    }

    public static RequestBuilder2 fromPreferences(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        RequestBuilder2 builder = new RequestBuilder2(preferences, executor);
        ArrayDeque queue = (ArrayDeque) builder.queue;
        // Clearing and reloading happen under the queue's lock. Splitting with limit -1 keeps
        // trailing empty parts, which the loop then skips: "a,,b," gives a, empty, b, empty, and
        // the queue becomes [a, b]. A stored value with no comma, such as a lone "a", is not
        // loaded.
        synchronized(queue) {
            ((ArrayDeque)builder.queue).clear();
            String stored = ((SharedPreferences)builder.source).getString((String)builder.name, "");
            if (!TextUtils.isEmpty(stored) && stored.contains((String)builder.separator)) {
                String[] parts = stored.split((String)builder.separator, -1);
                int count = parts.length;

                for(int i = 0; i < count; ++i) {
                    String part = parts[i];
                    if (!TextUtils.isEmpty(part)) {
                        ((ArrayDeque)builder.queue).add(part);
                    }
                }
            }

            return builder;
        }
    }

    public static void postNotification(Context context) {
        try {
            InstantWeatherNotificationBuilder builder = new InstantWeatherNotificationBuilder(context);
            Notification notification = builder.buildNotification();
            if (notification != null) {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                // Posts below API 33, where no runtime notification permission exists, or when
                // POST_NOTIFICATIONS is granted (status 0). A null notification, or any exception
                // while building or posting, is silently dropped.
                if (Build.VERSION.SDK_INT < 33 || AndroidUtils.getPermissionStatus(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationHelper.notifyCompat(10004, notification);
                }
            }
        } catch (Exception ignored) {
        }

    }

    public final boolean enqueue(String topic) {
        // Empty topics and topics containing the separator are refused, because fromPreferences
        // splits the stored string on that separator and would break such a topic apart.
        if (!TextUtils.isEmpty(topic) && !topic.contains((String)this.separator)) {
            ArrayDeque queue = (ArrayDeque)this.queue;
            synchronized(queue) {
                boolean added = ((ArrayDeque)this.queue).add(topic);
                // A FrameRunnable goes to the executor only when the queue actually changed.
                if (added) {
                    ((ScheduledThreadPoolExecutor)this.executor).execute(new FrameRunnable(this, 19));
                }

                return added;
            }
        } else {
            return false;
        }
    }

    public final void setCacheControl(CachePolicy cacheControl) {
        cacheControl.getClass();
        String value = cacheControl.toString();
        // An empty policy string removes every Cache-Control header instead of setting an empty
        // one.
        if (value.length() == 0) {
            ((HeadersBuilder)this.separator).removeAll("Cache-Control");
        } else {
            this.setHeader("Cache-Control", value);
        }
    }

    public final void setHeader(String headerName, String headerValue) {
        headerValue.getClass();
        HeadersBuilder headers = (HeadersBuilder) this.separator;
        headers.getClass();
        HeaderChecks.checkName(headerName);
        HeaderChecks.checkValue(headerValue, headerName);
        // Existing values for the name are removed before the add, so the header ends up with
        // exactly this one value.
        headers.removeAll(headerName);
        HeaderChecks.addLenient(headers, headerName, headerValue);
    }

    public final void setMethod(String method, RequestPayload body) {
        method.getClass();
        // Checks run in this order: empty method, then a body-requiring method with no body, then
        // a body on a method that does not permit one. For example, ("POST", null) is rejected and
        // ("GET", null) is stored. After a rejection the method returns without touching name or
        // queue.
        if (method.length() > 0) {
            if (body == null) {
                String[] bodyMethods = new String[]{"POST", "PUT", "PATCH", "PROPPATCH", "QUERY", "REPORT"};
                int count = bodyMethods.length;

                for(int i = 0; i < count; ++i) {
                    String bodyMethod = bodyMethods[i];
                    if (method.equals(bodyMethod)) {
                        Logger4.reject("method " + method + " must have a request body.");
                        return;
                    }
                }
            } else if (!ComparatorUtils.permitsRequestBody(method)) {
                Logger4.reject("method " + method + " must not have a request body.");
                return;
            }

            this.name = method;
            this.queue = body;
        } else {
            Logger4.rejectCondition("method.isEmpty() == true");
        }

    }

    public final String peek2() {
        ArrayDeque queue = (ArrayDeque)this.queue;
        synchronized(queue) {
            // Returns the head without removing it, or null when the queue is empty.
            return (String)((ArrayDeque)this.queue).peek();
        }
    }

    public final boolean removeQueued(Object topic) {
        ArrayDeque queue = (ArrayDeque)this.queue;
        synchronized(queue) {
            // Only the first matching entry is removed, and the runnable is submitted only when
            // one was.
            boolean removed = ((ArrayDeque)this.queue).remove(topic);
            if (removed) {
                ((ScheduledThreadPoolExecutor)this.executor).execute(new FrameRunnable(this, 19));
            }

            return removed;
        }
    }

    public void updateWeather() {
        SettingsStore settings = (SettingsStore)this.name;
        try {
            // With auto location, a fix is fetched and the calling thread blocks until it arrives.
            // Otherwise the resolver builds the location from the settings' language.
            boolean isAutoLocation = settings.isAutoLocation();
            MyHKLocation location;
            if (isAutoLocation) {
                Option option = new Option();

                location = (MyHKLocation) ((LocationProvider)this.executor).fetchLocation(option).subscribeOn(IoScheduler.DEFAULT).observeOn(AndroidSchedulers.mainThread()).blockingGet();
            } else {
                location = ((LocationProvider2)this.queue).resolveLocation(null, null, isAutoLocation, settings.getLang());
            }

            HomepageDataLoader loader = (HomepageDataLoader) this.separator;
            try {
                LocspcCurrentWeather weather = loader.loadLocalCurrentWeather(location.getMapsLatLng(), location.getLocationName(settings));
                LocalWeatherForecast forecast = loader.loadLocalWeatherForecast();
                // Weather data is updated and saved only when a forecast was loaded. A failure
                // while loading is swallowed, and the notification is still posted.
                if (forecast != null) {
                    InstantWeatherData data = InstantWeatherData.create(settings);
                    data.update(settings, weather, forecast, location);
                    data.save(settings);
                }
            } catch (Exception e) {
            }

            // A failure in the location step skips the notification, because the outer catch
            // swallows it before this call.
            postNotification((Context) this.source);
        } catch (Exception ignored) {
        }
    }

    public final void setUrl(String url) {
        url.getClass();
        String rest;
        // WebSocket schemes are mapped onto their HTTP equivalents
        if (StringUtils4.startsWith(url, "ws:", true)) {
            rest = url.substring(3);
            url = "http:".concat(rest);
        } else if (StringUtils4.startsWith(url, "wss:", true)) {
            rest = url.substring(4);
            url = "https:".concat(rest);
        }

        UrlBuilder builder = new UrlBuilder(1);
        builder.parse(null, url);
        this.source = builder.build();
    }

    @Override
    public String toString() {
        // Kind 6 prints the five fields as video details and needs each of them to hold a String;
        // other kinds use Object's toString.
        switch (this.kind) {
            case 6:
             String text = "YoutubeVideo [title=" + (String) this.source + ", description=" + (String) this.name + ", link=" + (String) this.separator + ", thumbnailLink=" + (String) this.queue + ", thumnailDiskFilePath=" + (String) this.executor + "]";
             return text;
            default:
                return super.toString();
        }
    }
}
