/*
 * Maps Lifecycle.Event ordinals to small codes: ON_CREATE gives 1, ON_START gives 2 and any other
 * event gives 0. Each store has its own try, so a missing constant leaves only its own slot at 0.
 */
package registration;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] EVENT_MAPPING;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        EVENT_MAPPING = mapping;
    }
}
