package app.branding2;

import app.ui.compose4.ComposeHelpers;

import com.google.protobuf.V_2;
import com.solvira.proto.branding.Branding;

import coroutines.Completion;

import coroutines2.SuspendBlock;

import app.branding.Environment;

import functions.BinaryFunction;

import kotlin.Unit;

import suspension.SuspendState;

/**
 * Suspend block that copies a Branding message and replaces five fields with the values captured
 * at construction.
 */
public final class BrandingUpdate extends SuspendBlock implements BinaryFunction {
  public Object branding;
  public final String companyName;
  public final Environment environment;
  public final String logoUrl;
  public final String supportEmail;
  public final String supportPhone;

  public BrandingUpdate(
      Environment environment, String companyName, String supportEmail, String supportPhone, String logoUrl, Completion completion) {
    super(2, completion);
    this.environment = environment;
    this.companyName = companyName;
    this.supportEmail = supportEmail;
    this.supportPhone = supportPhone;
    this.logoUrl = logoUrl;
  }

  @Override
  public final Completion create(Object value, Completion completion) {
    BrandingUpdate brandingUpdate = new BrandingUpdate(this.environment, this.companyName, this.supportEmail, this.supportPhone, this.logoUrl, completion);
    brandingUpdate.branding = value;
    return brandingUpdate;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // The casts require a Branding and a Completion; any other type throws ClassCastException.
    return ((BrandingUpdate) create((Branding) value, (Completion) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = SuspendState.COROUTINE_SUSPENDED;
    com.google.common.util.concurrent.d_2.t0(result);
    // Works on a builder from toBuilder, so the stored Branding itself is not modified;
    // builder.a() produces the result.
    V_2 builder = ((Branding) this.branding).toBuilder();
    String name = this.environment.name();
    // builder.d() comes before every write to builder.q; keep that pairing for each field set.
    builder.d();
    Branding.setThemeBranding2((Branding) builder.q, name);
    // Company name, email and phone go through firstNonNullOrEmpty with a null second argument,
    // while logoUrl is written as given.
    String firstNonNullOrEmpty = ComposeHelpers.firstNonNullOrEmpty(this.companyName, null);
    builder.d();
    Branding.setLoginLogo2((Branding) builder.q, firstNonNullOrEmpty);
    String firstNonNullOrEmpty2 = ComposeHelpers.firstNonNullOrEmpty(this.supportEmail, null);
    builder.d();
    Branding.setLoginLogoLight2((Branding) builder.q, firstNonNullOrEmpty2);
    String firstNonNullOrEmpty3 = ComposeHelpers.firstNonNullOrEmpty(this.supportPhone, null);
    builder.d();
    Branding.setShortLogo2((Branding) builder.q, firstNonNullOrEmpty3);
    String logo = this.logoUrl;
    builder.d();
    Branding.setBrandName2((Branding) builder.q, logo);
    return builder.a();
  }
}
