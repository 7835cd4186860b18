/*
 * Shows the nowcast map, with rainfall and lightning service-area outlines, per-time-step image
 * overlays, their base markers and a current-location marker. Overlay images are decoded on an IO
 * thread and placed on the main thread. Each layer is created once and then reused, by swapping
 * the image or by removing and re-adding the shape. For each layer, the overlay, the outline and
 * the base marker are shown or hidden together by setRainfallVisibility and
 * setLightningVisibility, with the base marker guarded by its added flag. Order matters: onAttach
 * sets the stroke width and path, onCreate requests the map, onActivityCreated sets the view
 * model, and onMapReady configures the camera and draws both outlines, which read the view model.
 * Taps inside the HK area are forwarded to NowcastActivity.refresh.
 */
package hko.nowcast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;

import common.CommonLogic;
import common.ImageHelper;
import common.MyGlideApp;
import common.MyLog;
import common.image.Dimension;
import common.map.HKOBaseMapFragment;
import common.map.NoInfoWindowAdapter;

import hko.CalleVo_v1_0.HKOMapActivity;
import hko.CalleVo_v1_0.R;
import hko.nowcast.util.NowcastUtils;
import hko.nowcast.vm.NowcastViewModel;
import hko.vo.Path;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.concurrent.TimeUnit;


public final class NowcastMapFragment extends HKOBaseMapFragment implements GoogleMap.OnMapClickListener {

  public final static int DEFAULT_ZERO = 0;

  /**
   * Created from the first decoded rainfall image, then reused by swapping its image; while null,
   * the visibility setters skip it.
   */
  public GroundOverlay rainfallOverlay;

  public GroundOverlay lightningOverlay;

  /**
   * Replaced on every drawRainfallPolygon call, after the old outline is removed from the map.
   */
  public Polygon rainfallPolygon;

  public Polygon lightningPolygon;

  /**
   * Guards that stop base markers from stacking: set only in the Glide callback once the marker is
   * on the map, and cleared when the visibility setters remove the marker, so a later show adds it
   * again.
   */
  public boolean rainfallMarkerAdded = false;
  public boolean lightningMarkerAdded = false;

  /**
   * Resolved in onAttach; the overlay methods combine it with a time-step id to find the image
   * file.
   */
  public Path nowcastPath;

  /**
   * Overwritten in onAttach with 1.5 dp converted to pixels; both outlines use it.
   */
  public float strokeWidth = 10;

  public Marker currentLocationMarker;

  public Marker rainfallMarker;

  public Marker lightningMarker;

  /**
   * Scoped to the host activity; supplies the show flags read when outlines are drawn and the
   * lightning-enabled switch.
   */
  public NowcastViewModel viewModel;

  /**
   * onMapReady takes only its first value to raise the minimum zoom; because it replays, a value
   * emitted before the map is ready still counts.
   */
  public final ReplaySubject<Integer[]> replaySubject = ReplaySubject.create();

  public MyGlideApp glideApp;

