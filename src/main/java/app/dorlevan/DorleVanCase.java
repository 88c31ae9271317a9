package app.dorlevan;

/**
 * StatusBase variant with status code 2. It carries a DorleVanStatus and returns it from
 * dorleVanStatus instead of the base class's throwing default.
 */
public final class DorleVanCase extends StatusBase {
    public final DorleVanStatus dorleVanStatus;

    public DorleVanCase(DorleVanStatus dorleVanStatus) {
        this.dorleVanStatus = dorleVanStatus;
    }

    @Override
    public final DorleVanStatus dorleVanStatus() {
        return dorleVanStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes by status code and payload, so any StatusBase that reports code 2 with an
        // equal DorleVanStatus matches, whatever its class.
        if (!(obj instanceof StatusBase)) {
            return false;
        }
        StatusBase that = (StatusBase) obj;
        return 2 == that.statusCode() && this.dorleVanStatus.equals(that.dorleVanStatus());
    }

    @Override
    public final int hashCode() {
        // Only the payload's hash is used, which is consistent with equals.
        return this.dorleVanStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "StatusCase{dorleVanStatus=" + this.dorleVanStatus.toString() + "}";
    }

    @Override
    public final int statusCode() {
        return 2;
    }
}
