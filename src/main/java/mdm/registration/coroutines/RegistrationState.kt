package mdm.registration.coroutines

/**
 * Where the MDM agent registration stands: under way, done, or failed.
 */
enum class RegistrationState {
    REGISTERING,
    REGISTERED,
    FAILED,
}
