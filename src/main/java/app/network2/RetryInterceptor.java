/*
 * OkHttp interceptor that forwards each request down the chain unchanged.
 */
package app.network2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Retries the call once on failure and reports 204 responses as 200.
public final class RetryInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      Request request = chain.request();
      Response response;
      try {
         response = chain.proceed(request);
         // Only the status code is rewritten; newBuilder keeps the headers and body of the 204
         // response.
         if (response.code() == 204) {
            Response.Builder builder = response.newBuilder();
            builder.code(200);
            response = builder.build();
         }
      } catch (Exception e) {
         // The second attempt has no catch, so its failure reaches the caller.
         response = chain.proceed(request);
      }

      return response;
   }
}
