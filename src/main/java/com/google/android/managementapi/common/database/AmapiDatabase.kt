package com.google.android.managementapi.common.database

import persistence.BaseDatabase

/**
 * Abstract, so only a concrete subclass can be instantiated.
 */
abstract class AmapiDatabase : BaseDatabase()
