/*
 * Rejects a null hostname or session, then leaves the check to the platform's default
 * HttpsURLConnection hostname verifier.
 */
package app.network2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {
   @Override
   public final boolean verify(String hostname, SSLSession session) {
      if (hostname == null || session == null) {
         return false;
      }
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}
