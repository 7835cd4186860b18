/*
 * Finds which bundled district polygon a position falls in, collects that district's heavy rain
 * alert figures from a JSON payload, and paints them onto the district's map image. The
 * constructors do all lookups through LocspcHeavyRainAlertUtils and fill the public fields. Any
 * failure is logged and leaves the remaining fields null. canDraw checks those fields, and draw
 * returns null unless they are set. Otherwise draw scales the district drawable and writes each
 * sub-district's value and the district name on it.
 */
package hko.rainfallnowcast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import common.CanvasHelper;
import common.CommonLogic;
import common.ImageHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.image.BitmapUtils;

import hko.vo.LocspcHeavyRainAlertRaw;
import hko.vo.jsoncontent.JSONHRADistrictRecord;
import hko.vo.jsoncontent.JSONHeavyRainAlert;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geojson.Feature;
import org.geojson.FeatureCollection;

public final class LocspcHeavyRainAlertCanvasObject
{
    /**
     * District id read from the matched feature's 'did' property; it also names the drawable that
     * draw uses.
     */
    public String did;
    
    public String districtName;
    
    public String title;
    
    /**
     * Features that share this district id, keyed by their 'id' property; their pixel properties
     * place the text in draw.
     */
    public Map<String, Feature> subDistricts;
    
    public Date dateTime;
    
    /**
     * Payload records for this district; once set it is not null, because an id missing from the
     * payload gives an empty list.
     */
    public List<JSONHRADistrictRecord> inForceRecords;
    
    public LocspcHeavyRainAlertCanvasObject(Context context, LocspcHeavyRainAlertRaw raw, String TC_SC_EN)
    {
        // Takes the alert text and map location from the raw object, with the same fixed fallback
        // point as the next constructor.
        this(context, raw.alertText, new LatLng(raw.mapLocation.latitude, raw.mapLocation.longitude), TC_SC_EN, new LatLng(22.302249908447266, 114.17414855957031));
    }
    
    public LocspcHeavyRainAlertCanvasObject(Context context, String content, LatLng here, String TC_SC_EN)
    {
        this(context, content, here, TC_SC_EN, new LatLng(22.302249908447266, 114.17414855957031));
    }
    
    /**
     * tc_sc_en is used directly as the feature property key for the district name. centrePoint is
     * tried when here falls in no polygon; if centrePoint is null or also outside every polygon,
     * construction stops with the fields unset.
     */
    public LocspcHeavyRainAlertCanvasObject(Context context,
                                            String content,
                                            LatLng here,
                                            String tc_sc_en,
                                            LatLng centrePoint)
    {
        // The loop body runs once, because the break after the try always leaves it.
        do
        {
            try
            {
                JSONHeavyRainAlert heavyRainAlert = LocspcHeavyRainAlertUtils.decodePayloadContent(content);
                if (heavyRainAlert != null)
                {
                    FeatureCollection hk18District = LocspcHeavyRainAlertUtils.getHK18District(context);
                    if (hk18District != null)
                    {
                        Feature currentDistrict = LocspcHeavyRainAlertUtils.getCurrentDistrict(hk18District, here);
                        if (currentDistrict == null)
                        {
                            if (centrePoint == null)
                            {
                                throw new Exception("Current position is not in the polygon");
                            }
                            currentDistrict = LocspcHeavyRainAlertUtils.getCurrentDistrict(hk18District, centrePoint);
                            if (currentDistrict == null)
                            {
                                throw new Exception("Default position is not in the polygon");
                            }
                        }
                        LocalResourceReader resReader = new LocalResourceReader(context);
                        // Fields are set in this order because each step uses the one before: the
                        // id selects records and sub-districts, and the title needs the name and
                        // the records. An exception part way through leaves the later fields null.
                        this.did = (String) currentDistrict.getProperties().get("did");
                        this.inForceRecords = LocspcHeavyRainAlertUtils.getInForceRecords(heavyRainAlert, did);
                        this.districtName = (String) currentDistrict.getProperties().get(tc_sc_en);
                        this.subDistricts = LocspcHeavyRainAlertUtils.getCurrentSubDistricts(hk18District, did);
                        this.title = LocspcHeavyRainAlertUtils.getRainMessage(context, resReader, heavyRainAlert, districtName, inForceRecords);
                        this.dateTime = new Date(heavyRainAlert.getDateTimeInMs());
                    }
                    else
                    {
                        // No HK18district is found
                        throw new NullPointerException("FeatureCollection cannot be imported from local file.");
                    }
                }
                else
                {
                    throw new Exception("Argument cannot be converted to object");
                }
            }
            catch (Exception ex)
            {
                MyLog.e("MY_OB_ERROR", "", ex);
            }
            break;
        }
        while (true);
    }
    
    /**
     * inForceRecords is not checked here; it is set right after did and is not null once set.
     */
    public boolean canDraw()
    {
        return this.did  != null &&
                this.districtName != null &&
                this.title != null &&
                this.subDistricts != null &&
                this.dateTime != null;
    }
    
