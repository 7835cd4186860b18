/*
 * Coordinates touch handling with the nearest ViewPager2 ancestor. On each intercepted event, the
 * host checks whether its first child can scroll either way along the pager's orientation. If it
 * can, a DOWN claims the gesture, and a MOVE past the touch slop decides whether to keep or
 * release it. lastTouchX and lastTouchY carry the DOWN position to later MOVE events. The host
 * works only through requestDisallowInterceptTouchEvent and returns the default intercept result.
 */
package hko.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign
import unnamed.ErrorThrowingHelper

/**
 * Layout to wrap a scrollable component inside a ViewPager2, so that the component can scroll in
 * the same direction as the ViewPager2. The scrollable element needs to be the immediate child of
 * this host layout.
 */
class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    /**
     * Only the first child is checked; with no children, canScroll returns false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the view parents; null when no ViewPager2 is above, and then touches get no extra
     * handling.
     */
    private val parentViewPager: ViewPager2? get() {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    val touchSlop: Int

    /**
     * Set only on ACTION_DOWN, so each MOVE delta is measured from where the gesture began.
     */
    var lastTouchY = 0f
    var lastTouchX = 0f

    init {
        val vc = ViewConfiguration.get(this.context)
        touchSlop = vc.scaledTouchSlop
    }

    fun canScroll(orientation: Int, delta: Float): Boolean {
        // Moving the finger forward scrolls content back: delta 12f gives sign 1 and direction -1;
        // delta 0 gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            else -> {
                ErrorThrowingHelper.throwIllegalArgument()
                false
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.orientation?.let { orientation ->
            val canChildScroll = canScroll(orientation, -1f) || canScroll(orientation, 1f)
            if (canChildScroll) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchY = ev.y
                        lastTouchX = ev.x
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val deltaY = ev.y - lastTouchY
                        val deltaX = ev.x - lastTouchX
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                        // Get the absolute value of the scaled x and y
                        val scaledDx = abs(deltaX) * if (isVpHorizontal) 0.5f else 1f
                        val scaledDy = abs(deltaY) * if (isVpHorizontal) 1f else 0.5f
                        val touchSlopInt = touchSlop.toFloat()

                        // Below the slop on both scaled axes, nothing changes and the claim from
                        // DOWN stays.
                        if (scaledDx > touchSlopInt || scaledDy > touchSlopInt) {
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Along the pager axis, the child keeps the gesture only if it can
                                // still scroll that way; otherwise the pager may turn pages.
                                if (canScroll(orientation, if (isVpHorizontal) deltaX else deltaY)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
