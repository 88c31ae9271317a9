/*
 * Groups the connection URL, domain, realm and password that a registration response may return.
 */
package com.solvira.remote_portal.data.model

data class CyvoNiaWampCredentialsDto(
    val url: String,
    val domain: String,
    val realm: String,
    val password: String,
)
