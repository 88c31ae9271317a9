/*
 * Android Handler that runs its messages on the Looper passed in, optionally with a Callback; the
 * constructors differ only in whether a callback or an extra int argument is supplied.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
   public MainHandler(Looper looper, int kind) {
      super(looper);
      switch(kind) {
         case 2:
            Looper.getMainLooper();
            break;
         case 4:
            Looper.getMainLooper();
            break;
         default:
            Looper.getMainLooper();
      }

   }

   public MainHandler(Looper looper) {
      super(looper);
   }

   public MainHandler(Looper looper, Callback callback) {
      super(looper, callback);
   }

}
