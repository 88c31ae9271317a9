package com.google.android.gms.internal.amapi;

import conversion.IconLoader;

/**
 * Maps zzen to zzfe in doForward and zzfe to zzen in doBackward by switching on the ordinal. Each
 * ordinal from 0 to 13 returns the same-named constant of the other enum, STATE_UNSPECIFIED
 * through UNRECOGNIZED.
 */
class zzef extends IconLoader {
    public zzef() {
    }

    @Override // conversion.IconLoader
    public final Object doForward(Object obj) {
        zzen stateProtoEnum = (zzen) obj;
        zzen unspecified = zzen.STATE_UNSPECIFIED;
        // The switch keys on declaration position, not on names, so the mapping holds only while
        // zzen lists its constants in this case order; for example ordinal 7 returns
        // zzfe.POLICY_NOT_FOUND.
        switch (stateProtoEnum.ordinal()) {
            case 0:
                return zzfe.STATE_UNSPECIFIED;
            case 1:
                return zzfe.PREPARING_FOR_MIGRATION;
            case 2:
                return zzfe.RECEIVED_SERVER_RESPONSE;
            case 3:
                return zzfe.MIGRATING;
            case 4:
                return zzfe.MIGRATED;
            case 5:
                return zzfe.MIGRATION_TIMED_OUT;
            case 6:
                return zzfe.MIGRATION_TOKEN_EXPIRED;
            case 7:
                return zzfe.POLICY_NOT_FOUND;
            case 8:
                return zzfe.SERVER_ERROR;
            case 9:
                return zzfe.NETWORK_ERROR;
            case 10:
                return zzfe.UNKNOWN_ERROR;
            case 11:
                return zzfe.CONFIGURED_NETWORK_REMOVAL_ERROR;
            case 12:
                return zzfe.MIGRATION_FEATURE_NOT_ENABLED;
            case 13:
                return zzfe.UNRECOGNIZED;
            // An ordinal of 14 or more throws IllegalArgumentException with the value's string
            // form; a null input fails earlier, at ordinal().
            default:
                throw new IllegalArgumentException("unknown enum value: " + String.valueOf(stateProtoEnum));
        }
    }

    @Override // conversion.IconLoader
    public final Object doBackward(Object obj) {
        zzfe stateEnum = (zzfe) obj;
        zzfe unspecified = zzfe.STATE_UNSPECIFIED;
        // Inverse of doForward: a zzfe at ordinal 7 returns zzen.POLICY_NOT_FOUND, so a round trip
        // gives back the starting constant whenever both enums share this order.
        switch (stateEnum.ordinal()) {
            case 0:
                return zzen.STATE_UNSPECIFIED;
            case 1:
                return zzen.PREPARING_FOR_MIGRATION;
            case 2:
                return zzen.RECEIVED_SERVER_RESPONSE;
            case 3:
                return zzen.MIGRATING;
            case 4:
                return zzen.MIGRATED;
            case 5:
                return zzen.MIGRATION_TIMED_OUT;
            case 6:
                return zzen.MIGRATION_TOKEN_EXPIRED;
            case 7:
                return zzen.POLICY_NOT_FOUND;
            case 8:
                return zzen.SERVER_ERROR;
            case 9:
                return zzen.NETWORK_ERROR;
            case 10:
                return zzen.UNKNOWN_ERROR;
            case 11:
                return zzen.CONFIGURED_NETWORK_REMOVAL_ERROR;
            case 12:
                return zzen.MIGRATION_FEATURE_NOT_ENABLED;
            case 13:
                return zzen.UNRECOGNIZED;
            // As in doForward, ordinals outside 0 to 13 throw.
            default:
                throw new IllegalArgumentException("unknown enum value: " + String.valueOf(stateEnum));
        }
    }
}