    @Nullable
    public Bitmap draw(Context context, LocalResourceReader resReader)
    {
        if (canDraw() == false)
        {
            return null;
        }
        // The drawable is chosen by district id, so did 'x' gives 'locspc_hra_x'.
        String drawableId = "locspc_hra_" + did;
        int resId = resReader.getDrawableIdIgnoreLang(drawableId);
        Bitmap bitmap = BitmapUtils.fitScreenWidth(context, resId, 1.0);
        if (bitmap == null)
        {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        
        int curWidth = canvas.getWidth();
        int curHeight = canvas.getHeight();
    
        // These ratios map pixel coordinates stored in feature properties, which refer to the
        // drawable's unscaled size, onto the scaled bitmap. An unscaled width of 1000 drawn at 500
        // gives ratioW 0.5, so a desc_left of 400 is drawn at x 200.
        BitmapFactory.Options opt = ImageHelper.measureOriginalBitmapSize(context, resId);
        float ratioW = 1.0f * curWidth / opt.outWidth;
        float ratioH = 1.0f * curHeight / opt.outHeight;
        
        // Title text is fitted to 6.5% of the bitmap height and description text to 5%. For a
        // bitmap 1000 pixels high that gives 65 and 50 pixels, with outline strokes of 16% of
        // those, 10.4 and 8.
        final int maxHeightTitle = (int)(0.065 * curHeight);
        final int maxHeightDesc = (int)(0.05 * curHeight);
        final float textSizeTitle = CanvasHelper.getFitHeightTextSize("Hong Kong Observatory", maxHeightTitle);
        final float textSizeDesc = CanvasHelper.getFitHeightTextSize("0", maxHeightDesc);
        
        // default setting
        TextPaint basicPaint = new TextPaint();
        basicPaint.setColor(Color.WHITE);
        basicPaint.setAntiAlias(true);
        // outline title paint
        TextPaint outLineTitle = new TextPaint(basicPaint);
        outLineTitle.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        outLineTitle.setStrokeWidth(maxHeightTitle * 0.16f);
        outLineTitle.setTextSize(textSizeTitle);
        // text title paint
        TextPaint textTitle = new TextPaint(basicPaint);
        textTitle.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textTitle.setColor(Color.parseColor("#fe912f"));
        textTitle.setTextSize(textSizeTitle);
        // base line
        Feature baseLineFeature = subDistricts.entrySet().iterator().next().getValue();
        float baseLineX = ((Integer) baseLineFeature.getProperty("district_left")).floatValue() * ratioW;
        float baseLineY = ((Integer) baseLineFeature.getProperty("district_top")).floatValue() * ratioH;

        // outline text paint
        TextPaint outlineTextPaint = new TextPaint(basicPaint);
        outlineTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        outlineTextPaint.setStrokeWidth(maxHeightDesc * 0.16f);
        outlineTextPaint.setTextSize(textSizeDesc);
        // text paint
        TextPaint textPaint = new TextPaint(basicPaint);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setColor(Color.parseColor("#2daafc"));
        textPaint.setTextSize(textSizeDesc);
        // space
        float space = CommonLogic.dipToPixels(context, 2f);
                
        // If any sub-district has its own description position, the district name is centred on
        // the base line; otherwise the name sits above the base line and the descriptions hang
        // below it.
        boolean hasLocation = false;
        for (Feature feature : subDistricts.values())
        {
            Integer left = (Integer) feature.getProperty("desc_left");
            Integer top = (Integer) feature.getProperty("desc_top");
            if (left != null && top != null)
            {
                hasLocation = true;
                break;
            }
        }
        
        // Records are keyed by id so that each sub-district feature can find its record through
        // its own 'id' property.
        Map<String, JSONHRADistrictRecord> descriptionMap = new HashMap<>();
        for (JSONHRADistrictRecord record : inForceRecords)
        {
            descriptionMap.put(record.getId(), record);
        }
        
        for (Feature feature : subDistricts.values())
        {
            JSONHRADistrictRecord record = descriptionMap.get((String)feature.getProperties().get("id"));
            
            // A sub-district with no matching record counts as under maintenance, so 'M' is shown
            // and getDesc is never called on null.
            String description = LocspcHeavyRainAlertUtils.isInMaintenance(record) ? "M" : record.getDesc();
            
            Integer left = (Integer) feature.getProperty("desc_left");
            Integer top = (Integer) feature.getProperty("desc_top");
            if (left != null && top != null)
            {
                CanvasHelper.drawOutlineTextCenter(
                        canvas,
                        description,
                        left.floatValue() * ratioW,
                        top.floatValue() * ratioH,
                        outlineTextPaint,
                        textPaint);
            }
            else
            {
                // Half of space goes on each side of the base line. With a space of 6 pixels,
                // descriptions start 3 pixels below the line and a bottom-aligned district name
                // ends 3 pixels above it.
                CanvasHelper.drawOutlineTextTop(canvas, description, baseLineX, baseLineY + space / 2, outlineTextPaint, textPaint);
            }
        }
        
        if (hasLocation == false)
        {
            CanvasHelper.drawOutlineTextBottom(canvas, districtName, baseLineX, baseLineY - space / 2, outLineTitle, textTitle);
        }
        else
        {
            CanvasHelper.drawOutlineTextCenter(canvas, districtName, baseLineX, baseLineY, outLineTitle, textTitle);
        }
        return bitmap;
    }
    
    public Date getDateTime()
    {
        return dateTime;
    }

    public String getDid()
    {
        return did;
    }

    public String getDistrictName()
    {
        return districtName;
    }

    public String getTitle()
    {
        return title;
    }

    public void setDateTime(Date dateTime)
    {
        this.dateTime = dateTime;
    }

    public void setDid(String did)
    {
        this.did = did;
    }

    public void setDistrictName(String districtName)
    {
        this.districtName = districtName;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
