package hko.CalleVo_v1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.HttpClientHelper;
import unnamed.ListKey;
import unnamed.ValueStore;

public final class DomainListStore implements ValueStore
{
  public final String cwosDomain;

  public final HashMap listsByDomain = new HashMap();

  public final ArrayList defaultList;

  public DomainListStore(HttpClientHelper httpClient)
  {
    this.cwosDomain = httpClient.context.getString(R.string.cwos_domain);
    this.defaultList = new ArrayList();
  }

  @Override
  public final List get(ListKey key)
  {
    if (key.domain.equalsIgnoreCase(cwosDomain))
    {
      synchronized (listsByDomain)
      {
        List value = (List) listsByDomain.get(key.domain);
        if (value == null)
        {
          value = new ArrayList();
          listsByDomain.put(key.domain, value);
        }
        return value;
      }
    }
    return defaultList;
  }

  @Override
  public final void put(ListKey key, List list)
  {
    if (key.domain.equalsIgnoreCase(cwosDomain))
    {
      synchronized (listsByDomain)
      {
        listsByDomain.put(key.domain, list);
      }
    }
  }
}
