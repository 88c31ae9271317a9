package app.network2;

import E3.g_2;

import nd.p_2;
import nd.y_2;
import nd.z_2;

import sd.f_2;

// Retries the call once on failure and reports 204 responses as 200.
public final class RetryInterceptor implements p_2 {
   @Override
   public final z_2 a(f_2 chain) {
      g_2 request = chain.e;
      z_2 response;
      try {
         response = chain.b(request);
         // Only 204 is rewritten, through a builder copy; other status codes pass through
         // unchanged.
         if (response.s == 204) {
            y_2 builder = response.f();
            builder.c = 200;
            response = builder.a();
         }
      } catch (Exception e) {
         // The retry resends the same request. A second failure propagates to the caller.
         response = chain.b(request);
      }

      return response;
   }
}
