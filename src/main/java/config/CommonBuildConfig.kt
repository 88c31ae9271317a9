package config

/**
 * The build's identity, as a Gradle build would generate it into BuildConfig: the application id of
 * the manifest and the version name. Sent to the server at login and at device registration.
 */
class CommonBuildConfig {
    val applicationId: String = "com.solvira.prod"
    val versionName: String = "1.3.2"
}
