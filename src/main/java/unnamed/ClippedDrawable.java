package unnamed;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

public final class ClippedDrawable extends ShapeDrawable {

    public ClippedDrawable(final ShapeModel shapeModel) {
        super(shapeModel);
    }
    
    @Override
    public final void drawShape(final Canvas canvas) {
        // if we have no clip region, draw without clipping
        if (clipState.clipRect.isEmpty()) {
            super.drawShape(canvas);
            return;
        }
        
        // if we have a clip region, clip it out before drawing
        canvas.save();
        // if we are on api 26 or later we can use clipOutRect to do clipping
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(clipState.clipRect);
        } else {
            canvas.clipRect(clipState.clipRect, Region.Op.DIFFERENCE);
        }
        
        super.drawShape(canvas);
        // Restores the canvas so the clip-out does not affect later drawing.
        canvas.restore();
    }
}
