/*
 * A Runnable that hands a captured timestamp to its owner, routed by kind.
 */
package app.measurement;

public final class TimedTask implements Runnable {
    public final ServiceBase owner;
    public final int kind;
    public final long timestamp;

    public TimedTask(ServiceBase serviceBase, long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.owner = serviceBase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 requires the owner to be a LoadSnapshotContinuation; any other owner throws
            // ClassCastException.
            case 0:
                ((LoadSnapshotContinuation) this.owner).handleTimestamp(this.timestamp);
                return;
            default:
                // Every other kind needs a ServiceConnection owner whose host is a ServiceHost.
                ServiceConnection connection = (ServiceConnection) this.owner;
                ServiceHost host = (ServiceHost) connection.host;
                host.getTracker().recordTimestamp(this.timestamp);
                // Cleared only after recordTimestamp returns. If recording throws, scheduledTask
                // keeps its value.
                connection.scheduledTask = null;
                return;
        }
    }
}
