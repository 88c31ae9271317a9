package com.google.android.managementapi.dpcmigration

import com.google.android.gms.internal.amapi.zzabp

/**
 * Wraps a zzabp by copying its message and cause rather than keeping it.
 */
public class DpcMigrationInternalException constructor(exception: zzabp) :
    DpcMigrationException(exception.message, exception.cause)
