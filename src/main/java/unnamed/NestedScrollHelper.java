/*
 * Relays nested scrolling from a ViewGroup to whichever ancestor accepted it. It keeps one
 * ancestor for touch scrolls (type 0) and one for non-touch scrolls (type 1). startNestedScroll
 * finds and records that ancestor, the dispatch methods forward pre-scroll, scroll and pre-fling
 * deltas to it, and stopNestedScroll notifies it and clears the record. Ancestors implementing the
 * library parent interfaces get the typed callbacks. Plain ViewParents get only touch-type calls
 * through the platform methods, with AbstractMethodError caught for parents lacking them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import j$.util.Objects;

public final class NestedScrollHelper {
    /**
     * Gates the three dispatch methods and the ancestor search in startNestedScroll;
     * stopNestedScroll ignores it.
     */
    public boolean enabled;
    /**
     * Scratch array used as the consumed output when a caller passes none. It is allocated on
     * first need and reused after that.
     */
    public int[] tempOffset;
    /**
     * The ancestor that accepted the current touch-type nested scroll, or null when none is
     * active.
     */
    public ViewParent touchParent;
    public final ViewGroup view;
    /**
     * The ancestor for the current non-touch (type 1) scroll, or null.
     */
    public ViewParent nonTouchParent;

    public NestedScrollHelper(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (this.enabled) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                try {
                    // Parents without onNestedPreFling raise AbstractMethodError, which is treated
                    // as not consuming the fling.
                    return parentForType.onNestedPreFling(this.view, velocityX, velocityY);
                } catch (AbstractMethodError e) {
                    Objects.toString(parentForType);
                    return false;
                }
            }
        }
        return false;
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        if (this.enabled) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType != null) {
                // A zero delta skips the parent and reports no movement.
                if (dx == 0 && dy == 0) {
                    if (offsetInWindow != null) {
                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                    }
                    return false;
                }
                ViewGroup viewGroup = this.view;
                int startX = 0;
                int startY = 0;
                // The window position is read before and after the parent reacts, so the offset
                // reports how far this view moved. For example, (10, 200) then (10, 170) yields
                // (0, -30).
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (this.tempOffset == null) {
                        this.tempOffset = new int[2];
                    }
                    consumed = this.tempOffset;
                }
                // Consumed is zeroed first so the result reflects only what this parent takes.
                consumed[0] = 0;
                consumed[1] = 0;
                if (parentForType instanceof NestedScrollParent) {
                    ((NestedScrollParent) parentForType).onNestedPreScroll(viewGroup, dx, dy, consumed, type);
                } else if (type == 0) {
                    try {
                        parentForType.onNestedPreScroll(viewGroup, dx, dy, consumed);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parentForType);
                    }
                }
                if (offsetInWindow != null) {
                    viewGroup.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                // True when the parent consumed any distance on either axis.
                return (consumed[0] == 0 && consumed[1] == 0) ? false : true;
            }
            return false;
        }
        return false;
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this.enabled) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType != null) {
                // When all four deltas are zero, the parent is not called and the offset is
                // zeroed.
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    ViewGroup viewGroup = this.view;
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }
                    if (consumed == null) {
                        if (this.tempOffset == null) {
                            this.tempOffset = new int[2];
                        }
                        consumed = this.tempOffset;
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    if (parentForType instanceof NestedScrollConsumingParent) {
                        ((NestedScrollConsumingParent) parentForType).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                    } else {
                        consumed[0] = consumed[0] + dxUnconsumed;
                        consumed[1] = consumed[1] + dyUnconsumed;
                        if (parentForType instanceof NestedScrollParent) {
                            ((NestedScrollParent) parentForType).onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                        } else if (type == 0) {
                            try {
                                parentForType.onNestedScroll(viewGroup, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parentForType);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        viewGroup.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - startX;
                        offsetInWindow[1] = offsetInWindow[1] - startY;
                        // Returns true whenever any delta was dispatched, whatever the parent
                        // consumed.
                        return true;
                    }
                    return true;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                    return false;
                } else {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    public final ViewParent getParentForType(int type) {
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nonTouchParent;
        }
        return this.touchParent;
    }

    public final boolean hasNestedScrollingParent(int type) {
        return getParentForType(type) != null;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // An already recorded ancestor for this type ends the search at once, even when enabled is
        // false.
        if (hasNestedScrollingParent(type)) {
            return true;
        }
        if (this.enabled) {
            View view = this.view;
            ViewParent parent = view.getParent();
            // child tracks the nearest View below the current ancestor on the path from this view;
            // non-View parents leave it unchanged.
            View child = view;
            ViewParent viewParent = parent;
            while (viewParent != null) {
                boolean isNestedParent = viewParent instanceof NestedScrollParent;
                boolean accepted;
                if (isNestedParent) {
                    accepted = ((NestedScrollParent) viewParent).onStartNestedScroll(child, view, axes, type);
                } else if (type == 0) {
                    try {
                        accepted = viewParent.onStartNestedScroll(child, view, axes);
                    } catch (AbstractMethodError e) {
                        Objects.toString(viewParent);
                        accepted = false;
                    }
                } else {
                    accepted = false;
                }
                // The first ancestor that accepts is recorded for this type and told the scroll
                // was accepted, and the search stops there.
                if (accepted) {
                    if (type == 0) {
                        this.touchParent = viewParent;
                    } else if (type == 1) {
                        this.nonTouchParent = viewParent;
                    }
                    if (isNestedParent) {
                        ((NestedScrollParent) viewParent).onNestedScrollAccepted(child, view, axes, type);
                        return true;
                    } else if (type != 0) {
                        return true;
                    } else {
                        try {
                            viewParent.onNestedScrollAccepted(child, view, axes);
                            return true;
                        } catch (AbstractMethodError e) {
                            Objects.toString(viewParent);
                            return true;
                        }
                    }
                }
                if (viewParent instanceof View) {
                    child = (View) viewParent;
                }
                viewParent = viewParent.getParent();
            }
            // No ancestor accepted, so nothing is recorded.
            return false;
        }
        return false;
    }

    public final void stopNestedScroll(int type) {
        // Does nothing when no ancestor is recorded for the type.
        ViewParent parentForType = getParentForType(type);
        if (parentForType != null) {
            if (parentForType instanceof NestedScrollParent) {
                ((NestedScrollParent) parentForType).onStopNestedScroll(this.view, type);
            } else if (type == 0) {
                try {
                    parentForType.onStopNestedScroll(this.view);
                } catch (AbstractMethodError e) {
                    Objects.toString(parentForType);
                }
            }
            // The record is cleared after the parent is notified, so hasNestedScrollingParent then
            // returns false for this type.
            if (type == 0) {
                this.touchParent = null;
            } else if (type == 1) {
                this.nonTouchParent = null;
            }
        }
    }
}
