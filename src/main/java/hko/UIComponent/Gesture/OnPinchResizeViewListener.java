/*
 * Lets the user drag a view inside its parent with one finger and resize it proportionally with a
 * two-finger pinch. On each first touch, setPreGestureDetectionInfo records the view's size and
 * position, and on the very first touch only, also the parent's size, the aspect ratio and the
 * size limits. onActionDown stores the finger's offset from the margins, and onActionPointerDown
 * records the position when a pinch starts. onZooming then writes new margins and size to the
 * layout params, which are cast to RelativeLayout.LayoutParams, so the view must sit in a
 * RelativeLayout.
 */
package hko.UIComponent.Gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import common.MyLog;

import java.math.BigDecimal;

public final class OnPinchResizeViewListener extends GestureManualListener<View> {
	public Integer maxWidth;
	public Integer maxHeight;
	public Integer minWidth;
	public Integer minHeight;
	public Integer originalWidth;
	public Integer originalHeight;
	public int originalY;
	public int originalX;
	public int parentHeight;
	public int parentWidth;
	public boolean isFirstTouch;
	public BigDecimal aspectRatio;
	public View parentView;
	public OnPinchResizeViewListener(View view,View parentView) {
		super(view);
		// These -1 placeholders last until the first touch sets the limits from the view's size;
		// values given to the setters before then are replaced at that touch.
		this.maxWidth =-1;
		this.maxHeight =-1;
		this.minWidth =-1;
		this.minHeight =-1;
                this.isFirstTouch =true;
                this.parentView=parentView;
	}
	public Integer getMaxHeight() {
		return maxHeight;
	}

	public Integer getMaxWidth() {
		return maxWidth;
	}

