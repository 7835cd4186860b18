/*
 * Gives a group of activities a shared Hilt injection setup and a helper that shows downloaded
 * images in a WebView. A subclass passes an int variant to the constructor, which registers a
 * context-available listener. When that listener fires, inject() asks componentManager() for the
 * Hilt activity component and calls the injector method for the activity class tied to that
 * variant. componentManager() builds one ActivityComponentManager per instance under
 * double-checked locking, and every variant path shares that manager. generatedComponent(), the
 * view model factory, onCreate and onDestroy all switch on the variant yet do the same thing for
 * every value. displayImages() builds an HTML page on the IO scheduler and loads it into the
 * WebView on the main thread.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.MyObservartory_app_AviationSoaringAbout;
import hko.aviation.CalleVo_app_AvaitionLegend;
import hko.aviation.CalleVo_app_Aviation;
import hko.earthweather.EarthWeatherActivity;
import hko.hko_news.HKONewsActivity;
import hko.lightning.LightingLegendActivity;
import hko.lightning.LightningPositionActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.marineforecast.MarineForecastAbbreviationActivity;
import hko.marineforecast.MarineForecastActivity;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.aviation.AviationWindTimeSeriesActivity_GeneratedInjector;
import hko.aviation.CalleVo_app_AvaitionLegend_GeneratedInjector;
import hko.aviation.CalleVo_app_Aviation_GeneratedInjector;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast_GeneratedInjector;
import hko.aviation.MyObersvatory_app_AviationTAF_GeneratedInjector;
import hko.aviation.MyObservartory_app_AviationSoaringAbout_GeneratedInjector;
import hko.earthweather.EarthWeatherActivity_GeneratedInjector;
import hko.callevo.astrotide.AstroTideActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogDetailsActivity_GeneratedInjector;
import hko.callevo.hko_blog.HKOBlogZoomingActivity_GeneratedInjector;
import hko.major_cities_forecast.MajorCitiesForecastActivity_GeneratedInjector;
import hko.hko_news.HKONewsActivity_GeneratedInjector;
import hko.lightning.LightingLegendActivity_GeneratedInjector;
import hko.lightning.LightningPositionActivity_GeneratedInjector;
import hko.marineforecast.MarineForecastAbbreviationActivity_GeneratedInjector;
import hko.marineforecast.MarineForecastActivity_GeneratedInjector;

/**
 * Base for the activities listed in the constructor. Each subclass passes a fixed variant number,
 * and that number alone decides how inject() injects it. All component calls go
 * through one lazily created ActivityComponentManager per instance.
 */
public abstract class DelegatingActivityBase2 extends  CalleVoFragmentActivity implements GeneratedComponentManager<Object> {
    /**
     * Written only inside the lock but first read outside it. Being volatile means a thread that
     * sees it non-null and skips the lock also sees a fully built manager. Every delegateSlot
     * method and the fallback block in componentManager() fill and return this same field.
     */
    public volatile ActivityComponentManager delegate;

    /**
     * The one monitor for creating delegate. Every creation path in this class locks this object,
     * so two threads racing on a null delegate end up with one manager between them.
     */
    public final Object lock = new Object();
    // Identifies the concrete activity; picks the injection in inject().
    public final int variant;
    /**
     * Set by inject(), so the activity is injected once.
     */
    public boolean initialized = false;

