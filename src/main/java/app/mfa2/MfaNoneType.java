/*
 * Singleton value printed as "None". Every MfaNoneType equals any other MfaNoneType, and the fixed
 * hashCode keeps hash-based collections consistent with that equality.
 */
package app.mfa2;

public final class MfaNoneType extends com.google.common.util.concurrent.d_2 {
  public static final MfaNoneType instance = new MfaNoneType();

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MfaNoneType)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -732525918;
  }

  @Override
  public final String toString() {
    return "None";
  }
}
