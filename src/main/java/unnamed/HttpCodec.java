/*
 * Declares the operations of an HTTP exchange codec: writing request headers and body, reading
 * response headers, body and trailers, and flushing, finishing or cancelling the exchange.
 */
package unnamed;

import java.io.IOException;

public interface HttpCodec {
      public abstract void cancel();

      public abstract void finishRequest();

      public abstract void flushRequest();

      public abstract  Sink2 createRequestBody( HttpRequest request, long contentLength);

      public abstract ResponseBuilder readResponseHeaders(boolean expectContinue);

      /**
       * This is the only member declared to throw IOException, so callers must handle it.
       */
      public void writeRequestHeaders( HttpRequest request) throws IOException;

      public abstract ResponseSource openResponseBodySource( HttpResponse response);

      public abstract boolean isComplete();

      public abstract HeaderList getTrailers();

      public abstract ExchangeConnection getConnection();

      public abstract long contentLength( HttpResponse response);
   }
