/*
 * Plain int constants for connection states, numbered 0 through 7; nothing here checks or orders
 * the moves between them.
 */
package com.obsaro.mstreamerlib;

public class ConnectionStatus {
    /**
     * Zero, so an int field left at Java's default value reads as Undefined.
     */
    public static final int Undefined = 0;
    public static final int ConnectingToRp = 1;
    public static final int ReconnectingToRp = 2;
    public static final int Online = 3;
    public static final int Connected = 4;
    public static final int AwaitingConfirmation = 5;
    public static final int Established = 6;
    public static final int Disconnected = 7;
}
