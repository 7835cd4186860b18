/*
 * Provides a Hilt-injected base activity shared by many screens, where the int variant passed by
 * each subclass constructor selects which generated injector inject() uses. The constructor
 * registers a context-available listener that calls inject(). inject() fetches the activity
 * component through generatedComponent() and componentManager(), casts it to the variant's
 * injector interface, and injects the activity cast to the matching class. The
 * ActivityComponentManager is created lazily, at most once per instance, under the per-instance
 * lock and published through the volatile delegate field. View models get Hilt's activity factory
 * wrapped around the superclass default, and onCreate and onDestroy forward to the superclass for
 * every variant.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko.CalleVo_v1_0.WeatherForecastActivity;
import hko.CalleVo_v1_0.calleVo_app_ImageZoom;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu;
import hko.CalleVo_v1_0.calleVo_app_RadiationDescription;
import hko.CalleVo_v1_0.calleVo_app_RadiationLegend;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary;
import hko._weather_chart.WeatherChartNotePage;
import hko._weather_chart.WeatherChartPage;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.nowcast.NowcastActivity;
import hko.nowcast.NowcastLegendActivity;
import hko.photosharing.PhotoSharingActivity;
import hko.precaution.PrecautionActivity;
import hko.satellite.SatelliteActivity;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity;
import hko.weatherphoto.WeatherPhotoActivity;
import hko.weatherphoto.WeatherPhotoDetailActivity;
import hko.webservice.WebServiceActivity;
import hko.CalleVo_v1_0.RadarAnimationActivity_GeneratedInjector;
import hko.CalleVo_v1_0.WeatherForecastActivity_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_ImageZoom_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningAnimation_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RadarLightningMenu_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RadarMenu_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RadiationDescription_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RadiationLegend_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_TcTrack_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo_GeneratedInjector;
import hko.CalleVo_v1_0.calleVo_app_WarningSummary_GeneratedInjector;
import hko._weather_chart.WeatherChartNotePage_GeneratedInjector;
import hko._weather_chart.WeatherChartPage_GeneratedInjector;
import hko.aviation.CalleVo_app_AviationAerodromeWarnings_GeneratedInjector;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI_GeneratedInjector;
import hko.nowcast.NowcastActivity_GeneratedInjector;
import hko.nowcast.NowcastLegendActivity_GeneratedInjector;
import hko.photosharing.PhotoSharingActivity_GeneratedInjector;
import hko.precaution.PrecautionActivity_GeneratedInjector;
import hko.satellite.SatelliteActivity_GeneratedInjector;
import hko.security_bureau.SpecialTropicalCycloneNewsActivity_GeneratedInjector;
import hko.weatherphoto.WeatherPhotoActivity_GeneratedInjector;
import hko.weatherphoto.WeatherPhotoDetailActivity_GeneratedInjector;
import hko.webservice.WebServiceActivity_GeneratedInjector;

/**
 * Implementing GeneratedComponentManager<Object> lets Hilt lookups such as EntryPoints.get, given
 * this activity, call generatedComponent() and reach the same component that inject() uses.
 */
public abstract class DelegatingActivityBase extends CalleVoFragmentActivity implements GeneratedComponentManager<Object> {
   /**
    * Fixed at construction and read by every switch in the class. Only inject() behaves
    * differently per value; the other switches run identical code in every branch. Value 0 and any
    * value outside 1 to 29 land in each switch's default branch, or in the shared case 29/default
    * branch.
    */
   public final int variant;
   /**
    * Stays null until the first componentManager() call. It is volatile so that a thread reading a
    * non-null value without taking lock also sees a fully constructed manager, which the unlocked
    * first check in each getLazyDelegate helper relies on.
    */
   public volatile ActivityComponentManager delegate;
   /**
    * Per-instance monitor that guards the one-time creation of delegate. It is final and assigned
    * in the constructor, so it is non-null before the listener can trigger inject() and, through
    * it, componentManager().
    */
   public final Object lock;
   /**
    * Guard that makes inject() do its work at most once per instance. It is a plain field, not
    * volatile, and is read and written only inside inject().
    */
   public boolean injected;

