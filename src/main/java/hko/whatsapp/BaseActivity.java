/*
 * Base for the sticker activities: the toolbar's up arrow behaves like the back button. A nested
 * dialog fragment shows a message with an optional title and an OK button that closes it.
 */
package hko.whatsapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

/**
 * Base Activity
 */
public abstract class BaseActivity extends CalleVoFragmentActivity
{
	@Override
	public boolean onSupportNavigateUp() 
	{
		// Sends the up arrow through the normal back handling; returning true reports it as
		// handled.
		onBackPressed();
		return true;
	}
	
	public static final class MessageDialogFragment extends DialogFragment 
	{

		public static DialogFragment newInstance(@StringRes int title, String message) 
		{
			final MessageDialogFragment fragment = new MessageDialogFragment();
			final Bundle args = new Bundle();
			// Title and message go into the arguments bundle, so the fragment can rebuild the
			// dialog when it is recreated.
			args.putInt("title_id", title);
			args.putString("message", message);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) 
		{
			final int titleId = getArguments().getInt("title_id");
			final String message = getArguments().getString("message");
			
			final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(final DialogInterface dialog, final int id)
					{
						dismiss();
					}
				});

			// A title id of 0, which getInt also returns when the key is missing, leaves the
			// dialog untitled.
			if (titleId != 0) 
			{
				dialogBuilder.setTitle(titleId);
			}
			
			return dialogBuilder.create();
		}
	}
}
