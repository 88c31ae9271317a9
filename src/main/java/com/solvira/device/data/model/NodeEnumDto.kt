package com.solvira.device.data.model

enum class NodeEnumDto {
    /** Windows Server */
    WINDOWS_SERVER,

    /** Windows Workstation */
    WINDOWS_WORKSTATION,

    /** Linux Workstation */
    LINUX_WORKSTATION,

    /** Linux Server */
    LINUX_SERVER,

    /** Mac */
    MAC,

    /** Mac Server */
    MAC_SERVER,
}
