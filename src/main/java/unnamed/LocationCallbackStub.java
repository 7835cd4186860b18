/*
 * Binder stub for the location-callback interface that dispatches on the transaction code. Code 1
 * reads a LocationResult and, if the repository in holder.primary has a pending request key, hands
 * the newest location to that request's listener. It then asks the service to remove the listener.
 * Code 2 reads a LocationAvailability and checks that nothing is left in the parcel. Code 3
 * delivers a null result. Any other code returns false, leaving the transaction unhandled.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationCallbackStub extends InterfaceStub implements LocationCallback {
   public static final int STUB_VERSION = 0;
   public final MessengerRequestHandler holder;

   public LocationCallbackStub(MessengerRequestHandler holder) {
      super("com.google.android.gms.location.ILocationCallback", 1);
      this.holder = holder;
   }

   /**
    * Only when the repository holds a request key does it set a null result on the
    * LocationListener held in the secondary slot of the Factory target's holder.
    */
   public final void notifyEmptyResult() {
      Repository repository = (Repository)this.holder.primary;
      Factory factory = new Factory(this);
      ((ConnectionState)repository.connection).getClass();
      LocationRequestKey key = (LocationRequestKey)repository.request;
      if (key == null) {
         return;
      }
      MessengerRequestHandler request = key.request;
      ((LocationListener)((LocationCallbackStub)factory.target).holder.secondary).setResult(null);
   }

   @Override
   public final boolean onTransactSimple(Parcel parcel, int code) {
      MessengerRequestHandler handler = this.holder;
      // Codes 2 and 3 and unknown codes are tested first, so the final else branch handles code 1.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               return false;
            }
            this.notifyEmptyResult();
            return true;
         }
         LocationAvailability availability = (LocationAvailability)ParcelUtils.readParcelable(parcel, LocationAvailability.CREATOR);
         // Each payload is read and then the parcel is checked for leftover data, so a malformed
         // transaction fails before any listener is touched.
         ParcelUtils.checkNoDataLeft(parcel);
         ((ConnectionState)((Repository)handler.primary).connection).getClass();
      } else {
         LocationResult result = (LocationResult)ParcelUtils.readParcelable(parcel, LocationResult.CREATOR);
         ParcelUtils.checkNoDataLeft(parcel);
         Repository repository = (Repository)handler.primary;
         ContextHolder3 resultHolder = new ContextHolder3(result, 25);
         ((ConnectionState)repository.connection).getClass();
         LocationRequestKey key = (LocationRequestKey)repository.request;
         if (key != null) {
            MessengerRequestHandler request = key.request;
            LocationResult heldResult = (LocationResult)resultHolder.value;
            LocationListener listener = (LocationListener)request.primary;
            List locations = heldResult.e;
            int size = locations.size();
            Location location;
            // An empty location list yields null; otherwise the last element is used, e.g. size 3
            // gives index 2.
            if (size == 0) {
               location = null;
            } else {
               size--;
               location = (Location)locations.get(size);
            }
            listener.setResult(location);
            try {
               ServiceStub service = (ServiceStub)request.secondary;
               Preconditions2.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
               // Unregisters under a fresh key for the same request; a RemoteException from the
               // service is ignored and the transaction still counts as handled.
               service.removeListener(new LocationRequestKey(request), false, new LocationListener());
            } catch (RemoteException e) {
            }
            return true;
         }
      }
      return true;
   }
}
