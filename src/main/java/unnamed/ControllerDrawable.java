/*
 * Wraps a drawable and draws an optional second drawable over it with the same bounds. It also
 * reports visibility changes to a ControllerHolder. During a draw, a holder whose controller is
 * not attached is logged, marked attached and visible, and told to update its attachment before
 * drawing continues.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ControllerDrawable extends DelegatingDrawable
{
    public Drawable drawable;
    public ControllerHolder controller;

    /**
     * Both intrinsic sizes are -1, so the size comes from the bounds set on this drawable.
     */
    @Override
    public final int getIntrinsicHeight()
    {
        return -1;
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return -1;
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (isVisible())
        {
            ControllerHolder holder = this.controller;
            // A draw on a detached controller forces the holder to attach it again.
            if (holder != null && !holder.controllerAttached)
            {
                AppLogger.warn(ControllerEventTracker.class, "%x: Draw requested for a non-attached controller %x. %s", System.identityHashCode(holder), System.identityHashCode(holder.controller), holder.toString());
                holder.holderAttached = true;
                holder.visible = true;
                holder.updateAttachment();
            }
            super.draw(canvas);
            Drawable drawable = this.drawable;
            // The second drawable is drawn after the wrapped one, so it appears on top. It takes
            // this drawable's bounds on every draw.
            if (drawable != null) {
                drawable.setBounds(getBounds());
                this.drawable.draw(canvas);
            }
        }
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart)
    {
        ControllerHolder holder = this.controller;
        // The holder learns of the change before the base class applies it.
        if (holder != null) 
          holder.onVisibilityChange(visible);
        return super.setVisible(visible, restart);
    }

    public ControllerDrawable(Drawable drawable)
    {
        super(drawable);
    }
}
