package com.solvira.device.presentation.dashboard

import com.google.gson.reflect.TypeToken
import app.device2.DeviceItem

// Gson type token that keeps the generic DeviceItem type available at runtime for deserialization.
class DeviceDashboardViewModelGetDeviceArgItemTypeClosure : TypeToken<DeviceItem>()
