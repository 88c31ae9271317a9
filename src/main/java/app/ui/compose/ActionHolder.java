/*
 * Holds one shared ComposableLambdaWrapper around SubcomposeImageContent.INSTANCE, created at
 * class load with a fixed key and a false flag.
 */
package app.ui.compose;

import app.compose.wrapper.ComposableLambdaWrapper;

public abstract class ActionHolder {

    public static final ComposableLambdaWrapper ACTION =
            new ComposableLambdaWrapper(
                    1100707473,
                    SubcomposeImageContent.INSTANCE,
                    false
            );
}
