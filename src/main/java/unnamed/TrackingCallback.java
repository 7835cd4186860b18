/*
 * Serves StaticMapFragment in three roles: as an emission source it looks up the static map link
 * and emits it, as a consumer it stores that link in the view model and marks the map ready, and
 * as a task it shows or hides progress according to action.
 */
package unnamed;

public final class TrackingCallback
    implements Consumer3, Task2, EmissionSource
{
    public final int action;
    public final StaticMapFragment owner;

    public TrackingCallback(StaticMapFragment owner, int action)
    {
        super();
        this.action = action;
        this.owner = owner;

    }

    @Override
    public void accept(Object obj)
    {
        StaticMapFragment owner = this.owner;
        String link = (String)obj;
        owner.viewModel.staticMapLink.setValue(link);
        owner.viewModel.staticMapReady.setValue(Boolean.TRUE);

    }

    @Override
    public void subscribe(ValueEmitter emitter)
    {
        StaticMapFragment owner = this.owner;
        // An empty link is emitted when the lookup fails
        String link = "";
        try{
            ResourceRepository cache = owner.staticMapCache;
            link = StringUtils3.normalize(cache.fetcher.fetchDynamic(cache.config.store.lookup("tcTrack_static_map_index_link"), false));
        }catch (Exception ignored){
        }
        // onNext runs once and then onComplete, so each subscriber gets exactly one link.
        emitter.onNext(link);
        emitter.onComplete();
    }

    @Override
    public void run()
    {
        int action = this.action;
        ProgressViewModel owner = this.owner;

        // Action 1 hides progress; every other value shows it.
        switch(action){
            case 1: {
                owner.progressHelper.hideProgress();

                break;
            }
            default:
            {
                owner.progressHelper.showProgress();
            }
        }

    }
}
