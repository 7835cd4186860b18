/*
 * RequestStream carrying three mutable long timing fields; the constructor only hands observer and
 * request to the superclass.
 */
package unnamed;

public final class TimedSource
  extends RequestStream
{
  public long endTime;
  public long offset;
  public long startTime;
  
  public TimedSource(StreamObserver observer, BaseRequest request)
  {
    super(observer, request);
  }
}
