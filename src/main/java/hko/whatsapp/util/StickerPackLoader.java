/*
 * Loads every sticker pack from the app's sticker content provider in two passes. The first pass
 * queries the metadata URI and builds one StickerPack per row. The second pass queries each pack's
 * stickers path for file names and emojis, then reads each sticker file in full through
 * fetchStickerAsset, which opens the URI built by getStickerAssetUri. Loading stops with an
 * IllegalStateException on a null metadata cursor, a repeated identifier, no packs, or a sticker
 * file that cannot be read or is empty.
 */
package hko.whatsapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import hko.whatsapp.provider.StickerContentProvider;
import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Reads the sticker packs, with their stickers, back from this app's sticker content provider.
 */
public final class StickerPackLoader {

    /**
     * Called when the app language changes (after the new language is saved): the provider reads
     * the packs of that language on its next query, so its readers are told to query again.
     */
    public static void setLang(Context context, String lang) {
        // With a null observer argument, no registered observer of the metadata URI is skipped;
        // every one of them is notified.
        context.getContentResolver().notifyChange(StickerContentProvider.metadataUri, null);
    }

    /**
     * Returns the packs in the provider's row order, each with its sticker list filled in; any
     * failure throws instead of returning a partial list.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        // A null projection asks for all columns. Each column is then looked up by name, so a
        // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
        Cursor cursor = context.getContentResolver().query(StickerContentProvider.metadataUri, null, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("could not fetch from content provider, hko.CalleVo_v1_0.whatsapp.stickerContentProvider");
        }
        HashSet<String> identifiers = new HashSet<>();
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        // The do/while reads the current row before calling moveToNext, so the first row is read
        // right after moveToFirst.
        cursor.moveToFirst();
        do {
            String identifier = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name"));
            String publisher = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher"));
            String trayImageFile = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon"));
            String playStoreLink = cursor.getString(cursor.getColumnIndexOrThrow("android_play_store_link"));
            String iosAppLink = cursor.getString(cursor.getColumnIndexOrThrow("ios_app_download_link"));
            String publisherEmail = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_email"));
            String publisherWebsite = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_publisher_website"));
            String privacyPolicy = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_privacy_policy_website"));
            String licenseAgreement = cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_license_agreement_website"));
            String imageDataVersion = cursor.getString(cursor.getColumnIndexOrThrow("image_data_version"));
            // The provider stores both flags as integers; any value above 0 counts as true.
            boolean avoidCache = cursor.getShort(cursor.getColumnIndexOrThrow("whatsapp_will_not_cache_stickers")) > 0;
            boolean animated = cursor.getShort(cursor.getColumnIndexOrThrow("animated_sticker_pack")) > 0;
            StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicy, licenseAgreement, imageDataVersion, avoidCache, animated);
            // The two store links are not constructor parameters, so they are set on the public
            // fields after the pack is built.
            stickerPack.androidPlayStoreLink = playStoreLink;
            stickerPack.iosAppDownloadLink = iosAppLink;
            stickerPacks.add(stickerPack);
        } while (cursor.moveToNext());
        cursor.close();
        // Identifiers must be unique across the provider's packs; the first repeat aborts loading.
        for (StickerPack stickerPack : stickerPacks) {
            // For example, the identifiers "a", "b", "a" pass the first two checks and throw on
            // the third pack.
            if (identifiers.contains(stickerPack.identifier)) {
                throw new IllegalStateException("sticker pack identifiers should be unique, there are more than one pack with identifier:" + stickerPack.identifier);
            }
            identifiers.add(stickerPack.identifier);
        }
        if (stickerPacks.isEmpty()) {
            throw new IllegalStateException("There should be at least one sticker pack in the app");
        }
        for (StickerPack stickerPack : stickerPacks) {
            String identifier = stickerPack.identifier;
            String name = stickerPack.name;
            Uri stickersUri = new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.whatsapp.stickerContentProvider").appendPath("stickers").appendPath(identifier).build();
            Cursor stickerCursor = context.getContentResolver().query(stickersUri, new String[]{"sticker_file_name", "sticker_emoji"}, null, null, null);
            ArrayList<Sticker> stickers = new ArrayList<>();
            // A null cursor, or one with no rows, leaves the pack with an empty sticker list
            // rather than failing here.
            if (stickerCursor != null && stickerCursor.getCount() > 0) {
                stickerCursor.moveToFirst();
                do {
                    String fileName = stickerCursor.getString(stickerCursor.getColumnIndexOrThrow("sticker_file_name"));
                    String emojiText = stickerCursor.getString(stickerCursor.getColumnIndexOrThrow("sticker_emoji"));
                    // Stays an empty, growable list when the emoji text is null or empty.
                    // Arrays.asList below gives a fixed-size list backed by the split array
                    // instead.
                    List<String> emojis = new ArrayList<>(3);
                    if (!TextUtils.isEmpty(emojiText)) {
                        // The provider's emoji column is one comma-separated string, e.g. "a,b"
                        // becomes two emojis.
                        emojis = Arrays.asList(emojiText.split(","));
                    }
                    stickers.add(new Sticker(emojis, fileName));
                } while (stickerCursor.moveToNext());
            }
            if (stickerCursor != null) {
                stickerCursor.close();
            }
            for (Sticker sticker : stickers) {
                try {
                    // Every listed sticker file must be readable and non-empty. Its byte length is
                    // kept in the sticker's timestamp field.
                    byte[] assetBytes = fetchStickerAsset(identifier, sticker.stickerName, context.getContentResolver());
                    if (assetBytes.length <= 0) {
                        throw new IllegalStateException("Asset file is empty, pack: " + name + ", sticker: " + sticker.stickerName);
                    }
                    sticker.timestamp = assetBytes.length;
                } catch (IOException | IllegalArgumentException e) {
                    throw new IllegalStateException("Asset file doesn't exist. pack: " + name + ", sticker: " + sticker.stickerName, e);
                }
            }
            // Replaces the pack's list with the one built here.
            stickerPack.setStickers(stickers);
        }
        return stickerPacks;
    }

    /**
     * Reads the sticker file at the stickers_asset URI in 16384-byte chunks and returns all its
     * bytes. A null stream from openInputStream becomes an IOException. On any error the stream is
     * closed first, and any failure while closing is attached as a suppressed exception before the
     * original error is rethrown.
     */
    public static byte[] fetchStickerAsset(String identifier, String fileName, ContentResolver contentResolver) throws IOException {
        InputStream inputStream = contentResolver.openInputStream(getStickerAssetUri(identifier, fileName));
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (inputStream == null) {
                throw new IOException("cannot read sticker asset:" + identifier + "/" + fileName);
            }
            byte[] buffer = new byte[16384];
            while (true) {
                // Each non-negative count is appended, and -1 marks the end of the stream. For
                // example, a 20000-byte file is read as 16384 bytes, then 3616 bytes, then -1.
                int read = inputStream.read(buffer, 0, 16384);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    inputStream.close();
                    return byteArray;
                }
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
            }
            // Precise rethrow lets a Throwable be rethrown even though only IOException is
            // declared, because the try block can throw nothing else that is checked.
            throw th;
        }
    }

    public static Uri getStickerAssetUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.whatsapp.stickerContentProvider").appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }
}
