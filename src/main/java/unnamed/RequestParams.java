/*
 * Fixed holder for a request's integer code, marker options, tag string and polyline style, kept
 * in Object-typed fields.
 */
package unnamed;

public final class RequestParams {

  public final Integer code;
  public final Object request;
  public final Object tag;
  public final Object callback;

  public RequestParams(Integer code,
      MarkerOptions request, String tag, PolylineStyle callback){
    this.code = code;
    this.request = request;
    this.tag = tag;
    this.callback = callback;
  }
}
