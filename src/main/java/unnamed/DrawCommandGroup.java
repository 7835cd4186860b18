/*
 * Composite draw node: draw walks the stored list in order and passes the same params, attribute
 * count and canvas to each child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawCommandGroup extends DrawNode {
    public final ArrayList commands;
    public final Matrix matrix;

    /**
     * The list and matrix are kept by reference, so changes the creator makes to them show up on
     * the next draw.
     */
    public DrawCommandGroup(ArrayList commands, Matrix matrix) {
        this.commands = commands;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, DrawParams drawParams, int attributeCount, Canvas theCanvas) {
        // children are drawn with the group's own matrix, not the one passed in
        Iterator iterator = this.commands.iterator();
        while(iterator.hasNext()) {
            ((DrawNode)iterator.next()).draw(this.matrix, drawParams, attributeCount, theCanvas);
        }
    }
}