   /**
    * The variant must match the runtime class, because inject() casts this to the activity type of
    * the variant; a mismatch throws ClassCastException when the context becomes available.
    */
   public DelegatingActivityBase(final int variant) {
      super();
      // Stored before the listener is registered. The listener only captures this, and inject()
      // reads variant later, when the context becomes available, to choose the injector.
      this.variant = variant;
      // Every branch, including default for variant 0 and unknown values, does the same three
      // steps. Because lock is final, Java requires it to be definitely assigned on every path
      // through the switch, so each branch assigns it.
      switch (variant){
         default:
            // A fresh monitor for each activity, so creating the component manager for one
            // activity never contends with another activity's lock.
            this.lock = new Object();
            // Matches the boolean default, but is set in each branch so the first inject() call
            // always runs the injection.
            this.injected = false;
            // The listener runs once the activity has a context, which for androidx activities is
            // dispatched inside super.onCreate before the rest of onCreate. Fields are therefore
            // injected before any subclass code placed after its super.onCreate call. The context
            // argument is unused because inject() works on this.
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 1:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 2:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 3:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 4:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 5:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 6:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 7:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 8:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 9:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 10:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject()); // WarningDetailsActivity now has its own Hilt_WarningDetailsActivity
            break;
         case 11:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 12:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 13:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 14:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 15:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 16:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject()); // WeatherVideoActivity now extends CalleVoFragmentActivity itself
            break;
         case 17:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 18:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 19:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 20:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 21:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 22:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 23:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 24:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 25:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject()); // calleVo_app_Setting_About now extends CalleVoFragmentActivity itself
            break;
         case 26:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 27:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
         case 28:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject()); // calleVo_app_WarningSetting now extends CalleVoFragmentActivity itself
            break;
         case 29:
            this.lock = new Object();
            this.injected = false;
            this.addOnContextAvailableListener(context -> inject());
            break;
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
    * Runs once, when the context is available: the component injects the activity of this variant.
    * WWISRadarActivity (9) has no injector in the component; no subclass uses variants 10, 16, 25 and 28.
    */
   public void inject() {
      // The flag is tested and set without holding lock, so it protects against repeated calls on
      // the thread that delivers the callback. It is set before the injection call, so if that
      // call throws, the flag stays true and later inject() calls do nothing.
      if (!this.injected) {
         this.injected = true;
         // Each case casts the component to one activity's generated injector interface and casts
         // this to that activity class. Both casts must hold. For example, variant 2 needs the
         // component to implement NowcastActivity_GeneratedInjector and the instance to be a
         // NowcastActivity, or a ClassCastException is thrown from inside the listener.
         switch (variant) {
            // Worked path for variant 1: inject() calls generatedComponent(), which calls
            // componentManager(), which calls getLazyDelegate1(). On first use that creates
            // ActivityComponentManager(this). Its component is then cast to
            // CalleVo_app_AviationMETARAndSPECI_GeneratedInjector and receives the activity.
            case 1:
               ((CalleVo_app_AviationMETARAndSPECI_GeneratedInjector) generatedComponent()).injectCalleVo_app_AviationMETARAndSPECI((CalleVo_app_AviationMETARAndSPECI) this);
               break;
            case 2:
               ((NowcastActivity_GeneratedInjector) generatedComponent()).injectNowcastActivity((NowcastActivity) this);
               break;
            case 3:
               ((NowcastLegendActivity_GeneratedInjector) generatedComponent()).injectNowcastLegendActivity((NowcastLegendActivity) this);
               break;
            case 4:
               ((PhotoSharingActivity_GeneratedInjector) generatedComponent()).injectPhotoSharingActivity((PhotoSharingActivity) this);
               break;
            case 5:
               ((PrecautionActivity_GeneratedInjector) generatedComponent()).injectPrecautionActivity((PrecautionActivity) this);
               break;
            case 6:
               ((RadarAnimationActivity_GeneratedInjector) generatedComponent()).injectRadarAnimationActivity((RadarAnimationActivity) this);
               break;
            case 7:
               ((SatelliteActivity_GeneratedInjector) generatedComponent()).injectSatelliteActivity((SatelliteActivity) this);
               break;
            case 8:
               ((SpecialTropicalCycloneNewsActivity_GeneratedInjector) generatedComponent()).injectSpecialTropicalCycloneNewsActivity((SpecialTropicalCycloneNewsActivity) this);
               break;
            // For variants 9, 10, 16, 25 and 28, inject() only sets the flag. These activities
            // still get a component manager on demand and the Hilt view model factory, but no
            // fields are injected.
            case 9:
               break;
            case 10:
               break;
            case 11:
               ((WeatherChartNotePage_GeneratedInjector) generatedComponent()).injectWeatherChartNotePage((WeatherChartNotePage) this);
               break;
            case 12:
               ((WeatherChartPage_GeneratedInjector) generatedComponent()).injectWeatherChartPage((WeatherChartPage) this);
               break;
            case 13:
               ((WeatherForecastActivity_GeneratedInjector) generatedComponent()).injectWeatherForecastActivity((WeatherForecastActivity) this);
               break;
            case 14:
               ((WeatherPhotoActivity_GeneratedInjector) generatedComponent()).injectWeatherPhotoActivity((WeatherPhotoActivity) this);
               break;
            case 15:
               ((WeatherPhotoDetailActivity_GeneratedInjector) generatedComponent()).injectWeatherPhotoDetailActivity((WeatherPhotoDetailActivity) this);
               break;
            case 16:
               break;
            case 17:
               ((WebServiceActivity_GeneratedInjector) generatedComponent()).injectWebServiceActivity((WebServiceActivity) this);
               break;
            case 18:
               ((calleVo_app_ImageZoom_GeneratedInjector) generatedComponent()).injectcalleVo_app_ImageZoom((calleVo_app_ImageZoom) this);
               break;
            case 19:
               ((calleVo_app_RadarLightningAnimation_GeneratedInjector) generatedComponent()).injectcalleVo_app_RadarLightningAnimation((calleVo_app_RadarLightningAnimation) this);
               break;
            case 20:
               ((calleVo_app_RadarLightningMenu_GeneratedInjector) generatedComponent()).injectcalleVo_app_RadarLightningMenu((calleVo_app_RadarLightningMenu) this);
               break;
            case 21:
               ((calleVo_app_RadarMenu_GeneratedInjector) generatedComponent()).injectcalleVo_app_RadarMenu((calleVo_app_RadarMenu) this);
               break;
            case 22:
               ((calleVo_app_RadiationDescription_GeneratedInjector) generatedComponent()).injectcalleVo_app_RadiationDescription((calleVo_app_RadiationDescription) this);
               break;
            case 23:
               ((calleVo_app_RadiationLegend_GeneratedInjector) generatedComponent()).injectcalleVo_app_RadiationLegend((calleVo_app_RadiationLegend) this);
               break;
            case 24:
               ((calleVo_app_RainfallMap_GeneratedInjector) generatedComponent()).injectcalleVo_app_RainfallMap((calleVo_app_RainfallMap) this);
               break;
            case 25:
               break;
            case 26:
               ((calleVo_app_TcTrack_GeneratedInjector) generatedComponent()).injectcalleVo_app_TcTrack((calleVo_app_TcTrack) this);
               break;
            case 27:
               ((calleVo_app_WarningInfo_GeneratedInjector) generatedComponent()).injectcalleVo_app_WarningInfo((calleVo_app_WarningInfo) this);
               break;
            case 28:
               break;
            case 29:
               ((calleVo_app_WarningSummary_GeneratedInjector) generatedComponent()).injectcalleVo_app_WarningSummary((calleVo_app_WarningSummary) this);
               break;
            // Reached by variant 0 and by any value outside 1 to 29. For example, a subclass
            // passing 30 or -1 is cast to Calleo_app_AviationAerodromeWarnings here and fails with
            // ClassCastException unless it is that class.
            default:
               ((CalleVo_app_AviationAerodromeWarnings_GeneratedInjector) generatedComponent()).injectCalleVo_app_AviationAerodromeWarnings((CalleVo_app_AviationAerodromeWarnings) this);
               break;
         }
      }
   }

   /**
    * Double-checked locking. The unlocked null test skips the monitor once the manager exists, and
    * the second test inside the lock stops two threads that both saw null from each creating a
    * manager. Every getLazyDelegate helper, and the inline branch in componentManager(), reads and
    * writes the same delegate field under the same lock. Whichever runs first creates the single
    * manager for this instance.
    */
   private final ActivityComponentManager getLazyDelegate0() {
      if (this.delegate == null) {
         // lock is final, so this local always refers to the monitor created in the constructor,
         // never a replacement.
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               // Passing this ties the manager, and the component it later produces, to this
               // activity instance.
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      // Returns the volatile field itself, so a caller that lost the race gets the manager stored
      // by the thread that won.
      return this.delegate;
   }

   /**
    * getLazyDelegate1 through getLazyDelegate28 repeat this body exactly. Each is reached only
    * from componentManager() for the variant with the same number. Because they share delegate and
    * lock, editing one without the others would make creation behave differently depending on
    * variant.
    */
   private final ActivityComponentManager getLazyDelegate1() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate2() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate3() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate4() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate5() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate6() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate7() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate8() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   /**
    * Variant 9 also gets a manager, even though inject() injects nothing for it. The manager is
    * created as soon as generatedComponent() is called for that activity.
    */
   private final ActivityComponentManager getLazyDelegate9() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate10() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate11() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate12() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate13() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate14() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate15() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate16() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate17() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate18() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate19() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate20() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate21() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate22() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate23() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate24() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate25() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate26() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate27() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   private final ActivityComponentManager getLazyDelegate28() {
      if (this.delegate == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.delegate == null) {
               this.delegate = new ActivityComponentManager(this);
            }
         }
      }

      return this.delegate;
   }

   /**
    * Returns the single ActivityComponentManager for this activity, creating it on the first call.
    * The variant only picks which identical helper does the creation: variant 13 goes to
    * getLazyDelegate13, variant 0 to getLazyDelegate0, and variant 29 or an unknown value such as
    * 42 runs the inline copy below. It is final, so subclasses cannot swap the manager.
    */
   public final ActivityComponentManager componentManager() {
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
         // Variant 29 has no helper method. It and any unknown value share this inline creation,
         // which follows the same two-check pattern as the helpers.
         case 29:
         default:
            // Reading delegate here without the lock is sound only because the field is volatile.
            // The second check inside synchronized stops a duplicate manager when two threads
            // race.
            if (delegate == null) {
               final Object lockObject = lock;
               synchronized (lockObject) {
                  if (delegate == null) {
                     delegate = new ActivityComponentManager(this);
                  }
               }
            }
            return delegate;
      }
   }

   /**
    * Every branch returns componentManager().generatedComponent(), so the result does not depend
    * on variant. The first call creates the manager if no earlier call has. inject() and Hilt
    * lookups made through GeneratedComponentManager both reach the component through this method.
    */
   @Override
   public final Object generatedComponent() {
      switch (variant){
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
         // Case labels 7 and 6 appear out of numeric order. A switch matches by value, so the
         // order does not change which branch runs.
         case 7:
            return this.componentManager().generatedComponent();
         case 6:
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
         // Variant 29 and unknown values fall through to the same call as all other cases.
         case 29:
         default:
            return this.componentManager().generatedComponent();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      switch (variant){
         case 0:
            // getActivityFactory receives this activity so it can look up the activity's Hilt
            // component. Asking for the factory can therefore create the component manager if
            // inject() has not already done so.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 1:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 2:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 3:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 4:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 5:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 6:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 7:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 8:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 9:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 10:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 11:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 12:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 13:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 14:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 15:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 16:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 17:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 18:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 19:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 20:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 21:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 22:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 23:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 24:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 25:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 26:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 27:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 28:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
         case 29:
         default:
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }
   }

   /**
    * Forwards to the superclass for every variant. Injection is not called from here directly. It
    * happens through the listener registered in the constructor, which fires during
    * super.onCreate. A subclass overriding onCreate must call super.onCreate before reading
    * injected fields.
    */
   @Override
   public void onCreate(final Bundle savedInstanceState) {
      // Every branch, including case 29 and default, makes the same single super call.
      switch (variant){
         case 0:
            super.onCreate(savedInstanceState);
            break;
         case 1:
            super.onCreate(savedInstanceState);
            break;
         case 2:
            super.onCreate(savedInstanceState);
            break;
         case 3:
            super.onCreate(savedInstanceState);
            break;
         case 4:
            super.onCreate(savedInstanceState);
            break;
         case 5:
            super.onCreate(savedInstanceState);
            break;
         case 6:
            super.onCreate(savedInstanceState);
            break;
         case 7:
            super.onCreate(savedInstanceState);
            break;
         case 8:
            super.onCreate(savedInstanceState);
            break;
         case 9:
            super.onCreate(savedInstanceState);
            break;
         case 10:
            super.onCreate(savedInstanceState);
            break;
         case 11:
            super.onCreate(savedInstanceState);
            break;
         case 12:
            super.onCreate(savedInstanceState);
            break;
         case 13:
            super.onCreate(savedInstanceState);
            break;
         case 14:
            super.onCreate(savedInstanceState);
            break;
         case 15:
            super.onCreate(savedInstanceState);
            break;
         case 16:
            super.onCreate(savedInstanceState);
            break;
         case 17:
            super.onCreate(savedInstanceState);
            break;
         case 18:
            super.onCreate(savedInstanceState);
            break;
         case 19:
            super.onCreate(savedInstanceState);
            break;
         case 20:
            super.onCreate(savedInstanceState);
            break;
         case 21:
            super.onCreate(savedInstanceState);
            break;
         case 22:
            super.onCreate(savedInstanceState);
            break;
         case 23:
            super.onCreate(savedInstanceState);
            break;
         case 24:
            super.onCreate(savedInstanceState);
            break;
         case 25:
            super.onCreate(savedInstanceState);
            break;
         case 26:
            super.onCreate(savedInstanceState);
            break;
         case 27:
            super.onCreate(savedInstanceState);
            break;
         case 28:
            super.onCreate(savedInstanceState);
            break;
         case 29:
         default:
            super.onCreate(savedInstanceState);
            break;
      }
   }

   /**
    * Forwards to the superclass for every variant without clearing delegate, lock or injected.
    * Android never restarts a destroyed activity instance, so this per-instance state is not used
    * again.
    */
   @Override
   public void onDestroy() {
      // Variant 29 and unknown values share the default branch. All branches make the same call.
      switch (variant){
         case 0:
            super.onDestroy();
            break;
         case 1:
            super.onDestroy();
            break;
         case 2:
            super.onDestroy();
            break;
         case 3:
            super.onDestroy();
            break;
         case 4:
            super.onDestroy();
            break;
         case 5:
            super.onDestroy();
            break;
         case 6:
            super.onDestroy();
            break;
         case 7:
            super.onDestroy();
            break;
         case 8:
            super.onDestroy();
            break;
         case 9:
            super.onDestroy();
            break;
         case 10:
            super.onDestroy();
            break;
         case 11:
            super.onDestroy();
            break;
         case 12:
            super.onDestroy();
            break;
         case 13:
            super.onDestroy();
            break;
         case 14:
            super.onDestroy();
            break;
         case 15:
            super.onDestroy();
            break;
         case 16:
            super.onDestroy();
            break;
         case 17:
            super.onDestroy();
            break;
         case 18:
            super.onDestroy();
            break;
         case 19:
            super.onDestroy();
            break;
         case 20:
            super.onDestroy();
            break;
         case 21:
            super.onDestroy();
            break;
         case 22:
            super.onDestroy();
            break;
         case 23:
            super.onDestroy();
            break;
         case 24:
            super.onDestroy();
            break;
         case 25:
            super.onDestroy();
            break;
         case 26:
            super.onDestroy();
            break;
         case 27:
            super.onDestroy();
            break;
         case 28:
            super.onDestroy();
            break;
         case 29:
         default:
            super.onDestroy();
            break;
      }
   }
}
