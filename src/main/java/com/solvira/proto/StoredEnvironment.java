package com.solvira.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import model.StoredEnvironmentBuilder;
import model.StoredEnvironmentOrBuilder;

public final class StoredEnvironment extends GeneratedMessageLite<StoredEnvironment, StoredEnvironmentBuilder> implements StoredEnvironmentOrBuilder {
    private static final StoredEnvironment DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<StoredEnvironment> PARSER = null;
    public static final int URL_FIELD_NUMBER = 2;
    private String name_ = "";
    private String url_ = "";

    private StoredEnvironment() {
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static StoredEnvironment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StoredEnvironment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public static StoredEnvironmentBuilder newBuilder() {
        return (StoredEnvironmentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StoredEnvironmentBuilder newBuilder(StoredEnvironment prototype) {
        return (StoredEnvironmentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StoredEnvironment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredEnvironment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredEnvironment parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredEnvironment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredEnvironment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredEnvironment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredEnvironment parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredEnvironment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoredEnvironment parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredEnvironment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoredEnvironment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredEnvironment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"name_", "url_"});
            case 3:
                return new StoredEnvironment();
            case 4:
                return new StoredEnvironmentBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StoredEnvironment> parser = PARSER;
                if (parser == null) {
                    synchronized (StoredEnvironment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // model.StoredEnvironmentOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // model.StoredEnvironmentOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override // model.StoredEnvironmentOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // model.StoredEnvironmentOrBuilder
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    static {
        StoredEnvironment storedEnvironment = new StoredEnvironment();
        DEFAULT_INSTANCE = storedEnvironment;
        GeneratedMessageLite.registerDefaultInstance(StoredEnvironment.class, storedEnvironment);
    }

    public static void assignName(StoredEnvironment environment, String value) {
        environment.setName(value);
    }

    public static void assignUrl(StoredEnvironment environment, String value) {
        environment.setUrl(value);
    }
}
