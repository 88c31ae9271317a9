/*
 * Holds a reassignable static LookupCache and a fixed one built from nulls.
 */
package coroutines2;

import cache.LookupCache;

public abstract class Defaults {
    public static LookupCache instance;

    public static final LookupCache EMPTY = new LookupCache(null, null, null);

}
