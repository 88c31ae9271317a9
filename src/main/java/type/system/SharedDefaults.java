package type.system;

public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();
    public static final ProviderImpl defaults = new ProviderImpl();
}
