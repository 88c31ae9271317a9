package com.solvira.proto.branding;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.BrandingBuilder;

public final class Branding extends GeneratedMessageLite<Branding, BrandingBuilder> implements MessageLiteOrBuilder {
	public static final int BRAND_NAME_FIELD_NUMBER = 5;
	private static final Branding DEFAULT_INSTANCE;
	public static final int LOGIN_LOGO_FIELD_NUMBER = 2;
	public static final int LOGIN_LOGO_LIGHT_FIELD_NUMBER = 3;
	private static volatile Parser PARSER;
	public static final int SHORT_LOGO_FIELD_NUMBER = 4;
	public static final int THEME_BRANDING_FIELD_NUMBER = 1;
	private String brandName_;
	private String loginLogoLight_;
	private String loginLogo_;
	private String shortLogo_;
	private String themeBranding_;

	static {
		Branding branding = new Branding();
		DEFAULT_INSTANCE = branding;
		GeneratedMessageLite.registerDefaultInstance(Branding.class, branding);
	}

	private Branding() {
		String empty = "";
		this.themeBranding_ = empty;
		this.loginLogo_ = empty;
		this.loginLogoLight_ = empty;
		this.shortLogo_ = empty;
		this.brandName_ = empty;
	}

	public static BrandingBuilder newBuilder() {
		return (BrandingBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Branding parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static Branding parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
	}

	private void clearBrandName() {
		this.brandName_ = getDefaultInstance().getBrandName();
	}

	private void clearLoginLogo() {
		this.loginLogo_ = getDefaultInstance().getLoginLogo();
	}

	private void clearLoginLogoLight() {
		this.loginLogoLight_ = getDefaultInstance().getLoginLogoLight();
	}

	private void clearShortLogo() {
		this.shortLogo_ = getDefaultInstance().getShortLogo();
	}

	private void clearThemeBranding() {
		this.themeBranding_ = getDefaultInstance().getThemeBranding();
	}

	// Static entry points to the private setters.
	public static void assignBrandName(Branding branding, String value) {
		branding.setBrandName(value);
	}

	public static void assignLoginLogo(Branding branding, String value) {
		branding.setLoginLogo(value);
	}

	public static void assignLoginLogoLight(Branding branding, String value) {
		branding.setLoginLogoLight(value);
	}

	public static void assignShortLogo(Branding branding, String value) {
		branding.setShortLogo(value);
	}

	public static void assignThemeBranding(Branding branding, String value) {
		branding.setThemeBranding(value);
	}

	public static BrandingBuilder newBuilder(Branding branding) {
		return (BrandingBuilder) DEFAULT_INSTANCE.createBuilder(branding);
	}

	public static Branding parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
	}

	public static Branding parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
	}

	public static Branding parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
	}

	public static Branding parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
	}

	public static Branding parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Branding parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Branding parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static Branding parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
	}

	public static Branding parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Branding parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Branding getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setBrandName(String brandName) {
		brandName.getClass();
		this.brandName_ = brandName;
	}

	private void setBrandNameBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.brandName_ = value.toStringUtf8();
	}

	private void setLoginLogo(String loginLogo) {
		loginLogo.getClass();
		this.loginLogo_ = loginLogo;
	}

	private void setLoginLogoBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.loginLogo_ = value.toStringUtf8();
	}

	private void setLoginLogoLight(String loginLogoLight) {
		loginLogoLight.getClass();
		this.loginLogoLight_ = loginLogoLight;
	}

	private void setLoginLogoLightBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.loginLogoLight_ = value.toStringUtf8();
	}

	private void setShortLogo(String shortLogo) {
		shortLogo.getClass();
		this.shortLogo_ = shortLogo;
	}

	private void setShortLogoBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.shortLogo_ = value.toStringUtf8();
	}

	private void setThemeBranding(String themeBranding) {
		themeBranding.getClass();
		this.themeBranding_ = themeBranding;
	}

	private void setThemeBrandingBytes(ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		this.themeBranding_ = value.toStringUtf8();
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		switch (method.ordinal()) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				return GeneratedMessageLite.newMessageInfo(
						DEFAULT_INSTANCE,
						"\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208",
						new Object[] { "themeBranding_", "loginLogo_", "loginLogoLight_", "shortLogo_", "brandName_" });
			case 3:
				return new Branding();
			case 4:
				return new BrandingBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (Branding.class) {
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

	public String getBrandName() {
		return this.brandName_;
	}

	public ByteString getBrandNameBytes() {
		return ByteString.copyFromUtf8(this.brandName_);
	}

	public String getLoginLogo() {
		return this.loginLogo_;
	}

	public ByteString getLoginLogoBytes() {
		return ByteString.copyFromUtf8(this.loginLogo_);
	}

	public String getLoginLogoLight() {
		return this.loginLogoLight_;
	}

	public ByteString getLoginLogoLightBytes() {
		return ByteString.copyFromUtf8(this.loginLogoLight_);
	}

	public String getShortLogo() {
		return this.shortLogo_;
	}

	public ByteString getShortLogoBytes() {
		return ByteString.copyFromUtf8(this.shortLogo_);
	}

	public String getThemeBranding() {
		return this.themeBranding_;
	}

	public ByteString getThemeBrandingBytes() {
		return ByteString.copyFromUtf8(this.themeBranding_);
	}
}
