/*
 * Builder for a lite protobuf message, started from its default instance.
 */
package com.google.protobuf;

public final class z_2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public z_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
