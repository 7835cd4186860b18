/*
 * A Callable that produces observation content for obsType as SimpleContents wrapped in a
 * ResponseWrapper. Mode 0 reads the file handle first and falls back to a bundled asset. Mode 1
 * fetches through the context's L0 and writes the result back to the file handle.
 */
package unnamed;

import hko.callevo.common.json.SimpleContents;

import java.util.concurrent.Callable;

public final class ContentLoadTask2 implements Callable {

    public final FileHandle callbackHolder;
    public final int mode;
    public final String obsType;

    public final LoaderContext context;

    /**
     * Argument order selects the mode: holder before obsType gives mode 0, obsType before holder
     * gives mode 1.
     */
    public ContentLoadTask2(LoaderContext ctx, FileHandle holder, String obsType) {
        mode = 0;
        context = ctx;
        callbackHolder = holder;
        this.obsType = obsType;
    }

    public ContentLoadTask2(LoaderContext ctx, String obsType, FileHandle holder) {
        mode = 1;
        context = ctx;
        this.obsType = obsType;
        callbackHolder = holder;
    }

    @Override
    public final Object call() {
        int i = mode;
        FileHandle fileHandle = callbackHolder;
        String s = obsType;
        LoaderContext cwOSObsWrapper = context;

        switch (i) {
            case 0: {
                String rawResponse = fileHandle.h();
                String raw = rawResponse;
                // When StringUtils3.s accepts the file's text, the asset under text/voicebot/json/
                // named by obsType is used instead.
                if (StringUtils3.s(rawResponse)) {
                    LocalizationKeys localizationKeys = cwOSObsWrapper.s0;
                    String cwosObservation = AssetReader.o(localizationKeys, "text/voicebot/json/" + s);
                    raw = cwosObservation;
                }

                SimpleContents wrapped = SimpleContents.create(raw);
                Object result = wrapped;
                Object response = new ResponseWrapper(result);

                return response;
            }
            default: {
                String cwosObservation = cwOSObsWrapper.L0.e(s, true);
                // The fetched text is written back only when StringUtils3.t accepts it, but it is
                // parsed either way.
                if (StringUtils3.t(cwosObservation)) {
                    fileHandle.n(cwosObservation);
                }

                SimpleContents wrapped = SimpleContents.create(cwosObservation);
                Object result = wrapped;
                ResponseWrapper wrapper = new ResponseWrapper(result);

                return wrapper;
            }
        }
    }

}
