/*
 * Turns raw touch events on one view into a small drag/zoom state machine and passes each phase to
 * a subclass. The constructor registers the listener on the view, so onTouch receives every event
 * for it. A first finger calls setPreGestureDetectionInfo, then onActionDown, and enters DRAG. A
 * second finger far enough away calls onActionPointerDown and enters ZOOM. Every move goes to
 * onZooming, which reads mode to decide what to do.
 */
package hko.UIComponent.Gesture;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import common.MyLog;

public abstract class GestureManualListener<T extends View> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
	public final static int NONE = 0;
	public final static int DRAG = 1;
	public final static int ZOOM = 2;
	public final static String LOG_TAG="GestureDetection";
	public T view;
	public Matrix matrix = new Matrix();
	public Matrix savedMatrix = new Matrix();
	public PointF startPoint = new PointF();
	public float startSpacing;
	/**
	 * Static, so the midpoint and the mode are shared by every listener instance rather than kept
	 * per view.
	 */
	public static PointF mid = new PointF();
	public static int mode = NONE;
	public int _xDelta;
	public int _yDelta;
	public GestureManualListener(T view) {
		this.setView(view);
		view.setOnTouchListener(this);
	}
	public T getView() {
		return view;
	}
	/**
	 * Averages the first two pointers, e.g. (0,0) and (30,40) give (15,20); the event must carry
	 * at least two pointers.
	 */
	public void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
        public abstract  void onActionDown(MotionEvent event);
        public abstract  void setPreGestureDetectionInfo();
        public abstract  void onActionPointerDown(MotionEvent event);
	public abstract  void onZooming(MotionEvent event);
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
                    setPreGestureDetectionInfo();                                           //設定pre-multi-touch information
                    onActionDown(event);                                                    //initial delta for move up and down
                    startPoint.set(event.getX(), event.getY());                             //儲存first point
                    MyLog.d(LOG_TAG,"mode=DRAG");
			mode = DRAG;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger, even one of two, ends the gesture; dragging does not resume until
		// the next ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			MyLog.d(LOG_TAG,"mode=NONE");
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpacing = spacing(event);
			MyLog.d(LOG_TAG,"oldDist=" + startSpacing);
			// Pointers 10 px or less apart are ignored, so the mode stays DRAG and no zoom scale
			// is computed from a tiny start distance.
			if (startSpacing > 10f) {
                                onActionPointerDown(event);                                     //save original position
				midPoint(mid, event);                                           //save the midpoint of the two touch positions
				mode = ZOOM;
				MyLog.d(LOG_TAG,"mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_MOVE:
                    onZooming(event);
                    break;
		}
		// Returning true consumes every event, so the view keeps receiving the rest of the
		// gesture.
		return true;
	}
	public void setView(T view) {
		this.view = view;
	}
	/**
	 * Euclidean distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
	 */
	public float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
