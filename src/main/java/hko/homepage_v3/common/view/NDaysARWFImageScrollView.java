/*
 * Draws a horizontally laid-out multi-day forecast chart with one column per six-hourly forecast:
 * a date row, an hour label, a weather icon, a temperature line over a filled area, and humidity
 * and rain-chance rows below. load picks the hourly forecasts inside a 216-hour window, keeps
 * their temperature range and builds the point list. onMeasure turns that range and the offered
 * width into text sizes, column width, total image width and vertical scale. onDraw lays out every
 * row and draws only the columns near the area held in mRect, so after load the view needs
 * refresh, which requests a new layout and redraw, before new data shows.
 */
package hko.homepage_v3.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.CanvasHelper;
import common.CommonLogic;
import common.LocalResourceReader;
import androidx.core.util.ObjectsCompat;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.UIComponent.image.HorizontalImageScrollView;
import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.arwf.common.model.Point;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields are filled by init, load and onMeasure in turn, and onDraw reads them without
 * recomputing, so correct drawing relies on that order.
 */
public class NDaysARWFImageScrollView extends HorizontalImageScrollView {

    /* record */
    public LocalResourceReader resourceReader;
    public PreferenceControl preferences;
    public TimeHelper timeHelper;
    public Context context;
    /**
     * Column points, one per kept forecast whose hour is a multiple of six, in forecast order;
     * init wraps the list with Collections.synchronizedList and load clears and refills it.
     */
    public List<Point<ARWFData.HourlyWeatherForecast>> points;

    /* cache */
    public SimpleDateFormat hourFormat;
    public Paint dotPaint, linePaint, areaPaint;
    public TextPaint datePaint, timePaint, tempPaint, humidityPaint, rainPaint;
    public Rect dateBounds, timeBounds, tempBounds, humidityBounds, humidityTextBounds, rainBounds, rainLabelBounds;
    public Path linePath, fillPath;
    public Drawable humidityIcon;
    public String iconPrefix, dateFormatPattern, dateSample, rainLabel, sampleRainText;
    public Calendar scratchCalendar, nowCalendar;
    /**
     * Lowest and highest kept temperature, widened by two degrees each way at the end of load;
     * null until a temperature is found, and onMeasure skips all sizing while either is null.
     */
    public Double minTemp, maxTemp; //range
    /**
     * Pixel sizes set by onMeasure; totalWidth is columnWidth times the number of points and
     * yScale is pixels per degree.
     */
    public float iconWidth, iconHeight, totalWidth, columnWidth,
            dotRadius, timeRowGap, weatherIconSize, padding, plotHeight, yScale;

    public NDaysARWFImageScrollView(Context context) {
        super(context);
    }

    public NDaysARWFImageScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NDaysARWFImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NDaysARWFImageScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fills the given calendar, or a new one when null, with the forecast hour from
     * parseForecastDate, so callers can reuse scratchCalendar instead of allocating; if the hour
     * is missing or does not parse, the calendar comes back unchanged, e.g. still holding the
     * previous column's time.
     */
    @NonNull
    public final Calendar forecastCalendar(@Nullable Calendar calendar, ARWFData.HourlyWeatherForecast forecast){
        if(calendar==null)
            calendar = Calendar.getInstance();
        try {
            Date date = parseForecastDate(forecast);
            if (date != null)
                calendar.setTime(date);
        }catch (Exception e){
            //ignore
        }
        return calendar;
    }
    /**
     * Returns null when the hour string is null or does not match the yyyyMMddHH pattern, and
     * callers then skip or ignore that forecast.
     */
    @Nullable
    public final Date parseForecastDate(ARWFData.HourlyWeatherForecast forecast) {
        try {
            if (forecast.getForecastHour() != null)
                return hourFormat.parse(forecast.getForecastHour());
        } catch (ParseException e) {
            //ignore
        }
        return null;
    }

