/*
 * Reads the sticker contents JSON in one streaming pass: the top-level object, the "sticker_packs"
 * array, each pack object, its "stickers" array and each sticker's "emojis". Each pack's values
 * collect in locals, are checked once the pack object closes, and are then built into a
 * StickerPack. The two store links are gathered at the top level and set on every pack at the end.
 * A broken rule throws IllegalStateException and returns no list, and reader failures pass on as
 * IOException. The reader is not closed here.
 */
package hko.whatsapp.util;

import android.text.TextUtils;
import android.util.JsonReader;

import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the sticker contents file ("sticker_packs" with their stickers, plus the two store links)
 * into sticker packs; a malformed file throws IllegalStateException.
 */
public final class ContentFileParser {

    /**
     * Expects the reader to be placed before the top-level object, and reads it through to its
     * end.
     */
    public static ArrayList<StickerPack> parseStickerPacks(JsonReader jsonReader) throws IOException {
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        jsonReader.beginObject();
        // Both links stay null when their keys are absent, and every pack then gets null.
        String playStoreLink = null;
        String iosAppLink = null;
        while (jsonReader.hasNext()) {
            String fieldName = jsonReader.nextName();
            // The two store links sit at the top level. They are applied to every pack after
            // parsing, so field order in the JSON does not matter.
            if ("android_play_store_link".equals(fieldName)) {
                playStoreLink = jsonReader.nextString();
                continue;
            }
            if ("ios_app_store_link".equals(fieldName)) {
                iosAppLink = jsonReader.nextString();
                continue;
            }
            // The only other top-level key allowed is "sticker_packs"; any other key is rejected.
            if (!"sticker_packs".equals(fieldName)) {
                throw new IllegalStateException("unknown field in json: " + fieldName);
            }
            // If "sticker_packs" occurs twice, the packs of both arrays are added to the same
            // list.
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                jsonReader.beginObject();
                // Starts as "" rather than null; either way a missing key fails the later isEmpty
                // check.
                String imageDataVersion = "";
                ArrayList<Sticker> stickers = null;
                String identifier = null;
                String name = null;
                String publisher = null;
                String trayImageFile = null;
                // The publisher email, website, privacy policy and licence links are optional and
                // stay null when absent.
                String publisherEmail = null;
                String publisherWebsite = null;
                String privacyPolicy = null;
                String licenseAgreement = null;
                // Both flags are false when their keys are absent.
                boolean avoidCache = false;
                boolean animated = false;
                // Pack fields may come in any order. Unknown pack keys are skipped, unlike unknown
                // top-level or sticker keys.
                while (jsonReader.hasNext()) {
                    String packFieldName = jsonReader.nextName();
                    switch (packFieldName) {
                        case "identifier":
                            identifier = jsonReader.nextString();
                            break;
                        case "privacy_policy_website":
                            privacyPolicy = jsonReader.nextString();
                            break;
                        case "animated_sticker_pack":
                            // JsonReader.nextBoolean throws IllegalStateException when the value
                            // is not a JSON boolean, so "true" written as a string is rejected.
                            animated = jsonReader.nextBoolean();
                            break;
                        case "license_agreement_website":
                            licenseAgreement = jsonReader.nextString();
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            break;
                        case "publisher_website":
                            publisherWebsite = jsonReader.nextString();
                            break;
                        case "image_data_version":
                            imageDataVersion = jsonReader.nextString();
                            break;
                        case "tray_image_file":
                            trayImageFile = jsonReader.nextString();
                            break;
                        case "avoid_cache":
                            avoidCache = jsonReader.nextBoolean();
                            break;
                        case "publisher_email":
                            publisherEmail = jsonReader.nextString();
                            break;
                        case "publisher":
                            publisher = jsonReader.nextString();
                            break;
                        case "stickers":
                            jsonReader.beginArray();
                            // A second "stickers" key in the same pack replaces the earlier list.
                            stickers = new ArrayList<>();
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                // 3 is only the starting capacity; more emojis grow the list.
                                ArrayList<String> emojis = new ArrayList<>(3);
                                String imageFile = null;
                                while (jsonReader.hasNext()) {
                                    String stickerFieldName = jsonReader.nextName();
                                    if ("image_file".equals(stickerFieldName)) {
                                        imageFile = jsonReader.nextString();
                                    } else if ("emojis".equals(stickerFieldName)) {
                                        jsonReader.beginArray();
                                        while (jsonReader.hasNext()) {
                                            String emoji = jsonReader.nextString();
                                            // Empty emoji strings are dropped, not kept.
                                            if (!TextUtils.isEmpty(emoji)) {
                                                emojis.add(emoji);
                                            }
                                        }
                                        jsonReader.endArray();
                                    } else {
                                        // One unknown key inside a sticker rejects the whole file.
                                        throw new IllegalStateException("unknown field in json: " + stickerFieldName);
                                    }
                                }
                                jsonReader.endObject();
                                // Sticker file names must be non-empty, end in ".webp", and
                                // contain neither ".." nor "/", because the name later becomes a
                                // path segment of the asset URI.
                                if (TextUtils.isEmpty(imageFile)) {
                                    throw new IllegalStateException("sticker image_file cannot be empty");
                                }
                                if (!imageFile.endsWith(".webp")) {
                                    throw new IllegalStateException("image file for stickers should be webp files, image file is: ".concat(imageFile));
                                }
                                if (imageFile.contains("..") || imageFile.contains("/")) {
                                    throw new IllegalStateException("the file name should not contain .. or / to prevent directory traversal, image file is:".concat(imageFile));
                                }
                                // The emoji list can be empty when the key is absent or every
                                // entry was empty.
                                stickers.add(new Sticker(emojis, imageFile));
                            }
                            jsonReader.endArray();
                            break;
                        default:
                            // skipValue consumes the whole value, including nested objects or
                            // arrays, so parsing resumes at the next pack key.
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Required-field checks run only after the whole pack object has been read,
                // because keys may arrive in any order.
                if (TextUtils.isEmpty(identifier)) {
                    // The checks run in this order, so the message names the first missing field
                    // found.
                    throw new IllegalStateException("identifier cannot be empty");
                }
                if (TextUtils.isEmpty(name)) {
                    throw new IllegalStateException("name cannot be empty");
                }
                if (TextUtils.isEmpty(publisher)) {
                    throw new IllegalStateException("publisher cannot be empty");
                }
                if (TextUtils.isEmpty(trayImageFile)) {
                    throw new IllegalStateException("tray_image_file cannot be empty");
                }
                // null means the "stickers" key was absent; size 0 means it held an empty array.
                if (stickers == null || stickers.size() == 0) {
                    throw new IllegalStateException("sticker list is empty");
                }
                // Like a sticker file name, the identifier becomes a path segment of the asset URI
                // built by StickerPackLoader.getStickerAssetUri. It is known to be non-null here
                // because the empty check above passed.
                if (identifier.contains("..") || identifier.contains("/")) {
                    throw new IllegalStateException("identifier should not contain .. or / to prevent directory traversal");
                }
                if (TextUtils.isEmpty(imageDataVersion)) {
                    throw new IllegalStateException("image_data_version should not be empty");
                }
                // Closes the pack object only after the checks; a failed check throws before this
                // point.
                jsonReader.endObject();
                // Argument order must match the StickerPack constructor; the store links are not
                // passed here but set in the loop below.
                StickerPack stickerPack = new StickerPack(identifier, name, publisher, trayImageFile, publisherEmail, publisherWebsite, privacyPolicy, licenseAgreement, imageDataVersion, avoidCache, animated);
                stickerPack.setStickers(stickers);
                stickerPacks.add(stickerPack);
            }
            jsonReader.endArray();
        }
        jsonReader.endObject();
        // A document with no packs is rejected.
        if (stickerPacks.size() == 0) {
            // This also catches a file that has the links but no "sticker_packs" key, or only
            // empty pack arrays.
            throw new IllegalStateException("sticker pack list cannot be empty");
        }
        // Done after the whole object is read, so links that appear after "sticker_packs" in the
        // file still reach every pack.
        for (StickerPack stickerPack : stickerPacks) {
            stickerPack.androidPlayStoreLink = playStoreLink;
            stickerPack.iosAppDownloadLink = iosAppLink;
        }
        return stickerPacks;
    }
}
