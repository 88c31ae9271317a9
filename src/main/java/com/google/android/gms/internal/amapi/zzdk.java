/*
 * Builds a seven-entry int table zza in which indices 0 to 6 each receive a distinct number from 1
 * to 7, after first calling zzqh.zza().
 */
package com.google.android.gms.internal.amapi;

final class zzdk {
    // Lookup table from ordinal to switch case.
    static final int[] zza;

    static {
        zzqh.zza();
        // Filled out of index order: index 3 gets 1, index 4 gets 2, index 2 gets 3, and indices
        // 5, 6, 0 and 1 get 4 to 7.
        zza = new int[7];
        try {
            zza[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            zza[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
