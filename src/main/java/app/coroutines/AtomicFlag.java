/*
 * Holds one AtomicBoolean so a flag can be shared across threads; it starts false unless a value
 * is given.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
   public final AtomicBoolean flag;

   public AtomicFlag() {
      this.flag = new AtomicBoolean(false);
   }

   public AtomicFlag(boolean initial) {
      this.flag = new AtomicBoolean(initial);
   }
}
