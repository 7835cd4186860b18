/*
 * Loads the nowcast notes bundled as a JSON asset and maps them onto this class with Jackson.
 */
package hko.nowcast.vo;

import android.content.Context;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.FileHelper;
import common.MyLog;
import common.json.SimpleJsonAsset;

import java.io.InputStream;

public class Notes extends SimpleJsonAsset{
    /**
     * Returns null when the asset cannot be opened or parsed; try-with-resources closes the stream
     * either way.
     */
    @Nullable
    public static Notes getInstance(Context context){
        try (InputStream in = context.getAssets().open("text/nowcast/Notes.json")){
            String content = FileHelper.fromInputStream(in);
            ObjectMapper mapper = new ObjectMapper();
            return mapper.readValue(content, Notes.class);
        }catch (Exception e){
            MyLog.e("MY_OB_ERROR","",e);
        }
        return null;
    }
}
