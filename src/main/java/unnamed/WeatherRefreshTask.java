/*
 * Acts for a weather fragment as both a runnable and a value consumer, with the integer given at
 * construction choosing what each does. As a runnable it refreshes the current place, or starts or
 * stops location updates. As a consumer it records the current-place update time after a
 * successful fetch, sets the header image, or replaces the city list.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;

public final class WeatherRefreshTask
    implements Task2, Consumer3 {

  /**
   * Read by both run and accept. Codes 3 and 4 matter only in accept and codes 0 and 1 only in
   * run; other values fall to each method's default branch.
   */
  public final int i;
  public final LocalWeatherFragment2 owner;

  public WeatherRefreshTask(LocalWeatherFragment2 owner, int classId) {
    i = classId;
    this.owner = owner;
  }

  @Override
  public void accept(Object value) {
    int mode = this.i;
    LocalWeatherFragment2 fragment = owner;
    switch (mode) {
      case 3:
        FetchResult result = (FetchResult) value;
        if (result.success) {
          LocationWrapperViewModel viewModel = fragment.locationViewModel;
          long timestamp = System.currentTimeMillis();
          HashMap updateTimes = (HashMap) viewModel.updateTimes.getValue();
          // When the map is null the time is not recorded; otherwise the existing map is changed
          // in place.
          if (updateTimes != null) {
            updateTimes.put("Current", timestamp);
          }
        }
        break;
      case 4:
        Bitmap bitmap = (Bitmap) value;
        fragment.binding.headerImage.setImageBitmap(bitmap);
        break;
      default:
        List cities = (List) value;
        fragment.cityViewModel.cityList.update(cities);
    }
  }

  @Override
  public void run() {
    int mode = this.i;
    LocalWeatherFragment2 fragment = owner;
    switch (mode) {
      case 0:
        fragment.refreshPlace("Current");
        break;
      case 1:
        // Updates start with the tracker and then the view model, and the default branch stops
        // them in the reverse order.
        fragment.locationTracker.startUpdates();
        fragment.locationViewModel.startUpdates();
        break;
      default:
        fragment.locationViewModel.stopUpdates();
        fragment.locationTracker.stopUpdates();
    }
  }
}
