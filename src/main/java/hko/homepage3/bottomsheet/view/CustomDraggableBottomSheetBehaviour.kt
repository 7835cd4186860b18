/*
 * Bottom sheet behaviour whose k override sets L from how far below the sheet's top the touch
 * lands, then defers to the superclass.
 */
package hko.homepage3.bottomsheet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CustomDraggableBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun k(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Touch position measured from the top edge of the sheet
        val offsetY = event.y.toInt() - child.top
        if (offsetY >= 0) {
            // With g true the bound is -1, so L is false; otherwise, for example, f=100 and
            // offsetY=70 give true.
            L = offsetY <= (if (g) -1 else f)
        }
        return super.k(parent, child, event)
    }
}
