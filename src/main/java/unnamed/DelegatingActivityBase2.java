package unnamed;

import android.os.Bundle;

import hko._DND.DoNotDisturb;
import hko.arwf.ARWFRemarkActivity;
import hko.aviation.AviationWindTimeSeriesActivity;
import hko.aviation.MyObersvatory_app_AviationLocationWeatherForecast;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.aviation.MyObservartory_app_AviationSoaringAbout;
import hko.aviation.CalleVo_app_AvaitionLegend;
import hko.aviation.CalleVo_app_Aviation;
import hko.common.drawer.bookmark.BookmarkActivity;
import hko.earthquake.EarthquakeActivity;
import hko.earthquake.EarthquakeFilterActivity;
import hko.earthweather.EarthWeatherActivity;
import hko.hko_news.HKONewsActivity;
import hko.homepage.ARWFActivity;
import hko.homepage3.management.LocationManageActivity;
import hko.leaflet.LeafletListPage;
import hko.leaflet.LeafletPage;
import hko.lightning.LightingLegendActivity;
import hko.lightning.LightningPositionActivity;
import hko.major_cities_forecast.MajorCitiesForecastActivity;
import hko.major_cities_forecast.MajorCitiesForecastRemarkActivity;
import hko.marineforecast.MarineForecastAbbreviationActivity;
import hko.marineforecast.MarineForecastActivity;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.hko_blog.HKOBlogActivity;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;
import hko.callevo.hko_blog.HKOBlogZoomingActivity;
import hko.settings.AppSettingsActivity;
import hko.settings.about.AboutHSWWActivity;

/**
 * Base for the activities listed in the constructor. Each subclass passes a fixed variant number,
 * and that number alone decides which injector is registered. All lifecycle and handle calls go
 * through one lazily created ActivityDelegate2 per instance.
 */
public abstract class DelegatingActivityBase2 extends  ActivityBase implements DelegateOwner {
    /**
     * Volatile is what makes the unlocked null check in the delegate getters sound. Without it, a
     * thread could see a non-null reference to a delegate that is not yet fully constructed.
     * Written only by the getters below, and only while this.lock is held.
     */
    public volatile ActivityDelegate2 delegate;

    /**
     * A dedicated private monitor for creating the delegate, so outside code that synchronizes on
     * the activity itself cannot block or interleave with it. It must stay final, or two threads
     * could lock different objects.
     */
    public final Object lock = new Object();
    // Identifies the concrete activity; picks the injector registered in the constructor.
    public final int variant;
    /**
     * Starts false and is not changed anywhere in this class.
     */
    public boolean initialized = false;

