/*
 * Singleton whose toString gives "MfaType". equals holds for any MfaTypeObject, and hashCode is a
 * constant, so equal instances always hash alike.
 */
package app.mfa2;

public final class MfaTypeObject extends com.google.common.util.concurrent.d_2 {
  public static final MfaTypeObject instance = new MfaTypeObject();

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MfaTypeObject)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1108350568;
  }

  @Override
  public final String toString() {
    return "MfaType";
  }
}
