/*
 * Adapts View.OnClickListener so each click is forwarded to a shared Listener along with the fixed
 * viewId given at construction, letting one handler serve several views.
 */
package hko.CalleVo_v1_0.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
	public final Listener listener;
	public final int viewId;

	public OnClickListener(Listener listener, int viewId) {
		this.listener = listener;
		this.viewId = viewId;
	}

	@Override
	public void onClick(View view) {
		listener._internalCallbackOnClick(viewId, view);
	}

	public interface Listener {
		public void _internalCallbackOnClick(int viewId, View view);
	}
}
