/*
 * Draws one regional weather layer as a single bitmap and shows it in the fragment's data_layer
 * image view. onCreate prepares the shared paints, and onViewCreated resolves the type id and then
 * calls buildUI once. buildUI reads the shared view model, places every station of the chosen
 * function on a bitmap that keeps the terrain image's aspect ratio, and builds each value as a
 * text or wind-dial object. As it goes, drawLocationLabel draws each station's name bubble
 * straight onto the map, building it through createLabelBitmap and then drawLabelBitmap. The value
 * objects are drawn only after the loop, so values land on top of labels; a visibility note may
 * then be added. buildUI sets the text sizes on the shared paint fields, and drawValue changes
 * valuePaint's colour, so paint state carries between calls.
 */
package hko.regionalweather;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CanvasHelper;
import common.ImageHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.image.Dimension;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.R;
import hko.vo.canvas.CanvasImage;
import hko.vo.canvas.CanvasObject;
import hko.vo.canvas.CanvasText;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import org.apache.commons.lang3.StringUtils;

public final class RegionalWeatherStaticMapFragment extends CalleVoFragment {
    /**
     * Key for the type id, used both in the arguments built by getBundle and in saved instance
     * state.
     */
    private static final String BUNDLE_TYPE_ID = "bundle_type_id";

    /**
     * Builds the fragment arguments; onViewCreated reads the type id back from them before it
     * falls back to saved state.
     */
    public static Bundle getBundle(final String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE_ID, typeId);

