/*
 * Joins the session and managed-device contracts into one type that adds no members.
 */
package app.device;

import base.SessionBase;

public interface ManagedDeviceSession extends SessionBase, ManagedDevice {
}
