package unnamed;

import hko.callevo.app_poster.vo.AppPosters;

import io.reactivex.functions.Function;

/**
 * Reads the poster warning page's JSON into its poster, wrapped so that a missing poster passes
 * through the stream.
 */
public final class PosterWarningJsonParser implements Function<Object, Object> {

    @Override
    public Object apply(Object o) {
        String body = (String) o;
        ResponseWrapper posterResponse = new ResponseWrapper();
        posterResponse.value = AppPosters.AppPoster.create(body);
        return posterResponse;
    }
}
