/*
 * Sends a request to WhatsApp to add a sticker pack and handles the reply.
 * addStickerPackToWhatsApp checks that the consumer or business app is installed, asks which of
 * them already list the pack, then opens a chooser or targets the one app still missing it. Both
 * helpers build the same ENABLE_STICKER_PACK intent and start it with ADD_PACK, so
 * onActivityResult can pick out the reply, show validation errors and log an analytics event.
 * stickerPackIdentifier carries the analytics id from the request to that result.
 */
package hko.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import common.MyLog;
import common.analytics.firebase.FirebaseAnalyticsHelper;
import common.analytics.firebase.event.Event;

import hko.whatsapp.util.WhitelistCheck;

import org.apache.commons.lang3.StringUtils;

/**
 * A class that deals with adding sticker packs to WhatsApp
 */
public abstract class AddStickerPackActivity extends BaseActivity
{
	public final static String TAG="AddStickerPackActivity";	
	public final static int ADD_PACK = 200;
	/**
	 * Set only when the pack id is "1" and never cleared; onActivityResult logs an add event only
	 * while it is non-empty.
	 */
	public String stickerPackIdentifier = null;

	synchronized public void addStickerPackToWhatsApp(String identifier, String name)
	{
		try 
		{
			
			// For example, id "1" stores "1_dr.tin" for analytics, while the id sent to WhatsApp
			// stays "1".
			if ("1".equals(identifier)) {
				stickerPackIdentifier = String.format("%s_%s", identifier, "dr.tin");
			}
			
			boolean installed = WhitelistCheck.isWhatsAppConsumerAppInstalled(getPackageManager()) || WhitelistCheck.isWhatsAppSmbAppInstalled(getPackageManager());
			if (!installed)
			{
				Toast.makeText(this, localResReader.getResString("error_adding_sticker_pack_"), Toast.LENGTH_LONG).show();
				return;
			}
			
			// The whitelist results pick the target: if neither app has the pack, a chooser; if
			// only the business app has it, the consumer package; if only the consumer app has it,
			// the business package; if both have it, an error toast.
			final boolean isWhitelisted = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(this, identifier);
			final boolean isWhitelistedInSmb = WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, identifier);
	
			if (!isWhitelisted && !isWhitelistedInSmb) 
			{
				addStickerPackWithChooser(identifier, name);
			} 
			else if (!isWhitelisted) 
			{
				addStickerPackForPackage(identifier, name, "com.whatsapp");
			}
			else if (!isWhitelistedInSmb) 
			{
				addStickerPackForPackage(identifier, name, "com.whatsapp.w4b");
			}
			else 
			{
				Toast.makeText(this, localResReader.getResString("error_adding_sticker_pack_"), Toast.LENGTH_LONG).show();
			}
		}
		catch(Exception e)
		{
			// Any exception is only logged, so the user sees no message in that case.
			MyLog.e(TAG, "error adding sticker pack to WhatsApp", e);
		}
	}
	
	
	@NonNull
	public final Intent createStickerPackIntent(String identifier, String name) 
	{
		final Intent intent = new Intent();
		intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
		intent.putExtra("sticker_pack_id", identifier);
		// Names the content provider WhatsApp reads the pack's data from.
		intent.putExtra("sticker_pack_authority", "hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
		intent.putExtra("sticker_pack_name", name);
		
		return intent;
	}
	
	public final void addStickerPackWithChooser(String identifier, String name) 
	{
		final Intent intent = createStickerPackIntent(identifier, name);
		try 
		{
			// The chooser lets the user pick between the installed WhatsApp apps; ADD_PACK tags
			// the result.
			startActivityForResult(Intent.createChooser(intent, localResReader.getResString("add_to_whatsapp_")), ADD_PACK);
		} 
		catch (ActivityNotFoundException e) 
		{
			Toast.makeText(this, localResReader.getResString("error_adding_sticker_pack_"), Toast.LENGTH_LONG).show();
		}
	}

	public final void addStickerPackForPackage(String identifier, String name, String packageName) 
	{
		final Intent intent = createStickerPackIntent(identifier, name);
		// Restricting the intent to one package skips the chooser.
		intent.setPackage(packageName);
		
		try 
		{
			startActivityForResult(intent, ADD_PACK);
		} 
		catch (ActivityNotFoundException e) 
		{
			// can occur when WhatsApp is not installed or an old version is installed
			Toast.makeText(this, localResReader.getResString("error_adding_sticker_pack_"), Toast.LENGTH_LONG).show(); 
		}
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADD_PACK) 
		{
			// A cancel with a validation_error extra means WhatsApp rejected the pack; a cancel
			// without that extra stays silent.
			if (resultCode == RESULT_CANCELED) 
			{

				if (data != null) 
				{
					final String validationError = data.getStringExtra("validation_error");
					if (validationError != null) 
					{
						Toast.makeText(this, localResReader.getResString("error_adding_sticker_pack_"), Toast.LENGTH_LONG).show();
						MyLog.e(TAG, "Validation failed:" + validationError);
					}
				}
			} else if (StringUtils.isNotEmpty(stickerPackIdentifier)) {
				// Any result code other than RESULT_CANCELED counts as an added pack.
				FirebaseAnalyticsHelper.getInstance(this).logWhatsAppSticker(Event.WhatsApp.ADD, stickerPackIdentifier);
			}
		}
	}
}
