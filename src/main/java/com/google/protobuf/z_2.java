package com.google.protobuf;

/**
 * Adds nothing to V_2 and passes the default instance straight through.
 */
public final class z_2 extends V_2 implements F0_2 {
    public z_2(b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