    /**
     * The variant must match the concrete subclass: inject() casts this to the activity class of
     * the variant, so a mismatched number throws ClassCastException when the context becomes
     * available.
     */
    public DelegatingActivityBase2(int variant) {
        // The superclass constructor runs first. Registration then happens while the subclass
        // constructor body and field initializers have not run yet.
        super();
        // Assigned before the switch because inject(), componentManager(), generatedComponent()
        // and the lifecycle overrides all read it later. Any int is accepted here, and nothing
        // checks the value against the subclass.
        this.variant = variant;
        // Every branch returns immediately after registering, so exactly one listener is
        // registered per instance.
        switch (this.variant) {
            // Each lambda ignores the Context it receives. inject() finds all it needs through
            // this instance and the stored variant, so the cases differ only in their label.
            case 1:
                addOnContextAvailableListener(context -> inject());
                return;
            case 2:
                addOnContextAvailableListener(context -> inject()); // no subclass uses this variant
                return;
            case 3:
                addOnContextAvailableListener(context -> inject());
                return;
            case 4:
                addOnContextAvailableListener(context -> inject());
                return;
            case 5:
                addOnContextAvailableListener(context -> inject());
                return;
            case 6:
                addOnContextAvailableListener(context -> inject());
                return;
            case 7:
                addOnContextAvailableListener(context -> inject()); // no subclass uses this variant
                return;
            case 8:
                addOnContextAvailableListener(context -> inject());
                return;
            case 9:
                addOnContextAvailableListener(context -> inject()); // no subclass uses this variant
                return;
            case 10:
                addOnContextAvailableListener(context -> inject()); // no subclass uses this variant
                return;
            case 11:
                addOnContextAvailableListener(context -> inject());
                return;
            case 12:
                addOnContextAvailableListener(context -> inject());
                return;
            case 13:
                addOnContextAvailableListener(context -> inject());
                return;
            case 14:
                addOnContextAvailableListener(context -> inject());
                return;
            case 15:
                addOnContextAvailableListener(context -> inject());
                return;
            case 16:
                addOnContextAvailableListener(context -> inject());
                return;
            case 17:
                addOnContextAvailableListener(context -> inject());
                return;
            case 18:
                addOnContextAvailableListener(context -> inject());
                return;
            case 19:
                addOnContextAvailableListener(context -> inject());
                return;
            case 20:
                addOnContextAvailableListener(context -> inject());
                return;
            case 21:
                addOnContextAvailableListener(context -> inject());
                return;
            case 22:
                addOnContextAvailableListener(context -> inject());
                return;
            case 23:
                addOnContextAvailableListener(context -> inject());
                return;
            case 24:
                addOnContextAvailableListener(context -> inject());
                return;
            case 25:
                addOnContextAvailableListener(context -> inject());
                return;
            case 26:
                addOnContextAvailableListener(context -> inject());
                return;
            case 27:
                addOnContextAvailableListener(context -> inject());
                return;
            case 28:
                addOnContextAvailableListener(context -> inject());
                return;
            case 29:
                addOnContextAvailableListener(context -> inject());
                return;
            // Catches 0, negatives and values above 29, so a listener is registered for every int.
            // For those values the listener's inject() call reaches its empty default and injects
            // nothing.
            default:
                addOnContextAvailableListener(context -> inject()); // no subclass uses this variant
                return;
        }
    }

    /**
     * The screens of this base ask for no permissions when they start; one that needs some overrides
     * this.
     */
    @Override
    public void setPermissions() {
    }

