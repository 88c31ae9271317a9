/*
 * Holds the settings for a WAMP connection and builds its authentication id from them.
 */
package com.solvira.wamp.model

data class WampCredentials(
    val url: String,
    val domain: String,
    val realm: String,
    val secret: String,
    val sessionKey: String,
    val type: WampConnectionType,
) {
    /**
     * Uses the passed key rather than the property; for example, key "k" with DEFAULT gives
     * "k@web.<domain>.remotehub.example".
     */
    fun getAuthId(sessionKey: String) =
        "$sessionKey@${this.type.location}.${this.domain}.remotehub.example"
}
