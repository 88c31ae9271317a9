package model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StoredEnvironmentOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getUrl();

    ByteString getUrlBytes();
}
