/*
 * Supplies drawables in two modes selected by kind. Kind 0 wraps another ConstantState, forwarding
 * theme and configuration queries to it and returning each new drawable as a DrawableHost around
 * the delegate's own new drawable. Other kinds report no changing configurations and return a
 * WrappedDrawable bound to this state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final int kind;
    public final Object delegate;

    public WrappedConstantState(Object delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public boolean canApplyTheme() {
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState) delegate).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState) delegate).getChangingConfigurations();
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (kind) {
            case 0: {
                // The inner drawable's callback is set to the host's callback field, so its
                // invalidate and scheduling requests are routed through the host.
                DrawableHost drawableHost = new DrawableHost(null, 0);
                drawableHost.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable();
                drawableHost.delegateDrawable.setCallback(drawableHost.callback);
                return drawableHost;
            }
            default:
                return new WrappedDrawable(this);
        }
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        switch (kind) {
            case 0: {
                DrawableHost drawableHost = new DrawableHost(null, 0);
                // Same wrapping, with the delegate resolving its drawable against the given
                // resources.
                drawableHost.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable(resources);
                drawableHost.delegateDrawable.setCallback(drawableHost.callback);
                return drawableHost;
            }
            default:
                return new WrappedDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (kind) {
            case 0: {
                DrawableHost drawableHost = new DrawableHost(null, 0);
                drawableHost.delegateDrawable = ((Drawable.ConstantState) delegate).newDrawable(resources, theme);
                drawableHost.delegateDrawable.setCallback(drawableHost.callback);
                return drawableHost;
            }
            default:
                // Non-zero kinds defer to the platform default, which ignores the theme and calls
                // newDrawable(resources), so the result is still a WrappedDrawable.
                return super.newDrawable(resources, theme);
        }
    }
}
