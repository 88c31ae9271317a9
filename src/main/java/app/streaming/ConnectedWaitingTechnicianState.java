/*
 * Singleton sharing state for a connection waiting for a technician. Any instance of this class
 * counts as equal, matching its fixed hash code, and it prints as ConnectedWaitingTechnician.
 */
package app.streaming;

public final class ConnectedWaitingTechnicianState extends SharingState {
    public static final ConnectedWaitingTechnicianState INSTANCE = new ConnectedWaitingTechnicianState();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ConnectedWaitingTechnicianState) ? false : true;
    }

    @Override
    public int hashCode() {
        return 72181995;
    }

    @Override
    public String toString() {
        return "ConnectedWaitingTechnician";
    }
}
