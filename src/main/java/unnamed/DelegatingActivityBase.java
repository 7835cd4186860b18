package unnamed;

import android.os.Bundle;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.CalleVo_v1_0.calleVo_app_RadiationDescription;
import hko.CalleVo_v1_0.calleVo_app_RadiationLegend;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.CalleVo_v1_0.calleVo_app_Setting_About;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;
import hko.CalleVo_v1_0.calleVo_app_WarningSetting;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.callevo.wwis.WWISRadarActivity;
import hko.nowcast.NowcastActivity;
import hko.nowcast.NowcastLegendActivity;
import hko.photosharing.PhotoSharingActivity;
import hko.precaution.PrecautionActivity;
import hko.satellite.SatelliteActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.warningdetails.WarningDetailsActivity;
import hko.weatherphoto.WeatherPhotoActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;
import hko.webservice.WebServiceActivity;
import hko.youtube.WeatherVideoActivity;

/**
 * One shared base for many activity classes; the variant number picks which concrete subclass this
 * instance is and drives every switch below.
 */
public abstract class DelegatingActivityBase extends ActivityBase implements DelegateOwner {
   /**
    * Fixed at construction; every method branches on it, and any value outside 0 to 29 takes the
    * default branch.
    */
   public final int variant;
   /**
    * Volatile so the unlocked first null check in the lazy getters sees a fully published delegate
    * written by another thread.
    */
   public volatile ActivityDelegate2 delegate;
   /**
    * Guards creation of the delegate; it is never replaced, so every thread locks the same
    * monitor.
    */
   public final Object lock;
   public boolean injected;

