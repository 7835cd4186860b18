/*
 * Wraps another drawable ConstantState so that each drawable it creates is a CompatVectorDrawable
 * delegating to a VectorDrawable built by the wrapped state. Theme support and changing
 * configurations are forwarded unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class WrappedVectorConstantState extends Drawable.ConstantState {
	public final Drawable.ConstantState wrapped;

	public WrappedVectorConstantState(Drawable.ConstantState wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public final boolean canApplyTheme() {
		return this.wrapped.canApplyTheme();
	}

	@Override
	public int getChangingConfigurations() {
		return this.wrapped.getChangingConfigurations();
	}

	@Override
	public final Drawable newDrawable() {
		VectorDrawableBase drawable = new CompatVectorDrawable();
		// The wrapped state must produce a VectorDrawable, or the cast throws ClassCastException.
		// All three newDrawable overloads follow this pattern and differ only in the resources and
		// theme they pass through.
		drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable();

		return drawable;
	}

	@Override
	public final Drawable newDrawable(Resources resources) {
		VectorDrawableBase drawable = new CompatVectorDrawable();
		drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(resources);

		return drawable;
	}

	@Override
	public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
		VectorDrawableBase drawable = new CompatVectorDrawable();
		drawable.delegateDrawable = (VectorDrawable) this.wrapped.newDrawable(resources, theme);

		return drawable;
	}
}
