package hko.UIComponent;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import common.CommonLogic;
import common.MyLog;

/**
 * <p>
 *     The core logic is in function {@code _shrinkToFit();}
 * </p>
 */
public final class TextFitTextView extends TextView {

    public boolean fitTextToBox = false;//true shrinks the text to fit the box
    public int minTextSize = 10;//minimum text size for shrinking

    public TextFitTextView(Context context) {
        super(context);
    }

    public TextFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * shrink the box if the text is overflow
     */
    public void setFitTextToBox(Boolean fitTextToBox) {
        this.fitTextToBox = fitTextToBox;
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }

    public int getMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shrinking runs only on a draw where the flag is set. The flag is then cleared, so each
        // setFitTextToBox(true) causes at most one pass.
        if (fitTextToBox)
            _shrinkToFit();

        //dynamically turn on/off _shrinkToFit() in onDraw()
        setFitTextToBox(false);
    }

    /**
     * - Find the hight of the Text
     * - Compare the Inputbox height
     * - if the text is overflow, decrease text size by step 2; otherwise done the shrinking
     */
    public void _shrinkToFit() {
        // Recursive step. While the last line's bottom is below the view height and the size is
        // still at least minTextSize, the size drops by 2 dp. Because the check is at least and
        // not greater than, a size of 10 with a minimum of 10 can still drop to 8.
        int inputBoxHeight = getHeight();
        int numOfLine = getLineCount();
        MyLog.d("LineCount", "_shrinkToFit:" + getLineCount());

        //Obtain the minimum rectangle for specify line
        Rect r = new Rect();
        getLineBounds(0, r);
        //Obtain the bottom coordinates for specify line
        int textBottom = getLineBounds(numOfLine - 1, r);

        float currentTextSizeInDp = CommonLogic.getDpFromPixel(this.getContext(), this.getTextSize());
        if(textBottom > inputBoxHeight && currentTextSizeInDp >= minTextSize){
            // The size is applied in dp, the same unit it was converted to.
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentTextSizeInDp - 2f);
            _shrinkToFit();//recursion
        }
    }
}
