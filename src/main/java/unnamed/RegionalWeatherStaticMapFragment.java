/*
 * Shows a regional weather map bitmap that arrives through the activity-scoped view model, and
 * provides the helpers that draw station label bubbles, wind markers and a visibility note onto a
 * caller's canvas. onViewCreated must run before any drawing helper, because it creates the
 * typeface and the paints they all use. A station label goes through drawStationLabel, which
 * builds a text bubble, then composeLabelBubble, which attaches a tail clamped by isOutOfBounds,
 * then drawLabelBitmap, which positions the result. createWindDirectionMarker sets the shared
 * fillPaint colour on every call, so the colour left from one marker carries into later uses of
 * that paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.regionalweather.RegionalWeatherStaticMapFunction;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation;
import hko.vo.regionalweather.RegionalWeatherStaticMapStation.Label;

import java.util.HashMap;

/**
 * Keeps the page position and the paints built in onViewCreated, which the drawing helpers reuse
 * on every call.
 */
public final class RegionalWeatherStaticMapFragment extends HiltInjectedFragmentBase {
    public ThumbnailBindingBase binding;
    public RegionalWeatherViewModel viewModel;
    /**
     * Read under the "bundle_pos" key from the arguments or the saved state, and written back
     * under the same key on save.
     */
    public int position;
    public RegionalWeatherHelper labelHelper;
    public Typeface typeface;
    /**
     * Text paint whose colour is reset by each createWindDirectionMarker call before drawing.
     */
    public Paint fillPaint;
    /**
     * White outline paint, drawn under fillPaint so that marker text gets a border.
     */
    public Paint strokePaint;
    public Paint labelPaint;
    public Paint bitmapPaint;