    /**
     * The variant must match the concrete subclass. Each case casts this to one specific activity
     * class, so a mismatched number throws ClassCastException during construction. Any value not
     * listed, including 0, falls to the default branch, which casts to ARWFActivity. Variants 1 to
     * 11 and the default use ActivityInjector2, and 12 to 29 use ActivityInjector3. The second
     * argument is passed through as given for each case.
     */
    public DelegatingActivityBase2(int v) {
        // The superclass constructor runs first. Registration then happens while the subclass
        // constructor body and field initializers have not run yet. The injector therefore
        // receives a partly constructed object and must not read subclass state at registration
        // time.
        super();
        this.variant = v;
        // Every branch returns immediately after registering, so exactly one injector is
        // registered per instance.
        switch (this.variant) {
            case 1:
                registerInjector(new ActivityInjector2((ARWFRemarkActivity)((Object)this), 2));
                return;
            case 2:
                registerInjector(new ActivityInjector2((AboutHSWWActivity)((Object)this), 5));
                return;
            case 3:
                registerInjector(new ActivityInjector2((AppSettingsActivity)((Object)this), 8));
                return;
            case 4:
                registerInjector(new ActivityInjector2((AstroTideActivity)((Object)this), 9));
                return;
            case 5:
                registerInjector(new ActivityInjector2((AviationWindTimeSeriesActivity)((Object)this), 12));
                return;
            case 6:
                registerInjector(new ActivityInjector2((BookmarkActivity)((Object)this), 14));
                return;
            case 7:
                registerInjector(new ActivityInjector2((DoNotDisturb)((Object)this), 17));
                return;
            case 8:
                registerInjector(new ActivityInjector2((EarthWeatherActivity)((Object)this), 18));
                return;
            case 9:
                registerInjector(new ActivityInjector2((EarthquakeActivity)((Object)this), 19));
                return;
            case 10:
                registerInjector(new ActivityInjector2((EarthquakeFilterActivity)((Object)this), 21));
                return;
            case 11:
                registerInjector(new ActivityInjector2((HKOBlogActivity)((Object)this), 29));
                return;
            case 12:
                // From here on the injector type changes to ActivityInjector3, and its second
                // argument restarts from 0. The numbers are independent of those used with
                // ActivityInjector2.
                registerInjector(new ActivityInjector3((HKOBlogDetailsActivity)((Object)this), 0));
                return;
            case 13:
                registerInjector(new ActivityInjector3((HKOBlogZoomingActivity)((Object)this), 1));
                return;
            case 14:
                registerInjector(new ActivityInjector3((HKONewsActivity)((Object)this), 2));
                return;
            case 15:
                registerInjector(new ActivityInjector3((LeafletListPage)((Object)this), 8));
                return;
            case 16:
                registerInjector(new ActivityInjector3((LeafletPage)((Object)this), 9));
                return;
            case 17:
                registerInjector(new ActivityInjector3((LightingLegendActivity)((Object)this), 10));
                return;
            case 18:
                registerInjector(new ActivityInjector3((LightningPositionActivity)((Object)this), 12));
                return;
            case 19:
                registerInjector(new ActivityInjector3((LocationManageActivity)((Object)this), 13));
                return;
            case 20:
                registerInjector(new ActivityInjector3((MajorCitiesForecastActivity)((Object)this), 14));
                return;
            case 21:
                registerInjector(new ActivityInjector3((MajorCitiesForecastRemarkActivity)((Object)this), 15));
                return;
            case 22:
                registerInjector(new ActivityInjector3((MarineForecastAbbreviationActivity)((Object)this), 16));
                return;
            case 23:
                registerInjector(new ActivityInjector3((MarineForecastActivity)((Object)this), 17));
                return;
            case 24:
                registerInjector(new ActivityInjector3((MyObersvatory_app_AviationLocationWeatherForecast)((Object)this), 19));
                return;
            case 25:
                registerInjector(new ActivityInjector3((MyObersvatory_app_AviationTAF)((Object)this), 20));
                return;
            case 26:
                registerInjector(new ActivityInjector3((MyObservartory_app_AviationSoaringAbout)((Object)this), 21));
                return;
            case 27:
                registerInjector(new ActivityInjector3((CalleVoMainActivity)((Object)this), 22));
                return;
            case 28:
                registerInjector(new ActivityInjector3((CalleVo_app_AvaitionLegend)((Object)this), 23));
                return;
            case 29:
                registerInjector(new ActivityInjector3((CalleVo_app_Aviation)((Object)this), 24));
                return;
            // Covers variant 0 and any number not listed above.
            default:
                registerInjector(new ActivityInjector2((ARWFActivity)((Object)this), 1));
                return;
        }
    }

