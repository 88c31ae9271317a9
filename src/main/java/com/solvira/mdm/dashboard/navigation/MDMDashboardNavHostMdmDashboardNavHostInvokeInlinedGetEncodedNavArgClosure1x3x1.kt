package com.solvira.mdm.dashboard.navigation

import mdm.MDMDeviceItem

import com.google.gson.reflect.TypeToken

/**
 * A [TypeToken] implementation used to provide type information for [MDMDeviceItem] objects
 * during JSON serialization and deserialization with Gson. This is necessary because Gson needs
 * to know the exact type of the object being processed, especially for generics or interface types.
 *
 * @see TypeToken for more information on how it provides type information.
 */
class MDMDashboardNavHostMdmDashboardNavHostInvokeInlinedGetEncodedNavArgClosure1x3x1 : TypeToken<MDMDeviceItem?>()
