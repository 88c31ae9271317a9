/*
 * Holds the url, domain and realm for a connection, all as plain strings.
 */
package com.solvira.mdm.data.model.login

data class MDMWampCredentials(
    val url: String,
    val domain: String,
    val realm: String,
)
