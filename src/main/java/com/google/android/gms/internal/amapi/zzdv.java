package com.google.android.gms.internal.amapi;

import conversion.IconLoader;

/**
 * Two-way mapping between zzayg and zzfe values, each chosen by the input's ordinal. Ordinals 1 to
 * 12 map to the same-named constant of the other enum. The ordinal-0 cases, and ordinal 13 in the
 * forward direction, are handed to the abstract zza, zzb and zzc that a subclass supplies. Any
 * other ordinal throws an IllegalArgumentException naming the value.
 */
abstract class zzdv extends IconLoader {
    public zzdv() {
    }

    @Override // conversion.IconLoader
    public final Object doBackward(Object obj) {
        zzayg migrationStatusEnum = (zzayg) obj;
        zzayg unspecified = zzayg.MIGRATION_UNSPECIFIED;
        // The result depends on the declaration position in zzayg, not on the constant's name, so
        // reordering that enum changes the mapping. For example ordinal 4 returns zzfe.MIGRATED
        // and ordinal 12 returns zzfe.MIGRATION_FEATURE_NOT_ENABLED.
        int ordinal = migrationStatusEnum.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 has no fixed counterpart here; the subclass decides through zza.
            return zza();
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal != 7) {
                                    if (ordinal != 8) {
                                        if (ordinal != 9) {
                                            if (ordinal != 10) {
                                                if (ordinal != 11) {
                                                    if (ordinal == 12) {
                                                        return zzfe.MIGRATION_FEATURE_NOT_ENABLED;
                                                    }
                                                    // Reached for any ordinal above 12, so this
                                                    // direction accepts one ordinal fewer than
                                                    // doForward, which also handles 13.
                                                    throw new IllegalArgumentException("unknown enum value: ".concat(String.valueOf(migrationStatusEnum)));
                                                }
                                                return zzfe.CONFIGURED_NETWORK_REMOVAL_ERROR;
                                            }
                                            return zzfe.UNKNOWN_ERROR;
                                        }
                                        return zzfe.NETWORK_ERROR;
                                    }
                                    return zzfe.SERVER_ERROR;
                                }
                                return zzfe.POLICY_NOT_FOUND;
                            }
                            return zzfe.MIGRATION_TOKEN_EXPIRED;
                        }
                        return zzfe.MIGRATION_TIMED_OUT;
                    }
                    return zzfe.MIGRATED;
                }
                return zzfe.MIGRATING;
            }
            return zzfe.RECEIVED_SERVER_RESPONSE;
        }
        return zzfe.PREPARING_FOR_MIGRATION;
    }

    @Override // conversion.IconLoader
    public final Object doForward(Object obj) {
        zzfe stateEnum = (zzfe) obj;
        zzfe unspecified = zzfe.STATE_UNSPECIFIED;
        int ordinal = stateEnum.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 is handed to the subclass through zzb.
            return zzb();
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal != 7) {
                                    if (ordinal != 8) {
                                        if (ordinal != 9) {
                                            if (ordinal != 10) {
                                                if (ordinal != 11) {
                                                    if (ordinal != 12) {
                                                        if (ordinal == 13) {
                                                            // Ordinal 13 has no named zzayg counterpart in this
                                                            // method and is handed to zzc.
                                                            return zzc();
                                                        }
                                                        // Only ordinals above 13 reach this point.
                                                        throw new IllegalArgumentException("unknown enum value: ".concat(String.valueOf(stateEnum)));
                                                    }
                                                    return zzayg.MIGRATION_FEATURE_NOT_ENABLED;
                                                }
                                                return zzayg.CONFIGURED_NETWORK_REMOVAL_ERROR;
                                            }
                                            return zzayg.UNKNOWN_ERROR;
                                        }
                                        return zzayg.NETWORK_ERROR;
                                    }
                                    return zzayg.SERVER_ERROR;
                                }
                                return zzayg.POLICY_NOT_FOUND;
                            }
                            return zzayg.MIGRATION_TOKEN_EXPIRED;
                        }
                        return zzayg.MIGRATION_TIMED_OUT;
                    }
                    return zzayg.MIGRATED;
                }
                return zzayg.MIGRATING;
            }
            return zzayg.RECEIVED_SERVER_RESPONSE;
        }
        return zzayg.PREPARING_FOR_MIGRATION;
    }

    /**
     * The zzfe returned by doBackward for a zzayg of ordinal 0.
     */
    public abstract zzfe zza();

    /**
     * The zzayg returned by doForward for a zzfe of ordinal 0.
     */
    public abstract zzayg zzb();

    /**
     * The zzayg returned by doForward for a zzfe of ordinal 13.
     */
    public abstract zzayg zzc();
}
