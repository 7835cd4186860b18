/*
 * Shows a web page inside a dialog fragment. W inflates the cwos_webview binding. j0 enables
 * JavaScript, clears the background and loads the URL from a string resource, and the other
 * overrides pause, resume or release that WebView. binding is assigned only in W, so every later
 * method depends on W having run.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import hko.CalleVo_v1_0.R;

public final class ResetPasswordFragment extends ComponentFragmentBase {

	public CwosWebviewBinding binding;

	public ResetPasswordFragment() {
		super(3);
	}

	@Override
	public final Dialog A0(Bundle bundle) {
		Dialog dialog = super.A0(bundle);
		Window window = dialog.getWindow();
		// getWindow can return null, and then the soft input mode is left unchanged.
		if (window != null) {
			window.setSoftInputMode(16);
		}
		return dialog;
	}

	@Override
	public final View W(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return (binding = (CwosWebviewBinding) DataBindingInflater.inflate(layoutInflater, R.layout.cwos_webview, viewGroup, false)).root;
	}

	@Override
	public final void Y() {
		StringUtils3.release(binding.webView);
		super.Y();
	}

	@Override
	public final void d0() {
		super.d0();
		StringUtils3.pause(binding.webView);
	}

	@Override
	public final void f0() {
		this.L = true;
		StringUtils3.resume(binding.webView);
	}

	@Override
	public final void j0(View view, Bundle bundle) {
		super.j0(view, bundle);
		// Trimming keeps any surrounding whitespace in the resource text out of the URL passed to
		// loadUrl.
		String url = textProvider.getString(R.string.my_weather_observation_reset_password_link).trim();
		binding.webView.getSettings().setJavaScriptEnabled(true);
		// Color 0 has zero alpha, so the WebView background is fully transparent.
		binding.webView.setBackgroundColor(0);
		StringUtils3.configure(webContext, binding.webView);
		binding.closeButton.setOnClickListener(new ViewClickHandler(this, 9));
		binding.webView.loadUrl(url);
	}
}
