/*
 * Builds the home-screen radar widget and pushes it to the system. For each widget id,
 * updateWidget reads the widget's reported minimum size and radar config and gathers the current
 * readings into one WidgetViewState via buildViewState. It renders two radar bitmaps, one per
 * variant, by layering a base map, a cached thumbnail and a coastline ring, then fills ten
 * size-specific layouts through populateRemoteViews. On Android 12 and above the layouts go to the
 * system as a size map; on older releases one layout is picked from the reported size. Context,
 * widget manager, preferences, resource reader and data all come from a WidgetContextWrapper at
 * construction.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.util.ArrayMap;
import android.util.SizeF;
import android.view.View;
import android.widget.RemoteViews;

import common.AccessibilityUtils;
import common.LocalResourceReader;
import common.StorageHelper;
import common.WarningUtils;
import common.WxIconUtils;
import common.location.MyLocationManager;
import common.location.vo.MyLocation;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.AgreementPage;
import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.RadarAnimationActivity;
import hko._widget.WidgetContextWrapper;
import hko.callevo.widget.model.RadarWidgetConfig;
import hko.receivers.PendingIntentReceiver;
import hko.widget.RadarImageryWidget;
import hko.widget.vo.WidgetData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class RadarWidgetProvider {
   public final Context context;
   public final AppWidgetManager appWidgetManager;
   public final PreferenceControl prefControl;
   public final LocalResourceReader localResReader;
   /**
    * Readings shown on the widget; when isValid is false, buildViewState takes only the location
    * from MyLocationManager instead.
    */
   public final WidgetData widgetData;

   /**
    * Copies a prepared view state and radar bitmap into one layout. Each group of views is set in
    * its own try block, so an exception in one group does not stop the groups after it. The final
    * block returns early while a refresh is running.
    */
   public final void populateRemoteViews(RemoteViews views, WidgetViewState state, Bitmap radarBitmap) {
      int[] warningIcons = state.warningIconRes;
      PreferenceControl prefControl = this.prefControl;
      Context context = this.context;

      try {
         views.setTextViewText(R.id.txtViewLastUpdateDate, state.lastUpdateText);
      } catch (Exception e) {
      }

      try {
         views.setTextViewText(R.id.txtViewLocation, state.locationName);
         AccessibilityUtils.setContentDescription(views, R.id.imgViewLocation, this.context.getString(R.string.accessibility_your_location));
         int locationVisibility;
         if(state.isLocationFromRequest) {
            // The location pin shows only when the location came from a request.
            locationVisibility = View.VISIBLE;
         } else {
            locationVisibility = View.GONE;
         }

         views.setViewVisibility(R.id.imgViewLocation, locationVisibility);
      } catch (Exception e) {
      }

      try {
         views.setImageViewResource(R.id.imgViewNow, state.nowIconRes);
         views.setContentDescription(R.id.imgViewNow, state.nowIconDesc);
      } catch (Exception e) {
      }

      int nowIcon2Visibility;
      try {
         views.setImageViewResource(R.id.imgViewNow2, state.nowIcon2Res);
         views.setContentDescription(R.id.imgViewNow2, state.nowIcon2Desc);
         // The second icon and its transit marker show only for a resource id above 0;
         // getIconResId yields 0 for a blank code or a name with no drawable.
         if(state.nowIcon2Res > 0) {
            nowIcon2Visibility = View.VISIBLE;
         } else {
            nowIcon2Visibility = View.GONE;
         }

         views.setViewVisibility(R.id.transit_icon, nowIcon2Visibility);
         // Same test again, this time for the second icon view itself.
         if(state.nowIcon2Res > 0) {
            nowIcon2Visibility = View.VISIBLE;
         } else {
            nowIcon2Visibility = View.GONE;
         }

         views.setViewVisibility(R.id.imgViewNow2, nowIcon2Visibility);
      } catch (Exception e) {
      }

      try {
         views.setTextViewText(R.id.txtViewTemp, state.temp);
      } catch (Exception e) {
      }

      try {
         views.setTextViewText(R.id.txtViewRH, state.rh);
      } catch (Exception e) {
      }

      try {
         views.setTextViewText(R.id.txtViewChanceOfRain, state.chanceOfRain);
      } catch (Exception e) {
      }

      try {
         views.setImageViewBitmap(R.id.radar_image, radarBitmap);
      } catch (Exception e) {
      }

      try {
         // A blank stored SWT string hides both the separator and the SWT image. Otherwise the SWT
         // image shows, and the separator shows only when at least one warning is present.
         String swtString = prefControl.getSwtString();
         if(StringUtils.isBlank(swtString)) {
            views.setViewVisibility(R.id.imgSeparator, View.GONE);
            views.setViewVisibility(R.id.imgSWT, View.GONE);
         } else {
            int separatorVisibility;
            if(state.warningCount > 0) {
               separatorVisibility = View.VISIBLE;
            } else {
               separatorVisibility = View.GONE;
            }

            views.setViewVisibility(R.id.imgSeparator, separatorVisibility);
            views.setViewVisibility(R.id.imgSWT, View.VISIBLE);
         }
      } catch (Exception e) {
      }

      try {
         // Six slots, matching the six entries buildViewState allocates. A slot whose icon is 0 is
         // hidden, so three warnings leave slots 3 to 5 gone.
         int[] warningViewIds = new int[]{R.id.imgViewWarning0, R.id.imgViewWarning1, R.id.imgViewWarning2,
                 R.id.imgViewWarning3, R.id.imgViewWarning4, R.id.imgViewWarning5};

         for(int index = 0; index < warningViewIds.length; ++index) {
            views.setImageViewResource(warningViewIds[index], warningIcons[index]);
            views.setContentDescription(warningViewIds[index], state.warningDescs[index]);
            int warningVisibility;
            if(warningIcons[index] == 0) {
               warningVisibility = View.GONE;
            } else {
               warningVisibility = View.VISIBLE;
            }

            views.setViewVisibility(warningViewIds[index], warningVisibility);
         }
      } catch (Exception e) {
      }

      try {
         // Tapping the main area opens AgreementPage as a launcher entry in a new task with
         // single-top behaviour.
         Intent launchIntent = new Intent(Intent.ACTION_MAIN);
         launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
         launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         launchIntent.setComponent(new ComponentName(context.getApplicationContext(), AgreementPage.class));
         // FLAG_UPDATE_CURRENT updates the extras of a matching existing PendingIntent instead of
         // keeping stale ones, and FLAG_IMMUTABLE stops the receiving side from filling in the
         // intent.
         PendingIntent launchPendingIntent = PendingIntent.getActivity(context, 100, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
         views.setOnClickPendingIntent(R.id.clickableAreaForInApp, launchPendingIntent);
         // The refresh area sends a broadcast to PendingIntentReceiver with the action and the
         // mode extra ManualRefreshData, which the receiver can tell apart from other widget
         // actions.
         Intent refreshIntent = new Intent(context, PendingIntentReceiver.class);
         refreshIntent.setAction("hko.CalleVo.WIDGET_ACTION");
         refreshIntent.putExtra("mode", "ManualRefreshData");
         PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 201, refreshIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
         views.setOnClickPendingIntent(R.id.clickableAreaForRefresh, refreshPendingIntent);
         // While preferences flag a refresh, the spinner replaces the refresh icon and the tap
         // area is hidden, so a second tap cannot be made. The return only skips the idle-state
         // visibility settings below.
         if(prefControl.getWidgetIsRefreshing()) {
            views.setViewVisibility(R.id.widget_progressbar, View.VISIBLE);
            views.setViewVisibility(R.id.imgViewRefresh, View.INVISIBLE);
            views.setViewVisibility(R.id.clickableAreaForRefresh, View.INVISIBLE);
            return;
         }

         views.setViewVisibility(R.id.widget_progressbar, View.INVISIBLE);
         views.setViewVisibility(R.id.imgViewRefresh, View.VISIBLE);
         views.setViewVisibility(R.id.clickableAreaForRefresh, View.VISIBLE);
      } catch (Exception e) {
      }
   }

   /**
    * Composes a square radar image for one widget config. It picks a base map and a coastline ring
    * drawable by radar range, terrain style and variant, decodes the cached thumbnail downsampled
    * toward the widget size, then draws base, thumbnail and ring, each stretched over the same
    * square. Returns null for a non-positive width or height. On any exception it returns the
    * bitmap as far as it got: null if the failure came before allocation, otherwise a partly drawn
    * image.
    */
   public final Bitmap renderRadarBitmap(RadarWidgetConfig config, int width, int height, int variant) {
      Context context = this.context;
      Bitmap bitmap = null;

      int baseRes;
      int ringRes;
      java.io.File thumbnail;
      try {
         String radarType = config.radarType;
         // Switches on the string hash, then confirms with equals. Only radar_128_3km and
         // radar_256_3km get their own drawables; every other type, including both 64 km types and
         // a hash match that fails equals, ends up with the 64 km drawables. radarTerrain indexes
         // RadarAnimationActivity.mapStyles, and only the style plain selects the plain base map,
         // so an out-of-range or null index throws and yields null.
         switch(radarType.hashCode()) {
            case -1221271542:
               if(radarType.equals("radar_064_2km")) {
               }

               if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                  baseRes = R.drawable.radar_64km_plain;
               } else {
                  baseRes = R.drawable.radar_64km_terrain;
               }

               // Variant 1 takes the widget-specific coastline ring; any other variant takes the
               // regular ring.
               if(variant == 1) {
                  ringRes = R.drawable.radar_widget_064km_coastline_ring;
               } else {
                  ringRes = R.drawable.radar_64km_coastline_ring;
               }
               break;
            case -1221270581:
               if(radarType.equals("radar_064_3km")) {
               }

               if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                  baseRes = R.drawable.radar_64km_plain;
               } else {
                  baseRes = R.drawable.radar_64km_terrain;
               }

               if(variant == 1) {
                  ringRes = R.drawable.radar_widget_064km_coastline_ring;
               } else {
                  ringRes = R.drawable.radar_64km_coastline_ring;
               }
               break;
            case -444589420:
               // A hash match that fails this equals test falls through to the 64 km choice below
               // rather than the 128 km one.
               if(radarType.equals("radar_128_3km")) {
                  if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                     baseRes = R.drawable.radar_128km_plain;
                  } else {
                     baseRes = R.drawable.radar_128km_terrain;
                  }

                  if(variant == 1) {
                     ringRes = R.drawable.radar_widget_128km_coastline_ring;
                  } else {
                     ringRes = R.drawable.radar_128km_coastline_ring;
                  }
                  break;
               }

               if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                  baseRes = R.drawable.radar_64km_plain;
               } else {
                  baseRes = R.drawable.radar_64km_terrain;
               }

               if(variant == 1) {
                  ringRes = R.drawable.radar_widget_064km_coastline_ring;
               } else {
                  ringRes = R.drawable.radar_64km_coastline_ring;
               }
               break;
            case 526954672:
               if(radarType.equals("radar_256_3km")) {
                  if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                     baseRes = R.drawable.radar_256km_plain;
                  } else {
                     baseRes = R.drawable.radar_256km_terrain;
                  }

                  if(variant == 1) {
                     ringRes = R.drawable.radar_widget_256km_coastline_ring;
                  } else {
                     ringRes = R.drawable.radar_256km_coastline_ring;
                  }
                  break;
               }

               if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                  baseRes = R.drawable.radar_64km_plain;
               } else {
                  baseRes = R.drawable.radar_64km_terrain;
               }

               if(variant == 1) {
                  ringRes = R.drawable.radar_widget_064km_coastline_ring;
               } else {
                  ringRes = R.drawable.radar_64km_coastline_ring;
               }
               break;
            default:
               if(RadarAnimationActivity.mapStyles[config.radarTerrain.intValue()].equals("plain")) {
                  baseRes = R.drawable.radar_64km_plain;
               } else {
                  baseRes = R.drawable.radar_64km_terrain;
               }

               if(variant == 1) {
                  ringRes = R.drawable.radar_widget_064km_coastline_ring;
               } else {
                  ringRes = R.drawable.radar_64km_coastline_ring;
               }
         }

         // updateWidget passes 0 for both sides when the system reports no options, so in that
         // case the widget gets no radar image.
         if(width <= 0 || height <= 0) {
            return null;
         }

         // The larger side sets the square, e.g. 250 by 110 gives 250, and the thumbnail is
         // decoded against a 250 by 250 target.
         int size = Math.max(width, height);
         String radarKey = config.radarType;
         if(variant == 1) {
            // Variant 1 and variant 0 read thumbnails from different cache folders, both keyed by
            // radar type through RadarCacheKeys.
            thumbnail = StorageHelper.getInternalFile(context, "radar/" + RadarCacheKeys.widgetKey(radarKey), "thumbnail.png");
         } else {
            thumbnail = StorageHelper.getInternalFile(context, "radar/" + RadarCacheKeys.defaultKey(radarKey), "thumbnail.png");
         }

         BitmapFactory.Options options = new BitmapFactory.Options();
         // The first pass only fills the file's dimensions into options, so the sample size is
         // known before any pixels are decoded.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(thumbnail.getAbsolutePath(), options);
         options.inSampleSize = calculateInSampleSize(size, size, options);
         options.inJustDecodeBounds = false;
         Bitmap thumbnailBitmap = BitmapFactory.decodeFile(thumbnail.getAbsolutePath(), options);
         // The square takes the decoded thumbnail's height when positive, so the layers match its
         // resolution. For example, a request of 250 with a 1024 thumbnail gives sample size 4, a
         // decoded height of 256 and a 256 square. Without a thumbnail the requested size stays.
         if(thumbnailBitmap != null) {
            int thumbnailHeight = thumbnailBitmap.getHeight();
            if(thumbnailHeight > 0) {
               size = thumbnailHeight;
            }
         }

         bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         // Drawn in the order base map, thumbnail, ring, so the coastline ring sits on top of the
         // radar image; a null drawable is simply skipped.
         Drawable baseDrawable = context.getDrawable(baseRes);
         if(baseDrawable != null) {
            baseDrawable.setBounds(0, 0, size, size);
            baseDrawable.draw(canvas);
         }

         if(thumbnailBitmap != null) {
            // A null source rect draws the whole thumbnail scaled into the square.
            canvas.drawBitmap(thumbnailBitmap, null, new Rect(0, 0, size, size), null);
         }

         Drawable ringDrawable = context.getDrawable(ringRes);
         if(ringDrawable != null) {
            ringDrawable.setBounds(0, 0, size, size);
            ringDrawable.draw(canvas);
         }

         return bitmap;
      } catch (Exception e) {
         return bitmap;
      }
   }

   /**
    * Largest power of two that keeps both sides of the decoded image at or above the wanted size.
    */
   public static int calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
      int inSampleSize = 1;
      int halfHeight = options.outHeight / 2;
      int halfWidth = options.outWidth / 2;
      // Uses half sizes so that each decoded side stays at or above the request. For example, 1000
      // by 800 with a request of 200 by 200: 500 and 400 pass at 1, then 250 and 200 pass at 2,
      // then 125 fails at 4, so the result is 4 and the decode is 250 by 200. Non-positive
      // dimensions from a failed bounds decode return 1 for any positive request.
      while(halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
         inSampleSize *= 2;
      }

      return inSampleSize;
   }

   /**
    * Weather icon drawable of an icon code; 0 for no code.
    */
   public final int getIconResId(String wxIcon) {
      if(StringUtils.isBlank(wxIcon)) {
         return 0;
      }

      // Looks the drawable up by name, the preference prefix plus the icon code; getIdentifier
      // returns 0 when no drawable of that name exists.
      return this.context.getResources().getIdentifier(this.prefControl.getWeatherIconPrefix() + wxIcon, "drawable", this.context.getPackageName());
   }

   /**
    * Gathers every displayed value into one WidgetViewState that all ten layouts share. Each field
    * is filled in its own try block, so a failing read leaves that field at its default and the
    * later fields still fill. Blank text falls back to the na string.
    */
   public final WidgetViewState buildViewState() {
      WidgetViewState state = new WidgetViewState();
      // Sized to the six warning slots that populateRemoteViews walks.
      state.warningIconRes = new int[6];
      state.warningDescs = new String[6];
      PreferenceControl prefControl = this.prefControl;
      WidgetData data = this.widgetData;
      Context context = this.context;
      String naString = context.getString(R.string.na_string);
      String text;
      // Valid widget data supplies the location; otherwise it comes from MyLocationManager, whose
      // request flag controls the location pin.
      if(data.isValid()) {
         state.locationName = data.getLocationName();
         state.isLocationFromRequest = data.getIsFromGPS();
      } else {
         MyLocation location = new MyLocationManager(context, prefControl, this.localResReader).getLocation();
         state.locationName = location.getLocationName(prefControl);
         state.isLocationFromRequest = location.isFromRequest();
      }

      try {
         // Set first, so a failing date read or format still leaves the na string in place.
         state.lastUpdateText = naString;
         Date updateTime = data.getUpdateTimeDate(prefControl);
         state.lastUpdateText = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)).format(updateTime);
      } catch (Exception e) {
      }

      try {
         String wxIcon = data.getWxIcon();
         int iconRes = this.getIconResId(wxIcon);
         // Anything below 0 becomes 0, so the following test treats it as no icon.
         iconRes = Math.max(iconRes, 0);
         String description;
         // The description is looked up only for a found icon; no icon, or a failed lookup, gives
         // the na string.
         if(iconRes > 0) {
            try {
               description = WxIconUtils.getWXIconDesc(this.localResReader, wxIcon);
            } catch (Exception e) {
               description = naString;
            }
         } else {
            description = naString;
         }

         state.nowIconRes = iconRes;
         state.nowIconDesc = description;
      } catch (Exception e) {
      }

      try {
         // Same steps as the first icon, for the second icon code.
         String wxIcon2 = data.getWxIcon2();
         int iconRes = this.getIconResId(wxIcon2);
         iconRes = Math.max(iconRes, 0);
         String description;
         if(iconRes > 0) {
            try {
               description = WxIconUtils.getWXIconDesc(this.localResReader, wxIcon2);
            } catch (Exception e) {
               description = naString;
            }
         } else {
            description = naString;
         }

         state.nowIcon2Res = iconRes;
         state.nowIcon2Desc = description;
      } catch (Exception e) {
      }

      try {
         // defaultString turns null into an empty string, which the blank test then replaces with
         // the na string.
         text = StringUtils.defaultString(data.getTemp());
         if(StringUtils.isBlank(text)) {
            text = naString;
         }

         state.temp = text;
      } catch (Exception e) {
      }

      try {
         text = StringUtils.defaultString(data.getRh());
         if(StringUtils.isBlank(text)) {
            text = naString;
         }

         // The percent sign is appended even when the value is the na string.
         state.rh = text + "%";
      } catch (Exception e) {
      }

      try {
         text = StringUtils.defaultString(data.getChanceOfRain());
         if(StringUtils.isBlank(text)) {
            text = naString;
         }

         state.chanceOfRain = text;
      } catch (Exception e) {
      }

      try {
         String warningString = StringUtils.trimToEmpty(prefControl.getWarningDownloadString());
         // Codes are separated by #. An empty string is handled apart because splitting it would
         // give one empty code, counted as a warning.
         String[] warnings = warningString.isEmpty() ? new String[0] : warningString.split("#");

         // Only the first six codes get slots, while warningCount keeps the full number, e.g.
         // eight codes fill six slots with a count of 8. An exception ends the loop, keeps the
         // slots filled so far, and still returns the state from the catch.
         for(int index = 0; index < 6; ++index) {
            state.warningIconRes[index] = 0;
            state.warningDescs[index] = "";
            if(index < warnings.length) {
               String warning = warnings[index];
               state.warningIconRes[index] = this.localResReader.getDrawableIdIgnoreLang("warning_" + warning);
               String warningDesc = WarningUtils.warningIdToName(this.localResReader, warning);
               state.warningDescs[index] = warningDesc;
            }
         }

         state.warningCount = warnings.length;
         return state;
      } catch (Exception e) {
         return state;
      }
   }

   /**
    * Rebuilds one widget: builds the state once, renders the two bitmaps once, fills ten layouts
    * and pushes the result to the AppWidgetManager. Any exception abandons the update for this id
    * without pushing anything.
    */
   public final void updateWidget(int widgetId) {
      AppWidgetManager manager = this.appWidgetManager;
      Context context = this.context;

      try {
         // Missing options give 0 for both sizes, which makes renderRadarBitmap return null and,
         // on older releases, selects the first wide layout.
         BaseBundle options = manager.getAppWidgetOptions(widgetId);
         int minWidth;
         if(options == null) {
            minWidth = 0;
         } else {
            minWidth = options.getInt("appWidgetMinWidth");
         }

         int minHeight;
         if(options == null) {
            minHeight = 0;
         } else {
            minHeight = options.getInt("appWidgetMinHeight");
         }

         RadarWidgetConfig config = RadarWidgetConfig.create(this.prefControl, widgetId);
         WidgetViewState state = this.buildViewState();
         RemoteViews layoutViews = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_layout);
         RemoteViews layoutViews1 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_layout_1);
         RemoteViews layoutViews2 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_layout_2);
         RemoteViews layoutViews3 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_layout_3);
         RemoteViews layoutViews4 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_layout_4);
         RemoteViews tallViews = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_tall_layout);
         RemoteViews tallViews1 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_tall_layout_1);
         RemoteViews tallViews2 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_tall_layout_2);
         RemoteViews tallViews3 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_tall_layout_3);
         RemoteViews tallViews4 = new RemoteViews(context.getPackageName(), R.layout.hko_widget_radar_tall_layout_4);
         // The variant 1 bitmap serves the five wide layouts and the variant 0 bitmap the five
         // tall ones, so each is rendered only once.
         Bitmap radarBitmap = this.renderRadarBitmap(config, minWidth, minHeight, 1);
         this.populateRemoteViews(layoutViews, state, radarBitmap);
         this.populateRemoteViews(layoutViews1, state, radarBitmap);
         this.populateRemoteViews(layoutViews2, state, radarBitmap);
         this.populateRemoteViews(layoutViews3, state, radarBitmap);
         this.populateRemoteViews(layoutViews4, state, radarBitmap);
         radarBitmap = this.renderRadarBitmap(config, minWidth, minHeight, 0);
         this.populateRemoteViews(tallViews, state, radarBitmap);
         this.populateRemoteViews(tallViews1, state, radarBitmap);
         this.populateRemoteViews(tallViews2, state, radarBitmap);
         this.populateRemoteViews(tallViews3, state, radarBitmap);
         this.populateRemoteViews(tallViews4, state, radarBitmap);
         LinkedList entries = new LinkedList();
         // Each SizeF is the size at which that layout applies, in dp as the platform uses. The
         // wide layouts come first, with heights from 118 to 165, then the tall ones from 284 to
         // 414, and the fallback selection below depends on this order.
         SizeF size = new SizeF(238.0F, 118.0F);
         entries.add(new WidgetSizeEntry(size, layoutViews));
         size = new SizeF(264.0F, 130.0F);
         entries.add(new WidgetSizeEntry(size, layoutViews1));
         size = new SizeF(294.0F, 142.0F);
         entries.add(new WidgetSizeEntry(size, layoutViews2));
         size = new SizeF(320.0F, 153.0F);
         entries.add(new WidgetSizeEntry(size, layoutViews3));
         size = new SizeF(346.0F, 165.0F);
         entries.add(new WidgetSizeEntry(size, layoutViews4));
         size = new SizeF(238.0F, 284.0F);
         entries.add(new WidgetSizeEntry(size, tallViews));
         size = new SizeF(264.0F, 317.0F);
         entries.add(new WidgetSizeEntry(size, tallViews1));
         size = new SizeF(294.0F, 349.0F);
         entries.add(new WidgetSizeEntry(size, tallViews2));
         size = new SizeF(320.0F, 381.0F);
         entries.add(new WidgetSizeEntry(size, tallViews3));
         size = new SizeF(346.0F, 414.0F);
         entries.add(new WidgetSizeEntry(size, tallViews4));
         RemoteViews result;
         // On Android 12 and above the system receives all ten layouts keyed by size and picks one
         // itself as the widget is resized.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ArrayMap sizeMap = new ArrayMap();
            Iterator iterator = entries.iterator();

            WidgetSizeEntry entry;
            while(iterator.hasNext()) {
               entry = (WidgetSizeEntry)iterator.next();
               sizeMap.put(entry.size, entry.views);
            }

            result = new RemoteViews(sizeMap);
         } else if(minWidth > 0 && minHeight > 0) {
            // Older releases keep the last entry that fits inside the reported minimum. For
            // example, 300 by 160 fits the first three wide entries and gets layoutViews2, while
            // 300 by 400 also fits the first three tall entries and gets tallViews2.
            result = layoutViews;

            WidgetSizeEntry candidate;
            for(Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
               candidate = (WidgetSizeEntry)iterator.next();
               if(minWidth >= candidate.size.getWidth() && minHeight >= candidate.size.getHeight()) {
                  result = candidate.views;
               }
            }
         } else {
            // With no size reported, the smallest wide layout is used.
            result = layoutViews;
         }

         manager.updateAppWidget(widgetId, result);
      } catch (Exception e) {
      }
   }

   public final Class<?> getWidgetClass() {
      return RadarImageryWidget.class;
   }

   /**
    * Updates each id in turn. updateWidget catches its own exceptions, so one failing id does not
    * stop the rest; a null array is caught here and updates nothing.
    */
   public final void updateWidgets(int[] appWidgetIds) {
      try {
         for (int id : appWidgetIds) {
            this.updateWidget(id);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Delegates with a WidgetContextWrapper built around the given context.
    */
   public RadarWidgetProvider(Context context) {
      this(new WidgetContextWrapper(context, null));
   }

   /**
    * Takes every collaborator from the wrapper once. They are final and shared by all updates made
    * through this instance.
    */
   public RadarWidgetProvider(WidgetContextWrapper wcw) {
      this.context = wcw.getContext();
      this.appWidgetManager = wcw.getAppWidgetManager();
      this.prefControl = wcw.getPrefControl();
      this.localResReader = wcw.getLocalResReader();
      this.widgetData = wcw.getWidgetData();
   }
}
