package app.dorlevan;

public final class DorleVanStatus {
    public final m4.f_2 statusMap;

    public DorleVanStatus(m4.f_2 statusMapVar) {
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
        return this.statusMap.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "DorleVanStatus{statusMap=" + this.statusMap.toString() + "}";
    }
}
