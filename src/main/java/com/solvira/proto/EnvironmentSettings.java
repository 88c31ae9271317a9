package com.solvira.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import envsettings.EnvironmentSettingsBuilder;
import model.StoredEnvironmentBuilder;
import model.StoredEnvironmentOrBuilder;

public final class EnvironmentSettings
extends GeneratedMessageLite<EnvironmentSettings, EnvironmentSettingsBuilder>
implements MessageLiteOrBuilder {
    public static final int CURRENT_ENVIRONMENT_FIELD_NUMBER = 3;
    public static final int CUSTOM_ENVIRONMENT_FIELD_NUMBER = 2;
    private static final EnvironmentSettings DEFAULT_INSTANCE;
    public static final int IS_QA_ENABLED_FIELD_NUMBER = 1;
    private static volatile Parser<EnvironmentSettings> PARSER;
    private int bitField0_;
    private StoredEnvironment currentEnvironment_;
    private boolean isQaEnabled_;
    private Internal.ProtobufList<StoredEnvironment> customEnvironment_;

    static {
        DEFAULT_INSTANCE = new EnvironmentSettings();
        GeneratedMessageLite.registerDefaultInstance(EnvironmentSettings.class, DEFAULT_INSTANCE);
    }

    private EnvironmentSettings() {
        Internal.ProtobufList<StoredEnvironment> emptyList;
        emptyList = GeneratedMessageLite.emptyProtobufList();
        this.customEnvironment_ = emptyList;
    }

    private void addAllCustomEnvironment(Iterable<? extends StoredEnvironment> values) {
        this.ensureCustomEnvironmentIsMutable();
        AbstractMessageLite.addAll(values, this.customEnvironment_);
    }

    private void addCustomEnvironment(int index, StoredEnvironment value) {
        value.getClass();
        this.ensureCustomEnvironmentIsMutable();
        this.customEnvironment_.add(index, value);
    }

    private void addCustomEnvironment(StoredEnvironment value) {
        value.getClass();
        this.ensureCustomEnvironmentIsMutable();
        this.customEnvironment_.add(value);
    }

    private void clearCurrentEnvironment() {
        this.currentEnvironment_ = null;
        this.bitField0_ &= -2;
    }

    private void clearCustomEnvironment() {
        this.customEnvironment_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearIsQaEnabled() {
        this.isQaEnabled_ = false;
    }

    public static void addAllCustomEnvironmentTo(EnvironmentSettings settings, ArrayList list) {
        settings.addAllCustomEnvironment(list);
    }

    public static void clearCustomEnvironmentOf(EnvironmentSettings settings) {
        settings.clearCustomEnvironment();
    }

    public static void setCurrentEnvironmentOf(EnvironmentSettings settings, StoredEnvironment environment) {
        settings.setCurrentEnvironment(environment);
    }

    public static void clearCurrentEnvironmentOf(EnvironmentSettings settings) {
        settings.clearCurrentEnvironment();
    }

    public static void setIsQaEnabledOf(EnvironmentSettings settings, boolean value) {
        settings.setIsQaEnabled(value);
    }

    private void ensureCustomEnvironmentIsMutable() {
        Internal.ProtobufList<StoredEnvironment> list = this.customEnvironment_;
        if (!list.isModifiable()) {
            this.customEnvironment_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static EnvironmentSettings getDefaultInstance() {
        return EnvironmentSettings.DEFAULT_INSTANCE;
    }

    private void mergeCurrentEnvironment(StoredEnvironment value) {
        value.getClass();
        StoredEnvironment current = this.currentEnvironment_;
        if (current != null && current != StoredEnvironment.getDefaultInstance()) {
            StoredEnvironmentBuilder builder = StoredEnvironment.newBuilder(this.currentEnvironment_);
            builder.mergeFrom(value);
            this.currentEnvironment_ = builder.buildPartial();
        } else {
            this.currentEnvironment_ = value;
        }
        this.bitField0_ |= 1;
    }

    public static EnvironmentSettingsBuilder newBuilder() {
        EnvironmentSettings defaultInstance;
        defaultInstance = EnvironmentSettings.DEFAULT_INSTANCE;
        return (EnvironmentSettingsBuilder)defaultInstance.createBuilder();
    }

    public static EnvironmentSettingsBuilder newBuilder(EnvironmentSettings prototype) {
        return (EnvironmentSettingsBuilder)EnvironmentSettings.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EnvironmentSettings parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(EnvironmentSettings.DEFAULT_INSTANCE, input);
    }

    public static EnvironmentSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(EnvironmentSettings.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnvironmentSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data);
    }

    public static EnvironmentSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnvironmentSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data);
    }

    public static EnvironmentSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnvironmentSettings parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, input);
    }

    public static EnvironmentSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnvironmentSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data);
    }

    public static EnvironmentSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnvironmentSettings parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, input);
    }

    public static EnvironmentSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(EnvironmentSettings.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<EnvironmentSettings> parser() {
        Parser<EnvironmentSettings> parser = EnvironmentSettings.DEFAULT_INSTANCE.getParserForType();
        return parser;
    }

    private void removeCustomEnvironment(int index) {
        this.ensureCustomEnvironmentIsMutable();
        this.customEnvironment_.remove(index);
    }

    private void setCurrentEnvironment(StoredEnvironment value) {
        value.getClass();
        this.currentEnvironment_ = value;
        this.bitField0_ |= 1;
    }

    private void setCustomEnvironment(int index, StoredEnvironment value) {
        value.getClass();
        this.ensureCustomEnvironmentIsMutable();
        this.customEnvironment_.set(index, value);
    }

    private void setIsQaEnabled(boolean value) {
        this.isQaEnabled_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object argument, Object extra) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects2 = {"bitField0_", "isQaEnabled_", "customEnvironment_", StoredEnvironment.class,
                        "currentEnvironment_"};
                String pattern = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0007\u0002\u001b\u0003\u1009\u0000";
                return GeneratedMessageLite.newMessageInfo(EnvironmentSettings.DEFAULT_INSTANCE, pattern, objects2);
            }
            case 3: {
                return new EnvironmentSettings();
            }
            case 4: {
                return new EnvironmentSettingsBuilder(EnvironmentSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return EnvironmentSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser<EnvironmentSettings> parser = EnvironmentSettings.PARSER;
                if (parser == null) {
                    synchronized (EnvironmentSettings.class) {
                        parser = EnvironmentSettings.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            EnvironmentSettings.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public StoredEnvironment getCurrentEnvironment() {
        StoredEnvironment defaultInstance;
        StoredEnvironment defaultInstance2;
        defaultInstance = this.currentEnvironment_;
        if (defaultInstance == null) {
            defaultInstance2 = StoredEnvironment.getDefaultInstance();
        } else {
            defaultInstance2 = defaultInstance;
        }
        return defaultInstance2;
    }

    public StoredEnvironment getCustomEnvironment(int index) {
        return (StoredEnvironment)this.customEnvironment_.get(index);
    }

    public int getCustomEnvironmentCount() {
        return this.customEnvironment_.size();
    }

    public List<StoredEnvironment> getCustomEnvironmentList() {
        return this.customEnvironment_;
    }

    public StoredEnvironmentOrBuilder getCustomEnvironmentOrBuilder(int index) {
        return (StoredEnvironmentOrBuilder)this.customEnvironment_.get(index);
    }

    public List<? extends StoredEnvironmentOrBuilder> getCustomEnvironmentOrBuilderList() {
        return this.customEnvironment_;
    }

    public boolean getIsQaEnabled() {
        return this.isQaEnabled_;
    }

    public boolean hasCurrentEnvironment() {
        return (this.bitField0_ & 1) != 0;
    }
}
