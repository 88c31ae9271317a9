/*
 * Exposes a type checker constant whose initializer reads ProviderAccessor.defaults and then
 * returns the checker stored in SharedDefaults.defaults.
 */
package type.system;

import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeCheckerImpl;

public interface ProviderHolder {
    NewKotlinTypeCheckerImpl provider = defaultProvider();

    static NewKotlinTypeCheckerImpl defaultProvider() {
        ProviderAccessor.defaults.getClass();
        return SharedDefaults.defaults;
    }
}
