/*
 * Holds no state; its static initializer builds a weak-keyed set over a WeakHashMap.
 */
package app.insets;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSetHolder {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