   /**
    * The variant must match the runtime class, because each branch casts this to a specific
    * activity type; a mismatch throws ClassCastException during construction.
    */
   public DelegatingActivityBase(final int variant) {
      super();
      this.variant = variant;
      // The default branch handles variant 0 as well as any unlisted value, so an out-of-range
      // variant is treated as an aerodrome warnings activity and fails its cast unless the class
      // really is one.
      switch (variant){
         // The listener is registered from the constructor, before the subclass constructor body
         // runs, so it must not rely on subclass fields being set yet.
         default:
            this.lock = new Object();
            this.injected = false;
            // The second argument selects behaviour inside the injector and differs per activity;
            // keep it paired with the cast type when adding or moving a case.
            this.addInjectionListener(new ActivityInjector3((CalleVo_app_AviationAerodromeWarnings) this, 25));
            break;
         case 1:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector3((CalleVo_app_AviationMETARAndSPECI) this, 26));
            break;
         case 2:
            this.lock = new Object();
            this.injected = false;
            // Variants 2 to 11 use ActivityInjector2, 0 and 1 use ActivityInjector3, and 12 onward
            // use ActivityCallback; the numeric argument restarts within each injector type, so
            // the same number can mean different things in different injector classes.
            this.addInjectionListener(new ActivityInjector2((NowcastActivity) this, 0));
            break;
         case 3:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((NowcastLegendActivity) this, 2));
            break;
         case 4:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((PhotoSharingActivity) this, 6));
            break;
         case 5:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((PrecautionActivity) this, 9));
            break;
         case 6:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((RadarAnimationActivity) this, 11));
            break;
         case 7:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((SatelliteActivity) this, 18));
            break;
         case 8:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((SpecialTropicalCycloneNewsActivity) this, 21));
            break;
         case 9:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((WWISRadarActivity) this, 27));
            break;
         case 10:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((WarningDetailsActivity) this, 28));
            break;
         case 11:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityInjector2((WeatherChartNotePage) this, 29));
            break;
         case 12:
            this.lock = new Object();
            this.injected = false;
            // The numbers passed to ActivityCallback skip some values, such as 1, 3, 4 and 23;
            // they are not derived from the variant and must be copied as they are.
            this.addInjectionListener(new ActivityCallback((WeatherChartPage) this, 0));
            break;
         case 13:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((WeatherForecastActivity) this, 2));
            break;
         case 14:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((WeatherPhotoActivity) this, 5));
            break;
         case 15:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((WeatherPhotoDetailActivity) this, 6));
            break;
         case 16:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((WeatherVideoActivity) this, 7));
            break;
         case 17:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((WebServiceActivity) this, 8));
            break;
         case 18:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_ImageZoom) this, 15));
            break;
         case 19:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RadarLightningAnimation) this, 16));
            break;
         case 20:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RadarLightningMenu) this, 17));
            break;
         case 21:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RadarMenu) this, 18));
            break;
         case 22:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RadiationDescription) this, 19));
            break;
         case 23:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RadiationLegend) this, 20));
            break;
         case 24:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_RainfallMap) this, 21));
            break;
         case 25:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_Setting_About) this, 22));
            break;
         case 26:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_TcTrack) this, 24));
            break;
         case 27:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_WarningInfo) this, 25));
            break;
         case 28:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_WarningSetting) this, 26));
            break;
         case 29:
            this.lock = new Object();
            this.injected = false;
            this.addInjectionListener(new ActivityCallback((calleVo_app_WarningSummary) this, 27));
            break;
      }
   }

   /**
    * Double-checked lazy creation: the outer check avoids locking once the delegate exists, and
    * the inner check stops two threads that both saw null from creating two delegates. All of the
    * numbered getters below are identical.
    */
   private final ActivityDelegate2 getLazyDelegate0() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            // Without this second check, a thread that waited on the lock would overwrite a
            // delegate another thread had already created and handed out.
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate1() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate2() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate3() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate4() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate5() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate6() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate7() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate8() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate9() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate10() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate11() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate12() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate13() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate14() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate15() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate16() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate17() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate18() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate19() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate20() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate21() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate22() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate23() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate24() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate25() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate26() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate27() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityDelegate2 getLazyDelegate28() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityDelegate2(this);
            }
         }
      }

      return this.delegate;
   }

   /**
    * Every variant gets the same lazily created single delegate; the branch only chooses which
    * identical getter runs. Variant 29 and any unknown value inline the same locking logic.
    */
   public final ActivityDelegate2 getDelegate() {
      switch (variant){
         case 0:
            return this.getLazyDelegate0();
         case 1:
            return this.getLazyDelegate1();
         case 2:
            return this.getLazyDelegate2();
         case 3:
            return this.getLazyDelegate3();
         case 4:
            return this.getLazyDelegate4();
         case 5:
            return this.getLazyDelegate5();
         case 6:
            return this.getLazyDelegate6();
         case 7:
            return this.getLazyDelegate7();
         case 8:
            return this.getLazyDelegate8();
         case 9:
            return this.getLazyDelegate9();
         case 10:
            return this.getLazyDelegate10();
         case 11:
            return this.getLazyDelegate11();
         case 12:
            return this.getLazyDelegate12();
         case 13:
            return this.getLazyDelegate13();
         case 14:
            return this.getLazyDelegate14();
         case 15:
            return this.getLazyDelegate15();
         case 16:
            return this.getLazyDelegate16();
         case 17:
            return this.getLazyDelegate17();
         case 18:
            return this.getLazyDelegate18();
         case 19:
            return this.getLazyDelegate19();
         case 20:
            return this.getLazyDelegate20();
         case 21:
            return this.getLazyDelegate21();
         case 22:
            return this.getLazyDelegate22();
         case 23:
            return this.getLazyDelegate23();
         case 24:
            return this.getLazyDelegate24();
         case 25:
            return this.getLazyDelegate25();
         case 26:
            return this.getLazyDelegate26();
         case 27:
            return this.getLazyDelegate27();
         case 28:
            return this.getLazyDelegate28();
         case 29:
         default:
            // Same double-checked pattern as the numbered getters, relying on the volatile field
            // for safe publication.
            if (delegate == null) {
               final Object lockObject = lock;
               synchronized (lockObject) {
                  if (delegate == null) {
                     delegate = new ActivityDelegate2(this);
                  }
               }
            }
            return delegate;
      }
   }

   /**
    * Creates the delegate on first use if needed, so this may be called before onCreate. The
    * component returned is whatever the delegate holds for this activity.
    */
   @Override
   public final Object getValue() {
      switch (variant){
         case 0:
            return this.getDelegate().getComponent();

         case 1:
            return this.getDelegate().getComponent();
         case 2:
            return this.getDelegate().getComponent();
         case 3:
            return this.getDelegate().getComponent();
         case 4:
            return this.getDelegate().getComponent();
         case 5:
            return this.getDelegate().getComponent();
         case 7:
            return this.getDelegate().getComponent();
         case 6:
            return this.getDelegate().getComponent();
         case 8:
            return this.getDelegate().getComponent();
         case 9:
            return this.getDelegate().getComponent();
         case 10:
            return this.getDelegate().getComponent();
         case 11:
            return this.getDelegate().getComponent();
         case 12:
            return this.getDelegate().getComponent();
         case 13:
            return this.getDelegate().getComponent();
         case 14:
            return this.getDelegate().getComponent();
         case 15:
            return this.getDelegate().getComponent();
         case 16:
            return this.getDelegate().getComponent();
         case 17:
            return this.getDelegate().getComponent();
         case 18:
            return this.getDelegate().getComponent();
         case 19:
            return this.getDelegate().getComponent();
         case 20:
            return this.getDelegate().getComponent();
         case 21:
            return this.getDelegate().getComponent();
         case 22:
            return this.getDelegate().getComponent();
         case 23:
            return this.getDelegate().getComponent();
         case 24:
            return this.getDelegate().getComponent();
         case 25:
            return this.getDelegate().getComponent();
         case 26:
            return this.getDelegate().getComponent();
         case 27:
            return this.getDelegate().getComponent();
         case 28:
            return this.getDelegate().getComponent();
         case 29:
         default:
            return this.getDelegate().getComponent();
      }
   }

   /**
    * Wraps the factory the superclass provides rather than replacing it, so the superclass result
    * is still used underneath.
    */
   @Override
   public final ViewModelFactory2 getWrappedState() {
      switch (variant){
         case 0:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 1:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 2:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 3:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 4:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 5:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 6:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 7:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 8:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 9:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 10:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 11:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 12:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 13:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 14:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 15:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 16:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 17:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 18:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 19:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 20:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 21:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 22:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 23:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 24:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 25:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 26:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 27:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 28:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
         case 29:
         default:
            return ActivityHelper.wrapViewModelFactory(this, super.getWrappedState());
      }
   }

   /**
    * The superclass onCreate runs first so the activity is set up before the delegate is told the
    * host was created; reversing the order would notify the delegate about a half-created
    * activity.
    */
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      switch (variant){
         case 0:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 1:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 2:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 3:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 4:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 5:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 6:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 7:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 8:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 9:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 10:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 11:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 12:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 13:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 14:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 15:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 16:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 17:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 18:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 19:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 20:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 21:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 22:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 23:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 24:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 25:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 26:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 27:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 28:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
         case 29:
         default:
            super.onCreate(savedInstanceState);
            this.getDelegate().onHostCreated();
            break;
      }
   }

   /**
    * The delegate is notified only after the superclass has finished its own teardown. If no
    * delegate existed yet, getDelegate creates one here just to deliver this call.
    */
   @Override
   public void onDestroy() {
      switch (variant){
         case 0:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 1:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 2:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 3:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 4:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 5:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 6:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 7:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 8:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 9:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 10:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 11:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 12:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 13:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 14:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 15:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 16:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 17:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 18:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 19:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 20:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 21:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 22:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 23:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 24:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 25:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 26:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 27:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 28:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
         case 29:
         default:
            super.onDestroy();
            this.getDelegate().onHostDestroyed();
            break;
      }
   }
}
