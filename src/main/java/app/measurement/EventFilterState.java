/*
 * Keeps per-app filter state in two bit sets and two maps, all keyed by an index read from each
 * update's filter, with times stored in seconds. The first constructor starts empty and marks
 * fromScratch. The second resumes from earlier results, flags and newest times, and turns each
 * stored timestamp into a one-element list. applyResult merges one FilterUpdate at a time and
 * touches only the fields the update sets. For each update carrying an event timestamp, it reads
 * the timestampDedupe flag for appId from the owner's host config to decide whether repeated
 * timestamps are kept.
 */
package app.measurement;

import app.collection.SmallMap;
import app.collection.SmallMapBase;
import app.collection.SmallMapKeys;
import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q3;
import com.google.android.gms.internal.measurement.v0_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class EventFilterState {
    public final String appId;
    public final FilterContext owner;
    public final boolean fromScratch;
    public final BitSet filterResults;
    public final BitSet filterFlags;
    public final SmallMap latestTimestamps;
    public final SmallMap timestampsById;
    public p1_2 filterData;

    public EventFilterState(FilterContext filterContext, String str) {
        this.owner = filterContext;
        this.appId = str;
        this.fromScratch = true;
        this.filterResults = new BitSet();
        this.filterFlags = new BitSet();
        this.latestTimestamps = new SmallMap(0);
        this.timestampsById = new SmallMap(0);
    }

    /**
     * The latest map is kept as the same object. The timestamps map is copied into fresh lists, so
     * applyResult can append to or clear them without changing the caller's map.
     */
    public EventFilterState(FilterContext filterContext, String str, p1_2 data, BitSet results, BitSet flags, SmallMap latest, SmallMap timestamps) {
        this.owner = filterContext;
        this.appId = str;
        this.filterResults = results;
        this.filterFlags = flags;
        this.latestTimestamps = latest;
        this.timestampsById = new SmallMap(0);
        for (Integer num : (Iterable<Integer>) (SmallMapKeys) timestamps.keySet()) {
            int intValue = num.intValue();
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) timestamps.get(Integer.valueOf(intValue)));
            this.timestampsById.put(Integer.valueOf(intValue), arrayList);
        }
        this.fromScratch = false;
        this.filterData = data;
    }

    public final void applyResult(FilterUpdate filterUpdate) {
        List timestampList;
        int kindFlag;
        boolean clearAll;
        int s;
        // Kind 0 reads the index with s() on a v0_2 filter; every other kind casts to B0_2 and
        // uses o().
        switch (filterUpdate.kind) {
            case 0:
                s = ((v0_2) filterUpdate.filter).s();
                break;
            default:
                s = ((B0_2) filterUpdate.filter).o();
                break;
        }
        Boolean flag = filterUpdate.flag;
        // A null flag, result or timestamp leaves that part of the state untouched.
        if (flag != null) {
            this.filterFlags.set(s, flag.booleanValue());
        }
        Boolean result = filterUpdate.result;
        if (result != null) {
            this.filterResults.set(s, result.booleanValue());
        }
        Long latestTimestamp = filterUpdate.latestTimestamp;
        if (latestTimestamp != null) {
            Integer valueOf = Integer.valueOf(s);
            SmallMapBase latestMap = this.latestTimestamps;
            Long previous = (Long) latestMap.get(valueOf);
            // Milliseconds to seconds.
            long longValue = latestTimestamp.longValue() / 1000L;
            // Only the largest value is kept. With 1700 stored, an update of 1699999 ms truncates
            // to 1699 s and is ignored, while 1701000 ms becomes 1701 and replaces it.
            if (previous == null || longValue > previous.longValue()) {
                latestMap.put(Integer.valueOf(s), Long.valueOf(longValue));
            }
        }
        Long eventTimestamp = filterUpdate.eventTimestamp;
        if (eventTimestamp != null) {
            SmallMapBase timestampMap = this.timestampsById;
            List existing = (List) timestampMap.get(Integer.valueOf(s));
            // Creates and registers the list on first use, so later timestamps for the same index
            // land in it.
            if (existing == null) {
                ArrayList arrayList = new ArrayList();
                timestampMap.put(Integer.valueOf(s), arrayList);
                timestampList = arrayList;
            } else {
                timestampList = existing;
            }
            switch (filterUpdate.kind) {
                case 0:
                    kindFlag = 0;
                    break;
                default:
                    kindFlag = 1;
                    break;
            }
            // For any non-zero kind the list is emptied first, so after this call it holds just
            // this update's time. Kind-0 lists keep accumulating unless they are cleared below.
            if (kindFlag != 0) {
                timestampList.clear();
            }
            q3.a();
            FilterContext filterContext = this.owner;
            if (((ErrorScreen) filterContext.host).config.isEnabled(this.appId, FeatureFlags.timestampDedupe)) {
                switch (filterUpdate.kind) {
                    case 0:
                        clearAll = ((v0_2) filterUpdate.filter).A();
                        break;
                    default:
                        clearAll = false;
                        break;
                }
                // Only when the flag is on can a kind-0 filter whose A() returns true reset its
                // list before the new time is added.
                if (clearAll) {
                    timestampList.clear();
                }
            }
            q3.a();
            // With the flag on, each timestamp is stored only once.
            if (((ErrorScreen) filterContext.host).config.isEnabled(this.appId, FeatureFlags.timestampDedupe)) {
                long longValue2 = eventTimestamp.longValue() / 1000L;
                // For example, events at 5200 ms and 5900 ms both map to 5 and are stored once.
                if (!timestampList.contains(Long.valueOf(longValue2))) {
                    timestampList.add(Long.valueOf(longValue2));
                }
            } else {
                // Without the flag duplicates are kept, so the same two events give [5, 5].
                timestampList.add(Long.valueOf(eventTimestamp.longValue() / 1000L));
            }
        }
    }
}
