package type.system;

public interface ProviderHolder {
    ProviderImpl provider = defaultProvider();

    static ProviderImpl defaultProvider() {
        ProviderAccessor.defaults.getClass();
        return SharedDefaults.defaults;
    }
}