    /**
     * A column counts as visible when its center lies inside mRect horizontally, or when the
     * center of the previous or next point does, so the paths start one column off-screen and the
     * segment into the visible edge is still drawn. With columnStartX 0, columnWidth 270 and mRect
     * spanning 1000 to 2080, the column with getX 3 has center 945 and is outside, but its
     * neighbor at 4 has center 1215, so it returns true.
     */
    public final boolean isVisibleAt(float columnStartX, int pointIndex, float columnCenterX) {
        boolean in = mRect.left <= columnCenterX && columnCenterX <= mRect.right;
        if (!in) {
            if (pointIndex - 1 >= 0) {
                // Neighbor centers use the same formula as onDraw: columnStartX, plus columnWidth
                // per column, plus half a column.
                columnCenterX = columnStartX + columnWidth * points.get(pointIndex - 1).getX() + columnWidth / 2;
                in = mRect.left <= columnCenterX && columnCenterX <= mRect.right;
            }
        }
        if (!in) {
            if (pointIndex + 1 < points.size()) {
                columnCenterX = columnStartX + columnWidth * points.get(pointIndex + 1).getX() + columnWidth / 2;
                in = mRect.left <= columnCenterX && columnCenterX <= mRect.right;
            }
        }
        return in;
    }

    /**
     * Creates the helpers, date format, paints, bounds and paths that load, onMeasure and onDraw
     * reuse, so none are allocated per frame. Any exception silently stops the rest of the setup,
     * leaving the fields after it null.
     */
    @Override
    public void init(final Context context) {
        super.init(context);
        try {
            this.context = context;
            resourceReader = new LocalResourceReader(context);
            preferences = new PreferenceControl(context);
            timeHelper = new TimeHelper(context, preferences);

            // Locale.ENGLISH keeps parsing of the hour strings independent of the device locale.
            hourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);

            dateBounds = new Rect();
            timeBounds = new Rect();
            tempBounds = new Rect();
            humidityBounds = new Rect();
            humidityTextBounds = new Rect();
            rainBounds = new Rect();
            rainLabelBounds = new Rect();

            dotPaint = new Paint();
            dotPaint.setAntiAlias(true);
            dotPaint.setStyle(Paint.Style.FILL);
            dotPaint.setColor(resourceReader.getColorAttr(context, R.attr.homepageARWFLineColor, Color.WHITE));

            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(resourceReader.getColorAttr(context, R.attr.homepageARWFLineColor, Color.WHITE));

            areaPaint = new Paint();
            areaPaint.setAntiAlias(true);
            areaPaint.setStyle(Paint.Style.FILL);
            areaPaint.setColor(Color.rgb(235, 237, 246));

            // Base text paint centered horizontally; the five row paints are copies so onMeasure
            // can size each one without affecting the others.
            TextPaint basePaint = new TextPaint();
            basePaint.setTextAlign(Paint.Align.CENTER);
            basePaint.setAntiAlias(true);
            basePaint.setColor(resourceReader.getColorAttr(context, R.attr.textColor, Color.WHITE));


            datePaint = new TextPaint(basePaint);
            timePaint = new TextPaint(basePaint);
            tempPaint = new TextPaint(basePaint);
            humidityPaint = new TextPaint(basePaint);
            rainPaint = new TextPaint(basePaint);

            // requireNonNull throws if the humidity drawable cannot be loaded, and the catch below
            // then leaves every later field, including points, null.
            humidityIcon = ObjectsCompat.requireNonNull(resourceReader.getDrawable(R.drawable.arwf_rh_v3));

            iconPrefix = "wxicon3_dark_pic";
            // Empty placeholders until load reads the language and resource strings.
            dateSample = "";
            dateFormatPattern = "";
            rainLabel = "";
            sampleRainText = "";

            points = Collections.synchronizedList(new LinkedList<>());
            fillPath = new Path();
            linePath = new Path();
            scratchCalendar = Calendar.getInstance();
            nowCalendar = Calendar.getInstance();
        } catch (Exception ex) {
            //ignore
        }
    }

    /**
     * Chooses the forecasts to plot and their temperature range. The window starts at midnight of
     * the day from preferences.getHKOCalendar and spans 216 hours; earlier forecasts are skipped
     * and the loop stops at the first one at or past the end, so the hourly list is expected in
     * time order. Synchronized so two loads cannot interleave; overrides must call it.
     */
    @CallSuper
    public synchronized void load(@NonNull ARWFData data) {
        try {
            iconPrefix = preferences.getWeatherIconPrefix();
            if ("en".equals(preferences.getLanguage())) {
                dateFormatPattern = "dd [M]";
            } else {
                dateFormatPattern = "M月d日";
            }

            dateSample = resourceReader.getResString("arwf_date_sample_");
            rainLabel = resourceReader.getResString("base_chance_of_rain_");
            // A sample with a three-digit percentage, used by onMeasure to fit rainPaint.
            sampleRainText = rainLabel + " 000%";

            //prepare
            final Calendar startCalendar = preferences.getHKOCalendar();
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);

            final Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(startCalendar.getTime());
            // 216 hours is nine days, so the end is midnight nine days after the start.
            endCalendar.add(Calendar.HOUR, 216);

            // Moves the window to end at the midnight after the last daily forecast, but only when
            // that midnight is not later than the start; any failure here keeps the default
            // window.
            try {//shift the range back if the daily forecasts end before it
                final List<ARWFData.DailyForecast> dailyList;
                if ((dailyList = data.getDailyForecast()).size() > 0) {
                    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                    final ARWFData.DailyForecast last = dailyList.get(dailyList.size() - 1);
                    final Calendar lastCalendar = Calendar.getInstance();
                    lastCalendar.setTime(ObjectsCompat.requireNonNull(dateFormat.parse(StringUtils.trimToEmpty(last.getForecastDate()))));
                    lastCalendar.set(Calendar.HOUR, 0);
                    lastCalendar.set(Calendar.MINUTE, 0);
                    lastCalendar.set(Calendar.SECOND, 0);
                    lastCalendar.set(Calendar.MILLISECOND, 0);
                    // Adding a day makes the window cover the whole last forecast day, ending at
                    // the following midnight.
                    lastCalendar.add(Calendar.DAY_OF_MONTH, 1);//roll next day 00:00

                    if (lastCalendar.compareTo(startCalendar) <= 0) {
                        endCalendar.setTime(lastCalendar.getTime());
                        startCalendar.setTime(endCalendar.getTime());
                        // The start is set 216 hours before the new end, so the window stays nine
                        // days long.
                        startCalendar.add(Calendar.HOUR, -216);
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            // Clearing first means a load with no usable forecasts leaves an empty list, and
            // onDraw returns early.
            points.clear();
            minTemp = null;
            maxTemp = null;

            for (ARWFData.HourlyWeatherForecast hourlyForecast : data.getHourlyWeatherForecast()) {
                final Date t = parseForecastDate(hourlyForecast);
                if (t == null)
                    continue;
                // The window is start-inclusive and end-exclusive; reaching the end breaks the
                // loop rather than scanning the rest.
                if (t.compareTo(startCalendar.getTime()) < 0)
                    continue;
                if (t.compareTo(endCalendar.getTime()) >= 0)
                    break;

                Double temp = hourlyForecast.getForecastTemperature();
                // Forecasts without a temperature add to neither the range nor the points. The
                // range covers every hour in the window while only hours divisible by six become
                // points, so a peak between plotted columns still widens the scale.
                if (hourlyForecast.getForecastTemperature() != null) {
                    if (minTemp == null)
                        minTemp = hourlyForecast.getForecastTemperature();
                    else if (minTemp > hourlyForecast.getForecastTemperature())
                        minTemp = hourlyForecast.getForecastTemperature();

                    if (maxTemp == null)
                        maxTemp = hourlyForecast.getForecastTemperature();
                    else if (maxTemp < hourlyForecast.getForecastTemperature())
                        maxTemp = hourlyForecast.getForecastTemperature();

                    // scratchCalendar is reused for the hour of day; of hours 0 to 23 only 0, 6,
                    // 12 and 18 pass the check below.
                    int hr = forecastCalendar(scratchCalendar, hourlyForecast).get(Calendar.HOUR_OF_DAY);
                    // The first argument is the current list size, so columns are numbered 0, 1, 2
                    // in insertion order; the second is the rounded temperature, e.g. 27.6 becomes
                    // 28.
                    if (hr%6 == 0)
                        points.add(new Point<>(points.size(), Math.round(temp), hourlyForecast, true));
                }
            }

            // Widening by two degrees keeps the highest and lowest dots off the plot edges; kept
            // temperatures from 24.6 to 31.2 give a range of 22.6 to 33.2.
            if (minTemp != null && maxTemp != null) {
                minTemp -= 2;
                maxTemp += 2;
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Rows run from the top: date, hour, weather icon, a gap for temperature labels, the plot,
     * humidity and rain chance. The first pass builds the line and filled area from visible
     * points, and the second draws labels, icons and dots. Every coordinate is shifted by
     * mRect.left and mRect.top into view space, and each element has its own try, so a failure
     * skips only that element.
     */
    @Override
    @CallSuper
    public void onDraw(Canvas canvas) {
        try {
            if (points.size() <= 0)
                return;

            //top to center
            float date_y1 = 0,
                    date_y2 = date_y1 + dateBounds.height(),
                    time_y1 = date_y2 + padding,
                    time_y2 = time_y1 + timeBounds.height(),
                    weather_y1 = time_y2 + padding,
                    weather_y2 = weather_y1 + weatherIconSize,
                    plotAreaT = weather_y2 + timeRowGap,
                    plotAreaB = plotAreaT + plotHeight,
                    rh_y1 = plotAreaB + padding,
                    rh_y2 = rh_y1 + humidityBounds.height(),
                    rain_y1 = rh_y2 + padding;

            // Centers the columns in the image; since mImageWidth is totalWidth rounded up, the
            // offset is under half a pixel.
            float columnStartX = (mImageWidth - totalWidth) / 2f;

            fillPath.reset();
            linePath.reset();

            // lastFirstX is the x of the first visible point, where the area path returns after
            // running along the plot bottom; lastX is the latest visible point.
            Float lastFirstX = null,
                    lastX = null;
            for (int i = 0; i < points.size(); i++) {
                try {
                    final Point<ARWFData.HourlyWeatherForecast> p = points.get(i);
                    // y grows downward as temperature falls: a point at maxTemp sits on plotAreaT
                    // and each degree lower moves it yScale pixels down. With maxTemp 33.2,
                    // rounded temperature 28 and yScale 20, y is plotAreaT plus 104.
                    final float x = columnStartX + (columnWidth * p.getX()) + (columnWidth / 2f),
                            y = plotAreaT + (float) ((maxTemp - p.getY()) * yScale);
                    if (isVisibleAt(columnStartX, i, x)) {
                        final float showX = x - mRect.left, showY = y - mRect.top;
                        if (lastFirstX == null) {
                            lastFirstX = showX;
                            fillPath.moveTo(showX, showY);
                            linePath.moveTo(showX, showY);
                        } else {
                            fillPath.lineTo(showX, showY);
                            linePath.lineTo(showX, showY);
                        }
                        lastX = showX;
                    }
                    // The first point's time goes into nowCalendar so the date and rain rows can
                    // treat that column as the chart's start.
                    if (i == 0)
                        forecastCalendar(nowCalendar, p.getElem());
                } catch (Exception e) {
                    //ignore
                }
            }
            if (lastFirstX != null && lastX != null) {
                // Drops from the last and first visible points to plotAreaB, closing the filled
                // shape under the line.
                fillPath.lineTo(lastX, plotAreaB);
                fillPath.lineTo(lastFirstX, plotAreaB);
                fillPath.close();

                canvas.drawPath(fillPath, areaPaint);
                canvas.drawPath(linePath, linePaint);
            }

            for (int i = 0; i < points.size(); i++) {
                try {
                    final Point<ARWFData.HourlyWeatherForecast> p = points.get(i);
                    final float x = columnStartX + (columnWidth * p.getX()) + (columnWidth / 2f),
                            y = plotAreaT + (float) ((maxTemp - p.getY()) * yScale);
                    // Labels also require p.isVisible, which load sets true for every point.
                    if (isVisibleAt(columnStartX, i, x) && p.isVisible()) {

                        try {
                            float drawX = x - mRect.left;
                            final float drawY = date_y1 + (dateBounds.height() / 2f) - mRect.top;
                            Calendar calendar = forecastCalendar(scratchCalendar, p.getElem());
                            boolean firstItem = (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                                    && calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)
                                    && calendar.get(Calendar.HOUR_OF_DAY) == nowCalendar.get(Calendar.HOUR_OF_DAY));
                            // The date goes on each midnight column, and also on the first column
                            // when it is not at midnight, so the chart opens with its date even
                            // when it starts at 6, 12 or 18.
                            if (firstItem && calendar.get(Calendar.HOUR_OF_DAY) > 0 || calendar.get(Calendar.HOUR_OF_DAY) == 0)
                                CanvasHelper.drawText(canvas, timeHelper.getFormatDate(calendar.getTime(), dateFormatPattern), drawX, drawY, datePaint);
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            float drawX = x - mRect.left;
                            final float drawY = time_y1 + (timeBounds.height() / 2f) - mRect.top;
                            Calendar calendar = forecastCalendar(scratchCalendar, p.getElem());
                            // The hour label is the hour of day followed by ":00", e.g. 6:00 or
                            // 18:00.
                            CanvasHelper.drawText(canvas, calendar.get(Calendar.HOUR_OF_DAY) + ":00", drawX, drawY, timePaint);
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            float drawX = x - mRect.left,
                                    drawY = weather_y1 + (weatherIconSize / 2f) - mRect.top;
                            // The drawable name is iconPrefix followed by the weather code; codes
                            // that are null or not positive draw no icon.
                            if (p.getElem().getForecastWeather() != null && p.getElem().getForecastWeather() > 0) {
                                Drawable icon = ObjectsCompat.requireNonNull(resourceReader.getDrawable(iconPrefix + p.getElem().getForecastWeather()));
                                CanvasHelper.drawDrawable(canvas, icon, drawX, drawY, weatherIconSize, weatherIconSize);
                            }
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            if (p.getElem().getForecastTemperature() != null) {
                                // The label sits one and a half label heights above the dot, the
                                // space onMeasure reserves through timeRowGap.
                                float margin = tempBounds.height() * 1.5f;

                                String text = Math.round(p.getElem().getForecastTemperature()) + "°C";
                                float drawX = x - mRect.left, drawY = y - margin - mRect.top;
                                CanvasHelper.drawText(canvas, text, drawX, drawY, tempPaint);
                            }
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            float drawX = x - mRect.left, drawY = y - mRect.top;
                            canvas.drawCircle(drawX, drawY, dotRadius, dotPaint);
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            if (p.getElem().getForecastRelativeHumidity() != null) {
                                final String text = Math.round(p.getElem().getForecastRelativeHumidity()) + "%";
                                humidityPaint.getTextBounds(text, 0, text.length(), humidityTextBounds);

                                // Centers the humidity icon and text as a pair: the left edge is
                                // half their combined width left of x, and the text starts right
                                // after the icon.
                                float drawX = x - (iconWidth + humidityTextBounds.width()) / 2f,
                                        drawY = humidityBounds.height() / 2f + rh_y1;
                                CanvasHelper.drawDrawable(canvas, humidityIcon, drawX - mRect.left, drawY - mRect.top, iconWidth, iconHeight);
                                drawX += iconWidth;
                                drawY = humidityBounds.height() / 2f + rh_y1;
                                CanvasHelper.drawTextLeft(canvas, text, drawX - mRect.left, drawY - mRect.top, humidityPaint);
                            }
                        } catch (Exception e) {
                            //ignore
                        }

                        try {
                            if (StringUtils.isNotEmpty(p.getElem().getChanceOfRain())) {
                                final String text = rainLabel + " " + p.getElem().getChanceOfRain();
                                rainPaint.getTextBounds(text, 0, text.length(), rainBounds);

                                float drawX = x - mRect.left;
                                float drawY = (rainBounds.height() / 2f) + rain_y1;
                                drawY -= mRect.top;
                                // The text's left edge is half its width left of the point half a
                                // column to the right, so it is centered on the boundary between
                                // this column and the next.
                                drawX += columnWidth / 2f - rainBounds.width() / 2f;
                                Calendar calendar = forecastCalendar(scratchCalendar, p.getElem());
                                boolean firstItem = (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                                        && calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)
                                        && calendar.get(Calendar.HOUR_OF_DAY) == nowCalendar.get(Calendar.HOUR_OF_DAY));
                                // Rain chance goes on each 6:00 column, and on the first column
                                // when its hour is after six, so a partial first day still shows
                                // one.
                                if (firstItem && calendar.get(Calendar.HOUR_OF_DAY) > 6 || calendar.get(Calendar.HOUR_OF_DAY) == 6)
                                    CanvasHelper.drawTextLeft(canvas, text, drawX, drawY, rainPaint);
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                } catch (Exception e) {
                    // A failure reading a point ends the whole draw, so later columns are not
                    // drawn in this frame.
                    return;
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }


    /**
     * Height is always 62 percent of the offered width. When a range exists, each row's text paint
     * is fitted to five percent of that height against a sample string, and column width, total
     * image width, plot height and vertical scale are derived for onDraw.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mImageHeight = (int) (desiredWidth * 0.62f);
        try {
            if (maxTemp != null && minTemp != null) {
                CanvasHelper.updateFitHeightTextSize(datePaint, dateBounds, dateSample, mImageHeight * 0.05f);
                CanvasHelper.updateFitHeightTextSize(timePaint, timeBounds, "00:00", mImageHeight * 0.05f);
                CanvasHelper.updateFitHeightTextSize(tempPaint, tempBounds, "000°C", mImageHeight * 0.05f);
                CanvasHelper.updateFitHeightTextSize(humidityPaint, humidityBounds, "000%", mImageHeight * 0.05f);
                CanvasHelper.updateFitHeightTextSize(rainPaint, rainLabelBounds, sampleRainText, mImageHeight * 0.05f);

                weatherIconSize = mImageHeight * 0.14f;
                padding = mImageHeight * 0.048f;
                // Leaves room above the plot for temperature labels drawn one and a half label
                // heights above the dots.
                timeRowGap = padding + tempBounds.height() * 1.5f;

                iconHeight = humidityBounds.height();
                // The humidity icon takes the humidity text height and keeps its intrinsic aspect
                // ratio, e.g. a 48 by 32 icon at height 20 is 30 wide.
                iconWidth = 1.0f * humidityIcon.getIntrinsicWidth() / humidityIcon.getIntrinsicHeight() * iconHeight;

                // The widest element of a column sets the minimum column width.
                float maxWidth = -1;
                float[] maxCandidates = {
                        dateBounds.width(),
                        timeBounds.width(),
                        tempBounds.width(),
                        weatherIconSize,
                        iconWidth + humidityBounds.width()
                };
                for (float f : maxCandidates)
                    maxWidth = Math.max(maxWidth, f);

                columnWidth = maxWidth;
                // If four minimum-width columns plus padding fit, four columns split the width
                // evenly; otherwise each column is content plus padding. With width 1080, height
                // 669, padding about 32 and widest element 200, 832 fits, so columns are 270 wide.
                if (maxWidth * 4 + padding <= desiredWidth) {
                    columnWidth = desiredWidth / 4f;
                } else {
                    columnWidth = maxWidth + padding;
                }
                // The image is as wide as all columns together, e.g. 36 points at 270 give 9720
                // pixels, far wider than the measured view.
                mImageWidth = (int) Math.ceil(totalWidth = (columnWidth * points.size()));

                // Plot height is what remains after every fixed row and gap is subtracted from the
                // image height.
                plotHeight = mImageHeight - dateBounds.height() - padding - timeBounds.height() - timeRowGap - tempBounds.height() - padding - weatherIconSize - padding - humidityBounds.height() - padding - rainLabelBounds.height();

                // Whole degrees between ceil of the maximum and floor of the minimum; 33.2 and
                // 22.6 give 12, so yScale is plotHeight divided by 12. A range of zero gives a
                // scale of zero, putting every dot on the plot top.
                int degRange = (int) Math.ceil(Math.ceil(maxTemp) - Math.floor(minTemp));
                yScale = degRange <= 0 ? 0 : plotHeight / degRange;

                //compute proper line width and dot radius
                float lineWidthPixel = mImageHeight * 0.025f;
                // Line width and dot radius both scale with the image height, passed through
                // CommonLogic.getDpFromPixel.
                linePaint.setStrokeWidth(CommonLogic.getDpFromPixel(context, lineWidthPixel));

                dotRadius = CommonLogic.getDpFromPixel(context, mImageHeight * 0.03f);
            }
        } catch (Exception e) {
            //ignore
        }
        // The measured size uses the view width, not mImageWidth, and mRect is reset to these
        // bounds at the origin, so drawing starts again from the left edge of the image.
        int measuredHeight = (int) (desiredWidth * 0.62f);
        setMeasuredDimension(desiredWidth, measuredHeight);
        this.mRect.left = 0;
        this.mRect.top = 0;
        this.mRect.right = desiredWidth + 0;
        this.mRect.bottom = 0 + measuredHeight;
    }

    /**
     * Call after load so onMeasure recomputes sizes for the new points and onDraw repaints.
     */
    public void refresh() {
        try {
            requestLayout();
            invalidate();
        }catch (Exception e){
            //ignore
        }
    }
}
