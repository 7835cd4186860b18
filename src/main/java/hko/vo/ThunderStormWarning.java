/*
 * Models a thunderstorm warning parsed from JSON with Jackson. It has an announcement, a bulletin
 * time, an in-force flag, a polygon id, and a list of Content entries, each with an int id, a name
 * and its own in-force flag. getInstance returns null when StringUtils3.isValid rejects the text
 * or parsing fails. Flags and the polygon id are stored as strings and are converted to a boolean
 * or int only when read, with false or -1 on failure. The two counting methods walk the content
 * list and return the count reached so far if the walk throws.
 */
package hko.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Iterator;
import java.util.List;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils3;

public final class ThunderStormWarning extends ExtensibleJsonModel {

    @JsonProperty("announcement")
    private String announcement;

    /**
     * The JSON key is spelled exactly "bullitenTime", and the field must keep that spelling to
     * bind.
     */
    @JsonProperty("bullitenTime")
    private String bullitenTime;

    @JsonProperty("content")
    private List<Content> content;

    @JsonProperty("inForce")
    private String inForce;

    @JsonProperty("polygonID")
    private String polygonId;

    public static final class Content extends ExtensibleJsonModel {

        @JsonProperty("id")
        private int id;

        @JsonProperty("inForce")
        private String inForce;

        @JsonProperty("name")
        private String name;
        /**
         * Static form of getId, used by getInForceBadgeCount. It reads the field directly and
         * throws NullPointerException for a null entry.
         */
        public static int idOf( Content thunderCheckContent )
        {
            return thunderCheckContent.id;
        }
        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Boolean.parseBoolean gives true only for "true" in any letter case: null or any other
         * text gives false.
         */
        public boolean isInForce() {
            try {
                return Boolean.parseBoolean(inForce);
            } catch ( Exception e ) {
                return false;
            }
        }

        public void setId( int id )
        {
            this.id = id;
        }

        public void setInForce( String inForce )
        {
            this.inForce = inForce;
        }

        public void setName( String name )
        {
            this.name = name;
        }

    }

    public static ThunderStormWarning getInstance(String thunderStormWarningRawJson) {
        ThunderStormWarning thunderStormWarning;
        if ( !StringUtils3.isValid(thunderStormWarningRawJson) ) {
            thunderStormWarning = null;
        } else {
            try {
                // A new mapper is built on each call, and any exception it throws becomes a null
                // result.
                ObjectMapper indentOutput = new ObjectMapper();
                thunderStormWarning = indentOutput.readValue(thunderStormWarningRawJson, ThunderStormWarning.class);
            } catch ( Exception e ) {
                thunderStormWarning = null;
            }
        }
        return thunderStormWarning;
    }


    public String getAnnouncement()
    {
        return announcement;
    }

    public String getBullitenTime()
    {
        return bullitenTime;
    }

    public List<Content> getContent()
    {
        return content;
    }

    public String getInForce()
    {
        return inForce;
    }

    /**
     * Counts in-force entries, but returns 0 as soon as an in-force entry has id 0. For example,
     * in-force ids 3, 0, 5 give 0, and ids 3, 5 give 2. Entries that are not in force are skipped
     * whatever their id. A null content list throws inside the try and yields 0.
     */
    public int getInForceBadgeCount() {
        int count = 0;
        try {
            Iterator<Content> iterator = getContent().iterator();
            while ( true ) {
                boolean hasNext = iterator.hasNext();
                if ( !hasNext ) {
                    return count;
                }
                Content thunderCheckPolygon = iterator.next();
                if ( thunderCheckPolygon.isInForce() ) {
                    int id = Content.idOf(thunderCheckPolygon);
                    if ( id == 0 ) {
                        return 0;
                    }
                    count++;
                }
            }
        } catch ( Exception e ) {
            return count;
        }
    }

    /**
     * Counts every in-force entry without looking at ids. For example, flags "true", "false",
     * "TRUE" give 2. A null list throws inside the try and gives 0.
     */
    public int getInForceCount() {
        int count = 0;
        try {
            Iterator<Content> iterator = getContent().iterator();
            while ( true ) {
                boolean hasNext = iterator.hasNext();
                if ( !hasNext ) {
                    return count;
                }
                Content thunderCheckPolygon = iterator.next();
                if ( thunderCheckPolygon.isInForce() ) {
                    count++;
                }
            }
        } catch ( Exception e ) {
            return count;
        }
    }

    public String getPolygonId()
    {
        return polygonId;
    }

    /**
     * For example, "12" gives 12, while null, "" or "A1" make Integer.parseInt throw
     * NumberFormatException, which gives -1.
     */
    public int getPolygonIdNum() {
        try {
            return Integer.parseInt(polygonId);
        } catch ( Exception e ) {
            return -1;
        }
    }

    /**
     * Same rule as Content.isInForce: only "true" in any letter case counts, and null is false.
     */
    public boolean isInForce() {
        try {
            return Boolean.parseBoolean(inForce);
        } catch ( Exception e ) {
            return false;
        }
    }

    public void setAnnouncement( String announcement )
    {
        this.announcement = announcement;
    }

    public void setBullitenTime( String bullitenTime )
    {
        this.bullitenTime = bullitenTime;
    }

    public void setContent( List<Content> content )
    {
        this.content = content;
    }

    public void setInForce( String inForce )
    {
        this.inForce = inForce;
    }

    public void setPolygonId( String polygonId )
    {
        this.polygonId = polygonId;
    }
}
