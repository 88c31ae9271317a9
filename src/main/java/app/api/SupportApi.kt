package app.api

import supportapi.SupportService

/**
 * Holds the support endpoints of [service].
 */
class SupportApi(
    val service: SupportService,
)