    /**
     * The image viewer of these screens: downloads each image off the main thread and shows them in
     * the web view as one page, the title (if any) above the images, each image as base64 PNG data
     * with the label as its alt text.
     */
    public void displayImages(WebView webView, String title, List<String> imageUrls, String label) {
        // The callable runs on an IO thread because of subscribeOn below, so the blocking
        // downloads stay off the main thread and the whole page is built before the WebView sees
        // any of it. The resulting subscription is handed to the inherited onCreateDisposable
        // container.
        onCreateDisposable.add(Observable.fromCallable(() -> {
            // Holds the optional title paragraph and the img tags. The outer div that positions
            // them is wrapped around this text only at the end, once the style has been chosen.
            StringBuilder builder = new StringBuilder();
            String style;
            // Null and the empty string both count as no title. The two styles differ only in top:
            // 40% with a title, 50% without. The horizontal centring and the translate(-50%, -50%)
            // are the same in both.
            if (title != null && !title.isEmpty()) {
                style = "width:100%;position: absolute;top: 40%;left: 50%;-moz-transform: translateX(-50%) translateY(-50%);-webkit-transform: translateX(-50%) translateY(-50%);transform: translateX(-50%) translateY(-50%);";
                builder.append("<p style=\"font-size: 50px;text-align: center;color:white;\">");
                // The title text goes into a centred white 50px paragraph that sits above the
                // images inside the same positioned div.
                builder.append(title);
                builder.append("</p>");
            } else {
                style = "width:100%;position: absolute;top: 50%;left: 50%;-moz-transform: translateX(-50%) translateY(-50%);-webkit-transform: translateX(-50%) translateY(-50%);transform: translateX(-50%) translateY(-50%);";
            }
            // Images are fetched one after another in list order, so the page keeps that order and
            // the total wait is the sum of the downloads. An empty list gives a page with only the
            // title, if any. A null list throws here; the error consumer below takes that error,
            // so nothing is loaded and the WebView is left as it was.
            for (String url : imageUrls) {
                // A failed download leaves its entry null, so each link keeps its place in the page.
                String encoded = null;
                // The client comes from getOkHttpClient() on the inherited downloadData field.
                // execute() blocks until the response arrives. Try-with-resources closes the
                // response, and its body with it, on both the normal and the failing path. An HTTP
                // error status does not throw, so only a bad URL, a failed call or a missing body
                // reaches the catch.
                try (Response response = downloadData.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // bytes() reads the whole body into memory before encoding. Base64.DEFAULT
                    // wraps its output with line breaks, and that text goes into the src attribute
                    // as it is.
                    encoded = Base64.encodeToString(response.body().bytes(), Base64.DEFAULT);
                } catch (Exception e) {
                }
                // When encoded is still null, StringBuilder.append writes the four letters null
                // after the base64 prefix. The tag still takes its slot and keeps the label as its
                // alt text. Each image is set to full width, capped at 100% of the container, with
                // 20px padding.
                builder.append("<img style=\"margin: 0 auto; display: block;width:100%;max-width:100%;max-height:100%;padding:20px;\" src=\"data:image/png;base64,")
                        .append(encoded).append("\" alt=\"").append(label).append("\" />");
            }
            // Worked example: title "Radar" and two URLs give one div with the 40% style, holding
            // the Radar paragraph and then two img tags in list order. With no title, the div
            // holds only the two img tags and uses the 50% style.
            return "<html><body><div style=\"" + style + "\">" + builder + "</div></body></html>";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(html -> {
            // Runs on the main thread because of observeOn, which WebView calls need. The view is
            // made visible only after the page has been loaded into it, and never on the error
            // path, so it stays as the caller left it when building the page fails.
            webView.loadData(html, "text/html; charset=UTF-8", null);
            webView.setVisibility(View.VISIBLE);
        }, throwable -> {
        }));
    }

    /**
     * Runs once, when the context is available: the component injects the activity of this
     * variant. Variants whose activity the component does not name, or which no subclass uses,
     * inject nothing.
     */
    public void inject() {
        // The flag is set before the switch, so if a cast below throws, any later call returns at
        // once instead of trying again. The lambdas registered in the constructor are the only
        // callers inside this class.
        if (!this.initialized) {
            this.initialized = true;
            // Each injecting case casts two things. It casts the component to that activity's
            // injector interface, and it casts this to the activity class. Both the component and
            // the subclass must match the variant, or a ClassCastException ends the call. Variants
            // 1, 2, 3, 6, 7, 9, 10, 15, 16, 19, 21 and 27, and every unlisted value, leave without
            // calling generatedComponent(), so this method creates no manager for them.
            switch (this.variant) {
                case 1:
                    // Variants 1 to 3 end here with initialized already true, so a later inject()
                    // call on such an instance also does nothing.
                    return;
                case 2:
                    return;
                case 3:
                    return;
                // Example: an AstroTideActivity built with variant 4 reaches this case.
                // generatedComponent() creates the manager on first use, and
                // injectAstroTideActivity on the component fills that activity's injected members.
                case 4:
                    ((AstroTideActivity_GeneratedInjector) generatedComponent()).injectAstroTideActivity((AstroTideActivity) ((Object) this));
                    return;
                // The cast of this goes through Object, so it compiles however the named activity
                // class relates to this type. Whether the instance really is that class is checked
                // only at run time.
                case 5:
                    ((AviationWindTimeSeriesActivity_GeneratedInjector) generatedComponent()).injectAviationWindTimeSeriesActivity((AviationWindTimeSeriesActivity) ((Object) this));
                    return;
                case 6:
                    return;
                case 7:
                    return;
                case 8:
                    ((EarthWeatherActivity_GeneratedInjector) generatedComponent()).injectEarthWeatherActivity((EarthWeatherActivity) ((Object) this));
                    return;
                case 9:
                    return;
                case 10:
                    return;
                // Variants 11 to 13 each use a separate injector interface and activity class,
                // even though they share one import package. A subclass must therefore pick the
                // exact number of its own class, not just one from the same group.
                case 11:
                    ((HKOBlogActivity_GeneratedInjector) generatedComponent()).injectHKOBlogActivity((HKOBlogActivity) ((Object) this));
                    return;
                case 12:
                    ((HKOBlogDetailsActivity_GeneratedInjector) generatedComponent()).injectHKOBlogDetailsActivity((HKOBlogDetailsActivity) ((Object) this));
                    return;
                case 13:
                    ((HKOBlogZoomingActivity_GeneratedInjector) generatedComponent()).injectHKOBlogZoomingActivity((HKOBlogZoomingActivity) ((Object) this));
                    return;
                case 14:
                    ((HKONewsActivity_GeneratedInjector) generatedComponent()).injectHKONewsActivity((HKONewsActivity) ((Object) this));
                    return;
                case 15:
                    return;
                case 16:
                    return;
                case 17:
                    ((LightingLegendActivity_GeneratedInjector) generatedComponent()).injectLightingLegendActivity((LightingLegendActivity) ((Object) this));
                    return;
                case 18:
                    ((LightningPositionActivity_GeneratedInjector) generatedComponent()).injectLightningPositionActivity((LightningPositionActivity) ((Object) this));
                    return;
                case 19:
                    return;
                case 20:
                    ((MajorCitiesForecastActivity_GeneratedInjector) generatedComponent()).injectMajorCitiesForecastActivity((MajorCitiesForecastActivity) ((Object) this));
                    return;
                case 21:
                    return;
                case 22:
                    ((MarineForecastAbbreviationActivity_GeneratedInjector) generatedComponent()).injectMarineForecastAbbreviationActivity((MarineForecastAbbreviationActivity) ((Object) this));
                    return;
                case 23:
                    ((MarineForecastActivity_GeneratedInjector) generatedComponent()).injectMarineForecastActivity((MarineForecastActivity) ((Object) this));
                    return;
                case 24:
                    ((MyObersvatory_app_AviationLocationWeatherForecast_GeneratedInjector) generatedComponent()).injectMyObersvatory_app_AviationLocationWeatherForecast((MyObersvatory_app_AviationLocationWeatherForecast) ((Object) this));
                    return;
                case 25:
                    ((MyObersvatory_app_AviationTAF_GeneratedInjector) generatedComponent()).injectMyObersvatory_app_AviationTAF((MyObersvatory_app_AviationTAF) ((Object) this));
                    return;
                case 26:
                    ((MyObservartory_app_AviationSoaringAbout_GeneratedInjector) generatedComponent()).injectMyObservartory_app_AviationSoaringAbout((MyObservartory_app_AviationSoaringAbout) ((Object) this));
                    return;
                case 27:
                    return;
                case 28:
                    ((CalleVo_app_AvaitionLegend_GeneratedInjector) generatedComponent()).injectCalleVo_app_AvaitionLegend((CalleVo_app_AvaitionLegend) ((Object) this));
                    return;
                case 29:
                    ((CalleVo_app_Aviation_GeneratedInjector) generatedComponent()).injectCalleVo_app_Aviation((CalleVo_app_Aviation) ((Object) this));
                    // 29 is the highest variant that injects. componentManager() has no slot
                    // method for it, so its component comes through the fallback block there.
                    return;
                // Reached by 0, negatives and values above 29. Nothing is injected, and
                // initialized stays true, so later calls return at once.
                default:
            }
        }
    }

    /**
     * Double-checked creation. The unlocked read returns quickly once the manager exists. The
     * second check under the lock stops a thread that waited for the lock from replacing a manager
     * another thread has just made. Passing this gives the manager the activity it builds the
     * component for.
     */
    private ActivityComponentManager delegateSlot0() {
        if (this.delegate == null) {
            // Copying the lock into a local does not change what is locked. It is the same object
            // as this.lock, which every other creation path also uses.
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Same body as delegateSlot0, using the same delegate and lock fields. Which slot a variant is
     * routed to never changes which manager it gets back.
     */
    private ActivityComponentManager delegateSlot1() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot2() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot3() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot4() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot5() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot6() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot7() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot8() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot9() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot10() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot11() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot12() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot13() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot14() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot15() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot16() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot17() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot18() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot19() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot20() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot21() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot22() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot23() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot24() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot25() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot26() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot27() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityComponentManager delegateSlot28() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        // Variant 28 is the highest value with a slot of its own. Variant 29 and anything outside
        // 0 to 28 use the block after the switch in componentManager().
        return this.delegate;
    }

    /**
     * Returns this instance's single manager. Values 0 to 28 go to the matching delegateSlot
     * method, and any other value uses the identical block below. Every path creates the manager
     * when the field is empty and then returns that field. The method is final, so subclasses
     * cannot route around the shared field.
     */
    public final ActivityComponentManager componentManager() {
        switch (this.variant) {
            case 0:
                return this.delegateSlot0();
            case 1:
                return this.delegateSlot1();
            case 2:
                return this.delegateSlot2();
            case 3:
                return this.delegateSlot3();
            case 4:
                return this.delegateSlot4();
            case 5:
                return this.delegateSlot5();
            case 6:
                return this.delegateSlot6();
            case 7:
                return this.delegateSlot7();
            case 8:
                return this.delegateSlot8();
            case 9:
                return this.delegateSlot9();
            case 10:
                return this.delegateSlot10();
            case 11:
                return this.delegateSlot11();
            case 12:
                return this.delegateSlot12();
            case 13:
                return this.delegateSlot13();
            case 14:
                return this.delegateSlot14();
            case 15:
                return this.delegateSlot15();
            case 16:
                return this.delegateSlot16();
            case 17:
                return this.delegateSlot17();
            case 18:
                return this.delegateSlot18();
            case 19:
                return this.delegateSlot19();
            case 20:
                return this.delegateSlot20();
            case 21:
                return this.delegateSlot21();
            case 22:
                return this.delegateSlot22();
            case 23:
                return this.delegateSlot23();
            case 24:
                return this.delegateSlot24();
            case 25:
                return this.delegateSlot25();
            case 26:
                return this.delegateSlot26();
            case 27:
                return this.delegateSlot27();
            case 28:
                return this.delegateSlot28();
        }
        // Fallback for 29 and every value outside 0 to 28, including negatives. For example,
        // variant 29 lands here and gets the same field that the slot methods fill.
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityComponentManager(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Returns the activity component. Calling this before onCreate still creates the manager,
     * because componentManager never returns null. All branches do the same thing.
     */
    @Override
    public final Object generatedComponent() {
        // The returned object is what inject() casts to each injector interface. It must therefore
        // implement the injector of every variant that injects, or that variant's cast fails at
        // run time.
        switch (this.variant) {
            case 0:
                return this.componentManager().generatedComponent();
            case 1:
                return this.componentManager().generatedComponent();
            case 2:
                return this.componentManager().generatedComponent();
            case 3:
                return this.componentManager().generatedComponent();
            case 4:
                return this.componentManager().generatedComponent();
            case 5:
                return this.componentManager().generatedComponent();
            case 6:
                return this.componentManager().generatedComponent();
            case 7:
                return this.componentManager().generatedComponent();
            case 8:
                return this.componentManager().generatedComponent();
            case 9:
                return this.componentManager().generatedComponent();
            case 10:
                return this.componentManager().generatedComponent();
            case 11:
                return this.componentManager().generatedComponent();
            case 12:
                return this.componentManager().generatedComponent();
            case 13:
                return this.componentManager().generatedComponent();
            case 14:
                return this.componentManager().generatedComponent();
            case 15:
                return this.componentManager().generatedComponent();
            case 16:
                return this.componentManager().generatedComponent();
            case 17:
                return this.componentManager().generatedComponent();
            case 18:
                return this.componentManager().generatedComponent();
            case 19:
                return this.componentManager().generatedComponent();
            case 20:
                return this.componentManager().generatedComponent();
            case 21:
                return this.componentManager().generatedComponent();
            case 22:
                return this.componentManager().generatedComponent();
            case 23:
                return this.componentManager().generatedComponent();
            case 24:
                return this.componentManager().generatedComponent();
            case 25:
                return this.componentManager().generatedComponent();
            case 26:
                return this.componentManager().generatedComponent();
            case 27:
                return this.componentManager().generatedComponent();
            case 28:
                return this.componentManager().generatedComponent();
        }
        // Values outside 0 to 28 reach this line and make the same call as the cases above.
        return this.componentManager().generatedComponent();
    }

    /**
     * Wraps the superclass's view model factory through Hilt. This runs on every call, and
     * nothing in this class caches the result. Final, and it ignores the variant.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            default:
                // Hilt's activity factory creates the view models the component provides. It hands
                // any other view model class to the superclass factory passed in here.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Every case and the fall-through make the same single super.onCreate call with the same
     * bundle and do nothing else. The context-available listener from the constructor fires within
     * that super chain. A subclass should therefore read injected members only after its own
     * super.onCreate call has returned.
     */
    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onCreate(bundle);
                return;
            case 1:
                super.onCreate(bundle);
                return;
            case 2:
                super.onCreate(bundle);
                return;
            case 3:
                super.onCreate(bundle);
                return;
            case 4:
                super.onCreate(bundle);
                return;
            case 5:
                super.onCreate(bundle);
                return;
            case 6:
                super.onCreate(bundle);
                return;
            case 7:
                super.onCreate(bundle);
                return;
            case 8:
                super.onCreate(bundle);
                return;
            case 9:
                super.onCreate(bundle);
                return;
            case 10:
                super.onCreate(bundle);
                return;
            case 11:
                super.onCreate(bundle);
                return;
            case 12:
                super.onCreate(bundle);
                return;
            case 13:
                super.onCreate(bundle);
                return;
            case 14:
                super.onCreate(bundle);
                return;
            case 15:
                super.onCreate(bundle);
                return;
            case 16:
                super.onCreate(bundle);
                return;
            case 17:
                super.onCreate(bundle);
                return;
            case 18:
                super.onCreate(bundle);
                return;
            case 19:
                super.onCreate(bundle);
                return;
            case 20:
                super.onCreate(bundle);
                return;
            case 21:
                super.onCreate(bundle);
                return;
            case 22:
                super.onCreate(bundle);
                return;
            case 23:
                super.onCreate(bundle);
                return;
            case 24:
                super.onCreate(bundle);
                return;
            case 25:
                super.onCreate(bundle);
                return;
            case 26:
                super.onCreate(bundle);
                return;
            case 27:
                super.onCreate(bundle);
                return;
            case 28:
                super.onCreate(bundle);
                return;
        }
        // Values outside 0 to 28 reach this line, with the same result as every case.
        super.onCreate(bundle);
    }

    /**
     * Every path calls super.onDestroy once and nothing more. The delegate manager is not cleared
     * here, so it stays referenced for as long as this object exists.
     */
    @Override
    public void onDestroy() {
        switch (this.variant) {
            case 0:
                super.onDestroy();
                return;
            case 1:
                super.onDestroy();
                return;
            case 2:
                super.onDestroy();
                return;
            case 3:
                super.onDestroy();
                return;
            case 4:
                super.onDestroy();
                return;
            case 5:
                super.onDestroy();
                return;
            case 6:
                super.onDestroy();
                return;
            case 7:
                super.onDestroy();
                return;
            case 8:
                super.onDestroy();
                return;
            case 9:
                super.onDestroy();
                return;
            case 10:
                super.onDestroy();
                return;
            case 11:
                super.onDestroy();
                return;
            case 12:
                super.onDestroy();
                return;
            case 13:
                super.onDestroy();
                return;
            case 14:
                super.onDestroy();
                return;
            case 15:
                super.onDestroy();
                return;
            case 16:
                super.onDestroy();
                return;
            case 17:
                super.onDestroy();
                return;
            case 18:
                super.onDestroy();
                return;
            case 19:
                super.onDestroy();
                return;
            case 20:
                super.onDestroy();
                return;
            case 21:
                super.onDestroy();
                return;
            case 22:
                super.onDestroy();
                return;
            case 23:
                super.onDestroy();
                return;
            case 24:
                super.onDestroy();
                return;
            case 25:
                super.onDestroy();
                return;
            case 26:
                super.onDestroy();
                return;
            case 27:
                super.onDestroy();
                return;
            case 28:
                super.onDestroy();
                return;
        }
        // Fall-through for values outside 0 to 28, matching the cases above.
        super.onDestroy();
    }
}
