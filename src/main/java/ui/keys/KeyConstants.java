/*
 * Holds two composable lambda wrappers, each created once at class load. Each wrapper pairs a
 * fixed numeric key with a content singleton and the flag false.
 */
package ui.keys;

import composables.ComposableLambdaWrapper;

public abstract class KeyConstants {
    public static final ComposableLambdaWrapper firstKey = new ComposableLambdaWrapper(-1903562215, FirstKeyContent.instance, false);
    public static final ComposableLambdaWrapper secondKey = new ComposableLambdaWrapper(-627905448, SecondKeyContent.instance, false);

}
