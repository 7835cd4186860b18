/*
 * Maps PriorityLevel values to the integers 0, 1 and 2 and back, using two tables built once when
 * the class loads.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {

    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        {
            priorityByValue = new SparseArray();
            valueByPriority = new HashMap();
            valueByPriority.put(PriorityLevel.DEFAULT, Integer.valueOf(0));
            valueByPriority.put(PriorityLevel.VERY_LOW, Integer.valueOf(1));
            valueByPriority.put(PriorityLevel.HIGHEST, Integer.valueOf(2));

            // The reverse table is filled from the forward map, so each priority needs a distinct
            // int or a later entry replaces an earlier one.
            for (PriorityLevel priority : (Set<PriorityLevel>) valueByPriority.keySet()) {
                priorityByValue.append((Integer) valueByPriority.get(priority), priority);
            }
        }
    }

    /**
     * Logs and returns null for any value other than 0, 1 or 2.
     */
    public static PriorityLevel valueToPriority(int value) {
        PriorityLevel priority = (PriorityLevel) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        } else {
            Logger4.error(CoreHelpers.describe(value, "Unknown Priority for value "));
            return null;
        }
    }

    /**
     * Returns 0, the value for DEFAULT, after logging, for a priority that is not in the map,
     * including null.
     */
    public static int priorityToValue(PriorityLevel priority) {
        Integer value = (Integer) valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        } else {
            Logger3.error(priority, "PriorityMapping is missing known Priority value ");
            return 0;
        }
    }
}
