/*
 * Holds a non-null Drawable as a loaded resource, with type selecting behaviour. Type 0 means the
 * drawable is an AnimatedDrawable whose AnimatedState and FrameLoader are reached through
 * holder.state; any other type treats it as a plain drawable. Size reporting, draw preparation and
 * recycling all branch on that type, and get hands out a fresh copy from the drawable's
 * ConstantState when one exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final
class      DrawableResource
implements LoadedResource,
           DrawableSourceBase {

    public final int type;
    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int type) {
        this.type = type;
        AppHelpers.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void doNothing() {}

    /**
     * Type 0 always prepares the first frame; other types do so only for bitmap or animated
     * drawables and ignore the rest.
     */
    @Override
    public
    void prepareToDraw2() {
        final int variant = type;
        final Drawable dw0= drawable;

        switch(variant) {
            case 0: {
                AnimatedDrawable dw1 = (AnimatedDrawable)dw0;
                AnimatedState as0= (AnimatedState) dw1.holder.state;
                Bitmap bm= as0.firstFrame;
                bm.prepareToDraw();
                return;
            }
            default: {
                if(dw0 instanceof BitmapDrawable) {
                    BitmapDrawable dw2 = (BitmapDrawable) dw0;
                    Bitmap bitmap=dw2.getBitmap();
                    bitmap.prepareToDraw();
                }
                else if(dw0 instanceof AnimatedDrawable) {
                    AnimatedDrawable dw2 = (AnimatedDrawable) dw0;
                    AnimatedState drawableState= (AnimatedState) dw2.holder.state;
                    Bitmap bitmap=drawableState.firstFrame;
                    bitmap.prepareToDraw();
                }
                return;
            }
        }
    }

    /**
     * For type 0 the byte count adds the buffer limit, the block length, four bytes per color
     * entry and sizeBytes: limit 1000, block 256, 64 colors and sizeBytes 4000 give 5512. Other
     * types estimate four bytes per intrinsic pixel, at least 1, so 10x20 gives 800.
     */
    @Override
    public final
    int getSize() {
        final int variant = type;
        final Drawable drawableCached= drawable;

        switch(variant) {
            case 0: {
                AnimatedState cs= (AnimatedState) ((AnimatedDrawable) drawableCached).holder.state;
                FrameLoader frameLoader= cs.frameLoader;
                int size = frameLoader.buffer.limit() + frameLoader.block.length;
                return frameLoader.colors.length * 4 + size + cs.sizeBytes;
            }
            default: {
                int width=drawableCached.getIntrinsicWidth();
                return Math.max(1, drawableCached.getIntrinsicHeight() * width * 4);
            }
        }
    }

    @Override
    public final
    Class<?> getResourceClass() {
        switch(type) {
            case 0:
                return AnimatedDrawable.class;
            default:
                return drawable.getClass();
        }
    }

    /**
     * Only type 0 frees anything: the animation is stopped, drawable and state are marked
     * recycled, pending work is cleared, frame bitmaps go back to their pools, the three frame
     * targets are cleared from requests, and the block, colors and data arrays go to the shared
     * array pool when one is set.
     */
    @Override
    public final
    void recycle() {
        switch(type) {
            case 0: {
                AnimatedDrawable dw1=(AnimatedDrawable) drawable;
                dw1.stop();
                dw1.recycled = true;
                AnimatedState cs= (AnimatedState)dw1.holder.state;
                ImageRequests requests= cs.requests;

                cs.pending.clear();

                Bitmap bm= cs.firstFrame;
                if(bm!=null) {
                    cs.bitmapPool.release(bm);
                    cs.firstFrame = null;
                }

                cs.ready = false;
                ImageTarget it = cs.frameTarget;

                if(it != null) {
                    requests.clear(it);
                    cs.frameTarget = null;
                }

                ImageTarget it1 = cs.nextTarget;
                if(it1 != null) {
                    requests.clear(it1);
                    cs.nextTarget = null;
                }

                ImageTarget t1 = cs.lastTarget;
                if(t1!=null) {
                    requests.clear(t1);
                    cs.lastTarget = null;
                }

                FrameLoader frameLoader = cs.frameLoader;
                Callbacks callbacks = frameLoader.callbacks;

                frameLoader.lastFrame = null;
                byte[] block=frameLoader.block;

                if(block != null) {
                    SharedArrayPool pool= (SharedArrayPool) callbacks.arrayPool;
                    if(pool!= null) {
                        pool.release(block);
                    }
                }

                int[] colors=frameLoader.colors;
                if(colors!=null) {
                    SharedArrayPool pool=(SharedArrayPool) callbacks.arrayPool;
                    if(pool!= null) {
                        pool.release(colors);
                    }
                }

                Bitmap next=frameLoader.nextFrame;
                if(next!=null) {
                    ((ImagePool) callbacks.bitmapPool).release(next);
                }

                frameLoader.nextFrame = null;
                frameLoader.buffer = null;
                frameLoader.scratch = null;

                byte[] data=frameLoader.data;
                if(data != null) {
                    SharedArrayPool pool=(SharedArrayPool) callbacks.arrayPool;
                    if(pool!= null) {
                        pool.release(data);
                    }
                }

                cs.recycled = true;
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final
    Object get() {
        // Without a ConstantState the same instance is returned and shared by callers; otherwise
        // each call yields a new drawable from the shared state.
        Drawable.ConstantState constantState = drawable.getConstantState();
        boolean	byRef = constantState == null;
        return	byRef ? drawable : constantState.newDrawable();
    }
}
