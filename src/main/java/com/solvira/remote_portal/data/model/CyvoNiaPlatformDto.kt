/*
 * Lists the five platform values a registration request can report.
 */
package com.solvira.remote_portal.data.model

enum class CyvoNiaPlatformDto {
    WINDOWS,
    LINUX,
    MAC,
    IOS,
    ANDROID
}
