package com.solvira.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import model.StoredUserBuilder;
import model.UploadOptions;

public final class StoredUser extends GeneratedMessageLite<StoredUser, StoredUserBuilder> implements MessageLiteOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 7;
    public static final int FEATURES_FIELD_NUMBER = 5;
    public static final int FIRST_NAME_FIELD_NUMBER = 6;
    public static final int KEEP_SIGNED_IN_FIELD_NUMBER = 2;
    public static final int KNOWLEDGE_BASE_ENABLED_FIELD_NUMBER = 12;
    public static final int NINJA_REMOTE_ENABLED_FIELD_NUMBER = 13;
    private static volatile Parser<StoredUser> PARSER = null;
    public static final int SESSION_KEY_FIELD_NUMBER = 1;
    public static final int SSO_ACCESS_TOKEN_FIELD_NUMBER = 10;
    public static final int SSO_REFRESH_TOKEN_FIELD_NUMBER = 11;
    public static final int TICKETING_ENABLED_FIELD_NUMBER = 8;
    public static final int USER_ID_FIELD_NUMBER = 4;
    public static final int USER_TYPE_FIELD_NUMBER = 9;
    public static final int USER_UID_FIELD_NUMBER = 3;
    private static final StoredUser DEFAULT_INSTANCE = new StoredUser();
    private boolean keepSignedIn_;
    private boolean knowledgeBaseEnabled_;
    private boolean ninjaRemoteEnabled_;
    private boolean ticketingEnabled_;
    private int userId_;
    private int userType_;
    private String sessionKey_ = "";
    private String userUid_ = "";
    private Internal.ProtobufList<String> features_ = GeneratedMessageLite.emptyProtobufList();
    private String firstName_ = "";
    private String email_ = "";
    private String ssoAccessToken_ = "";
    private String ssoRefreshToken_ = "";

    private StoredUser() {
    }

    private void clearEmail() {
        this.email_ = getDefaultInstance().getEmail();
    }

    private void ensureFeaturesIsMutable() {
        Internal.ProtobufList<String> current = this.features_;
        if (!current.isModifiable()) {
            this.features_ = GeneratedMessageLite.mutableCopy(current);
        }
    }

    private void clearFirstName() {
        this.firstName_ = getDefaultInstance().getFirstName();
    }

    private void clearSessionKey() {
        this.sessionKey_ = getDefaultInstance().getSessionKey();
    }

    private void clearUserUid() {
        this.userUid_ = getDefaultInstance().getUserUid();
    }

    public static StoredUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StoredUser> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEmail(String value) {
        value.getClass();
        this.email_ = value;
    }

    private void setEmailBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.email_ = value.toStringUtf8();
    }

    private void setFeatures(int index, String value) {
        value.getClass();
        ensureFeaturesIsMutable();
        this.features_.set(index, value);
    }

    private void setFirstName(String value) {
        value.getClass();
        this.firstName_ = value;
    }

    private void setFirstNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.firstName_ = value.toStringUtf8();
    }

    private void setSessionKey(String value) {
        value.getClass();
        this.sessionKey_ = value;
    }

    private void setSessionKeyBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sessionKey_ = value.toStringUtf8();
    }

    private void setUserUid(String value) {
        value.getClass();
        this.userUid_ = value;
    }

    private void setUserUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userUid_ = value.toStringUtf8();
    }

    public static StoredUserBuilder newBuilder() {
        return (StoredUserBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StoredUserBuilder newBuilder(StoredUser prototype) {
        return (StoredUserBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StoredUser parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredUser parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredUser parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredUser parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StoredUser parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StoredUser parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredUser parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoredUser parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredUser parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StoredUser parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StoredUser parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\r\0\0\u0001\r\r\0\u0001\0\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0004\u0005\u021a\u0006\u0208\u0007\u0208\b\u0007\t\f\n\u0208\u000b\u0208\f\u0007\r\u0007", new Object[]{"sessionKey_", "keepSignedIn_", "userUid_", "userId_", "features_", "firstName_", "email_", "ticketingEnabled_", "userType_", "ssoAccessToken_", "ssoRefreshToken_", "knowledgeBaseEnabled_", "ninjaRemoteEnabled_"});
            case 3:
                return new StoredUser();
            case 4:
                return new StoredUserBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StoredUser> parser = PARSER;
                if (parser == null) {
                    synchronized (StoredUser.class) {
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

    public String getSessionKey() {
        return this.sessionKey_;
    }

    public ByteString getSessionKeyBytes() {
        return ByteString.copyFromUtf8(this.sessionKey_);
    }

    public boolean getKeepSignedIn() {
        return this.keepSignedIn_;
    }

    public String getUserUid() {
        return this.userUid_;
    }

    public ByteString getUserUidBytes() {
        return ByteString.copyFromUtf8(this.userUid_);
    }

    public int getUserId() {
        return this.userId_;
    }

    public List<String> getFeaturesList() {
        return this.features_;
    }

    public int getFeaturesCount() {
        return this.features_.size();
    }

    public String getFeatures(int index) {
        return this.features_.get(index);
    }

    public ByteString getFeaturesBytes(int index) {
        return ByteString.copyFromUtf8(this.features_.get(index));
    }

    public String getFirstName() {
        return this.firstName_;
    }

    public ByteString getFirstNameBytes() {
        return ByteString.copyFromUtf8(this.firstName_);
    }

    public String getEmail() {
        return this.email_;
    }

    public ByteString getEmailBytes() {
        return ByteString.copyFromUtf8(this.email_);
    }

    public boolean getTicketingEnabled() {
        return this.ticketingEnabled_;
    }

    public int getUserTypeValue() {
        return this.userType_;
    }

    public String getSsoAccessToken() {
        return this.ssoAccessToken_;
    }

    public ByteString getSsoAccessTokenBytes() {
        return ByteString.copyFromUtf8(this.ssoAccessToken_);
    }

    public String getSsoRefreshToken() {
        return this.ssoRefreshToken_;
    }

    public ByteString getSsoRefreshTokenBytes() {
        return ByteString.copyFromUtf8(this.ssoRefreshToken_);
    }

    public boolean getKnowledgeBaseEnabled() {
        return this.knowledgeBaseEnabled_;
    }

    public boolean getNinjaRemoteEnabled() {
        return this.ninjaRemoteEnabled_;
    }

    public UploadOptions getUserType() {
        int i = this.userType_;
        UploadOptions forNumber = UploadOptions.NATIVE;
        if (i != 0) {
            forNumber = i != 1 ? null : UploadOptions.SSO;
        }
        return forNumber == null ? UploadOptions.UNRECOGNIZED : forNumber;
    }

    private void setKeepSignedIn(boolean value) {
        this.keepSignedIn_ = value;
    }

    private void clearKeepSignedIn() {
        this.keepSignedIn_ = false;
    }

    public static void markKeepSignedIn(StoredUser user) {
        user.setKeepSignedIn(true);
    }

    public static void assignUserUid(StoredUser user, String value) {
        user.setUserUid(value);
    }

    private void setUserId(int value) {
        this.userId_ = value;
    }

    private void clearUserId() {
        this.userId_ = 0;
    }

    public static void assignUserId(StoredUser user, int value) {
        user.setUserId(value);
    }

    private void addAllFeatures(Iterable<String> values) {
        ensureFeaturesIsMutable();
        AbstractMessageLite.addAll(values, this.features_);
    }

    private void addFeatures(String value) {
        value.getClass();
        ensureFeaturesIsMutable();
        this.features_.add(value);
    }

    private void addFeaturesBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureFeaturesIsMutable();
        this.features_.add(value.toStringUtf8());
    }

    private void clearFeatures() {
        this.features_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void appendAllFeatures(StoredUser user, ArrayList list) {
        user.addAllFeatures(list);
    }

    private void setTicketingEnabled(boolean value) {
        this.ticketingEnabled_ = value;
    }

    private void clearTicketingEnabled() {
        this.ticketingEnabled_ = false;
    }

    public static void assignTicketingEnabled(StoredUser user, boolean value) {
        user.setTicketingEnabled(value);
    }

    private void setUserType(UploadOptions value) {
        this.userType_ = value.getNumber();
    }

    private void setUserTypeValue(int value) {
        this.userType_ = value;
    }

    private void clearUserType() {
        this.userType_ = 0;
    }

    public static void assignUserType(StoredUser user, UploadOptions value) {
        user.setUserType(value);
    }

    private void setSsoAccessToken(String value) {
        value.getClass();
        this.ssoAccessToken_ = value;
    }

    private void setSsoAccessTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssoAccessToken_ = value.toStringUtf8();
    }

    private void clearSsoAccessToken() {
        this.ssoAccessToken_ = getDefaultInstance().getSsoAccessToken();
    }

    public static void assignSsoAccessToken(StoredUser user, String value) {
        user.setSsoAccessToken(value);
    }

    private void setSsoRefreshToken(String value) {
        value.getClass();
        this.ssoRefreshToken_ = value;
    }

    private void setSsoRefreshTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ssoRefreshToken_ = value.toStringUtf8();
    }

    private void clearSsoRefreshToken() {
        this.ssoRefreshToken_ = getDefaultInstance().getSsoRefreshToken();
    }

    public static void assignSsoRefreshToken(StoredUser user, String value) {
        user.setSsoRefreshToken(value);
    }

    private void setKnowledgeBaseEnabled(boolean value) {
        this.knowledgeBaseEnabled_ = value;
    }

    private void clearKnowledgeBaseEnabled() {
        this.knowledgeBaseEnabled_ = false;
    }

    public static void assignKnowledgeBaseEnabled(StoredUser user, boolean value) {
        user.setKnowledgeBaseEnabled(value);
    }

    private void setNinjaRemoteEnabled(boolean value) {
        this.ninjaRemoteEnabled_ = value;
    }

    private void clearNinjaRemoteEnabled() {
        this.ninjaRemoteEnabled_ = false;
    }

    public static void assignNinjaRemoteEnabled(StoredUser user, boolean value) {
        user.setNinjaRemoteEnabled(value);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StoredUser.class, DEFAULT_INSTANCE);
    }

    public static void resetKeepSignedIn(StoredUser user) {
        user.clearKeepSignedIn();
    }

    public static void resetUserUid(StoredUser user) {
        user.clearUserUid();
    }

    public static void resetUserId(StoredUser user) {
        user.clearUserId();
    }

    public static void resetFeatures(StoredUser user) {
        user.clearFeatures();
    }

    public static void resetTicketingEnabled(StoredUser user) {
        user.clearTicketingEnabled();
    }

    public static void resetUserType(StoredUser user) {
        user.clearUserType();
    }

    public static void resetSsoAccessToken(StoredUser user) {
        user.clearSsoAccessToken();
    }

    public static void resetSsoRefreshToken(StoredUser user) {
        user.clearSsoRefreshToken();
    }

    public static void resetKnowledgeBaseEnabled(StoredUser user) {
        user.clearKnowledgeBaseEnabled();
    }

    public static void assignSessionKey(StoredUser user, String value) {
        user.setSessionKey(value);
    }

    public static void resetSessionKey(StoredUser user) {
        user.clearSessionKey();
    }

    public static void assignFirstName(StoredUser user, String value) {
        user.setFirstName(value);
    }

    public static void resetEmail(StoredUser user) {
        user.clearEmail();
    }

    public static void assignEmail(StoredUser user, String value) {
        user.setEmail(value);
    }
}
