package model;

import com.google.protobuf.GeneratedMessageLite;
import com.solvira.proto.StoredUser;

import java.util.ArrayList;

public final class StoredUserBuilder extends GeneratedMessageLite.Builder<StoredUser, StoredUserBuilder> {
    public StoredUserBuilder(StoredUser defaultInstance) {
        super(defaultInstance);
    }

    public StoredUserBuilder setKeepSignedIn() {
        copyOnWrite();
        StoredUser.markKeepSignedIn(instance);
        return this;
    }

    public StoredUserBuilder setUserUid(String value) {
        copyOnWrite();
        StoredUser.assignUserUid(instance, value);
        return this;
    }

    public StoredUserBuilder setUserId(int value) {
        copyOnWrite();
        StoredUser.assignUserId(instance, value);
        return this;
    }

    public StoredUserBuilder addAllFeatures(ArrayList<String> values) {
        copyOnWrite();
        StoredUser.appendAllFeatures(instance, values);
        return this;
    }

    public StoredUserBuilder setTicketingEnabled(boolean value) {
        copyOnWrite();
        StoredUser.assignTicketingEnabled(instance, value);
        return this;
    }

    public StoredUserBuilder setUserType(UploadOptions value) {
        copyOnWrite();
        StoredUser.assignUserType(instance, value);
        return this;
    }

    public StoredUserBuilder setSsoAccessToken(String value) {
        copyOnWrite();
        StoredUser.assignSsoAccessToken(instance, value);
        return this;
    }

    public StoredUserBuilder setSsoRefreshToken(String value) {
        copyOnWrite();
        StoredUser.assignSsoRefreshToken(instance, value);
        return this;
    }

    public StoredUserBuilder setKnowledgeBaseEnabled(boolean value) {
        copyOnWrite();
        StoredUser.assignKnowledgeBaseEnabled(instance, value);
        return this;
    }

    public StoredUserBuilder setNinjaRemoteEnabled(boolean value) {
        copyOnWrite();
        StoredUser.assignNinjaRemoteEnabled(instance, value);
        return this;
    }

    public StoredUserBuilder clearKeepSignedIn() {
        copyOnWrite();
        StoredUser.resetKeepSignedIn(instance);
        return this;
    }

    public StoredUserBuilder clearUserUid() {
        copyOnWrite();
        StoredUser.resetUserUid(instance);
        return this;
    }

    public StoredUserBuilder clearUserId() {
        copyOnWrite();
        StoredUser.resetUserId(instance);
        return this;
    }

    public StoredUserBuilder clearFeatures() {
        copyOnWrite();
        StoredUser.resetFeatures(instance);
        return this;
    }

    public StoredUserBuilder clearTicketingEnabled() {
        copyOnWrite();
        StoredUser.resetTicketingEnabled(instance);
        return this;
    }

    public StoredUserBuilder clearUserType() {
        copyOnWrite();
        StoredUser.resetUserType(instance);
        return this;
    }

    public StoredUserBuilder clearSsoAccessToken() {
        copyOnWrite();
        StoredUser.resetSsoAccessToken(instance);
        return this;
    }

    public StoredUserBuilder clearSsoRefreshToken() {
        copyOnWrite();
        StoredUser.resetSsoRefreshToken(instance);
        return this;
    }

    public StoredUserBuilder clearKnowledgeBaseEnabled() {
        copyOnWrite();
        StoredUser.resetKnowledgeBaseEnabled(instance);
        return this;
    }

    public StoredUserBuilder setSessionKey(String value) {
        copyOnWrite();
        StoredUser.assignSessionKey(instance, value);
        return this;
    }

    public StoredUserBuilder clearSessionKey() {
        copyOnWrite();
        StoredUser.resetSessionKey(instance);
        return this;
    }

    public StoredUserBuilder setFirstName(String value) {
        copyOnWrite();
        StoredUser.assignFirstName(instance, value);
        return this;
    }

    public StoredUserBuilder clearEmail() {
        copyOnWrite();
        StoredUser.resetEmail(instance);
        return this;
    }

    public StoredUserBuilder setEmail(String value) {
        copyOnWrite();
        StoredUser.assignEmail(instance, value);
        return this;
    }
}
