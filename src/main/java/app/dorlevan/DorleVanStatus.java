/*
 * Value wrapper around an ImmutableMap from string keys to PerAppStatus; equality, hash and text
 * all come from the map.
 */
package app.dorlevan;

import com.google.common.collect.ImmutableMap;

public final class DorleVanStatus {
    public final ImmutableMap<String, PerAppStatus> statusMap;

    public DorleVanStatus(ImmutableMap<String, PerAppStatus> statusMapVar) {
        this.statusMap = statusMapVar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DorleVanStatus)) {
            return false;
        }
        return this.statusMap.equals(((DorleVanStatus) obj).statusMap);
    }

    @Override
    public final int hashCode() {
        // Equal maps give equal hashes, and XOR with the nonzero 1000003 makes this hash always
        // differ from the bare map's hash.
        return this.statusMap.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "DorleVanStatus{statusMap=" + this.statusMap.toString() + "}";
    }
}
