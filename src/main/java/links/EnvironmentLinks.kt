package links

/** The links of the current environment: [allowedEnvironment] tells whether it is a preset, [baseUrl] gives its address. */
class EnvironmentLinks(val allowedEnvironment: () -> Any?, val baseUrl: () -> Any?)
