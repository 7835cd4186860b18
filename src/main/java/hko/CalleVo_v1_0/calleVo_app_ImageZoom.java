/*
 * Shows the radiation chart for the selected station in a zoomable image view. onCreate wires the
 * buttons and touch listener, sets the title, and starts loadTask on a new thread.
 * downloadRadiationChart saves the image under the app's "radiation" folder, stores its path under
 * "radiationChart" and sends message 2 to refreshTask. refreshTask runs on the main looper and
 * calls showRadiationChart to decode the image and fit it to the screen width. The zoom buttons
 * and touch gestures then change imageMatrix, which is applied to the image view.
 */
package hko.CalleVo_v1_0;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import unnamed.DelegatingActivityBase;

public final class calleVo_app_ImageZoom
        extends DelegatingActivityBase
        implements View.OnTouchListener,
        View.OnClickListener {
    public Button zoomInButton;
    public Button zoomOutButton;
    /**
     * The current image transform. The buttons replace it, while touches rebuild it from
     * startMatrix.
     */
    public Matrix imageMatrix = new Matrix();
    public readSaveData prefs;
    /**
     * A snapshot taken at the start of a gesture. Each move starts again from it, so offsets and
     * scales are measured from the gesture start instead of compounding on every event.
     */
    public final Matrix startMatrix = new Matrix();
    // 0 = idle, 1 = dragging, 2 = pinch zooming
    public int mode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * The finger spread at the start of a pinch; the pinch scale is the current spread divided by
     * this value.
     */
    public float oldDist = 1.0f;
    public ImageView imageView;
    public String radiationPath;
    /**
     * The cumulative button zoom. A pinch overwrites it with its own ratio, so the next button
     * press continues from the last pinch ratio.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public Bitmap bitmap;
    public final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            downloadRadiationChart();
        }
    };
    /**
     * Bound to the main looper so that showRadiationChart touches views on the UI thread while the
     * download runs on a worker thread.
     */
    public final Handler refreshTask = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                showRadiationChart();
            }
        }
    };

    public calleVo_app_ImageZoom() {
        super(18);
    }

    /**
     * Needs at least two pointers, since getX(1) throws on a one-pointer event. For example,
     * pointers at (0,0) and (30,40) give 50.
     */
    public static float pointerDistance(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The RadiationAws setting names the file. A value of "X" reads link "radiation_X_link" and
     * saves "X.jpg".
     */
    public final void downloadRadiationChart() {
        // Locks the activity so that two loads cannot run this block at the same time.
        synchronized (this) {
            String aws = this.preferenceControl.getRadiationSelectedAWSID();
            this.downloadData.downloadImg(this.localResReader.getResStrIgnoreLang("radiation_" + aws + "_link"), this.radiationPath, aws + ".jpg");
            // showRadiationChart decodes the file named by this stored path.
            this.prefs.saveData("radiationChart", this.radiationPath + "/" + aws + ".jpg");
            Message message = new Message();
            message.what = 2;
            this.refreshTask.sendMessage(message);
        }
    }

    /**
     * Shows the stored chart scaled to the display width, keeping its aspect ratio.
     */
    public final void showRadiationChart() {
        try {
            double displayWidth = (double) this.getWindowManager().getDefaultDisplay().getWidth();
            this.bitmap = BitmapFactory.decodeFile(this.prefs.readData("radiationChart"));
            // decodeFile gives null for a missing or unreadable file, and in that case the view
            // keeps whatever it showed before.
            if (this.bitmap != null) {
                int oldBmpWidth = this.bitmap.getWidth();
                int oldBmpHeight = this.bitmap.getHeight();
                // Integer math keeps the aspect ratio: a 400x300 chart on a 1080-wide display gives
                // 300*1080/400 = 810.
                double newBmpHeight = (double) (oldBmpHeight * (int) displayWidth / oldBmpWidth);
                // Copies the decoded image onto a new bitmap with the same size and config, then
                // scales that copy.
                Bitmap tmpBmp = Bitmap.createBitmap(oldBmpWidth, oldBmpHeight, this.bitmap.getConfig());
                Canvas canvas = new Canvas(tmpBmp);
                canvas.drawBitmap(this.bitmap, 0f, 0f, null);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(tmpBmp, (int) displayWidth, (int) newBmpHeight, true);
                this.imageView.setImageBitmap(scaledBmp);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.zoomInButton) {
            try {
                Matrix matrix = new Matrix();
                // Each tap multiplies the scale by 1.1, so two taps from 1.0 give 1.21. Zooming
                // out multiplies by 0.9, so one tap in and one out gives 0.99, not 1.0.
                this.scaleX = (float) ((double) this.scaleX * 1.1);
                this.scaleY = (float) ((double) this.scaleY * 1.1);
                matrix.postScale(this.scaleX, this.scaleY);
                // The new matrix holds only a scale about the top-left corner, so any drag offset
                // is dropped.
                this.imageMatrix = matrix;
                this.imageView.setImageMatrix(this.imageMatrix);
            } catch (Exception exception) {
            }
            return;
        }
        if (view != this.zoomOutButton) return;
        {
            try {
                Matrix matrix = new Matrix();
                this.scaleX = (float) ((double) this.scaleX * 0.9);
                this.scaleY = (float) ((double) this.scaleY * 0.9);
                matrix.postScale(this.scaleX, this.scaleY);
                this.imageMatrix = matrix;
                this.imageView.setImageMatrix(this.imageMatrix);
            } catch (Exception exception) {
            }
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.mainappimagezoom);
        this.refreshButtonMode = "never_show";
        // prefs must exist before loadTask starts, because the download saves the chart path
        // through it.
        this.prefs = new readSaveData(this.getSharedPreferences("calleVo_v1.0", MODE_PRIVATE));
        this.zoomInButton = (Button) this.findViewById(R.id.mainAppImageZoomZoomIn_btn);
        this.zoomOutButton = (Button) this.findViewById(R.id.mainAppImageZoomZoomOut_btn);
        this.zoomInButton.setOnClickListener(this);
        this.zoomOutButton.setOnClickListener(this);
        this.zoomInButton.setText(this.localResReader.getResString("mainApp_director_blog_zoom_in_"));
        this.zoomOutButton.setText(this.localResReader.getResString("mainApp_director_blog_zoom_out_"));
        this.imageView = (ImageView) this.findViewById(R.id.mainapp_ImageZoom_ImageView);
        this.imageView.setOnTouchListener(this);
        this.localResReader.getResStrIgnoreLang("radiation_list").split("#");
        this.pageName = this.localResReader.getResString("radiation_zoom_title_").replace("[name]", this.localResReader.getResString("radiation_" + this.preferenceControl.getRadiationSelectedAWSID() + "_"));
        // Set before the thread starts, because the download writes into this folder.
        this.radiationPath = new File(this.getFilesDir(), "radiation").getAbsolutePath();
        new Thread(this.loadTask).start();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // Masking strips the pointer index, leaving the base action.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            default: {
                break;
            }
            // Lifting one of two fingers ends the pinch. The remaining finger does not drag again
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP: {
                this.mode = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                this.oldDist = calleVo_app_ImageZoom.pointerDistance(motionEvent);
                // A pinch starts only when the fingers are more than 10 pixels apart. Closer
                // fingers leave mode unchanged, so a drag in progress continues.
                if ((double) this.oldDist <= 10.0) break;
                this.startMatrix.set(this.imageMatrix);
                float sumX = motionEvent.getX(0) + motionEvent.getX(1);
                float sumY = motionEvent.getY(0) + motionEvent.getY(1);
                // Scaling is centred on this midpoint: fingers at (100,200) and (300,400) give
                // (200,300).
                this.midPoint.set(sumX / 2.0f, sumY / 2.0f);
                this.mode = 2;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.mode == 1) {
                    // Moves by the total offset from the touch start. A touch that went down at
                    // (50,50) and is now at (80,60) shifts the image by (30,10).
                    this.imageMatrix.set(this.startMatrix);
                    this.imageMatrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    break;
                }
                if (this.mode != 2) break;
                float distance = calleVo_app_ImageZoom.pointerDistance(motionEvent);
                if (distance <= 10.0f) break;
                this.imageMatrix.set(this.startMatrix);
                // For example, a pinch that started 100 pixels apart and is now 150 apart scales
                // startMatrix by 1.5.
                float scale = distance / this.oldDist;
                this.scaleX = scale;
                this.scaleY = scale;
                this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.mode = 0;
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                this.startMatrix.set(this.imageMatrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
            }
        }
        // The matrix is applied on every event, even when unchanged. Returning true keeps this
        // view receiving the rest of the gesture.
        imageView.setImageMatrix(this.imageMatrix);
        return true;
    }
}