    public RegionalWeatherStaticMapFragment() {
        super(28);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.regional_weather_static_map_fragment_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Uses the same key that onViewCreated reads, so a recreated fragment can restore its
        // position when its arguments do not supply one.
        savedInstanceState.putInt("bundle_pos", position);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity parentActivity = requireActivity();
        // Scoped to the activity, so every fragment of this type in that activity shares one view
        // model and receives the same events.
        viewModel = new ViewModelProvider(parentActivity).get(RegionalWeatherViewModel.class);

        // Check if this fragment was created with a position argument
        Bundle b = getArguments();
        if (b != null) {
            // A missing key yields -1, which lets the saved-state branch below take over; when
            // there are no arguments at all, position keeps its default of 0 and saved state is
            // not consulted.
            position = b.getInt("bundle_pos", -1);
        }

        // Otherwise, restore saved state
        if (position < 0 && savedInstanceState != null) {
            // Runs only when position is still negative, so a valid argument always wins over
            // saved state.
            position = savedInstanceState.getInt("bundle_pos");
        }

        labelHelper = new RegionalWeatherHelper(stringProvider);

        try {
            // If the bundled font cannot be loaded, the catch falls back to the platform default
            // bold face, so typeface is never left null for the paints below.
            typeface = Typeface.createFromAsset(context.getAssets(), "font/NotoSans-SemiBold.ttf");
        } catch (Exception e) {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }

        // Base paint holding anti-aliasing, the typeface and centred alignment; the three text
        // paints below are copies of it, so changing one later does not affect the others.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint(paint);

        strokePaint = new Paint(paint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        labelPaint = new Paint(paint);
        labelPaint.setColor(Color.WHITE);

        // Used only to blit finished bitmaps, so it needs no typeface or alignment.
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        // Observed with the fragment view as owner, so updates arrive only while the fragment view
        // lives.
        viewModel.weatherEvent.observe(getViewLifecycleOwner(), e -> {
            // Other event types are ignored; the binding root is cast to ImageView, so the
            // inflated layout's root must be one.
            if (e instanceof RegionalWeatherEvent.MapBitmapRendered rendered) {
                ((ImageView) binding.getRoot()).setImageBitmap(rendered.getBitmap());
            }
        });
    }

    /**
     * Draws one station's label bubble centred on (posX, posY); if the station has no label for
     * this weather type and no "default" label, nothing is drawn, and any exception thrown while
     * building the label stops only this label and is not passed on to the caller.
     */
    public final void drawStationLabel(
            Canvas canvas,
            JSONRegionalWeatherType wt,
            RegionalWeatherStaticMapStation station,
            String label,
            float posX,
            float posY,
            int iconSize,
            ChannelCallback channels
    ) {

        try {
            // Get label for this weather
            HashMap<String, Label> labelsMap = station.getLabelsMap();
            Label labelObj = labelsMap.get(wt.getId());
            // A label defined for the weather type id takes priority, and the "default" entry
            // applies only when that lookup returns null.
            if (labelObj == null) labelObj = labelsMap.get("default");

            // If label exist
            if (labelObj != null) {
                String imgName = labelObj.getNonNullImgName();
                int textColor = labelObj.getNonNullTextColor();
                // Padding scales with the icon size; for example iconSize 50 gives paddingV (int)
                // 14.0 = 14 and paddingH (int) 32.0 = 32 pixels, added to the content size of the
                // bubble.
                int paddingV = (int) (iconSize * 0.28);
                int paddingH = (int) (iconSize * 0.64);

                TextPaint adjPaint = new TextPaint(labelPaint);
                adjPaint.setColor(textColor);

                // The widest line, measured separately for each newline-separated part, becomes
                // the layout width, so the bubble is just wide enough for its longest line.
                int maxWidth = 0;
                for (String l : label.split("\n")) {
                    int lWidth = (int) adjPaint.measureText(l);
                    if (lWidth > maxWidth) maxWidth = lWidth;
                }

                StaticLayout textLayout = new StaticLayout(
                        label,
                        adjPaint,
                        maxWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1,
                        0,
                        false
                );

                // The bubble is never shorter than the icon, even for a single short line of text.
                int contentHeight = textLayout.getHeight() > iconSize ? textLayout.getHeight() : iconSize;

                int contentWidth = textLayout.getWidth();

                Bitmap dbm;

                // Only these four "_visi" names get the dialog_rect_visi background; every other
                // name, including the bottom "_visi" variants, uses dialog_rect.
                switch (imgName) {
                    case "dialog_top_left_visi":
                    case "dialog_right_visi":
                    case "dialog_top_right_visi":
                    case "dialog_left_visi":
                        dbm = BitmapUtils.loadScaledResource(R.drawable.dialog_rect_visi, contentWidth + paddingH, contentHeight + paddingV, context);
                        break;
                    default:
                        dbm = BitmapUtils.loadScaledResource(R.drawable.dialog_rect, contentWidth + paddingH, contentHeight + paddingV, context);
                        break;
                }

                // The text is drawn onto the background before the tail is attached, so the tail
                // bitmap added afterwards does not shift the text inside the bubble.
                ContextUtils.drawLayout(dbm, textLayout);
                dbm = composeLabelBubble(canvas, labelObj, imgName, dbm, iconSize);
                drawLabelBitmap(canvas, posX, posY, dbm, labelObj, imgName, channels);
            }

        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * First centres the bubble on the given point, then pushes it away by half the channel size
     * plus half the bubble size, so that the bubble sits beside the channel area instead of on top
     * of it.
     */
    public final void drawLabelBitmap(
            Canvas canvas,
            float posX,
            float posY,
            Bitmap dbm,
            Label labelObj,
            String imgName,
            ChannelCallback channels
    ) {
        // Calculate Position
        posX -= dbm.getWidth() / 2d;
        posY -= dbm.getHeight() / 2d;

        switch (imgName) {
            case "dialog_bottom_left":
            case "dialog_bottom_left_visi":
            case "dialog_bottom_right":
            case "dialog_bottom_right_visi":
                // Example: a 60-pixel-high bubble with channels.height 40 moves down by (40 + 60)
                // / 2 = 50 pixels from its centred position.
                posY += (channels.height + dbm.getHeight()) / 2f;
                break;
            case "dialog_top_left":
            case "dialog_top_left_visi":
            case "dialog_top_right":
            case "dialog_top_right_visi":
                posY -= (channels.height + dbm.getHeight()) / 2f;
                break;
            case "dialog_left":
            case "dialog_left_visi":
                posX -= (channels.width + dbm.getWidth()) / 2f;
                break;
            case "dialog_right":
            case "dialog_right_visi":
                posX += (channels.width + dbm.getWidth()) / 2f;
                break;
        }

        // Adjust label offset if exists
        if (labelObj.getLeftOffset() != null)
            posX += Math.floor(labelObj.getLeftOffset() * canvas.getWidth() * 1d);
        // Offsets are fractions of the canvas size; a top offset of 0.05 on a 1200-pixel canvas
        // moves the bubble down by floor(60.0) = 60 pixels.
        if (labelObj.getTopOffset() != null)
            posY += Math.floor(labelObj.getTopOffset() * canvas.getHeight() * 1d);

        // Draw label
        canvas.drawBitmap(dbm, posX, posY, bitmapPaint);
    }

    /**
     * Returns a new bitmap holding the bubble plus a tail on the side named by imgName, so its
     * size grows by the tail's width for left and right types and by its height for all others.
     */
    public final Bitmap composeLabelBubble(
            Canvas canvas,
            Label labelObj,
            String imgName,
            Bitmap dbm,
            int iconSize
    ) {
        // Tail
        int tailRid;
        // Any name not listed falls back to the top-left tail image.
        switch (imgName) {
            case "dialog_bottom_left":
                tailRid = R.drawable.dialog_bottom_left;
                break;
            case "dialog_bottom_right":
                tailRid = R.drawable.dialog_bottom_right;
                break;
            case "dialog_left":
                tailRid = R.drawable.dialog_left;
                break;
            case "dialog_left_visi":
                tailRid = R.drawable.dialog_left_visi;
                break;
            case "dialog_right_visi":
                tailRid = R.drawable.dialog_right_visi;
                break;
            case "dialog_bottom_left_visi":
                tailRid = R.drawable.dialog_bottom_left_visi;
                break;
            case "dialog_bottom_right_visi":
                tailRid = R.drawable.dialog_bottom_right_visi;
                break;
            case "dialog_top_left_visi":
                tailRid = R.drawable.dialog_top_left_visi;
                break;
            case "dialog_top_right_visi":
                tailRid = R.drawable.dialog_top_right_visi;
                break;
            case "dialog_right":
                tailRid = R.drawable.dialog_right;
                break;
            case "dialog_top_left":
                tailRid = R.drawable.dialog_top_left;
                break;
            case "dialog_top_right":
                tailRid = R.drawable.dialog_top_right;
                break;
            default:
                tailRid = R.drawable.dialog_top_left;
        }
        Bitmap tailBitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Decoded as mutable ARGB_8888; if decoding throws, tailBitmap becomes null and the
            // scale call below fails.
            tailBitmap = BitmapFactory.decodeResource(context.getResources(), tailRid, options);
        } catch (Exception e) {
            tailBitmap = null;
        }
        // Scale the tail to half the icon size in height, keeping its aspect ratio
        Bitmap tailDbm = BitmapUtils.scale((int) (tailBitmap.getWidth() * 1.0 / tailBitmap.getHeight() * (int) (iconSize * 0.5)), tailBitmap);

        int tailStartX, tailStartY;

        // Picks the tail's starting spot inside the final composite: below the bubble for top
        // types, above it (y 0) for bottom types, and at the left or right edge, vertically
        // centred, for the side types.
        switch (imgName) {
            case "dialog_top_right":
            case "dialog_top_right_visi":
                // The top-right and bottom-right tails start at the bubble's midline instead of
                // being centred on it.
                tailStartX = (int) Math.ceil(dbm.getWidth() / 2d);
                tailStartY = dbm.getHeight();
                break;
            case "dialog_bottom_left":
            case "dialog_bottom_left_visi":
                tailStartX = (int) Math.ceil(dbm.getWidth() / 2d - tailDbm.getWidth() / 2d);
                tailStartY = 0;
                break;
            case "dialog_bottom_right":
            case "dialog_bottom_right_visi":
                tailStartX = (int) Math.ceil(dbm.getWidth() / 2d);
                tailStartY = 0;
                break;
            case "dialog_left":
            case "dialog_left_visi":
                // For the left types the tail lands just past the bubble's right edge, inside the
                // extra width added in the composite.
                tailStartX = dbm.getWidth();
                tailStartY = (int) Math.ceil(dbm.getHeight() / 2d - tailDbm.getHeight() / 2d);
                break;
            case "dialog_right":
            case "dialog_right_visi":
                tailStartX = 0;
                tailStartY = (int) Math.ceil(dbm.getHeight() / 2d - tailDbm.getHeight() / 2d);
                break;
            default:
                tailStartX = (int) Math.ceil(dbm.getWidth() / 2d - tailDbm.getWidth() / 2d);
                tailStartY = dbm.getHeight();
                break;
        }

        // Label Offset
        float leftOffset = 0;
        // These are pixel amounts, the same fractions of the canvas that drawLabelBitmap later
        // adds to the whole bubble.
        if (labelObj.getLeftOffset() != null)
            leftOffset = (float) (canvas.getWidth() * labelObj.getLeftOffset());

        float topOffset = 0;
        if (labelObj.getTopOffset() != null)
            topOffset = (float) (canvas.getHeight() * labelObj.getTopOffset());

        // Tail Offset
        float tailLeftOffset = 0;
        // Converted to a pixel shift from the bubble centre; a fraction of 0.75 on a
        // 100-pixel-wide bubble gives 75 - 50 = 25.
        if (labelObj.getTailLeftOffset() != null)
            tailLeftOffset = (float) (labelObj.getTailLeftOffset() * dbm.getWidth() - dbm.getWidth() / 2f);

        float tailTopOffset = 0;
        if (labelObj.getTailTopOffset() != null)
            tailTopOffset = (float) (labelObj.getTailTopOffset() * dbm.getHeight() - dbm.getHeight() / 2f);

        // First tries moving the tail back by the label offset, so that it shifts against the
        // movement drawLabelBitmap gives the whole bubble; if that leaves the tail outside the
        // bubble, it tries the tail's own offset, and failing both it snaps the tail to one edge.
        switch (imgName) {
            case "dialog_top_left":
            case "dialog_top_left_visi":
            case "dialog_top_right":
            case "dialog_top_right_visi":
            case "dialog_bottom_left":
            case "dialog_bottom_left_visi":
            case "dialog_bottom_right":
            case "dialog_bottom_right_visi":
            default:
                // Keep the tail horizontally inside the bubble
                if (isOutOfBounds(imgName, dbm, tailDbm, tailStartX - leftOffset, tailStartY)) {
                    // Example: bubble width 100, tail width 12, so the allowed x range is 0 to 88;
                    // tailStartX 44 with leftOffset 50 gives -6, which is out, while
                    // tailLeftOffset 25 gives 69, which is inside, so the tail moves to 69.
                    if (isOutOfBounds(imgName, dbm, tailDbm, tailStartX + tailLeftOffset, tailStartY)) {
                        // The int variable receives the float sum through compound assignment, so
                        // fractional pixels are dropped.
                        if (tailLeftOffset < 0.5) tailStartX = 0;
                        else tailStartX = dbm.getWidth() - tailDbm.getWidth();
                    } else tailStartX += tailLeftOffset;
                } else tailStartX -= leftOffset;
                break;
            case "dialog_left":
            case "dialog_left_visi":
            case "dialog_right":
            case "dialog_right_visi":
                // Keep the tail vertically inside the bubble
                if (isOutOfBounds(imgName, dbm, tailDbm, tailStartX, tailStartY - topOffset)) {
                    // Same three-step choice as the horizontal case, but applied to the y position
                    // for side tails.
                    if (isOutOfBounds(imgName, dbm, tailDbm, tailStartX, tailStartY + tailTopOffset)) {
                        if (tailTopOffset < 0.5) tailStartY = 0;
                        else tailStartY = dbm.getHeight() - tailDbm.getHeight();
                    } else tailStartY += tailTopOffset;
                } else tailStartY -= topOffset;
                break;
        }

        Bitmap comDbm;
        Canvas comCanvas;
        switch (imgName) {
            case "dialog_left":
            case "dialog_left_visi":
                // Extra width on the right holds the tail, whose x was set to the bubble's width
                // above.
                comDbm = Bitmap.createBitmap(dbm.getWidth() + tailDbm.getWidth(), dbm.getHeight(), Bitmap.Config.ARGB_8888);
                comCanvas = new Canvas(comDbm);
                comCanvas.drawBitmap(dbm, 0, 0, null);
                comCanvas.drawBitmap(tailDbm, tailStartX, tailStartY, null);
                return comDbm;

            case "dialog_right":
            case "dialog_right_visi":
                comDbm = Bitmap.createBitmap(dbm.getWidth() + tailDbm.getWidth(), dbm.getHeight(), Bitmap.Config.ARGB_8888);
                comCanvas = new Canvas(comDbm);
                // The bubble is shifted right by the tail width, leaving the strip at x 0 for the
                // tail.
                comCanvas.drawBitmap(dbm, tailDbm.getWidth(), 0, null);
                comCanvas.drawBitmap(tailDbm, tailStartX, tailStartY, null);
                return comDbm;

            case "dialog_top_right":
            case "dialog_top_right_visi":
            case "dialog_top_left":
            case "dialog_top_left_visi":
            default:
                // Extra height below the bubble holds the tail, whose y was set to the bubble's
                // height.
                comDbm = Bitmap.createBitmap(dbm.getWidth(), dbm.getHeight() + tailDbm.getHeight(), Bitmap.Config.ARGB_8888);
                comCanvas = new Canvas(comDbm);
                comCanvas.drawBitmap(dbm, 0, 0, null);
                comCanvas.drawBitmap(tailDbm, tailStartX, tailStartY, null);
                return comDbm;

            case "dialog_bottom_right":
            case "dialog_bottom_right_visi":
            case "dialog_bottom_left":
            case "dialog_bottom_left_visi":
                comDbm = Bitmap.createBitmap(dbm.getWidth(), dbm.getHeight() + tailDbm.getHeight(), Bitmap.Config.ARGB_8888);
                comCanvas = new Canvas(comDbm);
                // The bubble moves down by the tail height, so the tail drawn at y 0 sits above
                // it.
                comCanvas.drawBitmap(dbm, 0, tailDbm.getHeight(), null);
                comCanvas.drawBitmap(tailDbm, tailStartX, tailStartY, null);
                return comDbm;
        }
    }

    /**
     * Returns true when the tail would extend past the bubble; side types check y and all others
     * check x, each against the inclusive range from 0 to bubble size minus tail size.
     */
    public static boolean isOutOfBounds(
            String type,
            Bitmap dbm,
            Bitmap tailDbm,
            float tailStartX,
            float tailStartY
    ) {
        switch (type) {
            case "dialog_left":
            case "dialog_left_visi":
            case "dialog_right":
            case "dialog_right_visi":
                return tailStartY < 0 || tailStartY > dbm.getHeight() - tailDbm.getHeight();
            default:
                return tailStartX < 0 || tailStartX > dbm.getWidth() - tailDbm.getWidth();
        }
    }

    /**
     * Returns either a plain text item or a bitmap item placed at (posX, posY); it does not draw
     * on the canvas, which is used only to size the icon.
     */
    public final DrawableText createWindDirectionMarker(
            Canvas canvas,
            RegionalWeatherStaticMapFunction function,
            String direction,
            String speed,
            Paint paint,
            float posX,
            float posY
    ) {
        WindText wText = new WindText(requireContext(), direction, speed);

        // A missing short text, or direction code 10, skips the arrow image and returns the text
        // alone, drawn with the given paint and the white outline.
        if (RegionalWeatherHelper.missing(wText.shortText) || wText.directionCode == 10) {
            return new TextDrawable(wText.shortText, posX, posY, paint, strokePaint);
        }

        // Gather image resource
        Bitmap tempDbm;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        {
            int directionCode = wText.directionCode;

            // Direction code 0 uses the transparent image, so only the text shows.
            if (directionCode == 0) {
                tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent, options);
            } else {
                // The code is mapped to an ordinal that selects one of eight direction arrows;
                // ordinals 8 and 9 share the variable image, and any other ordinal gets the
                // transparent image.
                switch (EnumCodes.ordinalOf(directionCode)) {
                    case 0 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_north, options);
                    case 1 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_northeast, options);
                    case 2 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_east, options);
                    case 3 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_southeast, options);
                    case 4 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_south, options);
                    case 5 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_southwest, options);
                    case 6 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_west, options);
                    case 7 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_northwest, options);
                    case 8, 9 ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.wind_direction_2_variable, options);
                    default ->
                            tempDbm = BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent, options);
                }
            }
        }

        // Scale image
        int canvasWidth = canvas.getWidth();
        // The icon is 10% of the canvas width; a 1080-pixel canvas gives a 108-pixel icon.
        double iconWidth = canvasWidth * 0.1;
        Bitmap wDrawable = BitmapUtils.scale((int) iconWidth, tempDbm);

        // Set Position
        float wTextPosX = wDrawable.getWidth() / 2f;
        float wTextPosY = wDrawable.getHeight() / 2f;
        // Moves the baseline so the text is vertically centred; with height 108, ascent -30 and
        // descent 8, y becomes 54 - (-22 / 2) = 65.
        wTextPosY = (int) (wTextPosY - (fillPaint.ascent() + fillPaint.descent()) / 2f);

        // Set Color Text
        Canvas wDrawableCanvas = new Canvas(wDrawable);
        // Falls back to black when the function sets no value colour.
        if (function.getValueColor() != null) fillPaint.setColor(Color.parseColor(function.getValueColor()));
        else fillPaint.setColor(Color.BLACK);

        // Draw Text
        wDrawableCanvas.drawText(wText.shortText, wTextPosX, wTextPosY, strokePaint);
        // The outline is drawn first so the fill covers its inner half and stays readable on the
        // arrow.
        wDrawableCanvas.drawText(wText.shortText, wTextPosX, wTextPosY, fillPaint);

        BitmapDrawInfo wd = new BitmapDrawInfo();
        wd.bitmap = wDrawable;
        wd.x = posX;
        wd.y = posY;

        return wd;
    }

    /**
     * Draws the note text on a background centred horizontally near the top of the canvas; with a
     * 1000x1200 canvas the wrap width is 900, the vertical padding 19, and the top edge lands at
     * (int) 170.05 = 170.
     */
    public final void drawVisibilityNote(Canvas canvas) {
        int maxWidth = (int) (canvas.getWidth() * 0.9);
        int paddingV = (int) (canvas.getHeight() * 0.016);
        float posX = canvas.getWidth() / 2f;
        float posY = (int) (canvas.getHeight() * 0.14171);

        String label = getString(R.string.regional_weather_visi_special_note);

        TextPaint wAdjPaint = new TextPaint();
        wAdjPaint.setAntiAlias(true);
        wAdjPaint.setColor(Color.WHITE);
        wAdjPaint.setTypeface(typeface);
        wAdjPaint.setTextAlign(Paint.Align.CENTER);
        int adjTextSize = (int) (canvas.getHeight() * 0.035);
        String caliWord = stringProvider.get("regional_weather_static_word_sample_");
        // The base size is 3.5% of the canvas height (42 for a 1200-pixel canvas), adjusted by
        // fitTextSize against a sample word from the string provider.
        wAdjPaint.setTextSize(ContextUtils.fitTextSize(adjTextSize, caliWord));

        StaticLayout textLayout = new StaticLayout(
                label,
                wAdjPaint,
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1,
                0,
                false
        );

        int textHeight = textLayout.getHeight();
        int textWidth = textLayout.getWidth();

        // The layout width equals maxWidth, so the background is as wide as the wrap width and
        // taller than the text by twice the vertical padding.
        Bitmap wDrawable = BitmapUtils.loadScaledResource(
                R.drawable.visi_note_rect,
                textWidth,
                textHeight + 2 * paddingV,
                context
        );

        // The text is drawn on the background bitmap first, so the finished note is copied to the
        // canvas as one image.
        ContextUtils.drawLayout(wDrawable, textLayout);
        // Subtracting half the width from the canvas centre leaves the note horizontally centred.
        posX -= textWidth / 2f;
        canvas.drawBitmap(wDrawable, posX, posY, null);
    }
}
