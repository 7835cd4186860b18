/*
 * A single Comparator whose ordering rule is chosen by kind, where each kind casts both arguments
 * to its own element type and orders them by one field or a fixed chain of fields. Kinds 0 through
 * 28 each have their own rule, and any other value falls through to the OrderedItem rule. The
 * caller must pass elements of the type that the chosen kind expects, or the cast throws
 * ClassCastException. Several kinds read obj2 before obj to give descending order. Some int fields
 * are ordered by subtraction and others by explicit three-way tests.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hko._tc_track.vo.tcfront.TC;
import hko.my_weather_observation.common.model.Report;
import hko.callevo.gba.weather.model.GBARegion;
import hko.vo.FacebookPost;
import hko.vo.jsoncontent.JSONHeavyRainAlertLevel;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

public final class FieldSortComparator implements Comparator {
    /**
     * Fixed at construction and used to pick the branch of compare on every call.
     */
    public final int kind;

    public FieldSortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int length;
        int length2;
        switch (this.kind) {
            case 0:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // Ascending by first element: [3, …] against [5, …] gives -2.
                return iArr[0] - iArr2[0];
            case 1:
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                // Characters at and past index 4 are compared up to the shorter length, and the
                // first pair that differs is ranked by AnimationHelper.compare.
                int min = Math.min(str.length(), str2.length());
                // The first four characters are not compared
                for (length = 4; length < min; length++) {
                    char charAt = str.charAt(length);
                    char c = str2.charAt(length);
                    if (charAt == c) {
                        continue;
                    } else {
                        if (AnimationHelper.compare(charAt, c) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                // When every compared character matches, the shorter string comes first. For
                // "abcdXY" against "abcdXYZ" the result is -1, and "ab" against "xyz" also gives
                // -1 because the loop never runs.
                length = str.length();
                length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                if (length < length2) {
                    return -1;
                }
                return 1;
            case 2:
                Report report = (Report) obj;
                Report report2 = (Report) obj2;
                // Newest post time first; if either post time is null, the pair counts as equal.
                return (report.getPostTime() == null || report2.getPostTime() == null) ? 0 : report2.getPostTime().compareTo(report.getPostTime());
            case 3:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = cx4.a;
                float z = view.getZ();
                float z2 = view2.getZ();
                // Higher z sorts first, so views drawn on top lead the list.
                return z > z2 ? -1 : z < z2 ? 1 : 0;
            case 4:
                long timestamp = ((TimestampedItem) obj).getTimestamp();
                long timestamp2 = ((TimestampedItem) obj2).getTimestamp();
                // Ascending timestamp, using three-way tests instead of subtraction on the longs.
                return (timestamp >= timestamp2) ? ((timestamp > timestamp2) ? 1 : 0) : -1;
            case 5:
                // Ascending by the order field.
                return ((SortableEntry) obj).order - ((SortableEntry) obj2).order;
            case 6:
                // Earthquakes are ordered oldest first by millisecond time, wrapped in BigDecimal
                // for the comparison.
                return new BigDecimal(((Earthquake) obj).time.getTime()).compareTo(new BigDecimal(((Earthquake) obj2).time.getTime()));
            case 7:
                // Same as the previous kind but newest first, because the arguments are swapped.
                return new BigDecimal(((Earthquake) obj2).time.getTime()).compareTo(new BigDecimal(((Earthquake) obj).time.getTime()));
            case 8:
                // Nearest first: the sign of the distance difference gives the result.
                return ((Earthquake) obj).distance.subtract(((Earthquake) obj2).distance).compareTo(BigDecimal.ZERO);
            case 9:
                // Largest magnitude first, because obj's magnitude is subtracted from obj2's.
                return ((Earthquake) obj2).magnitude.subtract(((Earthquake) obj).magnitude).compareTo(BigDecimal.ZERO);
            case 10:
                FacebookPost facebookPost = (FacebookPost) obj;
                FacebookPost facebookPost2 = (FacebookPost) obj2;
                // Ascending by creation date and time.
                return facebookPost.getCreatedDateTime().compareTo(facebookPost2.getCreatedDateTime());
            case 11:
                RecyclerState recyclerState = (RecyclerState) obj;
                RecyclerState recyclerState2 = (RecyclerState) obj2;
                RecyclerView recyclerView = recyclerState.recyclerView;
                // Entries that have a RecyclerView come before entries that don't.
                if ((recyclerView == null) != (recyclerState2.recyclerView == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                    return 1;
                }
                // With equal snapping flags, higher firstPosition comes first, then lower
                // lastPosition; otherwise the snapping entry leads.
                if (recyclerState.isSnapping == recyclerState2.isSnapping) {
                    int i = recyclerState2.firstPosition - recyclerState.firstPosition;
                    if (i != 0) {
                        return i;
                    }
                    i = recyclerState.lastPosition - recyclerState2.lastPosition;
                    if (i != 0) {
                        return i;
                    }
                    return 0;
                } else if (recyclerState.isSnapping) {
                    return -1;
                }
                return 1;
            case 12:
                ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) obj;
                // Newest post time first, because obj2's time is tested against obj's.
                long longValue = ((ProtobufMyObsCrowdsourcing$DATA) obj2).getPostTime();
                long longValue2 = data.getPostTime();
                return (longValue >= longValue2) ? ((longValue > longValue2) ? 1 : 0) : -1;
            case 13:
                // Highest threshold first.
                return (((JSONHeavyRainAlertLevel) obj2).getThreshold() - ((JSONHeavyRainAlertLevel) obj).getThreshold());
            case 14:
                // Natural ordering; both elements must be Comparable.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 15:
                RegionOrderEntry regionOrderEntry = (RegionOrderEntry) obj;
                RegionOrderEntry regionOrderEntry2 = (RegionOrderEntry) obj2;
                int num;
                // A null entry on either side compares equal. Within the same region code, entries
                // are ordered by item order, otherwise by region order.
                if (regionOrderEntry != null) {
                    GBARegion gBARegion = regionOrderEntry.region;
                    if (regionOrderEntry2 != null) {
                        GBARegion gBARegion2 = regionOrderEntry2.region;
                        if (StringUtils3.areEqual(gBARegion.getRegionCode(), gBARegion2.getRegionCode())) {
                            num = Integer.compare(regionOrderEntry.item.getOrder(), regionOrderEntry2.item.getOrder());
                        } else {
                            num = Integer.compare(gBARegion.getOrder(), gBARegion2.getOrder());
                        }
                    } else num = 0;
                } else num = 0;
                return num;
            case 16:
                // The arguments are swapped relative to the other compareValues kinds, so this
                // kind sorts the reverse way by value.
                return ComparatorUtils.compareValues(((ValueHolder2) obj2).value, ((ValueHolder2) obj).value);
            case 17:
                RankedItem rankedItem = (RankedItem) obj;
                RankedItem rankedItem2 = (RankedItem) obj2;
                // Ascending rank.
                return rankedItem.rank - rankedItem2.rank;
            case 18:
                MenuItemViewModel menuItemViewModel = (MenuItemViewModel) obj;
                MenuItemViewModel menuItemViewModel2 = (MenuItemViewModel) obj2;
                // A type of 1 on obj is checked first and then on obj2. After that, two active
                // items put the later timestamp first, an active item goes before an inactive one,
                // and two inactive items are equal.
                if (menuItemViewModel.type == 1) {
                    return -1;
                }
                if (menuItemViewModel2.type == 1) {
                    return 1;
                }
                if (menuItemViewModel.active && menuItemViewModel2.active) {
                    if (menuItemViewModel2.timestamp < menuItemViewModel.timestamp) {
                        return -1;
                    }
                    if (menuItemViewModel2.timestamp == menuItemViewModel.timestamp) {
                        return 0;
                    }
                    return 1;
                }
                if (menuItemViewModel2.active == menuItemViewModel.active) {
                    return 0;
                }
                if (!menuItemViewModel2.active) {
                    return -1;
                }
                return 1;
            case 19:
                // Reverse alphabetical by name.
                return ((NamedItem) obj2).name.compareTo(((NamedItem) obj).name);
            case 20:
                ((FixedOrderItem) obj2).getClass();
                // Both sides compare the constant 2, so every pair is equal once the null checks
                // pass.
                Integer num2 = 2;
                ((FixedOrderItem) obj).getClass();
                return ComparatorUtils.compareValues(num2, num2);
            case 21:
                // Never returns: after a null check on obj2, it always throws ClassCastException.
                obj2.getClass();
                throw new ClassCastException();
            case 22:
                // Ascending by Integer map key.
                return ComparatorUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 23:
                return ComparatorUtils.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 24:
                // Ascending by String key.
                return ComparatorUtils.compareValues((String) ((KeyedItem) obj).key, (String) ((KeyedItem) obj2).key);
            case 25:
                TC tc = (TC) obj;
                TC tc2 = (TC) obj2;
                // Ascending display order.
                return (tc.getDisplayOrder() - tc2.getDisplayOrder());
            case 26:
                // Ascending id.
                return ComparatorUtils.compareValues(((IdentifiedItem) obj).id, ((IdentifiedItem) obj2).id);
            case 27:
                return ComparatorUtils.compareValues(((IdentifiedItem2) obj).id, ((IdentifiedItem2) obj2).id);
            case 28:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                // Ascending top edge, so views higher on screen come first.
                return (view3.getTop() - view4.getTop());
            default:
                // Any kind not listed above lands here: ascending by the order field.
                OrderedItem orderedItem = (OrderedItem) obj;
                OrderedItem orderedItem2 = (OrderedItem) obj2;
                return orderedItem.order - orderedItem2.order;
        }
    }
}