    /**
     * Returns this instance's delegate, creating it on first use. Double-checked locking: the
     * outer check skips the lock once the delegate exists, and the inner check stops a second
     * thread that was waiting on the lock from replacing the first thread's delegate. All
     * delegateSlotN methods have the same body and share the single delegate field, so whichever
     * runs first decides the instance.
     */
    private ActivityDelegate2 delegateSlot0() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    // The delegate receives this activity as its owner. It is created at most once
                    // per activity instance, because the assignment only happens inside the lock
                    // after a second null check.
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        // Reads the volatile field again rather than a local copy. This is fine because the field
        // is never set back to null in this class.
        return this.delegate;
    }

    /**
     * Same lazy, lock-guarded creation as delegateSlot0, applied to the shared delegate field.
     */
    private ActivityDelegate2 delegateSlot1() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Same lazy, lock-guarded creation as delegateSlot0, applied to the shared delegate field.
     */
    private ActivityDelegate2 delegateSlot2() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot3() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot4() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot5() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot6() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot7() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot8() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot9() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot10() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot11() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot12() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot13() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot14() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot15() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot16() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot17() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot18() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot19() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot20() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot21() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot22() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot23() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot24() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot25() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot26() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot27() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    private ActivityDelegate2 delegateSlot28() {
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Single entry point for the delegate, used by every lifecycle method here. Variants 0 to 28
     * each route to their own slot method. Any other value, such as 29, reaches the trailing
     * block. Every path performs the same lock-guarded creation on the same field, so the result
     * never depends on the variant. Final, so subclasses cannot give out a different delegate.
     */
    public final ActivityDelegate2 getDelegate() {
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
        // Reached for variants outside 0 to 28. It repeats the creation logic inline so those
        // variants still get a delegate instead of null.
        if (this.delegate == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.delegate == null) {
                    this.delegate = new ActivityDelegate2(this);
                }
            }
        }
        return this.delegate;
    }

    /**
     * Returns the delegate's handle. Calling this before onCreate still creates the delegate,
     * because getDelegate never returns null. All branches do the same thing.
     */
    @Override
    public final Object getHandle() {
        switch (this.variant) {
            case 0:
                return this.getDelegate().getHandle();
            case 1:
                return this.getDelegate().getHandle();
            case 2:
                return this.getDelegate().getHandle();
            case 3:
                return this.getDelegate().getHandle();
            case 4:
                return this.getDelegate().getHandle();
            case 5:
                return this.getDelegate().getHandle();
            case 6:
                return this.getDelegate().getHandle();
            case 7:
                return this.getDelegate().getHandle();
            case 8:
                return this.getDelegate().getHandle();
            case 9:
                return this.getDelegate().getHandle();
            case 10:
                return this.getDelegate().getHandle();
            case 11:
                return this.getDelegate().getHandle();
            case 12:
                return this.getDelegate().getHandle();
            case 13:
                return this.getDelegate().getHandle();
            case 14:
                return this.getDelegate().getHandle();
            case 15:
                return this.getDelegate().getHandle();
            case 16:
                return this.getDelegate().getHandle();
            case 17:
                return this.getDelegate().getHandle();
            case 18:
                return this.getDelegate().getHandle();
            case 19:
                return this.getDelegate().getHandle();
            case 20:
                return this.getDelegate().getHandle();
            case 21:
                return this.getDelegate().getHandle();
            case 22:
                return this.getDelegate().getHandle();
            case 23:
                return this.getDelegate().getHandle();
            case 24:
                return this.getDelegate().getHandle();
            case 25:
                return this.getDelegate().getHandle();
            case 26:
                return this.getDelegate().getHandle();
            case 27:
                return this.getDelegate().getHandle();
            case 28:
                return this.getDelegate().getHandle();
        }
        return this.getDelegate().getHandle();
    }

    /**
     * Wraps the superclass's context handle through ActivityHelper. This runs on every call, and
     * nothing in this class caches the result. Final, and it ignores the variant.
     */
    @Override
    public final ViewModelFactory2 getContextHandle() {
        switch (this.variant) {
            default:
                return ActivityHelper.createViewModelFactory(this, super.getContextHandle());
        }
    }

    /**
     * Order matters. The superclass onCreate runs before the delegate's, so the activity's own
     * setup is in place before the delegate acts on it. The bundle is passed only to the
     * superclass, and the delegate is not given the saved state. The behaviour is identical for
     * every variant, including those outside 0 to 28.
     */
    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                // The superclass call comes first in every branch. Moving the delegate call ahead
                // of it would let the delegate see an activity whose base onCreate has not yet
                // run.
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 1:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 2:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 3:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 4:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 5:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 6:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 7:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 8:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 9:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 10:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 11:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 12:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 13:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 14:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 15:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 16:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 17:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 18:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 19:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 20:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 21:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 22:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 23:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 24:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 25:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 26:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 27:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
            case 28:
                super.onCreate(bundle);
                this.getDelegate().onCreate();
                return;
        }
        super.onCreate(bundle);
        this.getDelegate().onCreate();
    }

    /**
     * The superclass onDestroy runs before the delegate's, so the delegate tears down last. If no
     * delegate exists yet, getDelegate creates one here only for it to be destroyed straight away.
     * The field is not cleared afterwards, so later calls on this instance still return the same
     * destroyed delegate.
     */
    @Override
    public void onDestroy() {
        switch (this.variant) {
            case 0:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 1:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 2:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 3:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 4:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 5:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 6:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 7:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 8:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 9:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 10:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 11:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 12:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 13:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 14:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 15:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 16:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 17:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 18:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 19:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 20:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 21:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 22:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 23:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 24:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 25:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 26:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 27:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
            case 28:
                super.onDestroy();
                this.getDelegate().onDestroy();
                return;
        }
        super.onDestroy();
        this.getDelegate().onDestroy();
    }
}
