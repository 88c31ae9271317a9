package model;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.solvira.proto.StoredEnvironment;

public final class StoredEnvironmentBuilder extends GeneratedMessageLite.Builder<StoredEnvironment, StoredEnvironmentBuilder> implements StoredEnvironmentOrBuilder {
    public StoredEnvironmentBuilder(StoredEnvironment defaultInstance) {
        super(defaultInstance);
    }

    public StoredEnvironmentBuilder setName(String value) {
        copyOnWrite();
        StoredEnvironment.assignName(instance, value);
        return this;
    }

    public StoredEnvironmentBuilder setUrl(String value) {
        copyOnWrite();
        StoredEnvironment.assignUrl(instance, value);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    @Override
    public String getUrl() {
        return instance.getUrl();
    }

    @Override
    public ByteString getUrlBytes() {
        return instance.getUrlBytes();
    }
}
