package featureflag

/**
 * Feature flags read from the remote config; [key] is the remote-config parameter name.
 */
enum class FeatureFlag(val key: String) {
    NINJA_REMOTE_MIC_AND_AUDIO("ninja_remote_mic_and_audio"),
    NINJA_REMOTE_REMOTE_CONTROL("ninja_remote_remote_control"),
    KNOWLEDGE_BASE("knowledge_base"),
    REMOTE_SUPPORT_PORTAL("remote_support_portal"),
    NINJA_MANAGED_LOGIN_ENVIRONMENT_ENABLED("ninja_managed_login_environment_enabled"),
    MDM_DASHBOARD("mdm_dashboard"),
}
