package app.device3;

import P1.h_2;
import U1.e_2;
import kotlinx.coroutines.flow.Flow;

public final class DeviceStore {
    public final h_2 dataStore;
    public final e_2 deviceIdKey;
    public final DeviceFlow deviceIdFlow;
    public final e_2 deviceTokenKey;
    public final DeviceFlow deviceTokenFlow;

    public DeviceStore(h_2 dataStore) {
        this.dataStore = dataStore;
        this.deviceIdKey = M3.e_2.s0("deviceIdKey");
        Flow idData = dataStore.getData();
        this.deviceIdFlow = new DeviceFlow(idData, this, 0);
        this.deviceTokenKey = M3.e_2.s0("deviceTokenKey");
        Flow tokenData = dataStore.getData();
        this.deviceTokenFlow = new DeviceFlow(tokenData, this, 1);
    }
}