  /**
   * One value per fragment instance, taken from the boot-relative clock and used as the Glide
   * signature for the marker icon loads.
   */
  public final ObjectKey signatureKey = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));

  public NowcastMapFragment() {

  }

  /**
   * Draw polygon for lightning
   */
  public final void drawLightningPolygon(GoogleMap map) {
    // check map null
    if (map == null) {
      // With no map, nothing is drawn and the base marker is not shown.
      return;
    }

    // remove before display
    if (this.lightningPolygon != null) {
      // Removing first keeps repeated calls from stacking outlines; the new ring lists the
      // bottom-left corner again at the end.
      this.lightningPolygon.remove();
    }

    // draw polygon on map
    this.lightningPolygon = map.addPolygon(new PolygonOptions()
      .add(
        NowcastUtils.LIGHTNING_SERVICE_AREA_BOTTOM_LEFT,
        NowcastUtils.LIGHTNING_SERVICE_AREA_BOTTOM_RIGHT,
        NowcastUtils.LIGHTNING_SERVICE_AREA_TOP_RIGHT,
        NowcastUtils.LIGHTNING_SERVICE_AREA_TOP_LEFT,
        NowcastUtils.LIGHTNING_SERVICE_AREA_BOTTOM_LEFT
      ).strokeColor(Color.parseColor("#ff2d59")).strokeWidth(this.strokeWidth));

    // visibility follows the view model
    this.lightningPolygon.setVisible(viewModel.getIsLightningShow());

    // show base marker
    showLightningBaseMarker();
  }

  /**
   * Draw polygon for rainfall
   */
  public final void drawRainfallPolygon(GoogleMap map) {
    // check map null
    if (map == null) {
      // Same steps as the lightning outline, using the rainfall corners and colour, with
      // visibility taken from the rainfall show flag.
      return;
    }

    // remove before display
    if (this.rainfallPolygon != null) {
      this.rainfallPolygon.remove();
    }

    // draw polygon on map
    this.rainfallPolygon = map.addPolygon(new PolygonOptions()
      .add(
        NowcastUtils.RAINFALL_SERVICE_AREA_BOTTOM_LEFT,
        NowcastUtils.RAINFALL_SERVICE_AREA_BOTTOM_RIGHT,
        NowcastUtils.RAINFALL_SERVICE_AREA_TOP_RIGHT,
        NowcastUtils.RAINFALL_SERVICE_AREA_TOP_LEFT,
        NowcastUtils.RAINFALL_SERVICE_AREA_BOTTOM_LEFT
      ).strokeColor(Color.parseColor("#3d68d8")).strokeWidth(this.strokeWidth));

    // visibility follows the view model
    this.rainfallPolygon.setVisible(viewModel.getIsRainfallShow());

    // show base marker
    showRainfallBaseMarker();
  }

  /**
   * Needs a ready map, since gMap is used without a check; returns the added marker, so removing
   * it is up to the caller.
   */
  public Marker createLightningKmMarker(LatLng defaultPosition, int distance, boolean visible) {
    // The label is the number followed by the localized km_ string.
    String text = (distance) + this.localResReader.getResString("km_");

    IconGenerator iconFactory = new IconGenerator(context);
    iconFactory.setBackground(new ColorDrawable(Color.parseColor("#e6e600")));

    iconFactory.setTextAppearance(R.style.regionalWeatherMapLabel_light_bg);
    // Padding is 3 pixels on the left and right and none on the top and bottom, so the yellow box
    // hugs the text.
    iconFactory.setContentPadding(3, 0, 3, 0);

    Bitmap iconBitmap = iconFactory.makeIcon(text);
    // The point is distance * 1000 metres from defaultPosition at heading 180, which is due south;
    // for example, 5 gives 5000 m south. Anchor 0.5, 0.5 centres the label on that point.
    MarkerOptions markerOptions = new MarkerOptions().title(text)
      .position(SphericalUtil.computeOffset(defaultPosition, distance * 1000, 180))
      .anchor(0.5f, 0.5f)
      .visible(visible)
      .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));

    return this.gMap.addMarker(markerOptions);
  }

  /**
   * Draw large lightning overlay on map for the target position
   */
  public void drawLightningOverlayImage(final int tsId, final boolean visible, boolean hasData, final ObjectKey key) {
    // Without data, everything lightning-related is hidden. With data, the image for tsId is
    // decoded on an IO thread. On the main thread the ground overlay is then created or given the
    // new image, and the visibility of all lightning items is synced. The subscription is held in
    // compositeDisposable.
    try {
      // map null -> do nothing
      if (gMap == null) {
        // No map: no load starts and visibility stays as it was.
        return;
      }

      if (hasData) {
        // The file path is resolved on the calling thread; only decoding moves to the IO thread.
        final File file = NowcastUtils.getLightningPath(nowcastPath, tsId).getFile();
        compositeDisposable.add(
          Observable.just(file).observeOn(Schedulers.io()).flatMap(new Function<File, ObservableSource<BitmapDescriptor>>() {
            @Override
            public ObservableSource<BitmapDescriptor> apply(File file) throws Exception {
              // Any failure becomes an empty stream, so a missing or slow image is logged and
              // leaves the overlay and visibility unchanged instead of failing the subscription.
              try {

                // Uses the whole device screen width; override with one value fits the image,
                // keeping its aspect ratio, inside a square of that many pixels.
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

                // get blocks this IO thread for up to 2 seconds, and a timeout throws into the
                // catch below. Disk caching is off, and the caller's key sets the cache identity
                // of the decoded bitmap.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                  glideApp.getRequestManager().asBitmap().load(file)
                    .fitCenter()
                    .override(screenWidth)
                    .apply(new RequestOptions().signature(key).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE))
                    .submit()
                    .get(2, TimeUnit.SECONDS));

                return Observable.just(bitmapDescriptor);
              } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
                return Observable.empty();
              }
            }
          }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BitmapDescriptor>() {
            @Override
            public void accept(BitmapDescriptor descriptor) throws Exception {
              // The first image creates the overlay under other map content (zIndex -1), at 0.6
              // transparency, spanning the lightning area's bottom-left to top-right corners;
              // later images reuse it.
              if (lightningOverlay == null) {
                lightningOverlay = gMap.addGroundOverlay(new GroundOverlayOptions()
                  .image(descriptor)
                  .positionFromBounds(new LatLngBounds(NowcastUtils.LIGHTNING_SERVICE_AREA_BOTTOM_LEFT, NowcastUtils.LIGHTNING_SERVICE_AREA_TOP_RIGHT))
                  .transparency(0.6f)
                  .visible(visible)
                  .zIndex(-1));
              } else {
                lightningOverlay.setImage(descriptor);
                lightningOverlay.setVisible(visible);
              }

              // isReady is true here, so what shows depends on visible and the view model's
              // lightning-enabled flag, which also adds or removes the base marker.
              setLightningVisibility(true, visible);
            }
          }));
      } else {
        // no data hide lightning
        setLightningVisibility(false, false);
      }
    } catch (Exception e) {
      // Errors thrown while setting up the chain are logged and dropped.
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Draw large rainfall overlay on map for the target position
   */
  public void drawRainfallOverlayImage(final int tsId, final boolean visible, boolean hasData, final ObjectKey key) {
    // Mirrors drawLightningOverlayImage for the rainfall layer and the rainfall service area.
    try {
      // map null -> do nothing
      if (gMap == null) {
        return;
      }

      if (hasData) {
        // Same path scheme as lightning, using the rainfall file for tsId.
        final File file = NowcastUtils.getRainfallPath(nowcastPath, tsId).getFile();
        compositeDisposable.add(
          Observable.just(file).observeOn(Schedulers.io()).flatMap(new Function<File, ObservableSource<BitmapDescriptor>>() {
            @Override
            public ObservableSource<BitmapDescriptor> apply(File file) throws Exception {
              // Decode failures or the 2-second timeout become an empty stream, so the previous
              // rainfall image stays on the map.
              try {

                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                  glideApp.getRequestManager().asBitmap().load(file)
                    .fitCenter()
                    .override(screenWidth)
                    .apply(new RequestOptions().signature(key).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.IMMEDIATE))
                    .submit()
                    .get(2, TimeUnit.SECONDS));

                return Observable.just(bitmapDescriptor);
              } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
                return Observable.empty();
              }
            }
          }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BitmapDescriptor>() {
            @Override
            public void accept(BitmapDescriptor descriptor) throws Exception {
                // The first image creates the overlay; later ones only swap its image and
                // visibility.
                if (rainfallOverlay == null) {
                  rainfallOverlay = gMap.addGroundOverlay(new GroundOverlayOptions()
                    .image(descriptor)
                    .positionFromBounds(new LatLngBounds(NowcastUtils.RAINFALL_SERVICE_AREA_BOTTOM_LEFT, NowcastUtils.RAINFALL_SERVICE_AREA_TOP_RIGHT))
                    .transparency(0.6f)
                    .visible(visible)
                    .zIndex(-1));
                } else {
                  rainfallOverlay.setImage(descriptor);
                  rainfallOverlay.setVisible(visible);
                }

              // Unlike lightning, rainfall has no global enabled flag, so only visible decides.
              setRainfallVisibility(true, visible);
            }
          }));
      } else {
        // no data hide rainfall
        setRainfallVisibility(false, false);
      }
    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  public GoogleMap getMap() {
    return this.gMap;
  }

  /**
   * Other code emits into this; only the first emission is used here.
   */
  public ReplaySubject<Integer[]> getReplaySubject() {
    return replaySubject;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Shared with the activity's scope; onMapReady's outline drawing reads this field.
    viewModel = new ViewModelProvider(this.requireActivity()).get(NowcastViewModel.class);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // 1.5 dp in pixels for the current screen density.
    this.strokeWidth = CommonLogic.dipToPixels(context, 1.5f);
    this.nowcastPath = NowcastUtils.getNowcastPath(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.glideApp = MyGlideApp.with(this);
    this.isEnabledChangeMapType = true;
    this.isRestrictZoomLevel = false;
    // The map arrives later in onMapReady; until then gMap is null, which is why the drawing
    // methods check it.
    this.getMapAsync(this);
  }

  @Override
  public void onMapClick(LatLng latLng) {
    // inside HK area only
    if (CommonLogic.isInsideHK(latLng)) {
      // Taps are acted on only when the host is NowcastActivity; other hosts ignore them.
      FragmentActivity activity = this.getActivity();
      if (activity instanceof NowcastActivity) {
        // refresh with target LatLng
        ((NowcastActivity) activity).refresh(latLng);
      }
    }
  }

  @Override
  public void onMapReady(@NonNull GoogleMap googleMap) {
    super.onMapReady(googleMap);

    try {
      // init map
      this.gMap = googleMap;

      // set max, min zoom
      gMap.setMaxZoomPreference(20.0f);
      // Zoom 7 is the floor until the first replaySubject value raises it to the HK-area minimum.
      gMap.setMinZoomPreference(7.0f);

      // no compass
      gMap.getUiSettings().setCompassEnabled(false);

      // not rotatable
      gMap.getUiSettings().setRotateGesturesEnabled(false);

      // show zero info windows
      gMap.setInfoWindowAdapter(new NoInfoWindowAdapter(this.getLayoutInflater()));

      // setup map bounds
      LatLngBounds latLngBounds = new LatLngBounds(
        SphericalUtil.computeOffset(NowcastUtils.OUTER_SERVICE_AREA_BOTTOM_LEFT, 10000, 225),
        SphericalUtil.computeOffset(NowcastUtils.OUTER_SERVICE_AREA_TOP_RIGHT, 10000, 45)
      );
      // Limits the camera target to the outer service area widened by 10 km: bottom-left moved
      // 10000 m at heading 225 (south-west) and top-right 10000 m at heading 45 (north-east).
      gMap.setLatLngBoundsForCameraTarget(latLngBounds);

      // rainfall
      drawRainfallPolygon(gMap);

      // lightning
      drawLightningPolygon(gMap);

      // on map click
      gMap.setOnMapClickListener(this);

      // hong kong area draw default zoom level
      if (this.getActivity() instanceof NowcastActivity) {
        // firstElement takes one value and completes, so later emissions never change the zoom
        // again; the array's contents are ignored.
        compositeDisposable.add(
          replaySubject.subscribeOn(AndroidSchedulers.mainThread())
            .firstElement()
            .subscribe(new io.reactivex.functions.Consumer<Integer[]>() {
              @Override
              public void accept(Integer[] ints) throws Exception {
                gMap.setMinZoomPreference(StaticVariable.HK_AREA_MINIMUM_ZOOM_LEVEL);
              }
            })
        );
      }
    } catch (Exception e) {
      // A failure at any step skips the remaining setup steps.
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Set current location marker at the target position
   */
  public void setCurrentMarker(final LatLng position) {
    // Loads the blue star icon 50 dp tall, with width following its aspect ratio, then replaces
    // any earlier location marker at position. Nothing happens without an activity or a map.
    try {
      final Context context = this.getActivity();
      if (context == null || gMap == null) {
        return;
      }

      Dimension originalImageDimension = ImageHelper.calculateByHeight(
        context, R.drawable.location_star_blue,
        this.getResources().getDimension(R.dimen.dp_50));
      // The load is asynchronous, so the marker appears only once onResourceReady runs.
      glideApp.getRequestManager().asBitmap().signature(signatureKey)
        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().override(originalImageDimension.getWidthInt(), originalImageDimension.getHeightInt()))
        .load(R.drawable.location_star_blue).into(new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@androidx.annotation.NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
          try {
            // remove marker before add it again
            if (currentLocationMarker != null) {
              // Removing first keeps a single location marker on the map.
              currentLocationMarker.remove();
            }

            // marker option
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position)
              .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            // create current marker
            currentLocationMarker = gMap.addMarker(markerOptions);

            // accessibility title
            currentLocationMarker.setTitle(localResReader.getResString("accessibility_your_location_"));
          } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
          }
        }

        // Left empty; clearing the request does not touch the marker.
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
      });

    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Takes the global switch from the view model's lightning-enabled flag.
   */
  public void setLightningVisibility(boolean isReady, boolean visible) {
    setLightningVisibility(isReady, visible, viewModel.getIsLightningEnabled());
  }

  /**
   * Overlay, outline and base marker show only when all three flags are true. Any false flag hides
   * the shapes, removes the marker and clears lightningMarkerAdded, so the next show adds the
   * marker again. For example, true, true, false hides all three.
   */
  public void setLightningVisibility(boolean isReady, boolean visible, boolean globalVisible) {
    if (this.lightningOverlay != null) {
      // & on booleans evaluates both sides but gives the same result as &&.
      this.lightningOverlay.setVisible(isReady & visible & globalVisible);
    }

    if (this.lightningPolygon != null) {
      this.lightningPolygon.setVisible(isReady & visible & globalVisible);
    }

    // if ready, overlay and polygon displayed, then
    // display update marker
    if (isReady && visible && globalVisible) {
      showLightningBaseMarker();
    }
    // not ready, not displayed, then
    // remove marker
    else {
      // The flag test, marker removal and reset happen together under the fragment's monitor.
      synchronized (this) {
        if (this.lightningMarkerAdded) {
          if (lightningMarker != null) {
            lightningMarker.remove();
          }
          this.lightningMarkerAdded = false;
        }
      }
    }
  }

  /**
   * Same as the lightning setter but with two flags; both must be true to show the overlay,
   * outline and marker.
   */
  public void setRainfallVisibility(boolean isReady, boolean visible) {
    if (this.rainfallOverlay != null) {
      this.rainfallOverlay.setVisible(isReady & visible);
    }

    if (this.rainfallPolygon != null) {
      this.rainfallPolygon.setVisible(isReady & visible);
    }

    // if ready, overlay and polygon displayed, then
    // display update marker
    if (isReady && visible) {
      showRainfallBaseMarker();
    }
    // not ready, not displayed, then
    // remove marker
    else {
      synchronized (this) {
        if (this.rainfallMarkerAdded) {
          if (rainfallMarker != null) {
            rainfallMarker.remove();
          }
          this.rainfallMarkerAdded = false;
        }
      }
    }
  }

  public void updateMapType() {
    try {

      if (gMap != null) {
        // Steps to the next entry in the map type list and wraps at the end; for example, with 4
        // types and stored index 3, (3 + 1) % 4 gives 0.
        int nextIndex = (prefControl2.getGoogleMapTypeIndex() + 1) % HKOMapActivity.MAP_TYPE_LIST.length;
        int mapType = HKOMapActivity.MAP_TYPE_LIST[nextIndex];
        gMap.setMapType(mapType);
        // Stored only after setMapType succeeds, so a failure there leaves the saved index
        // unchanged.
        prefControl2.setGoogleMapTypeIndex(nextIndex);
      }

    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Set lightning base marker at the lightning service area
   */
  public final void showLightningBaseMarker() {
    // Adds the lightning icon, 20 dp tall, at the lightning area's top-right corner. The added
    // flag is tested before the load and again in the callback, because several loads can start
    // before the first sets the flag; the second test keeps it to one marker.
    try {
      final Context context = this.getActivity();
      if (context == null || gMap == null) {
        return;
      }

      // lightning marker not add -> then add
      if (!this.lightningMarkerAdded) {

        Dimension originalImageDimension = ImageHelper.calculateByHeight(
          context, R.drawable.nowcast_lightning_icon,
          this.getResources().getDimension(R.dimen.dp_20));
        glideApp.getRequestManager().asBitmap().load(R.drawable.nowcast_lightning_icon).signature(signatureKey)
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().override(originalImageDimension.getWidthInt(), originalImageDimension.getHeightInt()))
          .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
              try {
                // lightning marker not add -> then add
                if (!lightningMarkerAdded) {
                  // remove marker before add it again
                  if (lightningMarker != null) {
                    lightningMarker.remove();
                  }

                  // marker option
                  MarkerOptions markerOptions = new MarkerOptions();
                  // new nowcast icon
                  markerOptions.title(localResReader.getResString("base_lightning_"));
                  // Anchor 0, 0 puts the icon's top-left corner on the point, so the icon sits to
                  // the right of and below the corner.
                  markerOptions.anchor(0, 0)
                    .position(NowcastUtils.LIGHTNING_SERVICE_AREA_TOP_RIGHT)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                  // create base marker
                  lightningMarker = gMap.addMarker(markerOptions);
                  // Set only after the marker exists, so a pending or failed load lets a later
                  // call try again.
                  lightningMarkerAdded = true;
                }
              } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
              }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
          });
      }

    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

  /**
   * Set rainfall base marker at the rainfall service area
   */
  public final void showRainfallBaseMarker() {
    // Same steps as the lightning base marker, with the rain icon placed at the rainfall area's
    // top-right corner.
    try {
      final Context context = this.getActivity();
      if (context == null || gMap == null) {
        return;
      }

      // rainfall marker not add -> then add
      if (!this.rainfallMarkerAdded) {

        Dimension originalImageDimension = ImageHelper.calculateByHeight(
          context, R.drawable.nowcast_rain_icon,
          this.getResources().getDimension(R.dimen.dp_20));
        glideApp.getRequestManager().asBitmap().load(R.drawable.nowcast_rain_icon).signature(signatureKey)
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().override(originalImageDimension.getWidthInt(), originalImageDimension.getHeightInt()))
          .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
              try {
                // rainfall marker not add -> then add
                if (!rainfallMarkerAdded) {
                  // remove marker before add it again
                  if (rainfallMarker != null) {
                    rainfallMarker.remove();
                  }

                  // marker option
                  MarkerOptions markerOptions = new MarkerOptions();
                  // new nowcast icon
                  markerOptions.title(localResReader.getResString("base_rainfall_"));
                  markerOptions.anchor(0, 0)
                    .position(NowcastUtils.RAINFALL_SERVICE_AREA_TOP_RIGHT)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                  // create base marker
                  rainfallMarker = gMap.addMarker(markerOptions);
                  // Marks the rainfall marker as present, so setRainfallVisibility knows to remove
                  // it when hiding.
                  rainfallMarkerAdded = true;
                }
              } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
              }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
          });
      }

    } catch (Exception e) {
      MyLog.e("MY_OB_ERROR", "", e);
    }
  }

}