	public Integer getMinHeight() {
		return minHeight;
	}
	public Integer getMinWidth() {
		return minWidth;
	}
	public Integer getOriginalHeight() {
		return originalHeight;
	}
	public Integer getOriginalWidth() {
		return originalWidth;
	}
        @Override
        public void onActionDown(MotionEvent event) {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            savedMatrix.set(matrix);
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) getView().getLayoutParams();
            // The offset between the finger's screen position and the view's margins lets dragging
            // keep the same point of the view under the finger.
            _xDelta = X - lParams.leftMargin;
            _yDelta = Y - lParams.topMargin;                                                                      
        }
        @Override
        public void onActionPointerDown(MotionEvent event) {
            savedMatrix.set(matrix);
            // Only the position is refreshed here; the base size still comes from the ACTION_DOWN
            // that started this gesture.
            originalX = getView().getLeft();
            originalY = getView().getTop();        
        }    
	@Override
	public void onZooming(MotionEvent event) {
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            if (mode == ZOOM) {
                    float newDist = spacing(event);
                    MyLog.d(LOG_TAG,"newDist=" + newDist);
                    if (newDist > 10f) {
                            // Scale is relative to the size at this gesture's first touch, e.g.
                            // fingers spreading from 100 to 150 px give 1.5, turning 200x100 into
                            // 300x150 before the limits below.
                            float scale = newDist / startSpacing;
                            int newWidth = (int) (originalWidth * scale);
                            int newHeight = (int) (originalHeight * scale);
                            MyLog.w(LOG_TAG,originalWidth+" "+originalHeight+" "+scale+" "+newWidth+"  "+newHeight);
                            // Both dimensions are clamped together to the max or min pair, e.g.
                            // 300x150 against a 200x100 maximum becomes 200x100.
                            if (newWidth > maxWidth || newHeight > maxHeight) {
                                    newWidth = maxWidth;
                                    newHeight = maxHeight;
                            }
                            if (newWidth < minWidth || newHeight < minHeight) {
                                    newWidth = minWidth;
                                    newHeight = minHeight;
                            }
                            // To resize a view two parameters have to set : the width and the height.
                            ViewGroup.MarginLayoutParams newViewParams = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();

                            // Offsetting by half the size change keeps the view's centre fixed,
                            // e.g. left 50 and width 200 shrinking to 100 gives left 100.
                            int newX = originalX + (originalWidth - newWidth) / 2;
                            int newY = originalY + (originalHeight - newHeight) / 2;
                            // If the view would overflow the parent at its current margins, the
                            // overflowing side is cut to fit and the other side is recomputed from
                            // the ratio. For the height, the width is multiplied by 1/ratio
                            // truncated to three decimals, e.g. ratio 1.500 gives 0.666, and a
                            // width of 240 gives height 159.
                            if ((newViewParams.leftMargin + newWidth) > parentWidth) {
                                    newWidth = parentWidth - newViewParams.leftMargin;
                                    newHeight = new BigDecimal(newWidth).multiply(BigDecimal.ONE.divide(aspectRatio, 3, BigDecimal.ROUND_DOWN)).setScale(3, BigDecimal.ROUND_DOWN).intValue();
                            }
                            if ((newViewParams.topMargin + newHeight) > parentHeight) {
                                    newHeight = parentHeight - newViewParams.topMargin;
                                    newWidth = new BigDecimal(newHeight).multiply(aspectRatio).setScale(3, BigDecimal.ROUND_DOWN).intValue();
                            }
                            newViewParams.height = newHeight;
                            newViewParams.width = newWidth;
                            newViewParams.leftMargin = (newX < 0) ? 0 : newX;
                            newViewParams.topMargin = (newY < 0) ? 0 : newY;
                            getView().setLayoutParams(newViewParams);
                    }
            } else if (mode == DRAG) {
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) getView().getLayoutParams();
                // The new margins follow the finger minus the saved offset, clamped so the view
                // stays inside the parent, e.g. parent height 1000, view height 200 and a target
                // top of 900 give top 800.
                lParams.topMargin = Y - _yDelta < 0 ? 0 : (((Y - _yDelta) + getView().getHeight()) > parentHeight ? parentHeight - getView().getHeight() : Y - _yDelta);
                lParams.leftMargin = X - _xDelta < 0 ? 0 : (((X - _xDelta) + getView().getWidth()) > parentWidth ? parentWidth - getView().getWidth() : X - _xDelta);
                lParams.bottomMargin = -250;
                getView().setLayoutParams(lParams);        
            }
    }
	public void setMaxHeight(Integer maxHeight) {
		this.maxHeight = maxHeight;
	}
	public void setMaxWidth(Integer maxWidth) {
		this.maxWidth = maxWidth;
	}
	public void setMinHeight(Integer minHeight) {
		this.minHeight = minHeight;
	}
	public void setMinWidth(Integer minWidth) {
		this.minWidth = minWidth;
	}
	public void setOriginalHeight(Integer originalHeight) {
		this.originalHeight = originalHeight;
	}
	public void setOriginalWidth(Integer originalWidth) {
		this.originalWidth = originalWidth;
	}
        @Override
        public void setPreGestureDetectionInfo() {
		originalWidth = getView().getWidth();
		originalHeight = getView().getHeight();
		originalX = getView().getLeft();
		originalY = getView().getTop(); 
                if(isFirstTouch){
                   parentHeight = parentView.getHeight();
                   parentWidth = parentView.getWidth();
                   // The ratio is width divided by height, rounded half-up to three decimals, e.g.
                   // 300x200 gives 1.500.
                   aspectRatio =new BigDecimal((double) getView().getWidth()*1.0/(double) getView().getHeight()); 
                   aspectRatio= aspectRatio.setScale(3, BigDecimal.ROUND_HALF_UP);
                   MyLog.i(LOG_TAG,"WHRatio:"+aspectRatio.toString());
                   // The size at the very first touch becomes the maximum, and a third of it by
                   // integer division becomes the minimum, e.g. 300x200 allows 100x66 up to
                   // 300x200.
                   maxWidth =originalWidth;
                   maxHeight =originalHeight;
                   minWidth =maxWidth / 3;
                   minHeight =maxHeight / 3;
                   isFirstTouch =false;
               }        
        }

	
}
