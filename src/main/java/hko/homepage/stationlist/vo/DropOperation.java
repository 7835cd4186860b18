/*
 * Describes one drag-reorder of the selected list: the source index, the target index and the
 * station id expected at the source. dropSelectedStation checks that id before moving anything.
 */
package hko.homepage.stationlist.vo;

public final class DropOperation {
    public int from;
    public int to;
    public String stationId;

    public DropOperation(int from, int to, String stationId) {
        this.from = from;
        this.to = to;
        this.stationId = stationId;
    }

    public int getFrom() {
        return from;
    }

    public String getStationId() {
        return stationId;
    }

    public int getTo() {
        return to;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
