package app.collect

import device.DeviceType
import app.search.SearchResultStore

// Effect body: clears the search store, then applies the new device type.
fun setDeviceType(
    searchResultStore: SearchResultStore,
    viewModel: KnowledgeBaseStateHolder,
    deviceType: DeviceType,
): suspend Yc.z_2.() -> Unit = {
    searchResultStore.clear()
    viewModel.setDeviceType(deviceType)
}
