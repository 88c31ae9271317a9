/*
 * Marker interface extending HandleBase; managed devices return it for their settings.
 */
package app.device;

import base.HandleBase;

public interface DeviceSettingsHandle extends HandleBase {
}
