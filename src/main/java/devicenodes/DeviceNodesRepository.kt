package devicenodes

import device.enduser.EndUserNodeApi

/**
 * Holds the end-user node service the device repositories reach through `service`.
 */
class DeviceNodesRepository(val service: EndUserNodeApi)
