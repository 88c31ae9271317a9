/*
 * Pairs each connection type with the location label that WampCredentials.getAuthId inserts.
 */
package com.solvira.wamp.model

enum class WampConnectionType(val location: String) {
    STREAMING("qcdevice"),
    DEFAULT("web")
}
