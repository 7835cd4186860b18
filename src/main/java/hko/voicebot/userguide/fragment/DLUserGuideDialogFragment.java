/*
 * Shows a download guide with a title, an instruction, a picture in the app language, and three
 * actions: close, set up now, and not now. All three use one listener class, built with 0, 1 and
 * 2. Although it extends DialogFragment, the constructor makes it render as an ordinary fragment
 * view that is not cancelable. The Glide RequestManager is created in onCreate and used when the
 * view is built.
 */
package hko.voicebot.userguide.fragment;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;

import unnamed.DlUserGuideBinding;
import unnamed.DlUserGuideClickListener;

public final class DLUserGuideDialogFragment extends DialogFragment {
	public DlUserGuideBinding binding;
	public RequestManager requestManager;

	public DLUserGuideDialogFragment() {
		// With showsDialog off, the view goes into the host container like a normal fragment
		// instead of a separate dialog window.
		setShowsDialog(false);
		setCancelable(false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Glide.with(this) binds image loads to this fragment's lifecycle. It has to run before
		// onViewCreated, which uses requestManager.
		requestManager = Glide.with(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (binding = new DlUserGuideBinding(inflater.inflate(
				R.layout.voicebot_dl_userguide_layout, container, false))).getRoot();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.closeButton.setOnClickListener(new DlUserGuideClickListener(this, 0));

		binding.titleText.setText(getString(R.string.base_download));

		binding.instructionText.setText(getString(R.string.voicebot_dl_userguide_instruction));

		binding.settingsButton.setText(getString(R.string.voicebot_dl_userguide_setting_now));
		binding.settingsButton.setOnClickListener(new DlUserGuideClickListener(this, 1));

		try {
			// "tc" and "sc" pick their own images, and any other code falls back to English. A
			// null language makes the String switch throw; the catch below swallows it and leaves
			// the image empty.
			var imageResId = switch (new PreferenceControl(requireContext()).getLanguage()) {
				case "tc" -> R.drawable.voicebot_dl_userguide_image_tc;
				case "sc" -> R.drawable.voicebot_dl_userguide_image_sc;
				default -> R.drawable.voicebot_dl_userguide_image_en;
			};

			// The target size is the whole device screen from the system display metrics, and
			// fitCenter scales inside it keeping the aspect ratio. Skipping the memory cache keeps
			// this large bitmap out of RAM between views, while DATA caches only the source data
			// on disk.
			requestManager.load(imageResId)
					.override(Resources.getSystem().getDisplayMetrics().widthPixels,
							Resources.getSystem().getDisplayMetrics().heightPixels)
					.apply(new RequestOptions()
							.skipMemoryCache(true)
							.diskCacheStrategy(DiskCacheStrategy.DATA)
							.fitCenter())
					.into(binding.imageView);
		}
		catch (Exception ignored) {
		}

		binding.imageView.setContentDescription(getString(R.string.voicebot_dl_userguide_instruction));

		binding.notNowButton.setText(getString(R.string.voicebot_dl_userguide_setting_not_now));
		// OR-ing the flag keeps the existing paint flags and adds the underline.
		binding.notNowButton.setPaintFlags(binding.notNowButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		binding.notNowButton.setOnClickListener(new DlUserGuideClickListener(this, 2));
	}
}
