/*
 * Activity base whose behaviour depends on variant. Variant 0 handles the result of a sticker pack
 * request and returns true from u(); variant 1 adds three menu items that open the screen from
 * createIntent. addStickerPack checks which of two target packages is installed and whether the
 * pack already exists in each. It then sends an enable-sticker-pack intent with request code 200
 * to the right place, and every failure path shows the same toast. Subclasses supply createIntent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public abstract class StickerPackActivityBase extends ActivityContext {
    public final int variant;

    public StickerPackActivityBase(int variant) {
        super();
        this.variant = variant;
    }

    public abstract Intent createIntent();

    public void addStickerPack(String stickerPackId, String stickerPackName) {
        try {
            // When neither package is installed, control skips to the toast after this block.
            if (WhatsAppHelper.isInstalled(getPackageManager(), "com.whatsapp") || WhatsAppHelper.isInstalled(getPackageManager(), "com.whatsapp.w4b")) {
                boolean isAddedToWhatsApp = WhatsAppHelper.isStickerPackInstalled(this, stickerPackId, "com.whatsapp");
                boolean isAddedToBusiness = WhatsAppHelper.isStickerPackInstalled(this, stickerPackId, "com.whatsapp.w4b");
                // The intent goes to the package that lacks the pack. If the pack is present only
                // in the second package, it is sent to the first. If present only in the first, it
                // is sent to the second. If present in both, only a toast is shown.
                if (isAddedToWhatsApp || isAddedToBusiness) {
                    if (!isAddedToWhatsApp) {
                        Intent intent = new Intent();
                        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                        intent.putExtra("sticker_pack_id", stickerPackId);
                        intent.putExtra("sticker_pack_authority", "hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
                        intent.putExtra("sticker_pack_name", stickerPackName);
                        intent.setPackage("com.whatsapp");
                        try {
                            startActivityForResult(intent, 200);
                            return;
                        } catch (ActivityNotFoundException e) {
                            // ActivityNotFoundException means no activity handles the action in
                            // that package, and it gets the same toast.
                            Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
                            return;
                        }
                    }
                    if (isAddedToBusiness) {
                        Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
                        return;
                    }
                    Intent intent2 = new Intent();
                    intent2.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                    intent2.putExtra("sticker_pack_id", stickerPackId);
                    intent2.putExtra("sticker_pack_authority", "hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
                    intent2.putExtra("sticker_pack_name", stickerPackName);
                    intent2.setPackage("com.whatsapp.w4b");
                    try {
                        startActivityForResult(intent2, 200);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
                        return;
                    }
                }
                // The pack is in neither package, so no target package is set and the user picks
                // one from a chooser.
                Intent intent3 = new Intent();
                intent3.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
                intent3.putExtra("sticker_pack_id", stickerPackId);
                intent3.putExtra("sticker_pack_authority", "hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
                intent3.putExtra("sticker_pack_name", stickerPackName);
                try {
                    startActivityForResult(Intent.createChooser(intent3, Strings.get("add_to_whatsapp_")), 200);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
                    return;
                }
            }
            Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
        } catch (Exception e) {
            // Any other exception also ends in the toast, so the caller never sees a failure.
            Toast.makeText(this, Strings.get("add_pack_fail_prompt_update_whatsapp_"), 1).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (this.variant) {
            case 0:
                super.onActivityResult(requestCode, resultCode, intent);
                // Result code 0 is RESULT_CANCELED. For request 200, only a null intent leads to
                // the dialog tagged "sticker_pack_not_added".
                if (requestCode == 200 && resultCode == 0) {
                    if (intent != null) {
                        intent.getStringExtra("validation_error");
                        break;
                    } else {
                        new WhatsAppUpdateDialogFragment().E0(o(), "sticker_pack_not_added");
                        break;
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        switch (this.variant) {
            case 1:
                // Ids 10, 20 and 30 are matched in onOptionsItemSelected. The order values 57 to
                // 59 keep them in that order, and show-as-action 0 keeps them out of the action
                // bar.
                menu.add(0, 10, 57, Strings.get("notes_")).setShowAsAction(0);
                menu.add(0, 20, 58, Strings.get("map_disclaimer_")).setShowAsAction(0);
                menu.add(0, 30, 59, Strings.get("map_copyright_")).setShowAsAction(0);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (this.variant) {
            case 1:
                Intent intent = createIntent();
                // Each selection builds the intent with display_only. Id 10 starts it as built, 20
                // adds maps_disclaimer, 30 adds maps_copyright, and any other id starts nothing.
                // The parent's handler is called afterwards in every case.
                intent.putExtra("display_only", true);
                int itemId = menuItem.getItemId();
                if (itemId != 10) {
                    if (itemId != 20) {
                        if (itemId == 30) {
                            intent.putExtra("maps_copyright", true);
                            startActivity(intent);
                        }
                        break;
                    } else {
                        intent.putExtra("maps_disclaimer", true);
                        startActivity(intent);
                        break;
                    }
                } else {
                    startActivity(intent);
                    break;
                }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean u() {
        switch (this.variant) {
            case 0:
                // Variant 0 reports the event as handled after calling j().b().
                j().b();
                return true;
            default:
                return super.u();
        }
    }
}
