/*
 * Builds a new Branding from the current one plus the theme and contact values captured in the
 * constructor. A caller passes the current Branding to invoke, which hands it through create into
 * a fresh instance's branding field and then runs invokeSuspend. invokeSuspend finishes in one
 * pass without suspending and returns the built Branding.
 */
package app.branding2;

import app.ui.compose4.NullDefaultsKt;

import builders.BrandingBuilder;
import com.solvira.proto.branding.Branding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.branding.model.BrandTheme;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BrandingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Set only by create, from the value given to invoke. invokeSuspend casts it to Branding, so it
   * must be set before invokeSuspend runs.
   */
  public Object branding;
  public final String companyName;
  public final BrandTheme environment;
  public final String logoUrl;
  public final String supportEmail;
  public final String supportPhone;

  public BrandingUpdate(
      BrandTheme environment, String companyName, String supportEmail, String supportPhone, String logoUrl, Continuation completion) {
    super(2, completion);
    this.environment = environment;
    this.companyName = companyName;
    this.supportEmail = supportEmail;
    this.supportPhone = supportPhone;
    this.logoUrl = logoUrl;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The captured values are copied into a new instance, so each invocation works on its own
    // object and this instance's branding field stays untouched.
    BrandingUpdate brandingUpdate = new BrandingUpdate(this.environment, this.companyName, this.supportEmail, this.supportPhone, this.logoUrl, completion);
    brandingUpdate.branding = value;
    return brandingUpdate;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((BrandingUpdate) create((Branding) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // Works on a builder copied from the stored Branding, so the stored Branding itself is not modified.
    BrandingBuilder builder = Branding.newBuilder((Branding) this.branding);
    // The theme is stored as the string returned by name(), not as the BrandTheme itself.
    String name = this.environment.name();
    builder.setThemeBranding(name);
    // The three nullable contact strings each pass through firstNonNullOrEmpty with a null second
    // argument before they reach the builder; logoUrl skips that step and goes to its setter as it
    // is.
    String firstNonNullOrEmpty = NullDefaultsKt.firstNonNullOrEmpty(this.companyName, null);
    builder.setLoginLogo(firstNonNullOrEmpty);
    String firstNonNullOrEmpty2 = NullDefaultsKt.firstNonNullOrEmpty(this.supportEmail, null);
    builder.setLoginLogoLight(firstNonNullOrEmpty2);
    String firstNonNullOrEmpty3 = NullDefaultsKt.firstNonNullOrEmpty(this.supportPhone, null);
    builder.setShortLogo(firstNonNullOrEmpty3);
    String logo = this.logoUrl;
    builder.setBrandName(logo);
    return builder.build();
  }
}
