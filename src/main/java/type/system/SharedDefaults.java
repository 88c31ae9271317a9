/*
 * Holds two singletons created once when the class loads: a SharedDefaults instance and a
 * NewKotlinTypeCheckerImpl built from the default KotlinTypeRefiner and KotlinTypePreparator.
 * ProviderHolder hands out this checker.
 */
package type.system;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl;

public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();
    public static final NewKotlinTypeCheckerImpl defaults = new NewKotlinTypeCheckerImpl(KotlinTypeRefiner.Default.INSTANCE, KotlinTypePreparator.Default.INSTANCE);
}
