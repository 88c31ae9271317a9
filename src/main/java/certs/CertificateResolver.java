/*
 * Declares a single-method contract mapping one X.509 certificate to another.
 */
package certs;

import java.security.cert.X509Certificate;

public interface CertificateResolver {
    X509Certificate resolve(X509Certificate cert);
}
