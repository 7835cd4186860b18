/*
 * Loads voicebot JSON text and wraps it in a ResponseWrapper. The constructor overload picks the
 * mode. Mode 0 reads the local file and falls back to a bundled asset when that text is null or
 * empty. Mode 1 downloads path and stores non-empty results in the local file.
 */
package unnamed;

import hko.callevo.common.json.SimpleContents;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.apache.commons.io.IOUtils;

public final class VoiceBotJsonLoader implements Callable<ResponseWrapper> {

    public final int mode;
    public final PrivacyPolicyFragment owner;
    public final String path;
    public final FileHandle localFile;

    public VoiceBotJsonLoader(PrivacyPolicyFragment owner, FileHandle localFile, String path) {
        this.mode = 0;
        this.owner = owner;
        this.localFile = localFile;
        this.path = path;
    }

    public VoiceBotJsonLoader(PrivacyPolicyFragment owner, String path, FileHandle localFile) {
        this.mode = 1;
        this.owner = owner;
        this.path = path;
        this.localFile = localFile;
    }

    @Override
    public final ResponseWrapper call() {
        FileHandle localFile = this.localFile;
        String path = this.path;
        PrivacyPolicyFragment owner = this.owner;
        switch(this.mode) {
            case 0: {
                String text = localFile.readText();
                if(StringUtils3.isNullOrEmpty(text)) {
                    // A failed asset read is swallowed, so the text stays as read and is still
                    // wrapped.
                    try (InputStream is = owner.context.getAssets().open("text/voicebot/json/" + path)) {
                        text = IOUtils.toString(is, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                    }
                }
                return new ResponseWrapper(SimpleContents.create(text));
            }
        }
        // Every mode other than 0 reaches this download path.
        String text = owner.downloadData.downloadText(path);
        // An empty download does not overwrite the existing local copy.
        if(StringUtils3.isNotNullOrEmpty(text)) {
            localFile.writeText(text);
        }
        return new ResponseWrapper(SimpleContents.create(text));
    }
}
