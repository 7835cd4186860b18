/*
 * Decoder provider for InputStream data: dataClass reports InputStream, and createDecoder wraps
 * each given stream in a new InputStreamDecoder that shares the one streamFactory.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamFetcherFactory implements DecoderProvider {
    public final StreamFactory streamFactory;

    public InputStreamFetcherFactory(StreamFactory streamFactory) {
        this.streamFactory = streamFactory;
    }

    @Override
    public final Class dataClass() {
        return InputStream.class;
    }

    @Override
    public final StreamDecoder createDecoder(Object data) {
        InputStream inputStream = (InputStream) data;
        return new InputStreamDecoder(inputStream, this.streamFactory);
    }
}
