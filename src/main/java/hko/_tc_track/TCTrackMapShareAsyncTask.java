/*
 * Shares a screenshot of the tropical cyclone track map as a JPEG. doInBackground takes the map
 * bitmap and draws a corner icon on it. When the lower panel is shown, it also draws a darkened
 * overlay carrying the cyclone name and captures of three info layouts. It then downscales the
 * bitmap to a width limit taken from resources, saves it to the internal cache and returns the
 * file's Uri. onPostExecute opens a share chooser for that Uri, or calls onPostShared when there
 * is none.
 */
package hko._tc_track;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
import android.text.TextPaint;

import common.CanvasHelper;
import common.CommonLogic;
import common.ImageHelper;
import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.StorageHelper;
import common.image.BitmapUtils;
import common.text.TextSizeUtils;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_TcTrack;
import hko.vo.TropicalCyclone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TCTrackMapShareAsyncTask extends AsyncTask<Bitmap, Void, Uri> {
    /**
     * Held weakly so a pending task does not keep the activity in memory; both phases read it
     * again and stop when it has been cleared.
     */
    public WeakReference<calleVo_app_TcTrack> trackRef;

    public TCTrackMapShareAsyncTask(calleVo_app_TcTrack curTrack) {
        this.trackRef = new WeakReference<>(curTrack);
    }

    /**
     * Draws straight into params[0], so the caller must pass a mutable bitmap; an immutable one
     * makes the Canvas constructor throw. Any failure, such as an immutable bitmap, an
     * out-of-range cyclone index or an unparsable width resource, is caught and yields null.
     * onPostExecute then calls onPostShared instead of sharing.
     */
    @Nullable
    @Override
    public Uri doInBackground(Bitmap[] params) {
        Uri uri = null;

        try {
            if (params == null) return null;
            calleVo_app_TcTrack calleVo_app_tcTrack = trackRef.get();
            if (calleVo_app_tcTrack == null) return null;

            LocalResourceReader localResourceReader = new LocalResourceReader(calleVo_app_tcTrack);
            PreferenceControl preferenceController = new PreferenceControl(calleVo_app_tcTrack);

            Bitmap bitmap = params[0];

            Canvas canvas = new Canvas(bitmap);

            boolean isDisplayLower = calleVo_app_tcTrack.isDisplayLower();
            boolean isDisplayHKObs = !calleVo_app_tcTrack.hasTC();
            // The coloured icon is used only when the lower panel is hidden, a cyclone is present
            // and the map is light; every other case, including the dark overlay painted below,
            // gets the white icon.
            int resId = (!isDisplayLower &&
                    !isDisplayHKObs &&
                    !calleVo_app_tcTrack.isMapColorDark()) ?
                    R.drawable.icon : R.drawable.hko_icon_white;

            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inMutable = true;
            ops.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap icon = BitmapFactory.decodeResource(calleVo_app_tcTrack.getResources(), resId, ops);
            int margin = (int) CommonLogic.dipToPixels(calleVo_app_tcTrack, 10);
            // The icon is sized to 6% of the screenshot width before any sharing downscale, e.g.
            // 1080 px gives (int) 64.8 = 64 px.
            icon = ImageHelper.scaleImageByWidth(icon, (int) (bitmap.getWidth() * 0.06f));

            int spacing = (int) calleVo_app_tcTrack.getResources().getDimension(R.dimen.dp_8);

            // With the lower panel shown, its content is re-rendered into a separate bitmap and
            // laid over a darkened map.
            if (isDisplayLower) {
                calleVo_app_TcTrack curTrack = calleVo_app_tcTrack;
                TCTrackfragment tcFragment = (TCTrackfragment) curTrack.getSupportFragmentManager().findFragmentById(R.id.tc_map);
                ArrayList<TropicalCyclone> tcList = tcFragment.getCurrentTcList();
                TropicalCyclone tc = tcList.get(curTrack.getSelectedTCIndex());
                String curTcName = tc.getCompoundName(preferenceController.getLanguage());

                float bodyTextsize = TextSizeUtils.getBodyTextSize(curTrack);
                TextPaint textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(bodyTextsize);
                textPaint.setColor(Color.WHITE);

                Rect labelBound = CanvasHelper.getTextBound(curTcName, textPaint);
                // Each capture may be null; a null one counts as zero height and is not drawn.
                Bitmap tcInfoBitmap = CommonLogic.createBitmapFromVisibleView(curTrack.getTcInfoLayout(), Bitmap.Config.ARGB_8888);
                Bitmap tcDescBitmap = CommonLogic.createBitmapFromVisibleView(curTrack.getTcDescLayout(), Bitmap.Config.ARGB_8888);
                Bitmap tcForecastBitmap = CommonLogic.createBitmapFromVisibleView(curTrack.getTcForecastLayout(), Bitmap.Config.ARGB_8888);

                // Keeps the panel clear of the corner icon: icon height plus one margin above it
                // and one below it.
                int topPadding = icon.getHeight() + margin + margin;
                // Band for the cyclone name: its text height with one spacing above and one below.
                int labelPadding = spacing * 2 + labelBound.height();

                // Name band, the three captures stacked, then one trailing spacing, e.g. 40 + 300
                // + 200 + 500 + 20 = 1060 px.
                int timeHeight = labelPadding + (tcInfoBitmap != null ? tcInfoBitmap.getHeight() : 0) + (tcDescBitmap != null ? tcDescBitmap.getHeight() : 0) + (tcForecastBitmap != null ? tcForecastBitmap.getHeight() : 0) + spacing;
                int newHeight = timeHeight;
                int newWidth = bitmap.getWidth();

                Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                Canvas newCanvas = new Canvas(newBitmap);

                int currentY = 0;
                // Centred horizontally on the panel and vertically within the name band.
                newCanvas.drawText(curTcName, (newWidth / 2), CanvasHelper.alignTextVerticalCenter(labelPadding / 2, textPaint), textPaint);
                currentY += labelPadding;

                if (tcInfoBitmap != null) {
                    newCanvas.drawBitmap(tcInfoBitmap, spacing, currentY, null);
                    currentY += tcInfoBitmap.getHeight();
                }

                if (tcDescBitmap != null) {
                    newCanvas.drawBitmap(tcDescBitmap, spacing, currentY, null);
                    currentY += tcDescBitmap.getHeight();
                }

                // The last capture does not advance currentY since nothing is drawn after it.
                if (tcForecastBitmap != null) {
                    newCanvas.drawBitmap(tcForecastBitmap, spacing, currentY, null);
                }

                // Shrinks the panel to the room left under the icon, e.g. a 1920 px tall map with
                // topPadding 124 caps the panel at 1796 px.
                if (newBitmap.getHeight() > (bitmap.getHeight() - topPadding)) {
                    newBitmap = BitmapUtils.scaleHeight(newBitmap, bitmap.getHeight() - topPadding);
                }

                Paint overlayPaint = new Paint();
                overlayPaint.setAntiAlias(true);
                // Translucent black over the whole map so the white text and icon stand out
                // against it.
                overlayPaint.setColor(Color.parseColor("#be000000"));
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlayPaint);
                // Centred horizontally and placed just below the icon area.
                canvas.drawBitmap(newBitmap, (canvas.getWidth() - newBitmap.getWidth()) / 2, topPadding, null);
            }
            // Drawn after the overlay so the icon sits on top of it in both cases.
            canvas.drawBitmap(icon, margin, margin, null);

            // Only a screenshot wider than the resource limit is downscaled; narrower ones keep
            // their size.
            int maxWidth = Integer.parseInt(localResourceReader.getResStrIgnoreLang("bitmap_max_width_for_sharing"));
            if (bitmap.getWidth() > maxWidth) {
                bitmap = ImageHelper.scaleImageByWidth(bitmap, maxWidth);
            }

            // Every share writes the same cache file name as a full-quality JPEG, and the returned
            // content Uri points at that file.
            String TC_TRACK_TEMP_JPEG = "typhoon_cyclone_track.jpg";
            uri = StorageHelper.getInternalCachePath(calleVo_app_tcTrack, TC_TRACK_TEMP_JPEG
            ).saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100
            ).getUri(calleVo_app_tcTrack);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }

        return uri;
    }

    /**
     * Runs on the UI thread with the Uri from doInBackground and does nothing once the activity is
     * gone.
     */
    @Override
    public void onPostExecute(Uri fileUri) {
        calleVo_app_TcTrack track = trackRef.get();

        if ((fileUri != null) && (track != null)) {
            LocalResourceReader localResourceReader = new LocalResourceReader(track);

            // Create the share Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the receiving app read the cached image through the Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Show the share chooser
            track.startActivityForResult(Intent.createChooser(shareIntent, localResourceReader.getResString("share_to_")), 1);
        } else if (track != null) {
            // No image was produced, so the activity is told that sharing ended without opening a
            // chooser.
            track.onPostShared();
        }
    }
}
