package model;

import com.google.protobuf.Internal;

public enum UploadOptions implements Internal.EnumLite {
    NATIVE(0),
    SSO(1),
    UNRECOGNIZED(-1);

    public static final int NATIVE_VALUE = 0;
    public static final int SSO_VALUE = 1;
    private final int value;

    UploadOptions(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static UploadOptions forNumber(int value) {
        switch (value) {
            case 0:
                return NATIVE;
            case 1:
                return SSO;
            default:
                return null;
        }
    }
}
