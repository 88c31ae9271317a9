/*
 * Describes a managed device by joining the base device and identity contracts with accessors for
 * its info, permissions, session and settings handle.
 */
package app.device;

import access.PermissionSet;
import app.notes.DeviceInfo;
import base.DeviceBase;
import base.Identifiable;
import sessions.SessionInfo;

public interface ManagedDevice extends DeviceBase, Identifiable {
    DeviceInfo getDeviceInfo();

    PermissionSet getPermissions();

    SessionInfo getSession();

    DeviceSettingsHandle getSettings();
}
