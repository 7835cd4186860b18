/*
 * Holds a mutable name paired with a date, both null until set.
 */
package unnamed;

import java.util.Date;

public final class NamedItem {
    public Date date;
    public String name;
}
