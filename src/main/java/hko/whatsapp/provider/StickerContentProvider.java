package hko.whatsapp.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;

import common.MyLog;
import common.preference.PreferenceControl;

import hko.whatsapp.util.ContentFileParser;
import hko.whatsapp.vo.Sticker;
import hko.whatsapp.vo.StickerPack;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.StringUtils3;

public final class StickerContentProvider extends ContentProvider {
    /**
     * Points at the metadata route, which lists every pack.
     */
    public static final Uri metadataUri = new Uri.Builder().scheme("content").authority("hko.CalleVo_v1_0.whatsapp.stickerContentProvider").appendPath("metadata").build();
    /**
     * Shared by every instance and filled only by onCreate; until then every match gives NO_MATCH.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static final String TAG = "StickerContentProvider";

    /**
     * The loaded packs and the contents key (the app language) they were read for; selectedKey
     * starts unset.
     */
    public static final ArrayList<StickerPack> stickerPackStore = new ArrayList<>();
    public static String selectedKey;

    public interface ProviderTag {
    }

    public static AssetFileDescriptor openStickerAsset(Uri uri, AssetManager assetManager, String stickerFileName, String identifier) {
        try {
            return assetManager.openFd("whatsapp/sticker/" + identifier + "/" + stickerFileName);
        } catch (IOException e) {
            Objects.toString(uri);
            return null;
        }
    }

    /**
     * Builds one cursor row per pack, with values in the same order as the column names. Boolean
     * flags become 1 or 0, so a pack with avoidCache true has 1 under
     * whatsapp_will_not_cache_stickers. The notification URI lets observers of uri hear of
     * changes.
     */
    public final MatrixCursor packsToCursor(Uri uri, List<StickerPack> stickerPackList) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"});
        for (StickerPack pack : stickerPackList) {
            cursor.newRow().add(pack.identifier).add(pack.name).add(pack.publisher).add(pack.trayImageFile).add(pack.androidPlayStoreLink).add(pack.iosAppDownloadLink).add(pack.publisherEmail).add(pack.publisherWebsite).add(pack.privacyPolicyWebsite).add(pack.licenseAgreementWebsite).add(pack.imageDataVersion).add(pack.avoidCache ? 1 : 0).add(pack.animatedStickerPack ? 1 : 0);
        }
        Context context = getContext();
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    /**
     * Returns the shared stickerPackStore itself, not a copy, so callers see a later reload; an
     * exception before the assignment yields a new empty list.
     */
    public final ArrayList<StickerPack> loadStickerPacks() {
        ArrayList<StickerPack> stickerPacks = null;
        try {
            Context context = getContext();
            String key = new PreferenceControl(context).getLanguage();
            // Reload when nothing is loaded yet or another content set is selected
            if (StringUtils3.isNullOrEmpty(selectedKey) || !key.equals(selectedKey)) {
                readStickerContents(context, key);
            }
            stickerPacks = stickerPackStore;
        } catch (Exception e) {

        }
        return stickerPacks == null ? new ArrayList<>(0) : stickerPacks;
    }

