/*
 * Decides which network responses get cached. A 304 that has a cached response is rebuilt with
 * merged headers: the cached headers go in first, then the 304's headers are put under lowercased
 * names, replacing any entry with that same key. A 2xx status or one of the listed codes is
 * returned unchanged; any other status gives WriteResult.EMPTY. read wraps the response unchanged.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class CacheResponseHandler implements ResponseInterceptor
{
	public static final Set<Integer> CACHEABLE_STATUS_CODES = SetUtils.of(new Integer[]{300, 301, 404, 405, 410, 414, 501});

	@Override
	public final ReadResult read(NetworkResponse response, NetworkRequest request)
	{
		return new ReadResult(response);
	}

	@Override
	public final Object write(NetworkResponse cachedResponse_, NetworkRequest request, NetworkResponse response, CallTracker callTracker, RequestContext requestContext)
	{
		int statusCode = response.code;
		if(statusCode == HttpURLConnection.HTTP_NOT_MODIFIED && cachedResponse_ != null)
		{
			NetworkResponse cachedResponse = (NetworkResponse)cachedResponse_;
			NetworkHeaders finalHeaders = cachedResponse.headers;
			NetworkHeaders partialHeaders = response.headers;
			Map<String, List<String>> headersMap = new LinkedHashMap<>();
			for(Iterator finalHeadersIt = finalHeaders.data.entrySet().iterator(); finalHeadersIt.hasNext();)
			{
				Entry entry = (Entry)finalHeadersIt.next();
				headersMap.put((String)entry.getKey(), Lists.copyOf((Collection)entry.getValue()));
			}

			// Putting these after the cached headers lets the fresh 304 values win on an equal
			// key.
			for(Iterator partialHeadersIt = partialHeaders.data.entrySet().iterator(); partialHeadersIt.hasNext();)
			{
				Entry entry = (Entry)partialHeadersIt.next();
				headersMap.put(((String)entry.getKey()).toLowerCase(Locale.ROOT), Lists.copyOf((Collection)entry.getValue()));
			}

			finalHeaders = new NetworkHeaders(MapUtilsKt.copyToMap(headersMap));
			response = NetworkResponse.withHeaders(response, finalHeaders, 39);
			return new WriteResult(response);
		}
		// For example, 204 is cached, 404 is cached through the set, and 302 gets EMPTY.
		if((200 <= statusCode && statusCode < 300) || CACHEABLE_STATUS_CODES.contains(Integer.valueOf(statusCode)))
		{
			return new WriteResult(response);
		}
		return WriteResult.EMPTY;
	}

}
