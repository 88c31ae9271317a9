/*
 * Immutable holder for one int clearStatus code. The code is compared through x.i_2.a, hashed
 * through x.i_2.c and printed by name in toString.
 */
package app.dorlevan;

public final class PerAppStatus {

    /**
     * toString names 1 to 5 as UNSPECIFIED, SUCCESS, APP_NOT_FOUND, APP_PROTECTED and API_LEVEL.
     */
    public final int clearStatus;

    public PerAppStatus(int clearStatus) {
        this.clearStatus = clearStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PerAppStatus)) {
            return false;
        }
        return x.i_2.a(this.clearStatus, ((PerAppStatus) obj).clearStatus);
    }

    @Override
    public final int hashCode() {
        return x.i_2.c(this.clearStatus) ^ 1000003;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("PerAppStatus{clearStatus=");
        // For example, clearStatus 4 skips the first two branches, fails status != 4 and prints
        // PerAppStatus{clearStatus=APP_PROTECTED}.
        int status = this.clearStatus;
        if (status == 1) {
            str = "UNSPECIFIED";
        } else {
            if (status != 2) {
                if (status == 3) {
                    str = "APP_NOT_FOUND";
                } else if (status != 4) {
                    if (status != 5) {
                        // throw null raises a NullPointerException, so any code outside 1 to 5
                        // makes toString fail.
                        throw null;
                    }
                    str = "API_LEVEL";
                } else {
                    str = "APP_PROTECTED";
                }
            } else {
                str = "SUCCESS";
            }
        }
        sb2.append(str);
        sb2.append("}");
        return sb2.toString();
    }
}
