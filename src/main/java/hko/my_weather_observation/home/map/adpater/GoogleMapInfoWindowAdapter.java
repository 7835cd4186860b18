/*
 * Supplies the contents of a map marker's info window: a timestamp label and an image. Callers
 * store state in the time and bitmap fields through updateTime and setImage or update, and
 * getInfoContents reads those fields when the window is drawn. One inflated view and one set of
 * fields serve every marker, so a window shows whatever was last stored. getInfoWindow returns
 * null, so the map draws its default frame around these contents.
 */
package hko.my_weather_observation.home.map.adpater;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import common.TimeHelper;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.home.map.fragment.MapFragment;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public final class GoogleMapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
  public final MapFragment mapFragment;
  public final int minSize;
  public final int maxSize;
  public final TimeHelper timeHelper;
  public String time;
  public Bitmap bitmap;
  public View infoView;

  public GoogleMapInfoWindowAdapter(@NonNull MapFragment mapFragment, @NonNull TimeHelper timeHelper) {
    this.mapFragment = mapFragment;
    this.timeHelper = timeHelper;
    // Sizes are fractions of the full display width; a 1080-pixel-wide screen gives 464 and 810.
    minSize = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.43d);
    maxSize = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75d);
  }

  @Override
  public View getInfoContents(@NonNull Marker marker) {
    // Inflated once and reused for every later call and marker.
    if (infoView == null) {
      infoView = mapFragment.getLayoutInflater().inflate(R.layout.cwos_map_info_window_layout,
          null);
    }
    TextView tvTimeView = infoView.findViewById(R.id.timestamp);
    if (StringUtils.isEmpty(time)) {
      tvTimeView.setVisibility(View.GONE);
    } else {
      tvTimeView.setVisibility(View.VISIBLE);
      // time must be epoch seconds as a decimal string. Text that is not a number makes parseLong
      // throw, and nothing here catches it.
      long epoch = Long.parseLong(time);
      Date date = new Date(epoch * 1000);
      String dateStr = timeHelper.getFormatDate(date, "yyyy/MM/dd HH:mm");
      // Replacing the space puts the date and the time on separate lines.
      tvTimeView.setText(dateStr.replaceAll(" ", "\n"));
    }
    ImageView image = infoView.findViewById(com.facebook.login.R.id.image);
    image.setImageBitmap(bitmap);
    image.requestLayout();
    image.invalidate();
    return infoView;
  }

  @Override
  public View getInfoWindow(@NonNull Marker marker) {
    return null;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public int getMinSize() {
    return minSize;
  }

  /** Shows the downloaded image file in the window. */
  public void setImage(File file) {
    // decodeFile returns null when the file cannot be decoded, which clears the stored image.
    update(BitmapFactory.decodeFile(file.getAbsolutePath()));
  }

  public void update(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void updateTime(String time) {
    this.time = time;
  }
}
