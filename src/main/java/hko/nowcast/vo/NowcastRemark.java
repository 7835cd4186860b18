/*
 * Loads the nowcast remark text from a JSON asset bundled with the app and binds it into this
 * class with Jackson. Any failure to open, read or parse the asset is logged and gives null rather
 * than an exception. The stream is closed whether or not parsing succeeds.
 */
package hko.nowcast.vo;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.FileHelper;
import common.MyLog;
import common.json.SimpleJsonAsset;

import java.io.InputStream;

public final class NowcastRemark extends SimpleJsonAsset {

    /**
     * Each call reads and parses the asset again, because nothing is cached.
     */
    @Nullable
    public static NowcastRemark getInstance(Context context) {
        NowcastRemark nowcastRemark = null;
        final String fileName = "text/nowcast/Remark.json";

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            final String json = FileHelper.fromInputStream(inputStream);
            final ObjectMapper objectMapper = new ObjectMapper();
            nowcastRemark = objectMapper.readValue(json, NowcastRemark.class);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                MyLog.e("MY_OB_ERROR", "", e);
            }
        }
        return nowcastRemark;
    }
}