        return bundle;
    }

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is shared with the
     * activity and any other fragment that asks for the same class; buildUI reads the collection,
     * functions, stations and terrain size from it.
     */
    public RegionalWeatherViewModel viewModel;
    public Typeface typeface;
    /**
     * Fill paint for values; it starts centred and antialiased from onCreate, buildUI sets its
     * text size, and drawValue overwrites its colour.
     */
    public Paint valuePaint;
    /**
     * White outline paint drawn under each value; buildUI sets its stroke width and text size from
     * the bitmap height.
     */
    public Paint strokePaint;
    /**
     * White centred paint for station names; drawLocationLabel copies it into a TextPaint and
     * re-aligns the copy to the left.
     */
    public Paint labelPaint;
    /**
     * Antialiased paint used only when a finished label bitmap is drawn onto the map.
     */
    public Paint bitmapPaint;
    public RegionalWeatherUtils utils;
    /**
     * Parent view group from onCreateView; it may be null, and onViewCreated then passes the page
     * root to buildUI instead.
     */
    public ViewGroup container;

    /**
     * Regional weather type id, matched against the enabled types and also used as the static map
     * function id.
     */
    public String typeId;
    public ImageView dataLayerView;

    /**
     * Label style names compared with a label's image name; these visibility variants pick the
     * visibility-styled arrows and, for some of them, the visibility frame.
     */
    private final static String VISI_DIALOG_RIGHT = "dialog_right_visi";
    private final static String VISI_DIALOG_LEFT = "dialog_left_visi";
    private final static String VISI_DIALOG_TOP_LEFT = "dialog_top_left_visi";
    private final static String VISI_DIALOG_TOP_RIGHT = "dialog_top_right_visi";
    private final static String VISI_DIALOG_BOTTOM_LEFT = "dialog_bottom_left_visi";
    private final static String VISI_DIALOG_BOTTOM_RIGHT = "dialog_bottom_right_visi";

    /**
     * Plain label style names; the suffix tells on which side of the value the bubble sits and
     * where its arrow goes.
     */
    private final static String DIALOG_RIGHT = "dialog_right";
    private final static String DIALOG_LEFT = "dialog_left";
    private final static String DIALOG_TOP_LEFT = "dialog_top_left";
    private final static String DIALOG_TOP_RIGHT = "dialog_top_right";
    private final static String DIALOG_BOTTOM_LEFT = "dialog_bottom_left";
    private final static String DIALOG_BOTTOM_RIGHT = "dialog_bottom_right";

    /**
     * Checks whether an arrow placed at the given offset would stick out of the bubble it is drawn
     * on; only one axis is tested, chosen by the style.
     */
    public final boolean isOffsetOutOfBounds(String fileName, Bitmap dialogBitmap, Bitmap tailBitmap, float leftOffset, float topOffset) {
        switch (fileName) {
            case DIALOG_RIGHT:
            case VISI_DIALOG_RIGHT:
            case DIALOG_LEFT:
            case VISI_DIALOG_LEFT:
                // Left and right styles carry the arrow on a vertical side, so only its top
                // matters: with a 60 px bubble and a 12 px arrow the valid range is 0 to 48.
                return topOffset < 0f || topOffset > (dialogBitmap.getHeight() - tailBitmap.getHeight());
            default:
                // Every other style, unknown names included, carries the arrow on the top or
                // bottom edge, so its left must lie between 0 and bubble width minus arrow width,
                // e.g. 0 to 180 for 200 and 20.
                return leftOffset < 0f ||leftOffset > (dialogBitmap.getWidth() - tailBitmap.getWidth());
        }
    }

    /**
     * Draws the restricted-visibility note as a framed text box, centred across the map near the
     * top.
     */
    public final void drawVisibilityNote(final Canvas canvas) {
        // Sizes scale with the canvas; for 1000 by 800 this gives a 900 px wide box, 12 px padding
        // above and below, and a top edge at 113 px.
        int maxWidth = (int) (canvas.getWidth() * 0.9);
        int paddingTopBottom = (int) (canvas.getHeight() * 0.016);
        int topOffset = (int) (canvas.getHeight() * 0.14171);
        float left = canvas.getWidth() / 2f;

        String noteText = localResReader.getResString("regional_weather_visi_special_note_");
        StaticLayout layout;
        {
            TextPaint visiNotePaint = new TextPaint();
            visiNotePaint.setAntiAlias(true);
            visiNotePaint.setColor(Color.WHITE);
            visiNotePaint.setTypeface(typeface);
            visiNotePaint.setTextAlign(Paint.Align.LEFT);
            // Sizes the font by fitting a sample word into 3.5 percent of the canvas height, so
            // the note scales with the map rather than with the screen density.
            visiNotePaint.setTextSize(CanvasHelper.getFitHeightTextSize(localResReader.getResString("regional_weather_static_word_sample_"), (int) (canvas.getHeight() * 0.035)));

            // Wraps the note to the 900 px box width; the layout's width is this same value, which
            // sets the frame width below.
            layout = new StaticLayout(  noteText,
                    visiNotePaint,
                    maxWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    false);
        }

        // The frame adds the padding twice, once above and once below the wrapped text.
        int height = layout.getHeight() + paddingTopBottom * 2;

        int width = layout.getWidth();
        {
            // The nine-patch frame is stretched to the text size, and the text is then drawn
            // centred inside it.
            Bitmap bitmap = ImageHelper.loadNinePatchAsBitmap(R.drawable.visi_note_rect,
                    width, height, context, RegionalWeatherStaticMapUtils.BITMAP_CONFIG);

            CanvasHelper.drawTextToBitmapCenter(bitmap, layout);

            // Centres the box horizontally: with a 1000 px canvas and a 900 px box it starts at x
            // = 500 − 450 = 50.
            canvas.drawBitmap(bitmap, left - width / 2f, topOffset, null);
        }
    }

    /**
     * Renders the whole layer and hands it to dataLayerView; any missing input (no container or
     * view, empty function id, no collection, unknown type or function, no terrain size) makes it
     * return quietly and leave the view unchanged.
     */
    public void buildUI(@Nullable final ViewGroup container, @Nullable final View view, @Nullable final String selectedFunctionId) {
        if (container == null || view == null) return;

        try {
            if (StringUtils.isEmpty(selectedFunctionId)) return;

            JSONAwsCollection jsonAwsCollection = this.viewModel.getJsonAwsCollection().getValue();
            if (jsonAwsCollection == null) return;

            JSONRegionalWeatherType selectedJsonRegionalWeatherType = null;
            // Finds the type by this fragment's typeId, not by selectedFunctionId; onViewCreated
            // passes the same string for both.
            for (JSONRegionalWeatherType jsonRegionalWeatherType : jsonAwsCollection.getEnableRegionalWeatherTypeList()) {
                if (this.typeId.equals(jsonRegionalWeatherType.getId())) {
                    selectedJsonRegionalWeatherType = jsonRegionalWeatherType;
                    break;
                }
            }
            if (selectedJsonRegionalWeatherType == null) return;

            RegionalWeatherStaticMapFunction selectedFunction = viewModel.getStaticMapFunctions().get(selectedFunctionId);
            if (selectedFunction == null) return;

            Dimension terrainImgSize = viewModel.getTerrainImgSize().getValue();
            if (terrainImgSize == null) return;

            HashMap<String, String[]> dataMap = this.utils.generateDataMap(selectedJsonRegionalWeatherType);
            HashSet<String> visiSource2StationSet = RegionalWeatherUtils.getVisiSource2StationsSet();

            // Groups the full station list by id, because one id can appear more than once, e.g.
            // once per function it serves; later only the entry serving the selected type is used.
            HashMap<String, List<JSONWeatherStation>> map = new HashMap<>();
            for (JSONWeatherStation station : jsonAwsCollection.getFullStationList()) {
                List<JSONWeatherStation> stationList = null;
                if (map.containsKey(station.getId())) {
                    stationList = map.get(station.getId());
                }
                if (stationList == null) stationList = new LinkedList<>();
                stationList.add(station);
                map.put(station.getId(), stationList);
            }

            // The bitmap is no wider than the screen and no wider than the configured sharing
            // limit; a non-numeric setting throws and is caught by the outer handler.
            int maxWidth = Math.min((int) Resources.getSystem().getDisplayMetrics().widthPixels
                    , Integer.parseInt(localResReader.getResStrIgnoreLang("bitmap_max_width_for_sharing")));
            int maxHeight;
            {
                // Keeps the terrain image's aspect ratio: a 1200 by 900 terrain and a 1080 px
                // width give a ratio of 0.75 and a height of 810.
                double dOriRatio = (double) terrainImgSize.getHeight() * 1d / (double) terrainImgSize.getWidth();
                maxHeight = (int) (dOriRatio * (double) maxWidth);
            }

            Bitmap bitmap = Bitmap.createBitmap(maxWidth, maxHeight, RegionalWeatherStaticMapUtils.BITMAP_CONFIG);
            Canvas canvas = new Canvas(bitmap);

            String textSample = localResReader.getResString("regional_weather_static_word_sample_");
            // Value text is fitted into 3.35 percent of the height: for 810 px that is 27 px, and
            // the stroke becomes (int)(27 × 0.25) = 6; labels get 2.8655 percent, 23 px.
            float tempTextSize = CanvasHelper.getFitHeightTextSize(textSample, (int) (maxHeight * 0.0335));
            this.strokePaint.setStrokeWidth((int) ((int) (maxHeight * 0.0335) * 0.25));
            this.strokePaint.setTextSize(tempTextSize);
            this.valuePaint.setTextSize(tempTextSize);
            this.labelPaint.setTextSize(CanvasHelper.getFitHeightTextSize(textSample, (int) (maxHeight * 0.028655)));

            // The label height is the measured bounds of the sample word; drawLocationLabel uses
            // it as the minimum bubble height and to size padding and arrows.
            int labelHeight;
            {
                Rect labelRect = new Rect();
                this.labelPaint.getTextBounds(textSample, 0, textSample.length(), labelRect);
                labelHeight = labelRect.height();
            }

            HashMap<String, RegionalWeatherStaticMapStation> weatherStationMap = viewModel.getStaticMapStations();
            boolean isRestriced = false;
            List<CanvasObject> canvasObjectList = new LinkedList<>();
            String language = this.prefControl2.getLanguage();
            // Stations follow the function's own order; each one adds at most one value object and
            // one label.
            for (String stationFunctionId : selectedFunction.getStations()) {
                // Each station has its own handler, so a bad record is logged with its ids and the
                // rest of the map is still drawn.
                try {
                    RegionalWeatherStaticMapStation staticStation = weatherStationMap.get(stationFunctionId);
                    if (staticStation == null) continue;
                    // Converts the station's position on the terrain image to this bitmap by the
                    // ratio of the two sizes on each axis.
                    float left = staticStation.getLeft()/terrainImgSize.getWidth() * maxWidth;
                    float top = staticStation.getTop()/terrainImgSize.getHeight() * maxHeight;

                    List<JSONWeatherStation> jsonWeatherStationList = map.get(stationFunctionId);
                    if (jsonWeatherStationList == null) continue;

                    // Defaults to the first entry for the id, and then prefers the first entry
                    // whose function list contains the function's regional type id.
                    JSONWeatherStation jsonWeatherStation = jsonWeatherStationList.get(0);
                    for (JSONWeatherStation tempJsonWeatherStation: jsonWeatherStationList) {
                        List<String> functionList = tempJsonWeatherStation.getFunctionList();
                        if (functionList.contains(selectedFunction.getRegionalWeatherTypeId())) {
                            jsonWeatherStation = tempJsonWeatherStation;
                            break;
                        }
                    }

                    String value = null;
                    String stationName = staticStation.getStationName(language);
                    if (stationName == null) {
                        stationName = jsonWeatherStation.getName(language);
                    }

                    String rawValue = null;
                    // The data array for this station; if there is none, value stays null and the
                    // station is skipped below.
                    String[] valueArr = dataMap.get(stationFunctionId);
                    {
                        if (valueArr != null) {
                            String temp;
                            switch (selectedJsonRegionalWeatherType.getDisplayType()) {
                                // GEOJSON types show the first array element as it is and leave
                                // rawValue null; other types take the element at the configured
                                // position and pass it through processValue.
                                case "GEOJSON":
                                    temp = valueArr.length > 0 ? valueArr[0] : null;
                                    break;
                                default:
                                    // An array too short for the configured position gives no
                                    // value instead of an index error.
                                    if (valueArr.length > selectedJsonRegionalWeatherType.getDataArrayPosition()) {
                                        rawValue = valueArr[selectedJsonRegionalWeatherType.getDataArrayPosition()];
                                        temp = this.utils.processValue(selectedJsonRegionalWeatherType, rawValue);
                                    } else {
                                        temp = null;
                                    }
                            }
                            // Trimming turns a null value into an empty string, which the
                            // emptiness check below then skips.
                            value = StringUtils.trimToEmpty(temp);
                        }

                        // This check runs before the visibility handling, so a station that fails
                        // it neither gets its name starred nor counts towards the restricted note.
                        if (!RegionalWeatherUtils.canDisplay(selectedJsonRegionalWeatherType.getDisplayType(), rawValue)) continue;

                        // For visibility, stations in the second-source set get an asterisk after
                        // their name.
                        if ("visi".equals(selectedJsonRegionalWeatherType.getId())) {
                            if (visiSource2StationSet.contains(stationFunctionId))
                                stationName = String.format("%s*", stationName);

                            // The flag latches: once any raw reading counts as restricted, later
                            // stations are not checked.
                            if (!isRestriced && rawValue != null) {
                                isRestriced = RegionalWeatherUtils.isRestrictedVisibility(rawValue);
                            }
                        }

                        // The restricted check above still runs for stations whose value turns out
                        // empty and is skipped here.
                        if (StringUtils.isEmpty(value)) continue;
                    }

                    // Works on a copy, so colour changes for one station do not reach the shared
                    // paint or other stations.
                    Paint localValuePaint = new Paint(this.valuePaint);
                    // Values reported as maintenance are always black, whatever the type or
                    // function colour.
                    if (RegionalWeatherUtils.isMaintenance(value)) {
                        localValuePaint.setColor(Color.argb(255, 0, 0, 0));
                    } else {
                        // Temperature difference values are coloured by their own value; other
                        // types use the function's colour if it has one, or else the shared paint
                        // itself.
                        switch (selectedJsonRegionalWeatherType.getId()) {
                            case "tempdiff":
                                localValuePaint.setColor(RegionalWeatherUtils.getStaticColorHex("tempdiff", value));
                                break;
                            default:
                                if (selectedFunction.getValueColor() != null) localValuePaint.setColor(Color.parseColor(selectedFunction.getValueColor()));
                                else localValuePaint = this.valuePaint;
                        }
                    }
                    // Wind stations read direction from element 2 and speed from element 1, so
                    // their arrays need at least three elements; a shorter array throws and is
                    // caught per station.
                    switch (selectedJsonRegionalWeatherType.getId()) {
                        case "wind":
                            // A null dial draws neither value nor label for this station.
                            CanvasObject co = createWindDial(canvas, selectedFunction, valueArr[2], valueArr[1], localValuePaint, left, top);
                            if (co != null) {
                                canvasObjectList.add(co);
                                drawLocationLabel(canvas, selectedJsonRegionalWeatherType, staticStation, stationName, left, top, labelHeight, co.getDimension());
                            }
                            break;
                        default:
                            // The label is placed around the value's measured size, so it sits
                            // beside the text instead of over it.
                            CanvasText ct = new CanvasText(value, left, top, localValuePaint, strokePaint);
                            canvasObjectList.add(ct);
                            drawLocationLabel(canvas, selectedJsonRegionalWeatherType, staticStation, stationName, left, top, labelHeight, ct.getDimension());
                    }
                } catch (Exception e) {
                    MyLog.e("MY_OB_ERROR", selectedFunctionId + " " + stationFunctionId, e);
                }
            }
            // Values are drawn only after every label has been drawn onto the canvas, so they
            // appear on top of any overlapping label.
            for (CanvasObject canvasObject: canvasObjectList) {
                canvasObject.draw(canvas);
            }

            // The note appears only for the visibility type, and only if some station's raw
            // reading was restricted.
            if ("visi".equals(selectedJsonRegionalWeatherType.getId())) {
                if (isRestriced) drawVisibilityNote(canvas);
            }

            // The content description uses prefControl's language, while station names in the loop
            // use prefControl2's.
            this.dataLayerView.setContentDescription(selectedJsonRegionalWeatherType.getName(this.prefControl.getLanguage()));
            this.dataLayerView.setImageBitmap(bitmap);
            this.dataLayerView.invalidate();
            // The lookup tables are emptied once the bitmap is in place.
            dataMap.clear();
            visiSource2StationSet.clear();
            map.clear();
            canvasObjectList.clear();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Builds the drawable for one wind station: plain speed text when the direction is NA,
     * otherwise a direction dial with the speed centred on it.
     */
    @Nullable
    public CanvasObject createWindDial(@NonNull final Canvas canvas, @NonNull final RegionalWeatherStaticMapFunction weatherFunction, @NonNull final String rawWindDir, @NonNull final String windSpeedStr, @NonNull final Paint paint, final float left, final float top) {
        RegionalWeatherUtils.WindInfo windInfo = new RegionalWeatherUtils.WindInfo(this.utils, rawWindDir, windSpeedStr);

        // An NA direction falls back to a plain text object, the same kind used for other types.
        if (windInfo.getWindDirection() == RegionalWeatherUtils.WindDirection.NA) {
            return new CanvasText(windInfo.getWindSpeed(), left, top, paint, this.strokePaint);
        }

        Bitmap dialog_wind;
        RegionalWeatherUtils.WindDirection windDirection = windInfo.getWindDirection();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The direction image is decoded as a mutable bitmap.
        options.inMutable = true;

        switch (windDirection) {
            case NW:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_northwest, options);break;
            case W:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_west, options);break;
            case SW:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_southwest, options);break;
            case S:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_south, options);break;
            case SE:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_southeast, options);break;
            case E:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_east, options);break;
            case NE:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_northeast, options);break;
            case N:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_north, options);break;
            // Variable and CLAM directions share one dial image.
            case VARIABLE:
            case CLAM:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_variable, options);break;
            // Any other direction gets a transparent image, so only the speed text shows.
            default:
                dialog_wind = BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent, options);
        }

        {
            // The dial is scaled to one tenth of the map width: 108 px on a 1080 px bitmap.
            int dialog_wind_scale_width;
            {
                double d = (double) canvas.getWidth();
                dialog_wind_scale_width = (int) (0.1d * d);
            }
            dialog_wind = ImageHelper.scaleImageByWidth(dialog_wind, dialog_wind_scale_width);
        }

        {
            // The speed is drawn at the dial's centre with the shared value paint, whose colour
            // drawValue sets from the function.
            Canvas windDialogCanvas = new Canvas(dialog_wind);
            drawValue(windDialogCanvas, weatherFunction, windInfo.getWindSpeed(), dialog_wind.getWidth() / 2f, dialog_wind.getHeight() / 2f);
        }

        // The dial is returned as an image object; it is drawn onto the map later with the other
        // values.
        return new CanvasImage(dialog_wind, left, top);
    }

    /**
     * Draws a station's name in a framed bubble with an arrow, beside its value; any error is
     * swallowed, so a broken label leaves only the value on the map.
     */
    public void drawLocationLabel(
            @NonNull final Canvas staticMapCanvas
            , @NonNull final JSONRegionalWeatherType selectedJsonRegionalWeatherType
            , @NonNull final RegionalWeatherStaticMapStation staticStation
            , @NonNull final String stationName
            , final float left
            , final float top
            , final int labelHeight
            , @NonNull final Dimension valueDimension
    ) {
        try {
            HashMap<String, RegionalWeatherStaticMapStation.Label> labels = staticStation.getLabelsMap();
            RegionalWeatherStaticMapStation.Label label = labels.get(selectedJsonRegionalWeatherType.getId());
            // A label keyed by the type id wins; otherwise the station's "default" label is used,
            // and with neither the station gets no name.
            if (label == null) {
                label = labels.get("default");
            }

            if (label == null) return;

            String fileName = label.getNonNullImgName();
            int textColor = label.getNonNullTextColor();

            float localTop = top;
            float localLeft = left;
            int localLabelHeight = labelHeight;
            // Padding grows with the label height: for 20 px it is 6 px extra height and 13 px
            // extra width.
            int localTopOffsetHeight = (int) (labelHeight * 0.33);
            // The bubble frame is this much wider than the text.
            int localLeftOffsetWidth = (int) (labelHeight * 0.67);
            String localStationName = stationName;
            Bitmap localBitmap;

            {
                TextPaint tp = new TextPaint(this.labelPaint);
                tp.setColor(textColor);
                // The layout places its lines itself; a centred paint would shift them half their width to the left.
                tp.setTextAlign(Paint.Align.LEFT);

                // The layout width is the widest line of the name split at newlines, so each line
                // stays whole.
                int textWidth = 0;
                for (String temp: stationName.split("\n")) {
                    int txtWidth = (int) tp.measureText(temp);
                    if (txtWidth > textWidth) textWidth = txtWidth;
                }
                StaticLayout layout =
                        new StaticLayout( localStationName
                                , tp
                                , textWidth
                                , Layout.Alignment.ALIGN_NORMAL
                                , 1
                                , 0
                                , false
                        );

                // The bubble is never shorter than one sample line, even for a short name.
                localLabelHeight = layout.getHeight() > labelHeight ? layout.getHeight() : labelHeight;
                int localLabelWidth = layout.getWidth();

                // only these label styles use the visibility frame
                switch (fileName) {
                    case VISI_DIALOG_TOP_LEFT:
                    case VISI_DIALOG_TOP_RIGHT:
                    case VISI_DIALOG_RIGHT:
                    case VISI_DIALOG_LEFT:
                        localBitmap = ImageHelper.loadNinePatchAsBitmap(
                                R.drawable.dialog_rect_visi
                                , localLabelWidth + localLeftOffsetWidth
                                , localLabelHeight + localTopOffsetHeight
                                , context
                                , RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                        );
                        break;
                    default:
                        localBitmap = ImageHelper.loadNinePatchAsBitmap(
                                R.drawable.dialog_rect
                                , localLabelWidth + localLeftOffsetWidth
                                , localLabelHeight + localTopOffsetHeight
                                , context
                                , RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                        );
                }

                // The text is drawn centred on the stretched frame before the arrow is added.
                CanvasHelper.drawTextToBitmapCenter(localBitmap, layout);
            }

            // createLabelBitmap receives the single-line labelHeight, not the grown bubble height,
            // so arrows keep one size for every station.
            drawLabelBitmap(
                    staticMapCanvas
                    , localLeft
                    , localTop
                    , createLabelBitmap(staticMapCanvas, label, fileName, localBitmap, labelHeight)
                    , label
                    , fileName
                    , valueDimension
            );
        } catch (Exception e) {
        }
    }

    /**
     * Draws a value centred on the given point, outline first and fill second, so the white stroke
     * sits behind the coloured text.
     */
    public void drawValue(
            @NonNull final Canvas canvas,
            @NonNull final RegionalWeatherStaticMapFunction weatherFunction,
            @NonNull final String value,
            final float left,
            final float top
    ) {
        // Moves the baseline so the glyphs are vertically centred: with ascent −20 and descent 5
        // the baseline is top + 7.5, truncated to an int.
        int nameValuePaintVertialOffset = (int) (top - (this.valuePaint.ascent() + this.valuePaint.descent()) / 2);

        // This sets the colour on the shared valuePaint field itself, not on a copy, so it stays
        // set after the call.
        if (weatherFunction.getValueColor() != null) {
            this.valuePaint.setColor(Color.parseColor(weatherFunction.getValueColor()));
        } else {
            this.valuePaint.setColor(Color.BLACK);
        }

        canvas.drawText(value, left, nameValuePaintVertialOffset, this.strokePaint);
        canvas.drawText(value, left, nameValuePaintVertialOffset, this.valuePaint);
    }

    /**
     * This override and the next two do nothing here; the layer is built from data already held in
     * the view model.
     */
    @Override
    public void startDownload() {}

    @Override
    public void startDownload(final LocalResourceReader localResourceReader, final PreferenceControl preferenceController) {}

    @Override
    public void refreshUI() {}

    /**
     * Creates all the paints from one antialiased, centred template using the map font; text sizes
     * are set later by buildUI, since they depend on the bitmap height.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.utils = new RegionalWeatherUtils(this.localResReader);
        this.typeface = RegionalWeatherStaticMapUtils.getFontTypeface(context);
        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setTypeface(this.typeface);
        tempPaint.setTextAlign(Paint.Align.CENTER);

        this.valuePaint = new Paint(tempPaint);

        // The stroke copy draws white outlines, which drawValue and the text objects put behind
        // the value fill.
        this.strokePaint = new Paint(tempPaint);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.WHITE);

        this.labelPaint = new Paint(tempPaint);
        this.labelPaint.setColor(Color.WHITE);

        // A separate plain antialiased paint, so drawing label bitmaps is not affected by text
        // settings.
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
    }

    /**
     * Inflates the layout and keeps the parent for buildUI; the parent can be null.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, Bundle savedInstanceState) {
        final View retView = inflater.inflate(R.layout.regional_weather_static_map_fragment_layout, viewGroup, false);
        container = viewGroup;
        return retView;
    }

    /**
     * Saves the type id so it can be restored when the fragment is rebuilt without arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUNDLE_TYPE_ID, this.typeId);
    }

    /**
     * Resolves the type id, finds the image view and renders the layer once the view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewModel = new ViewModelProvider(this.requireActivity()).get(RegionalWeatherViewModel.class);

        // Arguments win; saved state is read only when the arguments give no id.
        Bundle bundle = getArguments();
        if (bundle != null) typeId = bundle.getString(BUNDLE_TYPE_ID);

        if (typeId == null && savedInstanceState != null) {
            typeId = savedInstanceState.getString(BUNDLE_TYPE_ID);
        }

        // buildUI needs this view to be set, since it draws into it at the end.
        dataLayerView = view.findViewById(R.id.data_layer);

        // typeId is passed as the function id as well as being matched in buildUI, so it must name
        // both a regional type and a static map function. ViewPager2 creates its pages without a
        // container; the page's own root stands for it then.
        buildUI(this.container != null ? this.container : (ViewGroup) view, view, typeId);
    }

    /**
     * Joins a label bubble and its arrow into one bitmap: the arrow is placed on the side given by
     * the style, slid along that side to point at the station, and the canvas is grown by the
     * arrow size.
     */
    public final Bitmap createLabelBitmap(
            @NonNull Canvas staticMapCanvas
            , @NonNull RegionalWeatherStaticMapStation.Label label
            , @NonNull String fileName
            , @NonNull Bitmap localBitmap
            , int localLabelHeight
    ) {
        Bitmap outputBitmap;
        Bitmap arrow;

        // Picks the arrow image for the style; an unknown name uses the top-left arrow.
        int dlfId;
        switch (fileName) {
            case DIALOG_TOP_LEFT: dlfId = R.drawable.dialog_top_left; break;
            case DIALOG_TOP_RIGHT: dlfId = R.drawable.dialog_top_right; break;
            case DIALOG_LEFT: dlfId = R.drawable.dialog_left; break;
            case DIALOG_RIGHT: dlfId = R.drawable.dialog_right; break;
            case DIALOG_BOTTOM_LEFT: dlfId = R.drawable.dialog_bottom_left; break;
            case DIALOG_BOTTOM_RIGHT: dlfId = R.drawable.dialog_bottom_right; break;

            case VISI_DIALOG_TOP_LEFT: dlfId = R.drawable.dialog_top_left_visi; break;
            case VISI_DIALOG_TOP_RIGHT: dlfId = R.drawable.dialog_top_right_visi; break;
            case VISI_DIALOG_LEFT: dlfId = R.drawable.dialog_left_visi; break;
            case VISI_DIALOG_RIGHT: dlfId = R.drawable.dialog_right_visi; break;
            case VISI_DIALOG_BOTTOM_LEFT: dlfId = R.drawable.dialog_bottom_left_visi; break;
            case VISI_DIALOG_BOTTOM_RIGHT: dlfId = R.drawable.dialog_bottom_right_visi; break;
            default: dlfId = R.drawable.dialog_top_left;
        }

        Bitmap bitmap = ImageHelper.loadDrawableAsBitmap(
                this.context,
                dlfId,
                RegionalWeatherStaticMapUtils.BITMAP_CONFIG
        );

        // The arrow is scaled to half the label height: 10 px tall for a 20 px label.
        arrow = ImageHelper.scaleImageByHeight(
                bitmap
                , (int) (0.5 * localLabelHeight)
        );


        // position of the arrow inside the output bitmap
        int borderWidth;
        int borderHeight;
        // Starting arrow position: top styles sit under the bubble, bottom styles above it, left
        // and right styles beside it; for a 200 by 50 bubble with a 20 px arrow the default style
        // starts at (90, 50).
        switch (fileName) {
            case DIALOG_TOP_RIGHT:
            case VISI_DIALOG_TOP_RIGHT:            borderWidth = (int) Math.ceil(localBitmap.getWidth() / 2D);
                                                   borderHeight = localBitmap.getHeight();
                                                   break;
            case DIALOG_RIGHT:
            case VISI_DIALOG_RIGHT:                borderWidth = 0;
                                                   borderHeight = (int) Math.ceil(localBitmap.getHeight()/2D - arrow.getHeight()/2D);
                                                   break;
            case DIALOG_LEFT:
            case VISI_DIALOG_LEFT:                 borderWidth = localBitmap.getWidth();
                                                   borderHeight = (int) Math.ceil(localBitmap.getHeight()/2D - arrow.getHeight()/2D);
                                                   break;
            case DIALOG_BOTTOM_LEFT:
            case VISI_DIALOG_BOTTOM_LEFT:          borderWidth = (int) Math.ceil(localBitmap.getWidth() / 2D - arrow.getWidth() / 2D);
                                                   borderHeight = 0;
                                                   break;
            case DIALOG_BOTTOM_RIGHT:
            case VISI_DIALOG_BOTTOM_RIGHT:         borderWidth = (int) Math.ceil(localBitmap.getWidth() / 2D);
                                                   borderHeight = 0;
                                                   break;
            default:
                                                   borderWidth = (int) Math.ceil(localBitmap.getWidth() / 2D - arrow.getWidth() / 2D);
                                                   borderHeight = localBitmap.getHeight();
        }


        // label left offset
        float leftOffset =  label.getLeftOffset() != null
                            ? (float) (staticMapCanvas.getWidth() * label.getLeftOffset())
                            : 0f;


        // label top offset
        float topOffset =   label.getTopOffset() != null
                            ? (float) (staticMapCanvas.getHeight() * label.getTopOffset())
                            : 0f;

        // A tail offset of 0.5 means the centre and gives no shift: 0.75 on a 200 px bubble gives
        // 150 − 100 = +50.
        float tailLeftOffset =  label.getTailLeftOffset() != null
                                ? (float) (label.getTailLeftOffset() * localBitmap.getWidth() - (localBitmap.getWidth() / 2F))
                                : 0f;

        float tailTopOffset =   label.getTailTopOffset() != null
                                ? (float) (label.getTailTopOffset() * localBitmap.getHeight() - (localBitmap.getHeight() / 2F))
                                : 0f;

        // Top, bottom and unknown styles slide the arrow horizontally; left and right styles slide
        // it vertically.
        switch (fileName) {
            case DIALOG_TOP_LEFT:
            case DIALOG_TOP_RIGHT:
            case DIALOG_BOTTOM_LEFT:
            case DIALOG_BOTTOM_RIGHT:
            case VISI_DIALOG_TOP_LEFT:
            case VISI_DIALOG_TOP_RIGHT:
            case VISI_DIALOG_BOTTOM_LEFT:
            case VISI_DIALOG_BOTTOM_RIGHT:
            default:
                        // The arrow moves against the label offset, which drawLabelBitmap adds to
                        // the bubble, so its tip stays near the station: with start 90 and a 50 px
                        // offset it lands at 40, within 0 to 180; if out of range the tail offset
                        // is tried, and if that fails too it snaps to one end.
                        if (isOffsetOutOfBounds(fileName, localBitmap, arrow, borderWidth - leftOffset, borderHeight))
                            if (isOffsetOutOfBounds(fileName, localBitmap, arrow,borderWidth + tailLeftOffset, borderHeight))
                                borderWidth = tailLeftOffset < 0.5f ? 0 : localBitmap.getWidth() - arrow.getWidth();
                            else
                                borderWidth = (int) (borderWidth + tailLeftOffset);
                        else
                            borderWidth = (int) (borderWidth - leftOffset);
                        break;
            case DIALOG_RIGHT:
            case DIALOG_LEFT:
            case VISI_DIALOG_RIGHT:
            case VISI_DIALOG_LEFT:
                        // Same rule on the vertical axis: the top offset is subtracted first, then
                        // the tail offset is tried, and as a last resort the arrow snaps to the
                        // top or bottom edge.
                        if (isOffsetOutOfBounds(fileName, localBitmap, arrow, borderWidth, borderHeight - topOffset))
                            if (isOffsetOutOfBounds(fileName, localBitmap, arrow, borderWidth, borderHeight + tailTopOffset))
                                borderHeight = tailTopOffset < 0.5f ? 0 : localBitmap.getHeight() - arrow.getHeight();
                            else
                                borderHeight = (int) (borderHeight + tailTopOffset);
                        else
                            borderHeight = (int) (borderHeight - topOffset);
                        break;
        }

        // Grows the canvas on the arrow's side and draws the bubble so that side stays free.
        switch (fileName) {
            case DIALOG_RIGHT:
            case VISI_DIALOG_RIGHT:
                        // Right-style labels sit to the right of the value, so the arrow column is
                        // on the bubble's left and the bubble is drawn after it.
                        outputBitmap = Bitmap.createBitmap(
                            localBitmap.getWidth() + arrow.getWidth(),
                            localBitmap.getHeight(),
                            RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                        );

                        {
                            Canvas canvas = new Canvas(outputBitmap);
                            canvas.drawBitmap(localBitmap, arrow.getWidth(), 0, null);
                        }
                        break;
            case DIALOG_LEFT:
            case VISI_DIALOG_LEFT:
                        // Left-style labels keep the bubble at the origin; the arrow column
                        // follows at x equal to the bubble width.
                        outputBitmap = Bitmap.createBitmap(
                            localBitmap.getWidth() + arrow.getWidth(),
                            localBitmap.getHeight(),
                            RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                        );

                        {
                            Canvas canvas = new Canvas(outputBitmap);
                            canvas.drawBitmap(localBitmap, 0f, 0f, null);
                        }
                        break;
            case DIALOG_BOTTOM_LEFT:
            case DIALOG_BOTTOM_RIGHT:
            case VISI_DIALOG_BOTTOM_LEFT:
            case VISI_DIALOG_BOTTOM_RIGHT:
                                // Bottom styles leave a row for the arrow above the bubble.
                                outputBitmap = Bitmap.createBitmap(
                                    localBitmap.getWidth()
                                    , localBitmap.getHeight() + arrow.getHeight()
                                    , RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                            );

                        {
                            Canvas canvas = new Canvas(outputBitmap);
                            canvas.drawBitmap(localBitmap, 0f, arrow.getHeight(), null);
                        }
                        break;
            default:
                {
                    // Top and unknown styles put the bubble first and leave a row below it, where
                    // the arrow goes at y equal to the bubble height.
                    outputBitmap = Bitmap.createBitmap(
                            localBitmap.getWidth(),
                            localBitmap.getHeight() + arrow.getHeight(),
                            RegionalWeatherStaticMapUtils.BITMAP_CONFIG
                    );

                    {
                        Canvas canvas = new Canvas(outputBitmap);
                        canvas.drawBitmap(localBitmap, 0f, 0F, null);
                    }
                }
        }

        {
            // The arrow is drawn after the bubble at the adjusted position, so it overlaps the
            // frame edge.
            Canvas bmpCanvas = new Canvas(outputBitmap);
            bmpCanvas.drawBitmap(arrow, borderWidth, borderHeight, null);
        }

        return outputBitmap;
    }

    /**
     * Places a finished label bitmap beside the value, then applies the label's canvas-relative
     * offsets.
     */
    public final void drawLabelBitmap(
            @NonNull final Canvas tpMapCanvas
            , final float localLeft
            , final float localTop
            , @NonNull final Bitmap bitmap
            , @NonNull final RegionalWeatherStaticMapStation.Label label
            , @Nullable final String fileName
            , @NonNull final Dimension valueDimension
    ) {
        // Starts with the bitmap centred on the station point.
        float x = localLeft - bitmap.getWidth() / 2F;
        float y = localTop - bitmap.getHeight() / 2F;
        // Pushes the bitmap out by half the value size plus half its own size: for a 40 by 20
        // value and a 100 by 50 top label, y moves up a further 35, so its bottom meets the
        // value's top edge; unknown styles stay centred.
        switch (fileName) {
            case DIALOG_TOP_LEFT:
            case DIALOG_TOP_RIGHT:
            case VISI_DIALOG_TOP_LEFT:
            case VISI_DIALOG_TOP_RIGHT:
                                y -= (valueDimension.getHeight() + bitmap.getHeight()) / 2F;
                                break;
            case DIALOG_BOTTOM_LEFT:
            case DIALOG_BOTTOM_RIGHT:
            case VISI_DIALOG_BOTTOM_LEFT:
            case VISI_DIALOG_BOTTOM_RIGHT:
                                y += (valueDimension.getHeight() + bitmap.getHeight()) / 2F;
                                break;
            case DIALOG_RIGHT:
            case VISI_DIALOG_RIGHT:
                                x += (valueDimension.getWidth() + bitmap.getWidth()) / 2F;
                                break;
            case DIALOG_LEFT:
            case VISI_DIALOG_LEFT:
                                x -= (valueDimension.getWidth() + bitmap.getWidth()) / 2F;
                                break;
        }


        // Offsets are fractions of the map size, floored to whole pixels; this is the move
        // createLabelBitmap offsets the arrow against.
        if (label.getLeftOffset() != null) {
            x += Math.floor(label.getLeftOffset() * (1D * tpMapCanvas.getWidth()));
        }

        if (label.getTopOffset() != null) {
            y += Math.floor(label.getTopOffset() * (1D * tpMapCanvas.getHeight()));
        }

        // The label goes straight onto the map canvas, ahead of the value objects that buildUI
        // draws after its loop.
        tpMapCanvas.drawBitmap(bitmap, x, y, this.bitmapPaint);
    }
}
