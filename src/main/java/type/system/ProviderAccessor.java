/*
 * Extends ProviderHolder with a constant that points at the single shared SharedDefaults instance.
 */
package type.system;

public interface ProviderAccessor extends ProviderHolder {
    SharedDefaults defaults = SharedDefaults.instance;
}
