/*
 * Builds the map marker bitmap for one weather station and one regional weather type. The
 * constructor picks two texts from a value array, at the type's two positions, and makes them into
 * a label. renderIcon reads a stored PNG named after the station and type, scales it to the
 * fragment's label width, and draws a hill icon behind it for hill stations.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

public final class StationBitmapBuilder {

    public final RegionalWeatherMapFragment owner;
    public final JSONWeatherStation station;
    public final JSONRegionalWeatherType regionalType;
    public final WindDescriptor label;
    public Bitmap bitmap;


    public StationBitmapBuilder(
      RegionalWeatherMapFragment owner,
      JSONWeatherStation station,
      JSONRegionalWeatherType regionalType,
      String[] values
    ) {

      this.owner = owner;
      this.station = station;
      this.regionalType = regionalType;

      String text1 = null;
      // A null array, or a position at or past the array's length, leaves the text null before
      // orEmpty is applied.
      if (values != null && regionalType.getDataArrayPosition() < values.length) {
        text1 = values[regionalType.getDataArrayPosition()];
      }
      else {
        text1 = null;
      }

      String text2 = null;
      if (values != null && regionalType.getDataArrayPosition2() < values.length) {
        text2 = values[regionalType.getDataArrayPosition2()];
      }
      else {
        text2 = null;
      }

      text1 = StringUtils3.orEmpty(text1);
      this.label = new WindDescriptor(
        owner.requireContext(),
        text1,
        StringUtils3.orEmpty(text2)
      );
    }

    public final Bitmap renderIcon(FileHandle fileHandle) {
      JSONWeatherStation jSONWeatherStation = this.station;
      RegionalWeatherMapFragment regionalWeatherMapFragment = this.owner;
      Bitmap createBitmap = null;
      try {
        // The file name joins the station id and the type id; for example, ids A1 and T3 read
        // A1T3.png from the file handle.
        String absolutePath = fileHandle.getFile(jSONWeatherStation.getId() + this.regionalType.getId() + ".png").getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the image size is read. A missing or unreadable file
        // then shows a non-positive width or height and returns null before any bitmap is created.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(absolutePath, options);
        int i = options.outWidth;
        if (i <= 0 || options.outHeight <= 0) {
          return null;
        }
        // The height keeps the file's aspect ratio at the label width: a 200x100 image with a
        // 60-pixel label width gives round(100 / 200 * 60) = 30.
        int round = Math.round((options.outHeight * 1.0f) / i * regionalWeatherMapFragment.labelWidthPx);
        createBitmap = Bitmap.createBitmap(regionalWeatherMapFragment.labelWidthPx, round, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The hill icon goes onto the canvas before the station image, and its source bitmap is
        // recycled once drawn.
        if (WeatherValueFormatter.isHillStation(jSONWeatherStation.getId())) {
          Bitmap h = Check.decodeScaledResource(regionalWeatherMapFragment.requireContext(), R.drawable.hill_icon, regionalWeatherMapFragment.hillIconWidthPx, regionalWeatherMapFragment.hillIconHeightPx);
          Check.drawOnto(canvas, h);
          h.recycle();
        }
        Bitmap g = Check.decodeScaledFile(regionalWeatherMapFragment.labelWidthPx, round, absolutePath);
        Check.drawOnto(canvas, g);
        // The scaled source is recycled after drawing; only the composed bitmap is returned to the
        // caller.
        g.recycle();
        return createBitmap;
      } catch (Exception unused) {
        // A failure while drawing still hands back the bitmap created so far
        return createBitmap;
      }
    }
}