    /**
     * Synchronized on the provider so two reloads can't interleave. selectedKey changes only after
     * a successful parse, so after a failure the old packs and key stay and the next load tries
     * again.
     */
    public final synchronized void readStickerContents(Context context, String selected) {
        try {
            // For a language key k the file is whatsapp/sticker/contents_k.json in the assets.
            String fileName = "whatsapp/sticker/contents_" + selected + ".json";
            Arrays.toString(context.getAssets().list("."));
            try (InputStream is = context.getAssets().open(fileName)) {
                ArrayList<StickerPack> packs;
                try (InputStreamReader reader = new InputStreamReader(is);
                     JsonReader jsonReader = new JsonReader(reader)) {
                    packs = ContentFileParser.parseStickerPacks(jsonReader);
                }
                // Packs are parsed fully before the store is touched, so a parse error never
                // leaves the store half-filled.
                synchronized (stickerPackStore) {
                    stickerPackStore.clear();
                    stickerPackStore.addAll(packs);
                }
                selectedKey = selected;
            } catch (IOException | IllegalStateException e) {
                // The wrapped error is caught by the outer catch and dropped.
                throw new RuntimeException(fileName + " file has some issues: " + e.getMessage(), e);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final String getType(Uri uri) {
        // Route numbers come from onCreate: 1 and 3 are lists, 2 is a single pack's metadata, 4 is
        // a sticker image and 5 is a tray image.
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match != 2) {
                if (match != 3) {
                    if (match != 4) {
                        if (match == 5) {
                            return "image/png";
                        }
                        MyLog.e(TAG, "Unknown URI: " + uri);
                        return null;
                    }
                    return "image/webp";
                }
                return "vnd.android.cursor.dir/vnd.hko.CalleVo_v1_0.whatsapp.stickerContentProvider.stickers";
            }
            return "vnd.android.cursor.item/vnd.hko.CalleVo_v1_0.whatsapp.stickerContentProvider.metadata";
        }
        return "vnd.android.cursor.dir/vnd.hko.CalleVo_v1_0.whatsapp.stickerContentProvider.metadata";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public final boolean onCreate() {
        // Registers routes only when the authority starts with the package name, so with a package
        // name such as hko.CalleVo_v1_0 the check passes. Otherwise it logs and returns false,
        // leaving the matcher empty so getType and query return null for every URI.
        Context context = getContext();
        if ("hko.CalleVo_v1_0.whatsapp.stickerContentProvider".startsWith(context.getPackageName())) {
            uriMatcher.addURI("hko.CalleVo_v1_0.whatsapp.stickerContentProvider", "metadata", 1);
            uriMatcher.addURI("hko.CalleVo_v1_0.whatsapp.stickerContentProvider", "metadata/*", 2);
            uriMatcher.addURI("hko.CalleVo_v1_0.whatsapp.stickerContentProvider", "stickers/*", 3);
            // Asset routes cover only the packs loaded at this point. Files from a pack added by a
            // later reload match no route, so openAssetFile also accepts them by their path.
            for (StickerPack stickerPack : loadStickerPacks()) {
                // Tray images get route 5 and sticker images route 4, which getType maps to PNG
                // and WebP.
                uriMatcher.addURI("hko.CalleVo_v1_0.whatsapp.stickerContentProvider", "stickers_asset/" + stickerPack.identifier + "/" + stickerPack.trayImageFile, 5);
                for (Sticker sticker : stickerPack.stickers) {
                    uriMatcher.addURI("hko.CalleVo_v1_0.whatsapp.stickerContentProvider", "stickers_asset/" + stickerPack.identifier + "/" + sticker.stickerName, 4);
                }
            }
            return true;
        }
        String packageName = getContext().getPackageName();
        MyLog.e(TAG, "your authority (hko.CalleVo_v1_0.whatsapp.stickerContentProvider) for the content provider should start with your package name: " + packageName);
        return false;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode) {
        int match = uriMatcher.match(uri);
        List<String> path = uri.getPathSegments();
        // Besides the registered asset routes, any path whose first segment is stickers_asset is
        // accepted; the mode argument is not read.
        if (match == 4 || match == 5 || (!path.isEmpty() && "stickers_asset".equals(path.get(0)))) {
            String stickerFileName;
            Context context = getContext();
            AssetManager assetManager = context.getAssets();
            List<String> segments = uri.getPathSegments();
            if (segments.size() != 3) {
                MyLog.e(TAG, "path segments should be 3, uri is: " + uri);
                return null;
            }
            stickerFileName = segments.get(segments.size() - 1);
            String identifier = segments.get(segments.size() - 2);
            if (TextUtils.isEmpty(identifier)) {
                MyLog.e(TAG, "identifier is empty, uri: " + uri);
                return null;
            } else if (TextUtils.isEmpty(stickerFileName)) {
                MyLog.e(TAG, "file name is empty, uri: " + uri);
                return null;
            } else {
                // A file is opened only when it is the tray image or one of the stickers listed
                // for that pack among the current packs; any other name falls through to null.
                for (StickerPack stickerPack : loadStickerPacks()) {
                    if (identifier.equals(stickerPack.identifier)) {
                        if (stickerFileName.equals(stickerPack.trayImageFile)) {
                            return openStickerAsset(uri, assetManager, stickerFileName, identifier);
                        } else {
                            for (Sticker sticker : stickerPack.stickers) {
                                if (stickerFileName.equals(sticker.stickerName)) {
                                    return openStickerAsset(uri, assetManager, stickerFileName, identifier);
                                }
                            }
                            continue;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Route 1 returns every pack; route 2 returns the pack whose identifier equals the trimmed
        // last segment, or an empty cursor with the same columns when none matches.
        int match = uriMatcher.match(uri);
        if (match == 1) {
            return packsToCursor(uri, loadStickerPacks());
        }
        String stickerPackIdentifier;
        MatrixCursor cursor;
        if (match == 2) {
            stickerPackIdentifier = uri.getLastPathSegment();
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (StringUtils3.trimNullToEmpty(stickerPackIdentifier).equals(stickerPack.identifier)) {
                    return packsToCursor(uri, Collections.singletonList(stickerPack));
                }
            }
            return packsToCursor(uri, new ArrayList<>());
        } else if (match == 3) {
            stickerPackIdentifier = uri.getLastPathSegment();
            // Each sticker of the matching pack becomes a row whose emojis are joined with commas,
            // e.g. emojis a and b give "a,b". Stickers with a null emoji list are left out, and an
            // unknown identifier yields an empty cursor.
            cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StickerPack stickerPack : loadStickerPacks()) {
                if (StringUtils3.trimNullToEmpty(stickerPackIdentifier).equals(stickerPack.identifier)) {
                    for (Sticker sticker : stickerPack.stickers) {
                        List<String> emojis = sticker.emojis;
                        if (emojis != null) {
                            cursor.addRow(new Object[]{sticker.stickerName, TextUtils.join(",", emojis)});
                        }
                    }
                }
            }
            Context context = getContext();
            cursor.setNotificationUri(context.getContentResolver(), uri);
            return cursor;
        } else {
            // Unmatched URIs, including every URI when onCreate registered no routes, are logged
            // and answered with null.
            MyLog.e(TAG, "Unknown URI: " + uri);
            return null;
        }
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
