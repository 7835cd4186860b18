/*
 * Pushes each received value into one of the owning fragment's view models, chosen by id: id 0
 * sets a String on the cache view model, and any other id sets a Date on the photo view model.
 */
package unnamed;

import java.util.Date;

public final class ForwardingObserver implements Consumer4 {
	public final int id;
	public final WeatherCacheFragment owner;

	public ForwardingObserver(WeatherCacheFragment fragment, int id) {
		this.id = id;
		this.owner = fragment;
	}

	@Override
	public final void onNext(Object o) {
		int id = this.id;
		WeatherCacheFragment owner = this.owner;
		switch (id) {
			case 0:
				// A value of the wrong type for this id fails with ClassCastException.
				String s = (String) o;
				MutableLiveData mld = owner.cacheViewModel.liveData;
				mld.setValue(s);
				break;
			default:
				Date d = (Date) o;
				mld = owner.photoViewModel.liveData;
				 mld.setValue(d);
				break;
		}
		
	}

}
