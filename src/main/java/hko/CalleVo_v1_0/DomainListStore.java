/*
 * In-memory OkHttp cookie jar that keeps cookies only for the host named by the cwos_domain string
 * resource. Lists are held per host in listsByDomain under one lock; saveFromResponse swaps in a
 * merged copy and loadForRequest returns the stored list. Requests to any other host get
 * defaultList, which this class never fills.
 */
package hko.CalleVo_v1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class DomainListStore implements CookieJar
{
  public final String cwosDomain;

  public final HashMap listsByDomain = new HashMap();

  public final ArrayList defaultList;

  public DomainListStore(DownloadData httpClient)
  {
    this.cwosDomain = httpClient.context.getString(R.string.cwos_domain);
    this.defaultList = new ArrayList();
  }

  @Override
  public final List<Cookie> loadForRequest(HttpUrl key)
  {
    if (key.host().equalsIgnoreCase(cwosDomain))
    {
      synchronized (listsByDomain)
      {
        // Returns the stored list itself rather than a copy; the first request for the host stores
        // and returns a new empty list.
        List value = (List) listsByDomain.get(key.host());
        if (value == null)
        {
          value = new ArrayList();
          listsByDomain.put(key.host(), value);
        }
        return value;
      }
    }
    return defaultList;
  }

  @Override
  public final void saveFromResponse(HttpUrl key, List<Cookie> cookies)
  {
    if (key.host().equalsIgnoreCase(cwosDomain))
    {
      synchronized (listsByDomain)
      {
        List existing = (List) listsByDomain.get(key.host());
        // Builds a new list instead of editing the stored one, so a list already handed out by
        // loadForRequest is not changed underneath its reader.
        ArrayList merged = existing == null ? new ArrayList() : new ArrayList(existing);
        for (Cookie cookie : cookies)
        {
          // A cookie with the same name, domain and path as a stored one replaces it: stored
          // [sid@/] plus incoming [sid@/, lang@/] gives [new sid, lang]. Expiry is not checked
          // here.
          for (int i = merged.size() - 1; i >= 0; i--)
          {
            Cookie old = (Cookie) merged.get(i);
            if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()))
            {
              merged.remove(i);
            }
          }
          merged.add(cookie);
        }
        listsByDomain.put(key.host(), merged);
      }
    }
  }
}
