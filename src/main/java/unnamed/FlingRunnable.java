/*
 * Drives a fling on a touch image view. The constructor switches the view to fling mode and starts
 * an OverScroller from the image's current translation, within bounds that keep a larger image
 * covering the view. Each run step reads the scroller's new position, applies the change since the
 * last step to the view's matrix, fixes the translation and posts itself for the next frame until
 * the scroller finishes.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

import third_party.RxTouchImageView;

public final class FlingRunnable implements Runnable {
   public final RxTouchImageView view;
   public MultiDelegate scrollState;
   public int lastX;
   public int lastY;

   public FlingRunnable(RxTouchImageView view, int velocityX, int velocityY) {
      this.view = view;
      RxTouchImageView.setState(view, TouchMode.FLING);
      Context context = view.getContext();
      MultiDelegate state = new MultiDelegate();
      state.delegate = new OverScroller(context);
      this.scrollState = state;
      // Translation x and y sit at indices 2 and 5 of the 3x3 matrix values.
      view.matrix.getValues(view.matrixValues);
      float[] values = view.matrixValues;
      int transX = (int)values[2];
      int transY = (int)values[5];
      int startX = view.shiftByWidth && view.shouldShift(view.getDrawable()) ? (int)(transX - RxTouchImageView.getImageWidth(view)) : transX;
      float imageWidth = RxTouchImageView.getImageWidth(view);
      int viewWidth = view.viewWidth;
      int minX;
      int maxX;
      // When the image is wider than the view, x may range from viewWidth minus imageWidth up to
      // 0; a 1000 px image in a 400 px view gives -600 to 0. Otherwise min and max both equal the
      // start, so there is no horizontal fling.
      if (imageWidth > viewWidth) {
         minX = viewWidth - (int)RxTouchImageView.getImageWidth(view);
         maxX = 0;
      } else {
         minX = startX;
         maxX = minX;
      }

      float imageHeight = RxTouchImageView.getImageHeight(view);
      int viewHeight = view.viewHeight;
      int minY;
      int maxY;
      if (imageHeight > viewHeight) {
         minY = viewHeight - (int)RxTouchImageView.getImageHeight(view);
         maxY = 0;
      } else {
         minY = transY;
         maxY = minY;
      }

      ((OverScroller)this.scrollState.delegate).fling(startX, transY, velocityX, velocityY, minX, maxX, minY, maxY);
      // Remembered so that run can turn the scroller's absolute positions into deltas for
      // postTranslate.
      this.lastX = startX;
      this.lastY = transY;
   }

   @Override
   public final void run() {
      int flags = RxTouchImageView.FLAGS;
      if (((OverScroller)this.scrollState.delegate).isFinished()) {
         this.scrollState = null;
      } else {
         OverScroller scroller = (OverScroller)this.scrollState.delegate;
         scroller.computeScrollOffset();
         if (scroller.computeScrollOffset()) {
            int currX = ((OverScroller)this.scrollState.delegate).getCurrX();
            int currY = ((OverScroller)this.scrollState.delegate).getCurrY();
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            RxTouchImageView view = this.view;
            view.matrix.postTranslate(deltaX, deltaY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            view.postOnAnimation(this);
         }

      }
   }
}
