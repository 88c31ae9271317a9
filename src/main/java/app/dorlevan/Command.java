/*
 * Immutable value holding a command id, creation and completion instants, an int state and a
 * StatusBase. equals, hashCode and toString each use all five fields.
 */
package app.dorlevan;

import java.time.Instant;

public final class Command extends CommandBase {
    public final Instant completeTime;
    public final Instant createTime;
    public final String id;
    /**
     * toString accepts 1 to 4 and prints them as UNSPECIFIED, GENERIC_ERROR, PENDING and COMPLETE.
     */
    public final int state;
    public final StatusBase status;

    public Command(String str, Instant instant, Instant instant2, int state, StatusBase statusBase) {
        this.id = str;
        this.createTime = instant;
        this.completeTime = instant2;
        this.state = state;
        this.status = statusBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommandBase)) {
            return false;
        }
        // Compares the fields one by one in declaration order; state is compared through x.i_2.a
        // rather than ==.
        Command command = (Command) ((CommandBase) obj);
        return this.id.equals(command.id) && this.createTime.equals(command.createTime) && this.completeTime.equals(command.completeTime) && x.i_2.a(this.state, command.state) && this.status.equals(command.status);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by 1000003, in the same order equals
        // checks them; int overflow wraps silently.
        return ((((((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.createTime.hashCode()) * 1000003) ^ this.completeTime.hashCode()) * 1000003) ^ x.i_2.c(this.state)) * 1000003) ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        String stateName;
        int state = this.state;
        if (state == 1) {
            stateName = "UNSPECIFIED";
        } else if (state == 2) {
            stateName = "GENERIC_ERROR";
        } else if (state == 3) {
            stateName = "PENDING";
        } else if (state == 4) {
            stateName = "COMPLETE";
        } else {
            // throw null raises a NullPointerException, so a state outside 1 to 4 makes toString
            // fail instead of printing.
            throw null;
        }
        String str = "Command{commandId=" + this.id + ", createTime=" + this.createTime.toString() + ", completeTime=" + this.completeTime.toString() + ", state=" + stateName + ", status=" + this.status.toString() + "}";
        return str;
    }
}
