/*
 * Offers a callback view of the third entry in a holder's layers array. Reading returns that
 * entry; swapping installs a new drawable there, wires it to the holder's mutation flag, listener
 * and callbacks, and returns the drawable it replaced.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Exposes layer 2 of a {@link DrawableHolder}.
 */
public final class DrawableSlot implements DrawableCallback {
    public final DrawableHolder holder;

    public DrawableSlot(DrawableHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Drawable getEndDrawable() {
        return this.holder.getDrawable(2);
    }

    @Override
    public final Drawable swapEndDrawable(Drawable drawable) {
        DrawableHolder holder = this.holder;
        Drawable[] layers = holder.layers;
        Check.argument(true);
        // Index 2 must exist, so the holder needs at least three layers.
        Check.argument(2 < layers.length);
        Drawable previous = layers[2];
        // Passing the drawable already in place changes nothing and returns that same drawable.
        if(drawable != previous){
            if(drawable != null && holder.mutated){
                drawable.mutate();
            }

            // The old drawable is unbound before the new one is wired in, so it keeps no link to
            // the holder.
            CommonUtils.bindDrawable(layers[2], null, null);
            CommonUtils.bindDrawable(drawable, null, null);
            DrawableListener listener = holder.listener;
            if(drawable != null && listener != null){
                listener.onDrawableSet(drawable);
            }

            CommonUtils.attachDrawable(drawable, holder);
            CommonUtils.bindDrawable(drawable, holder, holder);
            holder.dirty = false;
            // The new drawable is stored only after it is attached and bound, and invalidateSelf
            // then asks for a redraw that uses it.
            layers[2] = drawable;
            holder.invalidateSelf();
        }

        return previous;
    }
}
