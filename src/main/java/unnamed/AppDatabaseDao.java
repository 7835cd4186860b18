/*
 * Thin data-access layer over AppDatabase: each method rejects a null string argument, wraps its
 * arguments in a command or query object and hands it to StringUtils3.execute with the database
 * and two flags. Reads pass true, false and cast the returned object; writes pass false, true.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class AppDatabaseDao {

    public final AppDatabase database;
    public final RecordCache cache;

    public AppDatabaseDao(AppDatabase database) {
        this.database = database;
        cache = new RecordCache(5);
    }

    /**
     * Selector 18 makes this ReadQuery return a raw List; the cast throws ClassCastException if
     * execute yields anything else.
     */
    public List getPlaylists(String parsedDate) {
        Objects.requireNonNull(parsedDate);
        String str = parsedDate;
        ReadQuery readQuery = new ReadQuery(str, 18);
        return (List) StringUtils3.execute(this.database, true, false, readQuery);
    }

    public void setTimestamp(String date, long timestamp) {
        Objects.requireNonNull(date);
        String str = date;
        // The first argument 1 is what separates this from updateTimestamp, which builds the same
        // command type with 0 and the same date and timestamp.
        TimestampCommand timestampCommand = new TimestampCommand(1, timestamp, str);
        StringUtils3.execute(this.database, false, true, timestampCommand);
    }

    public void updateName(int id, String name) {
        Objects.requireNonNull(name);
        String str = name;
        IndexedCommand indexedCommand = new IndexedCommand(id, str);
        StringUtils3.execute(this.database, false, true, indexedCommand);
    }

    public void updateUrl(PlaylistRecord playlist, String url) {
        Objects.requireNonNull(url);
        String str = url;
        // execute must return a non-null Number here, since the result is cast and unboxed; any
        // other result throws at this point.
        DispatchFunction updateFunction = new DispatchFunction(11, playlist, str);
        ((Number) StringUtils3.execute(this.database, false, true, updateFunction)).intValue();
    }

    public void updateTimestamp(String date, long timestamp) {
        Objects.requireNonNull(date);
        String str = date;
        TimestampCommand timestampCommand = new TimestampCommand(0, timestamp, str);
        ((Number) StringUtils3.execute(this.database, false, true, timestampCommand)).intValue();
    }

    public void updateTitle(int id, String title) {
        Objects.requireNonNull(title);
        String str = title;
        // The three-argument IndexedCommand, with 1 between id and text, is what separates a title
        // update from the two-argument form in updateName.
        IndexedCommand indexedCommand = new IndexedCommand(id, 1, str);
        StringUtils3.execute(this.database, false, true, indexedCommand);
    }

    public VideoRecord getVideo(String videoId) {
        Objects.requireNonNull(videoId);
        String str = videoId;
        ReadQuery readQuery = new ReadQuery(str, 8);
        return (VideoRecord) StringUtils3.execute(this.database, true, false, readQuery);
    }

    public PlaylistRecord getPlaylist(String playlistId) {
        Objects.requireNonNull(playlistId);
        ReadQuery readQuery = new ReadQuery(playlistId, 9);
        return (PlaylistRecord) StringUtils3.execute(this.database, true, false, readQuery);
    }

    /**
     * Reuses ReadQuery, with selector 17, but runs it with the write flags false, true.
     */
    public void deleteByKey(String key) {
        Objects.requireNonNull(key);
        ReadQuery readQuery = new ReadQuery(key, 17);
        StringUtils3.execute(this.database, false, true, readQuery);
    }
}
