/*
 * Holds one lightning legend: a date string and six time-slot labels, stored in public fields with
 * getters and setters. A slot can be written through its own setter or through setTimeSlot with a
 * zero-based index. Nothing here checks or formats the strings; they are stored exactly as given.
 */
package hko.lightning.vo;

public final class LightningLegendData {
    /**
     * The fields are public, so callers can read or write them directly without using the
     * accessors.
     */
    public String legendDate;
    public String timeSlot1;
    public String timeSlot2;
    public String timeSlot3;
    public String timeSlot4;
    public String timeSlot5;
    public String timeSlot6;

    public String getLegendDate() {
        return legendDate;
    }

    public String getTimeSlot1() {
        return timeSlot1;
    }

    public String getTimeSlot2() {
        return timeSlot2;
    }

    public String getTimeSlot3() {
        return timeSlot3;
    }

    public String getTimeSlot4() {
        return timeSlot4;
    }

    public String getTimeSlot5() {
        return timeSlot5;
    }

    public String getTimeSlot6() {
        return timeSlot6;
    }

    public void setLegendDate(String legendDate) {
        this.legendDate = legendDate;
    }

    /**
     * The index is zero-based: position 0 sets timeSlot1 and position 5 sets timeSlot6. Any other
     * value, such as -1 or 6, matches no case, so it is ignored without error and every slot stays
     * unchanged.
     */
    public void setTimeSlot(int position, String date) {
        switch (position) {
            case 0:
                timeSlot1 = date;
                break;
            case 1:
                timeSlot2 = date;
                break;
            case 2:
                timeSlot3 = date;
                break;
            case 3:
                timeSlot4 = date;
                break;
            case 4:
                timeSlot5 = date;
                break;
            case 5:
                timeSlot6 = date;
                break;
        }
    }

    public void setTimeSlot1(String timeSlot1) {
        this.timeSlot1 = timeSlot1;
    }

    public void setTimeSlot2(String timeSlot2) {
        this.timeSlot2 = timeSlot2;
    }

    public void setTimeSlot3(String timeSlot3) {
        this.timeSlot3 = timeSlot3;
    }

    public void setTimeSlot4(String timeSlot4) {
        this.timeSlot4 = timeSlot4;
    }

    public void setTimeSlot5(String timeSlot5) {
        this.timeSlot5 = timeSlot5;
    }

    public void setTimeSlot6(String timeSlot6) {
        this.timeSlot6 = timeSlot6;
    }
}
