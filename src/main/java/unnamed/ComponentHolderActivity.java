/*
 * Abstract base activity that lazily builds one ActivityDelegate2 per instance and drives it
 * through the activity lifecycle. The constructor registers an injector chosen by variant and
 * casts this to the matching concrete activity. getComponent uses double-checked locking on a
 * volatile field, and onCreate and onDestroy call the delegate after the superclass. In the later
 * methods every switch branch runs the same code.
 */
package unnamed;

import android.os.Bundle;

import hko.my_weather_observation.MyWeatherObservationActivity;
import hko.radiation.RadiationActivity;
import hko.regionalweather.RegionalWeatherActivity;

public abstract class ComponentHolderActivity extends StickerPackActivityBase implements DelegateOwner {
	
  public final int variant2;
  public final Object lock;
  public volatile ActivityDelegate2 component;
  public boolean initialized;

   public ComponentHolderActivity(int variant) {
    super(1);
    this.variant2 = variant;
    this.lock = new Object();
    this.initialized = false;
     // The casts require the subclass to match its variant: 1 for RadiationActivity, 2 for
     // RegionalWeatherActivity, and any other value for MyWeatherObservationActivity; otherwise
     // construction fails with ClassCastException.
     switch (variant) {
       case 1: addInjector(new ActivityInjector1((RadiationActivity) this, 12));
                break;
       case 2: addInjector(new ActivityInjector1((RegionalWeatherActivity) this, 13));
         break;
       default: addInjector(new ActivityInjector3((MyWeatherObservationActivity) this, 28));
         break;
     }
  }

   /**
    * The second null check inside the lock stops two racing threads from each building a delegate,
    * and volatile makes the finished object visible to readers that skip the lock.
    */
   private final ActivityDelegate2 getComponentLocked() {
     if (this.component == null) {
       synchronized (this.lock) {
         if (this.component == null) {
           this.component = new ActivityDelegate2(this);
         }
       }
     }
     return this.component;
  }
   private final ActivityDelegate2 getComponentSynchronized() {
     if (this.component == null) {
       synchronized (this.lock) {
         if (this.component == null) {
           this.component = new ActivityDelegate2(this);
         }
       }
     }
     return this.component;
   }
  
   /**
    * All three branches return the same lazily created delegate.
    */
   public final ActivityDelegate2 getComponent(){
     switch (variant2) {
       case 0: return getComponentLocked();
       case 1: return getComponentSynchronized();
       default:
         if (this.component == null) {
           synchronized (this.lock) {
             if (this.component == null) {
               this.component = new ActivityDelegate2(this);
             }
           }
         }
         return this.component;
     }
   }

  @Override
  public final Object provideInstance(){
     Object delegateOwner = null;
     switch (variant2) {
       case 0: delegateOwner = getComponent().provideInstance();
         break;
       case 1: delegateOwner = getComponent().provideInstance();
         break;
       default: delegateOwner = getComponent().provideInstance();
     }
    return delegateOwner;
  }

  @Override
  public final ViewModelFactory2 createContext() {
         ViewModelFactory2 wrapperFactory = null;
    switch (variant2) {
      case 0: wrapperFactory = ActivityHelper.wrapFactory(this, super.createContext());
        break;
      case 1: wrapperFactory = ActivityHelper.wrapFactory(this, super.createContext());
        break;
      default: wrapperFactory = ActivityHelper.wrapFactory(this, super.createContext());
    }
    return wrapperFactory;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    switch (variant2) {
       // The superclass onCreate runs before the delegate's create in every branch.
       case 0: super.onCreate(savedInstanceState);
                getComponent().create();
         break;
       case 1: super.onCreate(savedInstanceState);
                getComponent().create();
          break;
      default: super.onCreate(savedInstanceState);
                getComponent().create();
    }
  }

  @Override
  public void onDestroy() {
    switch (variant2) {
      // The delegate is destroyed after the superclass; getComponent would build a new one if none
      // existed.
      case 0: super.onDestroy();
              getComponent().destroy();
         break;
      case 1: super.onDestroy();
              getComponent().destroy();
        break;
      default: super.onDestroy();
                getComponent().destroy();
    }
  }
}
