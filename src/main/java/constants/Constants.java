/*
 * Holds one shared, statically created DeviceIdBlock instance for reuse.
 */
package constants;

import device.DeviceIdBlock;

public abstract class Constants {
    public static final DeviceIdBlock DEFAULT = new DeviceIdBlock();
}
